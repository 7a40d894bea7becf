/*
 * A singleton zero-argument callback whose invocation does nothing.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
