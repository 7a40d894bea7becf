package com.fenrivel.android.avatalk.event;

/**
 * EventBus message told apart by its code (e.g. 11 user icon clicked, 12 emoji config, 36/37 1v1 call
 * ended/answered); data is whatever the poster attaches, often a uid or a JSON string.
 */
public class MessageEvent<T> {

    private final int code;
    private final T data;

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
