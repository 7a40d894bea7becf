package com.fenrivel.android.widget_library.ad

/**
 * Events of one rewarded video ad: shown, reward earned (or not, when closed early), closed.
 */
interface IIncentiveVideoListener {
    fun onExposure() {}

    fun onReward(isReward: Boolean) {}

    fun onClose() {}
}
