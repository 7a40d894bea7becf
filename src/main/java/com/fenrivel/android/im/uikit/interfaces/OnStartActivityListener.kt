package com.fenrivel.android.im.uikit.interfaces

/**
 * Hooks for starting screens; the second returns a Boolean to its caller.
 */
interface OnStartActivityListener {
    fun onStartGroupMemberSelectActivity()
    fun handleStartGroupLiveActivity():Boolean
}
