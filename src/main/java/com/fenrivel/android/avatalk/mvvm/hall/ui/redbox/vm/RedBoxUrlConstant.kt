/*
 * Holds the relative POST paths for the lucky box API. They are const because RebBoxService uses
 * them as annotation arguments, which must be compile-time constants.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm

object RedBoxUrlConstant {
    /**
     * 红包
     */
    const val LUCKYBOX_CREATE = "activity/luckybox/create"
    const val LUCKYBOX_CLAIM = "activity/luckybox/claim"
    const val LUCKYBOX_CREATE_LIST = "activity/luckybox/createlist"
    const val LUCKYBOX_CLAIM_LIST = "activity/luckybox/list"
    const val LUCKYBOX_CLAIMEDETAIL = "activity/luckybox/claimedetail"
    const val LUCKYBOX_QUERY_INFO = "activity/luckybox/info"
}
