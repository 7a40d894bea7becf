/*
 * Immutable request carrying a uid, a type and a meta string, each nullable.
 */
package com.fenrivel.android.model_library.model.level

data class CoreGotoReq(val uid: String?,
                       val type: String?,
                       val meta: String?)
