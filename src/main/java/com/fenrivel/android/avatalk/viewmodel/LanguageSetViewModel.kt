/*
 * Sends a language-switch request and reports the outcome through LiveData. On success the parsed
 * response body is posted; on failure the error message is toasted and null is posted, so
 * observers treat null as the failure signal.
 */
package com.fenrivel.android.avatalk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil

import org.json.JSONObject

class LanguageSetViewModel : AvatalkBaseViewModel() {

    /**
     * Holds the latest switch result, where null means the request failed, because the failure
     * path writes null explicitly.
     */
    private val _switchLanguagesLiveData = MutableLiveData<Any?>()
    val switchLanguagesLiveData: LiveData<Any?>
        get() = _switchLanguagesLiveData

    fun requestSwitchLanguage(language:String){
        val ldParams = JSONObject()
        ldParams.put("language",language)
        sendRequest("user/v1/switchLanguage",ldParams)
    }

    override fun onRequestSuccess(url: String?, result: String?, cacheData: Boolean?, vararg extra: Any?) {
        super.onRequestSuccess(url, result, cacheData, *extra)
        // Responses for other endpoints reach this callback too, so only urls ending with the
        // switch path are handled and a null url is ignored.
        url?.let {
            if (it.endsWith("user/v1/switchLanguage")){
                // Parsed as a generic Any, so observers receive whatever structure the JSON maps
                // to rather than a typed model.
                val languageData= JsonUtils.fromJson(result,Any::class.java)
                _switchLanguagesLiveData.value = languageData
            }
        }
    }

    override fun onRequestFailure(
        url: String?,
        errorCode: String?,
        error: String?,
        result: String?,
        vararg extra: Any?
    ) {
        super.onRequestFailure(url, errorCode, error, result, *extra)
        // The toast appears for any failed request that carries a message, not only the language
        // switch.
        error?.let { ToastUtil.showToast(it) }
        url?.let {
            if (it.endsWith("user/v1/switchLanguage")){
                _switchLanguagesLiveData.value = null
            }
        }
    }
}
