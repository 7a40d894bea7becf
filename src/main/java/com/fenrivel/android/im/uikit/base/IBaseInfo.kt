package com.fenrivel.android.im.uikit.base

/**
 * What the kit can send or show as one entry (a message).
 */
interface IBaseInfo
