/*
 * A toolbar view that inflates its layout and reads a title, up to two action drawables and a
 * status-bar padding flag from XML attributes. By default the back icon finishes the host
 * activity. Taps on the two action icons call onClickAction and onClickAction2, which are read at
 * tap time, so the callbacks can be assigned after construction. The back control can be switched
 * between an icon and a text label, each with its own click handler.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.findActivity
import com.fenrivel.android.widget_library.databinding.WidgetActionBarBinding

class GameActionBar : FrameLayout {

    private val viewBinding: WidgetActionBarBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // attachToRoot is true, so the layout becomes a child of this FrameLayout. This has to run
        // before anything below touches viewBinding.
        viewBinding = WidgetActionBarBinding.inflate(LayoutInflater.from(context), this, true)
        // defStyle is passed as the default style attribute, and the TypedArray must be recycled
        // once all reads are done.
        val a = context.obtainStyledAttributes(attrs, R.styleable.GameActionBar, defStyle, 0)
        val title = a.getString(R.styleable.GameActionBar_actionbar_title) ?: ""
        val action = a.getDrawable(R.styleable.GameActionBar_actionbar_action)
        val action2 = a.getDrawable(R.styleable.GameActionBar_actionbar_action2)
        // When the attribute is absent, the status-bar padding is on.
        val paddingStatusBar =
            a.getBoolean(R.styleable.GameActionBar_actionbar_padding_status_bar, true)
        a.recycle()
        setTitle(title)
        // Each action is set only when its attribute is given; setAction2 also makes the second
        // icon visible.
        action?.run { setAction(this) }
        action2?.run { setAction2(this) }
        // The default back behaviour is wired only when findActivity returns an activity;
        // otherwise the icon does nothing until onClickBack is set.
        context.findActivity()?.run {
            viewBinding.ivBack.setOnClickListener {
                finish()
            }
        }

        // The lambda looks up onClickAction on each tap, so a later assignment takes effect
        // without re-registering, and a null value makes the tap do nothing.
        viewBinding.ivAction.clickWithTrigger {
            onClickAction?.invoke()
        }

        viewBinding.ivAction2.clickWithTrigger {
            onClickAction2?.invoke()
        }


        if (paddingStatusBar) {
            viewBinding.root.layoutParams.apply {
                this as LayoutParams
            }
            // The top padding equals the platform status bar height, so the content starts below
            // that height; it is 0 when the height can't be found.
            setPadding(0, statusBarHeight(), 0, 0)
        }

        viewBinding.ivBack.autoRTL()
    }

    /**
     * The setter picks a black tint for true and a white tint for false. The field only records
     * the last value.
     */
    var backIconIsDark: Boolean = false
        set(value) {
            field = value
            setBackIconTintColor(if (value) R.color.black else R.color.white)
        }

    fun setBackIconTintColor(@ColorRes color: Int) {
        // API 23 and newer use the overload that takes a theme, here null; older versions use the
        // overload without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBinding.ivBack.imageTintList = resources.getColorStateList(color, null)
        } else {
            viewBinding.ivBack.imageTintList = resources.getColorStateList(color)
        }
    }

    fun setBackIcon(@DrawableRes icon: Int) {
        viewBinding.ivBack.setImageResource(icon)
    }

    val titleView: TextView
        get() = viewBinding.tvTitle

    fun setTitle(title: String) {
        viewBinding.tvTitle.text = title
    }

    fun setAction(action: Drawable) {
        viewBinding.ivAction.setImageDrawable(action)
    }

    val actionView: View
        get() = viewBinding.ivAction

    fun setAction2(action: Drawable) {
        viewBinding.ivAction2.setImageDrawable(action)
        viewBinding.ivAction2.visibility = View.VISIBLE
    }

    /**
     * Each assignment registers a listener through clickWithTrigger that calls the new value, so
     * assigning null leaves a listener that does nothing.
     */
    var onClickBack: (() -> Unit)? = null
        set(value) {
            field = value
            viewBinding.ivBack.clickWithTrigger { value?.invoke() }
        }

    var onClickAction: (() -> Unit)? = null

    var onClickAction2: (() -> Unit)? = null

    /**
     * This hides the icon and shows the text; the listener is bound only to the text view.
     */
    fun showBackText(text: String, clickListener: (() -> Unit)?) {
        viewBinding.ivBack.visibility = View.GONE
        viewBinding.tvBack.visibility = View.VISIBLE
        viewBinding.tvBack.text = text
        viewBinding.tvBack.clickWithTrigger { clickListener?.invoke() }
    }

    fun showBackIcon(clickListener: (() -> Unit)?) {
        viewBinding.ivBack.visibility = View.VISIBLE
        viewBinding.tvBack.visibility = View.GONE
        // This routes through the onClickBack setter, so the icon gets a listener registered for
        // clickListener.
        onClickBack = clickListener
    }

    /**
     * Looks up the platform dimen named status_bar_height by name. It returns 0 when the id isn't
     * found or the lookup throws.
     */
    private fun statusBarHeight(): Int {
        return try {
            val resourceId: Int = context.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )
            if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else 0
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            0
        }
    }
}
