/*
 * Reports an IM connection state as a bare int, with no allowed values defined in this class.
 */
package com.fenrivel.android.avatalk.event;

/**
 * IM连接（登录）
 */
public class IMLoginEvent {
    public final int state;

    public IMLoginEvent(int state) {
        this.state = state;
    }
}
