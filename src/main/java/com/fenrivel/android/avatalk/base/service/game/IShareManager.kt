/*
 * Contract for sharing from a FragmentActivity. effective_time defaults to null, so callers may
 * leave it out.
 */
package com.fenrivel.android.avatalk.base.service.game

import androidx.fragment.app.FragmentActivity

interface IShareManager {
    /**
     * 分享逻辑
     */
    fun shareGame(
        activity: FragmentActivity,
        type: String,
        action: String,
        effective_time: Int? = null,
        data: Any?,
    )
}
