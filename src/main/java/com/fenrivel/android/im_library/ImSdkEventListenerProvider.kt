/*
 * Each invocation returns a new SDK event listener; no instance is cached.
 */
package com.fenrivel.android.im_library

internal object ImSdkEventListenerProvider : () -> ImSdkEventListener {
    override fun invoke(): ImSdkEventListener {
        return ImSdkEventListener()
    }
}
