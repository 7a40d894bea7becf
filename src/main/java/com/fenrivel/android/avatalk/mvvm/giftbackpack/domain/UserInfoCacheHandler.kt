/*
 * Forwards a user info ListModel to the optional LiveData. When the result succeeded and
 * readCacheData is true, it first stores the whole model as Gson JSON in Cache.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.domain

import com.androidnetworking.retrofit.ListModel
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.user.UserInfoManager

internal class UserInfoCacheHandler(
    private val readCacheData: Boolean,
    private val listModel: UnPeekLiveData<ListModel<UserInfo>>?
) : (ListModel<UserInfo>) -> Unit {

    override fun invoke(it: ListModel<UserInfo>) {
        if (it.isSuccess && readCacheData) {
            // Appending the current uid gives each user a separate cache entry.
            val key = "v1/userinfo" + UserInfoManager.getInstance().uid
            Cache.put(key, Gson().toJson(it))
        }
        // Failed results are still posted, but they are not cached.
        listModel?.postValue(
            it
        )
    }
}
