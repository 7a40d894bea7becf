/*
 * ReportService paths; the leading slash makes Retrofit resolve from the host root.
 */
package com.androidnetworking.report

object ReportConstant {
    /**
     * 上报设备信息
     */
    const val REPORT_DEVICE_INFO = "/user/v1/updatedevice"

    /**
     * 消息ACK上报
     */
    const val USER_PUSH_ACK = "user/push/ack"

}
