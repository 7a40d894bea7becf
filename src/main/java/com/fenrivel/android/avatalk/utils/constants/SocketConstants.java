/*
 * Groups the string constants used in socket messages: WebSocketType holds the category values,
 * and each nested interface holds the action values used with one category. Interface fields are
 * implicitly public static final, so each constant is a compile-time string that the compiler
 * copies into any class that uses it. Comparisons against received text are exact and
 * case-sensitive, and the spelling here is not uniform, so each value must stay exactly as
 * written.
 */
package com.fenrivel.android.avatalk.utils.constants;

public class SocketConstants {

    public interface WebSocketType {
        /**
         * The only category value in upper case; every other category is lower case.
         */
        String TYPE_APP = "APP";
        String TYPE_USER = "user";
        String TYPE_MEDAL = "medal";
        String TYPE_NOBLE = "noble";
        String TYPE_MESSAGE = "message";
        String TYPE_SYSTEM = "system";
        String TYPE_HALL = "hall";
        String TYPE_RED_DOT = "reddot";
        String TYPE_INDEX = "index";
        String TYPE_BROADCAST = "broadcast";
        String TYPE_TRIBE = "tribe";
        String TYPE_VIP = "vip";
        String TYPE_RECHARGE = "recharge";
        String TYPE_FEED = "feed";
        String TYPE_REPORT = "report";
        String TYPE_GROWING = "growing";
        String TYPE_SUD_GAME = "sud_game";
        String TYPE_MEETU = "meetu";
        String TYPE_CONVERSATION = "conversation";
    }

    public interface IndexAction {
        String UPDATE_CONFIG = "update_config";
        String UPDATE = "update";
        /**
         * The only mixed-case value in this class; the other action values are lower case or, like
         * UPLOAD_LOG, all upper case.
         */
        String UPDATE_HALL = "updateHall";
    }

    public interface WorldAction {
        String FEED_LIST = "feed_list";
        String THUMBS = "thumbs";
        String COMMENT = "comment";
    }


    public interface MessageAction {
        String UNREAD = "unread";
    }

    //广播接口
    public interface BroadCastAction {
        String PART = "part";
        String ACTION_MARQUEE = "marquee";//跑马灯
    }

    public interface UserAction {
        String USER_FORCE_LOGOUT = "force_logout"; //强制下线
        String UPDATE_GOLD = "update_gold";
        String DELETE_ACTION = "delete_action";
        String USER_FOLLOW = "follow";


    }

    public interface ReportAction {
        String REPORT_DEVICE_INFO = "report_device_info";
        String VIP_EXPIRE = "vip_expire";
        String NOBLE_CHANGE = "noble_change";
    }

    public interface AppAction {
        /**
         * All upper case, like TYPE_APP, unlike the lower-case action values elsewhere.
         */
        String UPLOAD_LOG = "UPLOAD_LOG";
    }

    //红点接口
    public interface RedDotAction {
        String BADGE_STATUS = "badge_status";
    }

    public interface SystemAction {
        String PUSH_MESSAGE = "push_message";
    }

    public interface GrowingAction {
        String GROW_UP_LEVEL_MSG = "grow_up_level_msg";
    }

    public interface SudGameAction {
        String SUD_MATCH = "sud_match";
        String SUD_MATCH_SUCCESS = "sud_match_success";
        /**
         * The value ends in _socket, which the constant name does not show.
         */
        String SUD_NEW_GAME = "sud_new_game_socket";
    }
}
