/*
 * Builds a wallet login request for the given address, sends it and emits the server's response to
 * the caller's flow collector. A fresh 32-character nonce goes both into the header map used for
 * signing and into the request body. As a result, the "sign" value covers the same address and
 * nonce the server receives, along with the device push token and wallet type. The Retrofit
 * service is looked up on each call.
 */
package com.fenrivel.android.avatalk.mvvm.login.domain

import com.androidnetworking.retrofit.RetrofitClient
import com.androidnetworking.retrofit.response.Response
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.mvvm.login.data.LoginService
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp
import com.fenrivel.android.avatalk.utils.Sha256HmacUtils
import com.fenrivel.android.avatalk.utils.StringUtils
import kotlinx.coroutines.flow.FlowCollector

internal class MetamaskLoginFlow constructor(
    private val maskAddress:String
){
    suspend operator fun invoke(it: FlowCollector<Response<LoginResp>>) {
        val headerMap = mutableMapOf<String, String>()
        val params = mutableMapOf<String, Any>()
        // A new nonce on each call gives a different signature even for the same address.
        val nonce = StringUtils.getRandomString(32)
        headerMap["mask_address"] = maskAddress
        headerMap["mask_nonce"] = nonce

        params["address"] = maskAddress
        params["mask_nonce"] =  nonce
        // headerMap serves only as input to the signature here; it is not passed to the service
        // call.
        params["sign"] = Sha256HmacUtils.sha256_HMAC(Sha256HmacUtils.getSignToken(headerMap), Sha256HmacUtils.getHttpSignKey())
        params["wallet_type"] =  "metamask"
        params["push_token"] = SPUtils.getInstance().getString("device_token")

        val baseUrl = BaseApp.baseUrl

        // Fall back to the alternate client if the default one can't provide the service
        val service = try{
            RetrofitClient.getInStance(
                false,
                LoginService::class.java,
                baseUrl
            ).service as LoginService
        }catch (e:Throwable){
            LogUtils.w(e)
            RetrofitClient.getInStance(
                true,
                LoginService::class.java,
                baseUrl
            ).service as LoginService
        }
        // Exactly one value is emitted per call; if loginByMetamask throws, the exception
        // propagates out of invoke instead of being emitted.
        it.emit(service.loginByMetamask(params))
    }
}
