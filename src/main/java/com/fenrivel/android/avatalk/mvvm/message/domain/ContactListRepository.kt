/*
 * Wraps the contact-related ApiService calls (friend list, user search, contacts list,
 * recommendations and contact sync) in the inherited request helper, which gets the calling view
 * model and a success and an error handler. Each handler turns the outcome into a ListModel: on
 * success it carries the response, and on error it carries errorMsg. The result goes back either
 * as a post to an UnPeekLiveData or as a call to a plain callback. Every call builds its
 * ApiService again through apiService(). Only the friend list uses the local Cache, reading and
 * writing JSON under "v1/friends" plus the current uid.
 */
package com.fenrivel.android.avatalk.mvvm.message.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.rsp.FriendListRsp
import com.fenrivel.android.avatalk.model.contact.ContactsModelReq
import com.fenrivel.android.avatalk.mvvm.message.model.ContactRecommendReq
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsList
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsListReq
import com.fenrivel.android.avatalk.mvvm.message.model.SearchFriendModel
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * Keeps no state of its own, so one instance can serve calls one after another.
 */
class ContactListRepository : BaseVMRepository() {

    // Creates the ApiService; if the first lookup fails, logs it and retries with getInStance(true, ...)
    private fun apiService(): ApiService {
        // Read on each call, so a change to BaseApp.baseUrl takes effect on the next request.
        val baseUrl = BaseApp.baseUrl
        return runCatching {
            RetrofitClient.getInStance(false, ApiService::class.java, baseUrl).service as ApiService
        }.getOrElse {
            LogUtils.w(it)
            // The fallback is not wrapped in runCatching, so if it also throws, the exception
            // leaves apiService().
            RetrofitClient.getInStance(true, ApiService::class.java, baseUrl).service as ApiService
        }
    }

    //读取联系人及是否可读取缓存
    fun queryFriendList(
        page: Int=1,
        viewModel: AvatalkBaseViewModel,
        readCacheData: Boolean = false,
        listModel: UnPeekLiveData<ListModel<List<FriendListRsp.FriendsBean>>>
    ) {
        if (readCacheData) {
            val uid = UserInfoManager.getInstance().uid
            // The key includes the uid, so each signed-in user reads only their own cached list.
            val cache = Cache.getString("v1/friends" + uid, "")
            // The runCatching result is dropped, so a missing entry, bad JSON or a null data field
            // throws nothing and simply posts no cached value.
            cache.runCatching {
                val friends = JsonUtils.fromResultJson<FriendListRsp>(this, FriendListRsp::class.java).data.friends
                // Cached friends are posted before the network call, so observers can get two
                // posts: cached data first, then the server result or the error. showEnd is forced
                // to false because the cache does not hold that flag.
                listModel.postValue(
                    ListModel(
                        isSuccess = true,
                        showEnd = false,
                        response=friends
                    )
                )
            }

        }
        // The page number is the only request field and defaults to 1.
        val hashMap = hashMapOf<String, Any>()
        hashMap["page"] = page
        request(viewModel,
            { apiService().queryFriendList(hashMap) },
            {
                // The cache is rewritten only when readCacheData is true, so calls that skip the
                // cache also leave it unchanged. The whole response object is stored as Gson JSON.
                if (readCacheData) {
                    val uid = UserInfoManager.getInstance().uid
                    Cache.put(
                        "v1/friends" + uid,
                        Gson().toJson(it)
                    )
                }
                // showEnd only when is_more is exactly 0; 1 or a null response means more pages.
                listModel?.postValue(
                    ListModel(
                        isSuccess = true,
                        showEnd = it?.is_more == 0,
                        response = it?.friends
                    )
                )
            },
            {
                // Error posts carry no response, so observers should check isSuccess before
                // reading data.
                listModel?.postValue(
                    ListModel(
                        isSuccess = false,
                        showError = it.errorMsg
                    )
                )
            })
    }

    //搜索用户
    fun searchUser(
        uid: String? = "",
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<SearchFriendModel>>
    ) {
        val hashMap = hashMapOf<String, Any>()
        // A null uid is sent as an empty string rather than being left out of the map.
        hashMap["uid"] = uid ?: ""
        request(viewModel,
            { apiService().searchUser(hashMap) },
            {
                // Posts the search result as is, without a showEnd flag, because searching has no
                // paging.
                listModel.postValue(
                    ListModel(
                        isSuccess = true,
                        response=it
                    )
                )
            },
            {
                listModel.postValue(
                    ListModel(
                        isSuccess = false,
                        showError = it.errorMsg
                    )
                )
            })
    }


    //搜索用户
    fun searchUser2(
        uid: String? = "",
        viewModel: AvatalkBaseViewModel,
        listModel: (ListModel<SearchFriendModel>) -> Unit
    ) {
        // Does the same work as searchUser but gives the ListModel to a callback instead of
        // LiveData. The callback runs wherever request calls its handlers.
        val hashMap = hashMapOf<String, Any>()
        hashMap["uid"] = uid ?: ""
        request(viewModel,
            { apiService().searchUser(hashMap) },
            {
                listModel.invoke(
                    ListModel(
                        isSuccess = true,
                        response=it
                    )
                )
            },
            {
                listModel.invoke(
                    ListModel(
                        isSuccess = false,
                        showError = it.errorMsg
                    )
                )
            })
    }

    fun contactsList(
            req: ContactsListReq,
        viewModel: AvatalkBaseViewModel,
        listModel: (ListModel<ContactsList>) -> Unit
    ) {
        // Sends the ContactsListReq object as the request body directly, with no map built first.
        request(viewModel,
            { apiService().contactsList(req) },
            {
                listModel.invoke(
                    ListModel(isSuccess = true, response = it)
                )
            },
            {
                listModel.invoke(
                    ListModel(isSuccess = false, showError = it.errorMsg)
                )
            })
    }

    fun contactsRecommend(
        viewModel: AvatalkBaseViewModel,
            params: ContactRecommendReq,
        listModel: (ListModel<ContactsList>) -> Unit
    ) {
        // Both the success and the error handler call the same callback, so callers tell them
        // apart by isSuccess.
        request(viewModel,
            { apiService().contactsRecommend(params) },
            {
                listModel.invoke(ListModel(isSuccess = true, response = it))
            },
            {
                listModel.invoke(ListModel(isSuccess = false, showError = it.errorMsg))
            })
    }

    fun contactsSync(
        viewModel: AvatalkBaseViewModel,
        obj: ContactsModelReq,
        listModel: (ListModel<Any>) -> Unit
    ) {
        // The response is typed Any, so callers get the sync result without any parsing.
        request(viewModel,
            { apiService().contactsSync(obj) },
            {
                listModel.invoke(ListModel(isSuccess = true, response = it))
            },
            {
                listModel.invoke(ListModel(isSuccess = false, showError = it.errorMsg))
            })
    }

}
