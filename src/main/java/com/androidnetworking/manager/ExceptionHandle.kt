/*
 * Maps any throwable from a network call to a NetworkException that carries a numeric code, a
 * localized message and the original exception's message. Connection, SSL and unknown-host
 * failures, and null input, become -100. Parse failures become -200, HTTP errors and unrecognized
 * throwables become -300, and timeouts become -302. A NetworkException passes through unchanged,
 * so handling a result twice does not wrap it again.
 */
package com.androidnetworking.manager

import android.net.ParseException
import com.androidnetworking.R
import com.androidnetworking.retrofit.response.NetworkException
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {

    fun handleException(e: Throwable?): NetworkException {
        if (e != null) {
            return when (e) {
                is HttpException -> {
                    // An HttpException gets the same -300 code as the fallback branch, so the code
                    // alone does not separate an HTTP failure from an unknown error.
                    NetworkException(
                        -300,
                        ResourcesUtils.getStr(R.string.net_work_err), e.message
                    )
                }
                is JsonParseException,
                is JSONException,
                is ParseException,
                is MalformedJsonException -> {
                    // Parse exceptions from Gson, org.json and android.net all collapse to -200.
                    NetworkException(-200,
                        ResourcesUtils.getStr(R.string.net_data_parsing_err), e.message)
                }
                is ConnectException -> {
                    NetworkException(-100, ResourcesUtils.getStr(R.string.net_work_err), e.message)
                }
                is SSLException -> {
                    NetworkException(-100, ResourcesUtils.getStr(R.string.net_work_err), e.message)
                }
                is ConnectTimeoutException -> {
                    NetworkException(-302, ResourcesUtils.getStr(R.string.net_work_time_out), e.message)
                }
                is SocketTimeoutException -> {
                    NetworkException(-302, ResourcesUtils.getStr(R.string.net_work_time_out), e.message)
                }
                is UnknownHostException -> {
                    NetworkException(-100, ResourcesUtils.getStr(R.string.net_work_err), e.message)
                }
                is NetworkException -> {
                    e
                }
                else -> {
                    NetworkException(-300, ResourcesUtils.getStr(R.string.net_work_err), e.message)
                }
            }
        }
        // For null input there is no detail message, so the third argument is null.
        return NetworkException(-100, ResourcesUtils.getStr(R.string.net_work_err), null)
    }

}
