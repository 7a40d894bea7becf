/*
 * Configures the app's shared HTTP stack as a startup task. run builds one OkHttp builder with
 * connection retry, 20-second timeouts, modern and compatible TLS specs, a header interceptor,
 * basic logging and an event listener factory. It then hands the built client to AndroidNetworking
 * and the builder itself to BaseRetrofitClient. HeaderInterceptor runs on each request: it asks
 * HttpUtils for headers keyed on the request URL and turns any failure further down the chain into
 * a response instead of an exception.
 */
package com.fenrivel.android.avatalk.launcherTask

import android.graphics.BitmapFactory
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.androidnetworking.interfaces.HttpEventListener
import com.androidnetworking.retrofit.BaseRetrofitClient
import com.androidnetworking.utils.NetworkUtil
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.launchstarter.InitTask
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class InitNetworkingTask : InitTask() {
    companion object {
        /**
         * Shared by the connect, read and write timeouts, in seconds.
         */
        private const val TIME_OUT = 20L
    }

    override fun run() {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        val trustAll = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build()
        val specs = listOf(trustAll, ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS).build())
        // The header interceptor is added before logging, so the logged request already carries
        // the added headers.
        val builder = OkHttpClient().newBuilder()
            .retryOnConnectionFailure(true)
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .connectionSpecs(specs)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(logging)
            .eventListenerFactory(HttpEventListener.FACTORY)
        AndroidNetworking.initialize(WecoModule.context, builder.build())
        // This call gets the unbuilt builder, not the client passed to AndroidNetworking above.
        BaseRetrofitClient.setOkHttpClient(builder)
        val options = BitmapFactory.Options()
        options.inPurgeable = true
        AndroidNetworking.setBitmapDecodeOptions(options)
    }

    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val oldRequest = chain.request()
            val builder = oldRequest.newBuilder()
            val headers = HttpUtils.getRequestHeader(chain.request().url.toString())
            for (key in headers.keys) {
                val value = headers[key]
                // addHeader appends rather than replaces, and the !! requires every value in the
                // map to be non-null.
                builder.addHeader(key, value!!)
            }
            // Any Throwable from the rest of the chain, such as a timeout, is logged and returned
            // as an error response built from the request, so callers always receive a Response.
            return try {
                chain.proceed(builder.build())
            } catch (e: Throwable) {
                LogUtils.printStackTrace(e)
                NetworkUtil.getNetworkErrResponse(builder, e.message)
            }
        }

    }
}
