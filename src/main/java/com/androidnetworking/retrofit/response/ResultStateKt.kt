/*
 * LiveData helpers that turn a reply, raw data or a thrown error into a ResultState and set it as
 * the value.
 */
@file:JvmName("ResultStateKt")

package com.androidnetworking.retrofit.response

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.manager.ExceptionHandle

/**
 * LiveData 获取网络api接口返回的数据
 */
fun <T :Any> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
    value =  result.run {
        // A failed reply becomes an Error whose NetworkException takes the reply's code and
        // message. Its errorLog then falls back to that message.
        if (result.isSucces()) {
            ResultState.onSuccess(getResponseData())
        } else{
            ResultState.onError(NetworkException(getResponseCode(),getResponseMsg()))
        }
    }
}

fun <T :Any> MutableLiveData<ResultState<T>>.paresResult(result: T) {
    value =ResultState.onSuccess(result)
}

fun <T :Any> MutableLiveData<ResultState<T>>.paresException(e:Throwable){
    value =ResultState.onError( ExceptionHandle.handleException(e))
}
