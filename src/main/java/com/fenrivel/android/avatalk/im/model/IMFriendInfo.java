/*
 * Conversation info extended with one int field, gander, read and written through a plain getter
 * and setter, and marked Serializable.
 */
package com.fenrivel.android.avatalk.im.model;

import java.io.Serializable;

public class IMFriendInfo extends IMConversationInfo implements Serializable {
    private int gander;

    public IMFriendInfo() {
    }

    public int getGander() {
        return gander;
    }

    public void setGander(int gander) {
        this.gander = gander;
    }

}
