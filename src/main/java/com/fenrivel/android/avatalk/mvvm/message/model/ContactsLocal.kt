/*
 * Describes one contact: several phone numbers and optional details, all nullable, with an Int
 * birthday.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

data class ContactsLocal(
    val phone_numbers: List<String>?,
    val name: String?,
    val email: String?,
    val address: String?,
    val company: String?,
    val birthday: Int?,
)
