/*
 * Defines the string keys for analytics events, grouped by feature: sign-up and login per
 * provider, password recovery, profile changes and sharing. Further groups cover tab views, groups
 * and messages, home-page party creation and joining, match, and user test. Purchases of avatar
 * items and chat time have button, success, fail and cancel variants, and in-call actions have
 * keys of their own. Most values are lower snake case ending in _event or _statistics; the tab
 * keys use mixed case.
 */
package com.fenrivel.android.avatalk.base.umeng;

/**
 * Holds only String constants, which javac inlines into every class that reads them, so changing a
 * value takes effect only after those classes are recompiled. The value, not the field name, is
 * the event key, so renaming a field keeps the key, while editing a string creates a new key. Keys
 * are case-sensitive: "TAB_Home_Click" and "TAB_HOME_Click" would be different keys. The
 * SHARE_USER_BUY_CHAT_LIMIT group and the USER_BUY_CHAT_TIME group describe similar chat-time
 * purchases but use different strings, so they are separate keys.
 */
public interface UmengEvent {

    /**
     * 注册avatalk的按钮事件
     */
    public static final String SHARE_REG_AVATALK = "reg_avatalk_event";
    /**
     * 注册avatalk成功的事件
     */
    public static final String SHARE_REG_AVATALK_SUCCESS = "reg_avatalk_success_event";
    /**
     * Facebook登陆的按钮事件
     */
    public static final String SHARE_LOGIN_FACEBOOK = "login_facebook_event";
    /**
     * Facebook登陆成功的事件
     */
    public static final String SHARE_LOGIN_FACEBOOK_SUCCESS = "login_facebook_success_event";
    /**
     * Google登陆的按钮事件
     */
    public static final String SHARE_LOGIN_GOOGLE = "login_google_event";
    /**
     * SnapChat登陆的按钮事件
     */
    public static final String SHARE_LOGIN_SNAPCHAT = "login_snapchat_event";
    /**
     * SnapChat登陆成功的事件
     */
    public static final String SHARE_LOGIN_SNAPCHAT_SUCCESS = "login_snapchat_success_event";
    /**
     * 登陆免密码的按钮事件
     */
    public static final String SHARE_LOGIN_AVATALK = "login_avatalk_event";
    /**
     * 登陆免密码成功的事件
     */
    public static final String SHARE_LOGIN_AVATALK_SUCCESS = "login_avatalk_success_event";
    /**
     * Google登陆成功的事件
     */
    public static final String SHARE_LOGIN_GOOGLE_SUCCESS = "login_google_success_event";
    /**
     * 忘记密码的按钮事件
     */
    public static final String SHARE_FOTGOT_BUTTON = "fotgot_button_event";
    /**
     * 忘记密码成功的事件
     */
    public static final String SHARE_FOTGOT_SUCCESS = "fotgot_success_event";
    /**
     * 忘记密码失败的事件
     */
    public static final String SHARE_FOTGOT_ERROR = "fotgot_error_event";

    /**
     * 更换头像点击事件
     */
    public static final String SHARE_USER_CHANGE_AVATAR = "user_change_avatar_event";
    /**
     * 修改密码点击事件
     */
    public static final String SHARE_USER_RESET_PASSWORD = "user_reset_password_event";
    /**
     * 分享avatalk到世界的页面打开的次数
     */
    public static final String SHARE_WORLD_CLICK = "world_click_event";
    /**
     * 分享avatalk到世界的passcode 点击事件
     */
    public static final String SHARE_WORLD_USER_CLICK = "world_user_click_event";
    /**
     * 分享avatalk到世界的feed 点击事件
     */
    public static final String SHARE_WORLD_FEED_CLICK = "world_feed_click_event";
    /**
     * 消息搜索页分享的统计
     */
    public static final String SHARE_MESSAGE_SEARCH = "message_search_share_statistics";
    /**
     * 消息搜索页分享的事件
     */
    public static final String SHARE_MESSAGE_SEARCH_SHARE = "message_search_share_event";


    /**
     * 通过旁白分享到好友的次数
     */
    public static final String SHARE_FRIEND = "friend_share_statistics";
    /**
     * 通过旁白分享到好友的成功次数
     */
    public static final String SHARE_FRIEND_SHARE = "friend_share_event";
    /**
     * 通过旁白分享到Feed的次数
     */
    public static final String SHARE_FEED = "feed_share_statistics";
    /**
     * 通过旁白分享到feed的成功次数
     */
    public static final String SHARE_FEED_SHARE = "feed_share_event";
    /**
     * usertest分享的次数
     */
    public static final String SHARE_USERTEST_SHARE = "usertest_share_event";
    /**
     * usertest页面浏览的次数
     */
    public static final String SHARE_USERTEST_CLICK = "usertest_click_event";
    /**
     * 分享UserTest结果页面浏览的次数
     */
    public static final String SHARE_USER_TEST = "usertest_share_statistics";

    /**
     * 几Tab下消息列表的Tab浏览
     */
    public static final String TAB_MESSAGE_CLICK = "TAB_MESSAGE_Click";
    /**
     * 几Tab下主页列表的Tab浏览
     */
    public static final String TAB_HOME_CLICK = "TAB_Home_Click";
    /**
     * 几Tab下个人信息页面的Tab浏览
     */
    public static final String TAB_MINE_CLICK = "TAB_MINE_Click";
    /**
     * 创建分组次数
     */
    public static final String SHARE_GROUP_CREATE = "group_create_event";
    /**
     * 群组发消息的次数
     */
    public static final String SHARE_GROUP_SEND_MESSAGE = "group_send_message_event";
    /**
     * 发送消息的次数
     */
    public static final String SHARE_MESSAGE_SEND = "message_send_event";

    /**
     * 首页创建party的次数
     */
    public static final String SHARE_INDEX_PARTY_CREATE = "index_party_create_event";

    /**
     * 首页群组创建后加入的次数
     */
    public static final String SHARE_INDEX_PARTY_CREATE_SUCCESS = "index_party_create_success_event";
    /**
     * 首页party 输入密码加入的点击事件
     */
    public static final String SHARE_INDEX_PARTY_ADD = "index_party_add_event";
    /**
     * 首页party 加入party 密码输入错误事件
     */
    public static final String SHARE_INDEX_PARTY_ADD_ERROR_PASSCODE = "index_party_add_error_passcode_event";
    /**
     * 首页party加入成功的事件
     */
    public static final String SHARE_INDEX_PARTY_ADD_SUCCESS = "index_party_add_success_event";

    /**
     * 首页User Click Event
     */
    public static final String SHARE_INDEX_USER_CLICK = "index_user_click_event";
    /**
     * 首页User say Hello
     */
    public static final String SHARE_INDEX_USER_SAYHELLO = "index_user_sayhello_event";
    /**
     * Match页面点击次数
     */
    public static final String SHARE_MATCH_CLICK = "match_click_event";
    /**
     * Match页面加好友Event(Say Hello)
     */
    public static final String SHARE_MATCH_ADD_FRIEND = "match_add_friend_event";
    /**
     * Match页面剪影出现后，加好友的事件…
     */
    public static final String SHARE_MATCH_APPROVAL_FRIEND = "match_approval_friend_event";

    /**
     * Match中test Click
     */
    public static final String SHARE_MATCH_TEST_CLICK = "match_test_click_event";

    /**
     * match 匹配成功
     */
    public static final String SHARE_MATCH_SUCCESS = "match_success_event";
    /**
     * usertest页面分享得出结果的次数
     */
    public static final String SHARE_USERTEST_FINISH = "usertest_finish_event";
    /**
     * usertest页面再测一次的次数
     */
    public static final String SHARE_USERTEST_AGIAN = "usertest_agian_event";
    /**
     * 用户充值虚拟定位或表情通话优惠券的事件
     */
    public static final String SHARE_USER_BUY_AVATAR = "user_buy_avatar_event";
    /**
     * 用户充值虚拟定位或表情通话优惠券的成功事件
     */
    public static final String SHARE_USER_BUY_AVATAR_SUCCESS = "user_buy_avatar_success_event";
    /**
     * 用户充值虚拟定位或表情通话优惠券的失败事件
     */
    public static final String SHARE_USER_BUY_AVATAR_FAIL = "user_buy_avatar_fail_event";
    /**
     * 用户充值虚拟定位或表情通话优惠券的取消事件
     */
    public static final String SHARE_USER_BUY_AVATAR_CANCEL = "user_buy_avatar_cancel_event";

    /**
     * 用户充值聊天时间
     */
    public static final String SHARE_USER_BUY_CHAT_LIMIT = "user_buy_chat_limit_event";
    /**
     * 用户成功充值聊天时间
     */
    public static final String SHARE_USER_BUY_CHAT_LIMIT_SUCCESS = "user_buy_chat_limit_success_event";
    /**
     * 用户充值聊天时间失败
     */
    public static final String SHARE_USER_BUY_CHAT_LIMIT_FAIL = "user_buy_chat_limit_fail_event";
    /**
     * 用户充值聊天时间取消
     */
    public static final String SHARE_USER_BUY_CHAT_LIMIT_CANCEL = "user_buy_chat_limit_cancel_event";

    /**
     * 用户充值聊天时间
     */
    public static final String USER_BUY_CHAT_TIME_EVENT = "user_buy_chat_time_event";
    /**
     * 用户成功充值聊天时间
     */
    public static final String USER_BUY_CHAT_TIME_SUCCESS_EVENT = "user_buy_chat_time_success_event";
    /**
     * 用户充值聊天时间失败
     */
    public static final String USER_BUY_CHAT_TIME_FAIL_EVENT = "user_buy_chat_time_fail_event";
    /**
     * 用户充值聊天时间取消
     */
    public static final String USER_BUY_CHAT_TIME_CANCEL_EVENT = "user_buy_chat_time_cancel_event";

    /**
     * 接听电话
     */
    public static final String USER_CALL_ANSWER_EVENT = "user_call_answer_event";
    /**
     * 静音
     */
    public static final String USER_CALL_MUTE_EVENT = "user_call_mute_event";
    /**
     * 变声
     */
    public static final String USER_CALL_CHANGE_VOICE_EVENT = "user_call_change_voice_event";
    /**
     * 最小化
     */
    public static final String USER_CALL_NARROW_EVENT = "user_call_narrow_event";
    /**
     * 拨号
     */
    public static final String USER_CALL_DIAL_EVENT = "user_call_dial_event";
    /**
     * 点击更多无界面操作
     */
    public static final String USER_CALL_CLICK_MORE_EVENT = "user_call_click_more_event";
    /**
     * 挂机
     */
    public static final String USER_CALL_HANGUP_EVENT = "user_call_hangup_event";
    /**
     * 跳转到个人页面
     */
    public static final String USER_CALL_JUMPTOINFO_EVENT = "user_call_jumptoinfo_event";
    /**
     * 拒绝呼入电话
     */
    public static final String USER_CALL_REJECT_EVENT = "user_call_reject_event";
    /**
     * 多人通话投诉
     */
    public static final String USER_CALL_REPORT_EVENT = "user_call_report_event";
    /**
     * 点击扬声器
     */
    public static final String USER_CALL_ONSPEAKER_EVENT = "user_call_onspeaker_event";


}
