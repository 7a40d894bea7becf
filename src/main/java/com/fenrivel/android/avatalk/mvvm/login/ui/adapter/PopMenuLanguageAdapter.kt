/*
 * Binds each PopMenuItem into a row of the language popup list built by setPopMenuLanguageList.
 * The item becomes the binding model, a divider flag depends on where the row sits in
 * getItemsData(), and a tap on the row passes the item to onItemClick.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui.adapter

import androidx.databinding.ObservableArrayList
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.AdapterPopmenuLanguageItemBinding
import com.fenrivel.android.avatalk.mvvm.login.model.PopMenuItem

class PopMenuLanguageAdapter(list: ObservableArrayList<PopMenuItem>) :
    AvatalkBaseAdapter<PopMenuItem, AdapterPopmenuLanguageItemBinding>(list, null) {

    /**
     * Assigned by setPopMenuLanguageList; while it is null, row taps are ignored.
     */
    var onItemClick: ((PopMenuItem) -> Unit)? = null

    override fun getLayoutResId() = R.layout.adapter_popmenu_language_item

    override fun onBindItem(
        binding: AdapterPopmenuLanguageItemBinding?,
        bean: PopMenuItem,
        position: Int,
        itemClickListener: OnItemClickListener<PopMenuItem>?
    ) {
        binding?.model = bean
        // Every row except the last shows a divider.
        binding?.showDivider = position + 1 < getItemsData().size
        // The whole row root is the tap target, so a tap anywhere on the row selects the item.
        binding?.root?.clickWithTrigger {
            onItemClick?.invoke(bean)
        }
    }
}
