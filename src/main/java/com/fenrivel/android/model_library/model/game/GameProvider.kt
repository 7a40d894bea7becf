/*
 * Maps each game provider to its string code; XINJIE's code differs.
 */
package com.fenrivel.android.model_library.model.game

enum class GameProvider(val value: String) {
    BAISHUN("BAISHUN"), XINJIE("XINJIEMINI"), SUD("SUD"),
}
