/*
 * Holds the relative endpoint path that LoggerService posts log uploads to.
 */
package com.fenrivel.android.logger_library.services

object LoggerApi {
    /**
     * 上传日志
     */
    const val LOG_REPORT = "api/v1/log/upload"
}
