/*
 * Extension properties and functions that read screen geometry and window state from a Context or
 * Activity: the real display size, the full-screen flag, the orientation, and the system
 * navigation and status bar heights. The bar sizes come from platform dimension resources looked
 * up by name, while the navigation bar's visibility is checked on the decor view's children.
 */
package com.fenrivel.android.common.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * getRealSize includes the areas covered by system bars, so this is the full display width in
 * pixels for the current rotation.
 */
val Context.screenWidth: Int
    get() {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        return point.x;
    }

val Context.screenHeight: Int
    get() {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        return point.y;
    }

var Activity.isFullScreen: Boolean
    get() {
        val flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Masks the flags, so the result is true only when the full-screen bit is set, whatever
        // other flags are present.
        return window.attributes.flags and flag == flag
    }
    set(value) {
        if(value){
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else{
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

fun Activity.isPortrait():Boolean{
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Activity.isLandscape():Boolean{
    return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

private val Context.navBarResId: Int
    get() {
        // getIdentifier returns 0 when no such dimen exists, and both navBarHeight and hasNavBar
        // depend on that 0.
        return resources.getIdentifier("navigation_bar_height", "dimen", "android")
    }

val Context.navBarHeight: Int
    get() {
        val resId = navBarResId
        return if (resId != 0) {
            resources.getDimensionPixelSize(resId)
        } else {
            0
        }
    }

/**
 * True when the dimension resource exists, which does not mean the bar is on screen;
 * isNavBarShowed checks that.
 */
fun Context.hasNavBar():Boolean{
    return navBarResId != 0
}

private const val RES_NAME_NAV_BAR = "navigationBarBackground"

// The navigation bar is shown when the decor view holds a child with the navigation bar background id
fun Activity.isNavBarShowed():Boolean{
    // A null decor view yields false.
    val decorView = window.decorView as ViewGroup? ?:return false

    // Children with NO_ID are skipped because getResourceEntryName throws for an id that has no
    // resource.
    return (0 until decorView.childCount).any {
        (decorView.getChildAt(it).id != View.NO_ID && resources.getResourceEntryName(decorView.getChildAt(it).id) == RES_NAME_NAV_BAR)
    }
}

private const val STATUSBAR_DEFAULT_HEIGHT = 24
val Context.statusBarHeight: Int
    get() {
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Otherwise falls back to 24 dp converted with the system display metrics; at density 2.0
        // that is 48 px.
        return if (resId > 0) {
            resources.getDimensionPixelSize(resId)
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                STATUSBAR_DEFAULT_HEIGHT
                    .toFloat(), Resources.getSystem().displayMetrics
            ).toInt()
        }
    }
