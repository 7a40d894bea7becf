/*
 * Serializable notification message holding an id, a display type and an Extra block with the
 * channel, action, type and the sender's nickname, uid and avatar URL.
 */
package com.fenrivel.android.avatalk.model;

import java.io.Serializable;

public class Audio1V1NotifityModel implements Serializable {

    public String msg_id;

    public Extra extra;

    public String display_type;

    public static class  Extra implements Serializable{

        public String channel;
        public String message_action;
        public String message_type;

        public String from_nickname;
        public String from_uid;
        public String headimg_w48_url;

    }

}
