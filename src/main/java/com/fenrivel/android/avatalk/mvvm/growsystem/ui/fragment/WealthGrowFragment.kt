/*
 * Sets up the wealth-level growth screen by giving GrowFragment the wealth type key, a wealth
 * emblem table and a wealth style. After the parent's view setup it hides only the task limit tip.
 * The reward group and the other views are left as the base class sets them. As in the other
 * growth fragments, the factory returns a GrowFragment and each getter rebuilds its value on every
 * read.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.ui.fragment

import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.growsystem.model.EmblemModel
import com.fenrivel.android.avatalk.utils.Constants

class WealthGrowFragment : GrowFragment() {
    companion object {
        fun getInstance(): GrowFragment {
            return WealthGrowFragment()
        }
    }

    override val typeString: String get() {
        return Constants.LevelUpgrade.TYPE_WEALTH
    }

    /**
     * Eleven wealth emblems ordered from "1-9" through "90-99", plus a final single-level "100"
     * entry. Each starts with both flags false, and each read yields a new list.
     */
    override val emblemList: ArrayList<EmblemModel> get() {
        return arrayListOf(
            EmblemModel(
                R.drawable.ic_wealth_level_normal_1_9,
                false,
                false,
                "1-9"
            ),
            EmblemModel(
                R.drawable.ic_wealth_level_normal_10_19,
                false,
                false,
                "10-19"
            ),
            EmblemModel(
                R.drawable.ic_wealth_level_normal_20_29,
                false,
                false,
                "20-29"
            ),
            EmblemModel(
                R.drawable.ic_wealth_level_normal_30_39,
                false,
                false,
                "30-39"
            ),
            EmblemModel(
                R.drawable.ic_wealth_level_normal_40_49,
                false,
                false,
                "40-49"
            ),
            EmblemModel(
                R.drawable.ic_wealth_level_normal_50_59,
                false,
                false,
                "50-59"
            ),
            EmblemModel(
                R.drawable.ic_wealth_level_normal_60_69,
                false,
                false,
                "60-69"
            ),
            EmblemModel(
                R.drawable.ic_wealth_level_normal_70_79,
                false,
                false,
                "70-79"
            ),
            EmblemModel(
                R.drawable.ic_wealth_level_normal_80_89,
                false,
                false,
                "80-89"
            ),
            EmblemModel(
                R.drawable.ic_wealth_level_normal_90_99,
                false,
                false,
                "90-99"
            ),
            EmblemModel(
                R.drawable.ic_wealth_level_normal_100,
                false,
                false,
                "100"
            )
        )
    }

    override val styleRes: Int get() {
        return R.style.WealthFragment_Style
    }

    override fun initView() {
        // The parent runs first, so the change below wins over its settings.
        super.initView()
        // Only the task limit tip is removed here. The charm variant also hides rewardGroup. The
        // safe call skips a null view.
        binding.taskLimitTip?.visibility = View.GONE
    }
}
