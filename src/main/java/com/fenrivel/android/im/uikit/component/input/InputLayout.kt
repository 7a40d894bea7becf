/*
 * Runs a chat input bar: a text field with @-mention tracking and emoji rendering, plus voice,
 * face and "more" panels that are swapped as fragments into the input_more_groups container. Typed
 * text flows through the TextWatcher callbacks, which toggle the send button, report each typed
 * '@' and re-render emoji; the send click turns the text (and any recorded mentions) into a
 * MessageInfo and hands it to messageHandler. Camera and album results return through
 * IUIKitCallBack objects and become image or video messages, while VoiceFragment presses drive
 * AudioPlayer and recordComplete decides whether a voice message is sent. Shared state includes
 * currentState, atUserInfoMap, the lazily resolved mFragmentManager and panel fragments that are
 * created on first use and kept until detach.
 */
package com.fenrivel.android.im.uikit.component.input

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.Button

import androidx.fragment.app.FragmentManager

import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.GroupMemberInfo
import com.fenrivel.android.im.uikit.base.IUIKitCallBack
import com.fenrivel.android.im.uikit.component.AudioPlayer
import com.fenrivel.android.im.uikit.component.face.FaceManager
import com.fenrivel.android.im.uikit.component.face.data.Emoji
import com.fenrivel.android.im.uikit.component.face.ui.FaceFragment
import com.fenrivel.android.im.uikit.component.input.detector.base.BaseFuntionButton
import com.fenrivel.android.im.uikit.component.input.detector.base.BaseInputLayout
import com.fenrivel.android.im.uikit.component.input.reply.ViewReplyContent
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.component.more.AddInputMoreFragment
import com.fenrivel.android.im.uikit.component.video.CameraActivity
import com.fenrivel.android.im.uikit.component.voice.VoiceFragment
import com.fenrivel.android.im.uikit.interfaces.IChatLayout
import com.fenrivel.android.im.uikit.interfaces.MessageHandler
import com.fenrivel.android.im.uikit.interfaces.OnCustomerFaceClickListener
import com.fenrivel.android.im.uikit.interfaces.OnEmojiClickListener
import com.fenrivel.android.im.uikit.interfaces.OnMallClickListener
import com.fenrivel.android.im.uikit.interfaces.OnStartActivityListener
import com.fenrivel.android.im.uikit.model.ChatInfo
import com.fenrivel.android.im.uikit.model.InputMoreActionUnit
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.util.FileUtil
import com.fenrivel.android.im.uikit.util.TUIKitLog

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 聊天输入面板，包含文本输入区域以及表情、语音、更多、礼物等功能入口。
 */
open class InputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputLayoutUI(context, attrs, defStyleAttr), View.OnClickListener, TextWatcher, BaseInputLayout {

    /**
     * The voice, face and add panels are all added under this one tag, and each replace into
     * input_more_groups removes whichever panel was shown before.
     */
    private val tagFaceView = "FaceView"

    private var isInterceptSendAudioButtonClick = false
    /**
     * Snapshot taken in beforeTextChanged; afterTextChanged compares the new text with it and
     * re-renders emoji only when the text really differs.
     */
    private var mInputContent: String? = null
    /**
     * Line count seen on the last non-empty edit; starts at 0, so the first non-empty input always
     * notifies the chat input handler once.
     */
    private var mLastMsgLineCount = 0
    var mChatLayout: IChatLayout? = null
    var mInputMoreCustomActionList: ArrayList<InputMoreActionUnit> = ArrayList()
    var messageHandler: MessageHandler? = null

    private var mVoiceFragment: VoiceFragment? = null
    private var mAddInputMoreFragment: AddInputMoreFragment? = null
    private var mFaceFragment: FaceFragment? = null

    /**
     * Holds one of the companion STATE_ values; switchPanelModel reads it to choose between the
     * text branch and the face-panel branch, and resetFaceEmojiButton sets it back to
     * STATE_NONE_INPUT.
     */
    var currentState = STATE_SOFT_INPUT
    private var mFragmentManager: FragmentManager? = null

    /**
     * Set true by the cancel press and false by the start and end presses; recordComplete reads it
     * to report a cancel instead of sending the recording.
     */
    var mAudioCancel = false

    var onSoftInputCallback: (() -> Unit)? = null

    var checkAudioPermission: (() -> Unit)? = null

    var checkCamerPermission: (() -> Unit)? = null

    var onAddButtonClick: (() -> Unit)? = null

    /**
     * Optional second edit field: while it is set, the face panel inserts and deletes emoji in it
     * as well as in the main input, and it takes focus instead of the main input.
     */
    var mCustomEdit: android.widget.EditText? = null

    /**
     * lockCall, hideCall, lockHall and hideHall are copied into AddInputMoreFragment on every
     * showAddPanel call, so a change takes effect the next time the add panel is shown.
     */
    var lockCall = false

    var hideCall = false

    var lockHall = false

    var hideHall = false

    /**
     * Copied into the FaceFragment on every showFacePanel call.
     */
    var hideFaceBottomBar = false

    /**
     * Setting this stores the value, forwards it to setSingleChat and reruns initViews; initViews
     * removes the text watcher before adding it, so repeated sets keep exactly one registration.
     */
    var isSingleChatModel: Boolean? = false
        set(isSingleChatModel) {
            field = isSingleChatModel
            setSingleChat(isSingleChatModel)
            initViews()
        }

    /**
     * Prefers the manager supplied by onGetFragmentManagerCallbackListener and falls back to the
     * activity's support manager; it returns null when neither exists. Panels cache the first
     * non-null result in mFragmentManager and keep using it.
     */
    private val supportFragmentManager: FragmentManager?
        get() {
            var fragmentManager: FragmentManager? = onGetFragmentManagerCallbackListener?.invoke()
            if (fragmentManager == null && mActivity != null) {
                val activity = mActivity
                fragmentManager = activity?.supportFragmentManager
            }
            return fragmentManager
        }

    /**
     * 是否禁止发送语音消息。
     */
    var disableVoice = false
        set(disableVoiceInput) {
            // Disabling also hides the panel container, but enabling again does not make it
            // visible.
            field = disableVoiceInput
            getBinding().disableVoice = disableVoiceInput
            if (disableVoiceInput) {
                panelContainer.visibility = View.GONE
            }
        }
    /**
     * Read only when the FaceFragment is first created in showFacePanel, so a later change does
     * not reach a fragment that already exists.
     */
    private var disableFacePanelGiftIcon = false

    /**
     * These two values are passed to the add panel on every showAddPanel call.
     */
    var setFunPanelItemBackground : Int? = null
    var setFunPanelItemTextColor : Int? = null

    var onGetFragmentManagerCallbackListener: (() -> FragmentManager?)? = null
    /**
     * Passed to the FaceFragment constructor and reapplied as showCustomerFace each time the face
     * panel opens.
     */
    var customerFaceEnable = false

    // 输入框中包含的 at 信息，key 为用户名，value 为用户ID。
    private val atUserInfoMap: MutableMap<String, String> = HashMap()

    /**
     * Installs the callback through which the add panel reports a picked media item. Non-null,
     * non-empty data is cast to Uri, its MIME type is looked up from the file path's extension,
     * and the item is sent as a video or an image message.
     */
    private fun setOpenPhotoCallback() {
        mAddInputMoreFragment?.mCallback = object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                TUIKitLog.i(TAG, "onSuccess: $data")
                if (data == null) {
                    TUIKitLog.i(TAG, "data is null")
                    return
                }
                if (data.toString().isEmpty()) {
                    TUIKitLog.i(TAG, "uri is null")
                    return
                }

                // 根据文件类型来创建视频或图片消息。
                val mUri = data as Uri

                // Example: a path ending in ".mp4" gives extension "mp4", whose MIME type contains
                // "video", so the video branch runs; ".jpg" or an unknown extension (null MIME
                // type) falls through to the image branch.
                val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(FileUtil.getPathFromUri(mUri))
                val mimeType: String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
                if (mimeType?.isNotEmpty() == true && mimeType.contains("video")) {
                    val videoMessage = buildVideoMessage(FileUtil.getPathFromUri(mUri))
                    if (videoMessage == null) {
                        TUIKitLog.e(TAG, "start send video error data: $data")
                        return
                    }
                    // The keyboard is hidden only when a handler was present to send the video.
                    if (messageHandler != null) {
                        messageHandler?.sendMessage(videoMessage)
                        hideSoftInput()
                    }
                } else {
                    // The image message is built from the original Uri inside a coroutine launched
                    // on the main dispatcher, then sent, and the keyboard is hidden.
                    CoroutineScope(Dispatchers.Main).launch {
                        val imageMessage = MessageInfoUtil.buildImageMessage(data, true)
                        messageHandler?.sendMessage(imageMessage)
                        hideSoftInput()
                    }
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                TUIKitLog.i(TAG, "onError: $errCode")
                ToastUtil.toastLongMessage(errMsg)
            }
        }
    }

    /**
     * Reads the duration and the first sync frame at or after time 0, saves that frame as a
     * snapshot bitmap under "JCamera" and builds the message from the snapshot path, the video
     * path, the frame's size and the duration. A missing frame or any exception (including a
     * duration string that cannot be parsed as a Long) yields null, and the finally block releases
     * the retriever on every path.
     */
    private fun buildVideoMessage(mUri: String): MessageInfo? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(mUri)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC)
            if (bitmap == null) {
                TUIKitLog.e(TAG, "buildVideoMessage() bitmap is null")
                return null
            }
            val snapshotPath = FileUtil.saveBitmap("JCamera", bitmap)
            val width: Int = bitmap.width
            val height: Int = bitmap.height
            return MessageInfoUtil.buildVideoMessage(snapshotPath, mUri, width, height, java.lang.Long.valueOf(duration))
        } catch (e: Exception) {
            TUIKitLog.e(TAG, "MediaMetadataRetriever exception $e")
        } finally {
            retriever.release()
        }
        return null
    }

    /**
     * 打开拍照界面，拍照完成后发送消息。
     */
    override fun startCapture() {
        // Returns early when capture is disabled or checkPermission(1) fails. The static
        // CameraActivity.mCallBack is set before launch and treats the returned data as a file
        // path, sending it as an image. Launching goes through the add panel fragment so the
        // result is delivered there; if that fragment has not been created, nothing is launched.
        TUIKitLog.i(TAG, "startCapture")
        if (mCaptureDisable) return
        // 检查权限
        if (!checkPermission(1)) {
            TUIKitLog.i(TAG, "startCapture checkPermission failed")
            return
        }

        val intent = Intent(context, CameraActivity::class.java)
        intent.putExtra("camera_type", 257)
        CameraActivity.mCallBack = object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                val uri = Uri.fromFile(File("$data"))
                CoroutineScope(Dispatchers.Main).launch {
                    val imageMessage = MessageInfoUtil.buildImageMessage(uri, true)
                    messageHandler?.sendMessage(imageMessage)
                    hideSoftInput()
                }
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        }
        // Also installs the picked-media callback on the add fragment before the camera starts.
        setOpenPhotoCallback()
        mAddInputMoreFragment?.startActivityForResult(intent, AddInputMoreFragment.REQUEST_CODE_PHOTO)
    }

    override fun startVideoRecord() {
    }

    override fun startVideoCall() {
    }

    override fun startAudioCall() {
    }

    override fun startSendFile() {
    }

    /**
     * 点击相册，交由外部监听处理。
     */
    override fun startSendPhoto() {
        TUIKitLog.i(TAG, "startSendPhoto")
        // Album selection is left entirely to onPhotoAlbumClickListener and is skipped when
        // mSendPhotoDisable is set.
        if (!mSendPhotoDisable) onPhotoAlbumClickListener?.invoke()
    }

    override fun startGroupLive() {
    }

    /**
     * Sets STATE_FACE_INPUT so that switchPanelModel takes its text branch: the input is shown and
     * the keyboard opens.
     */
    fun switchInputModel() {
        currentState = STATE_FACE_INPUT
        switchPanelModel()
    }

    /**
     * Sets STATE_NONE_INPUT so that switchPanelModel takes its face branch: the keyboard closes
     * and the face panel opens.
     */
    fun switchFaceModel() {
        currentState = STATE_NONE_INPUT
        switchPanelModel()
    }

    /**
     * Toggle: in STATE_FACE_INPUT it shows the text field and keyboard and moves to
     * STATE_NONE_INPUT; in any other state it hides the keyboard, opens the face panel and moves
     * to STATE_FACE_INPUT.
     */
    private fun switchPanelModel() {
        if (currentState == STATE_FACE_INPUT) { // 切换成输入模式
            currentState = STATE_NONE_INPUT
            getBinding().inputEditText?.visibility = View.VISIBLE
            getBinding().emojiInputBtn?.switchFaceState()
            showTextInputView(View.VISIBLE)
            showSoftInput()
        } else { // 切换成表情模式
            currentState = STATE_FACE_INPUT
            getBinding().emojiInputBtn?.switchKeyboardState()
            hideSoftInput()
            showFacePanel()
        }
    }

    /**
     * True while the emoji button's label equals the keyboard icon string, which showFacePanel
     * sets once the face panel is placed and resetFaceEmojiButton replaces with the expression
     * icon.
     */
    fun inputBtnIsKeyword(): Boolean {
        val text = getBinding().emojiInputBtn?.text
        val keyboardStr = ResourcesUtils.getStr(R.string.iconf_keyboard)
        return text == keyboardStr
    }

    /**
     * The fast-double-click filter runs first, so a filtered click reaches neither the id-specific
     * branch nor onItemClickListener; every click that passes is dispatched by view id and then
     * forwarded to onItemClickListener.
     */
    override fun onClick(v: View?) {
        LogUtils.i("onClick id:" + v?.id)
        //屏蔽快速重复点击
        if (ButtonUtils.isFastDoubleClick()) return;
        if (v?.id == R.id.emoji_input_btn) {
            switchPanelModel()
        } else if (v?.id == R.id.send_text_btn) {
            if (mSendEnable) {
                if (messageHandler != null) {
                    StatisticsUtil.onEvent("message_send_event")
                    // Recorded mentions are collected as user IDs and the map is cleared before
                    // sending, so mentions apply to one message only. The text is trimmed of every
                    // character at or below ' ', which removes spaces and control characters at
                    // both ends.
                    if (atUserInfoMap.isNotEmpty()) {
                        val atUserList: List<String> = atUserInfoMap.values.toList()
                        atUserInfoMap.clear()
                        if (atUserList.isEmpty()) {
                            messageHandler?.sendMessage(MessageInfoUtil.buildTextMessage(getBinding().inputEditText?.text.toString().trim { it <= ' ' }))
                        } else {
                            messageHandler?.sendMessage(MessageInfoUtil.buildTextAtMessage(atUserList, getBinding().inputEditText?.text.toString().trim { it <= ' ' }))
                        }
                    } else {
                        messageHandler?.sendMessage(MessageInfoUtil.buildTextMessage(getBinding().inputEditText?.text.toString().trim { it <= ' ' }))
                    }
                }
                // The input is cleared and onAfterSendClick runs on every enabled send click, even
                // when no messageHandler is set.
                getBinding().inputEditText?.setText("")
                onAfterSendClick?.invoke()
            }
        } else if (v?.id == R.id.audio_input_btn) {
            showVoicePanel()
        } else if (v?.id == R.id.add_input_btn) {

            // onAddButtonClick runs before the add panel is shown.
            onAddButtonClick?.invoke()

            showAddPanel()
        } else if (v?.id == R.id.gift_input_btn) {
            hideSoftInput()
            onGiftClickListener?.invoke()
        }
        onItemClickListener?.onClick(v)
    }

    /*
     * 删除输入框中光标前的 @ 提及
     * */
    private fun deleteMessage() {
        val atList = getBinding().inputEditText?.text?.toString();
        if (atList.isNullOrEmpty())
            return
        val index = getBinding().inputEditText?.selectionStart ?: return
        try {
            if (index == -1)
                return
            if (atList[index - 1] == ' ' && index > 2 && atList[index - 2] != ' ') {
                val start = atList.lastIndexOf("@", index);
                if (start != -1)
                    getBinding().inputEditText?.text?.delete(start, index - 1)
            }
        } catch (e: Throwable) {

        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        // Saves the pre-change text for the comparison in afterTextChanged.
        mInputContent = charSequence?.toString()
        LogUtils.d("InputLayout beforeTextChanged $charSequence start:$start count:$count after:$after")
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        LogUtils.d("InputLayout onTextChanged $charSequence start:$start before:$before count:$count")
        // Fires only for a single inserted character that replaced nothing, so a pasted '@' does
        // not trigger it. Example: typing '@' after "hi " reports start 3, the index of the '@'.
        if (charSequence != null && before == 0 && count == 1 && charSequence[start] == '@') {
            onAtMemberEventListener?.invoke(start)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        // Whitespace-only input counts as empty and disables sending.
        val input = editable.toString().trim()
        if (input.isNullOrEmpty()) {
            disableTextSend(true)
        } else {
            disableTextSend(false)

            // 输入行数与上次不同时，通知输入区域变化
            if (getBinding().inputEditText?.lineCount != mLastMsgLineCount) {
                mLastMsgLineCount = getBinding().inputEditText?.lineCount ?: 0
                mChatInputHandler?.onInputAreaClick()
            }
            if (!TextUtils.equals(mInputContent, getBinding().inputEditText?.text?.toString())) {
                FaceManager.getInstance().handlerEmojiText(getBinding().inputEditText, getBinding().inputEditText?.text?.toString(), true)
            }
        }
        // The listener receives the untrimmed text after every change, including when it became
        // empty.
        onTextChangedListener?.invoke(editable.toString())
    }

    /**
     * 根据 at 的用户名列表取出对应的用户ID，并清空 atUserInfoMap
     */
    private fun updateAtUserList(atMentionList: List<String>?): List<String>? {
        if (atMentionList == null || atMentionList.isEmpty()) {
            return null
        }
        val mentionIdList: MutableList<String> = ArrayList()
        for (mention in atMentionList) {
            if (atUserInfoMap.containsKey(mention)) {
                mentionIdList.add(atUserInfoMap[mention]!!)
            }
        }
        atUserInfoMap.clear()
        return mentionIdList
    }

    /**
     * 在 atIndex 之后插入 at 的用户名，并记录到 atUserInfoMap 中
     */
    fun updateInputText(names: String?, ids: String?, atIndex: Int = -1) {
        if (names == null || ids.isNullOrEmpty()) return
        if (names.isNullOrEmpty() || ids.isNullOrEmpty()) return
        updateAtUserInfoMap(names, ids)
        try {
            getBinding().inputEditText?.text?.insert(atIndex + 1, displayInputString)
            getBinding().inputEditText?.setSelection(getBinding().inputEditText?.text?.length ?: 0)
        } catch (e: Throwable) {
            LogUtils.printStackTrace(e)
        }
    }

    /** @全体成员：在 atIndex 处的 '@' 之后插入“全部”，消息 at 所有人；atIndex 为 null 时在末尾补上 '@'。 */
    fun addAtMemberAll(atIndex: Int?) {
        // Passes atTyped as true, so a given atIndex is taken as an '@' already present; with a
        // null atIndex atPosition appends a new '@' first. The fixed ID marks the mention as
        // addressed to all members.
        updateInputText(ResourcesUtils.getString(R.string.all), "__kImSDK_MesssageAtALL__", atPosition(atIndex, true))
    }

    /**
     * @某个群成员：显示备注、群名片或昵称，记录其账号。atTyped 为 false 或没有 atIndex 时先补上 '@'。
     */
    fun addAtMember(member: GroupMemberInfo?, atTyped: Boolean, atIndex: Int?) {
        // A member without an account is ignored. The shown name is the first non-empty of remark,
        // nameCard and nickName, and falls back to the account itself.
        val account = member?.account ?: return
        val name = listOf(member.remark, member.nameCard, member.nickName).firstOrNull { !it.isNullOrEmpty() } ?: account
        updateInputText(name, account, atPosition(atIndex, atTyped))
    }

    /** 已输入的 '@' 的位置；需要时先插入 '@'（在 atIndex 处，没有则在末尾）。 */
    private fun atPosition(atIndex: Int?, atTyped: Boolean): Int {
        if (atTyped && atIndex != null) return atIndex
        val text = getBinding().inputEditText?.text ?: return atIndex ?: -1
        val index = atIndex?.takeIf { it in 0..text.length } ?: text.length
        text.insert(index, "@")
        return index
    }

    /**
     * 在 atUserInfoMap 中加入对应的用户名和用户ID。
     * key：用户名
     * value：用户ID
     * 如果是 at 全体成员， uid 的固定值为 __kImSDK_MesssageAtALL__ 。
     * 如果是 at 某个指定用户， key 和 value 按照【用户昵称：用户ID】来处理。
     */
    private fun updateAtUserInfoMap(names: String, ids: String) {
        // 将 at 用户信息显示在输入框对应位置
        displayInputString = ""
        // Keys are display names, so mentioning two people with the same name keeps only the later
        // ID.
        if (ids == "__kImSDK_MesssageAtALL__") {
            atUserInfoMap[names] = ids
            displayInputString += names
            displayInputString += " "
        } else {
            atUserInfoMap[names] = ids
            displayInputString += names
            displayInputString += " "
        }
        if (displayInputString?.isNotEmpty() == true) {
            displayInputString = displayInputString?.substring(0, displayInputString?.length ?: -1)
        }
    }

    /**
     * Text that updateInputText inserts into the field; it is rebuilt by updateAtUserInfoMap
     * before each insertion.
     */
    private var displayInputString: String? = null

    override fun initViews() {
        super.initViews()
        // The watcher is removed before it is added so that repeated initViews calls do not
        // register it twice.
        getBinding().inputEditText?.removeTextChangedListener(this)
        getBinding().inputEditText?.addTextChangedListener(this)
        // Returning false leaves every IME editor action to the default handling.
        getBinding().inputEditText?.setOnEditorActionListener { _, _, _ -> false }
        getBinding().sendTextBtn.setOnClickListener(this)
        getBinding().disableVoice = disableVoice
    }

    /**
     * Unregisters the watcher, discards pending mentions and unlinks the face and add fragments,
     * which are rebuilt on the next show. The voice fragment and the cached fragment manager are
     * kept.
     */
    override fun onDetachedFromWindow() {
        getBinding().inputEditText?.removeTextChangedListener(this)
        atUserInfoMap.clear()
        mAddInputMoreFragment?.mCallback = null
        mAddInputMoreFragment = null
        mFaceFragment?.emojiClickListener = null
        mFaceFragment = null
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers the watcher that onDetachedFromWindow removed, again removing first to
        // avoid duplicates.
        getBinding().inputEditText?.removeTextChangedListener(this)
        getBinding().inputEditText?.addTextChangedListener(this)
    }

    override fun disableSendGift(disable: Boolean) {
        getBinding().giftInputBtn.visibility = if (disable) View.GONE else View.VISIBLE
    }


    override fun disableMoreFunction(disable: Boolean) {
        getBinding().addInputBtn.visibility =
            if (disable) View.GONE else View.VISIBLE
    }

    override fun disableFacePanelSendGift(disable: Boolean) {
        // Only stored here; showFacePanel applies it when it creates the face fragment.
        disableFacePanelGiftIcon = disable
    }

    /****************************************** 软键盘 相关处理 */
    fun showSoftInput() {
        LogUtils.d("showSoftInput")
        // The more panel is hidden first so that it and the keyboard are not shown together.
        hideInputMoreLayout()
        getBinding().inputEditText?.requestFocus()
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The input handler is notified 200 ms after the keyboard request rather than immediately.
        inputManager.showSoftInput(getBinding().inputEditText, InputMethodManager.SHOW_FORCED)
        if (mChatInputHandler != null) {
            postDelayed({ mChatInputHandler?.onInputAreaClick() }, 200)
        }
    }

    /**
     * Hides the keyboard through the field's window token, clears focus and then runs
     * onSoftInputCallback; the panel area is left untouched.
     */
    fun hideSoftInput() {
        LogUtils.d("hideSoftInput")
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(getBinding().inputEditText?.windowToken, 0)
        getBinding().inputEditText?.clearFocus()
        onSoftInputCallback?.invoke()
    }

    fun hideInputMoreLayout() {
        mInputMoreView?.visibility = View.GONE
    }

    fun hideInputLayoutUI() {
        mInputLayoutUI?.visibility = View.GONE;
    }

    fun showInputLayoutUI() {
        mInputLayoutUI?.visibility = View.VISIBLE;
    }

    /********************************************** voice 声音相关设置   */
    private fun recordComplete(success: Boolean) {
        val duration: Int = AudioPlayer.getInstance().getDuration()
        TUIKitLog.i(TAG, "recordComplete duration:$duration")
        if (!success || duration == 0) {
            mChatInputHandler?.onRecordStatusChanged(5)
            return
        }
        if (mAudioCancel) {
            mChatInputHandler?.onRecordStatusChanged(3)
            return
        }
        if (duration < 1000) {
            mChatInputHandler?.onRecordStatusChanged(4)
            return
        }
        mChatInputHandler?.onRecordStatusChanged(2)
        if (messageHandler != null && success) {
            messageHandler?.sendMessage(MessageInfoUtil.buildAudioMessage(AudioPlayer.getInstance().path, duration))
        }
    }

    open fun setHint(hint: CharSequence?) {
        getBinding().inputEditText?.hint = hint
    }

    /**
     * A non-empty draft replaces the current text and the cursor moves to its end; without a draft
     * the field is left as it is.
     */
    override fun setChatInfo(chatInfo: ChatInfo?) {
        super.setChatInfo(chatInfo)
        if (chatInfo != null) {
            val draft = chatInfo.draft
            if (draft != null && !TextUtils.isEmpty(draft.draftText) && getBinding().inputEditText != null) {
                getBinding().inputEditText?.setText(draft.draftText)
                val editable = getBinding().inputEditText?.text
                if (editable != null) {
                    getBinding().inputEditText?.setSelection(editable.length)
                }
            }
        }
    }

    fun clearCustomActionList() {
        mInputMoreCustomActionList.clear()
    }

    open fun getInputMoreView(): InputMoreView? {
        return mInputMoreView
    }

    /**
     * Get SendAudioButtion，so that you can setOnTouchListener for this button
     */
    open fun getSendAudioButton(): Button? {
        return mSendAudioButton
    }

    /**
     * 设置是否拦截发送语音按钮的点击事件。
     */
    open fun setSendAudioButtonInterceptTouch(isIntercept: Boolean) {
        isInterceptSendAudioButtonClick = isIntercept
    }

    /**
     * Returns the face toggle to its initial look and state, so the next emoji-button click opens
     * the face panel and inputBtnIsKeyword becomes false.
     */
    fun resetFaceEmojiButton() {
        currentState = STATE_NONE_INPUT
        getBinding().emojiInputBtn?.reset()
        getBinding().emojiInputBtn?.setText(R.string.iconf_expression)
    }

    fun setEditContent(text: String?) {
        getBinding().inputEditText?.setText(text)
    }

    /**
     * Inserts the nickname followed by a space at the cursor and does nothing when there is no
     * cursor (-1). Example: cursor 4 with "Ann" inserts "Ann " and moves the cursor to 8, then
     * opens the keyboard.
     */
    fun insertAtSymbol(nickname: String?) {
        if (null == nickname) {
            return
        }
        val selectionStart = getBinding().inputEditText?.selectionStart ?: return
        if (selectionStart == -1) return
        val insertText = "$nickname "
        getBinding().inputEditText?.text?.insert(selectionStart, insertText)
        if (selectionStart + insertText.length <= (getBinding().inputEditText?.length() ?: 0)) {
            getBinding().inputEditText?.setSelection(selectionStart + insertText.length)
            showSoftInput()
        }
    }

    val viewReplyContent: ViewReplyContent? get() {
        return replyView
    }

    /**
     * These overrides expose the binding's views through BaseInputLayout; panelContainer is the
     * input_more_groups view that receives every panel fragment.
     */
    override val editText: android.widget.EditText get() {
        return getBinding().inputEditText
    }

    override val voiceButton: BaseFuntionButton get() {
        return getBinding().audioInputBtn
    }

    override val faceButton: BaseFuntionButton get() {
        return getBinding().emojiInputBtn
    }

    override val addButton: BaseFuntionButton get() {
        return getBinding().addInputBtn
    }

    override val giftButton: BaseFuntionButton get() {
        return getBinding().giftInputBtn
    }

    override val panelContainer: View get() {
        return getBinding().inputMoreGroups
    }

    /**
     * The audio permission callback is invoked but its result is not awaited, so the panel opens
     * regardless. The face button is reset, the fragment is created once with its press callbacks,
     * the keyboard is hidden, the fragment replaces the current panel and the input handler is
     * notified after 100 ms.
     */
    override fun showVoicePanel() {
        LogUtils.i("showVoiceViewGroup")
        //动态请求麦克风权限，需要动态向调用者申请
        checkAudioPermission?.invoke()
        resetFaceEmojiButton()
        if (mFragmentManager == null) {
            mFragmentManager = supportFragmentManager
        }
        if (mVoiceFragment == null) {
            mVoiceFragment = VoiceFragment()
            // A start press clears the cancel flag and begins recording, with recordComplete as
            // the completion callback.
            mVoiceFragment?.onPressStartCallback = {
                mAudioCancel = false
                AudioPlayer.getInstance().startRecord { success: Boolean ->
                    recordComplete(
                        success
                    )
                }
            }
            // The cancel flag is set before recording stops so that recordComplete reports a
            // cancel instead of sending.
            mVoiceFragment?.onPressCancelCallback = {
                mAudioCancel = true
                AudioPlayer.getInstance().stopRecord()
            }
            // An end press clears the cancel flag so that a long enough recording is sent.
            mVoiceFragment?.onPressEndCallback = {
                mAudioCancel = false
                AudioPlayer.getInstance().stopRecord()
            }
            mVoiceFragment?.onStartTimerCallback = { onStartTimerCallback?.invoke() }
            mVoiceFragment?.onEndTimerCallback = { onEndTimerCallback?.invoke() }
        }
        if (mInputMoreView?.visibility != View.VISIBLE) {
            mInputMoreView?.visibility = View.VISIBLE
        }

        // 隐藏软键盘
        hideSoftInput()

        // 添加fragment
        val voiceFragment = mVoiceFragment
        if (voiceFragment != null) {
            mFragmentManager?.beginTransaction()
                ?.replace(R.id.input_more_groups, voiceFragment, tagFaceView)
                ?.commitAllowingStateLoss()
        }
        if (mChatInputHandler != null) {
            postDelayed({ mChatInputHandler?.onInputAreaClick() }, 100)
        }
    }

    /**
     * Unlike the voice and add panels, this method does not hide the keyboard itself. The emoji
     * listener is reattached on every call, because onDetachedFromWindow clears it. The button
     * label switches to the keyboard icon only when a fragment was placed.
     */
    override fun showFacePanel() {
        LogUtils.i("qwerty", "showFacePanel")
        if (mFragmentManager == null) {
            mFragmentManager = supportFragmentManager
        }
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment(customerFaceEnable)
            mFaceFragment?.hideSendGiftIcon = disableFacePanelGiftIcon
        }
        if (mInputMoreView?.visibility != View.VISIBLE) {
            mInputMoreView?.visibility = View.VISIBLE
        }

        // requestFocus returns a non-null Boolean, so the main input is focused only when
        // mCustomEdit is null, not when the custom field refuses focus.
        mCustomEdit?.requestFocus() ?: getBinding().inputEditText?.requestFocus()

        mFaceFragment?.showCustomerFace = customerFaceEnable
        mFaceFragment?.hideFaceBottomBar = hideFaceBottomBar
        mFaceFragment?.emojiClickListener = object : OnEmojiClickListener {
            // Deletion and insertion are applied to both the main input and the custom field.
            override fun onEmojiDelete() {
                deleteEmoji(getBinding().inputEditText)
                deleteEmoji(mCustomEdit)
            }

            override fun onEmojiClick(emoji: Emoji?) {
                onEditEmojiClick(getBinding().inputEditText, emoji)
                onEditEmojiClick(mCustomEdit, emoji)
            }

            override fun onCustomFaceClick(groupIndex: Int, emoji: Emoji?) {
                customFaceListener?.onCustomFaceClick(groupIndex, emoji)
            }

            override fun onEmojiLongClick(v: View, emoji: Emoji?) {
                customFaceListener?.onEmojiLongClick(v, emoji)
            }

            // Inserts the emoji's filter text at the cursor and then re-renders the whole text so
            // the code shows as an emoji; a missing emoji or empty filter is ignored.
            private fun onEditEmojiClick(editText: android.widget.EditText?, emoji: Emoji?) {
                if (editText != null && emoji != null && !TextUtils.isEmpty(emoji.filter)) {
                    val index = editText.selectionStart
                    val editable = editText.text
                    editable.insert(index, emoji.filter)
                    FaceManager.getInstance().handlerEmojiText(editText, editable.toString(), true)
                }
            }

            // Does nothing at cursor 0. If the character before the cursor is ']', it scans back
            // to the nearest '['; when that bracketed text is a known face it deletes the whole
            // code, and otherwise it deletes one character. Example: "hi[ab]" with the cursor at 6
            // finds '[' at 2 and deletes 2..6 if "[ab]" is a face. The scan stops at the first '['
            // even when that code is not a face.
            private fun deleteEmoji(editText: android.widget.EditText?) {
                if (editText == null) {
                    return
                }
                val index = editText.selectionStart
                val editable = editText.text
                if (index <= 0) {
                    return
                }
                //查找表情
                if (editable.get(index - 1) == ']') { //如果是"]"结尾,查找之前是否为表情的起始字符 [
                    var i = index - 2
                    while (i >= 0) {
                        if (editable[i] == '[') { //找到起始符,将表情字符串取出判断是否为表情,是则删除
                            val emoji = editable.subSequence(i, index).toString()
                            if (FaceManager.getInstance().isFaceChar(emoji)) {
                                editable.delete(i, index)
                                return
                            }
                            break
                        }
                        i--
                    }
                }
                editable.delete(index - 1, index)
            }
        }
        mFaceFragment?.mallClickListener = object : OnMallClickListener {
            override fun onMallClick() {
                customFaceListener?.onMallClick()
            }
        }
        // 替换fragment
        val faceFragment = mFaceFragment
        if (faceFragment != null) {
            mFragmentManager?.beginTransaction()
                ?.replace(R.id.input_more_groups, faceFragment, tagFaceView)
                ?.commitAllowingStateLoss()
            getBinding().emojiInputBtn?.setText(R.string.iconf_keyboard)
        }
        if (mChatInputHandler != null) {
            postDelayed({ mChatInputHandler?.onInputAreaClick() }, 100)
        }
    }

    /**
     * Creates the add panel once and wires its clicks, hides the keyboard, copies the current
     * call/hall flags and colours, and replaces the current panel.
     */
    override fun showAddPanel() {
        LogUtils.i("showVoiceViewGroup")
        resetFaceEmojiButton()
        if (mFragmentManager == null) {
            mFragmentManager = supportFragmentManager
        }
        if (mAddInputMoreFragment == null) {
            mAddInputMoreFragment = AddInputMoreFragment()
            mAddInputMoreFragment?.onAlbumClick = { startSendPhoto() }
            // The camera click invokes the permission callback without waiting for it;
            // startCapture then runs its own permission check.
            mAddInputMoreFragment?.onCameraClick = {
                checkCamerPermission?.invoke()
                //动态请求拍照权限，需要动态向调用者申请
                startCapture()
            }
            // A call click asks the chat layout to place the call and reports whether it is a
            // video call.
            mAddInputMoreFragment?.onCallClick = { isVideo ->
                mChatLayout?.phoneCall()
                onPhoneCallListener?.invoke(isVideo)
            }
            // The invite listener runs only when the click is not entering a room.
            mAddInputMoreFragment?.onChatroomClick = { isEnter ->
                if (!isEnter) {
                    onRoomInviteListener?.invoke()
                }
            }
        }
        if (mInputMoreView?.visibility != View.VISIBLE) {
            mInputMoreView?.visibility = View.VISIBLE
        }

        // 隐藏软键盘
        hideSoftInput()

        mAddInputMoreFragment?.hideCall = hideCall
        mAddInputMoreFragment?.lockCall = lockCall
        mAddInputMoreFragment?.lockHall = lockHall
        mAddInputMoreFragment?.hideHall = hideHall
        mAddInputMoreFragment?.setFunPanelItemBackground = setFunPanelItemBackground
        mAddInputMoreFragment?.setFunPanelItemTextColor = setFunPanelItemTextColor
        // 替换fragment
        val addInputMoreFragment = mAddInputMoreFragment
        if (addInputMoreFragment != null) {
            mFragmentManager?.beginTransaction()
                ?.replace(R.id.input_more_groups, addInputMoreFragment, tagFaceView)
                ?.commitAllowingStateLoss()
        }
    }

    /**
     * Shows the inner input UI and the whole view; hideFullInputLayout hides both in the same
     * order.
     */
    override fun showFullInputLayout() {
        showInputLayoutUI()
        super.setVisibility(View.VISIBLE)
    }

    override fun hideFullInputLayout() {
        hideInputLayoutUI()
        super.setVisibility(View.GONE)
    }

    /**
     * Return the real height of Input layout, but not include "InputMoreView"'s height
     */
    override val inputContainerHeight: Int get() {
        val location0 = intArrayOf(0, 0)
        val location1 = intArrayOf(0, 0)
        getBinding().verticalLineTop.getLocationOnScreen(location0)
        getBinding().verticalLine.getLocationOnScreen(location1)
        return location1[1] - location0[1]
    }

    /**
     * Only posts the input-area notification after 260 ms; it changes neither focus nor the
     * keyboard.
     */
    override fun performEditClick() {
        if (mChatInputHandler != null) {
            postDelayed({ mChatInputHandler?.onInputAreaClick() }, 260)
        }
    }

    override fun performVoiceButtonClick() {
        showVoicePanel()
    }

    override fun performFaceButtonClick() {
        showFacePanel()
    }

    override fun performAddButtonClick() {
        showAddPanel()
    }

    /**
     * Unlike the gift branch of onClick, this path does not hide the keyboard first.
     */
    override fun performGiftButtonClick() {
        onGiftClickListener?.invoke()
    }

    fun updateGiftSendIcon(resID: Int) {
        getBinding().giftInputBtn.setImageResource(resID)
    }

    fun hiddenGiftInputBtn(hidden: Boolean) {
        // hidden is the soft keyboard's state: the gift button shows while the keyboard is hidden.
        getBinding().giftInputBtn.visibility = if (hidden) View.VISIBLE else View.GONE
    }

    /**
     * Decides from the face button's current state: it either shows the keyboard and hides the
     * more view, or hides the keyboard and opens the face panel. The button's state is switched
     * after either branch, so needShowKeyboard reflects the state before the click.
     */
    fun performSelfFaceClick() {
        if (this.faceButton.needShowKeyboard()) {
            this.showSoftInput()
            this.getInputMoreView()?.setVisibility(View.GONE)
        } else {
            this.hideSoftInput()
            this.performFaceButtonClick()
        }

        this.faceButton.switchState()
    }

    var onItemClickListener: View.OnClickListener? = null

    var mStartActivityListener: OnStartActivityListener? = null

    var customFaceListener: OnCustomerFaceClickListener? = null

    var customMessageHandler: ((MessageInfo) -> Unit)? = null
    var onTextChangedListener: ((String) -> Unit)? = null
    var onGiftClickListener: (() -> Unit)? = null
    var onPhoneCallListener: ((Boolean) -> Unit)? = null
    var onRoomInviteListener: (() -> Unit)? = null
    /**
     * Receives the index of a freshly typed '@'; passing it back as atIndex to addAtMember or
     * addAtMemberAll puts the name right after that '@'.
     */
    var onAtMemberEventListener: ((Int) -> Unit)? = null

    /**
     * Both timer callbacks are forwarded from the voice fragment's timer callbacks.
     */
    var onStartTimerCallback: (() -> Unit)? = null
    var onEndTimerCallback: (() -> Unit)? = null

    /**
     * Runs after every enabled send click, whether or not a message was handed to messageHandler.
     */
    var onAfterSendClick: (() -> Unit)? = null
    /**
     * Invoked by startSendPhoto unless photo sending is disabled.
     */
    var onPhotoAlbumClickListener: (() -> Unit)? = null

    /**
     * The colour setters resolve res through ResourcesUtils.getColor, so they take a colour
     * resource; setInputEditBackground takes a drawable or background resource instead.
     */
    fun setInputLayoutBackground(res: Int) {
        getBinding().inputConstraintLayout.setBackgroundColor(ResourcesUtils.getColor(res))
    }

    fun setInputEditBackground(res: Int) {
        getBinding().inputEditText.setBackgroundResource(res)
    }

    fun setInputEditTextColor(res: Int) {
        getBinding().inputEditText.setTextColor(ResourcesUtils.getColor(res))
    }

    fun setInputEditHintColor(res: Int) {
        getBinding().inputEditText.setHintTextColor(ResourcesUtils.getColor(res))
    }

    /**
     * Applies the colour to the emoji, add and send buttons; the voice and gift buttons keep their
     * own colours.
     */
    fun setBtnColor(res: Int) {
        getBinding().emojiInputBtn.setTextColor(ResourcesUtils.getColor(res))
        getBinding().addInputBtn.setTextColor(ResourcesUtils.getColor(res))
        setSendTextBtnColor(ResourcesUtils.getColor(res))
    }

    companion object {
        private const val TAG_FACE_VIEW = "FaceView"

        private val TAG = "InputLayout"

        /**
         * Of these states, only STATE_NONE_INPUT, STATE_SOFT_INPUT (the initial value) and
         * STATE_FACE_INPUT are assigned to currentState in this class.
         */
        const val STATE_NONE_INPUT = -1
        const val STATE_SOFT_INPUT = 0
        const val STATE_VOICE_INPUT = 1
        const val STATE_FACE_INPUT = 2
        const val STATE_ACTION_INPUT = 3
    }
}
