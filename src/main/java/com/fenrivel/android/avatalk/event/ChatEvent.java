/*
 * Wraps a fixed message string, and DISMISS_SOFT_INPUT is the only message constant this class
 * defines for msg.
 */
package com.fenrivel.android.avatalk.event;

public class ChatEvent {


    public static final String DISMISS_SOFT_INPUT = "dismiss_soft_input";
    public final String msg;

    public ChatEvent(String msg) {
        this.msg = msg;
    }
}
