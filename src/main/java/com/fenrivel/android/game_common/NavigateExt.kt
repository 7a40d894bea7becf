/*
 * Wraps NavController calls so that any exception, such as the IllegalArgumentException for a
 * destination unknown from the current one, is silently dropped.
 */
package com.fenrivel.android.game_common

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

fun NavController.navigateRunCatching(
    @IdRes resId: Int,
    bundle: Bundle? = null
) {
    runCatching {
        navigate(resId, bundle)
    }
}

fun NavController.runCatchingNavigate(
    @IdRes resId: Int
) {
    runCatching {
        navigate(resId)
    }
}

fun NavController.runCatchingNavigate(
    @IdRes resId: Int,
    args: Bundle
) {
    runCatching {
        navigate(resId, args)
    }
}

/**
 * The Boolean from navigateUp is discarded, so callers cannot tell whether anything was popped.
 */
fun NavController.runCatchingNavigateUp() {
    runCatching {
        navigateUp()
    }
}
