/*
 * Builds Retrofit service proxies, creating a new OkHttpClient each time getService runs.
 * Subclasses customize the OkHttp and Retrofit builders through two hooks that getService calls
 * before building. If setOkHttpClient supplied a builder, it is used with only handleBuilder
 * applied. Otherwise a fresh builder gets basic logging, 15-second connect and read timeouts and
 * the event listener factory. setOkHttpClient must be called before getService to take effect.
 */
package com.androidnetworking.retrofit

import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.androidnetworking.interfaces.HttpEventListener
import com.fenrivel.android.avatalk.base.utils.LogUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory

abstract class BaseRetrofitClient {

    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    protected abstract fun retrofitBuilder(builder: Retrofit.Builder)

    /**
     * This getter runs on every access. With a shared builder, handleBuilder mutates that same
     * builder each time, so whatever it adds accumulates across calls.
     */
    private val client: OkHttpClient
        get() {
            if (okHttpClientBuilder != null) {
                LogUtils.d("use local okHttpClient")
                handleBuilder(okHttpClientBuilder!!)
                return okHttpClientBuilder!!.build()
            } else {
                LogUtils.d("local okHttpClient is null; new a okHttpClient")
            }
            val okHttpBuilder = OkHttpClient.Builder()
            val interceptor = HttpLoggingInterceptor()
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
            // A new OkHttpClient.Builder has no interceptors, so this branch adds the logging
            // interceptor; the else branch only logs.
            if (okHttpBuilder.interceptors().isEmpty()) {
                LogUtils.d("OkHttpClient interceptors is null")
                okHttpBuilder.addInterceptor(interceptor)
            } else {
                LogUtils.d("OkHttpClient interceptors is not null,size=${okHttpBuilder.interceptors().size}")
            }
            // TIME_OUT 15 gives 15-second connect and read timeouts; the write timeout keeps
            // OkHttp's default.
            okHttpBuilder.connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
                .eventListenerFactory(HttpEventListener.FACTORY)
            handleBuilder(okHttpBuilder)
            return okHttpBuilder.build()
        }

    fun <S> getService(serviceClass: Class<S>, host: String): S {
        val builder = Retrofit.Builder()
            .client(client)
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(host)
        // Runs after the defaults, so a subclass can add adapters or change settings before build.
        retrofitBuilder(builder)
        return builder.build().create(serviceClass)
    }

    companion object {
        private const val TIME_OUT = 15
        /**
         * Lives in the companion object, so every subclass shares it; it stays null until
         * setOkHttpClient is called.
         */
        var okHttpClientBuilder: OkHttpClient.Builder? = null

        fun setOkHttpClient(builder: OkHttpClient.Builder) {
            okHttpClientBuilder = builder
        }
    }
}
