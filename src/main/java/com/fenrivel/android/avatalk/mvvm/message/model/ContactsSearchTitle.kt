/*
 * Pairs a fixed title with an isShowAll flag that can be changed in place.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

data class ContactsSearchTitle(
    val title: String,
    var isShowAll: Boolean
)
