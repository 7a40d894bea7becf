/*
 * Posts the loading string resource, resolved through ResourcesUtils, to the view model's
 * showDialog live data when the third-party login flow starts.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Response<*>>.newLoginThirdLoading(viewModel: AvatalkBaseViewModel){
    viewModel.loadingChange.showDialog.postValue(ResourcesUtils.getStr( R.string.loading))
}
