/*
 * A compound row view that shows one publish task: a thumbnail, a tip line, an auto-sized
 * secondary text, a progress bar, and resend and close actions. Callers drive it only through
 * properties, and each setter stores the value and writes it straight to its child view. The state
 * property decides which actions are visible and, on finishing, schedules the row to hide itself.
 * Every callback receives fid as read at the moment it fires, so fid should be set before the row
 * can be clicked or finished.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil

class WorldPublishProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read when a click or the delayed success fires, not captured at set-up, so a later change to
     * fid is what gets reported.
     */
    var fid = ""

    private var ivIcon: ImageView? = null
    private var tvProgressTips: TextView? = null
    private var progressBar: ProgressBar? = null
    private var tvTinyText: AppCompatTextView? = null
    private var tvResend: TextView? = null
    private var tvClose: TextView? = null

    /**
     * Inflating with attachToRoot true places the layout's children under this view, so initView
     * must follow it for findViewById to succeed, and initEvent must follow initView because it
     * binds to tvResend and tvClose.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_world_publish_progress, this, true)
        initView()
        initEvent()
    }

    var onCloseClickListener: ((fid: String) -> Unit)? = null
    var onResendClickListener: ((fid: String) -> Unit)? = null
    var onSuccessListener: ((fid: String) -> Unit)? = null

    private fun initEvent() {
        tvResend?.clickWithTrigger {
            onResendClickListener?.invoke(fid)
        }
        // Close reports first and then hides this row itself; the container's close handler
        // additionally removes it.
        tvClose?.clickWithTrigger {
            onCloseClickListener?.invoke(fid)
            visibility = GONE
        }
    }

    private fun initView() {
        ivIcon = findViewById(R.id.ivIcon)
        tvProgressTips = findViewById(R.id.tvProgressTips)
        progressBar = findViewById(R.id.progressBar)
        tvTinyText = findViewById(R.id.tvTinyText)
        tvResend = findViewById(R.id.tvResend)
        tvClose = findViewById(R.id.tvClose)

        // Uniform auto-size scales the text to fit the view's bounds instead of using a fixed
        // size.
        tvTinyText?.let {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                it,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )
        }
    }

    /**
     * The property initializer writes the backing field directly, so this setter and the image
     * load run only on later assignments; the same holds for tips, content, progress and state.
     */
    var firstImagePath = ""
        set(value) {
            field = value
            GlideUtil.loadSmallImage(context, value, imageView = ivIcon)
        }

    var tips: String = ""
        set(value) {
            field = value
            tvProgressTips?.text = value
        }

    var content: String = ""
        set(value) {
            field = value
            tvTinyText?.text = value
        }

    var progress: Int = 0
        set(value) {
            field = value
            progressBar?.progress = value
        }

    /**
     * A value other than the three constants is stored but leaves the action visibility unchanged.
     */
    var state: Int = 0
        set(value) {
            field = value
            when (value) {
                STATE_PUBLISHING -> {
                    tvResend?.visibility = GONE
                    tvClose?.visibility = GONE
                }
                // The runnable is posted on this view and runs 2000 ms later, reading fid and
                // onSuccessListener at that time.
                STATE_FINISHED -> {
                    tvResend?.visibility = GONE
                    tvClose?.visibility = GONE
                    // Hide shortly after finishing, then report success
                    postDelayed({
                        visibility = GONE
                        onSuccessListener?.invoke(fid)
                    }, 2000)
                }
                STATE_FAILED -> {
                    tvResend?.visibility = VISIBLE
                    tvClose?.visibility = VISIBLE
                }
            }
        }

    companion object {
        const val STATE_PUBLISHING = 0
        const val STATE_FINISHED = 1
        const val STATE_FAILED = 2
    }

}
