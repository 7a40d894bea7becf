/*
 * Wraps NavController navigation calls in runCatching, so any exception thrown by navigate or
 * navigateUp, such as for an unknown destination, is swallowed and the call simply does nothing.
 */
package com.fenrivel.android.avatalk.ext

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.navigation.NavController

fun NavController.navigateRunCatching(resId: Int, bundle: Bundle? = null) {
    runCatching {
        navigate(resId, bundle)
    }
}

fun NavController.runCatchingNavigate(@IdRes resId: Int) {
    runCatching {
        navigate(resId)
    }
}

fun NavController.runCatchingNavigate(@IdRes resId: Int, args: Bundle?) {
    runCatching {
        navigate(resId, args)
    }
}

fun NavController.runCatchingNavigateUp() {
    runCatching {
        navigateUp()
    }
}
