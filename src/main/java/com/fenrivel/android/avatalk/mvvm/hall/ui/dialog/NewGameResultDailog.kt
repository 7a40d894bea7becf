/*
 * Dialog shell that inflates dialog_new_game_result with no view model and empty setup hooks.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.mvvm.hall.model.NewGameResultModel

class NewGameResultDailog : AvatalkBaseDialog<Nothing>() {

    override fun viewModelClass() = null

    override fun resourceId(): Int = R.layout.dialog_new_game_result

    override fun initView() {
    }

    override fun initEvent() {
    }

    override fun initData() {
    }

    /**
     * Callers may assign a result model here, but nothing in this class reads it.
     */
    var data: NewGameResultModel? = null

}
