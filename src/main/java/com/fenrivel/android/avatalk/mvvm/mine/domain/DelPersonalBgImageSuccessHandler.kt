/*
 * Posts a success ListModel with the fixed text "Del Success" as response after a background image
 * delete and ignores the returned payload.
 */
package com.fenrivel.android.avatalk.mvvm.mine.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

internal class DelPersonalBgImageSuccessHandler(private val list: UnPeekLiveData<ListModel<String>>) :
     (Any?)->Unit {
     override fun invoke(it: Any?) {
         list.postValue(ListModel(isRefresh = true,isSuccess = true,response = "Del Success"))
     }
 }
