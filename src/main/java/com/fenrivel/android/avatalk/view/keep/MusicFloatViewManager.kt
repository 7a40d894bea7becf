/*
 * Holds one process-wide floating music view and moves it between activity content layouts. The
 * view is built once in the private constructor with bottom-end layout params, and callers reach
 * it through the lazily created instance. attach takes the view out of any current parent before
 * adding it to the new root and remembers that root weakly. detach removes it, and only for the
 * remembered root also clears the reference and resets the view. Clicks are wired separately
 * through onMusicFloatViewClick.
 */
package com.fenrivel.android.avatalk.view.keep

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.view.keep.utils.EnContext
import com.yalantis.ucrop.util.ScreenUtils
import java.lang.ref.WeakReference

class MusicFloatViewManager private constructor() {

    /**
     * Weak, so this process-long manager does not keep a finished activity's layout alive; it is
     * read back only through getContainer.
     */
    private var mContainer: WeakReference<FrameLayout?>? = null
    private var mEnFloatingView: FloatingMagnetView? = null

    init {
        if (mEnFloatingView == null) {
            val app = EnContext.get()
            mEnFloatingView = MusicFloatView(app)
            mEnFloatingView!!.layoutParams = getParams()
        }
    }


    fun remove() {
        // Posted to the main looper, so remove may be called from any thread; the view is removed
        // only if it is still attached when the task runs.
        Handler(Looper.getMainLooper()).post {
            if (mEnFloatingView != null) {
                if (ViewCompat.isAttachedToWindow(mEnFloatingView!!) && getContainer() != null) {
                    getContainer()?.removeView(mEnFloatingView)
                }
            }
        }
    }

    private fun getContainer(): FrameLayout? {
        return mContainer?.get()
    }

    private fun getActivityRoot(activity: Activity?): FrameLayout? {
        if (activity == null) {
            return null
        }
        try {
            // A failed lookup or cast is caught and yields null, which both attach and detach
            // overloads accept.
            return activity.window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    private fun getParams(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Bottom-end anchoring with 12dp end and 200dp bottom margins, converted to pixels.
        params.gravity = Gravity.END or Gravity.BOTTOM
        params.setMargins(
            0,
            params.marginStart,
            ScreenUtils.dip2px(BaseApp.context, 12f),
            ScreenUtils.dip2px(BaseApp.context, 200f)
        )
        return params
    }

    /**
     * @param activity 悬浮要显示的页面Activity
     */
    fun attach(activity: Activity?) {
        attach(getActivityRoot(activity))
    }

    /**
     * @param container 悬浮要显示的页面Activity跟布局
     */
    fun attach(container: FrameLayout?) {
        if (mEnFloatingView != null) {
            // A view can have only one parent, and addView throws otherwise, so the view is first
            // taken out of the previous root.
            if (mEnFloatingView!!.parent != null) {
                val tempParent = mEnFloatingView!!.parent as ViewGroup
                tempParent.removeView(mEnFloatingView)
            }
            // Set even for a null container, so a later detach(null) matches it and resets the
            // view.
            mContainer = WeakReference(container)
            container?.addView(mEnFloatingView)
        }
    }

    /**
     * @param activity 悬浮要隐藏的页面Activity
     */
    fun detach(activity: Activity?) {
        detach(getActivityRoot(activity))
    }


    /**
     * @param container 悬浮要隐藏的页面Activity跟布局
     */
    fun detach(container: FrameLayout?) {
        if (mEnFloatingView != null && container != null) {
            if (ViewCompat.isAttachedToWindow(mEnFloatingView!!)) {
                container.removeView(mEnFloatingView)
            }
        }
        // The reference is cleared and the view reset only if this is the last attached container,
        // so detaching an older activity after a newer attach keeps the newer one and its status.
        if (getContainer() === container) {
            mContainer = null
            val musicFloatingView = getMusicFloatingView()
            musicFloatingView?.restorStatus()
        }

    }


    companion object {

        val instance: MusicFloatViewManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MusicFloatViewManager()
        }
    }


    fun getMusicFloatingView(): MusicFloatView? {
        return mEnFloatingView as? MusicFloatView
    }

    /**
     * Replaces any earlier listener; close events are ignored and only clicks reach the lambda.
     */
    fun onMusicFloatViewClick(onFloatClick: () -> Unit) {
        if (mEnFloatingView != null) {
            mEnFloatingView!!.setMagnetViewListener(object : MagnetViewListener {
                override fun onClose(magnetView: FloatingMagnetView?) {
                }

                override fun onClick(magnetView: FloatingMagnetView?) {
                    onFloatClick()
                }
            })
        }
    }


}
