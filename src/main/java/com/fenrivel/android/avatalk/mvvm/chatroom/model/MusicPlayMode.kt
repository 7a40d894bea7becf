/*
 * Enum for the three music play modes: list loop, single loop and list random.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.model

enum class MusicPlayMode {
    LIST_LOOP, SINGLE_LOOP, LIST_RANDOM
}
