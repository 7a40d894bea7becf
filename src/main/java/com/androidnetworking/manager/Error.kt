/*
 * Enum pairing each numeric status code with a user-facing message read from string resources when
 * the enum class is first loaded. Objects.requireNonNull makes that load throw if any lookup
 * returns null. The codes match the ones ExceptionHandle assigns.
 */
package com.androidnetworking.manager

import com.androidnetworking.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import java.util.Objects

enum class Error(private val code: Int, private val err: String) {

    /**
     * Success carries an empty message, so callers should branch on the code.
     */
    STATE_SUCCESS(0,""),

    /**
     * Shares its message with STATE_NET_ERROR; only the code differs.
     */
    STATE_FAILED(-100, Objects.requireNonNull(ResourcesUtils.getStr(R.string.net_work_err))),

    /**
     * json解析错误
     */
    STATE_JSON_ERROR(-200, Objects.requireNonNull(ResourcesUtils.getStr(R.string.net_data_parsing_err))),

    /**
     * 网络错误
     */
    STATE_NET_ERROR(-300, Objects.requireNonNull(ResourcesUtils.getStr(R.string.net_work_err))),

    /**
     * 请求超时
     */
    STATE_NET_TIMEOUT_ERROR(-302, Objects.requireNonNull(ResourcesUtils.getStr(R.string.net_work_time_out))),

    /**
     * 无网络
     */
    STATE_NET_NO_NETWORK(-303, Objects.requireNonNull(ResourcesUtils.getStr(R.string.error_internet)));

    fun getKey() = code
    fun getValue() = err
}
