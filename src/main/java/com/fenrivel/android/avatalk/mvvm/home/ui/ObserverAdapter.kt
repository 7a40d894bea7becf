/*
 * Wraps a Kotlin function as a LiveData Observer that calls the function with each value.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to a function and compares by that function.
 */
internal class ObserverAdapter<T>(private val functionDelegate: (T) -> Unit) : FunctionAdapter,
    Observer<T> {
    override fun getFunctionDelegate(): Function<*> = functionDelegate

    override fun onChanged(value: T) {
        functionDelegate(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter over an equal function counts as equal, so
        // two wrappers of one lambda match when looked up or removed.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Hashing by the delegate keeps hashCode consistent with equals.
        return functionDelegate.hashCode()
    }
}
