/*
 * Binds each MusicModel in the observable play list to an item_music_play row. A tap on the row
 * goes to the item-click listener handed to the base adapter, and a tap on the del view goes to a
 * separate delete listener held here. The entry flagged isCurPlay is drawn in the dark primary
 * color with its play animation running. Every other row gets the normal title and text colors,
 * and its animation is cancelled.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemMusicPlayBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayDialog
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicPlayViewModel
import com.fenrivel.android.avatalk.ui.music.MusicModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

import org.jetbrains.anko.setTextColor

class MusicPlayListAdapter(
    data: ObservableArrayList<MusicModel>,
    itemClick: MusicPlayDialog.MusicPlayItemClick,
    deleteClick: MusicPlayViewModel.MusicDeleteItemClick
) :
    AvatalkBaseAdapter<MusicModel, ItemMusicPlayBinding>(data, itemClick) {

    /**
     * The constructor passes only itemClick to the base adapter, so the delete listener is kept in
     * this field and called from onBindItem.
     */
    var mDeleteClick: MusicPlayViewModel.MusicDeleteItemClick = deleteClick
    override fun getLayoutResId(): Int {

        return R.layout.item_music_play
    }


    override fun onBindItem(
        binding: ItemMusicPlayBinding?,
        bean: MusicModel,
        position: Int,
        itemClickListener: OnItemClickListener<MusicModel>?
    ) {
        binding?.let {
            it.music = bean
            it.root?.clickWithTrigger {
                itemClickListener?.onItemClick(bean)
            }

            // The delete tap and the row tap report the same bean to different listeners, so the
            // host can tell removing a track apart from choosing it.
            it.del?.clickWithTrigger {
                mDeleteClick?.onItemClick(bean)
            }

            // Each branch sets both text colors and the animation state, so a row bound earlier to
            // the playing track drops its highlight when it is bound to another track.
            if (bean.isCurPlay) {
                it.song.setTextColor(
                    ResourcesUtils.getColor(R.color.colorPrimaryDark)
                )
                it.singer.setTextColor(
                    ResourcesUtils.getColor(R.color.colorPrimaryDark)
                )

                it.playAnim.startPlay()

            } else {
                it.song.setTextColor(
                    ResourcesUtils.getColor(R.color.color_title_text)
                )
                it.singer.setTextColor(
                    ResourcesUtils.getColor(R.color.color_normal_text)
                )
                it.playAnim.cancel()

            }
        }

    }
}
