/*
 * Holds the shared vocabulary of the app: intent extra keys, stored-value keys, event names,
 * socket actions, message codes and the option strings that screens and servers exchange. It does
 * this as constants on one class and its nested interfaces. Fields set from a literal or another
 * constant are compile-time constants, so javac copies their values into each class that reads
 * them; a changed value only reaches code recompiled against it. HallRole and LevelUpgrade differ:
 * their fields are computed from enums when the interface is first used. Every match on these
 * values is by exact value, so two names holding the same string or number cannot be told apart by
 * a reader.
 */
package com.fenrivel.android.avatalk.utils;

import com.fenrivel.android.avatalk.base.model.WealthActiveCharm;
import com.fenrivel.android.avatalk.base.widget.nameplate.UserRoleType;

/**
 * The class has no instance fields or methods. Its members are reached only as Constants.NAME or
 * through a nested interface, for example Constants.MESSAGE_CODE.REFRESH.
 */
@SuppressWarnings("ALL")
public class Constants {
    /**
     * KEY_CODE holds the same text as Channel.CHANNEL_CODE. KEY_TYPE shares its simple name with
     * INTENT_KEY.KEY_TYPE but holds "Type" rather than "KEY_TYPE", so the qualifier written at
     * each use decides which key is read.
     */
    public static final String KEY_COUNTRY_CODE = "CountryCode";
    public static final String KEY_TYPE = "Type";
    public static final String KEY_CODE = "Code";
    public static final String KEY_MAIN_HOME = "MainHome";
    public static final String KEY_JOIN_MODEL = "JoinModel";
    public static final String KEY_CHANNEL = "Channel";
    public static final String KEY_CHAT_ROOM = "ChatRoom";
    public static final String KEY_ACCOUNT = "Account";
    public static final String KEY_DATA = "Data";
    /**
     * Keys are compared case-sensitively, so this lowercase "period" and a capitalized "Period"
     * would address different entries.
     */
    public static final String KEY_PERIOD = "period";
    public static final String KEY_PUBLISH_TAGS = "PublishTags";
    public static final String KEY_PUBLISH_TAGS_VERSION = "PublishTagsVersion";
    public static final String KEY_USER_INFO = "userInfo";
    public static final String KEY_HALL_INFO = "HallInfo";
    public static final String KEY_MEETU = "Meetu";
    public static final String KEY_RESET_PASSWORD = "isResetPassword";
    public static final String KEY_SHOW_PAGE = "showPage";
    /**
     * This holds "HallId", while RankIntentKey.KEY_HALL_ID_KEY holds "hall_id". A value written
     * under one of them is not found by reading the other.
     */
    public static final String HALL_ID = "HallId";
    public static final String KEY_UID = "uid";
    public static final String KEY_SHOW_OVERLAY_PERMISSION = "OverlayPermission";
    public static final String KEY_DRAG_SORT = "DragSort";
    public static final String IS_CREATE = "is_create";
    public static final String IS_FROM_REGIST = "is_from_regist";
    public static final String IS_KEEP = "isKeep";
    public static final String TOPIC_ID_KEY = "topic_id_key";
    public static final String TOPIC_DETAIL_INFO = "topic_detail_key";
    public static final String FROM_TOPIC_ACTIVITY_KEY = "from_topic_activity_key";
    public static final String FROM_TOPIC_SHOW_TYPE_KEY = "from_topic_showtype_key";
    public static final String IS_SWITCH_WEB3 = "is_switch_web3";
    /**
     * This holds the same string as IS_SWITCH_WEB3, so anything stored or passed under either name
     * is read back under the other.
     */
    public static final String IS_SWITCH_WEB3_FROM_TAB_DAO = "is_switch_web3";
    public static final String IS_SETTING_BACK_WEB2_JOIN_HALL = "is_setting_back_web2_join_hall";
    public static final String WEB3_KEY_BANNER_MODEL = "web3_key_banner_model";
    public static final String VIP_GUIDE_INDEX = "VIP_GUIDE_INDEX";
    public static final String VIP_GUIDE_FEEDS = "VIP_GUIDE_FEEDS";
    public static final String VIP_GUIDE_PROFILE = "VIP_GUIDE_PROFILE";
    public static final String NEW_MEETU_GUIDE_WORLD_KEY = "NEW_MEETU_GUIDE_WORLD_KEY";
    public static final String NEW_REGISTER_MEETU_GUIDE_WORLD_KEY = "NEW_REGISTER_MEETU_GUIDE_WORLD_KEY";
    public static final String NEW_MEETU_GUIDE_HOMEPAGE_KEY = "NEW_MEETU_GUIDE_HOMEPAGE_KEY";
    public static final String GLIDE_CLEAR_CACHE_KEY = "GLIDE_CLEAR_CACHE_KEY";
    /**
     * Being a compile-time constant, it is inlined into each reader. javac also treats an if on it
     * as a constant condition and leaves the excluded branch out of the compiled class, so
     * flipping it takes effect only after recompiling those readers.
     */
    public static final boolean isShowNewHomePage = true;

    /**
     * If this is read as a count of items, 9 allows zero-based positions 0 through 8.
     */
    public static final int ALBUM_MAX_NUMBER = 9;
    /**
     * The album path and the camera path use separate keys, so a result stored under one never
     * replaces the other.
     */
    public static final String ALBUM_SINGLE_SELECTED_CUT_PATH = "album_single_selected_cutpath";
    public static final String ALBUM_SINGLE_SELECTED_CAMERA_CUT_PATH = "album_single_selected_camera_cutpath";

    /**
     * The numbering starts at 1, so an int field left at its default of 0 matches neither type.
     */
    public static final int PERMISSION_TYPE_ALBUM = 1;
    public static final int PERMISSION_TYPE_CAMERA = 2;

    public static final int TAG_MAX_SELECT_COUNT = 3;

    /**
     * This is the string "1", while CODE_IS_FORCE_UPDATE is the int 1. "1".equals(1) is false
     * because the int is boxed to an Integer, so each must be compared with a value of its own
     * type.
     */
    public static final String CODE_FORCE_UPDATE = "1";
    /**
     * The three request codes are 1, 11 and 12. A permission result carries its request code back,
     * so each new request needs a code that differs from all three.
     */
    public static final int RC_PERMISSIONS = 0x01;  // 相机权限请求
    public static final int RC_PERMISSIONS_AUDIO = 11;
    public static final int RC_PERMISSIONS_STORAGE = 12;

    /**
     * These tags are matched by exact text and are separate from the event and scene strings
     * below.
     */
    public static final String CODE_SHOW_PERMISSION_TAG = "permission";
    public static final String CODE_SHOW_OPEN_NOTIFACTION_TAG = "open_notification_setting";
    public static final String CODE_SHOW_OPEN_NOTIFACTION_CONVERSATION_TAG = "open_notification_conversation_setting";

    public static final String EVENT_SUBJECT = "subject";   // 活动专题id 来源来源标识

    // retest
    public static final String EVENT_RESET = "retest";

    /**
     * A name and its string can differ, as with EVENT_USER_INFO holding "myUserInfo". Matching
     * always uses the string.
     */
    public static final String EVENT_LOG_IN = "EVENT_LOG_IN"; // 登录
    public static final String EVENT_LOG_OUT = "EVENT_LOG_OUT";  // 退出
    public static final String EVENT_USER_INFO = "myUserInfo"; // 我的用户信息
    /**
     * The comment is the same as on EVENT_USER_INFO, but the string differs, so the two are
     * distinct keys and data under one is not visible through the other.
     */
    public static final String USER_CAVHE_INFO = "user_cache_info"; // 我的用户信息

    public static final String EVENT_CHANGE_USER = "EVENT_CHANGE_USER";  // 切换用户

    /**
     * These differ from the FeedEvent strings ("EVENT_FEED_UPDATE" against "UpdateFeed"), so a
     * value compared with one set never matches the other.
     */
    public static final String EVENT_FEED_PUBLISH = "EVENT_FEED_PUBLISH";
    public static final String EVENT_FEED_UPDATE = "EVENT_FEED_UPDATE";
    public static final String EVENT_FEED_DELETE = "EVENT_FEED_DELETE";
    public static final String EVENT_FEED_PRIVATE = "EVENT_FEED_PRIVATE";
    /**
     * Unlike most event names here, this one is lowercase with no separator. Only the exact text
     * "groupsetting" matches.
     */
    public static final String EVENT_GROUP_SETTING = "groupsetting";
    public static final String EVENT_HIDE_TALK = "EVENT_HIDE_TALK";
    public static final String EVENT_SHOW_TALK = "EVENT_SHOW_TALK";
    public static final String EVENT_INTEREST_TAG = "EVENT_INTEREST_TAG";

    // 退出党派
    public static final String EVENT_DESTROY_PARTY = "DestroyParty";
    /**
     * Unlike the uppercase event names around it, this is lowercase with an underscore.
     */
    public static final String EVENT_PURCHASE_SUCCESS = "purchase_success";
    /**
     * This is kept as a digit string rather than an int, so callers compare or join it as text
     * with no parsing step.
     */
    public static final String DEFAULT_COUNTRY_CODE = "966";
    //男生上次购买vip的未读消息次数
    public static final String GENDER_SUB_TAB_MINE_UNREAD_KEY = "GENDER_SUB_TAB_MINE_UNREAD_KEY";
    /**
     * The stored string reads "USERAD" where the name reads "UNREAD", and VIP_SUB_MINE_UNREAD_KEY
     * below has the same difference. Readers match the string, so the text must stay unchanged
     * even if a name is changed.
     */
    public static final String GENDER_SUB_MINE_UNREAD_KEY = "GENDER_SUB_MINE_USERAD_KEY";
    public static final String GENDER_SUB_USERINOF_UNREAD_KEY = "GENDER_SUB_USERINOF_UNREAD_KEY";
    public static final String GENDER_SUB_USERINOF_EDIT_UNREAD_KEY = "GENDER_SUB_USERINOF_EDIT_UNREAD_KEY";
    //女生上次点击vip完成后的未读消息次数
    public static final String VIP_SUB_MINE_UNREAD_KEY = "VIP_SUB_MINE_USERAD_KEY";
    public static final String VIP_SUB_TAB_MINE_UNREAD_KEY = "VIP_SUB_TAB_MINE_UNREAD_KEY";
    public static final String VIP_SUB_USERINOF_UNREAD_KEY = "VIP_SUB_USERINOF_UNREAD_KEY";
    public static final String VIP_SUB_USERINOF_EDIT_UNREAD_KEY = "VIP_SUB_USERINOF_EDIT_UNREAD_KEY";
    /**
     * CONTACT_FEEDBACK repeats its name as its value, but the two entries after it drop the
     * "CONTACT_" prefix from their strings.
     */
    public static final String DONT_SHOW_NEW_GAME_HALL_EXIT_TIPS = "DONT_SHOW_NEW_GAME_HALL_EXIT_TIPS";
    public static final String CONTACT_FEEDBACK = "CONTACT_FEEDBACK";
    public static final String CONTACT_TRANSACTION = "TRANSACTION";
    /**
     * "GIFT" also appears as the value of MessageType.GIFT, FromSource.GIFT and CardIconMenu.GIFT,
     * so comparisons alone cannot tell these apart.
     */
    public static final String CONTACT_GIFT = "GIFT";
    public static final int HELP_FEEDBACK = 1;
    /**
     * 切换了app 的图标，要重新开启界面
     */
    public static final String CHANGE_ICON_RAMADAN = "CHANGE_ICON_RAMADAN";

    /**
     * The path has no scheme or host, so any use has to join it to a base address before loading
     * it.
     */
    public static final String ANCHOR_SALARY_DETAILS_URL = "weco/activity/anchorCenter/index.html";

    /**
     * The field FROM and the nested interface From differ only in case. Java keeps them apart, so
     * Constants.FROM is the string "From" and Constants.From.MINE is a member of the interface.
     */
    public static final String FROM = "From";
    public static final String PARTY_ID = "PartyId";
    public static final String PARTY_NAME = "PartyName";
    public static final String SHOW_ENTRY_EFFECT = "showEntryEffect";

    /**
     * These are plain ints starting at 0, so an unset int field already reads as
     * SETTING_STATUS_HOST.
     */
    public static final int SETTING_STATUS_HOST = 0;
    public static final int SETTING_STATUS_ADMIN = 1;
    public static final int SETTING_STATUS_HOST_IN_GAME = 2;

    /**
     * STATUS_ON and STATUS_OFF hold the same text as ChatRoomMuteAction, and STATUS_OFF_MIC holds
     * the same text as Command.OFF_MIC and ChatRoomMicAction.OFF_MIC.
     */
    public static final String STATUS_ON = "on";
    public static final String STATUS_OFF = "off";
    public static final String STATUS_OFF_MIC = "offMic";
    public static final String STATUS_HOST_OFF = "host_off";

    /**
     * TYPE_CHAT_ROOM's "chatroom" is also the value of HomeCardType.HomeCardTypeChatroom,
     * Card.CHATROOM and NotificationChannelID.NOTIF_CHANNEL_CHATROOM. TYPE_HALL_ID holds just
     * "hall".
     */
    public static final String TYPE_ACTIVITY = "activity";
    public static final String TYPE_CHAT_ROOM = "chatroom";
    public static final String TYPE_CONTACTS = "contacts";
    public static final String TYPE_FEED = "feed";
    public static final String TYPE_HALL_ID = "hall";
    public static final String TYPE_LINK = "link";
    public static final String TYPE_QR_CODE = "qrcode";

    /**
     * MY_BAG_CATE ends in an underscore, unlike the other scene strings. Any key built by
     * appending to it keeps that separator.
     */
    public interface SceneStatus {
        String MY_BAG_CATE="myBag_cate_";
        // 世界
        String HOME_WORLD_NOTIFICATIONS = "home_world_notifications";
        // 通讯录新好友权限的
        String ADDRESSBOOK_NEW_FRIEND = "addressbook_new_friend2";
        //DAO 活动
        String HOME_HALL_ACTIVITY = "home_hall_activity";
    }

    /**
     * Only these two mode strings are defined. A reader comparing a stored mode with them must
     * decide on its own what to do with any other text.
     */
    public interface HomePageModel {
        String WEB2 = "web2_model";
        String WEB3 = "web3_model";
    }

    /**
     * PAY_GOLDCOIN holds the same text as ProductType.TYPE_GOLD_COIN.
     */
    public interface PayType {
        String PAY_GOLDCOIN = "goldcoin";
        String PAY_VIP = "vip";
    }

    public interface HallActivityNotice {
        String SP_ACTIVITY_NOTICE_HAS_RED = "SP_ACTIVITY_NOTICE_HAS_RED";
    }

    /**
     * showType is named in camelCase and holds "show_type", while the other four repeat their
     * names as values. GIFT_BAG equals GiftType.GIFT_BAG.
     */
    public interface EntryHall {
        String showType = "show_type";
        String ACTIVITY_LIST = "ACTIVITY_LIST";
        String GAME_LIST = "GAME_LIST";
        String GMAE_AUTO_JOIN = "GMAE_AUTO_JOIN";
        String GIFT_BAG = "GIFT_BAG";
    }

    public interface RamadanAct {
        String RAMADAN = "RAMADAN";
        String RAMADAN_BOX = "RAMADAN_BOX";
        String RAMADAN_PRAY = "RAMADAN_PRAY";
    }

    /**
     * The three source strings are all uppercase and match only the same uppercase text.
     */
    public interface GameListSource {
        /**
         * 白顺
         */
        String BAISHUN = "BAISHUN";
        String WECOGAME = "WECOGAME";
        /**
         * SUD
         */
        String SUD = "SUD";
    }

    /**
     * DIAMOND holds "diamond", the same text as TribeEnum.LIVE_SORT_INCOME.
     */
    public interface BetType {
        /**
         * 钻石
         */
        String DIAMOND = "diamond";

        /**
         * 金币
         */
        String GOLD_COIN = "gold_coin";
        String FREE = "free";

    }

    /**
     * Int selectors (0 to 2) and string values share this interface. An unset int reads as
     * ANCHOR_ALL.
     */
    public interface TribeEnum {
        int ANCHOR_ALL = 0;
        int ANCHOR_ASSIGNED = 1;
        int ANCHOR_UNASSIGN = 2;
        // 分配管理员
        String ANCHOR_ADMIN = "admin";
        // 分配超级管理员
        String ANCHOR_SUPER_ADMIN = "super";
        // 收入
        String LIVE_SORT_INCOME = "diamond";
        // 直播时间
        String LIVE_SORT_TIME = "liveTime";
        // 在播天数
        String LIVE_SORT_DAY = "days";
        // 降序
        String LIVE_SORT_DOWN = "desc";
        // 升序
        String LIVE_SORT_UP = "asc";
    }

    /**
     * 排行榜：跳转参数
     */
    public interface RankIntentKey {
        /**
         * The explicit public static final here changes nothing, since interface fields always
         * have those modifiers. KEY_HALL_ID_KEY ("hall_id") differs from the top-level HALL_ID
         * ("HallId").
         */
        public static final String KEY_RANK_TYPE = "rank_type";
        public static final String KEY_RANK_TIME_MODE = "rank_time_mode";
        String KEY_HALL_ID_KEY = "hall_id";
    }

    /**
     * 榜单身份
     */
    public interface RankUserType {
        // 收礼榜
        int RECEIVED = 0;
        // 送礼榜
        int SENT = 1;

        // 蜂蜜礼物贡献榜
        int ROOM = 2;
    }

    /**
     * 榜单类型
     */
    public interface RankHallType {
        // 个人榜
        public static final int HALL_PERSONAL = 0x00;
        // 房间榜
        public static final int HALL_ROOM = 0x01;
    }

    /**
     * 时间维度
     */
    public interface RankTimeMode {
        /**
         * These are lowercase, while Period's WEEKLY, DAILY and MONTHLY are uppercase. equals is
         * case-sensitive, so "daily" and "DAILY" match only through equalsIgnoreCase.
         */
        public static final String DAILY = "daily";
        public static final String WEEKLY = "weekly";
        public static final String MONTHLY = "monthly";
        /**
         * DEFAULT is an alias, so it is the same constant string "daily" and is inlined like the
         * rest.
         */
        public static final String DEFAULT = DAILY;
    }

    /**
     * 榜单参数
     */
    public interface Period {
        // 收礼榜
        int RECEIVED = 0x00;
        // 送礼榜
        int SENT = 0x01;
        // 收礼榜
        String TYPE_RECEIVED = "RECEIVED";
        // 送礼榜
        String TYPE_SENT = "SENT";
        // 周榜单
        String WEEKLY = "WEEKLY";
        // 日榜单
        String DAILY = "DAILY";
        // 月榜单
        String MONTHLY = "MONTHLY";

    }

    /**
     * ONMIC and OFFMIC hold the same text as PartyAction.ONMIC and PartyAction.OFFMIC. LOCK and
     * UNLOCK equal ChatRoomLockSeatAction's values. Inside this interface a bare EXIT means this
     * string, not the top-level int EXIT.
     */
    public interface CardMenu {
        //上麦菜单
        String ONMIC = "ONMIC";
        //关麦菜单
        String OFFMIC = "OFFMIC";
        //静音菜单
        String MUTE = "MUTE";
        //解除静音菜单
        String UNMUTE = "UNMUTE";
        //锁麦菜单
        String LOCK = "LOCK";
        //解锁菜单
        String UNLOCK = "UNLOCK";
        //踢出菜单
        String EXIT = "EXIT";
        //上位
        String OCCUPY = "OCCUPY";
    }

    /**
     * FOLLOW and UNFOLLOW are uppercase here, while HallSetType.FOLLOW is "follow" and
     * HallManagerSetType.UNFOLLOW is "unFollow".
     */
    public interface CardIconMenu {

        //聊天
        String CHAT = "CHAT";
        //约会
        String APPOINTMENT = "APPOINTMENT";
        //礼物
        String GIFT = "GIFT";
        //关注
        String FOLLOW = "FOLLOW";

        String UNFOLLOW = "UNFOLLOW";

        String APPOINTED = "APPOINTED";
    }

    /**
     * Each value comes from calling getRoleName on the enum, so these are not compile-time
     * constants. They cannot serve as switch case labels, are not inlined into readers, and are
     * filled in when HallRole is first initialized, which also loads UserRoleType.
     */
    public interface HallRole {
        String OWNER = UserRoleType.OWNER.getRoleName();
        String SUPER = UserRoleType.SUPER.getRoleName();
        String ADMIN = UserRoleType.ADMIN.getRoleName();
        String AUDIENCE = UserRoleType.AUDIENCE.getRoleName();
    }

    /**
     * Each value is lowercase and matches only the exact text.
     */
    public interface HallOptionType {
        //幸运星
        String LUCKY_BOX = "lucky_box";
        // 音乐库
        String MUSIC = "music";
        // 计分器
        String COUNTER = "counter";
        // pk
        String PK = "pk";
    }

    /**
     * LEAVE, HELP and MINIMIZE hold the same strings as in HallManagerSetType, so those three
     * options cannot be told apart by value. ACTIVITY is "activity", which also equals
     * TYPE_ACTIVITY.
     */
    public interface HallSetType {

        //关注
        String FOLLOW = "follow";
        //举报房间
        String REPORT = "report";
        //离开房间
        String LEAVE = "leave";
        // 踢出列表
        String KICK_LIST = "kicklist";
        // 活动
        String ACTIVITY = "activity";
        // 帮助
        String HELP = "help";
        // 最小化
        String MINIMIZE = "minimize";
    }

    /**
     * ACTIVITY_NOTICE holds "activity_notice", which differs from Guide.KEY_ACTIVITY_NOTICE
     * ("activityNotice") and MessageType.ACTIVITY_NOTICE ("ACTIVITY_NOTICE").
     */
    public interface HallManagerSetType {

        //房间设置
        String SETUP = "setup";
        //封房解封
        String LOCK = "lock";
        //取消关注
        String UNFOLLOW = "unFollow";
        //离开房间
        String LEAVE = "leave";
        //更换背景
        String BACKGROUND = "background";
        // 活动
        String ACTIVITY_NOTICE = "activity_notice";
        // 帮助
        String HELP = "help";
        // 最小化
        String MINIMIZE = "minimize";
    }

    /**
     * The two strings are lowercase, unlike GiftType's uppercase values.
     */
    public interface BlindGiftType {
        //黑库
        String BLACK = "black";
        //白库
        String WHITE = "white";
    }

    /**
     * BLIND holds "BLIND_BOX", not its own name, and comparisons use that string.
     */
    public interface GiftType {

        //普通
        String NORMAL = "NORMAL";
        //盲盒
        String BLIND = "BLIND_BOX";
        //特权类
        String PRIVILEGE = "PRIVILEGE";
        //快捷操作
        String FAST_OPERATOR = "FAST_OPERATOR";
        //礼物包
        String GIFT_BAG = "GIFT_BAG";

        // 礼物商城
        String GIFT_MALL = "GIFT_MALL";
    }

    /**
     * Like HallRole, these call getValue on the enum, so they are not compile-time constants. They
     * are set when LevelUpgrade is first initialized and cannot be switch labels.
     */
    public interface LevelUpgrade {

        String TYPE_WEALTH = WealthActiveCharm.WEALTH.getValue();
        String TYPE_ACTIVE = WealthActiveCharm.ACTIVE.getValue();
        String TYPE_CHARM = WealthActiveCharm.CHARM.getValue();
    }

    /**
     * CLOSE holds "close", the same text as GameFloatAction.CLOSE.
     */
    public interface CharmAction {

        String RESET = "reset";
        String OPEN = "open";
        String CLOSE = "close";
    }


    /**
     * Both values are uppercase and case-sensitive.
     */
    public interface UserChatType {
        String C2C = "C2C";
        String GROUP = "GROUP";
    }

    /**
     * The numbers in the comments below are not the values. Each value is the uppercase string
     * itself.
     */
    public interface MessageListType {

        // 1：关注你的人
        String FOLLOW_USER = "FOLLOW_USER";
        // 2:点赞你的
        String FEED_THUMBS = "FEED_THUMBS";
        // 3:评论你的
        String FEED_COMMENT = "FEED_COMMENT";

    }

    /**
     * Three states, each matched by exact uppercase text.
     */
    public interface H5GameStatus {
        String PREPARE = "PREPARE";
        String PENDING = "PENDING";
        String ENDING = "ENDING";
    }

    /**
     * These values are lowercase, while the top-level CHANNEL_ constants are uppercase, so even
     * the shared "google" name does not compare equal across the two sets.
     */
    public interface PushChannel {
        String PUSH_CHANNEL_HUAWEI = "huawei";
        String PUSH_CHANNEL_XIAOMI = "xiaomi";
        String PUSH_CHANNEL_GOOGLE = "google";
        String PUSH_CHANNEL_UMENT = "umeng";
        String PUSH_CHANNEL_OPPO = "oppo";
        String PUSH_CHANNEL_SAMSUNG = "samsung";
        String PUSH_CHANNEL_VIVO = "vivo";
    }

    /**
     * These camel-case strings are separate from the top-level EVENT_FEED_ strings.
     */
    public interface FeedEvent {
        String UPDATE_FEED = "UpdateFeed";
        String UPDATE_FEED_USER = "UpdateFeedUser";
    }

    /**
     * Here field names are in camelCase and equal their values.
     */
    public interface WorldFeedEvent {

        String feedUserFollow = "feedUserFollow";
        String feedUserUnfollow = "feedUserUnfollow";
        String feedUserBlock = "feedUserBlock";
    }


    /**
     * Field names equal their values, including the underscored banner names.
     */
    public interface WorldCardType {
        String card = "card";
        String ordinary = "ordinary";
        String richtext = "richtext";
        String banner_topic = "banner_topic";
        String banner_topic_detail = "banner_topic_detail";


    }


    /**
     * These strings are separate from Action's ints (1 and 2) for the same two operations. Code
     * using one form does not compare equal with the other.
     */
    public interface WorldLikeAction {
//        点赞操作thumb取消点赞cancel

        String thumb = "thumb";
        String cancel = "cancel";

    }

    /**
     * Three lowercase request types, each matched only exactly.
     */
    public interface WorldRequestType {
        String refresh = "refresh";
        String next = "next";
        String prev = "prev";
    }


    /**
     * SELF and STRANGER hold the same text as Relation.SELF and Relation.STRANGER.
     */
    public interface WorldFollowType {
        String SELF="SELF";
        String FOLLOW="FOLLOW";
        String FOLLOWME="FOLLOWME";
        String ALLFOLLOW="ALLFOLLOW";
        String STRANGER="STRANGER";
    }


    /**
     * Lowercase values, separate from the uppercase BOY and GIRL in MeetUSettings.
     */
    public interface WorldShowType {
        String SQUARE="square";
        String WOMAN="woman";
        String ALL="all";
    }

    /**
     * Each field names a parameter key, written in lowercase snake case.
     */
    public interface OssImageUploadParams {
        String OSS_PATH = "oss_path";
        String UPLOAD_PATH = "upload_path";
        String MD5 = "md5";
        String COMPRESS_FILE_PATH = "compress_file_path";
    }

    /**
     * _FID and IMAGE_COUNT start with an underscore, unlike the other two keys, so the full text
     * including that underscore must be used.
     */
    public interface OssImageCompressParams {
        String LOCAL_FILE_PATH = "local_file_path";
        String FILE_INDEX = "file_index";
        String _FID = "_fid";
        // 图片总数
        String IMAGE_COUNT = "_imageCount";

    }

    /**
     * Each prefix ends in an underscore, so text appended to it, as in "IMG_CROP_" plus "123.jpg",
     * stays separated.
     */
    public interface AlbumFileType {
        String CutPath = "IMG_CROP_";
        String CameraPath = "IMG_CAMERA_";
        String FilterPath = "IMG_FILTER_";
    }

    /**
     * Each value is two numbers joined by a colon. For example, "16:9" splits into 16 and 9, a
     * ratio of about 1.78, and "4:5" gives 0.8.
     */
    public interface UcropRatio {
        String Ratio_1_1 = "1:1";
        String Ratio_16_9 = "16:9";
        String Ratio_4_3 = "4:3";
        String Ratio_3_1 = "3:1";
        String Ratio_4_5 = "4:5";

    }

    /**
     * The explicit modifiers are redundant in an interface. "chatroom" equals TYPE_CHAT_ROOM.
     */
    public interface HomeCardType {
        public static final String HomeCardTypeUser = "user";
        public static final String HomeCardTypeChatroom = "chatroom";
    }

    /**
     * SOON holds the same text as MessageAction.SOON.
     */
    public interface ActivityNoticeStatus {
        //等待的
        String WAITING = "WAITING";
        //快开始
        String SOON = "SOON";
        //已开始
        String START = "START";
        //完成
        String FINISH = "FINISH";
    }

    /**
     * Four lowercase actions, where CLOSE also equals CharmAction.CLOSE.
     */
    public interface GameFloatAction {
        String CUT = "cut";
        String UPDATE = "update";
        String CLOSE = "close";
        String EXPAND = "expand";
    }

    /**
     * "ar" and "en" are lowercase two-letter language codes, the form that Locale.getLanguage()
     * returns for those languages.
     */
    public interface MeetUSettings {
        // 我是男生
        String BOY = "BOY";
        // 我是女生
        String GIRL = "GIRL";

        //  当前设备语言
        String ar = "ar";
        String en = "en";
    }

    /**
     * The numbering starts at 1, so an unset int of 0 matches no recharge type.
     */
    public interface RechargeType {
        int GOLD = 1;
        int DIAMOND = 2;
        int CASH = 3;
    }

    /**
     * Several values differ from their names, such as MATCHED_VOICE_ON as "meetu_voice_on" and
     * UPDATE_HALL as "updateHall". USER_FOLLOW holds "follow", the same as HallSetType.FOLLOW.
     * Matching always uses the string.
     */
    public interface SocketAction {
        String ADD_REQUEST = "add_request";
        String APPROVAL_REQUEST = "approval_request";
        String BLIND_RECEIVE_GIFT = "blind_receive_gift";
        String DELETE_ACTION = "delete_action";
        String GROW_UP_LEVEL_MSG = "grow_up_level_msg";
        String MATCHED = "matched";
        String MATCHED_ASK = "matched_ask";
        String MATCHED_CANCEL = "matched_cancel";
        String MATCHED_STOP = "matched_stop";
        String MATCHED_VOICE_ON = "meetu_voice_on";
        String REPORT_DEVICE_INFO = "report_device_info";
        String SEND_GIFT = "party_send_gift";
        String SHOW_GIFT = "party_show_gift";
        String UPDATE_GOLD = "update_gold";
        String UPDATE_HALL = "updateHall";
        String UPDATE_MEETU_USERINFO = "update_meetu_userinfo";
        String USER_FOLLOW = "follow";
        String USER_FORCE_LOGOUT = "force_logout";
    }

    /**
     * Both keys are capitalized words with no separator.
     */
    public static final String USER_GANDER = "UserGander";
    public static final String USER_ICON = "UserIcon";

    /**
     * The values skip 1, so no constant in this group matches 1.
     */
    public static final int SETTING = 0;
    public static final int REPORT = 2;
    public static final int INVITE = 3;
    public static final int EXIT = 4;
    /**
     * The codes are 1, 2, 3, 4, 7 and 9. A code outside this set matches none of them.
     */
    public static final int ERROR_CODE_PAY_FAIL = 1;
    public static final int ERROR_CODE_PAY_CANCEL = 2;
    public static final int ERROR_CODE_PAY_SERVICE_UNAVAILABLE = 3;
    public static final int ERROR_CODE_PAY_NOT_SUPPORT_HUAWEI = 4;
    public static final int ERROR_CODE_ITEM_ALREADY_OWNED = 7;
    public static final int ERROR_CODE_PAY_CONFIRM_LATER = 9;
    /**
     * Both are 0x01, which is 1, so one int cannot say which of the two meanings it carries.
     */
    public static final int CODE_IS_FORCE_UPDATE = 0x01;
    public static final int CODE_IS_POPUP = 0x01;
    // google
    public static final String CHANNEL_GOOGLE = "GOOGLE";
    // 华为
    public static final String CHANNEL_HUAWEI = "HUAWEI";

    /* 错误提示 */
    public static final String ERROR_CODE_NEED_PASS = "4003";   // 房间密码弹框
    /**
     * The error codes are strings, so a code received as text must be compared with equals; ==
     * compares references and can fail even when the text matches.
     */
    public static final String ERROR_CODE_HAD_IN_ROOM = "4014"; // 用户房间和该房间不符
    /**
     * "10001" is a string like the codes above it, not an int.
     */
    public static final String CODE_NEED_RECHAGE = "10001";
    public static final String INVITATION_NOTICE = "INVITATION_NOTICE";


    /**
     * Both flags are strings, so an int 0 or 1 must be turned into text before comparing.
     */
    public interface SHOW_CODE {
        public static final String CODE_SHOW = "0";  // 展示
        public static final String CODE_HIDE = "1";  // 隐藏
    }

    /**
     * Uniqueness is not enforced: several pairs below share a number, and the values are not in
     * order. No constant here takes 10, 21, 46 to 50, 60 or 69 to 100, and the highest value is
     * 101 (MATCHED_STOP).
     */
    public interface MESSAGE_CODE {
        /* 日志 信息 */
        int LOG = 0;
        //首页更新消息
        int MESSAGE_UPDATE_HOME = 1;
        int MESSAGE_FEED = 2;
        int MESSAGE_FEED_PUBLISH = 3;
        int MESSAGE_MATCH_SUCCESS = 4;
        int MESSAGE_ROOM = 5;
        int MESSAGE_FRIEND_INVITE = 6;

        //首页底部tab数字更新
        int MESSAGE_HOME_TAB = 9;
        //首页底部tab首页数字更新
        int MESSAGE_HOME_INDEX = 8;

        /**
         * MESSAGE_UNREAD is 7 and sits after 9 and 8, so the listing order does not follow the
         * values.
         */
        int MESSAGE_UNREAD = 7;

        int USER_ICON_CLICK = 11;
        int UPDATE_EMOJI = 12;
        // 背景更新
        int UPDATE_BACKGROUND = 13;

        // 更新房间成员
        int UPDATE_MEMBER = 14;


        // 管理每关闭个人麦
        int MANAGER_OFF_MIC = 15;

        // 个人麦关闭
        int MANAGER_OFF_MIC_SUCCESS = 26;

        // 管理每关闭个人语音
        int MANAGER_OFF_VOICE = 16;

        // 个人语音关闭
        int MANAGER_OFF_VOICE_SUCCESS = 27;

        // 刷新
        int REFRESH = 17;
        int SHOW_FACE_GIF = 18;
        int SHOW_USER_JOIN = 19;
        int ADMIN_CHANGE = 20;
        int UPDATE_POSITION = 22;
        // 上麦 提示
        int ON_MIC_INVITE = 23;
        int ADMIN_INVITE_BE = 24;
        // 显示礼物
        int SHOW_GIFT = 25;
        int ADMIN_INVITE = 28;
        // 房间锁麦
        int LOCK_SEAT = 29;
        int SHOW_TOAST = 30;
        //匹配成功
        int MATCHED = 31;
        //匹配询问
        int MATCHED_ASK = 32;
        // meetU 麦位变化
        int MEETU_MIC = 33;
        // meetU 上麦申请审批同意
        int APPROVAL_REQUEST = 34;
        // meetU 申请上麦
        int ADD_REQUEST = 35;

        //meetu离开房间
        int MEETU_LEAVE_ROOM = 36;
        //meetu更新meetu信息
        int UPDATE_MEETU_USERINFO = 37;

        /**
         * AUDIO_1V1_LEAVE_ROOM equals MEETU_LEAVE_ROOM (36), and AUDIO_1V1_JOIN_ROOM equals
         * UPDATE_MEETU_USERINFO (37). Java rejects duplicate case labels, so a switch can name
         * only one of each pair, and a received 36 reaches the same branch either way.
         */
        int AUDIO_1V1_LEAVE_ROOM = 36;
        int AUDIO_1V1_JOIN_ROOM = 37;

        //meetu取消匹配
        int MATCHED_CANCEL = 38;
        /**
         * BROADCAST equals MATCHED_CANCEL (38), with the same single-branch effect.
         */
        int BROADCAST = 38;

        // 主动拨打电话
        int ON_CALL = 39;

        // Launch 匹配通话 第一次开始听
        int LAUNCH = 40;
        /**
         * STATE equals LAUNCH (40), and JOIN and UPDATE_CHAT_TIME below are both 41.
         */
        int STATE = 40;

        // Launch 匹配成功
        int JOIN = 41;

        // Launch 跟新计时的时间
        int UPDATE_CHAT_TIME = 41;

        //START
        int START = 42;

        //CANCEL
        int CANCEL = 43;

        //Winner
        int WINNER = 44;

        //OVER
        int OVER = 45;

        //meetu停止匹配
        int MATCHED_STOP = 101;

        //h5 游戏
        int H5_GAME_UNZIP = 57;
        /**
         * The game codes use 52 to 58, with H5_GAME_UNZIP at 57 listed first and WORLD_FEED_LIST
         * taking 51 among them.
         */
        int H5_GAME_INVITED = 52;
        int H5_GAME_JOIN = 53;
        int H5_GAME_START = 54;
        int H5_GAME_CANCEL = 55;
        int WORLD_FEED_LIST = 51;
        // 游戏围观
        int H5_GAME_WATCHER = 56;
        int H5_WINDOW_CLOSE = 58;
        // 数量暴击礼物 打开
        int CHARM_COUNTER_OPEN = 59;
        // 数量暴击礼物 关闭(流水了，超出倍数)
        int CHARM_COUNTER_CLOSE = 61;
        // 数量暴击礼物 下麦时关闭
        int CHARM_OFF_MIC_COUNTER = 62;
        // 数量暴击礼物 上麦时打开
        int CHARM_ON_MIC_COUNTER = 63;
        // 盲盒
        int SHOW_BLIND_GIFT = 64;

        // dao 列表
        int HOME_HAL_UPDATE = 65;

        //daily  会话完成进入弹框页面
        int DAILY_DIALOG_FINISH = 66;

        //VIP到期进入设置密码页面
        int VIP_GUIDE_VIP_SUCCESS = 67;

        //回收礼物
        int REBACK_GIFT_CLICK = 68;


    }


    /**
     * Each key equals its own name. Inside this interface a bare KEY_TYPE means "KEY_TYPE", not
     * the top-level "Type".
     */
    public interface INTENT_KEY {

        String KEY_BANNER_MODEL = "KEY_BANNER_MODEL";
        String KEY_MODEL = "KEY_MODEL";
        String KEY_BOOK_ID = "KEY_BOOK_ID";

        String KEY_TYPE = "KEY_TYPE";
        String KEY_CATEGORY = "KEY_CATEGORY";
        String KEY_PAGE_KEY = "KEY_PAGE_KEY";
        String KEY_IMAGES = "KEY_IMAGES";

        String KEY_ID = "KEY_ID";
        String KEY_SETTING = "KEY_SETTING";
        String KEY_SET_STATUS = "KEY_SET_STATUS";
        String KEY_TITLE = "KEY_TITLE";
        String KEY_ADMIN = "KEY_ADMIN";
        String KEY_FID = "KEY_FID";
        String KEY_FROM = "KEY_FROM";
        String KEY_POSITION = "KEY_POSITION";
        String KEY_AUDIO_BOOK_INFO = "KEY_AUDIO_BOOK_INFO";
        String KEY_DAO_ID = "KEY_DAO_ID";
        String KEY_NOTIFICATION_EXTRAS = "KEY_NOTIFICATION_EXTRAS";
    }

    /**
     * The key styles vary: some are snake case, some capitalized and one camel case. Each must be
     * written with its exact text.
     */
    public interface CONFIG_KEY {
        // voice_change
        String KEY_VOICE_CONFIG = "voice_change";

        // 分享链接文案
        String KEY_CONFIG_SHARE_TEXT = "share_link_text";
        String KEY_CONFIG_VERSION = "ConfigVersion";
        String KEY_CONFIG_JSON_PATH = "ConfigJsonPath";
        String KEY_INDEX_CONFIG = "IndexConfig";
        String KEY_ROTATION_TIPS = "rotation_tips";
        /**
         * KEY_SHOW_VERSION_TIME is KEY_SHOW_VERSION's text with "_time" appended, so the two stay
         * separate keys.
         */
        String KEY_SHOW_VERSION = "ShowVersion";
        String KEY_SHOW_VERSION_TIME = "ShowVersion_time";
        String KEY_NEW_VERSION = "NewVersion";
        String KEY_SELECT_VOICE_INFO = "SelectVoice";
        String KEY_AGORA_VOICE_CONFIG = "AgoraVoiceConfig";
        String KEY_SOCKET_URL = "socket_url";
        String KEY_FEATURES_CONFIG = "features";
        String KEY_SHOW_ACCOUNT_RED_DOT = "accountRedDot";

    }

    /**
     * CHATROOM is "chatroom", the same as TYPE_CHAT_ROOM, while the other values are lowercase
     * words.
     */
    public interface Card {
        //        私聊 wisper
        String WISPER = "wisper";

        //       匹配 matching
        String MATCHING = "matching";

        //     回答 answer
        String ANSWER = "answer";

        // 语聊

        String CHATROOM = "chatroom";
    }

    /**
     * STRANGER and SELF equal WorldFollowType's values, and SENT equals Period.TYPE_SENT.
     */
    public interface Relation {
        String STRANGER = "STRANGER";
        String SELF = "SELF";
        String MY_FRIEND = "MY_FRIEND";
        String BOTH_FRIEND = "BOTH_FRIEND";
        String OTHER_FRIEND = "OTHER_FRIEND";
        String SENT = "SENT";
        //        等待
        String WAIT = "WAIT";
    }


    /**
     * These are capitalized, while the top-level CHANNEL_ constants are fully uppercase, so
     * "Google" and "GOOGLE" do not compare equal. CHANNEL_CODE holds "Code", the same text as
     * KEY_CODE.
     */
    public interface Channel {
        // 普通验证：手机号、邮箱登陆
        String CHANNEL_PASSWORD = "Password";
        // facebook
        String CHANNEL_FACEBOOK = "Facebook";
        // google
        String CHANNEL_GOOGLE = "Google";
        // twitter
        String CHANNEL_TWITTER = "Twitter";
        // instagram
        String CHANNEL_INSTAGRAM = "Instagram";
        // 第三方登陆
        String CHANNEL_LOGIN_THIRD = "LoginThird";
        // code 参数名
        String CHANNEL_CODE = "Code";
        //snapchat
        String CHANNEL_SNAPCHAT = "Snapchat";
    }

    /**
     * The interface name starts in lowercase, and FORGET holds "forgot".
     */
    public interface registerAction {
        String REGISTER = "reg"; //账号注册
        String LOGIN = "login"; // 账号登录
        String FORGET = "forgot"; //忘记密码
    }

    /**
     * Four lowercase account types, each matched exactly.
     */
    public interface LoginType {
        String REGISTER_TYPE_USERNAME = "username";
        String REGISTER_TYPE_PHONE = "phone";
        String REGISTER_TYPE_EMAIL = "email";
        String REGISTER_TYPE_THIRD = "third";
    }

    /**
     * FINISHED is 0, so an unset int reads as finished rather than as a new user.
     */
    public interface UserJoinStatus {
        //  已完成
        int FINISHED = 0;
        //新用户
        int NEW_USER = 1;

    }


    // 商品类型
    public interface ProductType {
        // 头像类
        String TYPE_AVATAR = "avatar";
        /**
         * TYPE_GOLD_COIN equals PayType.PAY_GOLDCOIN.
         */
        String TYPE_GOLD_COIN = "goldcoin";

        String TYPE_TIME = "time";
        // 聊天
        String TYPE_CHAT = "chat";
    }

    /**
     * Two lowercase values, each matched only exactly.
     */
    public interface Privacy {
        String TYPE_PUBLIC = "public";
        String TYPE_PRIVATE = "private";
    }

    /**
     * Ints for the same actions that WorldLikeAction spells as strings. An int is never equal to
     * either string.
     */
    public interface Action {
        int ACTION_THUMB = 1;
        int ACTION_THUMB_CANCEL = 2;

    }

    /**
     * TYPE_MUSIC_LIST holds "MusicList", the same text as SP_KEY.KEY_MUSIC_LIST.
     */
    public interface ChatRoom {
        // 加入聊天室
        String TYPE_JOIN_ROOM = "JoinRoom";
        //        创建聊天室
        String TYPE_CREATE_ROOM = "CreateRoom";
        //        设置聊天室
        String TYPE_SETTING_ROOM = "SettingRoom";

        String TYPE_MUSIC_LIST = "MusicList";

    }

    //    聊天室命令
    public interface Command {
//        禁麦 设置管理员 解除管理员 上麦邀请 申请上麦 拒绝邀请 拒绝申请

        //设置管理员
        String SET_ADMIN = "setAdmin";
        //解除管理员
        String DISABLE_ADMIN = "disableAdmin";
        //上麦邀请、申请
        String APPLY_ON_MIC = "applyOnMic"; //申请上麦
        /**
         * APPLY_ON_MIC and INVITE_ON_MIC are distinct strings, so requests and invitations stay
         * separate.
         */
        String INVITE_ON_MIC = "inviteOnMic"; //邀请上麦

        String ON_MIC = "onMic"; //上麦
        String OFF_MIC = "offMic"; //下麦
        String ON_OFF_MIC = "onOffMic"; // 管理员角色 下麦或允许上麦
        String ON_OFF_VOICE = "onOffVoice"; // 管理员角色 静音或取消静音


        //拒绝邀请
        String REFUSE_INVITE_ON_MIC = "refuseInviteOnMic";
        //拒绝申请
        String REFUSE_ON_MIC = "refuseOnMic";

//        举报 加入聊天室 退出聊天室 踢出人员 刷新人员

        //举报
        String REPORT = "report";
        //退出聊天室
        String QUIT = "quit";

        //踢出人员
        String KICKOUT = "kickOut";

        //刷新聊天室
        String REFEESH = "refresh";

        // 用户进入房间：显示进房特效
        String USER_JOIN = "user_join";

        // 锁麦
        String LOCK_SEAT ="lockSeat";

        /**
         * ENTRY_EFFECT holds "entry_effect", which differs from the top-level SHOW_ENTRY_EFFECT
         * ("showEntryEffect"). GIFT is the lowercase "gift".
         */
        String ENTRY_EFFECT = "entry_effect";
        String GIFT = "gift";

    }


    /**
     * All four values start with "update_", so they share a prefix but are still matched whole.
     */
    public interface PartyRtmUpdateType {
        //分配管理员
        String TYPE_UPDATE_SET_ADMIN = "update_set_admin";
        // 禁麦
        String TYPE_UPDATE_MIC = "update_mic";
        //锁麦
        String TYPE_UPDATE_LOCK_MIC = "update_lock_mic";
        // 禁言
        String TYPE_UPDATE_BAN = "update_ban";
    }


    /**
     * Case varies within this set ("HALL" but "room" and "mic"). Matching is case-sensitive, so
     * each must be written exactly.
     */
    public interface PartyRtmType {
        // 大房间
        String TYPE_HALL = "HALL";
        // 聊天室
        String TYPE_ROOM = "room";
        // 麦位
        String TYPE_MIC = "mic";
        // 游戏
        String TYPE_GAME = "PARTY_GAME";
        // 游戏
        String TYPE_GAME_BLAST = "PARTY_GAME_BLAST";

        String TYPE_MEETING = "MEETING";
        // 大厅游戏
        String TYPE_LOBBY = "lobby";

        // 大厅匹配游戏
        String TYPE_HALL_GAME = "HALL_GAME";

    }

    /**
     * DEAD and ALIVE are separate states from WIN and LOST, and NONE is one more distinct string.
     */
    public interface GameStatus {
        // 准备
        String READY = "READY";
        //游戏中
        String PROGRESS = "PROGRESS";
        //死亡
        String DEAD = "DEAD";
        //往生
        String ALIVE = "ALIVE";
        //输
        String LOST = "LOST";
        //赢
        String WIN = "WIN";
        //观战
        String WATCH = "WATCH";
        // 无参战 游戏中参战的统计
        String NONE = "NONE";


    }

    /**
     * ANNOUNCEMENT holds "HALL_ANNOUNCEMENT", while PartyAction.ANNOUNCEMENT holds "ANNOUNCEMENT",
     * so the two never compare equal.
     */
    public interface HallAction {
        String HALL_ENTERED = "HALL_ENTERED";
        String ANNOUNCEMENT = "HALL_ANNOUNCEMENT";

        String GUIDE_FOLLOW_ADMIN = "GUIDE_FOLLOW_ADMIN";

        // 游戏状态
        String HALL_WECOGAME_TOGETHER_STATUS = "hall_wecogame_together_status";
        String HALL_WECOGAME_TOGETHER_START = "hall_wecogame_together_start";
        String HALL_WECOGAME_TOGETHER_END = "hall_wecogame_together_end";


        // 幸运星
        String ACTION_HALL_LUCK_BOX = "hall_lucky_box";

    }

    /**
     * ADD and QUIT are uppercase, while Command.QUIT is the lowercase "quit".
     */
    public interface PartyAction {

        //进入房间
        String ADD = "ADD";
        //退出房间
        String QUIT = "QUIT";

        //进入上麦
        String ONMIC = "ONMIC";
        //下麦
        String OFFMIC = "OFFMIC";

        // 公告
        String ANNOUNCEMENT = "ANNOUNCEMENT";
        // 引导关注
        String GUIDE_FOLLOW = "GUIDE_FOLLOW";

        String GUIDE_FOLLOW_DIALOG = "GUIDE_FOLLOW_DIALOG";
        // 引导邀请上麦
        String GUIDE_INVITE = "GUIDE_INVITE";
        String GUIDE_SPEECH = "GUIDE_SPEECH";
        // 引导分享
        String GUIDE_SHARE = "GUIDE_SHARE";
        // 引导送礼
        String GUIDE_GIFT = "GUIDE_GIFT";

        String GUIDE_GAME_INVITE = "GUIDE_GAME_INVITE";

        String HALL_INVITE = "HALL_INVITE";
        // 发送礼物
        String GIVE_GIFT = "GIVE_GIFT";
        // 收到礼物
        String RECEIVED_GIFT = "RECEIVED_GIFT";
        // 小游戏表情s
        String GAME_EMOJI = "GAME_EMOJI";
        String EMOJI = "EMOJI";

        // 派对信息更新
        String PARTY_INFO_MODIFY = "PARTY_INFO_MODIFY";

        // 邀请
        String PARTY_INVITE = "PARTY_INVITE";

        // 游戏公告
        String GAME_ANNOUNCEMENT = "GAME_ANNOUNCEMENT";
        String GAME_MESSAGE = "GAME_MESSAGE";

        String TIP_MESSAGE = "TIP_MESSAGE";
        // 进入提示
        String TIP_GREET = "TIP_GREET";

        String TIP_MESSAGE_ONLY_MINE = "TIP_MESSAGE_ONLY_MINE";

        // PK 语音播报
        String TIP_PK_VOTE_MESSAGE = "TIP_PK_VOTE_MESSAGE"; // 投票
        String TIP_PK_CREAT_MESSAGE = "TIP_PK_CREAT_MESSAGE"; // 创建
        String TIP_PK_END_MESSAGE = "TIP_PK_END_MESSAGE"; // 结束

        String TIP_MESSAGE_LUCKY_BOX = "TIP_MESSAGE_LUCKY_BOX"; // 幸运数字

    }

    /**
     * SOON equals ActivityNoticeStatus.SOON.
     */
    public interface MessageAction {
        //在线体验
        String SOON = "SOON";
        //金币购买
        String GOLDCOIN = "GOLDCOIN";
        //加入好友
        String JOIN = "JOIN";
        // 时间
        String TIME = "TIME";
        //聊天
        String CHAT = "CHAT";
        // 换皮
        String AVATAR = "AVATAR";
        String EXCHANGE = "EXCHANGE";

        /**
         * MESSAGE_APP and MESSAGE_H5 hold just "APP" and "H5", without the "MESSAGE_" part of
         * their names.
         */
        String MESSAGE_APP = "APP";

        String MESSAGE_H5 = "H5";

        // 设置消息置顶
        String SET_TOP_MESSAGE = "SET_TOP_MESSAGE";
    }

    /**
     * GIFT, HALL and PARTY are short uppercase values that also occur in other sets here.
     */
    public interface MessageType {

        String SHARE = "SHARE";

        // 本地接入
        String TIP = "TIP";

        // 公告
        String NOTICE = "NOTICE";

        // 自定义
        String CUSTOM_FACE = "CUSTOM_FACE";

        // 活动
        String ACTIVITY_NOTICE = "ACTIVITY_NOTICE";
        String ACTIVITY_IM_NOTICE = "ACTIVITY_IM_NOTICE";

        // 分享消息
        String SHARE_MESSAGE = "SHARE_MESSAGE";

        // 用户卡片
        String USER_CARD = "USER_CARD";

        // 钻石
        String DIAMOND = "DIAMOND";

        // 充值
        String RECHARGE = "RECHARGE";
        String IM_NOTICE_ONE_ACTION_BUTTON = "IM_NOTICE_ONE_ACTION_BUTTON";

        // 礼物
        String GIFT = "GIFT";
        // 派对
        String PARTY = "PARTY";
        // 大厅
        String HALL = "HALL";
        // 大厅s
        String LOBBY_ACTION = "LOBBY_ACTION";

        String GROUP_ACTION = "GROUP_ACTION";
        /**
         * The value omits the "_WEB3" suffix in the name, so matching uses
         * "SINGLE_CHAT_FIRST_MESSAGE".
         */
        String SINGLE_CHAT_FIRST_MESSAGE_WEB3 = "SINGLE_CHAT_FIRST_MESSAGE";
    }

    /**
     * The field Audio is mixed case but holds the uppercase "AUDIO". USER_HOMEPAGE holds
     * "USERHOMEPAGE" with no underscore.
     */
    public interface FromSource {
        //        聊天室
        String CHATROOM = "CHATROOM";
        String GAME = "GAME";
        //        礼物
        String GIFT = "GIFT";
        //        背包
        String KNAPSACK = "KNAPSACK";
        // 消息
        String MESSAGE = "MESSAGE";
        // 粉丝
        String FANS = "FANS";
        // 个人主页
        String USER_HOMEPAGE = "USERHOMEPAGE";
        // 语音房
        String Audio = "AUDIO";
        String CHAT = "CHAT";
        String ANSWER = "ANSWER";
        String MEETU = "MEETU";
        String HALL = "HALL";
    }

    /**
     * Each value is a full action string, and a receiver matches only the exact action it
     * registered for. Logout and kick-out therefore reach separate handlers.
     */
    public interface BroadcastAction {
        //退出登陆广播
        String ACTION_LOGOUT = "cn.messcat.action.broadcast.logout";
        // 踢下线广播
        String ACTION_KICK_OUT = "cn.messcat.action.broadcast.kickout";
    }

    /**
     * Guide keys are camel-case, except KEY_SIGN_UP, which is capitalized as "SignUp".
     */
    public interface Guide {
        // 派对引导
        String KEY_INVITE_MIC = "guideInviteMic";  // 邀请上麦前引导
        String KEY_ON_MIC = "guideOnMic";   // 上麦前引导
        String KEY_GIFT = "guideGift";  // 礼物前引导
        String KEY_ACTIVITY_NOTICE = "activityNotice";  // 活动公告引导
        // 注册页
        String KEY_SIGN_UP = "SignUp";
    }

    // 麦位数据
//        上麦申请
    public static final int ON_THE_MIC = 0x001;
//        关闭麦克风
    public static final int MIC_CLOSE = 0x002;
//        开启麦克风
    public static final int MIC_OPEN = 0x003;
//        锁位
    public static final int MIC_LOCK = 0x004;
//        释放麦位
    public static final int MIC_RELEASE = 0x005;
//        邀请上麦
    public static final int MIC_INVITE = 0x006;
    // 锁座场景
    public static final int LOCK_SEAT = 0;

    /**
     * KICKOUT_ACTION holds "kickout", but Command.KICKOUT holds "kickOut". Case differs, so they
     * do not compare equal, while QUIT_ACTION and Command.QUIT are both "quit".
     */
    public interface ChatRoomQuitAction {
        //        踢出action
        String KICKOUT_ACTION = "kickout";
        String QUIT_ACTION = "quit";
    }

    /**
     * ON_MIC and OFF_MIC hold the same strings as Command.ON_MIC and Command.OFF_MIC.
     */
    public interface ChatRoomMicAction {
        String OFF_MIC = "offMic";
        String ON_MIC = "onMic";
    }

    /**
     * These hold the same text as STATUS_ON and STATUS_OFF.
     */
    public interface ChatRoomMuteAction {
        String MUTE_ON = "on";
        String MUTE_OFF = "off";
    }

    /**
     * Four different LOCK_SEAT members exist: this "LOCK", Command.LOCK_SEAT "lockSeat",
     * MESSAGE_CODE.LOCK_SEAT 29 and the top-level int 0. The qualifier at each use picks which
     * one.
     */
    public interface ChatRoomLockSeatAction {
        // 锁座
        String LOCK_SEAT ="LOCK";
        // 解锁座
        String UNLOCK_SEAT = "UNLOCK";
    }

    /**
     * A single abstract method makes this usable as a lambda target. It receives a string and an
     * int together.
     */
    public interface OnChoosePrivacyListnener {
        void onChoose(String privacy, int type);
    }

    /**
     * With two abstract methods and no defaults, this cannot be a lambda, and every implementer
     * must supply both callbacks.
     */
    public interface OnConfirmOrCancleListnener {
        void onConfirm();

        void onCancle();
    }

    /* 获取到的时间
     */
    public interface Time {
        //            开始时间
        String BUY_TIME = "buy_time";
//            到期时间

        String EXPIRE_TIME = "expire_time";
    }

    /**
     * 群聊中的真正的信息
     */
    public interface CHAT_INFO {
        /**
         * The field shares its simple name with its interface, so it is written
         * CHAT_INFO.CHAT_INFO.
         */
        String CHAT_INFO = "chatInfo";
    }

    /**
     * These keys follow no single style and are matched by exact text. KEY_REGISTER and
     * KEY_RECHARGE_TYPE_TIPS both hold "register".
     */
    public interface SP_KEY {
        String SP_HOME_MEETU_SWITCH = "home_meetu_switch";

        String KEY_UMENT_TOKEN = "umeng_token";
        String KEY_IS_PRIVACY_AGREE = "KEY_IS_PRIVACY_AGREE";

        //  新用户登陆
        String KEY_NEW_REGISTER = "new_register";
        String KEY_DEVICE_TOKEN = "device_token";

        String KEY_SERVER_REPORT_TIME = "server_report_time";
        String KEY_FIRST_REPORT_BINDINFO_EVENT = "bindfo";

        // 用户时区
        String KEY_TIME_ZONE = "KEY_TIME_ZONE";
        // 用户接口基础路径
        String KEY_SOCKET_BASE = "KEY_SOCKET_BASE";
        // 用户图片基础部分
        String KEY_IMAGE_BASE = "KEY_IMAGE_BASE";
        String KEY_AVATAR_URLS = "KEY_AVATAR_URLS";
        String KEY_USER_LOCATION_COUNTRY = "KEY_USER_LOCATION_COUNTRY";//(String, optional): 国家名称,
        String KEY_USER_LOCATION_COUNTRY_AR = "KEY_USER_LOCATION_COUNTRY_AR";
        String KEY_USER_LOCATION_COUNTRY_ICON = "KEY_USER_LOCATION_COUNTRY_ICON";
        // 用户基础时间配置 beginHour：开始时间，天的24小时制 10-20
        //                endHour：结束时间，天的24小时制 10-20
        //                timeZone：UTC时区  +08:00
        //                timeZoneId：时区IDAsia/Shanghai
        String KEY_USER_TIME_INFO = "KEY_USER_TIME_INFO";
        String KEY_USER_INTRO = "KEY_USER_INTRO";
        String KEY_H5_BASE = "KEY_H5_BASE";
        String KEY_IS_BIND_METAMASK = "is_bind_metamask";
        String KEY_WEB2_WEB3_MODEL = "key_web2_web3_model";
        //分类唯一键
        String MAIN_TOP = "MAIN_TOP";
        String MAIN_LEFT = "MAIN_LEFT";
        String MAIN_BOTTOM = "MAIN_BOTTOM";
        String MAIN_RIGHT = "MAIN_RIGHT";

        //未读提醒
        String KEY_UNREAD_FEED_REPLY = "KEY_UNREAD_FEED_REPLY";

        //   房间信息，用于再次进入
        String KEY_USER_PARTY_INFO = "KEY_USER_PARTY_INFO";


        //  新注册
        String KEY_NEW_USER_REGISTER = "key_new_register_user";
        /**
         * These two end in an underscore, so any key formed by appending to them keeps that
         * separator. KEY_NEW_USER_REGISTER and KEY_NEW_REGISTER are separate strings.
         */
        String KEY_ID_USER_REGISTER = "newregister_id_";
        String KEY_TIME_USER_REGISTER = "newregister_time_";
        //fb 注册还是登陆
        String KEY_REGISTER = "register";
        /**
         * This holds "register", the same as KEY_REGISTER above, so both names read and write one
         * entry.
         */
        String KEY_RECHARGE_TYPE_TIPS = "register";


        // 登陆弹框
        String IS_FIRST_ENTER_LOGIN = "isFirstEnterLogin";
        // 推送 channel
        String KEY_PUSH_CHANNEL_TYPE = "push_channel_type";
        String KEY_PUSH_TOKEN_TYPE = "push_token_key";


        String KEY_USER_MATCH_TIMES = "KEY_USER_MATCH_TIMES";

        String REPORT_RUNTIME_KEY = "report_runtime_key";
        String REPORT_RUNTIME_VALUE_KEY = "report_runtime_value_key";


        String SEARCH_HISTORY = "history";

         /*sp info*/
        String SP_FILE_NAME = "data_cache";
        String KEY_NOBLE_CONFIG = "KEY_NOBLE_CONFIG";
        String KEY_DEVICE_ID = "KEY_DEVICE_ID_2";
        String KEY_DEVICE_SERIAL = "KEY_DEVICE_SERIAL";
        String KEY_FILE_ID = "KEY_FILE_ID";

        //  pk 房间语音操作提示是否该显示
        String KEY_PK_RULE_GIFT_SHOW = "key_pk_rule_gift_show";
        String KEY_PK_RULE_SENT_SHOW = "key_pk_rule_sent_show";

        /* h5 game cache*/
        String KEY_H5GAME_REFRESH_TOKEN = "key_h5_game_4_refresh_token";
        String KEY_H5GAME_TOKEN = "key_h5_game_token";
        String KEY_H5GAME_OPEN_ID = "key_h5_game_openId";
        String KEY_H5GAME_REFRESH_TOKEN_EXPIRE_TIME = "key_h5_game_refresh_token_expire_time";
        String KEY_H5GAME_TOKEN_EXPIRE_TIME = "key_h5_game_token_expire_time";
        String KEY_H5GAME_GAMEID_CACHED = "key_h5game_gameid_cached";

        // 大厅游戏 列表
        String KEY_H5_GAME_LIST = "h5_game_list";
        String KEY_H5_GAME_VERSION = "h5_game_version";
        /**
         * "MusicList" is also the value of ChatRoom.TYPE_MUSIC_LIST.
         */
        String KEY_MUSIC_LIST = "MusicList";
        String KEY_RECAPCHA_URL = "key_recapcha_url";
        String KEY_RECAPCHA_RESPONSE = "key_recapcha_response";


        //VIP弹框提醒
        String KEY_SHOW_VIP_SUB_DATE_TAG = "key_vip_first_subscribe_dialog_date";
        String KEY_SHOW_VIP_SUB_NUM_TAG = "key_vip_first_subscribe_dialog_num";
        String KEY_USER_MASTER_LANG = "KEY_USER_MASTER_LANG";

        // 大厅弹框
        String KEY_DAILY_TASK_LIST = "key_daily_task_list";
        String KEY_DAILY_TASK_VERSION = "key_daily_task_version";
        String KEY_DAILY_TASK_DIALOG_SHOW_KEY = "key_daily_task_dialog_show_key";
        String KEY_DAILY_TASK_HIDE_SHOW_KEY = "key_daily_task_hide_show_key";
        /**
         * ROOM_KEY is "hall_key" and SEARCH_KEY is "search_hall_key". They are distinct keys even
         * though one string contains the other.
         */
        String ROOM_KEY = "hall_key";
        String SEARCH_KEY = "search_hall_key";

        //   任务列表
        String KEY_TASK_CENTER_H5 = "KEY_TASK_CENTER_H5";


        // 导航匹配过程
        String KEY_GUIDE_STEP="dao_guide_step";
        String KEY_STEP = "dao_step_key";

        //上报运行时长
        String LAST_RUNTIME_TOTLA = "last_runtime_total";
        String KEY_LATEST_VERSION = "latest_version";

        // dao 社区
        String KEY_SHUTTLE_GUIDE="is_guide_shuttle";

        String CHANGE_VOICE_POSITION = "change_voice_position";

        //登录弹窗
        String KEY_LOGIN_GOOGLE = "Google";
        /**
         * The first three login keys hold the same text as the matching Channel values. The fourth
         * has no counterpart in Channel.
         */
        String KEY_LOGIN_SNAPCHAT = "Snapchat";
        String KEY_LOGIN_FACEBOOK = "Facebook";
        String KEY_LOGIN_HUAWEI = "Huawei";

    }

    /**
     * The explicit public adds nothing, since interface fields are always public static final. The
     * values run 1 to 10 plus 1001, and PAY_SUCCESS is 2 while APPRAISE_SUCCESS is 1.
     */
    public interface EVENT_CODE {
        //        金币变动
        public int PAY_SUCCESS = 2;
//         失效
        public int OUTLOGIN = 4;

        public int APPRAISE_SUCCESS = 1;

        public int LOGIN_SUCCESS = 3;

        public int ATTENT_UPDATE = 5;

        public int USER_INFO_UPDATE = 7;

        // 充值
        public int RECHARGE = 6;
        // 跳过登录
        public int SKIP_LOGIN = 8;
        // 点赞
        public int ARTICLE_LIKE = 9;
        //绑定手机消息
        public int BIND_PHONE = 10;

        // noble_change
        public int NOBLE_CHANGE = 1001;


    }

    /**
     * Two capitalized sources. The top-level FROM holds the string "From" and is a separate member
     * from this interface.
     */
    public interface From {
        String MINE = "Mine";
        String WORLD = "World";
    }

    /**
     * Places count from 1, unlike the zero-based RankUserType and Period ints.
     */
    public interface RankingTop {
        int CHAMPION = 1;
        int SECOND_PLACE = 2;
        int THIRD_PLACE = 3;
    }

    /**
     * Several ids differ from their names, such as NOTIF_CHANNEL_PUSH holding "message". An id
     * passed to the platform identifies the channel, so a changed string names a new channel
     * rather than renaming the old one.
     */
    public interface NotificationChannelID {
        String NOTIF_CHANNEL_CALL = "call";
        String NOTIF_CHANNEL_CHATROOM = "chatroom";
        String NOTIF_CHANNEL_PUSH = "message";
        String NOTIF_CHANNEL_SERVICE = "service";
        String NOTIF_CHANNL_ONLINE_PUSH = "online_push";
    }

}
