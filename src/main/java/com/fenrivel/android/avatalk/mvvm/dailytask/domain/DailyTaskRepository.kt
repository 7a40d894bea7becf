/*
 * Wraps four daily-task network calls (sign-in, config fetch, reward claim and profile refresh),
 * each run through the inherited request helper as a block lambda that builds the service plus
 * success and error lambdas. Results reach the caller as ListModel values posted to an optional
 * UnPeekLiveData, so a null listModel silently drops them. The SPUtils keys
 * "key_daily_task_version" and "key_daily_task_list" are shared state: sign-in and reward
 * responses overwrite them, and dailyConfigInfo reads them both to post a cached list at once and
 * to send the stored version with its request. A successful sign-in or reward claim then chains
 * getUserProfile to refresh the stored profile.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.NetworkException
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.dailytask.data.DailyService
import com.fenrivel.android.avatalk.mvvm.dailytask.model.DailyTaskListInfo
import com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskResultModel
import com.fenrivel.android.avatalk.user.UserInfoManager

class DailyTaskRepository : BaseVMRepository() {
    /**
     * Sends an empty parameter map; on success it posts the model, caches the returned config and
     * its version, then refreshes the profile, while on failure it posts the error message and
     * code.
     */
    fun dailySignin(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<TaskResultModel>>?
    ) {
        val params = HashMap<String, Any>()
        request(
            viewModel,
            success = { model: TaskResultModel? ->
                listModel?.postValue(
                    ListModel(
                        isSuccess = true,
                        response = model
                    )
                )
                SPUtils.getInstance()
                    .put("key_daily_task_version", model?.config?.config_version ?: "")
                SPUtils.getInstance().put("key_daily_task_list", model?.config ?: "")
                getUserProfile(viewModel)
            },
            error = { t: NetworkException ->
                listModel?.postValue(
                    ListModel(
                        isSuccess = false,
                        showError = t.errorMsg,
                        errorCode = t.errCode,
                    )
                )
            },
            block = {
                var service: DailyService? = null
                val baseUrl = BaseApp.baseUrl
                // A failing or null default client falls back to the alternate client
                try {
                    // The first attempt passes false; only if building that client throws does the
                    // catch below retry with true.
                    service = RetrofitClient.getInStance(
                        false, DailyService::class.java, baseUrl
                    ).service as DailyService
                } catch (e: Throwable) {
                    // The failure is logged as a warning and otherwise swallowed, so a second
                    // throw from the retry is the only one that escapes.
                    LogUtils.w(e)
                    service = RetrofitClient.getInStance(
                        true, DailyService::class.java, baseUrl
                    ).service as DailyService
                }
                service!!.dailySignin(params)
            }
        )
    }

    /**
     * Can post twice per call: first the cached list, if any, before the request starts, then the
     * server's answer once it arrives.
     */
    fun dailyConfigInfo(
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<DailyTaskListInfo>>?
    ) {
        // Reading the cache before the request lets observers render something while the network
        // call is still pending.
        val localInfo =
            SPUtils.getInstance().get("key_daily_task_list", DailyTaskListInfo::class.java)
        if (localInfo != null) {
            listModel?.postValue(
                ListModel(
                    isSuccess = true,
                    response = localInfo
                )
            )
        }

        val params = HashMap<String, Any>()
        // The version stored by an earlier response goes out with the request, tying this call to
        // whatever sign-in, reward or config response last wrote that key.
        val task_version = SPUtils.getInstance().getString("key_daily_task_version")
        params["config_version"] = task_version
        request(
            viewModel,
            success = {
                if (it == null) {
                    // A null body re-posts the cache as a success, so observers get the same
                    // cached list a second time, or a null response if nothing was cached.
                    val localTask = SPUtils.getInstance().get(
                        "key_daily_task_list",
                        DailyTaskListInfo::class.java
                    )
                    listModel?.postValue(
                        ListModel(
                            isSuccess = true,
                            response = localTask
                        )
                    )
                } else {
                    // Only the first day not yet claimed becomes signable
                    if (it.signin?.next == "SIGNIN"){
                        // For example, with list items got, got, not got, not got and next equal
                        // to "SIGNIN", only the third item becomes "SIGNABLE" and the fourth keeps
                        // its status.
                        var signable = true
                        it.signin?.list?.forEach {item ->
                            if (!item.isGot() && signable){
                                item.status = "SIGNABLE"
                                signable = false
                            }
                        }
                    }
                    // Posted after the status edit above, so observers see the SIGNABLE marker.
                    listModel?.postValue(
                        ListModel(
                            isSuccess = true,
                            response = it
                        )
                    )
                    // config_version is converted with toString before storing, and the string
                    // read back at the top of this method becomes the next request's
                    // config_version.
                    SPUtils.getInstance().put(
                        "key_daily_task_version",
                        it.config_version?.toString() ?: ""
                    )
                    // The whole response is cached, including the SIGNABLE change, so the next
                    // call's early post shows that status before the server replies.
                    SPUtils.getInstance().put("key_daily_task_list", it)
                }
            }, error = {
                listModel?.postValue(
                    ListModel(
                        isSuccess = false,
                        showError = it.errorMsg,
                    )
                )
            }, block = {
                var service: DailyService? = null
                val baseUrl = BaseApp.baseUrl
                try {
                    service = RetrofitClient.getInStance(
                        false, DailyService::class.java, baseUrl
                    ).service as DailyService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    service = RetrofitClient.getInStance(
                        true, DailyService::class.java, baseUrl
                    ).service as DailyService
                }
                service!!.dailyConfigInfo(params)
            }
        )
    }

    /**
     * Claims the reward for task_id; the success path matches dailySignin, but the error post
     * carries only the message and no errorCode.
     */
    fun dailyRewards(
        task_id: String="",
        viewModel: AvatalkBaseViewModel,
        listModel: UnPeekLiveData<ListModel<TaskResultModel>>?
    ) {

        val params = HashMap<String, Any>()
        params["task_id"] = task_id
        request(
            viewModel,
            success = { model: TaskResultModel? ->
                listModel?.postValue(
                    ListModel(
                        isSuccess = true,
                        response = model
                    )
                )
                SPUtils.getInstance()
                    .put("key_daily_task_version", model?.config?.config_version ?: "")
                SPUtils.getInstance().put("key_daily_task_list", model?.config ?: "")
                getUserProfile(viewModel)
            },
            error = { t: NetworkException ->
                listModel?.postValue(
                    ListModel(
                        isSuccess = false,
                        showError = t.errorMsg,
                    )
                )
            },
            block = {
                var service: DailyService? = null
                val baseUrl = BaseApp.baseUrl
                try {
                    service = RetrofitClient.getInStance(
                        false, DailyService::class.java, baseUrl
                    ).service as DailyService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    service = RetrofitClient.getInStance(
                        true, DailyService::class.java, baseUrl
                    ).service as DailyService
                }
                service!!.dailyRewards(params)
            }
        )
    }

    /**
     * Has no LiveData: a success hands the result to UserInfoManager.putProfile, and a failure is
     * only logged, so callers get no signal either way.
     */
    fun getUserProfile(viewModel: AvatalkBaseViewModel) {
        val params = HashMap<String, Any>()

        request(viewModel,
            success = {
                LogUtils.d("UserProfile Success")
                UserInfoManager.getInstance().putProfile(it)
            },
            error = {
                LogUtils.d("userProfile Error")
            },
            block = {
                var service: DailyService? = null
                val baseUrl = BaseApp.baseUrl
                try {
                    // Same two-step client selection as in the other calls, with the false
                    // instance tried first.
                    service = RetrofitClient.getInStance(
                        false,
                        DailyService::class.java,
                        baseUrl
                    ).service as DailyService
                } catch (e: Throwable) {
                    LogUtils.w(e)
                    service = RetrofitClient.getInStance(
                        true,
                        DailyService::class.java,
                        baseUrl
                    ).service as DailyService
                }
                service!!.getUserProfile(params)
            }
        )
    }
}
