/*
 * Two Int item-style codes: NORMAL is 512 and MORE is 513.
 */
package com.fenrivel.android.model_library.interfaces

object GameRecentlyItemStyle {
    const val NORMAL = 512
    const val MORE = 513
}
