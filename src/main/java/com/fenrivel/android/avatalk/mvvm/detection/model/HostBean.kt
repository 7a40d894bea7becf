/*
 * Immutable pair of a host name and its address, compared by both values.
 */
package com.fenrivel.android.avatalk.mvvm.detection.model

data class HostBean (val hostName : String, val hostAddress : String)
