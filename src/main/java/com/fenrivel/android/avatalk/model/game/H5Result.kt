/*
 * Holds a single string result, empty by default.
 */
package com.fenrivel.android.avatalk.model.game

data class H5Result(
    var result: String = ""
)
