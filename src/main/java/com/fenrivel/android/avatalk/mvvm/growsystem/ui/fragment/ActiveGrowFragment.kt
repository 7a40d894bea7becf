/*
 * Sets up the active-level growth screen by giving GrowFragment its type key, its emblem table and
 * its style. It also shows two extra views once the parent's view setup has run. The companion
 * factory returns the new fragment as a GrowFragment, so callers can hold any growth kind through
 * the same type. Every overridden property is a computed getter, so emblemList builds a fresh list
 * on each read.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.ui.fragment

import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.growsystem.model.EmblemModel
import com.fenrivel.android.avatalk.utils.Constants

class ActiveGrowFragment : GrowFragment() {
    companion object {
        /**
         * Creates a new instance on every call and passes no arguments.
         */
        fun getInstance(): GrowFragment {
            return ActiveGrowFragment()
        }
    }

    override val typeString: String get() {
        return Constants.LevelUpgrade.TYPE_ACTIVE
    }

    /**
     * Eleven emblems ordered from lowest to highest: ten ranges of ten levels, from "1-9" up to
     * "90-99", then a single "100" entry. Index 0 is therefore "1-9" and index 10 is "100". Both
     * boolean flags start false in every entry.
     */
    override val emblemList: ArrayList<EmblemModel> get() {
        return arrayListOf(
            EmblemModel(
                R.drawable.ic_active_level_normal_1_9,
                false,
                false,
                "1-9"
            ),
            EmblemModel(
                R.drawable.ic_active_level_normal_10_19,
                false,
                false,
                "10-19"
            ),
            EmblemModel(
                R.drawable.ic_active_level_normal_20_29,
                false,
                false,
                "20-29"
            ),
            EmblemModel(
                R.drawable.ic_active_level_normal_30_39,
                false,
                false,
                "30-39"
            ),
            EmblemModel(
                R.drawable.ic_active_level_normal_40_49,
                false,
                false,
                "40-49"
            ),
            EmblemModel(
                R.drawable.ic_active_level_normal_50_59,
                false,
                false,
                "50-59"
            ),
            EmblemModel(
                R.drawable.ic_active_level_normal_60_69,
                false,
                false,
                "60-69"
            ),
            EmblemModel(
                R.drawable.ic_active_level_normal_70_79,
                false,
                false,
                "70-79"
            ),
            EmblemModel(
                R.drawable.ic_active_level_normal_80_89,
                false,
                false,
                "80-89"
            ),
            EmblemModel(
                R.drawable.ic_active_level_normal_90_99,
                false,
                false,
                "90-99"
            ),
            EmblemModel(
                R.drawable.ic_active_level_normal_100,
                false,
                false,
                "100"
            )
        )
    }

    override val styleRes: Int get() {
        return R.style.ActiveFragment_Style
    }

    override fun initView() {
        // The parent's initView runs first, so these visibility changes are applied on top of
        // whatever the base setup leaves.
        super.initView()
        // The safe calls mean nothing happens if these binding views are null.
        binding.todayExpProgress?.visibility = View.VISIBLE
        binding.todayLimitTip?.visibility = View.VISIBLE
    }
}
