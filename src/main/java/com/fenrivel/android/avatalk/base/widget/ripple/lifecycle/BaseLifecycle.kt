/*
 * Callbacks for resume, pause and destroy; onDestroy defaults to doing nothing.
 */
package com.fenrivel.android.avatalk.base.widget.ripple.lifecycle

interface BaseLifecycle {
    fun onResume()
    fun onPause()
    fun onDestroy() {}
}
