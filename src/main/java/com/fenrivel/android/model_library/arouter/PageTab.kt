/*
 * Names the main screen's five tabs as string constants, nested under PageTab.MAIN.
 */
package com.fenrivel.android.model_library.arouter

class PageTab {
    object MAIN {
        const val HOME = "HOME"
        const val GAME_CENTER = "GAME_CENTER"
        const val PK_CENTER = "PK_CENTER"
        const val WELFARE_CENTER = "WELFARE_CENTER"
        const val ME = "ME"
    }
}
