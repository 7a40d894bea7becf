/*
 * Bundles a non-null list of local contacts with an Int action code.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

data class ContactsSync(
    val contacts: List<ContactsLocal>,
    val action: Int
)
