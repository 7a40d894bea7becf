/*
 * Builds an OkHttp response in place of a failed network call, checks whether an active network is
 * available, and finds the first non-loopback local IP address. The built response carries status
 * -300, a localized error text and the caller's message inside a JSON body.
 */
package com.androidnetworking.utils

import android.content.Context
import android.net.ConnectivityManager
import com.androidnetworking.R
import com.google.gson.JsonObject
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import java.net.NetworkInterface
import java.net.SocketException
import kotlin.jvm.JvmStatic
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object NetworkUtil {

    @JvmStatic
    fun getNetworkErrResponse(requestBuilder: Request.Builder, msg: String? = ""): Response {
        LogUtils.d("getNetworkErrResponse with err: $msg")
        val err_str = ResourcesUtils.getStr(R.string.net_work_err)
        val msg_err_json = com.androidnetworking.retrofit.response.Response(-300, err_str, JsonObject().apply {
            addProperty("msg", msg?:"")
        })
        val err_json = JsonObject().apply {
            addProperty("status", "-300")
            addProperty("error", err_str)
        }
        return Response.Builder()
                .request(requestBuilder.build())
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message(msg ?: err_str)
                .body(
                        JsonUtils.toJson(msg_err_json).toResponseBody("application/json".toMediaTypeOrNull()))
                .build()
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val networkInfo = (context.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // True only when an active network exists and it reports itself available.
        return !(networkInfo == null || !networkInfo.isAvailable)
    }

    fun getLocalHostIp(): String {
        try {
            val enNetI = NetworkInterface
                    .getNetworkInterfaces()
            while (enNetI.hasMoreElements()) {
                val netI = enNetI
                        .nextElement()
                val enumIpAddr = netI
                        .inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        // Returns the first non-loopback address in enumeration order, which may
                        // be IPv4 or IPv6.
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }

        // Empty string when no such address is found or enumeration throws a SocketException.
        return ""
    }

}
