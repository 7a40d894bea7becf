/*
 * Builds a chat input bar with an edit box, a send button, emoji, keyboard and other-function
 * buttons, and a function area below the input that hosts either an emoji fragment or an
 * other-function fragment. The function area's layout height is the central state. While the soft
 * keyboard is visible, the keyboard watcher sets it to the keyboard height. When the keyboard
 * hides, the watcher collapses it to 1 or keeps the saved height, depending on
 * inputBottomForEmojiBtn. Heights under 20 count as closed, and switchPanel uses that to choose
 * which toggle button shows. bindViewLifecycle must be called first, because panel fragments are
 * loaded through that activity's supportFragmentManager.
 */
package com.fenrivel.android.chat_input_library

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.hideSoftInput
import com.fenrivel.android.avatalk.base.ext.showSoftInput
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.chat_input_library.databinding.ViewChatInputLayoutBinding
import com.fenrivel.android.chat_input_library.fragments.OtherFunctionFragment
import com.fenrivel.android.chat_input_library.fragments.TextEmojiFragment
import com.fenrivel.android.chat_input_library.managers.WeEmojiManager
import com.fenrivel.android.common.utils.KeyboardStatusWatcher
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.model_library.model.im.GameChatStyleManager

import java.util.HashSet

/**
 * 房间聊天框输入框控件
 */
class ChatInputWidget : FrameLayout {

    private val TAG = "ChatInputWidget"
    /**
     * Preference key for the last reported keyboard height, so a panel can open at that height in
     * later sessions.
     */
    private val keyboardHeightKeyName = "keyboardHeight"

    private lateinit var binding: ViewChatInputLayoutBinding

    // 软键盘显示状态
    private var showKeyboardStatus = false

    // 软键盘高度
    private var keyboardHeight = 0

    //上次功能区显示回调的时间
    private var lastTime: Long = 0

    /**
     * These toggle views are exposed directly, but switchPanel still sets their visibility, so
     * outside changes can be overwritten on the next keyboard or panel event.
     */
    val emojiBtn: AppCompatImageView get() = binding.icEmoji
    val keyBoardBtn: AppCompatImageView get() = binding.icKeyBoard

    /**
     * Reads the requested layout height, not the measured one, so it reflects a value just set
     * before any layout pass; the collapsed value 1 reads as closed.
     */
    private fun isShowPanel(): Boolean {
        return binding.functionArea.layoutParams.height > 20
    }


    //设置点击发送文本消息的回调
    var sendTextClick: ((text: String) -> Unit)? = null

    //设置点击发送图片消息的回调
    var sendImageClick: ((imgPath: String) -> Unit)? = null

    //发送后收起键盘的回调
    var keyboardDownClick: (() -> Unit)? = null

    //输入功能区显示回调
    var showFuncAreaListener: ((Boolean) -> Unit)? = null

    //输入框显示完全标志
    private var inputBottomForEmojiBtn = true

    //fragmentActivity
    private var fragmentActivity: FragmentActivity? = null

    //存储所有的Fragment
    private var fragmentTagList: HashSet<String> = HashSet()

    // 获取键盘高度
    private fun getKeyboardHeight(): Int {
        // Falls back to 280dp in pixels when nothing has been saved yet, so a panel still opens at
        // a usable size before the keyboard has ever been shown.
        return SPUtils.getInstance()
            .getInt(keyboardHeightKeyName, ScreenUtil.dip2px(280f))
    }

    // 保存键盘高度
    private fun setKeyboardHeight(value: Int) {
        // The preference is what getKeyboardHeight reads back, so later panel openings reuse the
        // most recent keyboard height.
        keyboardHeight = value
        SPUtils.getInstance().put(keyboardHeightKeyName, keyboardHeight)
    }


    /**
     * 初始化activity，获取状态、监听
     * */
    fun bindViewLifecycle(act: FragmentActivity, lifecycleOwner: LifecycleOwner) {
        //存储activity做备用
        fragmentActivity = act
        //初始化界面显示
        initInputUi()
        KeyboardStatusWatcher(act, lifecycleOwner) { visible, keyboardHeight ->
            showKeyboardStatus = visible
            // 设置 功能区布局 的高度
            val lp = binding.functionArea.layoutParams
            // While the keyboard is up, the function area takes exactly the keyboard's height, and
            // that height is saved for later panel openings.
            if (visible) {
                setKeyboardHeight(keyboardHeight)
                lp.height = keyboardHeight
            } else {
                // On hide, true collapses the area, while false means a panel button hid the
                // keyboard, so the area stays open at the saved height for the emoji or function
                // panel.
                if (inputBottomForEmojiBtn) {
                    lp.height = 1
                } else {
                    lp.height = getKeyboardHeight()
                }
            }
            updateFunctionAreaLp(lp)
            // Runs after the new height is set, so isShowPanel sees whether the panel stays open.
            switchPanel(visible)
        }
    }

    /**显示表情区域*/
    private fun initEmojiView(fragmentManager: FragmentManager) {
        //1.把原来显示的fragment全部影藏
        hideAllChildFragment(fragmentManager)
        // The tag is remembered so hideAllChildFragment can hide this fragment when the other
        // panel opens; the set ignores repeated adds.
        val textEmojiTag = "TextEmojiFragment"
        fragmentTagList.add(textEmojiTag)
        //2.要显示的Fragment是否已经存在
        val sourceTextEmojiFragmentFragment = fragmentManager.findFragmentByTag(textEmojiTag)
        if (sourceTextEmojiFragmentFragment == null) {
            //3.1如果第一次初始化直接add
            val textEmojiFragment = TextEmojiFragment().apply {
                // Inserts the emoji's filter text at the cursor, then passes the whole input text
                // back through WeEmojiManager with an 18dp size.
                onEmojiClick = { emoji ->
                    val start = binding.etInput.selectionStart
                    binding.etInput.text?.insert(start, emoji?.filter)
                    WeEmojiManager.getInstance()
                        .handlerEmojiText(
                            binding.etInput, binding.etInput.text.toString(), true, ScreenUtil.dip2px(18f)
                        )
                }
                // Delete and send from the emoji panel reuse the same deletion and send paths as
                // the widget's own controls.
                onEmojiDelete = {
                    deleteEmoji(binding.etInput)
                }
                //发送
                onEmojiSent = {
                    sentTextMsg()
                }
            }
            // Added into the functionArea container under the tag, so findFragmentByTag can find
            // it on the next call instead of creating another instance.
            fragmentManager.beginTransaction()
                .add(R.id.functionArea, textEmojiFragment, textEmojiTag)
                .commit()
        } else {
            //3.2如果第二次初始化并创建成功直接显示
            if (sourceTextEmojiFragmentFragment.isAdded)
                // An existing fragment is shown only if it is still added; otherwise nothing is
                // shown.
                fragmentManager.beginTransaction()
                    .show(sourceTextEmojiFragmentFragment)
                    .commit()
        }
    }
    /**
     * 初始化功能区布局显示不同的Fragment
     * */
    private fun initOtherFunctionView(fragmentManager: FragmentManager) {
        //1.把原来显示的fragment全部影藏
        hideAllChildFragment(fragmentManager)
        val otherFunctionTag = "OtherFunctionFragment"
        fragmentTagList.add(otherFunctionTag)
        //2.要显示的Fragment是否已经存在
        val sourceOtherFunctionFragment = fragmentManager.findFragmentByTag(otherFunctionTag)
        if (sourceOtherFunctionFragment == null) {
            //3.1如果第一次初始化直接add
            val otherFunctionFragment = OtherFunctionFragment().apply {
                // Image selections go through sendImageMsg, which forwards the path and may
                // collapse the input.
                onItemClickCallback = {
                    sendImageMsg(it)
                }
            }
            fragmentManager.beginTransaction()
                .add(R.id.functionArea, otherFunctionFragment, otherFunctionTag)
                .commit()
        } else {
            //3.2如果第二次初始化并创建成功直接显示
            if (sourceOtherFunctionFragment.isAdded)
                fragmentManager.beginTransaction()
                    .show(sourceOtherFunctionFragment)
                    .commit()
        }
    }

    /**
     * 遍历hide功能区布局中所有的Fragment
     * */
    private fun hideAllChildFragment(fragmentManager: FragmentManager) {
        // Each remembered tag gets its own hide transaction; tags whose fragment is not found are
        // skipped.
        fragmentTagList.forEach { tag ->
            fragmentManager.findFragmentByTag(tag)?.let {
                fragmentManager.beginTransaction()
                    .hide(it)
                    .commit()
            }
        }
    }

    /**
     * 删除一个字符，光标前是完整的表情文本时整体删除
     * @param editText 对EditText的引用
     */
     private fun deleteEmoji(editText: EditText?) {
        if (editText == null) {
            return
        }
        // Deletion is based on selectionStart, so with a selected range only the character or code
        // before the selection start is removed, not the selection.
        val i = editText.selectionStart
        val editable = editText.text
        //先判断前面有字符吗
        if (i <= 0) {
            return
        }
        //判断前面是不是一个图片表情
        var isDeleteFaceText = false
        // When the character before the cursor is ']', the loop scans back to the nearest '['. For
        // example, with 'hi[smile]' and the cursor at 9, it finds '[' at 2, and if '[smile]' is a
        // face code, indices 2 to 9 are deleted in one step.
        if (editable!![i - 1] == ']') {
            for (j in i - 2 downTo 0) {
                if (editable[j] == '[') {
                    //判断是不是表情text
                    val textFaceText = editable.subSequence(j, i).toString()
                    val isFaceText = WeEmojiManager.getInstance().isFaceChar(textFaceText)
                    if (isFaceText) {
                        editable.delete(j, i)
                        isDeleteFaceText = true
                    }
                    // The scan stops at the first '[' even when that text is not a face code, and
                    // then one character is deleted instead.
                    break
                }
            }
        }
        if (!isDeleteFaceText) {
            //删除一个字符
            editable.delete(i - 1, i)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        // Attaches the inflated layout to this FrameLayout; the style values below are read once
        // from GameChatStyleManager.forGamePage at construction.
        binding = ViewChatInputLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        //设置输入框的相关设置
        binding.etInput.setTextColor(
            ResourcesUtils.getColor(
                GameChatStyleManager.forGamePage.inputStyle.textColor
            )!!
        )
        binding.etInput.textSize = GameChatStyleManager.forGamePage.inputStyle.textSize
        // The first argument is extra spacing added per line, and the multiplier 1 leaves the base
        // line height unchanged.
        binding.etInput.setLineSpacing(
            GameChatStyleManager.forGamePage.inputStyle.textLineSpace,
            1f
        )
        binding.etInput.maxLines = GameChatStyleManager.forGamePage.inputStyle.textMaxLines
        // Listeners are set up here, but the panel buttons load no fragments until
        // bindViewLifecycle supplies the activity.
        initEvent()
        initFuncAreaSizeChangeListener()
    }


    private fun initEvent() {

        binding.icEmoji.clickWithTrigger {
            //显示表情布局：1软键盘隐藏2FunctionArea显示3加载表情Fragment4FunctionArea和键盘的按钮显示切换
            inputBottomForEmojiBtn = false
            // The flag is cleared before hiding the keyboard, so the watcher's hide callback keeps
            // the area at the saved height instead of collapsing it.
            binding.etInput.hideSoftInput()
            //显示到列表
            val lp = binding.functionArea.layoutParams
            // The height is also set directly, so the panel opens even when the keyboard was not
            // visible and no watcher callback follows.
            lp.height = getKeyboardHeight()
            updateFunctionAreaLp(lp)
            fragmentActivity?.let {
                initEmojiView(it.supportFragmentManager)
            }
            // With the panel open, false hides the emoji button and shows the keyboard button,
            // letting the user switch back to typing.
            switchPanel(false)
        }

        binding.icKeyBoard.clickWithTrigger {
            //切换到键盘：显示软键盘
            inputBottomForEmojiBtn = true
            // Showing the keyboard lets the watcher resize the area to the keyboard height and
            // call switchPanel(true), which restores the emoji button; the true flag makes a later
            // hide collapse the area.
            binding.etInput.showSoftInput()
        }

        binding.icOtherFunc.clickWithTrigger {
            //显示其他功能布局：1软键盘隐藏2FunctionArea显示3加载功能Fragment4FunctionArea和键盘的按钮显示切换
            inputBottomForEmojiBtn = false
            binding.etInput.hideSoftInput()
            //显示到列表
            val lp = binding.functionArea.layoutParams
            lp.height = getKeyboardHeight()
            updateFunctionAreaLp(lp)
            fragmentActivity?.let {
                initOtherFunctionView(it.supportFragmentManager)
            }
            // With the panel open, true keeps the emoji button and hides the keyboard button at
            // this point.
            switchPanel(true)
        }
        binding.sendBtn.clickWithTrigger {
            //点击发送按钮
            sentTextMsg()
        }
        //输入框内容改变事件监听
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                // The send button is visible only while the input holds text; null or empty text
                // hides it.
                text?.takeIf { it.isNotEmpty() }?.let {
                    binding.sendBtn.visibility = View.VISIBLE
                } ?: binding.sendBtn.apply {
                    visibility = View.GONE
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }


    private fun updateFunctionAreaLp(lp: ViewGroup.LayoutParams) {

        binding.functionArea.layoutParams = lp
        // The group is shown first and then hidden for heights under 20, so 1 hides it and any
        // real panel or keyboard height shows it.
        binding.group.visibility = View.VISIBLE
        //经验值，高度在20一下的时候认为功能区不显示
        var limitHeight = 20
        if (lp.height < limitHeight) {
            binding.group.visibility = View.GONE
        }
    }

    private fun sentTextMsg() {
        val inputMsg = binding.etInput.text
        // Empty input does nothing: the callback is not called and the input is not cleared.
        inputMsg?.takeIf { it.isNotEmpty() }?.let {
            sendTextClick?.invoke(it.toString())
            // Clearing the text fires afterTextChanged, which hides the send button again.
            binding.etInput.setText("")
            // With hideAfterSent set, the panel and keyboard collapse and keyboardDownClick tells
            // the host.
            if (GameChatStyleManager.forGamePage.inputStyle.hideAfterSent) {
                hideEmojiAndKeyboard();
                keyboardDownClick?.invoke()
            }
        }
    }

    /**
     * 发送图片消息
     * @param imgPath 本地路径
     * */
    private fun sendImageMsg(imgPath: String) {
        // The path is forwarded as given, and the same hideAfterSent rule as for text messages
        // applies.
        sendImageClick?.invoke(imgPath)
        if (GameChatStyleManager.forGamePage.inputStyle.hideAfterSent) {
            hideEmojiAndKeyboard()
            keyboardDownClick?.invoke()
        }
    }


    //1、emoji按钮和keyboard按钮同时显示交替显示
    //2、emoji按钮显示，keyBoard按钮不显示
    private fun switchPanel(panelOpened: Boolean) {
        // With a panel open, panelOpened picks exactly one of the two buttons; with the area
        // closed, the emoji button shows and the keyboard button is hidden.
        if (isShowPanel()) {
            binding.icEmoji.visibility = if (panelOpened) View.VISIBLE else View.GONE
            binding.icKeyBoard.visibility = if (!panelOpened) View.VISIBLE else View.GONE
        } else {
            binding.icEmoji.visibility = View.VISIBLE
            binding.icKeyBoard.visibility = View.GONE
        }
    }

    //隐藏表情面板和软键盘
    fun hideEmojiAndKeyboard(){
        // Setting the flag first makes the watcher's hide callback also collapse the area, so it
        // does not restore the saved height.
        inputBottomForEmojiBtn = true
        binding.etInput.hideSoftInput()
        //显示到列表
        val lp = binding.functionArea.layoutParams
        // 1 is below the 20 threshold, so both isShowPanel and updateFunctionAreaLp treat the area
        // as closed.
        lp.height = 1
        updateFunctionAreaLp(lp)
    }

    /**
     * 初始化显示项
     */
    private fun initInputUi() {
        //根据配置显示其他功能按钮
        binding.icOtherFunc.visibility =
            if (GameChatStyleManager.forGamePage.inputStyle.showOtherFunc) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun initFuncAreaSizeChangeListener() {
        // Runs on every layout of the function area and uses its measured height: over 100 counts
        // as shown, and the 1000 ms window limits showFuncAreaListener to at most one call per
        // second.
        binding.functionArea.addOnLayoutChangeListener { view,
            left,
            top,
            right,
            bottom,
            oldLeft,
            oldTop,
            oldRight,
            oldBottom
            ->
            if (binding.functionArea.height > 100) {
                var currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastTime > 1000) {
                    LogUtils.i(TAG, "输入框功能区显示！！")
                    lastTime = currentTimeMillis
                    showFuncAreaListener?.invoke(true)
                }
            }
        }
    }

}
