package com.fenrivel.android.im.uikit.base

/**
 * A message row holder that outside chat listeners may bind (TUIKitListenerManager).
 */
interface IBaseViewHolder
