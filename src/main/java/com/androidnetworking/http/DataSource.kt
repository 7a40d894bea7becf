/*
 * Holds two flags: whether data came from cache and whether it should be cached.
 */
package com.androidnetworking.http

class DataSource {
    var isCacheData = false
    var needCache = false

    constructor()

    constructor(isCacheData: Boolean, needCache: Boolean) {
        this.isCacheData = isCacheData
        this.needCache = needCache
    }

}
