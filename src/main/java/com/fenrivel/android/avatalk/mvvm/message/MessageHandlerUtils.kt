/*
 * Declares a singleton object with no members and no state.
 */
package com.fenrivel.android.avatalk.mvvm.message

object MessageHandlerUtils
