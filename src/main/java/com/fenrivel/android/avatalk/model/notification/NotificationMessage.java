package com.fenrivel.android.avatalk.model.notification;

import java.io.Serializable;

/**
 * A notification to post: its id, what it shows, and the extra data its click carries.
 */
public class NotificationMessage implements Serializable {

    private String msg_id;
    private NotificationBody body;
    private NotificationExtra extra;

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public NotificationBody getBody() {
        return body;
    }

    public void setBody(NotificationBody body) {
        this.body = body;
    }

    public NotificationExtra getExtra() {
        return extra;
    }

    public void setExtra(NotificationExtra extra) {
        this.extra = extra;
    }
}
