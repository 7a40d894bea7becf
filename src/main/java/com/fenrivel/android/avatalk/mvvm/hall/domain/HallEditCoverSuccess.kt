/*
 * Reports a successful cover edit to the optional callback as true, with the returned model, which
 * may be null, and an empty message.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel

/**
 * 修改封面成功回调
 */
internal class HallEditCoverSuccess(private val callback: ((Boolean, Any?, String) -> Unit)?) :
    (HallBasicInfoModel?) -> Unit {

    override fun invoke(ret: HallBasicInfoModel?) {
        callback?.invoke(true, ret, "")
    }

}
