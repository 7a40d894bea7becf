package com.fenrivel.android.avatalk.manager

class MessageCachedManager private constructor() {

    companion object {
        val instance: MessageCachedManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageCachedManager()
        }
    }

    /**
     * A plain var with no synchronisation; only the single lazy instance holds it.
     */
    var messageCount = 0
}
