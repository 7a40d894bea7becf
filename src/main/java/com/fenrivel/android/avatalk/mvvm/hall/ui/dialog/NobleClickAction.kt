/*
 * Function object that runs the wrapped no-argument callback on each invocation.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

class NobleClickAction constructor(private val click: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        click()
    }
}
