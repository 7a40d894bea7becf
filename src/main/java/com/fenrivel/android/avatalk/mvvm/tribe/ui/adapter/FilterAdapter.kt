/*
 * Lists filter options, marking the row whose showValue equals the shared selectText value and
 * forwarding row taps to the listener.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemTribeFilerLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeFilterModel

class FilterAdapter(
    items: ObservableArrayList<TribeFilterModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeFilterModel>?,selectText:ObservableField<String>
) : AvatalkBaseAdapter<TribeFilterModel, ItemTribeFilerLayoutBinding>(items, itemClickListener) {

    /**
     * The selection is read only during binding, so a change to it is shown only when the rows are
     * bound again.
     */
    val mSelectText = selectText

    override fun getLayoutResId(): Int =
            R.layout.item_tribe_filer_layout

    override fun onBindItem(
        binding: ItemTribeFilerLayoutBinding?,
        bean: TribeFilterModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeFilterModel>?
    ) {
        binding?.filterText?.text = bean.showValue
        // The match is plain string equality, so a null selection marks no row.
        binding?.select?.visibility = if (mSelectText.get() == bean.showValue){
            View.VISIBLE
        }else{
            View.GONE
        }
        binding?.root?.clickWithTrigger {
            itemClickListener?.onItemClick(bean)
        }
    }
}
