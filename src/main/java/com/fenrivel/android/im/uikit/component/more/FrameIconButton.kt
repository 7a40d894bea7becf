/*
 * A RelativeLayout that shows an icon-font glyph, a title and a lock marker, filled from the
 * FrameIconButton XML attributes or later through setIconfont and setText. Both the lock state and
 * the optional text color feed updateLockStatus, which runs again whenever either one changes.
 */
package com.fenrivel.android.im.uikit.component.more

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.databinding.ChatFrameIconButtonBinding

class FrameIconButton : RelativeLayout {
    companion object{
        /**
         * Resolved once, when the companion object is initialised, and shared by every instance.
         */
        val LOCK_COLOR = ResourcesUtils.getColor(R.color.color_text_gray)
        val NORMAL_COLOR = ResourcesUtils.getColor(R.color.color_title_text)
    }
    var setFunPanelItemBackground: Int?=null
        set(value) {
            field = value
            // A null id falls back to chat_iconfont_button_bg; the image goes on frameIconfont,
            // while the glyph and title colors are set in updateLockStatus.
            binding.frameIconfont.setImageResource(field?:R.drawable.chat_iconfont_button_bg)
        }
    var setFunPanelItemTextColor: Int?=null
        set(value) {
            field = value
            updateLockStatus()
        }


    var lock: Boolean? = false
        set(value) {
            field = value
            updateLockStatus()
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The binding property initializer runs after super and before this body, so the body can
     * already use binding.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.chat_frame_icon_button, this, true)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FrameIconButton)
        // Without the attribute, the glyph defaults to iconf_add; a missing title leaves the text
        // null.
        binding.iconfont.setText(ta.getResourceId(R.styleable.FrameIconButton_iconfont, R.string.iconf_add))
        binding.title.text=ta.getString(R.styleable.FrameIconButton_title)
        ta.recycle()
        updateLockStatus()

    }

    private val binding by ViewGroupViewBinding(
        ChatFrameIconButtonBinding::class.java,
        LayoutInflater.from(context)
    )

    fun updateLockStatus() {
        // Lock wins: a locked button ignores setFunPanelItemTextColor and uses LOCK_COLOR.
        // Unlocking applies the custom color, resolved from its resource id on each call, or else
        // NORMAL_COLOR; a null lock counts as unlocked.
        if (lock == true) {
            binding.iconfont.setTextColor(LOCK_COLOR)
            binding.title.setTextColor(LOCK_COLOR)
            binding.lock.visibility = VISIBLE
        } else {
            binding.iconfont.setTextColor(setFunPanelItemTextColor?.let { ResourcesUtils.getColor(it) }?:NORMAL_COLOR)
            binding.title.setTextColor(setFunPanelItemTextColor?.let { ResourcesUtils.getColor(it) }?:NORMAL_COLOR)
            binding.lock.visibility = GONE
        }
    }

    fun setText(text: String) {
        binding.title.text =text
    }
    fun setIconfont(iconfont: Int) {
        binding.iconfont.setText(iconfont)
    }
}
