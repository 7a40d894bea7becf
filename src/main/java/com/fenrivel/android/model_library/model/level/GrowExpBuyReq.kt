/*
 * Plain request model holding two strings, an id and a uid.
 */
package com.fenrivel.android.model_library.model.level

data class GrowExpBuyReq(val id: String, val uid: String) {}
