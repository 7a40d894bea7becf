package com.fenrivel.android.im.uikit.manager

/**
 * The open one-to-one chat.
 */
class C2CChatManagerKit private constructor() : ChatManagerKit() {

    override fun isGroup(): Boolean = false

    companion object {
        private val sInstance by lazy { C2CChatManagerKit() }

        @JvmStatic
        fun getInstance(): C2CChatManagerKit = sInstance
    }
}
