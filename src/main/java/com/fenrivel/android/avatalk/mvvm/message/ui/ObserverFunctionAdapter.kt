/*
 * Wraps a Kotlin function as a LiveData Observer, so each changed value is passed straight to that
 * function.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Equal only to another Observer that is also a function adapter wrapping an equal
        // function. The hashCode below uses that same function, so the two stay consistent.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
