package com.fenrivel.android.model_library.model.push;

/**
 * A push message as the push channel delivers it (JSON): its id, what the notification shows
 * (body) and what a tap opens (extra).
 */
public class NotificationMessage {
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
