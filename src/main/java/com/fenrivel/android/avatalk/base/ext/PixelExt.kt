/*
 * Converts numbers to and from pixel units using the display metrics of BaseApp.context. The
 * metrics are read again on every access, so BaseApp.context must be ready before any of these are
 * used.
 */
package com.fenrivel.android.avatalk.base.ext

import com.fenrivel.android.avatalk.base.app.BaseApp

val Int.dp: Int
    get() {
        // Adding 0.5 before toInt rounds non-negative results to the nearest pixel: 10 at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (this.toDouble() * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
    }
val Int.dp2px: Int
    get() {
        return (this * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
    }

val Int.sp: Int
    get() {
        // Divides by scaledDensity rather than multiplying: 30 at scaledDensity 3 gives 10 + 0.5 =
        // 10.5, truncated to 10.
        return (this.toDouble() / BaseApp.context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
    }

val Float.dp: Float
    get() {
        return (this.toDouble() * BaseApp.context.resources.displayMetrics.density + 0.5f).toFloat()
    }

val Float.dp2px: Float
    get() {
        return (this * BaseApp.context.resources.displayMetrics.density + 0.5f).toFloat()
    }
val Float.sp: Float
    get() {
        return (this.toDouble() / BaseApp.context.resources.displayMetrics.scaledDensity + 0.5f).toFloat()
    }

val Double.dp: Double
    get() {
        return (this * BaseApp.context.resources.displayMetrics.density + 0.5f).toDouble()
    }


val Double.sp: Double
    get() {
        return (this / BaseApp.context.resources.displayMetrics.scaledDensity + 0.5f).toDouble()
    }
