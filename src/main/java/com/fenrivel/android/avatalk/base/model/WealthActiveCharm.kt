/*
 * Names three ranking kinds, each carrying its lowercase string value.
 */
package com.fenrivel.android.avatalk.base.model

enum class WealthActiveCharm(val value: String) {
    WEALTH("wealth"),
    ACTIVE("active"),
    CHARM("charm")
}
