package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import androidx.lifecycle.Observer

/**
 * Observes any value type and forwards each change to the wrapped function. hashCode matches
 * equals, so the observer keys hash collections by that function.
 */
class NobleChangeObserver constructor(private val function: (Any?) -> Unit) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Observers wrapping the same function are equal, so they can be removed again.
    override fun equals(other: Any?): Boolean {
        return other is NobleChangeObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
