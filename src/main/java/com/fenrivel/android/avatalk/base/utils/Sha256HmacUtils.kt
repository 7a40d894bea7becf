package com.fenrivel.android.avatalk.base.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signatures of the app's requests: HMAC-SHA256 over a token made from the request headers.
 */
object Sha256HmacUtils {

    /** HMAC-SHA256 of [message] with [secret], as lower-case hex. */
    @JvmStatic
    fun sha256_HMAC(message: String, secret: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val bytes = mac.doFinal(message.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xff
            if (v < 0x10) builder.append('0')
            builder.append(Integer.toHexString(v))
        }
        return builder.toString()
    }

    /**
     * The text that is signed: the headers sorted by name as "name=value" joined by "&", then
     * "&key=" and the private key.
     */
    @JvmStatic
    fun getSignToken(headers: Map<String, String?>, privateKey: String): String {
        val joined = headers.toSortedMap().entries.joinToString("&") { "${it.key}=${it.value.orEmpty()}" }
        return "$joined&key=$privateKey"
    }

    /** The HMAC key derived from the private key (its MD5). */
    @JvmStatic
    fun getHttpSignKey(privateKey: String): String = MD5Utils.getMD5(privateKey)
}
