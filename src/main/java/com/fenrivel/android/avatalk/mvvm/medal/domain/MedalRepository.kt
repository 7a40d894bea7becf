/*
 * Wraps six medal endpoints: fetching a user's worn, given and record medals, the medal wall,
 * pre-acquired experience, rankings, tips, and setting which medals are worn. Each public method
 * builds a HashMap of request fields, then passes three blocks to the inherited request helper:
 * one that gets a MedalService from RetrofitClient and calls the endpoint, one for the success
 * result and one for the error. The only shared state touched is the current user's cached medal
 * thumbnails in UserInfoManager, which getMedalUserInfo overwrites when the looked-up user is the
 * current user.
 */
package com.fenrivel.android.avatalk.mvvm.medal.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.JsonArray
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.model.MedalModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalGetUserinfoResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalPreUserExpResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalRankingResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalTipsResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalWallResponse
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalWearResponse
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * Every method sends a request map through MedalService and posts one ListModel to listModel.
 * Success always posts isSuccess = true and showEnd = true, even when the body is null. Failure
 * posts only the error message, with showEnd = false.
 */
class MedalRepository : BaseVMRepository() {

    //查询用户当前佩戴佩戴／赠送／领取记录
    fun getMedalUserInfo(
        look_uid: String? = "",
        give: Boolean? = false,
        wear: Boolean? = false,
        record: Boolean? = false,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<MedalGetUserinfoResponse>>
    ) {
        // Only a null look_uid leaves the key out; the default empty string is still sent as
        // "look_uid" = "".
        val requestMap = HashMap<String, Any>()
        look_uid?.let {
            requestMap["look_uid"] = look_uid
        }
        // A flag that is null or false adds nothing, so give = true, wear = false, record = true
        // yields ["give","record"]; with no flag set, an empty array is still sent under "search".
        val searchArray = JsonArray()
        give?.let { if (it) searchArray.add("give") }
        wear?.let { if (it) searchArray.add("wear") }
        record?.let { if (it) searchArray.add("record") }

        requestMap["search"] = searchArray

        request(viewModel, {
            // Read inside the block, so each call uses whatever BaseApp.baseUrl holds when request
            // runs it, not when the map was built.
            val baseUrl = BaseApp.baseUrl
            // Declared var because the try branch or the catch branch assigns it.
            var service: MedalService
            try {
                service = RetrofitClient.getInStance(
                    false,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            } catch (throwable: Throwable) {
                // The first failure is only logged; if the second getInStance call also throws,
                // nothing here catches it.
                LogUtils.w(throwable)
                // Retry with the other client instance
                service = RetrofitClient.getInStance(
                    true,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            }

            // As the last expression of the block, this call's result is what request gets back
            // and later hands to the success block as it.
            service.getMedalUserinfo(requestMap)
        }, {
            //本人更新缓存
            if (UserInfoManager.getInstance().isMySelf(look_uid)) {
                val wearList = it?.wears
                // A null or empty wears list skips the save, so the cached medals stay as they
                // were rather than being cleared.
                if (!wearList.isNullOrEmpty()) {
                    // Keeps one entry per worn medal, in the server's order, taken from each
                    // item's act thumbnail.
                    val listNew = wearList.map { model -> model.act?.getThumb() }.toMutableList() as MutableList<String>
                    UserInfoManager.getInstance().saveMedal(MedalModel(listNew))
                }
            }

            // Copies conf.img and conf.thumbnail into each item's own url fields; when act or conf
            // is null the field is set to null, replacing any value it held.
            it?.wears?.forEach { act ->
                act.img_url = act.act?.conf?.img
                act.thumbnail_url = act.act?.conf?.thumbnail
            }
            // Same copy for given medals, so every list in the response exposes urls in the same
            // fields.
            it?.gives?.forEach { act ->
                act.img_url = act.act?.conf?.img
                act.thumbnail_url = act.act?.conf?.thumbnail
            }
            // Same copy for record entries; all three lists are filled before the single post
            // below.
            it?.record?.forEach { act ->
                act.img_url = act.act?.conf?.img
                act.thumbnail_url = act.act?.conf?.thumbnail
            }
            listModel.postValue(
                ListModel(
                    isSuccess = true, showEnd = true, response = it
                )
            )
        }, {
            // Only the error text and showEnd are set here; the other ListModel fields keep their
            // defaults.
            listModel.postValue(
                ListModel(
                    showError = it.errorMsg, showEnd = false
                )
            )
        }
        )
    }


    //勋章列表
    fun getMedalList(
        look_uid: String? = "",
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<MedalWallResponse>>,
        isShowDialog:Boolean = false
    ) {
        // As in getMedalUserInfo, a null look_uid omits the key and an empty one is sent as is.
        val requestMap = HashMap<String, Any>()
        look_uid?.let {
            requestMap["look_uid"] = look_uid
        }
        // isShowDialog is forwarded by name to request; getMedalList, getMedalRanking and
        // getMedalTips expose it, while the other three methods leave request's own default.
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            var service: MedalService
            try {
                service = RetrofitClient.getInStance(
                    false,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            } catch (throwable: Throwable) {
                LogUtils.w(throwable)
                // Retry with the other client instance
                service = RetrofitClient.getInStance(
                    true,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            }

            // The response reaches the success block unchanged; unlike getMedalUserInfo, no url
            // fields are copied.
            service.getMedalList(requestMap)
        }, {
            listModel.postValue(
                ListModel(
                    isSuccess = true, showEnd = true, response = it
                )
            )
        }, {
            listModel.postValue(
                ListModel(
                    showError = it.errorMsg, showEnd = false
                )
            )
        } ,isShowDialog = isShowDialog
        )
    }


    //预获得用户经验列表
    fun getMedalPreUserExp(
        look_uid: String? = "",
        act_id: String? = "",
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<MedalPreUserExpResponse>>
    ) {
        // look_uid and act_id are each sent only when non-null, so passing null for both posts an
        // empty map.
        val requestMap = HashMap<String, Any>()
        look_uid?.let {
            requestMap["look_uid"] = look_uid
        }

        act_id?.let {
            requestMap["act_id"] = act_id
        }


        // Same service lookup and single fallback attempt as the other methods.
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            var service: MedalService
            try {
                service = RetrofitClient.getInStance(
                    false,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            } catch (throwable: Throwable) {
                LogUtils.w(throwable)
                // Retry with the other client instance
                service = RetrofitClient.getInStance(
                    true,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            }

            // The response goes straight to listModel with no local changes.
            service.getMedalPreUserExp(requestMap)
        }, {
            listModel.postValue(
                ListModel(
                    isSuccess = true, showEnd = true, response = it
                )
            )
        }, {
            listModel.postValue(
                ListModel(
                    showError = it.errorMsg, showEnd = false
                )
            )
        }
        )
    }

    //勋章排行榜
    fun getMedalRanking(
        type: String = "",
        isShowDialog:Boolean = false,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<MedalRankingResponse>>
    ) {
        // type has a non-null String type, so it is always sent, even as "".
        val requestMap = HashMap<String, Any>()
        requestMap["type"] = type


        // Same lookup and fallback as above; only the endpoint differs.
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            var service: MedalService
            try {
                service = RetrofitClient.getInStance(
                    false,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            } catch (throwable: Throwable) {
                LogUtils.w(throwable)
                // Retry with the other client instance
                service = RetrofitClient.getInStance(
                    true,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            }

            // The ranking response is posted without changes.
            service.getMedalRanking(requestMap)
        }, {
            listModel.postValue(
                ListModel(
                    isSuccess = true, showEnd = true, response = it
                )
            )
        }, {
            listModel.postValue(
                ListModel(
                    showError = it.errorMsg, showEnd = false
                )
            )
        } ,isShowDialog =isShowDialog
        )
    }

    //勋章列表提示文案
    fun getMedalTips(
        type: String = "",
        isShowDialog:Boolean = false,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<MedalTipsResponse>>
    ) {
        // As in getMedalRanking, "type" is always present in the map.
        val requestMap = HashMap<String, Any>()
        requestMap["type"] = type


        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            var service: MedalService
            try {
                service = RetrofitClient.getInStance(
                    false,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            } catch (throwable: Throwable) {
                LogUtils.w(throwable)
                // Retry with the other client instance
                service = RetrofitClient.getInStance(
                    true,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            }

            // The tips response is posted without changes.
            service.getMedalTips(requestMap)
        }, {
            listModel.postValue(
                ListModel(
                    isSuccess = true, showEnd = true, response = it
                )
            )
        }, {
            listModel.postValue(
                ListModel(
                    showError = it.errorMsg, showEnd = false
                )
            )
        },isShowDialog =isShowDialog
        )
    }


    //勋章佩戴
    fun doMedalWear(
        give_ids: List<Int>,
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<MedalWearResponse>>
    ) {
        // give_ids is copied into a JsonArray so the ids go out as one array under a single key.
        val requestMap = HashMap<String, Any>()
        val searchArray = JsonArray()
        give_ids.forEach {
            // Ids equal to 0 are dropped, so [3, 0, 7] sends [3, 7]; an empty list or one of only
            // zeros sends an empty array.
            if (it != 0) {
                searchArray.add(it)
            }
        }
        requestMap["give_ids"] = searchArray



        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            var service: MedalService
            try {
                service = RetrofitClient.getInStance(
                    false,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            } catch (throwable: Throwable) {
                LogUtils.w(throwable)
                // Retry with the other client instance
                service = RetrofitClient.getInStance(
                    true,
                    MedalService::class.java,
                    baseUrl
                ).service as MedalService
            }

            // The wear response is posted as is; this method does not refresh the cached medals in
            // UserInfoManager, which only getMedalUserInfo updates.
            service.doMedalWear(requestMap)
        }, {
            listModel.postValue(
                ListModel(
                    isSuccess = true, showEnd = true, response = it
                )
            )
        }, {
            listModel.postValue(
                ListModel(
                    showError = it.errorMsg, showEnd = false
                )
            )
        }
        )
    }

}
