/*
 * Three Int codes: DEFAULT -1, REMOVE 0 and ADD 1.
 */
package com.fenrivel.android.model_library.interfaces

object AppendRecentlyGameType {
    const val DEFAULT = -1
    const val REMOVE = 0
    const val ADD = 1
}
