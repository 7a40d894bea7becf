/*
 * Fills each fan rule row with the title and detail text of a FansRulerListBean, using
 * BaseQuickAdapter with the item_fans_ruler layout.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.chatroom.model.FansRulerListBean

class HallFansRulerAdapter : BaseQuickAdapter<FansRulerListBean, BaseViewHolder>(R.layout.item_fans_ruler) {
    override fun convert(holder: BaseViewHolder, item: FansRulerListBean) {
        holder.setText(R.id.txtTitle, item.title)
        holder.setText(R.id.txtDesc, item.detail)
    }
}
