/*
 * Pairs a mutable permission flag with a mutable emptiness flag.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

data class NoPermission(
    var hasPermission: Boolean,
    var isEmpty: Boolean
)
