/*
 * Binds each MusicModel from the scan results to an item_music_list row. Row taps are forwarded to
 * the scan view model's listener through the base adapter. The select view shows a selected or
 * unselected icon string, depending on the item's isSelected flag.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ItemMusicListBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicScanViewModel
import com.fenrivel.android.avatalk.ui.music.MusicModel

class MusicScanListAdapter(
    itemData: ObservableArrayList<MusicModel>,
    itemClick: MusicScanViewModel.MusicItemClickListener
) :
    AvatalkBaseAdapter<MusicModel, ItemMusicListBinding>(itemData, itemClick) {

    override fun getLayoutResId(): Int {

        return R.layout.item_music_list


    }

    override fun onBindItem(
        binding: ItemMusicListBinding?,
        bean: MusicModel,
        position: Int,
        itemClickListener: OnItemClickListener<MusicModel>?
    ) {

        binding?.let {
            it.music = bean
            it.root.clickWithTrigger {
                itemClickListener?.onItemClick(bean)
            }
            // The icon-font string is chosen on every bind, and both cases are assigned, so a row
            // bound earlier to another item never keeps that item's selection mark.
            it.select.text =
                if (bean.isSelected)
                    ResourcesUtils.getStr(R.string.iconf_selected)
                else ResourcesUtils.getStr(R.string.iconf_select)
        }
    }


}
