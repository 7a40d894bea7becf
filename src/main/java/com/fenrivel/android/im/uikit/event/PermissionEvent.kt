package com.fenrivel.android.im.uikit.event

/**
 * Asks the screen on top (an EventBus subscriber) to request an Android permission for the kit.
 */
class PermissionEvent(val permission: String)
