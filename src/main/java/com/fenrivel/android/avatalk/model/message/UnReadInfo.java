/*
 * Serializable set of three unread counters: feed, friends and daily task, each an int that
 * defaults to 0. The constructors can set feed alone, or feed and friends together. The daily-task
 * counter changes only through setDailyTask, and the name of that accessor is cased differently
 * from the field dailytask.
 */
package com.fenrivel.android.avatalk.model.message;

import java.io.Serializable;

public class UnReadInfo implements Serializable {

    private int feed;
    private int friends;
    private int dailytask;

    public UnReadInfo(){

    }

    /**
     * Counters that are not passed in stay 0. For example, new UnReadInfo(3) gives feed 3, friends
     * 0 and dailytask 0.
     */
    public UnReadInfo(int feed){
        this.feed=feed;
    }

    public UnReadInfo(int feed,int friends){
        this.feed=feed;
        this.friends=friends;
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

    public void setDailyTask(int dailyTask) {
        this.dailytask = dailyTask;
    }

    @Override
    public String toString() {
        // The text includes the feed and friends counters only.
        return "UnReadInfo{" +
                "feed=" + feed +
                ", friends=" + friends +
                '}';
    }
}
