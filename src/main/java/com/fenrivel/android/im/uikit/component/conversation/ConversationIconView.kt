package com.fenrivel.android.im.uikit.component.conversation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenrivel.android.im.uikit.model.ConversationInfo
import com.fenrivel.android.im.uikit.model.GroupInfo

/**
 * The round avatar of a conversation: the first of its icon URLs.
 */
class ConversationIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setConversation(info: ConversationInfo?) {
        setIconUrls(info?.iconUrlList)
    }

    /** A group's head: its member icons, else its avatar. */
    fun setGroupInfo(info: GroupInfo?) {
        setIconUrls(info?.iconUrlList?.takeIf { it.isNotEmpty() } ?: listOfNotNull(info?.avatar))
    }

    fun setIconUrls(iconUrls: List<Any?>?) {
        val url = iconUrls?.firstOrNull { it != null && it.toString().isNotEmpty() }
        if (url == null) {
            imageView.setImageDrawable(null)
            return
        }
        runCatching {
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform()).into(imageView)
        }
    }
}
