/*
 * Holds two mutable Boolean flags, isCacheData and needCache, both false by default.
 */
package com.fenrivel.android.avatalk.http

class DataSource(
    var isCacheData: Boolean = false,
    var needCache: Boolean = false
)
