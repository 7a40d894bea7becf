/*
 * Pairs a nullable invite icon with a nullable phone; companion string constants name the
 * channels, with SMS stored as "text".
 */
package com.fenrivel.android.avatalk.mvvm.message.model

data class Invite(
    val invite_icon: String?,
    val phone: String?
) {
    companion object {
        const val WHATSAPP = "whatsapp"
        const val SMS = "text"
    }
}
