/*
 * Event with no fields: its class alone is the signal, and it carries no payload.
 */
package com.fenrivel.android.avatalk.event;

/**
 * 删除好友事件
 */
public class EventDeleteFriend {
    public EventDeleteFriend() {
    }
}
