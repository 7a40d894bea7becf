/*
 * Data-binding adapters that attach lists to RecyclerViews from layout attributes: two vertical
 * music lists, a horizontal game list, and a toggle between the select and selected icons. Each
 * time binding runs, a list adapter installs a new LinearLayoutManager and a new adapter that
 * wraps the given ObservableArrayList and click handlers. This replaces whatever adapter the view
 * held before.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayDialog
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicPlayViewModel
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicScanViewModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.ui.music.MusicModel

/**
 * When several attribute names are listed, data binding by default calls this only if the layout
 * sets every one of them, here scanMusicList and musicItemClick.
 */
@BindingAdapter("scanMusicList", "musicItemClick")
fun setMusicScanList(
    recyclerView: RecyclerView,
    scanMusicList: ObservableArrayList<MusicModel>,
    itemClick: MusicScanViewModel.MusicItemClickListener
) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }
    recyclerView.adapter = MusicScanListAdapter(scanMusicList, itemClick)
}

@BindingAdapter("isAllSelect")
fun setAllText(iconfontTextView: IconfontTextView, allSelect: Boolean) {
    // true shows the selected icon glyph and false shows the unselected one.
    iconfontTextView.text = ResourcesUtils.getStr(if (allSelect) R.string.iconf_selected else R.string.iconf_select)

}

/**
 * Pairs the play list with two separate handlers, one for item taps and one for delete taps.
 */
@BindingAdapter("musicPlayList", "musicItemClick", "itemDeleteClick")
fun setMusicPlayList(
    recyclerView: RecyclerView,
    playList: ObservableArrayList<MusicModel>,
    itemClick: MusicPlayDialog.MusicPlayItemClick,
    deleteClick: MusicPlayViewModel.MusicDeleteItemClick
) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }
    recyclerView.adapter = MusicPlayListAdapter(playList, itemClick, deleteClick)

}


@BindingAdapter("gameDataList", "itemClick")
fun setGameList(
    recyclerView: RecyclerView,
    gameList: ObservableArrayList<GameData>,
    itemClick: ChatRoomGameViewModel.GameItemClickListener
) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
        // Games scroll sideways, unlike the two music lists.
        orientation = LinearLayoutManager.HORIZONTAL
    }
    recyclerView.adapter = GameListAdapter(gameList, itemClick)
}
