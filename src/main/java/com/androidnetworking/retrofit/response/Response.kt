/*
 * Server reply holding status, error text and payload. Only status 0 counts as success; the
 * accessors return status, error and data.
 */
package com.androidnetworking.retrofit.response

data class Response<out T>(val status:Int,val error:String,val data:T): BaseResponse<T>(){

    override fun isSucces(): Boolean {
        return this.status == 0
    }

    override fun getResponseCode(): Int {
        return this.status
    }

    override fun getResponseData(): T {
        return this.data
    }

    override fun getResponseMsg(): String {
        return this.error
    }
}
