package com.fenrivel.android.avatalk.launcherTask

import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.mvvm.giftbackpack.data.GiftInterface
import com.fenrivel.android.avatalk.utils.gift.GiftManager
import com.fenrivel.android.launchstarter.InitTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Refreshes the cached list of every gift type (mall/all/gift/list): the versions already held are
 * sent, and the types that changed come back into GiftManager. The request runs in the background, so
 * run() may be called on the main thread (as the room does on opening).
 */
class InitGiftAllTask : InitTask() {

    override fun run() {
        val params = HashMap<String, Any>()
        GiftManager.getCheckGiftParam()?.let { params["gift_type_version"] = it }
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            "Request failure: $throwable".loge()
        }) {
            val service = RetrofitClient.getInStance(false, GiftInterface::class.java, BaseApp.baseUrl)
                .service as GiftInterface
            val response = service.giftALL(params)
            if (response.isSucces()) {
                response.data?.list?.let { GiftManager.updateGift(it.toMutableList()) }
            }
        }
    }
}
