/*
 * Holds one entry with optional id, image, label and condition type, plus a mutable check flag
 * that starts false.
 */
package com.fenrivel.android.avatalk.base.widget.redbox.model

data class RedBoxConfModel(
        val id: String? = null,
        val image: String? = null,
        val label: String? = null,
        val conditionType: String? = null,
        var check: Boolean = false
)
