/*
 * Holds a progress value paired with a string tag.
 */
package com.fenrivel.android.avatalk.mvvm.h5.model

data class ProgressLiveData(
        var progress: Int = 0,
        var tag: String = ""
)
