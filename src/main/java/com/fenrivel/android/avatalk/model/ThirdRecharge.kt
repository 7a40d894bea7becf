/*
 * Plain holder pairing a text with a link; both default to empty strings.
 */
package com.fenrivel.android.avatalk.model

data class ThirdRecharge(
        var text:String? ="",
        var link:String? = ""
)
