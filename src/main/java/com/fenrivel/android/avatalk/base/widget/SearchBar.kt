/*
 * A search bar built on LinearLayout that inflates its own layout, caps input length and reports
 * user actions to two kinds of callback. The init block finds the child views and then calls
 * initListener. The function callback gets the trimmed text when the keyboard's search action is
 * pressed. OnSearchTextChangeListener gets every text change, taps on cancel, and keyboard show or
 * hide changes. Keyboard state is guessed by comparing the edit text's on-screen Y between global
 * layouts, and that layout listener is registered only while the view is attached.
 */
package com.fenrivel.android.avatalk.base.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.widget.R

class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Both colours are resolved once, when the companion object is first initialised, not per
         * instance.
         */
        private val SEARCH_ICON_HIGHLIGHT_COLOR = ResourcesUtils.getColor(R.color.colorPrimary)
        private val SEARCH_ICON_NORMAL_COLOR = ResourcesUtils.getColor(R.color.color_small_text)
        /**
         * Enforced through an InputFilter.LengthFilter, so longer typed or pasted text is cut to
         * 20 characters.
         */
        private const val MAX_LENGTH = 20
    }

    private var onSearchClickListener: ((text: String) -> Unit)? = null
    private var onSearchTextChangeListener: OnSearchTextChangeListener? = null
    private var searchLayout: LinearLayout? = null
    private var searchEditText: ClearEditText? = null
    private var tvCancel: TextView? = null
    private var mSearchIcon: IconfontTextView? = null

    private var mActivity: Context? = null

    /**
     * The edit text's screen Y at the previous global layout; 0 means there is no reading yet, so
     * the first layout only records a value.
     */
    private var lastY: Int = 0
    /**
     * Remembers the last reported keyboard state so that onKeyboardShow fires once per change, not
     * on every layout pass.
     */
    private var isKeyboardShow: Boolean = false
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun getOnSearchClickListener(): ((text: String) -> Unit)? {
        return onSearchClickListener
    }

    fun setOnSearchClickListener(onSearchClickListener: ((text: String) -> Unit)?) {
        this.onSearchClickListener = onSearchClickListener
    }

    interface OnSearchTextChangeListener {
        fun onKeyboardShow(keyboardShown: Boolean)
        fun onSearchTextChanged(text: String)
        fun onSearchCancel()
    }

    fun isKeyboardShow(): Boolean {
        return isKeyboardShow
    }

    init {
        this.mActivity = context
        inflate(context, R.layout.view_search_bar, this)
        searchLayout = findViewById(R.id.search_layout)
        searchEditText = findViewById(R.id.search_edittext)
        tvCancel = findViewById(R.id.tv_cancel)
        mSearchIcon = findViewById(R.id.search_icon)
        //最大输入20个字
        searchEditText?.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        // Colours the icon from any text already present when the bar is built; otherwise it uses
        // the normal colour.
        mSearchIcon?.setTextColor(if (searchEditText?.text?.isNotEmpty() == true) SEARCH_ICON_HIGHLIGHT_COLOR else SEARCH_ICON_NORMAL_COLOR)
        // Lets the container itself hold focus in touch mode; clearFocus sets this again before
        // clearing the edit text.
        searchLayout?.isFocusableInTouchMode = true
        initListener()
    }

    private fun initListener() {

        searchEditText?.apply {
            //edittext的键盘回车键监听
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Surrounding spaces are trimmed, so typing " cat " delivers "cat".
                    onSearchClickListener?.invoke(v.text.trim().toString())
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
            //EditText焦点监听
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    mSearchIcon?.setTextColor(SEARCH_ICON_HIGHLIGHT_COLOR)
                } else {
                    mSearchIcon?.setTextColor(SEARCH_ICON_NORMAL_COLOR)
                }
            }
            // afterTextChanged does the real work: it recolours the icon and forwards the full
            // untrimmed text. The other two callbacks only log.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    LogUtils.d("beforeTextChanged=$s")
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    LogUtils.d("onTextChanged=$s")
                }

                override fun afterTextChanged(s: Editable) {
                    val keyWords = s.toString()
                    mSearchIcon?.setTextColor(
                        if (s.isNotEmpty()) SEARCH_ICON_HIGHLIGHT_COLOR else SEARCH_ICON_NORMAL_COLOR
                    )
                    LogUtils.d("afterTextChanged=$keyWords")
                    if (onSearchTextChangeListener != null) {
                        onSearchTextChangeListener?.onSearchTextChanged(keyWords)
                    }
                }
            })

            // A Y lower than last time counts as keyboard shown, and a higher one as hidden. For
            // example, 1500 then 900 reports true once, a later 900 does nothing, and a return to
            // 1500 reports false.
            keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val location = IntArray(2)
                searchEditText!!.getLocationOnScreen(location)
                if (lastY != 0) {
                    if (location[1] < lastY) {//键盘弹出
                        if (onSearchTextChangeListener != null && !isKeyboardShow && onSearchTextChangeListener != null) {
                            onSearchTextChangeListener!!.onKeyboardShow(true)
                        }
                        isKeyboardShow = true
                    } else if (location[1] > lastY) {//键盘收起
                        if (onSearchTextChangeListener != null && isKeyboardShow && onSearchTextChangeListener != null) {
                            onSearchTextChangeListener!!.onKeyboardShow(false)
                        }
                        isKeyboardShow = false
                    }
                }
                // Recorded on every pass, so each comparison is against the layout just before it.
                lastY = location[1]
            }
        }

        tvCancel?.apply {
            setOnClickListener {
                if (onSearchTextChangeListener != null) {
                    onSearchTextChangeListener!!.onSearchCancel()
                }
            }
        }
    }

    fun setOnSearchTextChangeListener(onSearchTextChangeListener: OnSearchTextChangeListener?) {
        this.onSearchTextChangeListener = onSearchTextChangeListener
    }

    fun setHint(hint: String?) {
        if (searchEditText != null && !TextUtils.isEmpty(hint)) {
            searchEditText?.hint = hint
        }
    }

    fun setHint(hint: Int) {
        // Treated as a string resource id. 0 and negative values are ignored, and the current hint
        // is kept.
        if (searchEditText != null && hint > 0) {
            searchEditText?.setHint(hint)
        }
    }

    fun editRequestFocus() {
        searchEditText?.let {
            // Re-enables the keyboard on focus before asking the InputMethodManager to show it
            // implicitly.
            it.showSoftInputOnFocus = true
            it.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun setCancelVisible(visible: Int) {
        if (tvCancel != null) {
            tvCancel?.visibility = visible
        }
    }

    /**
     * With the action set to none, the editor listener no longer sees IME_ACTION_SEARCH, so the
     * click callback is not fired from the keyboard.
     */
    fun noSearchOnSoftInput() {
        if (searchEditText != null) {
            searchEditText?.imeOptions = EditorInfo.IME_ACTION_NONE
        }
    }

    fun setSearchIconColor(color: Int) {
        if (mSearchIcon != null) {
            mSearchIcon?.setTextColor(color)
        }
    }

    /**
     * 搜索关键字.
     */
    fun getSearchText(): String {
        return searchEditText?.text.toString()
    }

    fun setSearchText(searchText: String) {
        if (searchEditText != null) {
            searchEditText?.setText(searchText)
            // Puts the caret at the end of the stored text, which the length filter may have
            // shortened.
            searchEditText?.setSelection(searchEditText?.length() ?: 0)
        }
    }

    fun hideCancel() {
        tvCancel!!.visibility = View.GONE
    }

    fun showCancel() {
        tvCancel?.visibility = View.VISIBLE
    }

    fun clearSearch() {
        if (searchEditText != null) {
            // Setting empty text runs afterTextChanged, so the change listener receives "" and the
            // icon returns to the normal colour.
            searchEditText?.setText("")
        }
    }

    fun hideKeyBoard() {
        if (searchEditText != null) {
            (mActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                searchEditText?.windowToken, 0
            )
        }
    }

    /**
     * Replaces the edit text's focus listener from initListener, so after this call the icon no
     * longer changes colour on focus. The bar itself never gets the listener.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener) {
        if (searchEditText != null) {
            searchEditText?.onFocusChangeListener = l
        }
    }

    /**
     * Does not call super; only the edit text's focus is cleared.
     */
    override fun clearFocus() {
        searchLayout?.isFocusableInTouchMode = true
        searchEditText?.clearFocus()
    }

    fun isFocusedOfEditText(): Boolean {
        return searchEditText?.isFocused ?: false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // keyboardLayoutListener is created during init, so it is registered each time the bar
        // attaches.
        keyboardLayoutListener?.let { viewTreeObserver.addOnGlobalLayoutListener(it) }
    }

    override fun onDetachedFromWindow() {
        // Removed before super so the tree observer stops calling back once the view is detached.
        // lastY keeps its value for the next attach.
        keyboardLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
        super.onDetachedFromWindow()
    }
}
