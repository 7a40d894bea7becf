/*
 * Holds unread counts for feed, friends and daily task; each constructor sets the leading counts
 * it takes and leaves the rest at 0.
 */
package com.fenrivel.android.model_library.model;

import java.io.Serializable;

public class UnReadInfo implements Serializable {
    private int feed;
    private int friends;
    private int dailytask;

    public UnReadInfo() {
    }

    /**
     * Only feed is set; friends and dailytask start at 0.
     */
    public UnReadInfo(int feed) {
        this.feed = feed;
    }

    /**
     * Sets feed and friends; dailytask stays at 0 until setDailyTask is called.
     */
    public UnReadInfo(int feed, int friends) {
        this.feed = feed;
        this.friends = friends;
    }

    public int getFeed() {
        return feed;
    }

    public void setFeed(int feed) {
        this.feed = feed;
    }

    public int getFriends() {
        return friends;
    }

    public void setFriends(int friends) {
        this.friends = friends;
    }

    public int getDailyTask() {
        return dailytask;
    }

    public void setDailyTask(int dailytask) {
        this.dailytask = dailytask;
    }

    @Override
    public String toString() {
        return "UnReadInfo{" +
                "feed=" + feed +
                ", friends=" + friends +
                '}';
    }
}
