package com.fenrivel.android.avatalk.event;

/**
 * EventBus message told apart by its type (e.g. "EVENT_CHANGE_USER", "subject"), with an optional
 * string payload.
 */
public class BaseEvent {

    private final String type;
    private final String data;

    public BaseEvent(String type) {
        this(type, null);
    }

    public BaseEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
