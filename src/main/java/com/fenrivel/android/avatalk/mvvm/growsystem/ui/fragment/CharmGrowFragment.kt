/*
 * Sets up the charm-level growth screen by giving GrowFragment the charm type key, a charm emblem
 * table and a charm style. Unlike the active variant, it hides views instead of showing them: the
 * reward group and the task limit tip are removed after the parent's setup. The companion factory
 * returns the instance typed as GrowFragment. Because the properties are getters, each read of
 * emblemList builds a new list.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.ui.fragment

import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.growsystem.model.EmblemModel
import com.fenrivel.android.avatalk.utils.Constants

class CharmGrowFragment : GrowFragment() {
    companion object {
        fun getInstance(): GrowFragment {
            return CharmGrowFragment()
        }
    }

    override val typeString: String get() {
        return Constants.LevelUpgrade.TYPE_CHARM
    }

    /**
     * Eleven charm emblems in rising order. Ten of them cover ten-level ranges, from "1-9" to
     * "90-99", and the last covers only level "100". Each entry starts with both flags false.
     */
    override val emblemList: ArrayList<EmblemModel> get() {
        return arrayListOf(
            EmblemModel(
                R.drawable.ic_charm_level_normal_1_9,
                false,
                false,
                "1-9"
            ),
            EmblemModel(
                R.drawable.ic_charm_level_normal_10_19,
                false,
                false,
                "10-19"
            ),
            EmblemModel(
                R.drawable.ic_charm_level_normal_20_29,
                false,
                false,
                "20-29"
            ),
            EmblemModel(
                R.drawable.ic_charm_level_normal_30_39,
                false,
                false,
                "30-39"
            ),
            EmblemModel(
                R.drawable.ic_charm_level_normal_40_49,
                false,
                false,
                "40-49"
            ),
            EmblemModel(
                R.drawable.ic_charm_level_normal_50_59,
                false,
                false,
                "50-59"
            ),
            EmblemModel(
                R.drawable.ic_charm_level_normal_60_69,
                false,
                false,
                "60-69"
            ),
            EmblemModel(
                R.drawable.ic_charm_level_normal_70_79,
                false,
                false,
                "70-79"
            ),
            EmblemModel(
                R.drawable.ic_charm_level_normal_80_89,
                false,
                false,
                "80-89"
            ),
            EmblemModel(
                R.drawable.ic_charm_level_normal_90_99,
                false,
                false,
                "90-99"
            ),
            EmblemModel(
                R.drawable.ic_charm_level_normal_100,
                false,
                false,
                "100"
            )
        )
    }

    override val styleRes: Int get() {
        return R.style.CharmFragment_Style
    }

    override fun initView() {
        // Calling super first means the hiding below overrides any visibility the parent set.
        super.initView()
        // GONE, not INVISIBLE, so the reward group and the tip take up no layout space. The safe
        // calls skip null views.
        binding.rewardGroup?.visibility = View.GONE
        binding.taskLimitTip?.visibility = View.GONE
    }
}
