/*
 * Coordinates the soft keyboard with a custom emotion panel under a RichEditor, so that switching
 * between the two doesn't make the content jump. It is set up with with(), then the bind and set
 * calls, then build(). After that, editor touches and function-button clicks decide whether to
 * show or hide the panel and the keyboard. Before each swap, lockContentHeight freezes the content
 * view at its pixel height with weight 0, and unlockContentHeightDelayed restores weight 1 after
 * 200 ms, so the two are used as a pair. The panel height comes from supportSoftInputHeight, which
 * is also saved to SharedPreferences for later sessions.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.world.ui.widget.richtext.base.BaseFuntionButton

import jp.wasabeef.richeditor.RichEditor

class EmotionInputDetector private constructor() {
    companion object {
        const val TAG = "EmotionInputDetector"
        private const val SHARE_PREFERENCE_NAME = "com.dss886.emotioninputdetector"
        private const val SHARE_PREFERENCE_TAG = "soft_input_height"

        /**
         * Only the activity, the InputMethodManager and the private preferences are filled here;
         * the editor, content and panel views stay null until their bind or set calls.
         */
        fun with(activity: FragmentActivity): EmotionInputDetector {
            val emotionInputDetector = EmotionInputDetector()
            emotionInputDetector.mActivity = activity
            emotionInputDetector.mInputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            emotionInputDetector.sp = activity.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
            return emotionInputDetector
        }
    }

    private var mActivity: Activity? = null
    private var mInputManager: InputMethodManager? = null
    private var sp: SharedPreferences? = null
    private var mEditText: RichEditor? = null
    private var mContentView: View? = null
    private var mEmotionLayout: View? = null

    /** 系统默认键盘高度  */
    var supportSoftInputHeight: Int = 0
        set(value) {
            field = value
            // Only positive heights are saved, so setting 0 keeps the last saved height for
            // showEmotionLayout's fallback.
            if (field > 0 && sp != null) {
                val editor = sp!!.edit()
                editor?.putInt(SHARE_PREFERENCE_TAG, supportSoftInputHeight)?.apply()
            }
        }

    /** 键盘上下工具栏高度  */
    var softButtonsBarHeight: Int = 0

    /** 隐藏键盘前的回调，可不传  */
    var onHideSoftCallback: (() -> Unit)? = null


    fun bindToContent(contentView: View?): EmotionInputDetector {
        this.mContentView = contentView
        return this
    }

    fun bindToEditText(editText: RichEditor?): EmotionInputDetector {
        mEditText = editText
        mEditText?.requestFocus()
        // Returning false lets the editor still handle the touch itself, so focus and cursor
        // placement keep working.
        mEditText?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && mEmotionLayout != null && mEmotionLayout?.visibility == View.VISIBLE) {
                lockContentHeight()
                hideEmotionLayout(true)
                // unlockContentHeightDelayed posts its own 200 ms delay, so after a tap the weight
                // is restored about 400 ms later.
                mEditText?.postDelayed({
                    unlockContentHeightDelayed()
                }, 200L)
            }
            false
        }
        return this
    }

    fun bindToEmotionButton(emotionButton: BaseFuntionButton, onClickCallback: () -> Unit): EmotionInputDetector {
        emotionButton.onClickListener {
            onClickCallback()
            // Order matters: a visible panel is checked first, then whether the keyboard counts as
            // shown, then whether this button wants the panel.
            when {
                //表情布局正在显示
                mEmotionLayout != null && mEmotionLayout?.visibility == View.VISIBLE -> {
                    lockContentHeight() //锁定内容高度，防止跳闪。
                    if (!emotionButton.needShowContainer()){
                        //不显示表情布局
                        hideEmotionLayout(emotionButton.needShowKeyboard())
                    }else{
                        //保留表情布局，按需显示键盘
                        if (emotionButton.needShowKeyboard()){
                            showSoftInput()
                        }else{
                            //隐藏键盘
                            hideSoftInput()
                        }
                        if (!emotionButton.needShowContainer()){
                            hideEmotionLayout(emotionButton.needShowKeyboard())
                        }
                    }
                    unlockContentHeightDelayed()
                }
                //软键盘已显示
                isSoftInputShown() -> {
                    if (emotionButton.needShowContainer()) {
                        lockContentHeight() //显示表情时，锁定内容高度，防止跳闪。
                        showEmotionLayout() //显示表情布局
                        unlockContentHeightDelayed()
                    } else {
                        hideEmotionLayout(emotionButton.needShowKeyboard()) //隐藏表情布局
                        hideSoftInput()
                        unlockContentHeightDelayed()
                    }
                }
                emotionButton.needShowContainer() -> showEmotionLayout()
                else -> {
                    hideEmotionLayout(emotionButton.needShowKeyboard()) //两者都没显示
                    unlockContentHeightDelayed()
                }
            }
            // The content view must sit in a LinearLayout; this cast and the ones in the lock and
            // unlock methods depend on it.
            val layoutParams = mContentView?.layoutParams as LinearLayout.LayoutParams
            LogUtils.d("bindToEmotionButton","weight:" + layoutParams.weight)
        }
        return this
    }

    /**
     * 绑定一个自定义表情布局
     *
     * @param emotionView 表情布局
     */
    fun setEmotionView(emotionView: View?): EmotionInputDetector {
        mEmotionLayout = emotionView
        return this
    }

    fun setOnHideSoftCallback(onHideSoftCallback: () -> Unit): EmotionInputDetector {
        this.onHideSoftCallback = onHideSoftCallback
        return this
    }


    fun build(): EmotionInputDetector {
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, and the weighted content
        // view absorbs that change; ALWAYS_HIDDEN together with hideSoftInput makes the screen
        // start with the keyboard closed.
        mActivity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        hideSoftInput()
        return this
    }

    /**
     * 拦截back事件，表情布局显示时将其隐藏
     */
    fun interceptBackPress(): Boolean {
        // Returning true tells the caller the back press was used to close the panel.
        if (mEmotionLayout != null && mEmotionLayout?.visibility == View.VISIBLE) {
            hideEmotionLayout(false)
            return true
        }
        return false
    }

    fun showEmotionLayout() {
        var softInputHeight = supportSoftInputHeight
        if (softInputHeight == 0) {
            // With no height set and none saved, the panel opens at 400 px.
            softInputHeight = sp?.getInt(SHARE_PREFERENCE_TAG, 400) ?: 400
        }
        // The keyboard is hidden first, so the panel takes its place at the same height.
        hideSoftInput()
        mEmotionLayout?.layoutParams?.height = softInputHeight
        mEmotionLayout?.visibility = View.VISIBLE
        mEmotionLayout?.requestLayout()
        LogUtils.d(TAG, "showEmotionLayout softInputHeight:$softInputHeight mEmotionLayout?.visibility:" + (mEmotionLayout?.visibility == View.VISIBLE))
    }

    /**
     * 隐藏表情
     */
    fun hideEmotionLayout(showSoftInput: Boolean) {
        if (mEmotionLayout != null && mEmotionLayout?.visibility == View.VISIBLE) {
            mEmotionLayout?.visibility = View.GONE
            // The keyboard is shown only if the panel really was visible; if it was already gone,
            // nothing happens.
            if (showSoftInput) {
                showSoftInput()
            }
        }
        LogUtils.d(TAG, "hideEmotionLayout mEmotionLayout?.visibility:" + (mEmotionLayout?.visibility == View.VISIBLE))
    }

    /**
     * 锁定内容高度，防止跳闪
     */
    fun lockContentHeight() {
        val params = mContentView?.layoutParams as LinearLayout.LayoutParams
        // For example, content measured at 1200 px stays 1200 px while the keyboard and panel
        // swap, instead of following the window's resize.
        params.height = mContentView?.height ?: 0
        params.weight = 0.0f
    }

    /**
     * 释放被锁定的内容高度
     */
    fun unlockContentHeightDelayed() {
        // The restore is posted on the editor, so it runs only when an editor has been bound.
        mEditText?.postDelayed({
            val layoutParams = mContentView?.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 1.0f
            mContentView?.requestLayout()
        }, 200L)
    }

    fun showSoftInput() {
        mEditText?.requestFocus()
        // Showing is posted so it runs after the focus request has been handled.
        mEditText?.post(Runnable {
            mInputManager?.showSoftInput(mEditText, 0)
        })
    }

    fun hideSoftInput() {
        // The callback fires on every hide, including those from build() and showEmotionLayout().
        onHideSoftCallback?.invoke()
        mInputManager?.hideSoftInputFromWindow(mEditText?.windowToken, 0)
    }

    /**
     * 是否显示了键盘
     */
    fun isSoftInputShown(): Boolean {
        // This does not ask the input method; it only checks whether a height has been assigned.
        return supportSoftInputHeight != 0
    }

}
