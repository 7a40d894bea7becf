/*
 * Click callback that opens the fragment's task center at "event", but only when the user is
 * logged in.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

internal class ActiveTaskClickHandler(private val fragment: NewVHomeFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.checkIsLogin()) {
            fragment.activeTaskCenter("event")
        }
    }
}
