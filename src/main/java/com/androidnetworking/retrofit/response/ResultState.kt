/*
 * Sealed state of one network request: Loading with a message, Success with data, or Error holding
 * a NetworkException. Loading and Error are typed Nothing, so they fit any ResultState<T>, which
 * lets the companion factories return them for every T.
 */
package com.androidnetworking.retrofit.response

/**
 *
 * 网络请求返回状态
 *
 * sealed 修饰 不可初始化类 和私有构造函数 外部不可调用
 *
 */
sealed class ResultState<out T> {

    data class Success<out T>(val data:T):ResultState<T>()
    data class Loading(val loadingMessage:String):ResultState<Nothing>()
    data class Error(val error: NetworkException):ResultState<Nothing>()

    /**
     * Error prints its code, errorMsg and errorLog on separate lines.
     */
    override fun toString(): String = when (this) {
        is Success<*>  -> "Success[data=$data]"
        is Loading -> "LoadingMessage[$loadingMessage]"
        is Error -> "Error[code=${this.error.errCode} " +
                "\n errorMsg=${this.error.errorMsg} " +
                "\n errorLog=${this.error.errorLog}]"
        else -> "Error[Unknown]"
    }

    companion object{
        fun <T> onLoading(loadingMessage:String): ResultState<T> = Loading(loadingMessage)
        fun <T> onSuccess(data:T):ResultState<T> = Success(data)
        fun <T> onError(error: NetworkException):ResultState<T> = Error(error)
    }

}
