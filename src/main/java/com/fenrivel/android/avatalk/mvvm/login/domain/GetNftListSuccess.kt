/*
 * Success callback for the NFT list that can also store the response in Cache under key as Gson
 * JSON before posting a successful ListModel holding it.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.ListModel
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.model.NFTListResponse
import com.fenrivel.android.avatalk.base.utils.Cache

class GetNftListSuccess(private val readCacheData: Boolean, private val key: String, private val listModel: UnPeekLiveData<ListModel<NFTListResponse>>?) :
    (NFTListResponse?) -> Unit {
    override fun invoke(response: NFTListResponse?) {
        // The write happens only when readCacheData is true; a null response is still written,
        // since Gson serializes null as the string "null".
        if (readCacheData) {
            Cache.put(key, Gson().toJson(response))
        }
        listModel?.postValue(ListModel(isSuccess = true, response = response))
    }
}
