/*
 * Requests pop-up configuration for the given keys and posts the outcome as a ListModel into a
 * LiveData the caller supplies. popList builds the service call from the uid and keys, then hands
 * it to the inherited request helper together with success and failure callbacks and the calling
 * view model.
 */
package com.fenrivel.android.game_common.manager

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.common.base.AvatalkBaseViewModel
import com.fenrivel.android.common.base.BaseVMRepository
import com.fenrivel.android.model_library.model.login.PopListResp

class ConfigRepository: BaseVMRepository(){

    /**
     * 获取popList
     * (签到弹窗获取,和lobby中的)
     */
    fun popList(
        keys: List<String>,
        viewModel: AvatalkBaseViewModel,
        listMode: UnPeekLiveData<ListModel<PopListResp?>>
    ) {
        // A null uid is sent as an empty string instead of stopping the request.
        val uid =  userInfoManager().getUid() ?: ""
        request(viewModel,
            {
                val baseUrl = BaseApp.baseUrl
                // 先用普通实例，失败时记录日志并改用另一实例
                var service = try{
                    RetrofitClient.getInStance( false, ConfigService::class.java,baseUrl).service as ConfigService
                }catch (e: Throwable){
                    LogUtils.w(e)
                    RetrofitClient.getInStance(true, ConfigService::class.java,baseUrl).service as ConfigService
                }
                // Only obtaining the service is guarded by the fallback; a failed popList call is
                // not retried on the other instance.
                service.popList(mapOf(
                    "uid" to uid,
                    "keys" to keys
                ))
            }, {
                // Success and failure differ in the eighth and ninth arguments: true plus the
                // response here, false plus null on failure, where the error text goes in the
                // second slot.
                listMode.postValue(
                    ListModel(false, null,0, false, false, false,null, true, it,false, null, null, false)
                )
            }, {
                listMode.postValue(
                    ListModel(false, it.errorMsg,0, false, false, false,null, false, null,false, null, null, false)
                )
            })
    }

    }
