/*
 * Handles a gift-rank tap: it logs the tap with rank_type gifts whatever the login state, then
 * opens the weekly rank page for a logged-in user.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.mvvm.rank.ui.RankActivity

internal class GiftRankClickHandler(private val fragment: NewVHomeFragment) : () -> Unit {
    override fun invoke() {
        ThinkDataManager.getInstance().onEvent(
            "home_click_rank_event",
            mapOf("rank_type" to "gifts")
        )
        if (fragment.checkIsLogin()) {
            RankActivity.navToRankPage(fragment.context, 1, "weekly")
        }
    }
}
