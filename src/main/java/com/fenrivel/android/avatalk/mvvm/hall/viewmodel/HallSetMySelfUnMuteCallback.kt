/*
 * Handles the reply to the user's own unmute request. A failed reply changes nothing. On success
 * it calls checkBanStatus only when the seat is not prohibited, then passes the response's mic
 * list to the view model.
 */
package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.androidnetworking.retrofit.ListModel
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.mvvm.hall.model.HallMicListModel

private class HallSetMySelfUnMuteCallback(
    private val prohibit: Boolean,
    private val viewModel: HallBaseViewModel
) : Function1<ListModel<HallMicListModel>, Unit> {

    override fun invoke(listModel: ListModel<HallMicListModel>) {
        if (!listModel.isSuccess) {
            return
        }
        if (!prohibit) {
            "用户自己取消静音, 接口成功, 当前麦位禁言:$prohibit".logd(viewModel.printTag)
            //设置当前用户的静音状态
            viewModel.checkBanStatus(false, prohibit)
        }
        viewModel.updateHallMicModelList(listModel.response)
    }
}
