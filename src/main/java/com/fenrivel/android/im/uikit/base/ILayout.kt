package com.fenrivel.android.im.uikit.base

/**
 * A screen-sized layout of the kit (chat, conversation list).
 */
interface ILayout
