/*
 * Process-wide holder for one mutable message count, created lazily under a lock and starting at
 * zero.
 */
package com.fenrivel.android.avatalk.manager

class MessageCachedManager private constructor() {

    companion object {
        @get:JvmName("lazyInstance")
        val instance: MessageCachedManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageCachedManager()
        }

        @JvmStatic
        fun getInstance(): MessageCachedManager = instance
    }

    var messageCount = 0
}
