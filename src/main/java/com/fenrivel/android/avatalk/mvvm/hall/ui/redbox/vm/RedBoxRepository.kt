/*
 * Wraps the calls of RebBoxService plus a follow call so that a view model can start a request and
 * read the outcome from a LiveData it passes in. Every method hands request three lambdas. The
 * first gets a Retrofit service from RetrofitClient and makes the call. The second posts a
 * successful ListModel, and the third posts a failed ListModel carrying the NetworkException
 * message. Parameters go into maps that hold only the arguments actually supplied. follow also
 * writes the new follow state into the local user table, the user's follow count and an EventBus
 * message.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm

import androidx.lifecycle.viewModelScope
import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.ApiService
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.EventMessage
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.db.AppDataBase
import com.fenrivel.android.avatalk.db.dao.UserDataDao
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxClaimModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxCreateModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxListModel
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model.RedBoxModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class RedBoxRepository : BaseVMRepository() {
    /**
     * DAO for the local user table, taken from the AppDataBase singleton once when the repository
     * is built; only follow uses it, to bring the cached follow status in line with the response.
     */
    var userDataDao: UserDataDao? = null
    init {
        userDataDao = AppDataBase.getInstance().UserDataDao()
    }

    /**
     * Sends the given RedBoxCreateModel unchanged, with no map building. It posts the returned
     * RedBoxModel, which may be null, with isSuccess true. On a NetworkException it posts a
     * ListModel holding only showError and isSuccess false.
     */
    fun luckyboxCreate(
        params:RedBoxCreateModel,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<RedBoxModel>>,
    ) {
        request(viewModel, {
            val url = BaseApp.baseUrl
            var apiService:RebBoxService? = null
            try {
                // The service is first requested with false. Any Throwable is logged and the
                // service is requested again with true, so the call below uses whichever attempt
                // succeeded. If the second attempt also throws, nothing in this lambda catches it.
                // Every method in this class repeats this pattern.
                apiService = RetrofitClient.getInStance(false,RebBoxService::class.java,url).service as RebBoxService
            } catch (e: Throwable) {
                LogUtils.w(e)
                apiService = RetrofitClient.getInStance(true,RebBoxService::class.java,url).service as RebBoxService
            }
            // The !! cannot fail here, because both branches either assign apiService or throw.
            apiService!!.luckyboxCreate(params)
        },{ value: RedBoxModel? ->
            listMode.postValue(ListModel(isSuccess = true, response = value))
        },{ error: NetworkException -> listMode.postValue(ListModel<RedBoxModel>(showError = error.errorMsg, isSuccess = false)) })
    }

    /**
     * Claims a box. id and hid are sent only when non-empty. next_enable is sent whenever
     * nextEnable is not null, so the default false is sent as false and only an explicit null
     * drops the key.
     */
    fun luckyboxClaim(
        redBoxId:String?,
        hid:String?,
        nextEnable:Boolean? = false,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<RedBoxClaimModel>>,
    ) {
        request(viewModel, {
            // LinkedHashMap keeps keys in insertion order, so parameters reach the service in the
            // order they are added below.
            val hashMap: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()
            if(!redBoxId.isNullOrEmpty()) hashMap["id"] = redBoxId
            if(!hid.isNullOrEmpty()) hashMap["hid"] = hid
            if(nextEnable!=null) hashMap["next_enable"] = nextEnable
            val url = BaseApp.baseUrl
            var apiService:RebBoxService? = null
            try {
                apiService = RetrofitClient.getInStance(false,RebBoxService::class.java,url).service as RebBoxService
            } catch (e: Throwable) {
                LogUtils.w(e)
                apiService = RetrofitClient.getInStance(true,RebBoxService::class.java,url).service as RebBoxService
            }
            apiService!!.luckyboxClaim(hashMap)
        },{ value: RedBoxClaimModel? ->
            listMode.postValue(ListModel(isSuccess = true, response = value))
        },{ error: NetworkException -> listMode.postValue(ListModel<RedBoxClaimModel>(showError = error.errorMsg, isSuccess = false)) })
    }

    /**
     * Pages through created boxes. For example, page 2, offset_id null and screen_size 20 give the
     * map {page=2, sceen_size=20}.
     */
    fun luckyboxCreateList(
        page:Int?,
        offset_id: String?,
        screen_size:Int?,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<RedBoxListModel>>,
    ) {
        request(viewModel, {
            val hashMap: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()
            if (page != null) {
                hashMap["page"] = page
            }
            // Only null is filtered here, so an empty offset_id string is still sent, whereas id
            // and hid also drop empty strings.
            if(offset_id!=null) hashMap["offset_id"] = offset_id
            // The screen size is sent under the key sceen_size, the same spelling used by all
            // three list methods.
            if(screen_size!=null) hashMap["sceen_size"] = screen_size
            val url = BaseApp.baseUrl
            var apiService:RebBoxService? = null
            try {
                apiService = RetrofitClient.getInStance(false,RebBoxService::class.java,url).service as RebBoxService
            } catch (e: Throwable) {
                LogUtils.w(e)
                apiService = RetrofitClient.getInStance(true,RebBoxService::class.java,url).service as RebBoxService
            }
            apiService!!.luckyboxCreateList(hashMap)
        },{ value: RedBoxListModel? ->
            listMode.postValue(ListModel(isSuccess = true, response = value))
        },{ error: NetworkException -> listMode.postValue(ListModel<RedBoxListModel>(showError = error.errorMsg, isSuccess = false)) })
    }

    /**
     * Takes the same paging arguments as luckyboxCreateList, with hid put first when it is
     * non-empty; the response is also read as RedBoxListModel.
     */
    fun luckyboxClaimList(
        hid:String?,
        page:Int?,
        offset_id: String?,
        screen_size:Int?,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<RedBoxListModel>>,
    ) {
        request(viewModel, {
            val hashMap: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()
            if(!hid.isNullOrEmpty()) hashMap["hid"] = hid
            if (page != null) {
                hashMap["page"] = page
            }
            if(offset_id!=null) hashMap["offset_id"] = offset_id
            if(screen_size!=null) hashMap["sceen_size"] = screen_size
            val url = BaseApp.baseUrl
            var apiService:RebBoxService? = null
            try {
                apiService = RetrofitClient.getInStance(false,RebBoxService::class.java,url).service as RebBoxService
            } catch (e: Throwable) {
                LogUtils.w(e)
                apiService = RetrofitClient.getInStance(true,RebBoxService::class.java,url).service as RebBoxService
            }
            apiService!!.luckyboxClaimList(hashMap)
        },{ value: RedBoxListModel? ->
            listMode.postValue(ListModel(isSuccess = true, response = value))
        },{ error: NetworkException -> listMode.postValue(ListModel<RedBoxListModel>(showError = error.errorMsg, isSuccess = false)) })
    }

    /**
     * Lists by box id. The id leads the map when non-empty, followed by the paging fields, and the
     * response is read as RedBoxListModel like the other lists.
     */
    fun luckyboxClaimeDetail(
        id:String?,
        page:Int?,
        offset_id: String?,
        screen_size:Int?,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<RedBoxListModel>>,
    ) {
        request(viewModel, {
            val hashMap: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()
            if(!id.isNullOrEmpty()) hashMap["id"] = id
            if (page != null) {
                hashMap["page"] = page
            }
            if(offset_id!=null) hashMap["offset_id"] = offset_id
            if(screen_size!=null) hashMap["sceen_size"] = screen_size
            val url = BaseApp.baseUrl
            var apiService:RebBoxService? = null
            try {
                apiService = RetrofitClient.getInStance(false,RebBoxService::class.java,url).service as RebBoxService
            } catch (e: Throwable) {
                LogUtils.w(e)
                apiService = RetrofitClient.getInStance(true,RebBoxService::class.java,url).service as RebBoxService
            }
            apiService!!.luckyboxClaimeDetail(hashMap)
        },{ value: RedBoxListModel? ->
            listMode.postValue(ListModel(isSuccess = true, response = value))
        },{ error: NetworkException -> listMode.postValue(ListModel<RedBoxListModel>(showError = error.errorMsg, isSuccess = false)) })
    }

    /**
     * Fetches one box by id. A null or empty id leaves the map empty, and the empty map is still
     * sent.
     */
    fun luckyboxQueryInfo(
        id:String?,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<RedBoxModel>>,
    ) {
        request(viewModel, {
            val hashMap: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>()
            if(!id.isNullOrEmpty()) hashMap["id"] = id
            val url = BaseApp.baseUrl
            var apiService:RebBoxService? = null
            try {
                apiService = RetrofitClient.getInStance(false,RebBoxService::class.java,url).service as RebBoxService
            } catch (e: Throwable) {
                LogUtils.w(e)
                apiService = RetrofitClient.getInStance(true,RebBoxService::class.java,url).service as RebBoxService
            }
            apiService!!.luckyboxQueryInfo(hashMap)
        },{ value: RedBoxModel? ->
            listMode.postValue(ListModel(isSuccess = true, response = value))
        },{ error: NetworkException -> listMode.postValue(ListModel<RedBoxModel>(showError = error.errorMsg, isSuccess = false)) })
    }

    //关注
    fun follow(
        follow_uid: String?,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<UserInfo>>?,
        showLoading:Boolean = true,
    ) {
        // A null or empty uid returns before any request, so listModel receives neither a success
        // nor an error posting.
        if(follow_uid.isNullOrEmpty()) return
        // Unlike the red box methods, this map is built outside the request lambda; it holds only
        // the uid.
        val hashMap = HashMap<String, Any>()
        hashMap["uid"] = follow_uid
        request(viewModel, {
            val url = BaseApp.baseUrl
            var apiService:ApiService? = null
            try {
                apiService = RetrofitClient.getInStance(false,ApiService::class.java,url).service as ApiService
            } catch (e: Throwable) {
                LogUtils.w(e)
                apiService = RetrofitClient.getInStance(true,ApiService::class.java,url).service as ApiService
            }
            apiService!!.follow(hashMap)
        },{ value: UserInfo? ->
            value?.uid = follow_uid
            // isRefresh is set only on this success posting. listModel may be null, in which case
            // nothing is posted but the cache work below still runs.
            listModel?.postValue(ListModel(isRefresh = true, isSuccess = true, response = value))
            // The database and event work runs on Dispatchers.IO in viewModelScope, so it does not
            // block this callback and is cancelled once the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val item:UserInfo? = userDataDao?.getUser(follow_uid)
                // Only a user already cached locally is updated; an unknown uid leaves the table
                // unchanged, and no row is inserted.
                if(item!=null){
                    item.follow_status = value?.follow_status
                    userDataDao?.updateUserData(item)
                }
                // When the response or its follow_count is null, 0 is passed to UserInfoManager as
                // the count.
                UserInfoManager.getInstance().updateUserInfoFollowCount(value?.follow_count ?: 0)
                // Posted even when the user was not cached, carrying the uid in a one-element list
                // under the tag UpdateFeedUser.
                val eventMessage = EventMessage("UpdateFeedUser", arrayListOf(follow_uid))
                EventBus.getDefault().post(eventMessage)
            }

        },{ error:NetworkException -> listModel?.postValue(ListModel(showError = error.errorMsg, showEnd = true, isSuccess = false)) },showLoading)
    }
}
