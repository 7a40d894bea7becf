/*
 * Pairs a nullable image string with a nullable name, both defaulting empty.
 */
package com.fenrivel.android.avatalk.mvvm.mine.model

data class SnapNftMediaModel(
    var image: String? = "",
    var name: String? = ""
)
