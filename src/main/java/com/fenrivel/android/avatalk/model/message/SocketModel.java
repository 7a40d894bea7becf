package com.fenrivel.android.avatalk.model.message;

import java.io.Serializable;

/**
 * A websocket or RTM frame: type names the channel (e.g. "user", "feed", "index"), action what
 * happened on it, and data carries the payload.
 */
public class SocketModel<T> implements Serializable {

    private String type;
    private String action;
    private T data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
