package com.fenrivel.android.avatalk.view

import android.content.Context
import android.util.AttributeSet
import com.fenrivel.android.im.uikit.component.ImUserTagListVIew

/**
 * The user's tag row (noble, VIP, boss, fans, new user, levels, medals, role) as the app's screens
 * use it: the row of [ImUserTagListVIew], with its click handlers bound through
 * [bindTagsClickEvent].
 */
open class UserTagsVIew @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImUserTagListVIew(context, attributeSet, defStyleAttr) {

    /** Tag click handlers; each does nothing unless overridden. */
    abstract class TagsClickEvent : UserTagsClickEvent()

    fun bindTagsClickEvent(clickEvent: TagsClickEvent) {
        bindUserTagsClickEvent(clickEvent)
    }
}
