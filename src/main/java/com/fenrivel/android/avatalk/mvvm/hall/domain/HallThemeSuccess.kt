/*
 * Posts the theme response, null or not, as a successful ListModel to the live data, and does
 * nothing when no live data was supplied.
 */
package com.fenrivel.android.avatalk.mvvm.hall.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.hall.model.ThemeModel

class HallThemeSuccess(private val listModel: UnPeekLiveData<ListModel<ThemeModel>>?) :
    (ThemeModel?) -> Unit {

    override fun invoke(model: ThemeModel?) {

        listModel?.let {
            listModel.postValue(ListModel(
                isSuccess = true,
                response = model
            ))
        }
    }
}
