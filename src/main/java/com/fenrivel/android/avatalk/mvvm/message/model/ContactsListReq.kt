/*
 * Carries a single non-null Boolean flag named d, with no default value.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

data class ContactsListReq(val d: Boolean)
