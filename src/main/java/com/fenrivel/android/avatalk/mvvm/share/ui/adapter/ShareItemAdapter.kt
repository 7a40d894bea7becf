/*
 * Binds each share item into the share-dialog row layout and sends taps on its icon container to
 * the onItemClick callback set by the binding adapter. The base-class listener is passed as null,
 * so that callback is the only click path.
 */
package com.fenrivel.android.avatalk.mvvm.share.ui.adapter

import androidx.databinding.ObservableArrayList
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemShareDialogBinding
import com.fenrivel.android.avatalk.mvvm.share.model.ShareItemModel

class ShareItemAdapter(list: ObservableArrayList<ShareItemModel>) :
    AvatalkBaseAdapter<ShareItemModel, ItemShareDialogBinding>(list, null) {

    var onItemClick: ((Int, ShareItemModel) -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.item_share_dialog

    override fun onBindItem(
        binding: ItemShareDialogBinding?,
        bean: ShareItemModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<ShareItemModel>?
    ) {
        binding?.model = bean
        binding?.iconContainer?.clickWithTrigger {
            // The first argument is always 0, not the row position.
            onItemClick?.invoke(0, bean)
        }
    }
}
