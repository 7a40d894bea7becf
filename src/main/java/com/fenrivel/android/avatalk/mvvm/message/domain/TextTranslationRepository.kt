/*
 * Sends a text-translation request through the inherited request helper and reports the outcome to
 * an optional callback as a ListModel. The text is sent as the "text" entry of a map body. A
 * ChatService is fetched from RetrofitClient for BaseApp.baseUrl, passing false first and true on
 * the second try. The service call's result is handed back to request.
 */
package com.fenrivel.android.avatalk.mvvm.message.domain

import com.androidnetworking.retrofit.ListModel
import com.androidnetworking.retrofit.RetrofitClient
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.BaseVMRepository
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.TranslateModel
import com.fenrivel.android.avatalk.mvvm.message.data.ChatService

class TextTranslationRepository : BaseVMRepository() {

    /**
     * 文本翻译
     * */
    fun translateText(
        text: String,
        viewModel: AvatalkBaseViewModel,
        callback: ((ListModel<TranslateModel.TranslateText>) -> Unit)? = null
    ) {
        val map: HashMap<String, Any> = HashMap()
        map["text"] = text
        request(viewModel, {
            val baseUrl = BaseApp.baseUrl
            // A failed cast to ChatService also lands in the catch. An exception thrown by the
            // second getInStance call is not caught here and leaves this block.
            val service = try {
                RetrofitClient.getInStance(
                    false,
                    ChatService::class.java
                    , baseUrl
                ).service as ChatService
            } catch (e: Throwable) {
                LogUtils.w(e)
                // 获取服务失败时重新获取
                RetrofitClient.getInStance(
                    true,
                    ChatService::class.java,
                    baseUrl
                ).service as ChatService
            }
            // This call is the block's last expression, so its value is what request receives from
            // the block.
            service.translateText(map)
        }, {
            // On success, the data is wrapped as a successful result. If no callback is given,
            // the request still runs and the result is dropped.
            callback?.invoke(
                ListModel(
                    isSuccess = true,
                    response = it
                )
            )
        }, {
            // On failure, only the error message is passed on.
            callback?.invoke(
                ListModel(
                    showError = it.errorMsg
                )
            )
        }, false)
    }

}
