/*
 * Keeps one shared Retrofit client and hands out API service objects built from it. getService
 * asks getInStance for the cached client. getInStance discards that client when a reset is
 * requested or the host differs, then creates a new one under a lock. The client builds its
 * service lazily, once per instance, through the inherited getService. HeaderInterceptor passes
 * each request on unchanged and turns any thrown failure into a response.
 */
package com.androidnetworking.retrofit

import com.androidnetworking.utils.NetworkUtil
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.utils.LogUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Retrofit
import kotlin.LazyThreadSafetyMode

class RetrofitClient<S>private constructor(serviceClass:Class<S>,var host:String): BaseRetrofitClient() {

    companion object{

        @Volatile
        private var instance: RetrofitClient<*>? = null
        /**
         * The cache holds one client for one host; asking for another host drops it, so the next
         * call rebuilds it against the new base URL.
         */
        fun <S> getInStance(reset: Boolean,serviceClass: Class<S>,host: String): RetrofitClient<*> {
            "retrofit service = ${instance?.service}".logd()
            if (reset) {
                instance = null
            }

            instance?.run {
                if(this.host!=host){
                    //如果baseUrl改变时
                    instance = null
                }
            }
            // Checking twice, with the second check inside the lock, stops two threads from each
            // creating a client at the same time.
            return instance ?: synchronized(this) {
                instance ?: RetrofitClient<S>(serviceClass,host).also { instance = it }
            }
        }


        /**
         * 外部调用此方法获取服务对象
         */
        inline fun <reified S : Any> getService(host: String = BaseApp.baseUrl): S {
            // The cast to the reified S is checked at runtime, so a cached client built for
            // another service class fails here. Any failure is logged, and the client is rebuilt
            // once with reset set.
            return kotlin.runCatching {
                getInStance(false, S::class.java,host).service as S
            }.getOrElse {
                LogUtils.w(it)
                getInStance(true, S::class.java,host).service as S
            }

        }
    }

    /**
     * 获取Service
     */
    val service: S by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        getService(serviceClass,host)
    }

    /**
     * 这里可重写
     */
    override fun handleBuilder(builder: OkHttpClient.Builder) {
    }

    /**
     * 这里可重写
     */
    override fun retrofitBuilder(builder: Retrofit.Builder) {

    }


    //请求头拦截器类
    class HeaderInterceptor : Interceptor {


        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            // Any Throwable from the chain is logged and replaced by the response NetworkUtil
            // builds from the request and the message, so no exception leaves the interceptor.
            return try {
                chain.proceed(builder.build())
            } catch (e:Throwable){
                LogUtils.printStackTrace(e)
                NetworkUtil.getNetworkErrResponse(builder,e.message)
            }
        }
    }


}
