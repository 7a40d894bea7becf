package com.androidnetworking.retrofit.response

/**
 * 网络请求异常，errorLog 为空时使用 errorMsg
 */
class NetworkException(
    var errCode:Int,
    error:String? = "",
    errorLog:String? = "")
    :Exception(error){
    /**
     * A null error becomes the text "null" here, because toString is called on the nullable value.
     */
    var errorMsg = error.toString()
    /**
     * Falls back to errorMsg only when errorLog is null; an empty string is kept.
     */
    var errorLog: String? = errorLog ?: errorMsg
}
