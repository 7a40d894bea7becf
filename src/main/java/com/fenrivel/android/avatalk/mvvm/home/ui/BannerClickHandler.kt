/*
 * Handles a home banner tap: it logs the tap to two analytics channels, then follows the banner's
 * jump action for a logged-in user.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper

internal class BannerClickHandler(private val fragment: NewVHomeFragment) : (BannerModel?) -> Unit {
    override fun invoke(model: BannerModel?) {
        fragment.onEvent("home_banner_click_event")
        val trackEventName =
            String.format("banner_%1\$s_activity_click_event", model?.burying_key)
        fragment.onEvent(trackEventName)
        ThinkDataManager.getInstance()
            .onEvent(
                "home_click_banner_event",
                mapOf(
                    "banner_title" to model?.title,
                    "source" to "首页"
                )
            )

        // Tracking runs before this check, so taps from logged-out users are still counted.
        if (fragment.checkIsLogin()) {
            AppJumpHelper.jumpAction(fragment.activity, model, "首页banner")
        }
    }
}
