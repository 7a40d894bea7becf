/*
 * Reports a created hall to the optional callback as true, the HallModel and an empty message. The
 * argument order mirrors CreateHallFailure.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel

/**
 * 创建直播间-成功
 */
internal class CreateHallSuccess(
    private val callback: ((Boolean, Any?, String) -> Unit)?
) : Function1<HallModel, Unit> {

    override fun invoke(p1: HallModel) {
        callback?.invoke(true, p1, "")
    }
}
