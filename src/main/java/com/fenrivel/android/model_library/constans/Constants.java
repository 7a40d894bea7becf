/*
 * Holds the shared constants of the model library: string keys, type and action names and int
 * codes, grouped into nested interfaces and followed by loose static fields. Nothing here keeps
 * state or runs logic. Every field in the nested interfaces is implicitly public, static and
 * final, and every field in the file is a compile-time constant, so its value is copied into each
 * class compiled against it. A changed value only takes effect in code that is recompiled, and
 * data already saved or sent under the old string stops matching. Many values repeat across
 * groups, so the constant's name, not its value, tells which meaning a caller wants.
 */
package com.fenrivel.android.model_library.constans;

/**
 * Used only through its static members; it declares no instance fields or methods, and the nested
 * interfaces are reached as Constants.Name.FIELD.
 */
public class Constants {

    /**
     * Mixes three int codes (0, 1, 2) with string values. The sort direction pair is lowercase
     * "asc"/"desc", and String.equals is case-sensitive, so "ASC" matches neither.
     */
    public interface TribeEnum {
        int ANCHOR_ALL = 0;
        int ANCHOR_ASSIGNED = 1;
        int ANCHOR_UNASSIGN = 2;
        String ANCHOR_ADMIN = "admin";
        String ANCHOR_SUPER_ADMIN = "super";

        String LIVE_SORT_INCOME = "diamond";
        String LIVE_SORT_TIME = "liveTime";
        String LIVE_SORT_DAY = "days";
        String LIVE_SORT_UP = "asc";
        String LIVE_SORT_DOWN = "desc";
    }

    /**
     * Only 0 and 1 are defined, so any other int reaching a check against this group matches no
     * constant.
     */
    public interface RankHallType {
        /**
         * 个人照片Icon
         */
        int HALL_PERSONAL = 0;
        /**
         * 房间圆形Icon
         */
        int HALL_ROOM = 1;
    }

    /**
     * RECEIVED is 0 and SENT is 1 here, the same pairing as Period.RECEIVED and Period.SENT, so an
     * int from either group means the same for those two cases.
     */
    public interface RankUserType {
        /**
         * 收到礼物
         */
        int RECEIVED = 0;
        /**
         * 送出礼物
         */
        int SENT = 1;
        /**
         * 房间内
         */
        int ROOM = 2;
    }

    /**
     * These values are lowercase, while Period spells the same three words in uppercase; equals
     * treats them as different strings. DEFAULT is a constant expression over DAILY, so it follows
     * DAILY when DAILY changes and code is recompiled.
     */
    public interface RankTimeMode {
        /**
         * 月榜
         */
        String MONTHLY = "monthly";

        /**
         * 周榜
         */
        String WEEKLY = "weekly";

        /**
         * 日榜
         */
        String DAILY = "daily";

        /**
         * 默认情况配置
         */
        String DEFAULT = DAILY;
    }

    /**
     * Each constant is only a key name; whatever stores a value under one of these keys and
     * whatever reads it must use the same constant, or the read finds nothing.
     */
    public interface RankIntentKey {
        /**
         * 排行榜跳转类型 id
         */
        String KEY_RANK_TYPE = "rank_type";
        /**
         * 排行榜跳转类型 时间枚举
         */
        String KEY_RANK_TIME_MODE = "rank_time_mode";
        /**
         * 从排行榜跳个人档案
         */
        String KEY_HALL_ID_KEY = "hall_id";
    }

    /**
     * Two distinct lowercase values with a common "_model" suffix; no other group in this file
     * repeats them.
     */
    public interface HomePageModel {
        String WEB2 = "web2_model";
        String WEB3 = "web3_model";
    }

    /**
     * All values are uppercase. LOCK and UNLOCK equal ChatRoomLockSeatAction's values, and ONMIC
     * and OFFMIC equal PartyAction's, so a string taken from one group also matches the other.
     */
    public interface CardMenu {
        String UNMUTE = "UNMUTE";
        String MUTE = "MUTE";
        String EXIT = "EXIT";
        String UNLOCK = "UNLOCK";
        String LOCK = "LOCK";
        String OCCUPY = "OCCUPY";
        String ONMIC = "ONMIC"; // 上麦
        String OFFMIC = "OFFMIC"; // 下麦
    }

    /**
     * FOLLOW holds the same string as WorldFollowType.FOLLOW, so comparing by value alone cannot
     * tell which group it came from.
     */
    public interface CardIconMenu {
        String FOLLOW = "FOLLOW"; //关注
        String UNFOLLOW = "UNFOLLOW"; //取消关注
        String APPOINTMENT = "APPOINTMENT"; // 委任管理员
        String APPOINTED = "APPOINTED"; // 取消委任
        String GIFT = "GIFT"; // 送礼物
        String CHAT = "CHAT"; // 私聊
    }

    /**
     * Three lowercase values, none repeated elsewhere in this file.
     */
    public interface HallOptionType {
        String MUSIC = "music";
        String COUNTER = "counter";
        String PK = "pk";
    }

    /**
     * The values are lowercase. KICK_LIST's value "kicklist" has no underscore, and FOLLOW's value
     * "follow" equals SocketAction.USER_FOLLOW.
     */
    public interface HallSetType {

        String FOLLOW = "follow";

        String MINIMIZE = "minimize";

        String ACTIVITY = "activity";

        String REPORT = "report";

        String KICK_LIST = "kicklist";

        String HELP = "help";

        String LEAVE = "leave";
    }

    /**
     * UNFOLLOW's value is "unFollow" with an inner capital while its neighbours are lowercase;
     * equals is case-sensitive, so "unfollow" would not match it. LEAVE, HELP and MINIMIZE share
     * their values with HallSetType.
     */
    public interface HallManagerSetType {
        String BACKGROUND = "background";
        String ACTIVITY_NOTICE = "activity_notice";
        String SETUP = "setup";
        String LOCK = "lock";
        String UNFOLLOW = "unFollow";
        String LEAVE = "leave";
        String HELP = "help";
        String MINIMIZE = "minimize";
    }

    /**
     * Two lowercase values; the set has no third case, so any other string matches neither.
     */
    public interface BlindGiftType {
        String WHITE = "white";
        String BLACK = "black";
    }

    /**
     * BLIND's value is "BLIND_BOX", not the field name, so code that matches incoming strings must
     * compare against the value. GIFT_BAG equals EntryHall.GIFT_BAG.
     */
    public interface GiftType {
        String NORMAL = "NORMAL";
        String FAST_OPERATOR = "FAST_OPERATOR";
        String BLIND = "BLIND_BOX";
        String GIFT_MALL = "GIFT_MALL";
        String GIFT_BAG = "GIFT_BAG";
        String PRIVILEGE = "PRIVILEGE";
    }

    /**
     * Three lowercase verbs; CLOSE holds the same string as GameFloatAction.CLOSE.
     */
    public interface CharmAction {

        String OPEN = "open";

        String CLOSE = "close";

        String RESET = "reset";
    }

    /**
     * Two uppercase values, so a lowercase "c2c" or "group" matches neither.
     */
    public interface UserChatType {

        String C2C = "C2C";

        String GROUP = "GROUP";
    }

    /**
     * Three uppercase values made of an area word and an action word joined by an underscore.
     */
    public interface MessageListType {
        String FOLLOW_USER = "FOLLOW_USER";
        String FEED_THUMBS = "FEED_THUMBS";
        String FEED_COMMENT = "FEED_COMMENT";
    }

    /**
     * Three uppercase status strings; a status outside these three matches no constant in the
     * group.
     */
    public interface H5GameStatus {
        String PENDING = "PENDING";
        String PREPARE = "PREPARE";
        String ENDING = "ENDING";
    }

    /**
     * All seven values are lowercase, and each field name differs from its value, so a lookup by
     * value must use the string, not the field name.
     */
    public interface PushChannel {

        String PUSH_CHANNEL_GOOGLE = "google";
        String PUSH_CHANNEL_HUAWEI = "huawei";
        String PUSH_CHANNEL_XIAOMI = "xiaomi";
        String PUSH_CHANNEL_VIVO = "vivo";
        String PUSH_CHANNEL_OPPO = "oppo";
        String PUSH_CHANNEL_UMENT = "umeng";
        String PUSH_CHANNEL_SAMSUNG = "samsung";

    }

    /**
     * UpperCamelCase values, unlike the lowerCamelCase values of WorldFeedEvent.
     */
    public interface FeedEvent {

        String UPDATE_FEED = "UpdateFeed";
        String UPDATE_FEED_USER = "UpdateFeedUser";
    }

    /**
     * The fields are named in lowerCamelCase with values equal to their names, so renaming a field
     * here leaves the value unchanged unless the string is edited too.
     */
    public interface WorldFeedEvent {

        String feedUserFollow = "feedUserFollow";
        String feedUserUnfollow = "feedUserUnfollow";
        String feedUserBlock = "feedUserBlock";
    }

    /**
     * Each field name equals its value, including the underscored banner names.
     */
    public interface WorldCardType {

        String card = "card";
        String richtext = "richtext";
        String ordinary = "ordinary";
        String banner_topic = "banner_topic";
        String banner_topic_detail = "banner_topic_detail";
    }

    /**
     * String forms of like and unlike; Action holds the same pair as the ints 0x01 and 0x02, so
     * code must pick one form consistently.
     */
    public interface WorldLikeAction {

        String thumb = "thumb";
        String cancel = "cancel";
    }

    /**
     * refresh holds the same string as Command.REFEESH, so a value of "refresh" matches both.
     */
    public interface WorldRequestType {

        String refresh = "refresh";
        String prev = "prev";
        String next = "next";
    }

    /**
     * Four uppercase values; STRANGER equals Relation.STRANGER.
     */
    public interface WorldFollowType {

        String FOLLOW = "FOLLOW";

        String FOLLOWME = "FOLLOWME";

        String STRANGER = "STRANGER";

        String ALLFOLLOW = "ALLFOLLOW";
    }

    /**
     * Three lowercase values.
     */
    public interface WorldShowType {

        String ALL = "all";
        String SQUARE = "square";
        String WOMAN = "woman";
    }


    /**
     * Key names only, all lowercase snake_case; the stored values themselves are not constrained
     * by anything shown here.
     */
    public interface OssImageUploadParams {

        String MD5 = "md5";

        String UPLOAD_PATH = "upload_path";

        String COMPRESS_FILE_PATH = "compress_file_path";

        String OSS_PATH = "oss_path";
    }

    /**
     * _FID and IMAGE_COUNT have values that start with an underscore while FILE_INDEX and
     * LOCAL_FILE_PATH do not; keys must match exactly, including that leading underscore.
     */
    public interface OssImageCompressParams {

        String _FID = "_fid";

        String IMAGE_COUNT = "_imageCount";

        String FILE_INDEX = "file_index";

        String LOCAL_FILE_PATH = "local_file_path";
    }

    /**
     * Each value ends with an underscore, the form of a prefix rather than a whole name.
     */
    public interface AlbumFileType {

        String CutPath = "IMG_CROP_";
        String CameraPath = "IMG_CAMERA_";
        String FilterPath = "IMG_FILTER_";
    }

    /**
     * Values are written width:height with a colon; read that way, "4:3" gives about 1.33, "16:9"
     * about 1.78, "3:1" gives 3.0, "1:1" gives 1.0, and "4:5" gives 0.8, the only one narrower
     * than square.
     */
    public interface UcropRatio {
        String Ratio_4_3 = "4:3";
        String Ratio_16_9 = "16:9";
        String Ratio_3_1 = "3:1";
        String Ratio_1_1 = "1:1";
        String Ratio_4_5 = "4:5";
    }

    /**
     * "chatroom" is also the value of Card.CHATROOM, TYPE_CHAT_ROOM and a NotificationChannelID
     * entry, so the string alone does not show which group it came from.
     */
    public interface HomeCardType {
        String HomeCardTypeUser = "user";

        String HomeCardTypeChatroom = "chatroom";
    }

    /**
     * Four uppercase values; SOON equals MessageAction.SOON.
     */
    public interface ActivityNoticeStatus {
        String FINISH = "FINISH";
        String SOON = "SOON";
        String START = "START";
        String WAITING = "WAITING";
    }

    /**
     * Four lowercase values; CLOSE equals CharmAction.CLOSE.
     */
    public interface GameFloatAction {
        String CUT = "cut";
        String EXPAND = "expand";
        String CLOSE = "close";
        String UPDATE = "update";
    }

    /**
     * Two uppercase gender values sit beside two lowercase two-letter language codes in ISO 639-1
     * form; the field names of the last two equal their values.
     */
    public interface MeetUSettings {
        String BOY = "BOY";
        String GIRL = "GIRL";
        String ar = "ar";
        String en = "en";
    }

    /**
     * Codes run from 1 to 3 with no 0, so an int field left at Java's default of 0 matches none of
     * them.
     */
    public interface RechargeType {
        int GOLD = 1;
        int DIAMOND = 2;
        int CASH = 3;
    }

    /**
     * Most values are snake_case, but UPDATE_HALL is "updateHall" and USER_FOLLOW is "follow", and
     * several values differ from their field names, so matching must go by value.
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
     * The value equals the field name.
     */
    public interface HallActivityNotice {
        String SP_ACTIVITY_NOTICE_HAS_RED = "SP_ACTIVITY_NOTICE_HAS_RED";
    }

    /**
     * Three uppercase values; the last two share the first value as a prefix.
     */
    public interface RamadanAct {
        String RAMADAN = "RAMADAN";
        String RAMADAN_BOX = "RAMADAN_BOX";
        String RAMADAN_PRAY = "RAMADAN_PRAY";
    }

    /**
     * Two uppercase values.
     */
    public interface GameListSource {
        String SUD = "SUD";
        String WECOGAME = "WECOGAME";
    }

    /**
     * DIAMOND's value "diamond" is also TribeEnum.LIVE_SORT_INCOME's value.
     */
    public interface BetType {
        String FREE = "free";
        String GOLD_COIN = "gold_coin";
        String DIAMOND = "diamond";
    }

    /**
     * MY_BAG_CATE's value ends in an underscore, the form of a prefix, while the other two are
     * whole names.
     */
    public interface SceneStatus {
        String MY_BAG_CATE = "myBag_cate_";
        String HOME_WORLD_NOTIFICATIONS = "home_world_notifications";
        String HOME_HALL_ACTIVITY = "home_hall_activity";
    }

    /**
     * PAY_GOLDCOIN's value "goldcoin" equals ProductType.TYPE_GOLD_COIN.
     */
    public interface PayType {
        String PAY_GOLDCOIN = "goldcoin";
        String PAY_VIP = "vip";
    }

    /**
     * showType is the only lowerCamelCase field here and its value "show_type" is snake_case,
     * unlike the uppercase values around it.
     */
    public interface EntryHall {

        String GMAE_AUTO_JOIN = "GMAE_AUTO_JOIN";

        String GIFT_BAG = "GIFT_BAG";

        String GAME_LIST = "GAME_LIST";
        String showType = "show_type";
        String ACTIVITY_LIST = "ACTIVITY_LIST";
    }

    /**
     * It has two abstract methods, so it is not a functional interface and cannot be written as a
     * lambda; an implementation must supply both methods, for example as an anonymous class.
     */
    public interface OnConfirmOrCancleListnener {
        void onConfirm();

        void onCancle();
    }

    /**
     * The single abstract method makes this usable as a lambda or method reference; the callback
     * receives a string key and an int position and returns nothing.
     */
    public interface OnChoosePrivacyListnener {
        void onChoose(String key, int position);
    }


    /**
     * Two lowercase snake_case key names.
     */
    public interface Time {
        String BUY_TIME = "buy_time";
        String EXPIRE_TIME = "expire_time";
    }

    /**
     * The field has the same name as its interface, so it is referenced as CHAT_INFO.CHAT_INFO.
     */
    public interface CHAT_INFO {
        String CHAT_INFO = "chatInfo";
    }

    /**
     * Key names only; two keys with equal values address the same stored entry, whichever constant
     * is used.
     */
    public interface SP_KEY {
        String IS_FIRST_ENTER_LOGIN = "isFirstEnterLogin";
        /**
         * 魔法声音默认第几个
         */
        String CHANGE_VOICE_POSITION = "change_voice_position";
        String KEY_REGISTER = "register";
        String KEY_NEW_REGISTER = "new_register";
        /**
         * These two values end in an underscore, the form of a prefix rather than a complete key.
         */
        String KEY_ID_USER_REGISTER = "newregister_id_";
        String KEY_TIME_USER_REGISTER = "newregister_time_";
        String KEY_NEW_USER_REGISTER = "key_new_register_user";
        /**
         * These values are capitalized words; Channel holds several of the same strings, while
         * PushChannel and CHANNEL_GOOGLE spell one of them in other cases, and equals keeps the
         * spellings apart.
         */
        String KEY_LOGIN_FACEBOOK = "Facebook";
        String KEY_LOGIN_HUAWEI = "Huawei";
        String KEY_LOGIN_SNAPCHAT = "Snapchat";
        String KEY_LOGIN_GOOGLE = "Google";
        String KEY_UNREAD_FEED_REPLY = "KEY_UNREAD_FEED_REPLY";
        String KEY_USER_INTRO = "KEY_USER_INTRO";
        String KEY_USER_MASTER_LANG = "KEY_USER_MASTER_LANG";
        String KEY_USER_MATCH_TIMES = "KEY_USER_MATCH_TIMES";
        String KEY_USER_TIME_INFO = "KEY_USER_TIME_INFO";
        String KEY_USER_LOCATION_COUNTRY = "KEY_USER_LOCATION_COUNTRY";
        String KEY_USER_LOCATION_COUNTRY_AR = "KEY_USER_LOCATION_COUNTRY_AR";
        String KEY_USER_LOCATION_COUNTRY_ICON = "KEY_USER_LOCATION_COUNTRY_ICON";
        String KEY_SOUND_EFFECTS = "key_sound_effects";
        String KEY_AVATAR_URLS = "KEY_AVATAR_URLS";
        /**
         * 游戏BGM 音效
         */
        String KEY_BGM_OPEN = "key_bgm_open";

        String KEY_DEVICE_TOKEN = "device_token";

        String KEY_PUSH_TOKEN_TYPE = "push_token_key";

        String KEY_PUSH_CHANNEL_TYPE = "push_channel_type";
        String KEY_UMENT_TOKEN = "umeng_token";
        /**
         * 设置页-停靠栏设置记录
         */
        String MAIN_BOTTOM = "MAIN_BOTTOM";
        /**
         * Four keys that differ only in the direction word.
         */
        String MAIN_TOP = "MAIN_TOP";
        String MAIN_LEFT = "MAIN_LEFT";
        String MAIN_RIGHT = "MAIN_RIGHT";
        String KEY_H5_GAME_INDEX_PATH = "h5_game_index_path";
        String KEY_H5_GAME_LIST = "h5_game_list";
        String KEY_H5_GAME_URL = "h5_game_url";
        String KEY_H5_GAME_VERSION = "h5_game_version";
        /**
         * The H5 game token keys share a "key_h5_game" stem, except KEY_H5GAME_GAMEID_CACHED,
         * whose value uses "key_h5game" without the underscore.
         */
        String KEY_H5GAME_TOKEN = "key_h5_game_token";
        String KEY_H5GAME_OPEN_ID = "key_h5_game_openId";
        String KEY_H5GAME_REFRESH_TOKEN = "key_h5_game_4_refresh_token";
        String KEY_H5GAME_TOKEN_EXPIRE_TIME = "key_h5_game_token_expire_time";
        String KEY_H5GAME_REFRESH_TOKEN_EXPIRE_TIME = "key_h5_game_refresh_token_expire_time";
        String KEY_H5GAME_GAMEID_CACHED = "key_h5game_gameid_cached";

        String KEY_PK_RULE_SENT_SHOW = "key_pk_rule_sent_show";
        String KEY_PK_RULE_GIFT_SHOW = "key_pk_rule_gift_show";
        String KEY_STEP = "dao_step_key";

        String KEY_GUIDE_STEP = "dao_guide_step";
        String KEY_LATEST_VERSION = "latest_version";
        String KEY_RECAPCHA_URL = "key_recapcha_url";
        String KEY_RECAPCHA_RESPONSE = "key_recapcha_response";
        /**
         * The value is "KEY_DEVICE_ID_2", not the field name, so entries written under
         * "KEY_DEVICE_ID" would not be found through this constant.
         */
        String KEY_DEVICE_ID = "KEY_DEVICE_ID_2";
        String KEY_DEVICE_SERIAL = "KEY_DEVICE_SERIAL";

        String KEY_FIRST_REPORT_BINDINFO_EVENT = "bindfo";

        /**
         * 上次程序运行的总时间
         */
        String LAST_RUNTIME_TOTLA = "last_runtime_total";
        /**
         * 上次程序运行时间信息上传 服务器回时记录
         */
        String KEY_SERVER_REPORT_TIME = "server_report_time";
        /**
         * 搜索Key
         */
        String SEARCH_KEY = "search_hall_key";
        /**
         * 游戏房 Key
         */
        String ROOM_KEY = "hall_key";

        /**
         * The value "register" is the same as KEY_REGISTER's, so both constants address one stored
         * entry, and writing through either changes what the other reads.
         */
        String KEY_RECHARGE_TYPE_TIPS = "register";

        String KEY_FILE_ID = "KEY_FILE_ID";

        String KEY_TASK_CENTER_H5 = "KEY_TASK_CENTER_H5";//任务中心
        String KEY_NOBLE_CONFIG = "KEY_NOBLE_CONFIG";
        String KEY_H5_BASE = "KEY_H5_BASE";
        String KEY_TIME_ZONE = "KEY_TIME_ZONE";
        String KEY_IMAGE_BASE = "KEY_IMAGE_BASE";
        String KEY_SOCKET_BASE = "KEY_SOCKET_BASE";

        /**
         * This value names a storage file rather than a key inside one.
         */
        String SP_FILE_NAME = "data_cache";

        String SP_HOME_MEETU_SWITCH = "home_meetu_switch";

        String SEARCH_HISTORY = "history";

        String KEY_WEB2_WEB3_MODEL = "key_web2_web3_model";
        String KEY_USER_PARTY_INFO = "KEY_USER_PARTY_INFO";
        String KEY_SHUTTLE_GUIDE = "is_guide_shuttle";

        /**
         * Both values differ from their field names; matching goes by value.
         */
        String KEY_SHOW_VIP_SUB_DATE_TAG = "key_vip_first_subscribe_dialog_date";
        String KEY_SHOW_VIP_SUB_NUM_TAG = "key_vip_first_subscribe_dialog_num";

        // 每日任务hide展示状态
        String KEY_DAILY_TASK_HIDE_SHOW_KEY = "key_daily_task_hide_show_key";
        // 每日任务完成对话框展示状态
        String KEY_DAILY_TASK_DIALOG_SHOW_KEY = "key_daily_task_dialog_show_key";
        // 每日任务列表
        String KEY_DAILY_TASK_LIST = "key_daily_task_list";
        // 每日任务版本
        String KEY_DAILY_TASK_VERSION = "key_daily_task_version";
        /**
         * "MusicList" is also the value of ChatRoom.TYPE_MUSIC_LIST.
         */
        String KEY_MUSIC_LIST = "MusicList";
        // 是否绑定metamask钱包
        String KEY_IS_BIND_METAMASK = "is_bind_metamask";
        String KEY_IS_PRIVACY_AGREE = "KEY_IS_PRIVACY_AGREE";

        String REPORT_RUNTIME_KEY = "report_runtime_key";
        String REPORT_RUNTIME_VALUE_KEY = "report_runtime_value_key";

    }

    /**
     * The codes are strings "0" and "1", not ints; compare with equals against a string, since an
     * int 0 or 1 never equals either.
     */
    public interface SHOW_CODE {
        String CODE_SHOW = "0";
        String CODE_HIDE = "1";
    }

    /**
     * Codes are hex ints, but they are not unique: 0x24, 0x25, 0x26, 0x28 and 0x29 each belong to
     * two fields. A switch cannot list two such fields as cases (duplicate labels do not compile),
     * and a receiver reading only the int cannot tell them apart.
     */
    public interface MESSAGE_CODE {
        int LOG = 0x00;
        int MESSAGE_UPDATE_HOME = 0x01;
        int MESSAGE_FEED = 0x02;
        int MESSAGE_FEED_PUBLISH = 0x03;
        int MESSAGE_MATCH_SUCCESS = 0x04;
        int MESSAGE_ROOM = 0x05;
        int MESSAGE_FRIEND_INVITE = 0x06;
        int MESSAGE_UNREAD = 0x07;
        int MESSAGE_HOME_INDEX = 0x08;
        int MESSAGE_HOME_TAB = 0x09;
        int USER_ICON_CLICK = 0x0B;

        int UPDATE_EMOJI = 0x0C;
        int UPDATE_BACKGROUND = 0x0D;
        int UPDATE_MEMBER = 0x0E;
        int MANAGER_OFF_MIC = 0x0F;
        int MANAGER_OFF_VOICE = 0x10;
        int REFRESH = 0x11;
        int SHOW_FACE_GIF = 0x12;
        int SHOW_USER_JOIN = 0x13;
        int ADMIN_CHANGE = 0x14;
        int UPDATE_POSITION = 0x16;
        int ON_MIC_INVITE = 0x17;
        int SHOW_GIFT = 0x19;
        int ADMIN_INVITE_BE = 0x18;
        int ADMIN_INVITE = 0x1C;
        int MANAGER_OFF_MIC_SUCCESS = 0x1A;
        int MANAGER_OFF_VOICE_SUCCESS = 0x1B;
        int LOCK_SEAT = 0x1D;
        int SHOW_TOAST = 0x1E;
        int MATCHED = 0x1F;
        int MATCHED_ASK = 0x20;
        int APPROVAL_REQUEST = 0x22;
        int ADD_REQUEST = 0x23;
        int MEETU_MIC = 0x21;
        int MEETU_LEAVE_ROOM = 0x24;
        int MATCHED_CANCEL = 0x26;
        /**
         * 0X65 is hex with a capital X, decimal 101, well above the 0x00 to 0x44 range of the
         * other codes.
         */
        int MATCHED_STOP = 0X65;
        /**
         * Same value 0x24 as MEETU_LEAVE_ROOM above; the next line's 0x25 also equals
         * UPDATE_MEETU_USERINFO.
         */
        int AUDIO_1V1_LEAVE_ROOM = 0x24;
        int AUDIO_1V1_JOIN_ROOM = 0x25;
        int UPDATE_MEETU_USERINFO = 0x25;
        int BROADCAST = 0x26;
        int ON_CALL = 0x27;
        int LAUNCH = 0x28;
        int JOIN = 0x29;
        int START = 0x2A;
        /**
         * 0x29 repeats JOIN and the next line's 0x28 repeats LAUNCH.
         */
        int UPDATE_CHAT_TIME = 0x29;
        int STATE = 0x28;
        int OVER = 0x2D;
        int WINNER = 0x2C;
        int CANCEL = 0x2B;
        int WORLD_FEED_LIST = 0x33;
        int H5_GAME_INVITED = 0x34;
        int H5_GAME_JOIN = 0x35;
        int H5_GAME_START = 0x36;
        int H5_GAME_CANCEL = 0x37;
        int H5_GAME_WATCHER = 0x38;
        int H5_GAME_UNZIP = 0x39;
        int H5_WINDOW_CLOSE = 0x3A;
        int CHARM_COUNTER_OPEN = 0x3B;
        int CHARM_COUNTER_CLOSE = 0x3D;
        int CHARM_OFF_MIC_COUNTER = 0x3E;
        int CHARM_ON_MIC_COUNTER = 0x3F;

        int SHOW_BLIND_GIFT = 0x40;

        int VIP_GUIDE_VIP_SUCCESS = 0x43;

        int DAILY_DIALOG_FINISH = 0x42;

        int HOME_HAL_UPDATE = 0x41;

        int REBACK_GIFT_CLICK = 0x44;


    }

    public interface EVENT_CODE {

        /**
         * Codes 0x01 to 0x0A are consecutive, one per field, with no repeats.
         */
        int APPRAISE_SUCCESS = 0x01;
        int PAY_SUCCESS = 0x02;
        int LOGIN_SUCCESS = 0x03;
        int OUTLOGIN = 0x04;
        int ATTENT_UPDATE = 0x05;
        int RECHARGE = 0x06;
        int USER_INFO_UPDATE = 0x07;
        int SKIP_LOGIN = 0x08;
        int ARTICLE_LIKE = 0x09;
        int BIND_PHONE = 0x0A;

        /**
         * 0X3E9 is decimal 1001, far from the 1 to 10 range above, so a range check over the other
         * codes would not include it.
         */
        int NOBLE_CHANGE = 0X3E9;
    }

    public interface INTENT_KEY {
        String KEY_FID = "KEY_FID";
        String KEY_GOODS_ID = "KEY_GOODS_ID";
        /**
         * The value is "KEY_GOODS_SKU_ID", not the field name.
         */
        String KEY_SKU_ID = "KEY_GOODS_SKU_ID";
        /**
         * KEY_UID and KEY_TYPE here hold "KEY_UID" and "KEY_TYPE", while the top-level
         * Constants.KEY_UID and Constants.KEY_TYPE hold "uid" and "Type"; the qualifier decides
         * which string a caller gets.
         */
        String KEY_UID = "KEY_UID";
        String KEY_TYPE = "KEY_TYPE";
        String KEY_ID = "KEY_ID";
        String KEY_FROM = "KEY_FROM";
        String KEY_TITLE = "KEY_TITLE";
        String KEY_MODEL = "KEY_MODEL";
        String KEY_IMAGES = "KEY_IMAGES";
        String KEY_BANNER_MODEL = "KEY_BANNER_MODEL";
        String KEY_POSITION = "KEY_POSITION";
        String KEY_DAO_ID = "KEY_DAO_ID";
        String KEY_SETTING = "KEY_SETTING";
        String KEY_SET_STATUS = "KEY_SET_STATUS";
        String KEY_ADMIN = "KEY_ADMIN";
        String KEY_NOTIFICATION_EXTRAS = "KEY_NOTIFICATION_EXTRAS";
    }

    /**
     * Values mix UpperCamelCase, lowerCamelCase and snake_case, so each must be copied exactly.
     */
    public interface CONFIG_KEY {

        String KEY_CONFIG_VERSION = "ConfigVersion";
        String KEY_NEW_VERSION = "NewVersion";
        String KEY_SHOW_VERSION = "ShowVersion";
        String KEY_CONFIG_JSON_PATH = "ConfigJsonPath";
        String KEY_CONFIG_SHARE_TEXT = "share_link_text";
        String KEY_SHOW_VERSION_TIME = "ShowVersion_time";
        String KEY_SHOW_ACCOUNT_RED_DOT = "accountRedDot";
        String KEY_AGORA_VOICE_CONFIG = "AgoraVoiceConfig";
        String KEY_INDEX_CONFIG = "IndexConfig";
        String KEY_SELECT_VOICE_INFO = "SelectVoice";
        String KEY_ROTATION_TIPS = "rotation_tips";
        String KEY_VOICE_CONFIG = "voice_change";
        String KEY_FEATURES_CONFIG = "features";
        String KEY_SOCKET_URL = "socket_url";
    }

    public interface Card {

        /**
         * Four lowercase values; CHATROOM equals HomeCardType.HomeCardTypeChatroom and
         * TYPE_CHAT_ROOM.
         */
        String ANSWER = "answer";
        String WISPER = "wisper";
        String CHATROOM = "chatroom";
        String MATCHING = "matching";
    }

    public interface Relation {

        /**
         * Seven uppercase values; SENT equals Period.TYPE_SENT and STRANGER equals
         * WorldFollowType.STRANGER.
         */
        String SELF = "SELF";
        String MY_FRIEND = "MY_FRIEND";
        String BOTH_FRIEND = "BOTH_FRIEND";
        String SENT = "SENT";
        String WAIT = "WAIT";
        String STRANGER = "STRANGER";
        String OTHER_FRIEND = "OTHER_FRIEND";
    }

    public interface Channel {

        /**
         * CHANNEL_CODE's value "Code" is also the top-level KEY_CODE's value.
         */
        String CHANNEL_CODE = "Code";

        String CHANNEL_GOOGLE = "Google";
        String CHANNEL_TWITTER = "Twitter";
        String CHANNEL_FACEBOOK = "Facebook";
        String CHANNEL_INSTAGRAM = "Instagram";
        String CHANNEL_SNAPCHAT = "Snapchat";
        String CHANNEL_PASSWORD = "Password";
        String CHANNEL_LOGIN_THIRD = "LoginThird";
    }

    /**
     * REGISTER and FORGET hold "reg" and "forgot", which differ from their field names.
     */
    public interface registerAction {

        String LOGIN = "login";
        String REGISTER = "reg";
        String FORGET = "forgot";
    }

    /**
     * REGISTER_TYPE_VISITOR is the only uppercase value; the rest are lowercase.
     */
    public interface LoginType {

        String REGISTER_TYPE_EMAIL = "email";
        String REGISTER_TYPE_PHONE = "phone";
        String REGISTER_TYPE_USERNAME = "username";
        String REGISTER_TYPE_THIRD = "third";
        String REGISTER_TYPE_VISITOR = "VISITOR";
    }

    /**
     * Two codes, 0 and 1.
     */
    public interface UserJoinStatus {
        int FINISHED = 0;
        int NEW_USER = 1;
    }

    /**
     * These lowercase values pair with uppercase ones in MessageAction: "chat"/"CHAT",
     * "time"/"TIME", "goldcoin"/"GOLDCOIN", "avatar"/"AVATAR"; equals treats each pair as two
     * strings.
     */
    public interface ProductType {
        String TYPE_CHAT = "chat";
        String TYPE_TIME = "time";
        String TYPE_GOLD_COIN = "goldcoin";
        String TYPE_AVATAR = "avatar";
    }

    public interface Privacy {
        String TYPE_PUBLIC = "public";
        String TYPE_PRIVATE = "private";
    }

    /**
     * The int form of the like pair, numbered from 1; WorldLikeAction holds the string form.
     */
    public interface Action {

        int ACTION_THUMB = 0x01;
        int ACTION_THUMB_CANCEL = 0x02;
    }

    public interface ChatRoom {
        String TYPE_CREATE_ROOM = "CreateRoom";
        String TYPE_JOIN_ROOM = "JoinRoom";
        String TYPE_SETTING_ROOM = "SettingRoom";
        String TYPE_MUSIC_LIST = "MusicList";

    }

    /**
     * Values are mostly lowerCamelCase, but ENTRY_EFFECT and USER_JOIN are snake_case. KICKOUT is
     * "kickOut" while ChatRoomQuitAction.KICKOUT_ACTION is "kickout", and equals keeps them apart.
     */
    public interface Command {
        String QUIT = "quit";
        String KICKOUT = "kickOut";
        String INVITE_ON_MIC = "inviteOnMic";
        String APPLY_ON_MIC="applyOnMic";
        String SET_ADMIN = "setAdmin";
        String DISABLE_ADMIN = "disableAdmin";
        String ON_MIC = "onMic";
        String OFF_MIC = "offMic";
        String REPORT = "report";
        String REFUSE_ON_MIC="refuseOnMic";
        String REFEESH="refresh";
        String REFUSE_INVITE_ON_MIC="refuseInviteOnMic";
        String LOCK_SEAT = "lockSeat";
        String ON_OFF_VOICE = "onOffVoice";
        String ON_OFF_MIC = "onOffMic";
        String ENTRY_EFFECT = "entry_effect";
        String GIFT = "gift";

        String USER_JOIN = "user_join";
    }

    /**
     * The same strings as STATUS_ON and STATUS_OFF.
     */
    public interface ChatRoomMuteAction {
        String MUTE_ON = "on";
        String MUTE_OFF = "off";
    }

    /**
     * The same strings as Command.ON_MIC and Command.OFF_MIC; OFF_MIC also equals STATUS_OFF_MIC.
     */
    public interface ChatRoomMicAction {
        String ON_MIC = "onMic";
        String OFF_MIC = "offMic";
    }

    public interface ChatRoomLockSeatAction {
        /**
         * This LOCK_SEAT holds "LOCK", Command.LOCK_SEAT holds "lockSeat", and the top-level
         * LOCK_SEAT is the int 0, so the qualifier decides both the type and the value.
         */
        String LOCK_SEAT = "LOCK";
        String UNLOCK_SEAT = "UNLOCK";
    }

    /**
     * Two lowercase values; QUIT_ACTION equals Command.QUIT.
     */
    public interface ChatRoomQuitAction {
        String QUIT_ACTION = "quit";
        String KICKOUT_ACTION = "kickout";
    }

    /**
     * Four snake_case values sharing the "update_" prefix.
     */
    public interface PartyRtmUpdateType {
        String TYPE_UPDATE_MIC = "update_mic";
        String TYPE_UPDATE_SET_ADMIN = "update_set_admin";
        String TYPE_UPDATE_LOCK_MIC = "update_lock_mic";
        String TYPE_UPDATE_BAN = "update_ban";
    }

    /**
     * Values mix lowercase ("lobby", "mic", "room") and uppercase ("HALL", "PARTY_GAME"), so a
     * case-sensitive compare must use the exact form.
     */
    public interface PartyRtmType {
        String TYPE_LOBBY = "lobby";
        String TYPE_MIC = "mic";
        String TYPE_ROOM = "room";
        String TYPE_HALL = "HALL";
        String TYPE_HALL_GAME = "HALL_GAME";
        String TYPE_GAME = "PARTY_GAME";
        String TYPE_GAME_BLAST = "PARTY_GAME_BLAST";
        String TYPE_MEETING = "MEETING";
    }

    /**
     * Eight uppercase status strings, none repeated in this group.
     */
    public interface GameStatus {
        String READY = "READY";
        String PROGRESS = "PROGRESS";
        String LOST = "LOST";
        String WIN = "WIN";
        String ALIVE = "ALIVE";
        String NONE = "NONE";
        String DEAD = "DEAD";
        String WATCH = "WATCH";
    }

    public interface HallAction {
        /**
         * The value is "HALL_ANNOUNCEMENT", while PartyAction.ANNOUNCEMENT is "ANNOUNCEMENT", so
         * the two are different strings.
         */
        String ANNOUNCEMENT = "HALL_ANNOUNCEMENT";
        String HALL_ENTERED = "HALL_ENTERED";
        String GUIDE_FOLLOW_ADMIN = "GUIDE_FOLLOW_ADMIN";
    }


    public interface PartyAction {

        /**
         * Uppercase values; ONMIC and OFFMIC equal CardMenu's, and GIVE_GIFT and RECEIVED_GIFT are
         * separate strings from the plain "GIFT" used elsewhere.
         */
        String RECEIVED_GIFT = "RECEIVED_GIFT";
        String OFFMIC = "OFFMIC";
        String ONMIC = "ONMIC";
        String QUIT = "QUIT";
        String ADD = "ADD";
        String ANNOUNCEMENT = "ANNOUNCEMENT";
        String EMOJI = "EMOJI";
        String GIVE_GIFT = "GIVE_GIFT";
        String PARTY_INFO_MODIFY = "PARTY_INFO_MODIFY";
        String GAME_EMOJI = "GAME_EMOJI";
        String GAME_MESSAGE = "GAME_MESSAGE";
        String GAME_ANNOUNCEMENT = "GAME_ANNOUNCEMENT";
        String TIP_MESSAGE = "TIP_MESSAGE";
        String TIP_MESSAGE_ONLY_MINE = "TIP_MESSAGE_ONLY_MINE";
        String TIP_PK_CREAT_MESSAGE = "TIP_PK_CREAT_MESSAGE";
        String TIP_PK_VOTE_MESSAGE = "TIP_PK_VOTE_MESSAGE";
        String TIP_PK_END_MESSAGE = "TIP_PK_END_MESSAGE";
        String HALL_INVITE = "HALL_INVITE";
        String GUIDE_FOLLOW = "GUIDE_FOLLOW";
        String GUIDE_FOLLOW_DIALOG = "GUIDE_FOLLOW_DIALOG";
        String GUIDE_GAME_INVITE = "GUIDE_GAME_INVITE";
        String GUIDE_SPEECH = "GUIDE_SPEECH";
        String TIP_GREET = "TIP_GREET";
        String PARTY_INVITE = "PARTY_INVITE";
        String GUIDE_INVITE = "GUIDE_INVITE";
        String GUIDE_GIFT = "GUIDE_GIFT";
        String GUIDE_SHARE = "GUIDE_SHARE";

    }

    public interface MessageAction {
        /**
         * MESSAGE_H5 and MESSAGE_APP hold the short strings "H5" and "APP" rather than their field
         * names.
         */
        String CHAT = "CHAT";
        String GOLDCOIN = "GOLDCOIN";
        String SOON = "SOON";
        String JOIN = "JOIN";
        String AVATAR = "AVATAR";
        String TIME = "TIME";
        String EXCHANGE = "EXCHANGE";
        String SET_TOP_MESSAGE = "SET_TOP_MESSAGE";
        String MESSAGE_H5 = "H5";
        String MESSAGE_APP = "APP";
    }

    public interface MessageType {

        String NOTICE = "NOTICE";
        String GIFT = "GIFT";
        String RECHARGE = "RECHARGE";
        String DIAMOND = "DIAMOND";

        String TIP = "TIP";

        /**
         * The value lacks the "_WEB3" suffix of the field name.
         */
        String SINGLE_CHAT_FIRST_MESSAGE_WEB3 = "SINGLE_CHAT_FIRST_MESSAGE";

        String HALL = "HALL"; // 聊天顶部房间邀请

        String PARTY = "PARTY"; // 聊天房间内容

        String GROUP_ACTION = "GROUP_ACTION";

        String CUSTOM_FACE = "CUSTOM_FACE";

        String ACTIVITY_NOTICE = "ACTIVITY_NOTICE";

        String ACTIVITY_IM_NOTICE = "ACTIVITY_IM_NOTICE";
        String IM_NOTICE_ONE_ACTION_BUTTON = "IM_NOTICE_ONE_ACTION_BUTTON";

        String SHARE_MESSAGE = "SHARE_MESSAGE";

        String SHARE = "SHARE"; // 通知栏房间邀请

        String USER_CARD = "USER_CARD";

        String LOBBY_ACTION = "LOBBY_ACTION"; // 大厅红点处理

    }

    public interface FromSource {

        /**
         * USER_HOMEPAGE's value is "USERHOMEPAGE" with no underscore.
         */
        String FANS = "FANS";
        String ANSWER = "ANSWER";
        String GIFT = "GIFT";
        String KNAPSACK = "KNAPSACK";
        String CHAT = "CHAT";
        String HALL = "HALL";
        String MESSAGE = "MESSAGE";
        String USER_HOMEPAGE = "USERHOMEPAGE";
        String GAME = "GAME";
        String CHATROOM = "CHATROOM";
        String MEETU = "MEETU";
    }

    public interface BroadcastAction {

        /**
         * Both values share one dotted prefix and differ only in the last segment; since they are
         * matched as whole strings, both ends must use the same constant.
         */
        String ACTION_LOGOUT = "cn.messcat.action.broadcast.logout";
        String ACTION_KICK_OUT = "cn.messcat.action.broadcast.kickout";
    }

    public interface From {

        /**
         * Capitalized words, unlike the top-level FROM key whose value is "From".
         */
        String MINE = "Mine";
        String WORLD = "World";
    }

    public interface Guide {

        /**
         * KEY_SIGN_UP is UpperCamelCase and the rest are lowerCamelCase.
         */
        String KEY_SIGN_UP = "SignUp";
        String KEY_ACTIVITY_NOTICE = "activityNotice";
        String KEY_ON_MIC = "guideOnMic";
        String KEY_INVITE_MIC = "guideInviteMic";
        String KEY_GIFT = "guideGift";
    }


    public interface Period {

        /**
         * Holds both an int and a string form of sent and received; RECEIVED is 0 and SENT is 1,
         * matching RankUserType's order.
         */
        int SENT = 0x01;
        int RECEIVED = 0x00;

        String TYPE_SENT = "SENT";
        String TYPE_RECEIVED = "RECEIVED";

        String WEEKLY = "WEEKLY";
        String DAILY = "DAILY";
        String MONTHLY = "MONTHLY";
    }

    public interface RankingTop {

        /**
         * Places count from 1, so a zero-based position must add one: position 0 maps to CHAMPION
         * (1), position 2 to THIRD_PLACE (3).
         */
        int CHAMPION = 0x01;
        int SECOND_PLACE = 0x02;
        int THIRD_PLACE = 0x03;
    }

    public interface NotificationChannelID {

        /**
         * Five lowercase values; "chatroom" is also used by other groups in this file.
         */
        String NOTIF_CHANNEL_PUSH = "message";
        String NOTIF_CHANNEL_CHATROOM = "chatroom";
        String NOTIF_CHANNL_ONLINE_PUSH = "online_push";
        String NOTIF_CHANNEL_SERVICE = "service";
        String NOTIF_CHANNEL_CALL = "call";
    }

    /**
     * Five distinct ints from 4 down to 0 with no gaps, so they line up with the indices of a
     * five-entry array.
     */
    public static final int EXIT = 4;
    public static final int INVITE = 3;
    public static final int REPORT = 2;
    public static final int HELP_FEEDBACK = 1;
    public static final int SETTING = 0;

    /**
     * Two key names that differ only by the word "camera".
     */
    public static final String ALBUM_SINGLE_SELECTED_CUT_PATH = "album_single_selected_cutpath";
    public static final String ALBUM_SINGLE_SELECTED_CAMERA_CUT_PATH = "album_single_selected_camera_cutpath";

    /**
     * Seven distinct ints from 0 to 6 with no gaps; LOCK_SEAT shares its name with string fields
     * in Command and ChatRoomLockSeatAction.
     */
    public static final int ON_THE_MIC = 1;
    public static final int LOCK_SEAT = 0;
    public static final int MIC_CLOSE = 2;
    public static final int MIC_OPEN = 3;
    public static final int MIC_LOCK = 4;
    public static final int MIC_RELEASE = 5;
    public static final int MIC_INVITE = 6;
    public static final String VIP_GUIDE_INDEX = "VIP_GUIDE_INDEX";

    public static final String VIP_GUIDE_FEEDS = "VIP_GUIDE_FEEDS";

    public static final String VIP_GUIDE_PROFILE = "VIP_GUIDE_PROFILE";

    /**
     * The pay error codes are 1, 2, 3, 4, 7 and 9; ints between them, such as 5 or 8, match no
     * field here.
     */
    public static final int ERROR_CODE_PAY_FAIL = 1;

    public static final int ERROR_CODE_PAY_CANCEL = 2;

    public static final int ERROR_CODE_PAY_SERVICE_UNAVAILABLE = 3;

    public static final int ERROR_CODE_PAY_NOT_SUPPORT_HUAWEI = 4;

    public static final int ERROR_CODE_ITEM_ALREADY_OWNED = 7;

    public static final int ERROR_CODE_PAY_CONFIRM_LATER = 9;

    /**
     * PERMISSION_TYPE_ALBUM and RC_PERMISSIONS are both 1, so an int check cannot tell which of
     * the two produced it.
     */
    public static final int PERMISSION_TYPE_ALBUM = 1;

    public static final int PERMISSION_TYPE_CAMERA = 2;//相机权限

    public static final int RC_PERMISSIONS = 1;

    /**
     * Plain int counts: 9 here and 3 for TAG_MAX_SELECT_COUNT.
     */
    public static final int ALBUM_MAX_NUMBER = 9;

    public static final int TAG_MAX_SELECT_COUNT = 3;

    /**
     * These key values are mostly UpperCamelCase words.
     */
    public static final String FROM = "From";

    public static final String PARTY_NAME = "PartyName";

    public static final String PARTY_ID = "PartyId";

    public static final String KEY_ACCOUNT = "Account";

    public static final String KEY_CHANNEL = "Channel";

    public static final String KEY_PUBLISH_TAGS_VERSION = "PublishTagsVersion";

    public static final String KEY_PUBLISH_TAGS = "PublishTags";

    public static final String KEY_COUNTRY_CODE = "CountryCode";

    public static final String KEY_CODE = "Code";

    /**
     * Holds "Type", whereas INTENT_KEY.KEY_TYPE holds "KEY_TYPE".
     */
    public static final String KEY_TYPE = "Type";

    public static final String KEY_RESET_PASSWORD = "isResetPassword";

    public static final String KEY_USER_INFO = "userInfo";

    public static final String KEY_DATA = "Data";

    /**
     * Holds "uid", whereas INTENT_KEY.KEY_UID holds "KEY_UID".
     */
    public static final String KEY_UID = "uid";

    public static final String USER_CAVHE_INFO = "user_cache_info";

    public static final String KEY_PERIOD = "period";

    public static final String KEY_JOIN_MODEL = "JoinModel";

    public static final String HALL_ID = "HallId";

    public static final String USER_GANDER = "UserGander";

    public static final String USER_ICON = "UserIcon";

    public static final String IS_KEEP = "isKeep";

    public static final String KEY_DRAG_SORT = "DragSort";

    public static final String KEY_HALL_INFO = "HallInfo";

    public static final String KEY_SHOW_OVERLAY_PERMISSION = "OverlayPermission";

    public static final String KEY_SHOW_PAGE = "showPage";

    public static final String KEY_CHAT_ROOM = "ChatRoom";

    public static final String KEY_MEETU = "Meetu";

    public static final String IS_FROM_REGIST = "is_from_regist";
    public static final String IS_SETTING_BACK_WEB2_JOIN_HALL = "is_setting_back_web2_join_hall";

    public static final String IS_CREATE = "is_create";

    public static final String KEY_MAIN_HOME = "MainHome";

    public static final String INVITATION_NOTICE = "INVITATION_NOTICE";

    public static final String CONTACT_FEEDBACK = "CONTACT_FEEDBACK";

    public static final String CONTACT_TRANSACTION = "TRANSACTION";

    public static final String CONTACT_GIFT = "GIFT";

    public static final String TYPE_FEED = "feed";

    public static final String TYPE_CHAT_ROOM = "chatroom";

    public static final String TYPE_ACTIVITY = "activity";

    public static final String TYPE_LINK = "link";

    public static final String TYPE_HALL_ID = "hall";

    /**
     * A compile-time boolean constant, so its value is fixed into each class compiled against it;
     * changing it needs those classes rebuilt.
     */
    public static final boolean isShowNewHomePage = true;
    /**
     * Event names in uppercase snake_case with an "EVENT_" prefix in both name and value.
     */
    public static final String EVENT_HIDE_TALK = "EVENT_HIDE_TALK";
    public static final String EVENT_SHOW_TALK = "EVENT_SHOW_TALK";
    public static final String EVENT_CHANGE_USER = "EVENT_CHANGE_USER";
    public static final String EVENT_FEED_PUBLISH = "EVENT_FEED_PUBLISH";
    public static final String EVENT_FEED_DELETE = "EVENT_FEED_DELETE";
    public static final String EVENT_FEED_PRIVATE = "EVENT_FEED_PRIVATE";
    public static final String EVENT_FEED_UPDATE = "EVENT_FEED_UPDATE";

    public static final String EVENT_SUBJECT = "subject";

    public static final String EVENT_DESTROY_PARTY = "DestroyParty";

    public static final String TOPIC_DETAIL_INFO = "topic_detail_key";

    public static final String TOPIC_ID_KEY = "topic_id_key";

    public static final String FROM_TOPIC_SHOW_TYPE_KEY = "from_topic_showtype_key";

    public static final String FROM_TOPIC_ACTIVITY_KEY = "from_topic_activity_key";

    public static final String GENDER_SUB_USERINOF_UNREAD_KEY = "GENDER_SUB_USERINOF_UNREAD_KEY";
    public static final String GENDER_SUB_USERINOF_EDIT_UNREAD_KEY = "GENDER_SUB_USERINOF_EDIT_UNREAD_KEY";

    /**
     * The values of GENDER_SUB_MINE_UNREAD_KEY and VIP_SUB_MINE_UNREAD_KEY differ from their field
     * names; matching goes by value.
     */
    public static final String GENDER_SUB_MINE_UNREAD_KEY = "GENDER_SUB_MINE_USERAD_KEY";
    public static final String VIP_SUB_USERINOF_UNREAD_KEY = "VIP_SUB_USERINOF_UNREAD_KEY";
    public static final String VIP_SUB_USERINOF_EDIT_UNREAD_KEY = "VIP_SUB_USERINOF_EDIT_UNREAD_KEY";
    public static final String VIP_SUB_MINE_UNREAD_KEY = "VIP_SUB_MINE_USERAD_KEY";
    public static final String VIP_SUB_TAB_MINE_UNREAD_KEY = "VIP_SUB_TAB_MINE_UNREAD_KEY";
    public static final String GENDER_SUB_TAB_MINE_UNREAD_KEY = "GENDER_SUB_TAB_MINE_UNREAD_KEY";

    /**
     * Numeric codes kept as strings; equals against an int-derived value needs String.valueOf
     * first, since "4014".equals(4014) is false.
     */
    public static final String ERROR_CODE_HAD_IN_ROOM = "4014";
    public static final String CODE_SHOW_PERMISSION_TAG = "permission";

    public static final String WEB3_KEY_BANNER_MODEL = "web3_key_banner_model";

    /**
     * The same number 1 is a String here and an int in the next two fields, so each must be
     * compared in its own type.
     */
    public static final String CODE_FORCE_UPDATE = "1";

    public static final int CODE_IS_FORCE_UPDATE = 1;

    public static final int CODE_IS_POPUP = 1;

    public static final String CHANGE_ICON_RAMADAN = "CHANGE_ICON_RAMADAN";

    public static final String CODE_SHOW_OPEN_NOTIFACTION_TAG = "open_notification_setting";

    public static final String CODE_SHOW_OPEN_NOTIFACTION_CONVERSATION_TAG = "open_notification_conversation_setting";

    /**
     * A numeric code kept as a string, compared with equals like the other string error codes.
     */
    public static final String CODE_NEED_RECHAGE = "10001";

    public static final String GLIDE_CLEAR_CACHE_KEY = "GLIDE_CLEAR_CACHE_KEY";

    /**
     * Digits only, with no leading plus sign.
     */
    public static final String DEFAULT_COUNTRY_CODE = "966";

    /**
     * Both values are all-uppercase, while PushChannel spells the same words in lowercase and
     * SP_KEY capitalizes them; equals treats each spelling as a different string.
     */
    public static final String CHANNEL_HUAWEI = "HUAWEI";

    public static final String CHANNEL_GOOGLE = "GOOGLE";

    /**
     * STATUS_ON, STATUS_OFF and STATUS_OFF_MIC equal the ChatRoomMuteAction and ChatRoomMicAction
     * strings.
     */
    public static final String STATUS_ON = "on";

    public static final String STATUS_OFF = "off";
    public static final String STATUS_OFF_MIC = "offMic";
    public static final String STATUS_HOST_OFF = "host_off";

    public static final String ERROR_CODE_NEED_PASS = "4003";

    /**
     * Same value "is_switch_web3" as IS_SWITCH_WEB3, so both names address one key.
     */
    public static final String IS_SWITCH_WEB3_FROM_TAB_DAO = "is_switch_web3";

    /**
     * Three distinct ints from 0 to 2.
     */
    public static final int SETTING_STATUS_HOST = 0;

    public static final int SETTING_STATUS_ADMIN = 1;

    public static final int SETTING_STATUS_HOST_IN_GAME = 2;

    /**
     * A relative path with no scheme, host or leading slash, so it needs a base joined with one
     * slash between them.
     */
    public static final String ANCHOR_SALARY_DETAILS_URL = "weco/activity/anchorCenter/index.html";

    public static final String IS_SWITCH_WEB3 = "is_switch_web3";

    public static final String DONT_SHOW_NEW_GAME_HALL_EXIT_TIPS = "DONT_SHOW_NEW_GAME_HALL_EXIT_TIPS";

    public static final String SHOW_ENTRY_EFFECT = "showEntryEffect";

    public static final String NEW_MEETU_GUIDE_WORLD_KEY = "NEW_MEETU_GUIDE_WORLD_KEY";

    public static final String NEW_REGISTER_MEETU_GUIDE_WORLD_KEY = "NEW_REGISTER_MEETU_GUIDE_WORLD_KEY";

    public static final String NEW_MEETU_GUIDE_HOMEPAGE_KEY = "NEW_MEETU_GUIDE_HOMEPAGE_KEY";

    /**
     * Values mix lowerCamelCase, lowercase and uppercase snake_case; EVENT_RESET holds "retest",
     * which differs from its name.
     */
    public static final String EVENT_GROUP_SETTING = "groupsetting";//群组页面设置权限
    public static final String EVENT_PURCHASE_SUCCESS = "purchase_success";//购买成功
    public static final String EVENT_USER_INFO = "myUserInfo";
    public static final String EVENT_LOG_IN = "EVENT_LOG_IN";
    public static final String EVENT_RESET = "retest";
    public static final String EVENT_LOG_OUT = "EVENT_LOG_OUT";
    public static final String EVENT_INTEREST_TAG = "EVENT_INTEREST_TAG";//兴趣标签
}
