/*
 * Shows one user's ranking row by inflating its layout into itself and filling it from an
 * OwnModel. Assigning data redraws every bound view at once, and a tap on the head image passes
 * the current data to onAvatarClick.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ItemRankMedalUserLayoutBottomBinding
import com.fenrivel.android.avatalk.mvvm.medal.model.OwnModel

class RankBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the row's views become children of this view before bind
     * looks them up.
     */
    var binding: ItemRankMedalUserLayoutBottomBinding? = ItemRankMedalUserLayoutBottomBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_rank_medal_user_layout_bottom,this,true))

    var data: OwnModel? = null
        set(value) {
            field = value
            // Redraws on each assignment, so callers only set data and never call updateUI
            // themselves.
            updateUI()
        }

    var onAvatarClick: ((OwnModel?) -> Unit)? = null

    init {
        binding?.ivUserHead?.clickWithTrigger{
            // Reads data at tap time, so the last assigned model, which may be null, is passed.
            onAvatarClick?.invoke(data)
        }
    }

    private fun updateUI() {
        binding?.tvRankingNum?.text = data?.rang_king
        binding?.itemTitle?.text = data?.user?.nickname
        binding?.tvScore?.text = "${ResourcesUtils.getString(R.string.achievement_point)}: ${data?.score}"

        // When user or its gender is missing, the head image is set as if isMan() returned false.
        binding?.ivUserHead?.setHeadImage(data?.user?.thumbnailHeadUrl, data?.user?.isMan() ?: false)
        data?.user?.avatar_frame?.let {
            binding?.ivUserHead?.setHeadFrame(it)
        }
        data?.user?.setNickNameColor(binding?.itemTitle)
        binding?.medalIconList?.giveStatModel = data?.give_stat
    }
}
