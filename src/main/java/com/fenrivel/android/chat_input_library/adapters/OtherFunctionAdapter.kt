/*
 * Binds each OtherFunctionModel into an item_view_other_function row, putting its icon into ivIcon
 * and its label into tvLabel.
 */
package com.fenrivel.android.chat_input_library.adapters

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.chat_input_library.R
import com.fenrivel.android.model_library.model.im.OtherFunctionModel

class OtherFunctionAdapter : BaseQuickAdapter<OtherFunctionModel,BaseViewHolder>(R.layout.item_view_other_function) {
    override fun convert(holder: BaseViewHolder, item: OtherFunctionModel) {
        val icon = item.icon
        // The icon is passed to setImageResource, so it must be a drawable resource ID;
        // OtherFunctionFragment supplies R.drawable values.
        holder.getView<AppCompatImageView>(R.id.ivIcon).setImageResource(icon)

        val label = item.label
        holder.getView<AppCompatTextView>(R.id.tvLabel).setText(label)
    }
}
