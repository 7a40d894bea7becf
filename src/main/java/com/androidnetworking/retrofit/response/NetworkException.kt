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
     * Falls back to errorMsg when errorLog is null or empty.
     */
    var errorLog: String? = if (errorLog.isNullOrEmpty()) errorMsg else errorLog
}
