package com.fenrivel.android.avatalk.mvvm.world.utils

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar

object KeyboardCompatHelper {
    /**
     * Keyboard height minus the navigation bar height of the fragment's window
     */
    fun keyboardHeight(keyboardHeight: Int , fragment: Fragment): Int {
        // Example: keyboard 900, bar 120 gives 780; a hidden keyboard (0) gives a negative result.
        return keyboardHeight - ImmersionBar.getNavigationBarHeight(fragment)
    }
}
