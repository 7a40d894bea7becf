/*
 * Shows host names and gives the row whose position equals selectedIndex a drawable background;
 * every other row gets a transparent one.
 */
package com.fenrivel.android.avatalk.mvvm.detection.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.detection.model.HostBean

class HostAdapter :
    BaseQuickAdapter<HostBean, BaseViewHolder>(R.layout.item_host) {
    /**
     * Setting this redraws nothing by itself; rows pick up the new value only when convert runs
     * again.
     */
    var selectedIndex = 0
    override fun convert(holder: BaseViewHolder, item: HostBean) {
            holder.setText(R.id.txt_host, item.hostName)
        if (selectedIndex == holder.layoutPosition) {
            holder.setBackgroundResource(R.id.fl_root, R.drawable.bg_gifts_bank)
        } else {
            holder.setBackgroundColor(R.id.fl_root, 0)
        }

    }
}
