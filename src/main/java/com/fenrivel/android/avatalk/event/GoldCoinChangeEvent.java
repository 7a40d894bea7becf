/*
 * Tells which balance changed through an event type that is GOLD_COIN or DIAMOND; note GOLD_COIN's
 * text is COIN, and the setter lets one instance be reused.
 */
package com.fenrivel.android.avatalk.event;

/**
 * 金币变化
 * 钻石变化
 */
public class GoldCoinChangeEvent {
    /**
     * 金币改变
     */
    public final static String GOLD_COIN = "COIN";

    /**
     * 钻石改变
     */
    public final static String DIAMOND = "DIAMOND";

    private String mEventType;

    public GoldCoinChangeEvent(String type) {
        mEventType = type;
    }

    public String getEventType() {
        return mEventType;
    }

    public void setEventType(String mEventType) {
        this.mEventType = mEventType;
    }
}
