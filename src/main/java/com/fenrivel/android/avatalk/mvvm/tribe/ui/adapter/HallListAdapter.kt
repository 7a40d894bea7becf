/*
 * Binds each TribeHallModel into an item_tribe_hall_layout row on top of AvatalkBaseAdapter, which
 * takes the layout id from getLayoutResId and calls onBindItem for each row. The constructor takes
 * two callbacks. The base row listener handles taps on the whole row, and assignClickListener
 * handles the action button. The copy icon is handled entirely inside this adapter and reports to
 * neither callback.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ItemTribeHallLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallModel
import com.fenrivel.android.avatalk.utils.ClipboardHelper
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class HallListAdapter(
    items: ObservableArrayList<TribeHallModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeHallModel>?,
    private val assignClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeHallModel>?,
) : AvatalkBaseAdapter<TribeHallModel, ItemTribeHallLayoutBinding>(
    items,
    itemClickListener
) {

    override fun getLayoutResId(): Int {
        return R.layout.item_tribe_hall_layout
    }

    override fun onBindItem(
        binding: ItemTribeHallLayoutBinding?,
        bean: TribeHallModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeHallModel>?,
    ) {
        binding?.let {
            // A null or empty cover sets the placeholder drawable directly, without going through
            // GlideUtil.
            if (bean.cover.isNullOrEmpty()) {
                binding.hallIcon.setImageResource(R.drawable.image_holder)
            } else {
                GlideUtil.loadSmallImage(binding.hallIcon.context, bean.cover, imageView = binding.hallIcon)
            }
            binding.hallName.text = bean.hName
            binding.bindAnchor.text =
                ResourcesUtils.getString(R.string.tribe_bind_anchor, bean.nowAnchor, bean.maxAnchor)
            binding.hallID.text = ResourcesUtils.getString(R.string.id) + bean.no
            // The button label depends on isAnchor, but both labels fire the same
            // assignClickListener, so the receiver has to check bean.isAnchor itself to tell
            // entering from assigning.
            if (bean.isAnchor) {
                binding.assign.text = ResourcesUtils.getString(R.string.tribe_enter)
            } else {
                binding.assign.text = ResourcesUtils.getString(R.string.tribe_assign)
            }
            // Listeners are reattached on every bind and capture the current bean, so a recycled
            // row reports the hall it now shows rather than an earlier one.
            binding.assign.clickWithTrigger {
                assignClickListener?.onItemClick(bean)
            }
            // Copies the hall number itself, without the ID prefix shown in the text, and confirms
            // with a toast.
            binding.hallIDCopy.clickWithTrigger {
                ClipboardHelper.copyContent(bean.no)
                ToastUtil.showToast(ResourcesUtils.getString(R.string.copy_tips))
            }
            binding.root.clickWithTrigger {
                itemClickListener?.onItemClick(bean)
            }
        }
    }
}
