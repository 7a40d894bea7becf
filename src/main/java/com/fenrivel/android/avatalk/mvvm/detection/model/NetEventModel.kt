/*
 * Holds timestamps for the phases of one network call and derives each phase's duration by
 * subtracting its start from its end. Every field defaults to zero, so a phase with only its start
 * set yields a negative duration, and one with only its end set yields the raw end value.
 */
package com.fenrivel.android.avatalk.mvvm.detection.model

class NetEventModel  {
    var callStart: Long = 0 // 请求开始
    var callEnd: Long = 0 // 请求结束
    var dnsStart: Long = 0 // dns解析开始
    var dnsEnd: Long = 0 // dns解析结束
    var connectStart: Long = 0 // 连接开始
    var connectEnd: Long = 0 // 连接结束
    var secureConnectStart: Long = 0 // tls认证开始
    var secureConnectEnd: Long = 0 // tls认证结束
    var connectFailed: Long = 0 // 连接失败
    /**
     * callFailedTime measures from callStart to this value, so callStart must also be set for a
     * meaningful result.
     */
    var callFailed: Long = 0 // 请求失败

    /**
     * dns解析时间
     */
    val dnsTime: Long
        get() = dnsEnd - dnsStart

    /**
     * 连接时间
     */
    val connectTime: Long
        get() = connectEnd - connectStart

    /**
     * 请求时间
     */
    val callTime: Long
        get() = callEnd - callStart

    /**
     * tls认证时间
     */
    val secureConnect: Long
        get() = secureConnectEnd - secureConnectStart

    /**
     * 请求失败时间
     */
    val callFailedTime: Long
        get() = callFailed - callStart

}
