/*
 * Pairs a version string with a Boolean for a contacts list request.
 */
package com.fenrivel.android.avatalk.model.contact

data class ContactsListReq(val version: String, val d: Boolean)
