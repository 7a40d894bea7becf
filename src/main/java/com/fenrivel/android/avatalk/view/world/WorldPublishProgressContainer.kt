/*
 * A layout that stacks WorldPublishProgress rows inside an inner container and forwards their
 * callbacks to its own three listeners. Adding a row replaces that row's listeners, so closed or
 * successful rows are removed from the container automatically. Lookups by index or by fid read
 * the inner container's current children. If the inflated layout has no view with the container
 * id, container stays null, adds and removes do nothing, and lookups give 0 or null.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.fenrivel.android.avatalk.R

class WorldPublishProgressContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Rows are children of this inner view, not of this layout, so every add, remove and lookup
     * goes through it.
     */
    var container: LinearLayout? = null

    init {
        container = LayoutInflater
            .from(context)
            .inflate(R.layout.widget_world_publish_progress_container, this, true)
            .findViewById(R.id.container)
    }

    var onCloseClickListener: ((fid: String) -> Unit)? = null

    var onResendClickListener: ((fid: String) -> Unit)? = null

    var onSuccessListener: ((fid: String) -> Unit)? = null

    /**
     * Any listeners set on the row beforehand are overwritten. Close reports before removing,
     * while success removes first, so a count read inside onSuccessListener already excludes that
     * row: with 3 rows, it sees 2.
     */
    fun addWorldPublishProgress(worldPublishProgress: WorldPublishProgress) {
        worldPublishProgress.onResendClickListener = {
            onResendClickListener?.invoke(it)
        }
        worldPublishProgress.onCloseClickListener = {
            onCloseClickListener?.invoke(it)
            container?.removeView(worldPublishProgress)
        }
        worldPublishProgress.onSuccessListener = {
            container?.removeView(worldPublishProgress)
            onSuccessListener?.invoke(it)
        }
        container?.addView(worldPublishProgress)
    }

    fun removeWorldPublishProgress(worldPublishProgress: WorldPublishProgress) {
        container?.removeView(worldPublishProgress)
    }

    fun removeAllProgress() {
        container?.removeAllViews()
    }

    fun getSubViewCount(): Int {
        return container?.childCount ?: 0
    }

    /**
     * With 2 rows, index 2 gives null; a negative index passes the check, and getChildAt returns
     * null for it too.
     */
    fun getWorldPublishProgress(index: Int): WorldPublishProgress? {
        return if (index < getSubViewCount()) {
            (container?.getChildAt(index) as? WorldPublishProgress)
        } else null
    }

    /**
     * Returns the first matching row only. Children that are not WorldPublishProgress cast to
     * null, and null never equals the non-null fid, so they are skipped.
     */
    fun getWorldPublishProgressByFid(fid: String): WorldPublishProgress? {
        var progress: WorldPublishProgress? = null
        container?.childCount?.let {
            for (i in 0 until it) {
                val worldPublishProgress =
                    container?.getChildAt(i) as? WorldPublishProgress
                if (worldPublishProgress?.fid == fid) {
                    progress = (worldPublishProgress)
                    break
                }
            }
        }
        return progress
    }
}
