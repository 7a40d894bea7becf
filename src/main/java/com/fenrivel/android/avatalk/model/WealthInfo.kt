package com.fenrivel.android.avatalk.model

import java.io.Serializable

/**
 * A user's wealth level.
 */
data class WealthInfo(
    var level: String = "0"
) : Serializable
