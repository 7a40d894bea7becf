/*
 * Binds HallBasicInfoModel entries into item_hall_follow_layout rows on top of AvatalkBaseAdapter,
 * which holds the observable item list and supplies the row click listener. Each row has two tap
 * targets: the whole row goes to the item listener and the follow button goes to
 * mFollowClickListener. The live tag and the follow button's look come from mem_cnt and followed
 * on every bind, so a changed model only shows up once its row is bound again.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.view.View

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemHallFollowLayoutBinding
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class HallFollowListAdapter(
    items: ObservableArrayList<HallBasicInfoModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<HallBasicInfoModel>?, followClickListener: AvatalkBaseAdapter.OnItemClickListener<HallBasicInfoModel>?
) :
    AvatalkBaseAdapter<HallBasicInfoModel, ItemHallFollowLayoutBinding>(items, itemClickListener) {

    /**
     * Public and mutable, so the follow handler can be replaced after construction; it is read
     * when the button is tapped.
     */
    var mFollowClickListener = followClickListener

    override fun getLayoutResId(): Int {
        return R.layout.item_hall_follow_layout
    }

    override fun onBindItem(
        binding: ItemHallFollowLayoutBinding?,
        bean: HallBasicInfoModel,
        position: Int,
        itemClickListener: OnItemClickListener<HallBasicInfoModel>?
    ) {
        binding?.setData(bean)
        // Both listeners are nullable, and a null one makes that tap do nothing.
        binding?.root?.clickWithTrigger {
            itemClickListener?.onItemClick(bean)
        }
        binding?.hallFollow?.clickWithTrigger {
            mFollowClickListener?.onItemClick(bean)
        }

        // A null mem_cnt counts as 0, so the tag shows only for a positive count: null or 0 hides
        // it, 3 shows it.
        if(bean.mem_cnt?:0 > 0){
            binding?.liveTagView?.visibility = View.VISIBLE
        }else{
            binding?.liveTagView?.visibility = View.GONE
        }

        // Each branch sets the background, text and color together, because a recycled row would
        // otherwise keep the styling of the state it showed before.
        if(bean.followed){
            binding?.hallFollow?.setBackgroundResource(R.drawable.bg_btn_world_dialog_followed)
            binding?.hallFollow?.text = ResourcesUtils.getString(R.string.following)
            binding?.hallFollow?.setTextColor(ResourcesUtils.getColor(R.color.color_202530))
        }else{
            binding?.hallFollow?.setBackgroundResource(R.drawable.bg_btn_confirm_selector)
            binding?.hallFollow?.text = ResourcesUtils.getString(R.string.follow)
            binding?.hallFollow?.setTextColor(ResourcesUtils.getColor(R.color.white))
        }

    }
}
