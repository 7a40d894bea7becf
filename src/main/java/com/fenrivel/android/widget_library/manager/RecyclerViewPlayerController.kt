/*
 * Starts and pauses player views inside a RecyclerView's attached children as the list scrolls.
 * The controller registers itself as a scroll listener when built, and onScrolled records the
 * direction of the last movement. When scrolling goes idle, it scans the children outward from the
 * middle one, first in the direction given by that flag, for an enabled IGamePlayer under
 * R.id.player. Before starting that player, it pauses every enabled player that is playing. The
 * public resume, pause and release methods apply the same steps on request.
 */
package com.fenrivel.android.widget_library.manager

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.player.IGamePlayer

class RecyclerViewPlayerController(private val recyclerView: RecyclerView) :
        RecyclerView.OnScrollListener() {

    init {
        // Registering here makes the controller react to scrolling as soon as it is constructed.
        recyclerView.addOnScrollListener(this)
    }

    // 滑动方向
    private var isTopToBottom: Boolean = true
    private var lastY = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state triggers playback; dragging and settling do nothing.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                videoControlStart()
            }
            else -> {
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // dy is this event's delta, not an offset: its sign gives the direction.
        if (dy != 0) isTopToBottom = dy < 0
        lastY = dy
    }

    // 播放中间item视频 or 向滑动方向 or 向反滑动方向
    // 只要查找到可以播放的，就return掉
    private fun videoControlStart() {
        val layoutManager = recyclerView.layoutManager
                ?: return
        val childCount = layoutManager.childCount
        if (childCount <= 0)
            return
        val lastIndex = childCount - 1
        // Five children give lastIndex 4 and midIndex 2, while four children give 3 and 1, so an
        // even count picks the upper of the two middle children.
        val midIndex = lastIndex / 2
        // If the last nonzero dy was negative, the scan runs from the middle toward index 0 first.
        // If no enabled player is found, it runs from the middle toward the end, so the middle
        // child is checked twice.
        if (isTopToBottom) {
            if (!scan(layoutManager, midIndex, 0)) {
                scan(layoutManager, midIndex, lastIndex)
            }
        } else {
            if (!scan(layoutManager, midIndex, lastIndex)) {
                scan(layoutManager, midIndex, 0)
            }
        }
    }

    private fun videoControlPause() {
        val layoutManager = recyclerView.layoutManager
                ?: return
        val childCount = layoutManager.childCount
        if (childCount <= 0)
            return
        for (index in 0 until childCount) {
            val localPlayerView = layoutManager.getChildAt(index)?.findViewById<View?>(R.id.player)
                    ?: continue
            (localPlayerView as? IGamePlayer)?.apply {
                // Only players that are both enabled and playing are paused.
                if (isEnable() && isPlaying()) {
                    LogUtils.i(TAG, hashCode().toString() + " - pause: " + index)
                    pause()
                }
            }
        }
    }

    private fun scan(layoutManager: RecyclerView.LayoutManager,
                     firstIndex: Int,
                     lastIndex: Int): Boolean {
        // When firstIndex is larger the range counts down, so scan(2, 0) visits 2, 1, 0 and
        // scan(2, 4) visits 2, 3, 4.
        val rangeArray = if (firstIndex > lastIndex) firstIndex downTo lastIndex else firstIndex..lastIndex
        for (index in rangeArray) {
            val localPlayerView = layoutManager.getChildAt(index)?.findViewById<View?>(R.id.player)
                    ?: continue
            localPlayerView.run {
                (localPlayerView as? IGamePlayer)?.apply {
                    LogUtils.i(TAG, "scan: $index")
                    // The first enabled player ends the scan with true, even if it is already
                    // playing; in that case nothing is paused or started.
                    if (isEnable()) {
                        if (!isPlaying()) {
                            // Pausing first stops the other players; this one is not affected
                            // because it is not playing yet.
                            videoControlPause()
                            LogUtils.i(TAG, hashCode().toString() + " - play: " + index)
                            start()
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    fun tryStartVideo() {
        videoControlStart()
    }

    fun resume() {
        videoControlStart()
    }

    fun pause() {
        videoControlPause()
    }

    fun release() {
        // Releases the player in every attached child, with no check on enabled or playing state.
        val layoutManager = recyclerView.layoutManager ?: return
        val childCounts = layoutManager.childCount
        for (index in 0 until childCounts) {
            (layoutManager.getChildAt(index)?.findViewById<View?>(R.id.player) as? IGamePlayer)?.release()
        }
    }

    companion object {
        const val TAG = "AliPlayerController"
    }
}
