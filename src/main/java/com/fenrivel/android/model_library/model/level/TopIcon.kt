/*
 * Pairs a nullable image string with a nullable url string.
 */
package com.fenrivel.android.model_library.model.level

data class TopIcon(val img:String?,val url:String?)
