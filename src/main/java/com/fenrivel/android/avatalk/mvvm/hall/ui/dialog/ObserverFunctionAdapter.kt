/*
 * Adapts a plain function to a LiveData Observer and forwards each value to it. equals and
 * hashCode follow the wrapped function, so two adapters around the same function compare equal,
 * which lets removal or duplicate checks by observer equality find an earlier wrapper.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData 观察者包装类。
 */
class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Equal only to another Observer that is also a FunctionAdapter with an equal
            // delegate.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
