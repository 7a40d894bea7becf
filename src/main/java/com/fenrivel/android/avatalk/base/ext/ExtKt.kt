/*
 * Provides data-binding adapters and extension functions that load images through GlideUtil, bind
 * click and touch handling, style text views, toggle the soft keyboard and format strings and
 * times. Click throttling keeps its last-click time and delay in view tags, so clickWithTrigger,
 * withTrigger and clickEnable share per-view state without subclassing. The touch adapter
 * schedules a delayed runnable on press and cancels it on release, so a held press, a short tap,
 * moves and the release each reach their own callback.
 */
@file:JvmName("ExtKt")

package com.fenrivel.android.avatalk.base.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.example.base.R
import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Holds the pending long-press runnable from the most recent ACTION_DOWN of any view bound through
 * bindTouchDown, so a later press replaces the one an earlier release or cancel would remove.
 */
var voiceLongDown: Runnable? = null

@BindingAdapter("imageRes")
fun ImageView?.setImageView(resId: Int) {
    GlideUtil.loadMiddleImage(this?.context, resId, imageView = this)
}

@BindingAdapter("imageUrl")
fun ImageView?.loadImage(url: String?) {
    // A null url leaves the view untouched instead of calling the loader.
    if (url != null) {
        GlideUtil.loadSmallImage(this?.context, url, imageView = this)
    }
}

@BindingAdapter("ossUrl")
fun ImageView?.loadOssImage(url: String?) {
    if (url != null) {
        GlideUtil.loadMiddleImage(this?.context, url, imageView = this)
    }
}

@BindingAdapter(value = ["bindClick"], requireAll = false)
fun View.bindClick(listener: View.OnClickListener? = null) {
    // The listener runs only when clickEnable allows it, so repeated taps within 600 ms are
    // dropped.
    clickWithTrigger {
        listener?.onClick(it)
    }
}


@BindingAdapter(value = ["bindTouchDown", "bindTouchUp", "bindTouchMove", "bindTouchTap"], requireAll = false)
fun View.bindTouchDown(
    bindDownEvent: ((view: View, x: Float, y: Float) -> Unit)? = null,
    bindUpEvent: ((view: View, x: Float, y: Float) -> Unit)? = null,
    bindMoveEvent: ((view: View, x: Float, y: Float) -> Unit)? = null,
    bindTouchTap: View.OnClickListener? = null
) {
    // These locals are captured by the touch listener below, so each bound view keeps its own
    // press time and position across events.
    var lastDownTime: Long = 0
    var lastX = 0f
    var lastY = 0f
    setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                bindMoveEvent?.invoke(v, event.rawX, event.rawY)
            }

            MotionEvent.ACTION_DOWN -> {
                lastDownTime = System.currentTimeMillis()
                lastX = event.rawX
                lastY = event.rawY

                val downX = event.rawX
                val downY = event.rawY
                // The press coordinates are copied into locals so the delayed callback reports
                // where the finger went down, not where it is when the runnable fires.
                voiceLongDown = Runnable {
                    bindDownEvent?.invoke(v, downX, downY)
                }

                // bindDownEvent fires only if the finger stays down 500 ms; an earlier ACTION_UP
                // or ACTION_CANCEL removes the runnable first.
                this.postDelayed(voiceLongDown, 500L)
            }

            MotionEvent.ACTION_UP -> {
                // 松开判断是否是点击
                // 时间范围是0.5秒
                val isBindTouchTap = System.currentTimeMillis() - lastDownTime < 500L
                // 距离范围30px
                        && abs(event.rawX.toInt() - lastX.toInt()) < 30
                        && abs(event.rawY.toInt() - lastY.toInt()) < 30
                // For example, a release 300 ms after the press and 10 px away in each direction
                // counts as a tap; 600 ms or 30 px does not.
                if (isBindTouchTap) {
                    bindTouchTap?.onClick(v)
                    // Resetting the press time after a tap keeps the time check from passing for
                    // another release until a new ACTION_DOWN arrives.
                    lastDownTime = System.currentTimeMillis()
                }

                // Cancelling here means a short tap never also triggers the long-press callback,
                // while a held press has already fired it.
                removeCallbacks(voiceLongDown)

                bindUpEvent?.invoke(v, event.rawX, event.rawY)
            }

            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(voiceLongDown)
            }
        }
        // Consuming every event keeps the later MOVE and UP events of the gesture coming to this
        // listener.
        return@setOnTouchListener true
    }
}


// Setting content image with or without placeholder
@BindingAdapter(value = ["bindImage", "bindImagePlaceHolderDrawable", "bindImagePlaceHolderDrawableNoData"], requireAll = false)
fun AppCompatImageView.bindImage(
    image: String? = "",
    bindImagePlaceHolderDrawable: Drawable? = null,
    bindImagePlaceHolderDrawableNoData: Drawable? = null
) {
    // With both placeholders set, an empty url shows the no-data drawable; with only the first
    // set, the image loads with the gray default placeholder; with neither, it loads without one.
    bindImagePlaceHolderDrawable?.let {
        bindImagePlaceHolderDrawableNoData?.let {
            if (image.isNullOrEmpty()) {
                this.setImageDrawable(bindImagePlaceHolderDrawableNoData)
            } else {
                GlideUtil.loadSmallImage(context, image, placeIcon = R.drawable.default_placeholder_big_gray, imageView = this)
            }
        } ?: GlideUtil.loadSmallImage(
            context,
            image,
            placeIcon = R.drawable.default_placeholder_big_gray,
            imageView = this
        )
    } ?: GlideUtil.loadSmallImage(
        context,
        image,
        imageView = this
    )
}

@BindingAdapter(value = ["bindShapeableImage", "bindShapeableImagePlaceHolderDrawable"], requireAll = false)
fun ShapeableImageView.bindShapeableImage(
    image: String? = "",
    bindShapeableImagePlaceHolderDrawable: Drawable? = null,
) {
    // Whether a placeholder drawable is bound only decides whether the image_holder resource is
    // passed to the loader.
    bindShapeableImagePlaceHolderDrawable?.let {
        GlideUtil.loadSmallImage(
            context = context,
            url = image,
            placeIcon = R.drawable.image_holder,
            imageView = this
        )
    } ?: GlideUtil.loadSmallImage(
        context,
        image,
        imageView = this
    )
}

@BindingAdapter(value = ["bindBitmap"], requireAll = false)
fun AppCompatImageView.bindImage(bitmap: Bitmap? = null) {
    // A null bitmap keeps whatever image the view already shows.
    bitmap?.let {
        this.setImageBitmap(bitmap)
    }
}

@BindingAdapter(value = ["bindTextColorByString", "bindTextColorDefault"], requireAll = false)
fun AppCompatTextView.bindTextColorByString(
    textColor: String? = "",
    defaultTextColor: Int = ResourcesUtils.getColor(R.color.white)
) {
    // An empty or null color string falls back to the default, which is white unless
    // bindTextColorDefault is bound.
    if (textColor.isNullOrEmpty()) {
        this.setTextColor(defaultTextColor)
    } else {
        // Color.parseColor throws on text it cannot parse; runCatching swallows that and leaves
        // the current color.
        runCatching {
            this.setTextColor(Color.parseColor(textColor))
        }
    }
}


@BindingAdapter(value = ["bindTextViewMaxWidthRatio"], requireAll = false)
fun AppCompatTextView.bindTextViewMaxWidthRatio(
    maxWidthRatio: Float = 1F
) {
    // For example, a window width of 1080 px and a ratio of 0.7 gives a maximum width of 756 px.
    this.maxWidth = (DisplayUtils.getWindowWidth() * maxWidthRatio).toInt()
}


fun String?.cutMaxText(maxLength: Int): String {
    // For example, "abcdef" with maxLength 3 becomes "abc...", so the result can be three
    // characters longer than maxLength.
    return if (this == null) {
        ""
    } else if (this.length > maxLength) {
        "${this.substring(0, maxLength)}..."
    } else {
        this
    }
}

/**
 * 获取navGraph级别的viewModel
 * @param navGraphId 限定[viewModel]生命周期范围的navGraph
 */
inline fun <reified T : ViewModel> NavController.viewModel(@IdRes navGraphId: Int) = ViewModelProvider(
    getViewModelStoreOwner(navGraphId)
)[T::class.java]

/**
 * Sets the throttle delay that clickWithTrigger's listener reads through clickEnable.
 */
fun <T : View> T.withTrigger(delay: Long = 600): T {
    triggerDelay = delay
    return this
}

fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(it as T) }

/**
 * The delay is stored on the view before the listener is set, so every click checks against it.
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) block(it as T)
    }
}

/**
 * Stored as a view tag; with no tag yet the getter returns -601, so the first click passes the
 * default 600 ms check.
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(1123460103) != null) getTag(
        1123460103
    ) as Long else -601
    set(value) {
        setTag(1123460103, value)
    }
/**
 * Falls back to 600 ms when no delay has been stored on the view.
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(1123461123) != null) getTag(
        1123461123
    ) as Long else 600
    set(value) {
        setTag(1123461123, value)
    }

internal fun <T : View> T.clickEnable(): Boolean {
    val currentTime = System.currentTimeMillis()
    // The last time is updated even when the click is rejected, so continuous tapping keeps
    // extending the blocked window.
    val enable = currentTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentTime
    return enable
}
///////////////////////////////////////////////////////////////////////////
// View类
///////////////////////////////////////////////////////////////////////////
/**
 * 显示键盘
 */
fun View.showSoftInput() {
    // Focus is requested first so the input method has a focused view to attach to.
    this.requestFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * 隐藏键盘
 */
fun View.hideSoftInput() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the view's window token, so the keyboard of whatever window holds this view is hidden.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}


///////////////////////////////////////////////////////////////////////////
// Long类
///////////////////////////////////////////////////////////////////////////
fun Long.toDateTime(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
fun Long.convertMillisToMinSec(): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    // Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 5 seconds,
    // formatted as "02:05"; minutes are not capped at 59.
    val seconds = TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(minutes)
    return String.format("%02d:%02d", minutes, seconds)
}
