package com.androidnetworking.retrofit.response

/**
 * The server's reply, whatever its envelope: success flag, code, payload and message.
 */
abstract class BaseResponse<out T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String
}
