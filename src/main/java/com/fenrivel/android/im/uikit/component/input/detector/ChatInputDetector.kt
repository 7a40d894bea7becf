/*
 * Coordinates a chat screen's soft keyboard and emoji panel and resizes a bound content view so
 * the input area stays above whichever is open. An instance comes from with(), is wired up through
 * the chained bind and set calls, and build() sets the window's soft input mode. Keyboard show and
 * hide events enter through performSoftKeyboardVisible, and button and edit-text clicks enter
 * through the bound listeners. Both paths end in showBottomContentHeight, which picks a layout
 * formula from the isFrom flags. The flags callFromEmotionInputDetector and isSwitchFace pass
 * intent from one call to the next, so hideSoftInput must run before the keyboard-closed event
 * that it causes.
 */
package com.fenrivel.android.im.uikit.component.input.detector

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.im.uikit.component.input.InputLayout
import com.fenrivel.android.im.uikit.component.input.detector.base.BaseFuntionButton
import com.fenrivel.android.im.uikit.component.input.detector.base.BaseInputLayout
import com.fenrivel.android.im.uikit.component.input.detector.inputbuttons.FaceInputButton

/**
 * The constructor is private, so with() in the companion is the only way to get an instance with
 * the activity, input manager and preferences filled in.
 */
class ChatInputDetector private constructor() {

    var isFromFeedDetail = false
    var isFromSBProfile = false
    var isFromHallMessageDialog = false
    var isFromHall = false
    var fragmentContainerHeight = 0
    var lastInputContainerHeight = 0
    private var mEditText: EditText? = null
    private var mInputManager: InputMethodManager? = null

    private var sp: SharedPreferences? = null

    private var mEmotionButton: BaseFuntionButton? = null

    internal var mEmotionLayout: View? = null

    private var mActivity: Activity? = null

    private var mContentView: View? = null

    // 输入框区域的高度
    var inputLayoutHeight: Int = 0
    // 需要底部内容区域高度适应的标志
    var callFromEmotionInputDetector: Boolean = false

    /**
     * Set when the user moves from keyboard to panel. The hall branch of showBottomContentHeight
     * reads it on the next hide and clears it, so the content keeps its height for that one event.
     */
    var isSwitchFace: Boolean = false // 是否从软键盘切换到面板

    var onInputLayoutHeightCallback: (() -> Int)? = null

    var screenBottomBarHeight: (() -> Int)? = null

    var softButtonsBarHeight: Int = 0

    var statusBarHeight: Int = 0
    var titleBarHeight: Int = 0
    /**
     * 软键盘的高度
     *
     * @param height
     */
    var supportSoftInputHeight: Int = 0
        set(height) {
            field = height
            if (height > 0) {
                this.sp?.edit()?.putInt(SHARE_PREFERENCE_TAG, height)?.apply()
            }
        }

    /**
     * Falls back to DEFAULT_KEYBOARD_HEIGHT when no height was ever stored, or when sp is null
     * after release().
     */
    private val keyboardHeight: Int
        get() = sp?.getInt(SHARE_PREFERENCE_TAG, DEFAULT_KEYBOARD_HEIGHT) ?: DEFAULT_KEYBOARD_HEIGHT

    private val isSoftInputShown: Boolean
        get() = supportSoftInputHeight != 0

    /**
     * After this, the safe calls turn most methods into no-ops, and keyboardHeight returns the
     * default.
     */
    fun release() {
        this.mActivity = null
        this.mInputManager = null
        this.sp = null
        this.mEmotionLayout = null
        this.mEditText = null
        this.mContentView = null
        onInputLayoutHeightCallback = null
    }

    fun bindToContent(contentView: View?): ChatInputDetector {
        this.mContentView = contentView // 需要调整高度的内容区域
        return this
    }

    fun bindToEditText(editText: EditText?, onClickCallback: (() -> Unit)? = null): ChatInputDetector {

        this.mEditText = editText
        this.mEditText?.requestFocus()

        // Returning false lets the EditText still handle the touch, so focus and cursor placement
        // work as usual.
        this.mEditText?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && mEmotionLayout?.isShown == true) {
                hideEmotionLayout(true)//隐藏表情布局，显示软件盘
            }

            if (event.action == MotionEvent.ACTION_UP && onClickCallback != null) {
                onClickCallback()
            }
            false
        }
        return this
    }

    /**
     * 绑定表情按钮
     *
     * @return
     */
    fun bindToEmotionButton(emotionButton: BaseFuntionButton, onClickCallback: () -> Unit): ChatInputDetector {
        // Every button passes through here, but only a FaceInputButton is kept in mEmotionButton.
        // The click listener below is attached either way.
        this.isSwitchFace = false

        if (emotionButton is FaceInputButton) {
            this.mEmotionButton = emotionButton
        }

        emotionButton.onClickListener {
            // The caller's callback runs on every click, even when the button has detection turned
            // off.
            onClickCallback()
            if (!emotionButton.enableDetectorAbility()) return@onClickListener

            if (mEmotionLayout?.isShown == true) {
                // With the panel open and needHideBroad true, the panel is closed and switchState
                // is skipped. Otherwise the code swaps to the keyboard or to the panel and then
                // calls switchState.
                if (emotionButton.needHideBroad()) {
                    hideEmotionLayout(emotionButton.needShowKeyboard())
                } else {
                    if (emotionButton.needShowKeyboard()) {
                        hideEmotionLayout(true)
                    } else {
                        isSwitchFace = true
                        hideSoftInput()
                        showEmotionLayout()
                    }
                    emotionButton.switchState()
                }
            } else {
                if (emotionButton.needShowKeyboard()) {
                    hideEmotionLayout(true)
                } else {
                    // The order here matters. hideSoftInput sets callFromEmotionInputDetector so
                    // the coming keyboard-closed event keeps the content space for the panel.
                    isSwitchFace = true
                    hideSoftInput()
                    showEmotionLayout()
                }
                emotionButton.switchState()
            }

        }
        return this
    }

    fun setEmotionView(emotionView: View?): ChatInputDetector {
        mEmotionLayout = emotionView
        return this
    }

    fun build(): ChatInputDetector {
        // mActivity is set only by with(), so this does nothing after release().
        mActivity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )

        return this
    }

    /**
     * 是否拦截用户的返回事件
     *
     * @return true拦截返回， 反之
     */
    fun interceptBackPress(): Boolean {
        // isShown also needs the view and all its ancestors to be visible and attached, not just
        // this view's own visibility.
        val needInterceptBackPress = mEmotionLayout?.isShown == true
        if (needInterceptBackPress) {
            hideEmotionLayout(false)
        }
        return needInterceptBackPress
    }

    fun showEmotionLayout() {
        LogUtils.i("qwerty", "showEmotionLayout")
        // A zero height means the keyboard is down, so the last persisted height sizes the panel
        // to match the keyboard it replaces.
        var softInputHeight = supportSoftInputHeight
        if (softInputHeight == 0) {
            softInputHeight = sp?.getInt(SHARE_PREFERENCE_TAG, DEFAULT_KEYBOARD_HEIGHT) ?: DEFAULT_KEYBOARD_HEIGHT
        }

        mEmotionLayout?.let {
            val params = it.layoutParams
            params?.height = compatibleKeyboardHeight(softInputHeight)
            it.setLayoutParams(params)
        }

        mEmotionLayout?.visibility = View.VISIBLE
        mEmotionLayout?.requestLayout()
        showBottomContentHeight(true)
    }

    internal fun hideEmotionLayout(showSoftInput: Boolean) {
        LogUtils.i("qwerty", "hideEmotionLayout: $showSoftInput")
        // Does nothing when the panel is not showing, so the keyboard is only requested on a real
        // panel-to-keyboard switch.
        if (mEmotionLayout?.isShown == true) {
            mEmotionLayout?.visibility = View.GONE;
            if (showSoftInput) {
                showSoftInput()
            }
        }
    }

    fun performSoftKeyboardVisible(isPopup: Boolean, keyboardHeight: Int, baseInputLayout: BaseInputLayout? = null) {
        LogUtils.i("qwerty", "performSoftKeyboardVisible: $isPopup, $keyboardHeight")
        LogUtils.d("ChatInputDetector=", "ChatInputDetector isPopup:$isPopup, keyboardHeight:$keyboardHeight")

        // When the keyboard opens, the content always reserves space. When it closes, space is
        // dropped only if the close did not come from hideSoftInput.
        if (isPopup) {
            supportSoftInputHeight = keyboardHeight
            // 3-1. 键盘弹起
            if (callFromEmotionInputDetector) {
                // a. 表情区域和键盘的高度有差异时
                showBottomContentHeight(true)
                // e. 键盘没有收起-> 其他面板 (实测该情况无块 qwerty)
            } else {
                // c. -> 其他app(实测该情况无块 qwerty)
                // d. -> 输入框切换为键盘
                showBottomContentHeight(true)
            }

        } else {
            supportSoftInputHeight = 0
            // 3-2. 键盘收起
            if (callFromEmotionInputDetector) {
                // a. 表情区域和键盘的高度有差异时
                showBottomContentHeight(true)
                // b. 返回键, 等同于键盘收起
                // e. 键盘没有收起-> 其他面板
            } else {
                // c. -> 其他app回弹
                // d. -> 输入框切换为面板
                showBottomContentHeight(false)
                if (isFromHall && baseInputLayout != null) {
                    baseInputLayout.hideFullInputLayout()
                }
            }
        }
        //每次都要初始化为false，默认不需要适应底部内容区域高度
        callFromEmotionInputDetector = false
    }

    /**
     * 调整底部内容区域的高度
     *
     * @param show 是否为软键盘或表情面板留出高度
     */
    fun showBottomContentHeight(show: Boolean) {
        // With no bound content view or no layout params, nothing is resized.
        val layoutParams = mContentView?.layoutParams ?: return
        if (isFromSBProfile) { //如果从感兴趣或粉丝界面的评论弹出框
            // The offset is the soft button bar height minus 50dp, or 0 when the bar height is
            // unknown.
            val navigationBarHeight = if (softButtonsBarHeight > 0) softButtonsBarHeight - DisplayUtils.dp2px(50.0f) else 0
            //底部内容区域高度 = 碎片区域高度 - 输入框的高度 - 底部虚拟按键的高度 - 软键盘的高度
            layoutParams.height = if (show) fragmentContainerHeight - inputLayoutHeight - navigationBarHeight - compatibleKeyboardHeight(keyboardHeight) else 0
        } else if (isFromHallMessageDialog) {  //如果从广场界面的碎片弹出框
            //底部内容区域高度 = 碎片区域高度 + 输入框的高度 + 输入法上移的Margin
            layoutParams.height = if (show) fragmentContainerHeight + inputLayoutHeight + lastInputContainerHeight else 0
        } else if (isFromHall) {
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.height = if (show) {
                    // Example: a stored keyboard of 800px, an input of 150px and a last margin of
                    // 50px give a height of 1000px.
                    keyboardHeight + inputLayoutHeight + lastInputContainerHeight
                } else {
                    if (isSwitchFace) {
                        isSwitchFace = false
                        keyboardHeight + inputLayoutHeight + lastInputContainerHeight
                    } else {
                        // Only this branch hides the content view. The other branches just set the
                        // height to 0.
                        mContentView?.visibility = View.GONE
                        0
                    }
                }
            }
        } else if (isFromFeedDetail) {
            if (layoutParams is ConstraintLayout.LayoutParams) {
                // This branch moves the view by its top margin instead of its height. It places
                // the view below the keyboard when shown and at the bottom of the window
                // otherwise.
                layoutParams.topMargin = if (show) {
                    DisplayUtils.getWindowRealHeight() - inputLayoutHeight - softButtonsBarHeight + compatibleOffset() - compatibleKeyboardHeight(keyboardHeight)
                } else {
                    DisplayUtils.getWindowRealHeight() - inputLayoutHeight - softButtonsBarHeight + compatibleOffset()
                }
            }
        } else {
            layoutParams.height = if (show) keyboardHeight + inputLayoutHeight + lastInputContainerHeight else 0
        }
        mContentView?.layoutParams = layoutParams
    }

    private fun compatibleOffset(): Int {
        if (Build.DEVICE == "judypn") {
            return DisplayUtils.dp2px(30.0f)
        }
        return 0
    }

    private fun compatibleKeyboardHeight(kbHeight: Int): Int {
        // In the dialog and profile cases the soft button bar height is subtracted, because those
        // formulas count it separately.
        if (isFromHallMessageDialog || isFromSBProfile) {
            return kbHeight - softButtonsBarHeight
        }
        return kbHeight
    }

    private fun showSoftInput() {
        mEditText?.let {
            it.requestFocus()
        }
        // The show request is posted so it runs after the pending focus change has been handled on
        // the view's message queue.
        mEditText?.post {
            mInputManager?.showSoftInput(mEditText, 0)
        }
    }

    fun hideSoftInput() {
        // The flag is set before the hide request so the close event it causes keeps the content
        // space.
        callFromEmotionInputDetector = true
        mInputManager?.hideSoftInputFromWindow(mEditText?.windowToken, 0)
    }

    fun onPause() {
        // Closes an open panel when the screen pauses. The intercept result is discarded.
        interceptBackPress()
    }

    fun showFaceLayoutFromHall(mBaseInputLayout: BaseInputLayout) {
        showEmotionLayout()
        mBaseInputLayout.showFullInputLayout()
        mBaseInputLayout.showFacePanel()
        // The face button's state is switched here because this path skips the button's own click
        // listener.
        mBaseInputLayout.faceButton.switchState()
    }

    fun showInputLayoutFromHall(mBaseInputLayout: BaseInputLayout) {
        showEmotionLayout()
        mBaseInputLayout.showFullInputLayout()
        showSoftInput()
    }

    companion object {

        private const val SHARE_PREFERENCE_NAME = "chat_emotioninputdetector"
        private const val SHARE_PREFERENCE_TAG = "soft_input_height"

        /**
         * Computed once, when the companion object is first used.
         */
        val DEFAULT_KEYBOARD_HEIGHT = DisplayUtils.dp2px(270F)

        fun with(activity: FragmentActivity): ChatInputDetector {
            val inputDetector = ChatInputDetector()
            inputDetector.mActivity = activity
            inputDetector.mInputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputDetector.sp = activity.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE)
            return inputDetector
        }
    }

    fun setAutoUpdatePosition(mInputLayout: InputLayout) {
        // Example for lastMargin: an input height of 150px and a text height of 100px give 50px,
        // while a text height of 200px gives 200px. The margin is kept only when the text spans
        // more than one line, and a null line count counts as 0.
        mInputLayout.onTextChangedListener = { text ->
            val inputTextHeight = mInputLayout.getInputText()?.height ?: 0;
            val lastMargin = if (inputLayoutHeight > inputTextHeight) inputLayoutHeight - inputTextHeight else inputTextHeight;
            val isMultiLines = (mInputLayout.getInputText()?.lineCount) ?: 0 > 1
            val finalLastMargin = if (isMultiLines) lastMargin else 0;
            showBottomContentHeight(supportSoftInputHeight > 0 || isFromHall || isFromSBProfile || isFromHallMessageDialog || isFromFeedDetail)
            lastInputContainerHeight = finalLastMargin;
        }
    }
}
