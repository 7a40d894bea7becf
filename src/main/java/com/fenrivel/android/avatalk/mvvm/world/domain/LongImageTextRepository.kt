/*
 * Wraps the feed and long-image-text endpoints. Each public method builds a request body, runs the
 * service call through the inherited request helper tied to a view model, and posts either a
 * successful ListModel or an error ListModel onto the caller's optional live data. The service is
 * resolved on every call from BaseApp.baseUrl, and the repository keeps no state between calls. If
 * no live data is passed, the result is discarded.
 */
package com.fenrivel.android.avatalk.mvvm.world.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.JsonArray
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.UpdateFeedRequest
import com.fenrivel.android.avatalk.mvvm.world.model.CheckImageExist
import com.fenrivel.android.avatalk.mvvm.world.model.FeedUpdateItemResp
import com.fenrivel.android.avatalk.mvvm.world.model.RoleInfo
import com.fenrivel.android.avatalk.mvvm.world.model.SetFeedImgsCallback
import com.fenrivel.android.avatalk.user.UserInfoManager

class LongImageTextRepository : BaseVMRepository() {

    // Falls back to a second client instance when the first one cannot provide the service.
    private fun longImageTextService(baseUrl: String): LongImageTextService =
        runCatching {
            // The first attempt passes false. Any exception it throws is logged, and the same
            // lookup is then retried with true.
            RetrofitClient.getInStance(false, LongImageTextService::class.java, baseUrl).service as LongImageTextService
        }.getOrElse {
            LogUtils.w(it)
            RetrofitClient.getInStance(true, LongImageTextService::class.java, baseUrl).service as LongImageTextService
        }

    fun getRoleInfo(
        uid: String? = UserInfoManager.getInstance().uid,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<RoleInfo>>? = null) {
        val data = HashMap<String, Any>()
        // A null uid leaves the key out of the body rather than sending a null. The default uid is
        // read from UserInfoManager at each call.
        uid?.let {
            data["uid"] = it
        }
        // The arguments are, in order: the suspended service call, the success handler and the
        // failure handler. The failure handler surfaces errorMsg as showError.
        request(viewModel, { longImageTextService(BaseApp.baseUrl).getRoleInfo(data) },{
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel?.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    fun deleteDraft(
        fids: List<String>,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>? = null) {
        val data = HashMap<String, Any>()
        // The ids go into a JsonArray so the body serializes them as an array. An empty list sends
        // an empty array.
        val fidArr = JsonArray()
        fids.forEach {
            fidArr.add(it)
        }
        data["fids"] = fidArr

        request(viewModel, { longImageTextService(BaseApp.baseUrl).deleteDraft(data) },{
            listModel?.postValue(ListModel(isSuccess = true, response = it))
        }, {
            listModel?.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    fun checkImageExist(
        md5s: List<String>,
        viewModel: AvatalkBaseViewModel,
        index: Int,
        listModel: UnPeekLiveData<ListModel<CheckImageExist>>? = null) {
        val data = HashMap<String, Any>()
        val md5sArr = JsonArray()
        md5s.forEach {
            md5sArr.add(it)
        }
        data["md5s"] = md5sArr
        request(viewModel, { longImageTextService(BaseApp.baseUrl).checkImageExist(data) },{
            // The caller's index is written onto the response before posting, so replies that
            // share one live data can be told apart. A null response skips this and still posts
            // success.
            listModel?.postValue(ListModel(isSuccess = true, response = it?.apply { this.index = index}))
        }, {
            listModel?.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }

    fun setFeedUpdate(mUpdateFeedRequest: UpdateFeedRequest,viewModel: AvatalkBaseViewModel,mSetFeedImgsCallback: SetFeedImgsCallback,listModel: UnPeekLiveData<ListModel<FeedUpdateItemResp>>? = null) {
        request(viewModel, { longImageTextService(BaseApp.baseUrl).setFeedUpdate(mUpdateFeedRequest) },{
            // The caller's callback is attached to the response object, so the observer receives
            // it together with the result.
            listModel?.postValue(ListModel(isSuccess = true, response = it?.apply { this.setFeedImgsCallback = mSetFeedImgsCallback}))
        }, {
            listModel?.postValue(ListModel(showError = it.errorMsg, isSuccess = false))
        })
    }
}
