/*
 * Pairs a mutable progress count with its total; neither is range-checked.
 */
package com.fenrivel.android.model_library.model

data class ProgressModel(var progress: Int, var total: Int)
