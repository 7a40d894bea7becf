package com.fenrivel.android.avatalk.ui.goldcoin.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.ui.goldcoin.model.RechargeTypeModel
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils

/**
 * Shows payment type icons in cells 85dp wide with a 1.8 scale, and marks one cell as selected by
 * comparing its layout position with selectedPosition.
 */
class RechargeTypeAdapter : BaseQuickAdapter<RechargeTypeModel, BaseViewHolder>(R.layout.adapter_recharge_type) {

    /**
     * -1 matches no bound row, so nothing starts selected; only convert reads this value, so
     * callers must rebind rows after changing it for the highlight to move.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: RechargeTypeModel) {
        val container = holder.getView<View>(R.id.recharge_type_container)
        val ivIcon = holder.getView<ImageView>(R.id.icon)
        GlideUtil.loadSmallImage(
            ivIcon.context, item.icon, imageView = ivIcon
        )
        container.isSelected = selectedPosition == holder.layoutPosition
        ViewAdapterUtils.setSizeWithScale(container, DisplayUtils.dp2px(85f), whScale = 1.8f)
    }
}
