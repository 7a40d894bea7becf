/*
 * Offers a top-level shortcut to the active router; Java callers find it on ICustomRouterKt.
 */
@file:JvmName("ICustomRouterKt")

package com.fenrivel.android.model_library.arouter

fun customRouterManager() = CustomRouterManager().getCustomRouterManager()
