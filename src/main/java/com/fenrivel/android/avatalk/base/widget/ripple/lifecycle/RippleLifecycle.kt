/*
 * Forwards lifecycle callbacks to a RippleView held through a weak reference, so each call does
 * nothing once that view is gone.
 */
package com.fenrivel.android.avatalk.base.widget.ripple.lifecycle

import com.fenrivel.android.avatalk.base.widget.ripple.RippleView
import java.lang.ref.WeakReference

class RippleLifecycle(view: RippleView) : BaseLifecycle {
    private val reference = WeakReference<RippleView>(view)

    override fun onResume() {
        reference.get()?.onResume()
    }

    override fun onPause() {
        reference.get()?.onPause()
    }

    /**
     * Destroy is mapped to the view's onStop.
     */
    override fun onDestroy() {
        reference.get()?.onStop()
    }
}
