/*
 * Maps party-room action strings to constants, with lookup from string to constant and from
 * constant to string. Most values start with "party_", but MEETU_VOICE and BLIND_RECEIVE_GIFT do
 * not, so any match must use the exact string and not a prefix.
 */
package com.fenrivel.android.avatalk.ui.chatroom.type;

public enum PartyActionEnum {
    ON_MIC_INVITE("party_on_mic_invite"), //邀请上麦
    ON_MIC_INVITE_RESULT("party_on_mic_invite_result"), //上麦邀请请求回复
    MANAGER_OFF_VOICE("party_manager_off_voice"), //管理员禁言
    MANAGER_OFF_VOICE_SUCCESS("party_manager_off_voice_success"), //解禁成功
    MANAGER_OFF_MIC("party_manager_off_mic"), //管理员禁麦
    MANAGER_OFF_MIC_SUCCESS("party_manager_off_mic_success"), //解除禁麦成功
    ADMIN_INVITE_BE("party_admin_invite_be"), //管理员合作邀请
    ADMIN_INVITE_BE_RESULT("party_admin_invite_be_result"), //管理员合作邀请回复
    ADMIN_OFF_MIC("party_admin_off_mic"), //管理员离麦
    ADMIN_CHANGE("party_admin_change"), //管理员变更
    UPDATE_MEMBER("party_update_member"), //更新成员
    UPDATE_POSITION("party_update_position"), //更新排位
    USER_JOIN("party_user_join"), //成员加入
    REFRESH("party_refresh"), //刷新
    SHOW_GIFT("party_show_gift"), //展示礼物
    SEND_GIFT("party_send_gift"), //发送礼物
    SEND_EMOJI("party_send_emoji"), //发送表情包
    MEETU_VOICE("meetu_voice_on"), //弹聊天语音框
    OPEN_COUNTER("party_start_counter"), //开始计数
    RESET_COUNTER("party_reset_counter"), //重置自定义计数器
    CLOSE_COUNTER("party_close_counter"), //关闭计数器
    OFF_MIC_COUNTER("party_offmic_counter"), //下麦计数器
    ON_MIC_COUNTER("party_onmic_counter"), //上麦计数器
    BLIND_RECEIVE_GIFT("blind_receive_gift"), //收到盲盒礼物
    ;

    private String action;

    PartyActionEnum(String action) {
        this.action = action;
    }

    /**
     * Scans values() in declaration order and compares with equals, so matching is exact and
     * case-sensitive. A null or unlisted string yields null, which callers must check before
     * switching on the result.
     */
    public static PartyActionEnum getAction(String action) {
        for (PartyActionEnum e : values()) {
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
