/*
 * Throttles hall snackbar messages so that at most one is shown per 30-second window; calls inside
 * the window are dropped and do not extend it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import android.view.View
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import kotlin.LazyThreadSafetyMode

class HallToastManager private constructor() {
    private var mLastShowTime: Long = 0
    private val mToastShowGapTime = 30 * 1000
    fun showToast(view: View, msg: String) {
        // mLastShowTime starts at 0, so the first call always shows.
        if (System.currentTimeMillis() - mLastShowTime < mToastShowGapTime) {
            return
        }
        ToastUtil.showSnackLongMessage(view, msg)
        mLastShowTime = System.currentTimeMillis()
    }

    companion object {

        val instance: HallToastManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HallToastManager()
        }
    }
}
