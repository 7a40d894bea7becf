/*
 * Source-only IntDef that limits annotated ints to the two refresh-completion values: 1 when a
 * pull-down refresh is done and 2 when a pull-up load is done.
 */
package com.fenrivel.android.model_library.model.im

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@IntDef( WeMsgRefreshStatus.finishRefresh,WeMsgRefreshStatus.closeFinishRefresh)
annotation class WeMsgRefreshStatus {
    companion object {
        const val finishRefresh = 1 //下拉刷新完成
        const val closeFinishRefresh = 2//上拉拉取完成
    }
}
