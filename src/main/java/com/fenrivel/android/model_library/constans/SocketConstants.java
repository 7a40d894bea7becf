/*
 * Defines the string labels for web socket traffic: WebSocketType lists the message type names,
 * and each other nested interface lists the action names for one area. Every field is implicitly a
 * public static final String. Nothing here links an action group to a type; the pairing rests only
 * on the interface names, so moving an action means checking every place that compares against it.
 */
package com.fenrivel.android.model_library.constans;

public class SocketConstants {

    //web socket type
    public interface WebSocketType {
        /**
         * Unlike the other types, this value is upper-case, and a case-sensitive equals against
         * "app" would not match it.
         */
        String TYPE_APP = "APP";
        String TYPE_MESSAGE = "message";
        String TYPE_USER = "user";
        String TYPE_BROADCAST = "broadcast";
        String TYPE_SYSTEM = "system";
        String TYPE_INDEX = "index";
        String TYPE_HALL = "hall";
        String TYPE_FEED = "feed";
        String TYPE_CONVERSATION = "conversation";
        String TYPE_GROWING = "growing";
        String TYPE_RED_DOT = "reddot";
        String TYPE_REPORT = "report";
        String TYPE_NOBLE = "noble";
        String TYPE_VIP = "vip";
        String TYPE_SUD_GAME = "sud_game";
        String TYPE_MEDAL = "medal";
        String TYPE_MEETU = "meetu";
        String TYPE_RECHARGE = "recharge";
        String TYPE_TRIBE = "tribe";
    }

    public interface IndexAction {
        String UPDATE_CONFIG = "update_config";
        String UPDATE = "update";
        /**
         * This action is camelCase while the others are snake_case, so its exact spelling must be
         * kept.
         */
        String UPDATE_HALL = "updateHall";

    }

    public interface BroadCastAction {
        String PART = "part";
        String ACTION_MARQUEE = "marquee";
    }

    public interface UserAction{
        String USER_FOLLOW = "follow";
        String USER_FORCE_LOGOUT = "force_logout";
        String UPDATE_GOLD = "update_gold";
        String DELETE_ACTION = "delete_action";
    }

    public interface MessageAction{
        String UNREAD = "unread";
    }

    public interface SystemAction {
        String PUSH_MESSAGE = "push_message";
    }

    public interface AppAction {
        String UPLOAD_LOG = "UPLOAD_LOG";
    }

    public interface ReportAction {
        String REPORT_DEVICE_INFO = "report_device_info";
        String VIP_EXPIRE = "vip_expire";
        String NOBLE_CHANGE = "noble_change";
    }

    public interface WorldAction {
        String FEED_LIST = "feed_list";
        String THUMBS = "thumbs";
        String COMMENT = "comment";
    }

    public interface GrowingAction {
        String GROW_UP_LEVEL_MSG = "grow_up_level_msg";
    }

    public interface RedDotAction{
        String BADGE_STATUS = "badge_status";
    }

    public interface SudGameAction {
        /**
         * The value carries a _socket suffix that the constant name lacks.
         */
        String SUD_NEW_GAME = "sud_new_game_socket";
        String SUD_MATCH = "sud_match";
        String SUD_MATCH_SUCCESS = "sud_match_success";
    }
}
