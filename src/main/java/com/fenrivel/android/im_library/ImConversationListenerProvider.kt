/*
 * Each invocation returns a new conversation listener; no instance is cached.
 */
package com.fenrivel.android.im_library

internal object ImConversationListenerProvider : () -> ImConversationListener {
    override fun invoke(): ImConversationListener {
        return ImConversationListener()
    }
}
