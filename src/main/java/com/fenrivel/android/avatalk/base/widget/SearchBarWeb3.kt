/*
 * A search bar: an edit text, a cancel label and an icon, all taken from an inflated binding. The
 * edit text sends the IME search action to onSearchClickListener and each text change to
 * OnSearchTextChangeListener. The cancel click also goes to OnSearchTextChangeListener. A global
 * layout listener watches where the edit text sits on screen and reports the keyboard opening and
 * closing. Focus changes of the inner edit text clear its text, update the binding and are passed
 * on to the listener given to setOnFocusChangeListener.
 */
package com.fenrivel.android.avatalk.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.widget.databinding.ViewSearchBarWeb3Binding

class SearchBarWeb3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewSearchBarWeb3Binding? = null

    private var activity: Context? = null

    private var searchLayout: ConstraintLayout? = null

    private var searchEditText: ClearEditText? = null

    private var tvCancel: TextView? = null

    private var searchIcon: IconfontTextView? = null
    var onSearchClickListener: ((String) -> Unit)? = null

    init {
        binding = ViewSearchBarWeb3Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding?.setFocus(false)
        activity = context;
        searchLayout = binding?.searchLayout;
        searchEditText = binding?.searchEdittext;
        tvCancel = binding?.tvCancel;
        searchIcon = binding?.searchIcon;
        // Input is capped at MAX_LENGTH (20) characters, and this holds for typed and pasted text
        // alike.
        searchEditText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        searchLayout?.isFocusableInTouchMode = true;
        initListener()
    }

    /**
     * These properties are declared after the init block, so their initializers run after init.
     * Init must not assign them, or the values set there would be reset.
     */
    private var onSearchTextChangeListener: OnSearchTextChangeListener? = null
    private var lastY = 0
    var isKeyboardShow = false
        private set

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        if (searchEditText != null) {
            // Only IME_ACTION_SEARCH is consumed (returns true) and reports the trimmed text. For
            // example, "  cat " is sent as "cat". Other actions return false and get the default
            // handling.
            searchEditText?.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 自定义回车时间处理方法
                    onSearchClickListener?.invoke(v.text.trim().toString())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // This runs on both gaining and losing focus, and each time it empties the field. The
            // text watcher below therefore also reports the empty text.
            searchEditText?.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                searchEditText?.setText("")
                binding?.setFocus(hasFocus)
                // The listener passed to this view's setOnFocusChangeListener is only called from
                // here, so callers see the inner edit text's focus changes.
                focusChangeListener?.onFocusChange(v, hasFocus)
            }
            searchEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    LogUtils.d("beforeTextChanged=$s")
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    LogUtils.d("onTextChanged=$s")
                }

                override fun afterTextChanged(s: Editable) {
                    val text = s.toString()
                    LogUtils.d("afterTextChanged=$text")
                    if (null != onSearchTextChangeListener) {
                        onSearchTextChangeListener?.onSearchTextChanged(text)
                    }
                }
            })
            // 通过输入框在屏幕上的位置变化判断键盘弹起/收起
            searchEditText!!.getViewTreeObserver().addOnGlobalLayoutListener {
                // The first layout records a baseline Y. After that, a smaller Y means the field
                // was pushed up (keyboard shown) and a larger Y means it dropped (keyboard
                // hidden). For example, baseline 1800 then 1000 reports true; going back to 1800
                // reports false. onKeyboardShow fires only when the state flips. An unchanged Y
                // leaves the state alone.
                val location = IntArray(2)
                searchEditText!!.getLocationOnScreen(location)
                if (lastY == 0) {
                    lastY = location[1]
                } else {
                    if (location[1] < lastY) {
                        if (onSearchTextChangeListener != null && !isKeyboardShow) onSearchTextChangeListener?.onKeyboardShow(
                            true
                        )
                        isKeyboardShow = true
                    } else if (location[1] > lastY) {
                        if (onSearchTextChangeListener != null && isKeyboardShow) onSearchTextChangeListener?.onKeyboardShow(
                            false
                        )
                        isKeyboardShow = false
                    }
                    // The baseline follows each move, so each later layout is compared with the
                    // previous one and not with the first.
                    lastY = location[1]
                }
            }
        }
        if (tvCancel != null) {
            // This only notifies the listener. It does not clear the text, focus or keyboard.
            tvCancel?.setOnClickListener {
                if (null != onSearchTextChangeListener) {
                    onSearchTextChangeListener?.onSearchCancel()
                }
            }
        }
    }

    fun setOnSearchTextChangeListener(onSearchTextChangeListener: OnSearchTextChangeListener?) {
        this.onSearchTextChangeListener = onSearchTextChangeListener
    }

    /**
     * 设置hint
     */
    fun setHint(hint: String?) {
        // A null or empty hint is ignored. Otherwise the hint goes both to the edit text and to
        // the separate hint view in the binding.
        if (searchEditText != null) {
            if (!TextUtils.isEmpty(hint)) {
                searchEditText?.setHint(hint)
                binding?.searchEdittextHint?.text = hint
            }
        }
    }

    /**
     * 设置hint
     */
    fun setHint(hint: Int) {
        if (searchEditText != null) {
            // Only positive resource ids are applied. Zero or negative values leave the hint
            // unchanged.
            if (hint > 0) {
                searchEditText?.setHint(hint)
                binding?.searchEdittextHint?.setText(hint)
            }
        }
    }

    /**
     * 获取焦点
     */
    fun editRequestFocus() {
        if (searchEditText != null) searchEditText?.requestFocus()
    }

    /**
     * 显示/隐藏 取消按钮
     */
    fun setCancelVisible(param: Int) {
        if (tvCancel != null) {
            if (tvCancel != null) tvCancel?.setVisibility(param)
        }
    }

    fun setSearchIconColor(color: Int) {
        if (searchIcon != null) {
            if (searchIcon != null) searchIcon?.setTextColor(color)
        }
    }

    /**
     * 获取搜索内容
     */
    fun getSearchText() = searchEditText?.text.toString()

    /**
     * 设置搜索内容
     */
    fun setSearchText(text: String) {
        if (searchEditText != null) {
            if (searchEditText != null) searchEditText?.setText(text)
            // Places the cursor at the end. The stored text is used, because the filter
            // shortens what setText stores.
            if (searchEditText != null) searchEditText?.setSelection(searchEditText?.length() ?: 0)
        }
    }

    /**
     * 隐藏取消按钮
     */
    fun hideCancel() {
        tvCancel!!.setVisibility(GONE)
    }

    /**
     * 显示取消按钮
     */
    fun showCancel() {
        if (tvCancel != null) tvCancel?.setVisibility(VISIBLE)
    }

    /**
     * 清空搜索内容
     */
    fun clearSearch() {
        if (searchEditText != null) searchEditText?.setText("")
    }

    fun hideKeyBoard() {
        // Uses the context stored in init, and flags 0 to hide the soft keyboard.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchEditText!!.windowToken, 0)
    }

    private var focusChangeListener: View.OnFocusChangeListener? = null
    /**
     * Does not call super, so the listener is never attached to this layout itself. It is only
     * stored for the forwarding in initListener.
     */
    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener) {
        this.focusChangeListener = listener
    }

    /**
     * Does not call super. It clears only the inner edit text's focus and keeps the search layout
     * focusable in touch mode, as init does.
     */
    override fun clearFocus() {
        searchLayout?.isFocusableInTouchMode = true
        searchEditText?.clearFocus()
    }

    fun enableSearch(enable: Boolean) {
        // A disabled field accepts no typing and does not fire the editor action.
        searchEditText?.isEnabled = enable
    }

    interface OnSearchTextChangeListener {
        /**
         * 搜索关键词变动
         */
        fun onSearchTextChanged(s: String)

        /**
         * 取消搜索框
         */
        fun onSearchCancel()

        /**
         * 键盘弹起/收起
         */
        fun onKeyboardShow(isKeyboardShow: Boolean)
    }

    companion object {
        private const val MAX_LENGTH = 20
    }

}
