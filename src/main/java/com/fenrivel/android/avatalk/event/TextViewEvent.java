package com.fenrivel.android.avatalk.event;

/**
 * Reports the measured height of a text block to the page that lays it out; type names the sender.
 */
public class TextViewEvent {

    private final String type;
    private final int height;

    public TextViewEvent(String type, int height) {
        this.type = type;
        this.height = height;
    }

    public String getType() {
        return type;
    }

    public int getHeight() {
        return height;
    }
}
