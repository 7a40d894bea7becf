package com.fenrivel.android.widget_library.ad

/**
 * Events of one rewarded video ad, in order: shown, reward decided, closed. Each has an empty
 * default, so a listener implements only what it needs.
 */
interface IIncentiveVideoListener {

    /** The ad is on screen. */
    fun onExposure() {}

    /** The ad is closed; isReward tells whether it was watched long enough to earn the reward. */
    fun onReward(isReward: Boolean) {}

    /** The ad window is gone. */
    fun onClose() {}
}
