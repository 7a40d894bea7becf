package com.fenrivel.android.avatalk.mvvm.hall.ui.im

import android.content.Context
import com.fenrivel.android.avatalk.view.UserTagsVIew

/**
 * Tag clicks of a hall's enter message: a tap on the fans tag goes to [onFansTag] with the
 * tapped view's context and the source; the other tags keep the default (nothing).
 */
class EnterTagsClickWrapper(private val onFansTag: (Context, String) -> Unit) :
    UserTagsVIew.TagsClickEvent() {

    override fun fansTagEvent(context: Context, source: String) {
        onFansTag(context, source)
    }
}
