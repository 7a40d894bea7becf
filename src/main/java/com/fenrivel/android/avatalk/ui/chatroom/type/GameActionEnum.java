/*
 * Maps game action strings to constants and back. The first five use their upper-case names as
 * wire values, and the H5 ones use lower-case snake-case strings.
 */
package com.fenrivel.android.avatalk.ui.chatroom.type;

public enum GameActionEnum {
    LAUNCH("LAUNCH"),
    JOIN("JOIN"),
    START("START"),
    CANCEL("CANCEL"),
    OVER("OVER"),
    //H5游戏action
    H5_GAME_INVITE("game_invite"), //游戏邀请
    H5_GAME_JOIN("game_join"), //参与
    H5_GAME_START("game_start"), //游戏开始
    H5_GAME_CANCEL("game_cancel"), //取消游戏
    H5_GAME_AUTO_CANCEL("game_auto_cancel"), //系统自动取消游戏
    ;
    private String action;

    GameActionEnum(String action) {
        this.action = action;
    }

    /**
     * The lookup is linear and case-sensitive, and an unknown or null string returns null.
     */
    public static GameActionEnum getAction(String action) {
        for (GameActionEnum e : values()) {
            if (e.action.equals(action)) {
                return e;
            }
        }
        return null;
    }

    public String getAction() {
        return action;
    }
}
