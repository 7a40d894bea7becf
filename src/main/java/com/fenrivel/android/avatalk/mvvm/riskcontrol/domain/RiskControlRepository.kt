/*
 * Sends the app's complaint and appeal requests and loads the list of complaint choices, posting
 * each outcome into a caller-supplied UnPeekLiveData as a ListModel. Every method hands the shared
 * request helper three lambdas: one builds and runs the service call, one posts a success
 * ListModel, and one posts a failure ListModel carrying the error message. The complaint-choice
 * list is also stored in Cache under a key that ends with the current user's uid, so a cached copy
 * can be shown before the network answer arrives.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.Cache
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.riskcontrol.data.RiskControlService
import com.fenrivel.android.avatalk.mvvm.riskcontrol.model.ComplaintReponse
import com.fenrivel.android.avatalk.mvvm.riskcontrol.viewmodel.RiskControlViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager

class RiskControlRepository : BaseVMRepository(){
    /**
     * Cache-then-network load: when readCacheData is true, observers can receive two values, first
     * the cached list and then the fresh one.
     */
    fun  getCompaintChoice(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<ComplaintReponse>>?,
        readCacheData:Boolean = true,
    ) {

        // The same flag gates both reading and writing the cache, so with false the cache is
        // neither shown nor refreshed.
        if (readCacheData) {
            val cache = Cache.getString("secure/shield/enums"+UserInfoManager.getInstance().uid, "")
            // A missing or malformed cached JSON is only logged here, so the network request below
            // still runs.
            try {
                Gson().fromJson(
                    cache,
                    ComplaintReponse::class.java
                )?.let { data ->
                    if (listModel != null) {
                        listModel.postValue(
                            ListModel(isSuccess = true, response = data)
                        )
                    }
                }
            } catch (e: Throwable) {
                LogUtils.printStackTrace(e)
            }
        }

        request(
            viewModel,
            {
                // The service is fetched with the false flag first; if that throws, the warning is
                // logged and the true instance is used instead.
                val baseUrl =BaseApp.baseUrl
                // Fall back to the alternate client instance when the default one fails
                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        RiskControlService::class.java,
                        baseUrl
                    ).service as RiskControlService
                }catch (e:Throwable){
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true,
                        RiskControlService::class.java,
                        baseUrl
                    ).service as RiskControlService
                }

                service.getCompaintChoice()

            },
            {
                // hasData is true only when report_type is non-null and has at least one entry,
                // which keeps the size-1 index below from going negative.
                val hasData = it?.report_type?.isNullOrEmpty()?.not() == true

                // The last report type is the "other" choice
                if(hasData){
                    // With four report types, the entry at index 3 is flagged isOther.
                    it?.report_type?.let { data->
                        data[data.size-1].isOther = true
                    }
                }

                // Writing happens after the isOther flag is set, so the cached JSON already
                // carries the flag when it is read back.
                if (readCacheData) {
                    Cache.put("secure/shield/enums"+UserInfoManager.getInstance().uid, Gson().toJson(it))
                }
                // This success value is posted even when the hasData check failed, so observers
                // may get a response with no report types.
                listModel?.postValue(
                    ListModel(isSuccess = true, response = it)
                )
            },
            { errorData ->
                    listModel?.postValue(
                        ListModel(isSuccess = false, showError = errorData.errorMsg)
                    )

            },
        )

    }

    /**
     * Sends a complaint as a two-level map: identity and type fields at the top level, and the
     * reported content nested under the content key.
     */
    fun submitCompaint(
        source : Int = 0,
        reporter_uid : String?="",
        accused_uid : String?="",
        type : Int=0,
        feed_id: String?="",
        room_id: String?="",
        text : String?="",
        message_text : String?="",
        message_time : String?="",
        cid: String?="",
        images: List<String>?=null,

        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>?,) {

        // params becomes the request body, and params2 is the nested content object.
        val params : MutableMap<String, Any> = HashMap()
        val params2 : MutableMap<String, Any> = HashMap()

        params.apply {
            put("source",source)
            // Only null values are skipped, so the empty-string defaults are still sent; a caller
            // that omits reporter_uid sends it as an empty string.
            reporter_uid?.let {
                put("reporter_uid",it)
            }
            accused_uid?.let {
                put("accused_uid",it)
            }
            put("type",type)
        }
        params2.apply {
            feed_id?.let {
                put("feed_id",it)
            }
            room_id?.let {
                put("room_id",it)
            }
            text?.let {
                put("text",it)
            }
            message_text?.let {
                put("message_text",it)
            }
            message_time?.let {
                put("message_time",it)
            }
            // Unlike the other content fields, cid is also left out when it is empty, not only
            // when it is null.
            if(cid!=null&&cid.isNotEmpty()){
                put("cid",cid)
            }
            images?.let {
                put("images",it)
            }

        }
        // content is always added, even if every optional field was null, in which case it is an
        // empty map.
        params.put("content",params2)
        request(
            viewModel,
            {
                val baseUrl =BaseApp.baseUrl
                // Fall back to the alternate client instance when the default one fails
                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        RiskControlService::class.java,
                        baseUrl
                    ).service as RiskControlService
                }catch (e:Throwable){
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true,
                        RiskControlService::class.java,
                        baseUrl
                    ).service as RiskControlService
                }

                service.submitCompaint(params)

            },
            { data->
                listModel?.postValue(
                    ListModel(isSuccess = true, response = data)
                )
            },
            { errorData ->
                listModel?.postValue(
                    ListModel(isSuccess = false, showError = errorData.errorMsg)
                )

            },
        )

    }

    /**
     * Sends an appeal as one flat map with type fixed to 1, reusing the same fallback client
     * lookup and result posting as submitCompaint.
     */
    fun submitAppeal(
        source : Int = 0,
        appeal_uid : String?="",
        text : String?="",

        viewModel: RiskControlViewModel,
        listModel: UnPeekLiveData<ListModel<Any>>,
    ) {

        val params : MutableMap<String, Any> = HashMap()

        params.apply {
            put("source",source)
            put("type",1)
            appeal_uid?.let {
                put("appeal_uid",it)
            }
            text?.let {
                put("text",it)
            }
            // Device info is attached only when BaseApp.deviceInfo is non-null.
            BaseApp.deviceInfo?.let {
                put("deviceInfo",it)
            }
        }
        request(
            viewModel,
            {
                val baseUrl =BaseApp.baseUrl
                // Fall back to the alternate client instance when the default one fails
                val service = try {
                    RetrofitClient.getInStance(
                        false,
                        RiskControlService::class.java,
                        baseUrl
                    ).service as RiskControlService
                }catch (e:Throwable){
                    LogUtils.w(e)
                    RetrofitClient.getInStance(
                        true,
                        RiskControlService::class.java,
                        baseUrl
                    ).service as RiskControlService
                }

                service.submitAppeal(params)

            },
            { data->
                listModel?.postValue(
                    ListModel(isSuccess = true, response = data)
                )
            },
            { errorData ->
                listModel?.postValue(
                    ListModel(isSuccess = false, showError = errorData.errorMsg)
                )

            },
        )

    }
}
