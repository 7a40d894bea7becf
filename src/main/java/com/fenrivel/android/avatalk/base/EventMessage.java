package com.fenrivel.android.avatalk.base;

/**
 * EventBus message told apart by its action (e.g. "UpdateFeed", "EVENT_LOG_IN", "EVENT_FEED_PUBLISH"),
 * with a payload of the type the action implies (feed ids, a FeedInfo, a UserInfo, or null).
 */
public class EventMessage<T> {

    private final String event_action;
    private final T data;

    public EventMessage(String event_action, T data) {
        this.event_action = event_action;
        this.data = data;
    }

    public String getEvent_action() {
        return event_action;
    }

    public T getData() {
        return data;
    }
}
