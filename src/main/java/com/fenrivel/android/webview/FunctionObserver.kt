package com.fenrivel.android.webview

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to a LiveData Observer, so a lambda can be registered and later removed
 * by the same function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * Hash follows the wrapped function, matching equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
