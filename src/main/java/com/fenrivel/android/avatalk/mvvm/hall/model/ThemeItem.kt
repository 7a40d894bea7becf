package com.fenrivel.android.avatalk.mvvm.hall.model

/**
 * One hall theme: key is what the hall stores, name is shown, oss is the picture's url.
 */
data class ThemeItem(
    var key: String? = null,
    var name: String? = null,
    var oss: String? = null
)
