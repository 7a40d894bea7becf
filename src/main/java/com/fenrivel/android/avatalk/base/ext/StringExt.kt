/*
 * Small String helpers for sending analytics events through ThinkDataManager, pulling digits out
 * of text, collapsing blank lines, falling back on empty values, checking URLs, storing booleans
 * in preferences keyed by the string, and logging through LogUtils.
 */
package com.fenrivel.android.avatalk.base.ext

import android.text.TextUtils
import android.util.Patterns
import android.webkit.URLUtil
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

fun String.thinkEvent(vararg  pair: Pair<String, Any?>){
    // Pairs become a map, so a repeated key keeps its last value.
    ThinkDataManager.instance.onEvent(this,pair.toMap() as Map<String,Any>)
}

fun String.thinkEvent(map:Map<String,Any> = emptyMap()){
    ThinkDataManager.instance.onEvent(this,map)
}

/**
 * A bare call resolves to this overload, not to the defaulted map version or an empty vararg.
 */
fun String.thinkEvent(){
    ThinkDataManager.instance.onEvent(this)
}

fun String.getNumber():String {
    val numberBuffer = StringBuffer()
    // Each single digit is appended in order, so "ab12c3" gives "123" and text without digits
    // gives "".
    val matcher: Matcher = Pattern.compile("\\d").matcher(this)
    while (matcher.find()) {
        numberBuffer.append(matcher.group())
    }
    return numberBuffer.toString()
}

/**
 * Runs of three or more "\n" shrink to exactly two, so "a\n\n\n\nb" becomes "a\n\nb".
 */
fun String.trimMiddle() = trim().replace("\n{3,}".toRegex(), "\n\n")

/**
 * Null or "" returns the default, while whitespace-only text is kept.
 */
fun String?.ifEmptyIs(default : String) = if (TextUtils.isEmpty(this)) default else this!!

/**
 * Either check accepting the whole string is enough, and any exception counts as not a URL.
 */
fun String.isUri() =  try {
    Patterns.WEB_URL.matcher(this).matches() || URLUtil.isValidUrl(this)
} catch (e: Exception) {
    false
}

/**
 * The string itself is the preference key.
 */
fun String.getSpBoolean(default: Boolean = false): Boolean {
    return SPUtils.getInstance().getBoolean(this, default)
}

fun String.putSpBoolean(value: Boolean) {
    SPUtils.getInstance().put(this, value)
}

fun Int.bigger(another: Int) = if (this > another) this else another

fun String.logv(tag: String = LogUtils.TAG_PREFIX) = LogUtils.v(tag,this)

fun String.logd(tag: String = LogUtils.TAG_PREFIX) = LogUtils.d(tag,this)

fun String.logi(tag: String = LogUtils.TAG_PREFIX) = LogUtils.i(tag,this)

fun String.logw(tag: String = LogUtils.TAG_PREFIX) = LogUtils.w(tag,this)

fun String.loge(tag: String = LogUtils.TAG_PREFIX) = LogUtils.e(tag,this)

/**
 * The String.logd extension has the same JVM signature (String, String), so this one needs its own
 * name.
 */
@JvmName("logdMessage")
fun logd(msg: String, tag: String = LogUtils.TAG_PREFIX) = LogUtils.d(tag, msg)

@JvmName("logiMessage")
fun logi(msg: String, tag: String = LogUtils.TAG_PREFIX) = LogUtils.i(tag, msg)

@JvmName("logwMessage")
fun logw(msg: String, tag: String = LogUtils.TAG_PREFIX) = LogUtils.w(tag, msg)

@JvmName("logeMessage")
fun loge(msg: String, tag: String = LogUtils.TAG_PREFIX) = LogUtils.e(tag, msg)
