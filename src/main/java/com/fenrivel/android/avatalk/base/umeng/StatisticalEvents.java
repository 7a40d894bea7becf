/*
 * Defines the fixed set of event-name strings used for usage tracking, grouped into nested
 * interfaces by screen or feature: chat rooms, games, home, halls, feeds, login and sign-up,
 * messages, profile, coin purchases, one-to-one matching and activity notices. Interface fields
 * are implicitly public, static and final, so each entry is a compile-time String constant read as
 * StatisticalEvents.Group.NAME without any instance. Most values are complete snake_case names. A
 * few are format templates with a %s-style slot to fill with String.format, and the Game group
 * also holds bare suffixes that need a prefix joined in front. There is no state and there are no
 * methods, so nothing here depends on call order.
 */
package com.fenrivel.android.avatalk.base.umeng;

/**
 * @Description: 要埋点的参数
 */

public class StatisticalEvents {
    /**
     * Chat-room actions: create and settings submits, mute, sharing, the user card and its
     * actions, seat locking, admin changes, mic on and off, invites, report, ranking, music,
     * recharge and the room list. All values start with chatroom_ except
     * EVENT_CLICK_MESSAGE_GOTO_CHATROOM, so a search by that prefix alone misses one entry.
     */
    public interface ChatRoom {
        /**
         * These values are compile-time constants, so javac copies the text into every class that
         * reads them. After a value changes, each class that uses it must be recompiled, or it
         * keeps emitting the old string.
         */
        String EVENT_SUBMIT_CHATROOM_CREATE = "chatroom_create_submit_click_event";
        /**
         * Differs from the create submit only in its second word, so the two forms report under
         * separate names. Both end in _submit_click_event rather than the plain _click_event used
         * by most siblings.
         */
        String EVENT_SUBMIT_CHATROOM_SETTING = "chatroom_setting_submit_click_event";
        /**
         * A self-mute press. The host actions on another user's mic and voice have their own
         * chatroom_host_off_user_* values, so a self-mute and a host action never share a name.
         */
        String EVENT_CLICK_CHATROOM_MUTE = "chatroom_mute_click_event";
        /**
         * The only value in this group that begins with message_ instead of chatroom_, even though
         * it sits with the room constants.
         */
        String EVENT_CLICK_MESSAGE_GOTO_CHATROOM = "message_goto_chatroom_click_event";
        /**
         * Share targets follow the shape chatroom_share_<target>_click_event, with app as the
         * target here. The generic share button uses EVENT_CLICK_CHATROOM_SHARE, which has no
         * target word.
         */
        String CHATROOM_SHARE_APP_CLICK_EVENT = "chatroom_share_app_click_event";
        /**
         * Same shape as the app share with another target word. None of these are templates, so
         * each new target needs its own constant in this form.
         */
        String CHATROOM_SHARE_TWITTER_CLICK_EVENT = "chatroom_share_twitter_click_event";
        /**
         * A further share target in the same chatroom_share_<target>_click_event shape. Changing
         * the target word changes the reported name.
         */
        String CHATROOM_SHARE_FACEBOOK_CLICK_EVENT = "chatroom_share_facebook_click_event";
        String CHATROOM_SHARE_SNAPCHAT_CLICK_EVENT = "chatroom_share_snapchat_click_event";
        /**
         * Names are matched by their exact text, so this value must be used exactly as it is
         * spelled here, letter for letter.
         */
        String CHATROOM_ESEAYMASSAGE_CLICK_EVENT = "chatroom_eseaymassage_click_event";
        /**
         * Ends in _success_event instead of _click_event. Its partner
         * EVENT_CLICK_CHATROOM_GIVE_GIFT holds the click form, so presses and successes of the
         * same action are counted under separate names.
         */
        String CHATROOM_GIVE_GIFT_SUCCESS_EVENT = "chatroom_give_gift_success_event";
        /**
         * Has no _event ending, like the chatroom_card_* values further down. Code that picks
         * events by that suffix skips it.
         */
        String CHATROOM_SEND_MESSAGE = "chatroom_send_message";
        //分享
        String EVENT_CLICK_CHATROOM_SHARE = "chatroom_share_click_event";
        //点击房间界面的个人名片
        String CHATROOM_MICRO_SEAT_USER_INFO_CLICK_EVENT = "chatroom_micro_seat_user_info_click_event";
        //点击房间个人名片中的赠送礼物
        String CHATROOM_CARD_SENDGIFT_CLICK_EVENT = "chatroom_card_sendgift_click";
        //点击房间个人名片中的邀请上麦
        String CHATROOM_CARD_INVITE_CLICK_EVENT = "chatroom_card_invite_click";
        //点击房间个人名片中的设为管理员
        String CHATROOM_CARD_SETTINGADMIN_CLICK_EVENT = "chatroom_card_settingadmin_click";
        //点击房间个人名片中的踢ta出房间
        String CHATROOM_CARD_KICKOUT_CLICK_EVENT = "chatroom_card_kickout_click";
        //点击房间个人名片中的聊天
        String CHATROOM_CARD_CHAT_CLICK_EVENT = "chatroom_card_chat_click";
        //点击房间个人名片中的举报
        String CHATROOM_CARD_BLOCK_CLICK_EVENT = "chatroom_card_report_click";
        //点击房间个人名片中的关注和取关
        String CHATROOM_CARD_FOLLOW_CLICK_EVENT = "chatroom_card_follow_click";
        //从聊天室查看粉丝列表查看粉丝
        String CHATROOM_CARD_FOLLOWER_CLICK_EVENT = "chatroom_card_follower_click";
        //点击个人名片City中的个人名片
        String CHATROOM_CARD_CLICK_EVENT = "chatroom_card_click";
        //点击个人名片CityUserList中头像访问个人名片
        String CHATROOM_CARD_PORTRAIT_CLICK_EVENT = "chatroom_card_portrait_click";
        //点击个人名片City中设置复制ID
        String CHATROOM_CARD_IDCOPY_CLICK_EVENT = "chatroom_card_IDcopy_click";
        //在聊天室界面,点击名片
        String CHATROOM_USERLIST_USER_INFO_CLICK_EVENT = "chatroom_userlist_user_info_click_event";
        //点击房间锁麦
        String EVENT_CLICK_CHATROOM_LOCK_SEAT = "chatroom_lock_seat_click_event";
        //锁麦成功
        String EVENT_CLICK_CHATROOM_LOCK_SEAT_SUCCESS = "chatroom_lock_seat_success_event";
        //点击房间加好友
        String EVENT_CLICK_CHATROOM_ADD_FRIEND = "chatroom_add_friend_click_event";
        //点击房间赠送礼物
        String EVENT_CLICK_CHATROOM_GIVE_GIFT = "chatroom_give_gift_click_event";
        //点击房间踢出房间
        String EVENT_CLICK_CHATROOM_KICKOUT = "chatroom_kickout_click_event";
        //点击房间设为/取消管理员
        String EVENT_CLICK_CHATROOM_SET_ADMIN = "chatroom_set_admin_click_event";

        //设为管理员
        String EVENT_CLICK_CHATROOM_SET_ADMIN_SUCCESS = "chatroom_set_admin_success_event";
        //被设为管理员，点击同意
        String EVENT_CLICK_CHATROOM_SET_ADMIN_AGREE = "chatroom_set_admin_agree_event";
        //被设为管理员后，点击同拒绝
        String EVENT_CLICK_CHATROOM_SET_ADMIN_DISAGREE = "chatroom_set_admin_disagree_event";
        //取消管理员
        String EVENT_CLICK_CHATROOM_CANCEL_ADMIN = "chatroom_cancel_admin_click_event";
        //取消管理员成功
        String EVENT_CLICK_CHATROOM_CANCEL_ADMIN_SUCCESS = "chatroom_cancel_admin_success_event";
        //下麦
        String EVENT_CLICK_CHATROOM_OFF_MIC = "chatroom_off_mic_click_event";
        //关麦克风
        String EVENT_CLICK_CHATROOM_HOST_OFF_USER_MIC = "chatroom_host_off_user_mic_click_event";
        //关闭语音，禁言
        String EVENT_CLICK_CHATROOM_HOST_OFF_USER_VOICE = "chatroom_host_off_user_voice_click_event";
        //上麦
        String EVENT_CLICK_CHATROOM_ON_MIC = "chatroom_on_mic_click_event";
        //点击房间邀请上麦
        String EVENT_CLICK_CHATROOM_INVITE_ON_MIC = "chatroom_invite_on_mic_click_event";
        //被围观者邀请上麦，点击同意
        String EVENT_CLICK_CHATROOM_INVITE_AGREE = "chatroom_invite_agree_click_event";
        //被围观者邀请上麦，点击拒绝
        String EVENT_CLICK_CHATROOM_INVITE_REFUSE = "chatroom_invite_refuse_click_event";
        //点击房间举报
        String EVENT_CLICK_CHATROOM_REPORT = "chatroom_report_click_event";
        //点击房间排名
        String EVENT_CLICK_CHATROOM_RANKING = "chatroom_ranking_click_event";
        //点击房间-播放音乐
        String EVENT_CLICK_CHATROOM_PLAYING_MUSIC = "chatroom_playing_music_click_event";
        //点击房间充值
        String EVENT_CLICK_CHATROOM_RECHARGE_COIN = "chatroom_recharge_coin_click_event";
        //点击随机加房
        String EVENT_CLICK_CHATROOM_LIST_RANDOM_ADD = "chatroom_list_random_add_click_event";
        //点击指定房间
        String EVENT_CLICK_CHATROOM_LIST_SPECIFY_CARD = "chatroom_list_specify_card_click_event";
        //点击进入排行（榜入口）
        String EVENT_CLICK_CHATROOM_LIST_RANKING = "chatroom_list_ranking_click_event";
        //点击轮播图
        String EVENT_CLICK_CHATROOM_LIST_BANNER = "chatroom_list_banner_click_event";
    }

    /**
     * Game names come in three forms: fixed full names, templates with a %1s slot, and bare
     * suffixes starting with _game_. A full name is built from a suffix by joining a game key in
     * front. The template and suffix routes can produce the same text.
     */
    public interface Game {
        /**
         * Same text as VHome.HOME_GAME_CENTER_CLICK_EVENT. Because both constants hold one string,
         * any record keyed by name cannot tell which of the two was used.
         */
        String HOME_GAME_CENTER_CLICK_EVENT = "home_game_center_click_event";

        /**
         * %1s is a plain %s with a minimum width of one. String.format(HOME_GAME_ENTER_EVENT,
         * "boom") gives home_game_boom_enter_event. An empty argument is padded to a single space,
         * giving "home_game_ _enter_event", and a null argument becomes the text null.
         */
        String HOME_GAME_ENTER_EVENT = "home_game_%1s_enter_event";

        /**
         * Same %1s slot. With "boom" it yields room_boom_game_entrance_click_event, which is the
         * text you also get by prefixing "room_boom" to EVENT_GAME_ENTRACE_CLICK, so both routes
         * count as one event.
         */
        String ROOM_BOOM_GAME_ENTRANCE_CLICK_EVENT = "room_%1s_game_entrance_click_event";

        /**
         * A suffix only, starting with an underscore. Prefix "room_boom" gives
         * room_boom_game_entrance_click_event, identical to the ROOM_BOOM template filled with
         * "boom". Used without a prefix, the name would begin with an underscore.
         */
        String EVENT_GAME_ENTRACE_CLICK = "_game_entrance_click_event";

        /**
         * Suffix for the join press. The prefix names the game, so "boom" + this gives
         * boom_game_join_click_event. Two games differ only in that prefix.
         */
        String EVENT_GAME_JOIN_CLICK = "_game_join_click_event";

        /**
         * Differs from EVENT_GAME_JOIN_CLICK only by the extra word mike_. Matching by
         * contains("_game_join_click_event") does not catch this one, because mike_ sits between
         * game_ and join.
         */
        String EVENT_GAME_MIKE_JOIN_CLICK = "_game_mike_join_click_event";
        /**
         * Suffixes for a round's steps. Rule, launch, start, continue, cancel and over each end in
         * _click_event and take the same game prefix as the join suffixes.
         */
        String EVENT_GAME_RULE_CLICK = "_game_rule_click_event";
        /**
         * Launch and start are two separate suffixes that sit side by side. Using one in place of
         * the other changes which name gets counted.
         */
        String EVENT_GAME_LAUNCH_CLICK = "_game_launch_click_event";
        String EVENT_GAME_START_CLICK = "_game_start_click_event";
        /**
         * Continue, cancel and over finish the round's suffix set. Each is joined to the same game
         * key, so for "boom" they read boom_game_continue_click_event,
         * boom_game_cancel_click_event and boom_game_over_click_event.
         */
        String EVENT_GAME_CONTINUE_CLICK = "_game_continue_click_event";
        String EVENT_GAME_CANCEL_CLICK = "_game_cancel_click_event";
        String EVENT_GAME_OVER_CLICK = "_game_over_click_event";

        /**
         * The payment prompt has a cancel and confirm pair under _game_pay_. Like the other
         * suffixes, each needs the game prefix before it forms a full name.
         */
        String EVENT_GAME_PAY_CANCEL_CLICK = "_game_pay_cancel_click_event";
        String EVENT_GAME_PAY_CONFIRM_CLICK = "_game_pay_confirm_click_event";
    }

    /**
     * Holds a single name whose value starts with mystery_, not with the group name.
     */
    public interface BlindBox {
        String MYSTERY_COMBO_CLICK_EVENT = "mystery_combo_click_event";
    }

    /**
     * Home-screen names: language, recommend, sign-in task popup and task list presses, recharge,
     * the home cards, a user test, and stranger actions. Several values do not begin with home_.
     * The usertest_, index_ and stranger_ values also live in this group.
     */
    public interface Home {
        String EVENT_CLICK_HOME_CHAGE_LANGUAGE = "home_change_language_click_event";
        String EVENT_CLICK_HOME_RECOMMEND = "home_recommend_click_event";
        /**
         * A popup-shown name, not a press, since it has no click in it. The sign-in button inside
         * that popup has its own value ending in _signin_click_event.
         */
        String EVENT_HOME_POPUP_SIGNIN_TASK_EVENT = "home_popup_signin_task_event";
        /**
         * The all-tasks list has go and get presses. They reappear after sign-in as
         * home_signedin_go and home_signedin_get, so the same buttons are split by state.
         */
        String EVENT_HOME_ALL_TASKS_GO_CLICK_EVENT = "home_all_tasks_go_click_event";
        String EVENT_HOME_ALL_TASKS_GET_CLICK_EVENT = "home_all_tasks_get_click_event";
        String EVENT_HOME_TASK_ENTRANCE_CLICK_EVENT = "home_task_entrance_click_event";
        /**
         * Signing in from the popup and signing in from the all-tasks list have separate values.
         * The same action is therefore counted by where it started.
         */
        String EVENT_HOME_POPUP_SIGNIN_TASK_SIGNIN_CLICK_EVENT = "home_popup_signin_task_signin_click_event";
        String EVENT_HOME_ALLTASKS_SIGNTASK_SIGNIN_CLICK_EVENT = "home_alltasks_signtask_signin_click_event";
        /**
         * The signed-in go, get and more-tasks presses mirror the all-tasks go and get pair, with
         * signedin in place of all_tasks in the text.
         */
        String EVENT_HOME_SIGNEDIN_GO_CLICK_EVENT = "home_signedin_go_click_event";
        String EVENT_HOME_SIGNEDIN_GET_CLICK_EVENT = "home_signedin_get_click_event";
        String EVENT_HOME_SIGNEDIN_MORE_TASKS_CLICK_EVENT = "home_signedin_more_tasks_click_event";
        String EVENT_CLICK_HOME_RECHARGE = "home_recharge_click_event";
        /**
         * The home cards follow home_card_<target>_click_event. The chatroom and meetu targets
         * each have their own constant.
         */
        String EVENT_CLICK_HOME_CARD_CHATROOM = "home_card_chatroom_click_event";
        String EVENT_CLICK_HOME_CARD_MEETU = "home_card_meetu_click_event";
        /**
         * The user test has a press and a finish value. The finish value has no click in it, which
         * sets it apart as a completion name.
         */
        String EVENT_CLICK_USER_TEST = "usertest_click_event";
        String EVENT_USER_TEST_FINISH = "usertest_finish_event";
        String EVENT_CLICK_INDEX_ROOM = "index_room_click_event";
        String EVENT_CLICK_INDEX_USER = "index_user_click_event";
        /**
         * One of three stranger_ values on a stranger entry: add friend, avatar and more. Each
         * ends in _click_event.
         */
        String EVENT_CLICK_STRANGER_ADD_FRIED = "stranger_add_friend_click_event";
        String EVENT_CLICK_STRANGER_AVATAR = "stranger_avatar_click_event";
        String EVENT_CLICK_STRANGER_MORE = "stranger_more_click_event";
        /**
         * Listed with the stranger constants, but its value begins with index_user_, so it groups
         * with EVENT_CLICK_INDEX_USER by prefix. It also has no click word.
         */
        String EVENT_CLICK_STRANGER_SAY_HELLO = "index_user_sayhello_event";
        /**
         * Also under index_user_. It counts only a first sent message, and it has no click in the
         * value.
         */
        String EVENT_CLICK_USER_FIRST_SEND_MESSAGE = "index_user_first_send_message_event";
    }

    /**
     * A second home-screen group: search, back to own house, game center, friend and party list
     * presses, house finish, search, and banners. Its game center value repeats the Game one. Its
     * banner names are templates with an explicit %1$s slot.
     */
    public interface VHome {
        String HOME_SEARCH_CLICK_EVENT = "home_search_click_event";
        String HOME_BACK_MY_HOUSE_CLICK_EVENT = "home_back_my_house_click_event";
        /**
         * Same text as Game.HOME_GAME_CENTER_CLICK_EVENT, so either constant reports the same
         * name.
         */
        String HOME_GAME_CENTER_CLICK_EVENT = "home_game_center_click_event";
        /**
         * Begins with index_user_ like the index entries in Home. The list version of the same
         * press below uses home_list_add_friend_ instead.
         */
        String INDEX_USER_ADD_FRIEND_CLICK_EVENT = "index_user_add_friend_click_event";
        String HOME_LIST_PARTY_CLICK_EVENT = "home_list_party_click_event";
        String HOME_LIST_ADD_FRIEND_CLICK_EVENT = "home_list_add_friend_click_event";
        String HOME_LIST_USER_CLICK_EVENT = "home_list_user_click_event";
        String HOME_MY_HOUSE_CLICK_EVENT = "home_my_house_click_event";
        String HOME_RECOMMEND_HOUSE_CLICK_EVENT = "home_recommend_house_click_event";
        /**
         * A finish value and a finish_success value for the house. With both, an attempt and a
         * completion can be told apart.
         */
        String HOME_MY_HOUSE_FINISH_EVENT = "home_my_house_finish_event";
        String HOME_MY_HOUSE_FINISH_SUCCESS_EVENT = "home_my_house_finish_success_event";
        String HOME_SPECIFY_HOUSE_SEARCH_EVENT = "home_specify_house_search_event";
        /**
         * %1$s is an explicit first-argument slot. String.format(HOME_BANNER_SHOW_EVENT, "spring")
         * yields banner_spring_activity_show_event, and extra arguments are ignored. The argument
         * goes in unchanged, so spaces or underscores in it end up in the name as they are.
         */
        String HOME_BANNER_SHOW_EVENT = "banner_%1$s_activity_show_event";
        /**
         * Uses the same slot as the show template. The show and click names for one banner
         * therefore carry the same inserted key, such as banner_spring_activity_click_event.
         */
        String HOME_BANNER_CLICK_EVENT = "banner_%1$s_activity_click_event";
        /**
         * A fixed name with no slot. It gives one count across all banners, while the click
         * template splits the count by banner.
         */
        String HOME_BANNER_TOTAL_CLICK_EVENT = "home_banner_click_event";
    }

    /**
     * A single fixed name with a chatroom_ prefix. Unlike the VHome banner templates, it has no
     * slot.
     */
    public interface Banner {
        String EVENT_BANNER_SHOW_EVENT = "chatroom_banner_show_event";
    }

    /**
     * Hall names: toolbar presses (message, online list, rank, background music, counter, boom,
     * ad), welcome and announcement editing, guide popups and radio. Every value in this group
     * starts with hall_.
     */
    public interface Hall {
        String HALL_MESSAGE_CLICK_EVENT = "hall_message_click_event";
        String HALL_ONLINE_LIST_CLICK_EVENT = "hall_online_list_click_event";
        String HALL_RANK_CLICK_EVENT = "hall_rank_click_event";
        /**
         * The background-music set shares hall_bgm_: open, add and scan. The constant names spell
         * BGN, but the values all read bgm.
         */
        String HALL_BGM_LLICK_EVENT = "hall_bgm_click_event";
        String HALL_BGN_ADD_CLICK_EVENT = "hall_bgm_add_click_event";
        String HALL_BGN_SCAN_CLICK_EVENT = "hall_bgm_scan_click_event";
        String HALL_COUNTER_CLICK_EVENT = "hall_counter_click_event";
        String HALL_BOOM_CLICK_EVENT = "hall_boom_click_event";
        String HALL_AD_CLICK_EVENT = "hall_ad_click_event";
        /**
         * Welcome editing has a set and a set_done value. Announcement editing adds a read value
         * to the same pair.
         */
        String HALL_WELCOME_SET_CLICK_EVENT = "hall_welcome_set_click_event";
        String HALL_WELCOME_SET_DONE_CLICK_EVENT = "hall_welcome_set_done_click_event";
        String HALL_ANNOUNCEMENT_SET_CLICK_EVENT = "hall_announcement_set_click_event";
        String HALL_ANNOUNCEMENT_READ_CLICK_EVENT = "hall_announcement_read_click_event";
        String HALL_ANNOUNCEMENT_SET_DONE_CLICK_EVENT = "hall_announcement_set_done_click_event";

        /**
         * Guide entries come in popup and click pairs across five topics: gift, onmic, sayhi,
         * room_follow and anchor_follow. Dividing clicks by popups for one topic gives its
         * response rate. For example, 40 clicks over 200 popups is 0.2.
         */
        String HALL_GUIDE_GIFT_POPUP_EVENT = "hall_guide_gift_popup_event";
        String HALL_GUIDE_GIFT_CLICK_EVENT = "hall_guide_gift_click_event";
        String HALL_GUIDE_ONMIC_POPUP_EVENT = "hall_guide_onmic_popup_event";
        String HALL_GUIDE_ONMIC_CLICK_EVENT = "hall_guide_onmic_click_event";
        String HALL_GUIDE_SAYHI_POPUP_EVENT = "hall_guide_sayhi_popup_event";
        String HALL_GUIDE_SAYHI_CLICK_EVENT = "hall_guide_sayhi_click_event";
        String HALL_GUIDE_ROOM_FOLLOW_POPUP_EVENT = "hall_guide_room_follow_popup_event";
        String HALL_GUIDE_ROOM_FOLLOW_CLICK_EVENT = "hall_guide_room_follow_click_event";
        String HALL_GUIDE_ANCHOR_FOLLOW_POPUP_EVENT = "hall_guide_anchor_follow_popup_event";
        String HALL_GUIDE_ANCHOR_FOLLOW_CLICK_EVENT = "hall_guide_anchor_follow_click_event";

        /**
         * The radio prompt has the same popup and click pair form as the guides, under
         * hall_radio_go_.
         */
        String HALL_RADIO_GO_POPUP_EVENT = "hall_radio_go_popup_event";
        String HALL_RADIO_GO_CLICK_EVENT = "hall_radio_go_click_event";
    }

    /**
     * In-room prompts as appear and click pairs: follow, share, send, sayhi and onseat in the
     * message box, plus follow as a popup. That is six pairs and twelve constants. The send and
     * sayhi pairs list click before appear, but the value text does not depend on that order.
     */
    public interface ChatroomGuidance {
        String CHATROOM_MESSAGE_BOX_FOLLOW_APPEAR_EVENT = "chatroom_message_box_follow_appear_event";
        String CHATROOM_MESSAGE_BOX_FOLLOW_CLICK_EVENT = "chatroom_message_box_follow_click_event";
        String CHATROOM_MESSAGE_BOX_SHARE_APPEAR_EVENT = "chatroom_message_box_share_appear_event";
        String CHATROOM_MESSAGE_BOX_SHARE_CLICK_EVENT = "chatroom_message_box_share_click_event";
        String CHATROOM_POPUP_FOLLOW_APPEAR_EVENT = "chatroom_popup_follow_appear_event";
        String CHATROOM_POPUP_FOLLOW_CLICK_EVENT = "chatroom_popup_follow_click_event";
        String CHATROOM_MESSAGE_BOX_SEND_CLICK_EVENT = "chatroom_message_box_send_click_event";
        String CHATROOM_MESSAGE_BOX_SEND_APPEAR_EVENT = "chatroom_message_box_send_appear_event";
        String CHATROOM_MESSAGE_BOX_SAYHI_CLICK_EVENT = "chatroom_message_box_sayhi_click_event";
        String CHATROOM_MESSAGE_BOX_SAYHI_APPEAR_EVENT = "chatroom_message_box_sayhi_appear_event";
        String CHATROOM_MESSAGE_BOX_ONSEAT_CLICK_EVENT = "chatroom_message_box_onseat_click_event";
        String CHATROOM_MESSAGE_BOX_ONSEAT_APPEAR_EVENT = "chatroom_message_box_onseat_appear_event";
    }

    /**
     * The room-level welcome pair. Its values start with room_, which keeps them apart from the
     * hall_welcome_set pair in Hall.
     */
    public interface ChatroomSettings {
        String ROOM_WELCOME_SET_CLICK_EVENT = "room_welcome_set_click_event";
        String ROOM_WELCOME_SET_DONE_CLICK_EVENT = "room_welcome_set_done_click_event";
    }

    /**
     * Open, close and reset presses for the counter, each shaped
     * room_counter_<action>_click_event. Hall.HALL_COUNTER_CLICK_EVENT is a separate hall_ name.
     */
    public interface AttractionCounter {
        String ROOM_COUNTER_OPEN_CLICK_EVENT = "room_counter_open_click_event";
        String ROOM_COUNTER_CLOSE_CLICK_EVENT = "room_counter_close_click_event";
        String ROOM_COUNTER_RESET_CLICK_EVENT = "room_counter_reset_click_event";

    }

    /**
     * The recommendation card has appear, say-hi and close names. The constants say
     * HOME_RECOMMEND, but each value carries home_strangers_recommend_.
     * Home.EVENT_CLICK_HOME_RECOMMEND is a different string.
     */
    public interface FriendRecommend {
        String HOME_RECOMMEND_APPEAR_EVENT = "home_strangers_recommend_appear_event";
        String HOME_RECOMMEND_SAYHI_CLICK_EVENT = "home_strangers_recommend_sayhi_click_event";
        String HOME_RECOMMEND_CLOSE_CLICK_EVENT = "home_strangers_recommend_close_click_event";
    }

    public interface GrowSystem {
        /**
         * Same text as Me.EVENT_ME_LEVEL_CLICK_CLICK. It is also what ME_ICON_CLICK_EVENT gives
         * when filled with "level", so three routes produce one name.
         */
        String ME_LEVEL_CLICK_EVENT = "me_level_click_event";
        /**
         * %s takes the next argument. String.format(ME_ICON_CLICK_EVENT, "badge") gives
         * me_badge_click_event. Calling it with no argument throws MissingFormatArgumentException.
         */
        String ME_ICON_CLICK_EVENT = "me_%s_click_event";
        /**
         * The others_ variant of the icon template. The same key gives a distinct name here, for
         * example others_badge_click_event against me_badge_click_event.
         */
        String OTHERS_ICON_CLICK_EVENT = "others_%s_click_event";
        /**
         * The slot is at the front. String.format(RULE_CLICK_EVENT, "tribal") gives
         * tribal_rule_click_event, the same text as Tribe.TRIBAL_RULE_CLICK_EVENT.
         */
        String RULE_CLICK_EVENT = "%s_rule_click_event";
    }

    /**
     * Tribe names: search, rule, member live and create start with tribal_. ME_TRIBAL_CLICK_EVENT
     * starts with me_ instead.
     */
    public interface Tribe {
        String TRIBAL_SEARCH_CLICK_EVENT = "tribal_search_click_event";
        String ME_TRIBAL_CLICK_EVENT = "me_tribal_click_event";
        String TRIBAL_RULE_CLICK_EVENT = "tribal_rule_click_event";
        String TRIBAL_MEMBER_LIVE_CLICK_EVENT = "tribal_member_live_click_event";
        String TRIBAL_CREATE_CLICK_EVENT = "tribal_create_click_event";
    }

    /**
     * PK names under hall_pk_member_: open, rule, start and next, each a press.
     */
    public interface HallPk {
        String HALL_PK_MEMBER_CLICK_EVENT = "hall_pk_member_click_event";
        String HALL_PK_MEMBER_RULE_CLICK_EVENT = "hall_pk_member_rule_click_event";
        String HALL_PK_MEMBER_START_CLICK_EVENT = "hall_pk_member_start_click_event";
        String HALL_PK_MEMBER_NEXT_CLICK_EVENT = "hall_pk_member_next_click_event";
    }

    /**
     * Rank and world entries. The values use user_rank_, hall_rank_, home_ and world_ prefixes, so
     * they share no common prefix.
     */
    public interface NewVHomeMeetU {
        /**
         * Received and sent ranks are separate names that differ only in their third word.
         */
        String NEW_VHOME_WORLD_USER_RECEIVED_CLICK_EVENT = "user_rank_received_user_click_event";
        String NEW_VHOME_WORLD_USER_SEND_CLICK_EVENT = "user_rank_send_user_click_event";
        /**
         * hall_rank_hall_click_event is not Hall.HALL_RANK_CLICK_EVENT, which holds
         * hall_rank_click_event. The two differ by one word.
         */
        String NEW_VHOME_WORLD_HALL_CLICK_EVENT = "hall_rank_hall_click_event";
        String NEW_VHOME_WORLD_HALL_RANK_CLICK_EVENT = "home_hall_rank_click_event";
        String NEW_VHOME_WORLD_USER_RANK_CLICK_EVENT = "home_user_rank_click_event";
        String NEW_VHOME_WORLD_MMETU_CLICK_EVENT = "world_meetu_click_event";
    }

    /**
     * World feed actions: text expand, translate and restore, comments, portraits, the more menu
     * with block, report and cancel, follow and unfollow, notifications, likes and tags. Every
     * value here starts with world_.
     */
    public interface NewWorldFeed {
        String WORLD_FEED_TEXT_MORE_CLICK_EVENT = "world_feed_text_more_click_event";
        /**
         * Translate and restore are a pair, so a restore can be counted against the translate that
         * came before it.
         */
        String WORLD_FEED_TRANSLATE_CLICK_EVENT = "world_feed_translate_click_event";
        String WORLD_FEED_RESTORE_TRANSLATE_CLICK_EVENT = "world_feed_restore_translate_click_event";
        String WORLD_FEED_COMMENT_CLICK_EVENT = "world_feed_comment_click_event";
        String WORLD_PORTRAIT_CLICK_EVENT = "world_portrait_click_event";

        /**
         * The more menu has an open value and three choice values under world_more_: block, report
         * and cancel.
         */
        String WORLD_MORE_CLICK_EVENT = "world_more_click_event";
        String WORLD_FOLLOW_CLICK_EVENT = "world_follow_click_event";
        String WORLD_UNFOLLOW_CLICK_EVENT = "world_unfollow_click_event";
        /**
         * The singular world_notification_ values differ from MessageList's plural
         * world_notifications_ values by one letter.
         */
        String WORLD_NOTIFICATION_CLICK_EVENT = "world_notification_click_event";
        String WORLD_NOTIFICATION_CONT_CLICK_EVENT = "world_notification_cont_click_event";
        String WORLD_MORE_BLOCK_CLICK_EVENT = "world_more_block_click_event";
        String WORLD_MORE_REPORT_CLICK_EVENT = "world_more_report_click_event";
        String WORLD_MORE_CANCEL_CLICK_EVENT = "world_more_cancel_click_event";

        String WORLD_FEED_COMMENT_PORTRAIT_CLICK_EVENT = "world_feed_comment_portrait_click_event";
        /**
         * A like and its undo have separate values, thumbsup and unthumbsup.
         */
        String WORLD_FEED_THUMBSUP_CLICK_EVENT = "world_feed_thumbsup_click_event";
        String WORLD_FEED_UNTHUMBSUP_CLICK_EVENT = "world_feed_unthumbsup_click_event";

        /**
         * The who-liked list has a list press and a portrait press inside it.
         */
        String WORLD_FEED_WHO_LIKE_CLICK_EVENT = "world_feed_who_like_click_event";
        String WORLD_FEED_WHO_LIKE_PORTRAIT_CLICK_EVENT = "world_feed_who_like_portrait_click_event";
        /**
         * Comment deletion has three names: delete press, sure confirm and success. Sending has
         * click and success. Reading click against success shows how many requests completed. For
         * example, 10 send clicks and 8 send successes means 2 did not complete.
         */
        String WORLD_FEED_COMMENT_DELETE_CLICK_EVENT = "world_feed_comment_delete_click_event";
        String WORLD_FEED_COMMENT_DELETE_SURE_CLICK_EVENT = "world_feed_comment_delete_sure_click_event";
        String WORLD_FEED_COMMENT_SEND_CLICK_EVENT = "world_feed_comment_send_click_event";
        String WORLD_FEED_COMMENT_SEND_SUCCESS_EVENT = "world_feed_comment_send_success_event";
        String WORLD_FEED_COMMENT_DELETE_SUCCESS_EVENT = "world_feed_comment_delete_success_event";
        /**
         * Tag presses use world_feed_tag_, in the same world_feed_ form as the rest of the group.
         */
        String WORLD_FEED_TAG_CLICK_EVENT="world_feed_tag_click_event";

    }

    /**
     * Notification list entries under the plural world_notifications_, which sets them apart from
     * NewWorldFeed.WORLD_NOTIFICATION_CLICK_EVENT.
     */
    public interface MessageList{
        String WORLD_NOTIFICATIONS_CLICK_EVENT = "world_notifications_click_event";
        String WORLD_NOTIFICATIONS_MOMENT_FOLLOW_CLICK_EVENT = "world_notifications_moment_follow_click_event";
        String WORLD_NOTIFICATIONS_MOMENT_UNFOLLOW_CLICK_EVENT = "world_notifications_moment_unfollow_click_event";
        String WORLD_NOTIFICATIONS_CONTENT_CLICK_EVENT = "world_notifications_content_click_event";
        String WORLD_NOTIFICATIONS_COVER_CLICK_EVENT = "world_notifications_cover_click_event";
    }

    public interface Publish {
        /**
         * Publishing flow: the entry press, target choice, camera controls, labels, publish
         * results, tab switching with close and limit presses, picture editing, and word or
         * picture results. Values start with feed_ except the two start-moment entries, which use
         * me_ and world_.
         */
        String FEED_PUBLISH_CLICK_EVENT = "feed_publish_click_event";
        /**
         * The target presses say world and ladies. The result values below say world and lady,
         * singular, so each must be matched by its own text.
         */
        String FEED_POST_TO_WORLD_CLICK_EVENT = "feed_post_to_world_click_event";
        String FEED_POST_TO_LADIES_CLICK_EVENT = "feed_post_to_ladies_click_event";
        String FEED_FLASHBULB_CLICK_EVENT = "feed_flashbulb_click_event";
        String FEED_SWITCH_SHOTS_CLICK_EVENT = "feed_switch_shots_click_event";
        String FEED_SELECT_LABEL_CLICK_EVENT = "feed_select_label_click_event";
        String FEED_CANCEL_LABEL_CLICK_EVENT = "feed_cancel_label_click_event";
        /**
         * Has no click in it, which marks a result. Together with the world and lady results, it
         * splits publishes by target.
         */
        String FEED_PUBLISH_ALL_EVENT = "feed_publish_all_event";
        String FEED_PUBLISH_WORLD_EVENT = "feed_publish_world_event";
        String FEED_PUBLISH_LADY_EVENT = "feed_publish_lady_event";
        String FEED_RETURN_CLICK_EVENT = "feed_return_click_event";
        String ME_START_MOMENT_CLICK_EVENT = "me_start_moment_click_event";
        String WORLD_START_MOMENT_CLICK_EVENT = "world_start_moment_click_event";

        /**
         * Three tabs, word, photo and album, each have a tab press and a close press. Photo and
         * album add a limit press; word has none.
         */
        String FEED_WORD_TAB_CLICK_EVENT = "feed_word_tab_click_event";
        String FEED_PHOTO_TAB_CLICK_EVENT = "feed_photo_tab_click_event";
        String FEED_ALBUM_TAB_CLICK_EVENT = "feed_album_tab_click_event";
        String FEED_WORD_CLOSE_CLICK_EVENT = "feed_word_close_click_event";
        String FEED_PHOTO_CLOSE_CLICK_EVENT = "feed_photo_close_click_event";
        String FEED_ALBUM_CLOSE_CLICK_EVENT = "feed_album_close_click_event";
        String FEED_PHOTO_LIMIT_CLICK_EVENT = "feed_photo_limit_click_event";
        String FEED_ALBUM_LIMIT_CLICK_EVENT = "feed_album_limit_click_event";

        /**
         * The picture path: select complete, then edit return or edit next step. Each is a press
         * under feed_.
         */
        String FEED_SELECT_PICTURE_COMPLETE_CLICK_EVENT = "feed_select_picture_complete_click_event";
        String FEED_EDIT_PICTURE_RETURN_CLICK_EVENT = "feed_edit_picture_return_click_event";
        String FEED_EDIT_PICTURE_NEXT_STEP_CLICK_EVENT = "feed_edit_picture_next_step_click_event";
        /**
         * Word and picture results have no click, so they count finished moments by type.
         */
        String FEED_WORD_MOMENT_EVENT = "feed_word_moment_event";
        String FEED_PICTURE_MOMENT_EVENT = "feed_picture_moment_event";

    }

    /**
     * Older login names: account-id, email and phone routes with password and code logins,
     * forgot-password steps, full-screen provider buttons with success, provider outcomes, logout,
     * and signup. The values use several prefixes: login_, forgetpw_, logout_ and signup_.
     */
    public interface Login {
        /**
         * Forgot-password for account, email and phone follows one shape:
         * login_by_<kind>_forgetpw_click_event, then forgetpw_<kind>_ send_code, continue, finish
         * click and finish_success.
         */
        String EVENT_LOGIN_BY_ACCOUNT_FORGET_PASSWORD = "login_by_accountid_forgetpw_click_event";
        String EVENT_LOGIN_ACCOUNT_PASSWORD = "login_account_password_click_event";
        String EVENT_LOGIN_ACCOUNT_SEND_CODE = "forgetpw_accountid_send_code_click_event";
        String EVENT_LOGIN_ACCOUNT_FORGET_PW_CONTINUE = "forgetpw_accountid_continue_click_event";
        String EVENT_LOGIN_ACCOUNT_FORGET_PW_SUCCESS = "forgetpw_accountid_finish_success_event";
        String EVENT_LOGIN_ACCOUNT_FORGET_PW_FINISH = "forgetpw_accountid_finish_click_event";
        /**
         * login_full_ marks a separate set. Each full-screen button, the account password and each
         * provider, has a click and a success value.
         */
        String EVENT_LOGIN_FULL_ACCOUNT_PASSWORD = "login_full_account_password_click_event";
        String EVENT_LOGIN_FULL_ACCOUNT_PASSWORD_SUCCESS = "login_full_account_password_success_event";
        String EVENT_LOGIN_FULL_GOOGLE = "login_full_google_click_event";
        String EVENT_LOGIN_FULL_GOOGLE_SUCCESS = "login_full_google_success_event";
        String EVENT_LOGIN_FULL_FACEBOOK = "login_full_facebook_click_event";
        String EVENT_LOGIN_FULL_FACEBOOK_SUCCESS = "login_full_facebook_success_event";
        String EVENT_LOGIN_FULL_HUAWEI = "login_full_huawei_click_event";
        String EVENT_LOGIN_FULL_HUAWEI_SUCCESS = "login_full_huawei_success_event";
        String EVENT_LOGIN_FULL_SNAPCHAT = "login_full_snapchat_click_event";
        String EVENT_LOGIN_FULL_SNAPCHAT_SUCCESS = "login_full_snapchat_success_event";

        /**
         * In the email password group, LOGIN_CLICK and LOGIN_SUCCESS read
         * login_email_verification_code_. The email code group reads
         * login_full_email_verification_code_. Only full_ tells them apart.
         */
        String EVENT_LOGIN_EMAIL_PW_CLICK = "login_email_pw_click_event";
        String EVENT_LOGIN_EMAIL_PW_FORGET_CLICK = "login_by_email_forgetpw_click_event";
        String EVENT_LOGIN_EMAIL_PW_FORGET_SNED_CODE_CLICK = "forgetpw_email_send_code_click_event";
        String EVENT_LOGIN_EMAIL_PW_FORGET_CONTINUE_CLICK = "forgetpw_email_continue_click_event";
        String EVENT_LOGIN_EMAIL_PW_FORGET_FINISH_CLICK = "forgetpw_email_finish_click_event";
        String EVENT_LOGIN_EMAIL_PW_FORGET_SUCCESS = "forgetpw_email_finish_success_event";
        String EVENT_LOGIN_EMAIL_PW_LOGIN_CLICK = "login_email_verification_code_click_event";
        String EVENT_LOGIN_EMAIL_PW_LOGIN_SUCCESS = "login_email_verification_code_success_event";

        /**
         * The email code route has its own entry and send-code presses under login_email_code_,
         * separate from the forgetpw_email_ send-code value.
         */
        String EVENT_LOGIN_EMAIL_CODE_CLICK = "login_email_code_click_event";
        String EVENT_LOGIN_EMAIL_CODE_SNED_CODE_CLICK = "login_email_code_send_code_click_event";
        String EVENT_LOGIN_EMAIL_CODE_LOGIN_CLICK = "login_full_email_verification_code_click_event";
        String EVENT_LOGIN_EMAIL_CODE_LOGIN_SUCCESS = "login_full_email_verification_code_success_event";

        /**
         * The phone password group mirrors the email one word for word, with phone in place of
         * email, including the same full_ distinction in the code group.
         */
        String EVENT_LOGIN_PHONE_PW_CLICK = "login_phone_pw_click_event";
        String EVENT_LOGIN_PHONE_PW_FORGET_CLICK = "login_by_phone_forgetpw_click_event";
        String EVENT_LOGIN_PHONE_PW_FORGET_SNED_CODE_CLICK = "forgetpw_phone_send_code_click_event";
        String EVENT_LOGIN_PHONE_PW_FORGET_CONTINUE_CLICK = "forgetpw_phone_continue_click_event";
        String EVENT_LOGIN_PHONE_PW_FORGET_FINISH_CLICK = "forgetpw_phone_finish_click_event";
        String EVENT_LOGIN_PHONE_PW_FORGET_SUCCESS = "forgetpw_phone_finish_success_event";
        String EVENT_LOGIN_PHONE_PW_LOGIN_CLICK = "login_phone_verification_code_click_event";
        String EVENT_LOGIN_PHONE_PW_LOGIN_SUCCESS = "login_phone_verification_code_success_event";

        String EVENT_LOGIN_PHONE_CODE_CLICK = "login_phone_code_click_event";
        String EVENT_LOGIN_PHONE_CODE_SNED_CODE_CLICK = "login_phone_code_send_code_click_event";
        String EVENT_LOGIN_PHONE_CODE_LOGIN_CLICK = "login_full_phone_verification_code_click_event";
        String EVENT_LOGIN_PHONE_CODE_LOGIN_SUCCESS = "login_full_phone_verification_code_success_event";

        /**
         * Provider outcomes each have success, fail and click_cancel values, shaped
         * login_<provider>_<outcome>_event. The order within each provider varies, but the shape
         * does not.
         */
        String EVENT_LOGIN_GOOGLE_SUCCESS = "login_google_success_event";
        String EVENT_LOGIN_GOOGLE_FAIL = "login_google_fail_event";
        String EVENT_LOGIN_GOOGLE_CLICK_CANCEL = "login_google_click_cancel_event";
        String EVENT_LOGIN_FACEBOOK_SUCCESS = "login_facebook_success_event";
        String EVENT_LOGIN_FACEBOOK_CLICK_CANCEL = "login_facebook_click_cancel_event";
        String EVENT_LOGIN_FACEBOOK_FAIL = "login_facebook_fail_event";
        String EVENT_LOGIN_SNAPCHAT_SUCCESS = "login_snapchat_success_event";
        String EVENT_LOGIN_SNAPCHAT_FAIL = "login_snapchat_fail_event";
        String EVENT_LOGIN_SNAPCHAT_CLICK_CANCEL = "login_snapchat_click_cancel_event";
        String EVENT_LOGIN_HUAWEI_SUCCESS = "login_huawei_success_event";
        String EVENT_LOGIN_HUAWEI_FAIL = "login_huawei_fail_event";
        String EVENT_LOGIN_HUAWEI_CLICK_CANCEL = "login_huawei_click_cancel_event";
        /**
         * Logout has ok and cancel values under logout_, without login_.
         */
        String EVENT_LOG_OUT_OK = "logout_ok_event";
        String EVENT_LOG_OUT_CANCEL = "logout_cancel_event";
        /**
         * These four SIGNUP constants are named SUCCESS, but their values read
         * signup_<provider>_click_event. Match reports by the value.
         */
        String EVENT_SIGNUP_FACEBOOK_SUCCESS = "signup_facebook_click_event";
        String EVENT_SIGNUP_GOOGLE_SUCCESS = "signup_google_click_event";
        String EVENT_SIGNUP_SNAPCHAT_SUCCESS = "signup_snapchat_click_event";
        String EVENT_SIGNUP_HUAWEI_SUCCESS = "signup_huawei_click_event";
    }

    /**
     * Newer login and sign-up names, most prefixed weco_. They cover entry buttons, id, phone and
     * email login, provider click, success and fail, password and code steps, numbered error
     * events, phone and provider sign-up, forgot password, and a saved-account view. Numbered
     * errors carry the number as plain text in the value.
     */
    public interface NewLogin {
        /**
         * Log in and sign up are the two entry presses. The routes below branch from them.
         */
        String WECO_LOG_IN_CLICK_EVENT = "weco_log_in_click_event";
        String WECO_SIGN_UP_CLICK_EVENT = "weco_sign_up_click_event";
        String WECO_LOGIN_ID_CLICK_EVENT = "weco_login_id_click_event";
        String WECO_LOGIN_PHONE_CLICK_EVENT = "weco_login_phone_click_event";
        String WECO_LOGIN_EMAIL_CLICK_EVENT = "weco_login_email_click_event";
        String WECO_SIGN_UP_PHONE_CLICK_EVENT = "weco_sign_up_phone_click_event";
        /**
         * Provider login results appear twice in different word orders:
         * weco_login_<provider>_success_event here and weco_<provider>_login_success_event further
         * down. They are distinct strings.
         */
        String WECO_LOGIN_FACEBOOK_CLICK_EVENT = "weco_login_facebook_click_event";
        String WECO_LOGIN_FACEBOOK_SUCCESS_EVENT = "weco_login_facebook_success_event";
        String WECO_LOGIN_FACEBOOK_FAIL_EVENT = "weco_login_facebook_fail_event";
        String WECO_SIGN_UP_FACEBOOK_CLICK_EVENT = "weco_sign_up_facebook_click_event";
        String WECO_LOGIN_GOOGLE_CLICK_EVENT = "weco_login_google_click_event";
        String WECO_LOGIN_GOOGLE_SUCCESS_EVENT = "weco_login_google_success_event";
        String WECO_LOGIN_GOOGLE_FAIL_EVENT = "weco_login_google_fail_event";
        String WECO_SIGN_UP_GOOGLE_CLICK_EVENT = "weco_sign_up_google_click_event";
        String WECO_LOGIN_SNAPCHAT_CLICK_EVENT = "weco_login_snapchat_click_event";
        String WECO_LOGIN_SNAPCHAT_SUCCESS_EVENT = "weco_login_snapchat_success_event";
        String WECO_LOGIN_SNAPCHAT_FAIL_EVENT = "weco_login_snapchat_fail_event";
        String WECO_SIGN_UP_SNAPCHAT_CLICK_EVENT = "weco_sign_up_snapchat_click_event";
        String WECO_LOGIN_HUAWEI_CLICK_EVENT="weco_login_huawei_click_event";
        String WECO_LOGIN_HUAWEI_SUCCESS_EVENT = "weco_login_huawei_success_event";
        String WECO_LOGIN_HUAWEI_FAIL_EVENT = "weco_login_huawei_fail_event";
        String WECO_LOGIN_PHONE_PW_CLICK_EVENT = "weco_login_phone_pw_click_event";
        String WECO_LOGIN_SEND_CODE_CLICK_EVENT = "weco_login_send_code_click_event";
        /**
         * Password failures are split by login kind (username, email and phone), each as
         * weco_login_<kind>_pw_fail_event.
         */
        String WECO_LOGIN_USERNAME_PW_FAIL_EVENT = "weco_login_username_pw_fail_event";
        String WECO_LOGIN_EMAIL_PW_FAIL_EVENT = "weco_login_email_pw_fail_event";
        String WECO_LOGIN_PW_TO_FORGET_PW_CLICK_EVENT = "weco_login_pw_to_forget_pw_click_event";
        String WECO_LOGIN_PHONE_PW_FAIL_EVENT = "weco_login_phone_pw_fail_event";
        String WECO_LOGIN_SELECT_COUNTRY_CODE_CLICK_EVENT = "weco_login_select_country_code_click_event";

        /**
         * Error values put the number between the login kind and _error_event. Login errors here
         * carry 1006 and sign-up errors carry 1009, for example facebook_login_1006_error_event.
         */
        String FACEBOOK_LOGIN_1006_ERROR_EVENT = "facebook_login_1006_error_event";
        String WECO_FACEBOOK_LOGIN_SUCCESS_EVENT = "weco_facebook_login_success_event";
        String WECO_FACEBOOK_LOGIN_FAIL_EVENT = "weco_facebook_login_fail_event";
        String WECO_GOOGLE_LOGIN_SUCCESS_EVENT = "weco_google_login_success_event";
        String WECO_GOOGLE_LOGIN_FAIL_EVENT = "weco_google_login_fail_event";
        String SNAPCHAT_LOGIN_1006_ERROR_EVENT = "snapchat_login_1006_error_event";
        String WECO_SNAPCHAT_LOGIN_SUCCESS_EVENT = "weco_snapchat_login_success_event";
        String WECO_SNAPCHAT_LOGIN_FAIL_EVENT = "weco_snapchat_login_fail_event";
        String HUAWEI_LOGIN_1006_ERROR_EVENT = "huawei_login_1006_error_event";
        String WECO_HUAWEI_LOGIN_SUCCESS_EVENT = "weco_huawei_login_success_event";
        String WECO_HUAWEI_LOGIN_FAIL_EVENT = "weco_huawei_login_fail_event";
        String PHONE_LOGIN_1006_ERROR_EVENT = "phone_login_1006_error_event";
        String WECO_LOGIN_PHONE_CODE_CLICK_EVENT = "weco_login_phone_code_click_event";
        String EMAIL_LOGIN_1006_ERROR_EVENT = "email_login_1006_error_event";
        String ID_LOGIN_1006_ERROR_EVENT = "id_login_1006_error_event";
        String WECO_LOGIN_PHONE_PW_SUCCESS_EVENT = "weco_login_phone_pw_success_event";
        String WECO_LOGIN_PW_TO_CODE_CLICK_EVENT = "weco_login_pw_to_code_click_event";
        /**
         * Extends PHONE_LOGIN_1006_ERROR_EVENT's text with sign_success, so the two share a prefix
         * but are separate names.
         */
        String PHONE_LOGIN_1006_ERROR_SIGN_SUCCESS_EVENT="phone_login_1006_error_sign_success_event";

        /**
         * Phone sign-up entry steps are start, send code and success under
         * weco_phone_sign_up_enter_.
         */
        String WECO_PHONE_SIGN_UP_ENTER_START_CLICK_EVENT = "weco_phone_sign_up_enter_start_click_event";
        String WECO_PHONE_SIGN_UP_ENTER_SEND_CODE_CLICK_EVENT = "weco_phone_sign_up_enter_send_code_click_event";
        String WECO_PHONE_SIGN_UP_ENTER_SUCCESS_EVENT = "weco_phone_sign_up_enter_success_event";
        String FACEBOOK_SIGN_UP_1009_ERROR_EVENT="facebook_sign_up_1009_error_event";
        String WECO_FACEBOOK_SIGN_UP_FAIL_EVENT="weco_facebook_sign_up_fail_event";
        /**
         * Provider sign-up success values carry weco_signup_enter_, with no underscore in signup.
         * The fail values read weco_<provider>_sign_up_fail_event. A third set lower down reads
         * weco_sign_up_<provider>_success_event.
         */
        String WECO_FACEBOOK_SIGN_UP_SUCCESS_EVENT="weco_signup_enter_facebook_sign_up_success_event";
        String WECO_GOOGLE_SIGN_UP_SUCCESS_EVENT="weco_signup_enter_google_sign_up_success_event";
        String WECO_GOOGLE_SIGN_UP_FAIL_EVENT="weco_google_sign_up_fail_event";
        String WECO_PHONE_SIGN_UP_ENTER_SELECT_COUNTRY_CODE_CLICK_EVENT = "weco_phone_sign_up_enter_select_country_code_click_event";
        /**
         * The snapchat-named constants have both the weco_sign_up_ form and, two lines down, the
         * weco_signup_enter_ form. Both strings are in use side by side.
         */
        String WECO_SIGN_UP_SNAPCHAT_SUCCESS_EVENT = "weco_sign_up_snapchat_success_event";
        String WECO_SIGN_UP_SNAPCHAT_FAIL_EVENT = "weco_sign_up_snapchat_fail_event";
        String SNAPCHAT_SIGN_UP_1009_ERROR_EVENT="snapchat_sign_up_1009_error_event";
        String WECO_SNAPCHAT_SIGN_UP_SUCCESS_EVENT="weco_signup_enter_snapchat_sign_up_success_event";
        String WECO_SNAPCHAT_SIGN_UP_FAIL_EVENT="weco_snapchat_sign_up_fail_event";
        String PHONE_SIGN_UP_1009_ERROR_EVENT="phone_sign_up_1009_error_event";
        /**
         * After an email 1006 error, continuing to phone sign-up has its own start and code
         * presses. These values do not begin with weco_.
         */
        String EMAIL_LOGIN_1006_ERROR_SIGN_CONTINUE_PHONE_START_CLICK_EVENT="email_login_1006_error_sign_continue_phone_start_click_event";
        String EMAIL_LOGIN_1006_ERROR_SIGN_CONTINUE_PHONE_CODE_CLICK_EVENT="email_login_1006_error_sign_continue_phone_code_click_event";
        String HUAWEI_SIGN_UP_1009_ERROR_EVENT="huawei_sign_up_1009_error_event";
        String WECO_HUAWEI_SIGN_UP_SUCCESS_EVENT="weco_signup_enter_huawei_sign_up_success_event";
        String WECO_HUAWEI_SIGN_UP_FAIL_EVENT="weco_huawei_sign_up_fail_event";
        String WECO_SIGN_UP_GOOGLE_SUCCESS_EVENT = "weco_sign_up_google_success_event";
        String WECO_SIGN_UP_GOOGLE_FAIL_EVENT = "weco_sign_up_google_fail_event";
        String WECO_SIGN_UP_FACEBOOK_SUCCESS_EVENT = "weco_sign_up_facebook_success_event";
        String WECO_SIGN_UP_FACEBOOK_FAIL_EVENT = "weco_sign_up_facebook_fail_event";
        String WECO_SIGN_UP_HUAWEI_SUCCESS_EVENT = "weco_sign_up_huawei_success_event";
        String WECO_SIGN_UP_HUAWEI_CLICK_EVENT = "weco_sign_up_huawei_click_event";
        String WECO_SIGN_UP_HUAWEI_FAIL_EVENT = "weco_sign_up_huawei_fail_event";
        /**
         * Avatar selection and continue on the sign-up info screen, under
         * weco_sign_up_signup_enter_.
         */
        String WECO_SIGN_UP_SIGNUP_ENTER_SELECT_AVATAR_CLICK_EVENT = "weco_sign_up_signup_enter_select_avatar_click_event";
        String WECO_SIGN_UP_SIGNUP_ENTER_CONTINUE_CLICK_EVENT = "weco_sign_up_signup_enter_continue_click_event";
        /**
         * Phone sign-up send-code, country-code, success and start values exist both with enter_
         * (listed above) and without it (here). The two forms are separate strings.
         */
        String WECO_PHONE_SIGN_UP_SEND_CODE_CLICK_EVENT = "weco_phone_sign_up_send_code_click_event";
        String WECO_PHONE_SIGN_UP_SELECT_COUNTRY_CODE_CLICK_EVENT = "weco_phone_sign_up_select_country_code_click_event";
        /**
         * Forgot password has country code, send code and finish presses under weco_forget_pw_.
         */
        String WECO_FORGET_PW_SELECT_COUNTRY_CODE_CLICK_EVENT = "weco_forget_pw_select_country_code_click_event";
        String WECO_FORGET_PW_SEND_CODE_CLICK_EVENT = "weco_forget_pw_send_code_click_event";
        String WECO_FORGET_PW_FINISH_CLICK_EVENT = "weco_forget_pw_finish_click_event";
        String WECO_PHONE_SIGN_UP_SUCCESS_EVENT = "weco_phone_sign_up_success_event";
        String WECO_PHONE_SIGN_UP_START_CLICK_EVENT = "weco_phone_sign_up_start_click_event";

        /**
         * The saved-account view has other-login, remove, login and signup presses, plus the save
         * choice at logout. None of these five use weco_.
         */
        String SAVE_INFO_VIEW_OTHER_LOGIN_CLICK_EVENT="save_info_view_other_login_click_event";
        String SAVE_INFO_VIEW_REMOVE_CLICK_EVENT="save_info_view_remove_click_event";
        String SAVE_INFO_VIEW_LOGIN_CLICK_EVENT="save_info_view_login_click_event";
        String SAVE_INFO_VIEW_SIGNUP_CLICK_EVENT="save_info_view_signup_click_event";
        String LOGOUT_SAVE_INFO_CLICK_EVENT="logout_save_info_click_event";
    }

    /**
     * Older feed names: world entry, user and detail, comments with delete and agree, like and
     * dislike with click and success, and translate. They use feed_ and world_ prefixes with
     * different word orders from NewWorldFeed, such as feed_comment_click_event here against
     * world_feed_comment_click_event there.
     */
    public interface Feed {
        String EVENT_WORLD_NEW_FEED_CLICK = "world_new_feed_click_even";
        String EVENT_WORLD_NEW_FEED_PUBLISH_CLICK = "world_new_feed_publish_click_even";
        String EVENT_WORLD_NEW_FEED_PUBLISH_SUCCESS_CLICK = "world_new_feed_publish_success_even";
        String EVENT_WORLD_CLICK = "world_click_event";
        String EVENT_WORLD_USER_CLICK = "world_user_click_event";
        String EVENT_WORLD_FEED_DETAIL_CLICK = "world_feed_click_event";
        String EVENT_MORE_COMMENT_CLICK = "feed_more_comment_click_event";
        String EVENT_FEED_COMMENT_CLICK = "feed_comment_click_event";
        String EVENT_FEED_DELETE_COMMENT_CLICK = "feed_delete_comment_click_event";
        /**
         * Deleting a comment has a press, an agree, and a success value further down.
         */
        String EVENT_FEED_DELETE_COMMENT_AGREE_CLICK = "feed_delete_comment_agree_click_event";
        String EVENT_FEED_COMMENT_SEND_CLICK = "feed_comment_send_click_event";
        String EVENT_FEED_COMMENT_SUCCESS = "feed_comment_success_event";
        String EVENT_FEED_DELETE_COMMENT_SUCCESS = "feed_delete_comment_success_event";
        /**
         * Like and dislike each have a click and a success value, four values from two actions.
         */
        String EVENT_FEED_THUMB_SUP_DISLIKE_CLICK = "feed_thumbsup_dislike_click_event";
        String EVENT_FEED_THUMB_SUP_LIKE_CLICK = "feed_thumbsup_like_click_event";
        String EVENT_FEED_THUMB_SUP_DISLIKE_SUCCESS = "feed_thumbsup_dislike_success_event";
        String EVENT_FEED_THUMB_SUP_LIKE_SUCCESS = "feed_thumbsup_like_success_event";
        String EVENT_FEED_TRANSLATE_CLICK = "feed_translate_click_event";
    }

    /**
     * Registration names: provider register click and success; phone and email sign-up steps from
     * the first press through code, verify, password, info and start; and a start press after each
     * provider registration.
     */
    public interface Join {
        String EVENT_JOIN_FACEBOOK_SUCCESS = "join_register_facebook_success_event";
        String EVENT_JOIN_GOOGLE_SUCCESS = "join_register_google_success_event";
        String EVENT_JOIN_SNAPCHAT_SUCCESS = "join_register_snapchat_success_event";
        String EVENT_JOIN_HUAWEI_SUCCESS = "join_register_huawei_success_event";
        /**
         * The phone and email steps mirror each other, differing only in the phone or email word:
         * signup click, send code, verify-code click and success, pw continue, info continue and
         * start.
         */
        String EVENT_JOIN_PHONE_SIGNUP_CLICK = "phone_signup_click_event";
        String EVENT_JOIN_PHONE_SEND_CODE_CLICK = "phone_signup_send_code_click_event";
        /**
         * Holds the verify_code click value even though the constant name mentions name input. Go
         * by the value to know what it counts.
         */
        String EVENT_JOIN_PHONE_INPUT_NAME_CONTINUE_CLICK = "join_register_phone_verify_code_click_event";
        String EVENT_JOIN_REGISTER_PHONE_VERIFY_CODE_SUCCESS = "join_register_phone_verify_code_success_event";
        String EVENT_JOIN_PHONE_INPUT_PW_CONTINUE_CLICK = "phone_signup_pw_continue_click_event";
        String EVENT_JOIN_PHONE_SELECT_AVATAR_CONTINUE_CLICK = "phone_signup_info_continue_click_event";
        String EVENT_JOIN_PHONE_START_AVATALK_CLICK = "phone_signup_start_avatalk_click_event";

        String EVENT_JOIN_EMAIL_SIGNUP_CLICK = "email_signup_click_event";
        String EVENT_JOIN_EMAIL_SEND_CODE_CLICK = "email_signup_send_code_click_event";
        String EVENT_JOIN_EMAIL_INPUT_NAME_CONTINUE_CLICK = "join_register_email_verify_code_click_event";
        String EVENT_JOIN_REGISTER_EMAIL_VERIFY_CODE_SUCCESS = "join_register_email_verify_code_success_event";
        String EVENT_JOIN_EMAIL_INPUT_PW_CONTINUE_CLICK = "email_signup_pw_continue_click_event";
        String EVENT_JOIN_EMAIL_SELECT_AVATAR_CONTINUE_CLICK = "email_signup_info_continue_click_event";
        String EVENT_JOIN_EMAIL_START_AVATALK_CLICK = "email_signup_start_avatalk_click_event";

        /**
         * The provider start presses begin with register_. The provider click and success values
         * begin with join_register_, so a search on join_ misses these four.
         */
        String EVENT_JOIN_FACEBOOK_CLICK_START_AVATALK = "register_facebook_start_avatalk_click_event";
        String EVENT_JOIN_GOOGLE_CLICK_START_AVATALK = "register_google_start_avatalk_click_event";
        String EVENT_JOIN_SNAPCHAT_CLICK_START_AVATALK = "register_snapchat_start_avatalk_click_event";
        String EVENT_JOIN_HUAWEI_CLICK_START_AVATALK = "register_huawei_start_avatalk_click_event";
        String EVENT_JOIN_FACEBOOK_CLICK = "join_register_facebook_click_event";
        String EVENT_JOIN_GOOGLE_CLICK = "join_register_google_click_event";
        String EVENT_JOIN_SNAPCHAT_CLICK = "join_register_snapchat_click_event";
        String EVENT_JOIN_HUAWEI_CLICK = "join_register_huawei_click_event";
    }

    /**
     * Message tab names, plus push_open_event. EVENT_MESSAGE_NOTIFICATION_ACCEPT_CLICK holds
     * message_add_friend_success_event, a success value. MESSAGE_ADD_FRIEND_CLICK_EVENT holds the
     * matching click.
     */
    public interface Message {
        String EVENT_MESSAGE_ADD_FRIENDS_CLICK = "message_friends_click_event";
        String EVENT_MESSAGE_ADDRESS_CLICK = "message_address_click_event";
        String EVENT_MESSAGE_NOTIFICATION_CLICK = "message_notification_click_event";
        String EVENT_MESSAGE_NOTIFICATION_ACCEPT_CLICK = "message_add_friend_success_event";
        String EVENT_MESSAGE_NOTIFICATION_DECLINE_CLICK = "message_notification_decline_click_event";
        String MESSAGE_USER_INFO_CLICK_EVENT = "message_user_info_click_event";
        String MESSAGE_ADD_FRIEND_CLICK_EVENT = "message_add_friend_click_event";
        String PUSH_OPEN_EVENT = "push_open_event";
    }

    /**
     * Profile tab names: edit, coin, mall, gift wall, bag, level, wallet, service, moments, gifts,
     * profile tags, the wallet diamond tab with bills and exchange results, publishing, avatar and
     * recharge. The last four are presses on someone else's homepage under world_other_homepage_.
     */
    public interface Me {
        String EVENT_ME_EDIT_CLICK_CLICK = "me_edit_click_event";
        String EVENT_ME_GOLD_COIN_CLICK = "me_gold_coin_click_event";
        String EVENT_ME_MALL_CLICK_CLICK = "me_mall_click_event";
        String EVENT_ME_GIFT_WALL_CLICK_CLICK = "me_giftwall_click_event";
        String EVENT_ME_BAG_CLICK_CLICK = "me_bag_click_event";
        /**
         * Same text as GrowSystem.ME_LEVEL_CLICK_EVENT, so the two cannot be told apart in
         * records.
         */
        String EVENT_ME_LEVEL_CLICK_CLICK = "me_level_click_event";
        String EVENT_ME_WALLET_CLICK_CLICK = "me_wallet_click_event";
        String EVENT_ME_SERVICE_CLICK_CLICK = "me_service_click_event";
        String EVENT_ME_MOMENTS_CLICK_CLICK = "me_tab_moments_click_event";
        String EVENT_ME_GIFT_CLICK = "me_gift_click_event";
        /**
         * EVENT_ME_INTERESTING_CLICK holds me_profile_tags_click_event. Its finish partner
         * EVENT_ME_INTERESTING_FINISH_CLICK holds me_interesting_finish_, while
         * ME_PROFILE_TAGS_FINISH_CLICK_EVENT holds me_profile_tags_finish_.
         */
        String EVENT_ME_INTERESTING_CLICK = "me_profile_tags_click_event";
        String EVENT_ME_INTERESTING_FINISH_CLICK = "me_interesting_finish_click_event";
        String EVENT_WALLET_DIAMOND_TAB_CLICK_CLICK = "me_wallet_diamond_tab_click_event";
        String EVENT_WALLET_DIAMOND_EXCHANGE_CLICK_CLICK = "me_wallet_diamond_exchange_click_event";
        String EVENT_WALLET_GOLD_BILL_CLICK_CLICK = "me_wallet_gold_bill_click_event";
        String EVENT_WALLET_DIAMOND_BILL_CLICK_CLICK = "me_wallet_diamond_bill_click_event";
        /**
         * The diamond exchange has a confirm value followed by a success or fail result. The three
         * share me_wallet_diamond_exchange_.
         */
        String EVENT_WALLET_DIAMOND_EXCHANGE_CONFIRM_CLICK = "me_wallet_diamond_exchange_confirm_event";
        String EVENT_WALLET_DIAMOND_EXCHANGE_SUCCESS_CLICK = "me_wallet_diamond_exchange_success_event";
        String EVENT_WALLET_DIAMOND_EXCHANGE_FAIL_CLICK = "me_wallet_diamond_exchange_fail_event";
        String EVENT_ME_PUBLISH_SUCCESS_CLICK = "me_new_feed_publish_success_event";
        String EVENT_ME_FEED_PUBLISH_CLICK = "me_new_feed_publish_click_event";
        String EVENT_ME_AVATAR_CLICK = "me_avatar_click_event";
        String EVENT_ME_NEW_FEED_CLICK = "me_new_feed_click_event";
        String ME_WALLET_COIN_THIRD_RECHARGE_CLICK_EVENT = "me_wallet_coin_third_recharge_click_event";
        String ME_MOMENT_CLICK_EVENT = "me_moment_click_event";
        String ME_EDIT_SAVE_CLICK_EVENT = "me_edit_save_click_event";
        String ME_PROFILE_CLICK_EVENT = "me_profile_click_event";
        String ME_PROFILE_TAGS_FINISH_CLICK_EVENT = "me_profile_tags_finish_click_event";
        /**
         * Another user's homepage has send-gift click and success, chat and follow values.
         */
        String WORLD_OTHER_HOMEPAGE_SEND_GIFT_SUCCESS_EVENT = "world_other_homepage_send_gift_success_event";
        String WORLD_OTHER_HOMEPAGE_SEND_GIFT_CLICK_EVENT = "world_other_homepage_send_gift_click_event";
        String WORLD_OTHER_HOMEPAGE_CHAT_CLICK_EVENT = "world_other_homepage_chat_click_event";
        String WORLD_OTHER_HOMEPAGE_FOLLOW_CLICK_EVENT = "world_other_homepage_follow_click_event";
    }

    /**
     * Has one value. The remove press for the same list sits in BlackList, and both share the
     * setting_blacklist_ prefix.
     */
    public interface Settings {
        String EVENT_SETTING_BLACKLIST_CLICK_EVENT = "setting_blacklist_click_event";
    }

    /**
     * The remove press pairs with the Settings entry through the shared setting_blacklist_ prefix.
     */
    public interface BlackList {
        String EVENT_SETTING_BLACKLIST_REMOVE_CLICK_EVENT = "setting_blacklist_remove_click_event";
    }

    /**
     * Coin purchase names: the pay press with ok and cancel, per-channel pay success, failed and
     * cancel, verify success and failed, and replenishment values per channel. Every value here
     * starts with currency_.
     */
    public interface Currency {
        /**
         * The value prefix is currency_gold_coin_, while the constant names say ALL. Matching
         * should use the value text.
         */
        String EVENT_ALL_GOLD_COIN_PAY_CLICK = "currency_gold_coin_pay_click_event";
        String EVENT_ALL_GOLD_COIN_PAY_OK_CLICK = "currency_gold_coin_pay_ok_click_event";
        String EVENT_ALL_GOLD_COIN_PAY_CANCEL_CLICK = "currency_gold_coin_pay_cancel_click_event";

        /**
         * Each payment channel has success, failed and cancel under
         * currency_gold_coin_<channel>_pay_.
         */
        String EVENT_ALL_GOLD_COIN_GOOGLE_PAY_SUCCESS_CLICK = "currency_gold_coin_google_pay_success_event";
        String EVENT_ALL_GOLD_COIN_GOOGLE_PAY_FAILED_CLICK = "currency_gold_coin_google_pay_failed_event";
        String EVENT_ALL_GOLD_COIN_GOOGLE_PAY_CANCEL_CLICK = "currency_gold_coin_google_pay_cancel_event";

        String EVENT_ALL_GOLD_COIN_HUAWEI_PAY_SUCCESS_CLICK = "currency_gold_coin_huawei_pay_success_event";
        String EVENT_ALL_GOLD_COIN_HUAWEI_PAY_FAILED_CLICK = "currency_gold_coin_huawei_pay_failed_event";
        String EVENT_ALL_GOLD_COIN_HUAWEI_PAY_CANCEL_CLICK = "currency_gold_coin_huawei_pay_cancel_event";

        /**
         * Verify results are not split by channel. Both channels report to these two values.
         */
        String EVENT_ALL_GOLD_COIN_VERIFY_SUCCESS_CLICK = "currency_gold_coin_verify_success_event";
        String EVENT_ALL_GOLD_COIN_VERIFY_FAILED_CLICK = "currency_gold_coin_verify_failed_event";

        /**
         * The first replenishment set has four values: order, reissue success, verify fail and
         * verify finish. The second set has three. Its success value reads verify_success, not
         * reissue_success, so the two sets are not parallel.
         */
        String EVENT_GOOGLE_REPLENISHMENT_ORDER_CLICK = "currency_google_replenishment_order_event";
        String EVENT_GOOGLE_REPLENISHMENT_VERIFY_SUCCESS_CLICK = "currency_google_replenishment_reissue_success_event";
        String EVENT_GOOGLE_REPLENISHMENT_VERIFY_FAILED_CLICK = "currency_google_replenishment_verify_fail_event";
        String EVENT_GOOGLE_REPLENISHMENT_VERIFY_FINISH_CLICK = "currency_google_replenishment_verify_finish_event";

        String EVENT_HUAWEI_REPLENISHMENT_ORDER_CLICK = "currency_huawei_replenishment_order_event";
        String EVENT_HUAWEI_REPLENISHMENT_VERIFY_SUCCESS_CLICK = "currency_huawei_replenishment_verify_success_event";
        String EVENT_HUAWEI_REPLENISHMENT_VERIFY_FAILED_CLICK = "currency_huawei_replenishment_verify_fail_event";
    }

    /**
     * Matching and call names: match click, success and failure; settings for info, language,
     * introduction, location and country; messages; friend requests; report and block; gifts;
     * voice changer; answer, reject, end and mute; rating and feedback; keep, continue and call
     * back; share targets; twenty numbered analysis problems; and the mic open and analysis
     * presses.
     */
    public interface MeetU {
        /**
         * Match results use match_ without meetu_: click, success, failure, add friend and receive
         * call.
         */
        String EVENT_MATCH_CLICK_EVENT = "match_click_event";
        String EVENT_MATCH_SUCCESS_EVENT = "match_success_event";
        /**
         * Settings exist twice: meetu_infomation_setting_, meetu_language_ and meetu_introduction_
         * here, and meetu_setting_<item>_ lower down. Both sets are distinct live strings.
         */
        String EVENT_MEETU_INFOMATION_SETTING_CLICK_EVENT = "meetu_infomation_setting_click_event";
        String EVENT_MEETU_MESSAGE_CLICK_EVENT = "meetu_message_click_event";
        String EVENT_MATCH_ADD_FRIEND_EVENT = "match_add_friend_event";
        String EVENT_MEETU_REPORT_CLICK_EVENT = "meetu_report_click_event";
        String EVENT_MEETU_PULL_BLACK_CLICK_EVENT = "meetu_pull_black_click_event";
        String EVENT_MEETU_GIFT_ICON_CLICK_EVENT = "meetu_gift_icon_click_event";
        String EVENT_MEETU_GIFT_SEND_CLICK_EVENT = "meetu_gift_send_click_event";
        /**
         * The voice changer has open, select and cancel values. The cancel value appears further
         * down in the group.
         */
        String EVENT_MEETU_VOICE_CHANGER_CLICK_EVENT = "meetu_voice_changer_click_event";
        String EVENT_MEETU_VOICE_CHANGER_SELECT_CLICK_EVENT = "meetu_voice_changer_select_click_event";
        String EVENT_MEETU_ADD_FRIEND_AGREE_CLICK_EVENT = "meetu_add_friend_agree_click_event";
        String EVENT_MEETU_ADD_FRIEND_REFUSE_CLICK_EVENT = "meetu_add_friend_refuse_click_event";
        String EVENT_MEETU_ANSWER_CLICK_EVENT = "meetu_answer_click_event";
        String EVENT_MEETU_REJECT_CLICK_EVENT = "meetu_reject_click_event";
        String EVENT_MEETU_CALL_END_CLICK_EVENT = "meetu_call_end_click_event";
        String EVENT_MEETU_MUTE_CLICK_EVENT = "meetu_mute_click_event";
        String EVENT_MEETU_OPEN_SWITCH_CLICK_EVENT = "meetu_open_switch_click_event";
        String EVENT_MEETU_SHARE_CLICK_EVENT = "meetu_share_click_event";
        String EVENT_MEETU_LOCATION_CLICK_EVENT = "meetu_location_click_event";
        String EVENT_MEETU_LOCATION_SAVE_CLICK_EVENT = "meetu_location_save_click_event";
        /**
         * Rating runs from the rating press through quick feedback, typed feedback and submit, all
         * under meetu_star_rating_.
         */
        String EVENT_MEETU_STAR_RATING_CLICK_EVENT = "meetu_star_rating_click_event";
        String EVENT_MEETU_STAR_RATING_QUICK_FEEDBACK_CLICK_EVENT = "meetu_star_rating_quick_feedback_click_event";
        String EVENT_MEETU_STAR_RATING_SUBMIT_CLICK_EVENT = "meetu_star_rating_submit_click_event";
        String EVENT_MEETU_STAR_RATING_INPUT_FEEDBACK_CLICK_EVENT = "meetu_star_rating_input_feedback_click_event";
        /**
         * keep and call_keep are separate values that differ only by call_, along with continue
         * and call back.
         */
        String EVENT_MEETU_KEEP_CLICK_EVENT = "meetu_keep_click_event";
        String EVENT_MEETU_CALL_KEEP_CLICK_EVENT = "meetu_call_keep_click_event";
        String EVENT_MEETU_CONTINUE_CLICK_EVENT = "meetu_continue_click_event";
        String EVENT_MEETU_CALL_BACK_CLICK_EVENT = "meetu_call_back_click_event";
        String MATCH_FAILURE_EVENT = "match_failure_event";
        String EVENT_MEETU_LANGUAGE_CLICK_EVENT = "meetu_language_click_event";
        String EVENT_MEETU_LANGUAGE_SAVE_CLICK_EVENT = "meetu_language_save_click_event";
        String EVENT_MEETU_INTRODUCTION_SAVE_CLICK_EVENT = "meetu_introduction_save_click_event";
        String EVENT_MEETU_INTRODUCTION_CLICK_EVENT = "meetu_introduction_click_event";
        String EVENT_MEETU_SHARE_FACEBOOK_CLICK_EVENT = "meetu_share_facebook_click_event";
        String EVENT_MEETU_SHARE_SAVE_PHOTO_CLICK_EVENT = "meetu_share_save_photo_click_event";
        String MATCH_RECEIVE_MEETU_CALL_EVENT = "match_receive_meetu_call_event";
        /**
         * Named MATCH_, but the value starts with meetu_call_, like the end and keep values.
         */
        String MATCH_CALL_INTERRUPTED_EVENT = "meetu_call_interrupted_event";
        String EVENT_MEETU_SHARE_TWITTER_CLICK_EVENT = "meetu_share_twitter_click_event";
        String EVENT_MEETU_SHARE_WORLD_CLICK_EVENT = "meetu_share_world_click_event";
        String EVENT_MEETU_SHARE_SNAPCHAT_CLICK_EVENT = "meetu_share_snapchat_click_event";
        String EVENT_MEETU_SHARE_OTHER_CLICK_EVENT = "meetu_share_other_click_event";
        String EVENT_MEETU_VOICE_CHANGER_CANCEL_CLICK_EVENT = "meetu_voice_changer_cancel_click_event";
        /**
         * The country setting has an open and a select value. They sit among the meetu_setting_
         * entries.
         */
        String EVENT_MEETU_SETTING_COUNTRY_CLICK_EVENT = "meetu_setting_country_click_event";
        String EVENT_MEETU_SETTING_COUNTRY_SELECT_CLICK_EVENT = "meetu_setting_country_select_click_event";
        String EVENT_MEETU_SETTING_CLICK_EVENT = "meetu_setting_click_event";
        String EVENT_MEETU_SETTING_LANGUAGE_CLICK_EVENT = "meetu_setting_language_click_event";
        String EVENT_MEETU_SETTING_INFORMATION_SAVE_CLICK_EVENT = "meetu_setting_information_save_click_event";
        String EVENT_MEETU_SETTING_LANGUAGE_SAVE_CLICK_EVENT = "meetu_setting_language_save_click_event";
        String EVENT_MEETU_SETTING_INFORMATION_CLICK_EVENT = "meetu_setting_information_click_event";

        /**
         * Twenty constants, one through twenty, with the number spelled out in words. There is no
         * format slot, so picking one by a numeric index needs an explicit mapping, and any index
         * outside 1 to 20 has no name.
         */
        String MEETU_ANALYSIS_ONE_PROBLEM_EVENT = "meetu_analysis_one_problem_event";
        String MEETU_ANALYSIS_TWO_PROBLEM_EVENT = "meetu_analysis_two_problem_event";
        String MEETU_ANALYSIS_THREE_PROBLEM_EVENT = "meetu_analysis_three_problem_event";
        String MEETU_ANALYSIS_FOUR_PROBLEM_EVENT = "meetu_analysis_four_problem_event";
        String MEETU_ANALYSIS_FIVE_PROBLEM_EVENT = "meetu_analysis_five_problem_event";
        String MEETU_ANALYSIS_SIX_PROBLEM_EVENT = "meetu_analysis_six_problem_event";
        String MEETU_ANALYSIS_SEVEN_PROBLEM_EVENT = "meetu_analysis_seven_problem_event";
        String MEETU_ANALYSIS_EIGHT_PROBLEM_EVENT = "meetu_analysis_eight_problem_event";
        String MEETU_ANALYSIS_NINE_PROBLEM_EVENT = "meetu_analysis_nine_problem_event";
        String MEETU_ANALYSIS_TEN_PROBLEM_EVENT = "meetu_analysis_ten_problem_event";
        String MEETU_ANALYSIS_ELEVEN_PROBLEM_EVENT = "meetu_analysis_eleven_problem_event";
        String MEETU_ANALYSIS_TWELVE_PROBLEM_EVENT = "meetu_analysis_twelve_problem_event";
        String MEETU_ANALYSIS_THIRTEEN_PROBLEM_EVENT = "meetu_analysis_thirteen_problem_event";
        String MEETU_ANALYSIS_FOURTEEN_PROBLEM_EVENT = "meetu_analysis_fourteen_problem_event";
        String MEETU_ANALYSIS_FIFTEEN_PROBLEM_EVENT = "meetu_analysis_fifteen_problem_event";
        String MEETU_ANALYSIS_SIXTEEN_PROBLEM_EVENT = "meetu_analysis_sixteen_problem_event";
        String MEETU_ANALYSIS_SEVENTEEN_PROBLEM_EVENT = "meetu_analysis_seventeen_problem_event";
        String MEETU_ANALYSIS_EIGHTEEN_PROBLEM_EVENT = "meetu_analysis_eighteen_problem_event";
        String MEETU_ANALYSIS_NINETEEN_PROBLEM_EVENT = "meetu_analysis_nineteen_problem_event";
        String MEETU_ANALYSIS_TWENTY_PROBLEM_EVENT = "meetu_analysis_twenty_problem_event";

        //MEETU自己开启mic
        String MEETU_OPEN_CLICK_EVENT = "meetu_open_click_event";
        //meetu分析按钮点击
        String MEETU_ANALYSIS_CLICK_EVENT = "meetu_analysis_click_event";

    }

    /**
     * Broadcast show and click names. EVENT_BROADCAST_H5_EVENT holds only "h5", without the _event
     * shape of its siblings.
     */
    public interface Broadcast {
        String EVENT_BROADCAST_SHOW_EVENT = "broadcast_show_event";
        String EVENT_BROADCAST_H5_EVENT = "h5";
        String EVENT_BROADCAST_CLICK_EVENT = "broadcast_click_event";
    }

    /**
     * Activity notice names: calendar reminder setup and permission result, detail apply, applied
     * and cancel, exposure, room menu, creating and releasing, list entries, the room-setting
     * entry, back press, and a whitelist entry.
     */
    public interface ActivityNotice {
        /**
         * The calendar reminder has set, ok and cancel presses, then denied or authorized as the
         * permission result. The last two have no click in them.
         */
        String ACTIVITY_SET_CALENDAR_CLICK_EVENT = "activity_set_calendar_click_event";
        String ACTIVITY_SET_CALENDAR_OK_CLICK_EVENT = "activity_set_calendar_ok_click_event";
        String ACTIVITY_SET_CALENDAR_CANEL_CLICK_EVENT = "activity_set_calendar_cancel_click_event";
        String ACTIVITY_CALENDAR_DENIED_EVENT = "activity_calendar_denied_event";
        String ACTIVITY_CALENDAR_ANTHORIZED_EVENT = "activity_calendar_authorized_event";
        /**
         * The detail values read activity_deatil_ in their text. Names are matched by exact text,
         * so they must be used as spelled.
         */
        String ACTIVITY_DETAIL_APPLIED_CLICK_EVENT = "activity_deatil_applied_click_event";
        String ACTIVITY_DETAIL_APPLE_CLICK_EVENT = "activity_deatil_apply_click_event";
        String ACTIVITY_DETAIL_CANEL_CLICK_EVENT = "activity_deatil_cancel_click_event";
        String ACTIVITY_DETAIL_CLICK_EVENT = "activity_deatil_click_event";
        /**
         * An exposure value rather than a press, counting how often the notice is shown.
         */
        String ACTIVITY_NOTICE_EXPOSURE_EVENT = "activity_notice_exposure_event";

        /**
         * A chatroom_ value kept in this group.
         */
        String CHATROOM_MENU_CLICK_EVENT = "chatroom_menu_click_event";

        /**
         * Creating and releasing have presses plus a success and a time-conflict fail result for
         * the release.
         */
        String ACTIVITY_NEW_CLICK_EVENT = "activity_new_click_event";
        String ACTIVITY_RELEASE_CLICK_EVENT = "activity_release_click_event";
        String ACTIVITY_RELEASE_SUCCESS_EVENT = "activity_release_success_event";
        String ACTIVITY_RELEASE_FAIL_TIME_CONFLICT_EVENT = "activity_release_fail_time_conflict_event";

        /**
         * The room list has an activity press and a more press. The activity list has its own
         * activity press.
         */
        String CHATROOM_LIST_ACTIVITY_CLICK_EVENT = "chatroom_list_activity_click_event";
        String CHATROOM_LIST_ACTIVITY_MORE_CLICK_EVENT = "chatroom_list_activity_more_click_event";
        String ACTIVITY_LIST_ACTIVITY_CLICK_EVENT = "activity_list_activity_click_event";

        /**
         * The room settings entry into activities, under chatroom_setting_.
         */
        String CHATROOM_SETTING_ACTIVITY_CLICK_EVENT = "chatroom_setting_activity_click_event";

        //点击活动页的返回按钮
        String ACTIVITY_GO_BACK_CLICK_EVENT = "activity_go_back_click_event";

        /**
         * A whitelist entry into one's own room. It has no click in the value.
         */
        String WHITELIST_ANCHOR_ENTRY_MY_ROOM_EVENT = "whitelist_anchor_entry_my_room_event";
    }

}
