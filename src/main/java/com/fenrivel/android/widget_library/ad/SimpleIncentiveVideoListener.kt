package com.fenrivel.android.widget_library.ad

/**
 * A listener to extend when only some of the ad events matter.
 */
open class SimpleIncentiveVideoListener : IIncentiveVideoListener {
    override fun onExposure() {}

    override fun onReward(isReward: Boolean) {}

    override fun onClose() {}
}
