/*
 * Bundles a batch of contacts with an Int action and a reset flag.
 */
package com.fenrivel.android.avatalk.model.contact

data class ContactsModelReq(val action: Int, val reset: Boolean, val contacts: List<ContactsModel>)
