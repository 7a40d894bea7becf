/*
 * Carries two nullable contact lists with nullable version and text fields.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

data class ContactsList(
    val list: List<Contacts>?,
    val friend_list: List<Contacts>?,
    val version: String?,
    val down_text: String?
)
