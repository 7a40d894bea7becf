/*
 * Renders personal background slots in a grid. Each item shows either a blank placeholder group or
 * an image group whose custom bgImg view reflects the item's upload status and progress. Clicking
 * any item passes its model to the supplied listener.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui.adapter

import android.view.View

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemPersonalBgLayoutBinding
import com.fenrivel.android.avatalk.mvvm.mine.model.PersonalBgModel

class PersonalBgAdapter(
    items: ObservableArrayList<PersonalBgModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<PersonalBgModel>?
): AvatalkBaseAdapter<PersonalBgModel, ItemPersonalBgLayoutBinding>(items, itemClickListener){
    override fun getLayoutResId(): Int {
        return R.layout.item_personal_bg_layout
    }

    override fun onBindItem(
        binding: ItemPersonalBgLayoutBinding?,
        bean: PersonalBgModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<PersonalBgModel>?
    ) {
        binding?.let {
            it.data = bean


            // Only is_blank == true shows the blank group. A null or false value is treated as an
            // image tile.
            if(bean.is_blank == true){
                it.blankGroup?.visibility = View.VISIBLE
                it.imgGroup?.visibility = View.GONE
            }else{
                it.blankGroup?.visibility = View.GONE
                it.imgGroup?.visibility = View.VISIBLE


                // A non-empty local_image_url takes precedence over image_url for the displayed
                // picture.
                if(bean.local_image_url.isNullOrEmpty()){
                    it.bgImg.updateImg(bean.image_url)
                }else{
                    it.bgImg.updateImg(bean.local_image_url)
                }
            }


            // status: 1 normal, 2 uploading, 3 error
            when(bean.status){
                "normal" -> {
                    // Status strings other than these four match no branch, so a reused view keeps
                    // the status it showed for an earlier item.
                    it.bgImg.updateStatus(1)
                }
                "wait" -> {
                    // "wait" and "upload" both map to view status 2. "wait" fixes progress at 0 of
                    // 100, while "upload" takes curProgress and maxProgress from the model.
                    it.bgImg.updateStatus(2)
                    it.bgImg.updateProgress(0, 100)
                }
                "upload" -> {
                    it.bgImg.updateStatus(2)
                    it.bgImg.updateProgress(bean.curProgress, bean.maxProgress)
                }
                "error" -> {
                    // The error state also sets the model's errorTip text on the view.
                    it.bgImg.updateStatus(3)
                    it.bgImg.setErrorImgTip(bean.errorTip)
                }
            }

            // The whole item root is the click target, blank slots included. A null listener makes
            // the click do nothing.
            it.root.clickWithTrigger {
                itemClickListener?.onItemClick(bean)
            }
        }
    }
}
