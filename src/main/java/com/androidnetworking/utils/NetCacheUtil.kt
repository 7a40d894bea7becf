package com.androidnetworking.utils

/**
 * The network response cache: repositories keep a request's last good response in the local Cache
 * under the request's key and log its reads and writes under TAG.
 */
object NetCacheUtil {
    const val TAG = "NetCacheUtil"
}
