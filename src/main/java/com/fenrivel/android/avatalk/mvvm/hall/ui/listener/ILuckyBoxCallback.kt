/*
 * Callback that hands a received lucky-box model to its listener.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.listener

import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel

interface ILuckyBoxCallback {
    fun receiveLuckyBox(luckyBox: HallLuckyBoxModel)
}
