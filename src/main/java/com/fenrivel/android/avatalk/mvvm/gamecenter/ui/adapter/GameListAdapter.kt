/*
 * Binds each GameData into an ItemGameBinding row and animates its MotionLayout. If the layout
 * still allows interaction, a transition to the end starts after a random delay, and a listener
 * then keeps bouncing it between start and end. Rows at some grid positions are shrunk to 90%.
 * Each position reports its own view type, so a holder is only reused at the position it was bound
 * for.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.ui.adapter

import androidx.annotation.LayoutRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.ObservableArrayList
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.databinding.ItemGameBinding
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.gamecenter.viewmodel.GameCenterViewModel

class GameListAdapter(
    items: ObservableArrayList<GameData>,
    itemClickListener: GameCenterViewModel.GameListItemClickListener
) : AvatalkBaseAdapter<GameData, ItemGameBinding>(
    items,
    itemClickListener
) {
    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.item_game

    override fun onBindItem(
        binding: ItemGameBinding?,
        bean: GameData,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<GameData>?
    ) {
        binding?.also {
            it.data = bean
            // The base passes its generic listener type, and this cast recovers the view model
            // listener the layout variable expects. A different non-null listener type would throw
            // here.
            it.itemClick = itemClickListener as GameCenterViewModel.GameListItemClickListener?
            it.executePendingBindings()
            val motionLayout = it.motionLayout
            // Interaction doubles as an idle flag because it is switched off when a transition
            // starts. Rebinding mid-animation therefore does not schedule another start or
            // listener.
            if (motionLayout?.isInteractionEnabled == true) {
                motionLayout.postDelayed({
                    motionLayout.transitionToEnd()
                }, (0..5).random() * 300L)
                motionLayout.setTransitionListener(object :
                    MotionLayout.TransitionListener {
                    override fun onTransitionStarted(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int
                    ) {
                        motionLayout?.isInteractionEnabled = false
                    }

                    override fun onTransitionChange(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int,
                        progress: Float
                    ) {

                    }

                    override fun onTransitionCompleted(
                        motionLayout: MotionLayout?,
                        currentId: Int
                    ) {
                        motionLayout?.isInteractionEnabled = true
                        // 在起点和终点之间来回切换
                        when (currentId) {
                            R.id.start -> {
                                motionLayout?.transitionToEnd()
                            }
                            R.id.end -> {
                                motionLayout?.transitionToStart()
                            }
                        }
                    }

                    override fun onTransitionTrigger(
                        motionLayout: MotionLayout?,
                        triggerId: Int,
                        positive: Boolean,
                        progress: Float
                    ) {

                    }
                })
            }
            //设置部分条目缩小
            if (position == 1 || position == 2 || position % 4 != 0 && position.plus(1) % 4 != 0) {
                // Since && binds tighter than ||, positions 1, 2, 5, 6, 9, 10 shrink while 0, 3,
                // 4, 7, 8 stay full size. The scale is never reset, which relies on holders
                // staying tied to one position.
                motionLayout?.scaleX = 0.9f
                motionLayout?.scaleY = 0.9f
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
