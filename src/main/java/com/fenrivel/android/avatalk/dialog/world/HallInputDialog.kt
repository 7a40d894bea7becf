/*
 * Implements a full-screen, bottom-anchored chat input dialog. It configures an InputLayout for
 * text and face input only, and opens in keyboard or face mode depending on isEmoji. Sent
 * messages, picked custom emoji and customer messages leave through three callback properties. The
 * dialog closes when the message is sent, when the root view is touched, or when the keyboard
 * hides more than three seconds after initView, provided inputBtnIsKeyword is false. onDismiss
 * releases the keyboard layout.
 */
package com.fenrivel.android.avatalk.dialog.world

import android.content.DialogInterface
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.im.helper.ChatInputLayoutHelper
import com.fenrivel.android.avatalk.view.KeyboardLayoutForDialogFragment
import com.fenrivel.android.im.uikit.component.input.InputLayout
import com.fenrivel.android.im.uikit.interfaces.MessageHandler
import com.fenrivel.android.im.uikit.model.CustomMsgEmoji
import com.fenrivel.android.im.uikit.model.MessageInfo

class HallInputDialog(var isEmoji: Boolean) : AvatalkBaseDialog<Nothing>() {

    /**
     * Handler
     */
    val mHandler = Handler()
    private var inputLayout: InputLayout? = null
    private var dialogContainer: View? = null
    private var keyboardLayout: KeyboardLayoutForDialogFragment? = null
    /**
     * Set in initView. Keyboard-hide events within 3000 ms of this time never dismiss the dialog.
     */
    var lastTime = 0L
    override fun resourceId(): Int {
        return R.layout.dialog_hall_input
    }

    override fun viewModelClass() = null

    override fun initView() {
        lastTime = System.currentTimeMillis()
        // The window is not resized for the keyboard; keyboard visibility reaches this dialog
        // through keyboardLayout's listener instead.
        getDialog()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialogContainer = findViewById<View>(R.id.dialogContainer)
        keyboardLayout = findViewById(R.id.keyboardLayout)
        inputLayout = findViewById(R.id.inputLayout)
        keyboardLayout?.dialogFragment = this
        val wlp = getDialog()?.window?.attributes
        if (wlp != null) {
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            wlp.gravity = Gravity.BOTTOM
        }
        getDialog()?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        // Dimming is cleared, so content behind the full-screen window stays undimmed.
        getDialog()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        getDialog()?.setCanceledOnTouchOutside(true)
        initInputLayout(inputLayout)
        // For example, a hide reported 4000 ms after initView dismisses the dialog if
        // inputBtnIsKeyword is false, while the same hide at 2000 ms is ignored. A show resets the
        // face emoji button.
        keyboardLayout?.onKeyboardStateChangeListener = { isShown, keyboardHeight ->
            if (isShown) {
                inputLayout?.resetFaceEmojiButton()
            }
            val tempLayout = inputLayout
            if (System.currentTimeMillis() - lastTime > 3000 && !isShown) {
                if (tempLayout != null && !tempLayout.inputBtnIsKeyword()) {
                    dismiss()
                }
            }
        }
    }


    override fun initEvent() {
        // Any touch that reaches the root view hides the keyboard and closes the dialog; returning
        // true consumes it.
        getView()?.setOnTouchListener { v, event ->
            inputLayout?.hideSoftInput()
            dismiss()
            true
        }
        inputLayout?.onTextChangedListener = {

        }
    }

    private fun initInputLayout(inputLayout: InputLayout?) {
        inputLayout?.setHint(ResourcesUtils.getString(R.string.say_something))
        // More input, audio input and the more-function panel are all disabled, leaving text and
        // face input.
        inputLayout?.disableMoreInput(true)
        inputLayout?.disableAudioInput(true)
        inputLayout?.disableMoreFunction(true)
        inputLayout?.hideFaceBottomBar = false
        inputLayout?.customerFaceEnable = true
        inputLayout?.onGetFragmentManagerCallbackListener = {
            childFragmentManager
        }
        // Runs during initView, so the dialog opens directly in the mode chosen by the
        // constructor's isEmoji.
        switchInputModel(isEmoji)
        // Picking a custom face forwards the emoji and hides the input layout but does not dismiss
        // the dialog.
        ChatInputLayoutHelper.newInstance().initCustomFace(inputLayout) {
            onCustomMsgEmoji?.invoke(it)
            ChatInputLayoutHelper.newInstance().hideInputLayout(inputLayout)
        }
        inputLayout?.messageHandler = object : MessageHandler {
            // The keyboard is hidden before dismiss.
            override fun sendMessage(msg: MessageInfo) {
                inputLayout?.hideSoftInput()
                // The listener receives the message before the dialog is dismissed.
                onSendMessage?.invoke(msg)
                dismiss()
            }
        }
        ChatInputLayoutHelper.newInstance().setCustomerHandler {
            onCustomerMessage?.invoke(it)
        }
    }

    /**
     * 切换输入模式
     *
     * @param isEmoji 是否切换表情
     */
    fun switchInputModel(isEmoji: Boolean) {
        // In keyboard mode the soft keyboard is requested 200 ms after the switch. Face mode does
        // not request it.
        if (!isEmoji) {
            inputLayout?.switchInputModel()
            mHandler.postDelayed({ inputLayout?.showSoftInput() }, 200)
        } else {
            inputLayout?.switchFaceModel()
        }
    }

    override fun initData() {

    }

    /**
     * Each of these callbacks is read when its event fires, so it can be assigned any time before
     * then, and a null callback drops the event.
     */
    var onCustomerMessage: ((MessageInfo) -> Unit)? = null

    var onSendMessage: ((MessageInfo?) -> Unit)? = null

    var onCustomMsgEmoji: ((CustomMsgEmoji) -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Releases the keyboard layout after the base dismissal handling runs.
        keyboardLayout?.release()
    }
}
