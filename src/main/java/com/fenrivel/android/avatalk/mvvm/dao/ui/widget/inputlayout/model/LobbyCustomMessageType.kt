/*
 * Lists custom message types, each with the string value it carries.
 */
package com.fenrivel.android.avatalk.mvvm.dao.ui.widget.inputlayout.model

enum class LobbyCustomMessageType(val value: String) {
    TypeTyping("IS_TYPING");
}
