/*
 * Builds signed request headers and, through a deprecated helper, sends JSON POST requests.
 * getRequestHeader starts from the common headers in getHeaders and signs them with an HMAC keyed
 * from the private key. It then adds a W3C traceparent plus optional captcha and device tokens.
 * post resolves the URL against the base URL and checks connectivity. It then either sends the
 * request or reports a network error to the listener and GrafanaUDPUtils.
 */
package com.androidnetworking.http

import android.content.Context
import android.text.TextUtils
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.R
import com.androidnetworking.TokenHelper
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.Priority
import com.androidnetworking.utils.NetWorkUtils
import com.google.android.gms.common.util.Hex
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.umeng.GrafanaUDPUtils
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.Sha256HmacUtils
import com.fenrivel.android.avatalk.base.utils.StringUtils
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import java.util.Random
import org.json.JSONObject

object HttpUtils {

    private const val TAG = "HttpUtils"
    /**
     * Mutable copies of HttpConstants values; post uses these copies, not the constants.
     */
    var STATE_NET_ERROR = -300
    var CONTENT_TYPE_JSON = "application/json;charset=utf-8"

    fun getHeaders(session: String): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["session"] = session
        headers["fp"] = getDeviceFingerprinter(false)
        headers["language"] = LanguageUtil.getInstance().getCurLanguage()
        headers["version"] = AppUtils.getVersionName(BaseApp.context)
        headers["timestamp"] = "" + System.currentTimeMillis()
        headers["nonce-str"] = StringUtils.getRandomString(32)
        return headers
    }
    /***
     * 获取请求头
     * @param requestUrl 请求接口
     * @param privateKey 秘钥
     * return 请求头Map
     */
    fun getRequestHeader(requestUrl:String,privateKey:String):MutableMap<String, String> {
        // The "session" header carries the refresh token, or an empty string when none is
        // available.
        val session = TokenHelper.instance.refreshToken ?: ""
        val map = getHeaders(session)
        // The signature covers only the headers present at this point. Sign, traceparent and the
        // optional tokens are added afterwards and are not part of its input.
        val sign = Sha256HmacUtils.sha256_HMAC(
            Sha256HmacUtils.getSignToken(map, privateKey),
            Sha256HmacUtils.getHttpSignKey(privateKey)
        )
        map["sign"] = sign
        map["traceparent"] = getTraceparent()

        val recapchaResponse = SPUtils.getInstance().getString("key_recapcha_response")
        val recapchaUrl = SPUtils.getInstance().getString("key_recapcha_url", "")
        // The stored captcha response is attached only when its saved URL equals this request URL
        // exactly.
        if (!TextUtils.isEmpty(recapchaResponse) && recapchaUrl == requestUrl) {
            map["verification-token"] = recapchaResponse
        }

        val fp = getDeviceFingerprinter(false)
        val wyToken = SPUtils.getInstance().getString(SPUtils.SP_KEY.KEY_WANGYI_DEVICE_TOKEN)
        // The device token is a fallback, sent only when the device id is empty and a token has
        // been stored.
        if (TextUtils.isEmpty(fp)) {
            if (wyToken.isNotEmpty()) {
                map["device-fp-token"] = wyToken
            }
        }
        if (LogUtils.ALLOW_LOG){
            LogUtils.d("header",map.toString())
        }
        return map
    }


    /**
     *
     * @post: 00- 固定前缀
     * 17c9f688f06f78640ca3d713cfccd603 - trace-id，16进制随机小写字符串
     * 93c0f6b569f235f2 - parent-id，16进制随机小写字符串
     * 01  - 固定后缀
     */
    private fun getTraceparent(): String {
        // 16 random bytes become a 32-character hex trace-id and 8 bytes a 16-character parent-id,
        // giving 00-<32 hex>-<16 hex>-01.
        val byte1 = ByteArray(16)
        val byte2 = ByteArray(8)
        Random().nextBytes(byte1)
        Random().nextBytes(byte2)
        val traceId = Hex.bytesToStringLowercase(byte1)
        val parentId = Hex.bytesToStringLowercase(byte2)
        return "00-$traceId-$parentId-01"
    }

    /**
     * 获取设备指纹（设备ID），为空时返回空字符串
     */
    fun getDeviceFingerprinter(isForceRequest: Boolean): String {
        // Returns "" instead of null so the value can go straight into a header map.
        var fingerprinter: String? = DeviceUtils.getDeviceId()
        return if (fingerprinter != null) {
            fingerprinter
        } else {
            ""
        }
    }

    /**
     * Start an HTTP post request with the specified request parameters.
     */
    @Deprecated("Use retrofit instead.")
    fun post(
        context: Context,
        url: String,
        bodyParameter: JSONObject?,
        responseListener: ResponseListener?
    ): ANRequest<*>? {
        var ansRequest: ANRequest<*>? = null
        var urlString = url
        // A leading slash is dropped before the base URL is prefixed, so "/user/info" and
        // "user/info" both become the base URL plus "user/info".
        if (urlString.startsWith("/")) {
            urlString = urlString.substring(1)
        }
        urlString = BaseApp.baseUrl + urlString
        // When offline, no request is built: the listener, if any, receives STATE_NET_ERROR as the
        // string "-300", and null is returned.
        if (NetWorkUtils.isNetworkAvailable(context)) {

            if (LogUtils.ALLOW_LOG) {
                LogUtils.d(urlString, bodyParameter)
            }

            ansRequest = AndroidNetworking.post(urlString)
                .setTag(context)
                .setPriority(Priority.MEDIUM)
                .setContentType(CONTENT_TYPE_JSON)
                .addJSONObjectBody(bodyParameter)
                .build()

            ansRequest.getAsString(HttpResponseHandler(urlString, false, responseListener))

            return ansRequest
        } else {
            if (responseListener != null) {
                responseListener.onFailure(
                    urlString, STATE_NET_ERROR.toString(),
                    context.getString(R.string.error_internet), null
                )
            }

            GrafanaUDPUtils().onRequestErrEvent(
                urlString,
                STATE_NET_ERROR.toString() + "",
                context.getString(R.string.error_internet)
            )

            return null
        }
    }

}
