/*
 * Noble ranks with levels 1 to 5; each EX_ rank uses the matching negative level.
 */
package com.fenrivel.android.avatalk.base.model

enum class NobleEnum(
    val level: Int,
) {
    VISCOUNT(1),
    COUNT(2),
    MARQUIS(3),
    DUKE(4),
    KING(5),
    EX_VISCOUNT(-1),
    EX_COUNT(-2),
    EX_MARQUIS(-3),
    EX_DUKE(-4),
    EX_KING(-5),
}
