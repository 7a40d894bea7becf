/*
 * Contact record where every field is nullable, a contact may have several phone numbers, and
 * birthday is a Long.
 */
package com.fenrivel.android.avatalk.model.contact

data class ContactsModel(val identity: String?,

                    val phone_numbers: List<String>?,

                    val name: String?,

                    val email: String?,

                    val address: String?,

                    val company: String?,

                    val birthday: Long?)
