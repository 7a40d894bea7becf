/*
 * Data binding adapters: one makes the game RecyclerView a two-column vertical staggered grid fed
 * by a GameListAdapter over the observable list, the other maps an integer percentage onto
 * MotionLayout progress.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.ui.adapter

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel

@BindingAdapter("gameListData", "itemClick")
fun setGameListAdapter(
    recyclerView: RecyclerView,
    gameList: ObservableArrayList<GameData>,
    itemClickListener: GameCenterViewModel.GameListItemClickListener
) {
    // This may run again on rebind, so the count check keeps spacing decorations from stacking.
    if (recyclerView.itemDecorationCount == 0) {
        recyclerView.addItemDecoration(ItemDecorationSpace())
    }
    recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    val adapter = GameListAdapter(gameList, itemClickListener)
    adapter.setHasStableIds(true)
    recyclerView.adapter = adapter
    (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    // No change animation and zero duration, so updated items redraw in place without crossfading.
    recyclerView.itemAnimator?.changeDuration = 0L
}

@BindingAdapter("motionLayoutProgress")
fun setMotionLayoutProgress(motionLayout: MotionLayout, progress: Int) {
    // Progress arrives as a percentage, so 50 becomes 0.5f.
    motionLayout.progress = progress / 100f
}

@BindingAdapter("stopMotionLayoutProgress")
fun stopMotionLayoutProgress(motionLayout: MotionLayout, progress: Int) {
}
