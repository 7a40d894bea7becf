/*
 * Maps the action strings of hall events to enum constants. Each constant stores its string, and
 * the static getAction(String) turns an incoming string back into a constant. The constants cover
 * joins, messages, mic seats, gifts, charm counters, game rooms, PK rounds and notices.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model;

public enum HallActionEnum {
    
    USER_JOIN("hall_user_join"), //	用户进入
    NEW_MESSAGE("hall_new_message"), //	新的聊天消息
    UPDATE_MIC("hall_update_mic"), //	麦位变动
    UPDATE_MIC_OFF("hall_agora_kick"), //	麦位下麦
    INVITE_HOLD_ON_MIC("hall_invite_hold_on_mic"), //	邀请上麦
    SET_ADMIN("hall_set_admin"), //	管理员设置
    UPDATE_HALL_INFO("hall_update_base_info"), //	房间基本信息变动
    UPDATE_ONLINE_NUMBER("hall_update_online_number"), //	用户数变动
    REFRESH("hall_refresh"), //	刷新通知
    SEND_EMOJI("hall_send_emoji"), //	发送表情
    SEND_GIFT("hall_send_gift"), //	发送礼物
    SEND_GIFT_NUM("hall_send_gift_num"), //	发送礼物数量更新
    BLIND_RECEIVE_GIFT("hall_blind_receive_gift"), //盲盒收

    OPEN_CHARM_COUNTER("hall_start_counter"), //	开启魅力值
    CLOSE_CHARM_COUNTER("hall_close_counter"), //	关闭魅力值
    RESET_CHARM_COUNTER("hall_reset_counter"), //	重启魅力值
    REFRESH_CHARM_COUNTER("hall_refresh_counter"), //	魅力值更新
    GUID_FOLLOW_ADMIN("hall_guide_follow_admin"), //	房间关注房主引导

    /**
     * Matching is case-sensitive, so only the exact uppercase string maps to this constant.
     */
    HALL_AD("HALL_AD"), 
    OPEN_GAME_ROOM("hall_open_game_room"), //开启游戏房间 
    HALL_OPEN_GAME_ROOM_LIMIT("hall_open_game_room_limit"), //开启游戏房间是否限时
    CLOSE_GAME_ROOM("hall_close_game_room"), //关闭游戏房间 
    
    HALL_PK_INFO("hall_pk_info"), //PK开启
    HALL_PK_END("hall_pk_end"), //PK结束
    HALL_PK_AUDIO("hall_pk_audio"),
    HALL_PK_RESULE("hall_pk_end_result"), //PK结果

    HALL_ACTIVITY_NOTICE("hall_activity_notice"),
    ;
    private String action;

    HallActionEnum(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    /**
     * Walks values() in order and returns the first constant whose string equals the argument. A
     * null argument or an unknown string returns null, so callers must check for null before using
     * the result.
     */
    public static HallActionEnum getAction(String action) {
        for (HallActionEnum item : values()) {
            if (item.getAction().equals(action)) {
                return item;
            }
        }
        return null;
    }
}
