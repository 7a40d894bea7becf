/*
 * Success counterpart of GetCountryCodeFailure: posts a successful ListModel if a holder was
 * supplied and publishes the model's cc, or null when the model itself is null.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.mvvm.login.CountryModel

class GetCountryCodeSuccess(private val listModel: UnPeekLiveData<ListModel<Int>>?, private val countryCode: UnPeekLiveData<Int>) :
    (CountryModel?) -> Unit {
    override fun invoke(country: CountryModel?) {
        listModel?.postValue(ListModel(isSuccess = true))
        countryCode.postValue(country?.cc)
    }
}
