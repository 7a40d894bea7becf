/*
 * Collects the string constants used around login and registration: cache and preference key
 * names, login type and channel labels, registration actions, relationship states and one event
 * name. The nested interfaces hold no behaviour; their fields are implicitly public static final,
 * so callers read them as LoginConstants.Channel.CHANNEL_GOOGLE without creating anything.
 * Changing a value changes every string that is compared against it or stored under it.
 */
package com.fenrivel.android.model_library.constans;

public class LoginConstants {

    public static final String USER_CAVHE_INFO = "user_cache_info";

    public static final String USER_DOMAIN_INFO = "user_domain_info";

    public interface LoginType {
        String REGISTER_TYPE_PHONE = "phone";
        String REGISTER_TYPE_EMAIL = "email";
        String REGISTER_TYPE_USERNAME = "username";
        String REGISTER_TYPE_THIRD = "third";
    }

    public interface Channel {
        String CHANNEL_FACEBOOK = "Facebook";
        String CHANNEL_GOOGLE = "Google";
        String CHANNEL_INSTAGRAM = "Instagram";
        String CHANNEL_TWITTER = "Twitter";
        String CHANNEL_SNAPCHAT = "Snapchat";
        String CHANNEL_CODE = "Code";
        String CHANNEL_PASSWORD = "Password";
        String CHANNEL_LOGIN_THIRD = "LoginThird";
    }


    public interface registerAction {
        String REGISTER = "reg";
        String LOGIN = "login";
        /**
         * The constant is named FORGET but holds "forgot", so code that matches the literal must
         * use the value, not the name.
         */
        String FORGET = "forgot";
    }

    public interface Relation {
        String BOTH_FRIEND = "BOTH_FRIEND";
        String OTHER_FRIEND = "OTHER_FRIEND";
        String MY_FRIEND = "MY_FRIEND";
        String WAIT = "WAIT";
        String SENT = "SENT";
        String STRANGER = "STRANGER";
        String SELF = "SELF";
    }

    public static final String EVENT_LOG_IN = "EVENT_LOG_IN";

    public interface SP_KEY {
        String KEY_USER_LOCATION_COUNTRY = "KEY_USER_LOCATION_COUNTRY";
        String KEY_USER_LOCATION_COUNTRY_AR = "KEY_USER_LOCATION_COUNTRY_AR";
        String KEY_USER_LOCATION_COUNTRY_ICON = "KEY_USER_LOCATION_COUNTRY_ICON";
        String KEY_USER_MASTER_LANG = "KEY_USER_MASTER_LANG";
        String KEY_USER_INTRO = "KEY_USER_INTRO";
        String KEY_USER_MATCH_TIMES = "KEY_USER_MATCH_TIMES";
        String KEY_USER_PARTY_INFO = "KEY_USER_PARTY_INFO";
        String KEY_USER_TIME_INFO = "KEY_USER_TIME_INFO";
        /**
         * These two values are lower-case and worded differently from their constant names, so a
         * search for the stored key will not turn up the constant name.
         */
        String KEY_LOGIN_METHOD = "key_login_method";
        String KEY_NEW_USER_REGISTER = "key_new_register_user";
        String KEY_ID_USER_REGISTER = "newregister_id_";
        String KEY_TIME_USER_REGISTER = "newregister_time_";
    }

}
