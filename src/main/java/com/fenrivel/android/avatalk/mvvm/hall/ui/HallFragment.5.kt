package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.event.IMLoginEvent
import com.fenrivel.android.avatalk.event.MessageEvent
import com.fenrivel.android.avatalk.im.helper.ChatInputLayoutHelper
import com.fenrivel.android.avatalk.im.model.IMModel
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RtmMessageHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.music.MusicPlayChangeListener
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.im.uikit.component.face.FaceConfigManager
import com.fenrivel.android.im.uikit.component.input.detector.ChatInputDetector
import com.fenrivel.android.im.uikit.component.message.MessageListAdapter
import com.fenrivel.android.im.uikit.interfaces.MessageHandler
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.model.MsgTranslationBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HallFragment : AvatalkBaseFragment(), MusicPlayChangeListener {
    private var mChatInputDetector: ChatInputDetector? = null
    private var messageListAdapter: MessageListAdapter? = null
    private val TAG = HallFragment::class.java.simpleName

    //大厅顶部ViewModel
    internal lateinit var hallBaseViewModel: HallBaseViewModel

    internal var giftSendBatterType: String? = null

    fun updateMessageTranslationFailure(messageInfo: MessageInfo?, position: Int) {
        // The failure state is stored on the message before the row refresh, so the rebind shows
        // it. With a null message nothing is stored, but the row at position is still refreshed.
        messageInfo?.timMessage?.localCustomData =
            JsonUtils.toJson(MsgTranslationBean(type = 2))
        messageListAdapter?.notifyDataSourceItem(position)
        // The reset runs 1000 ms later and only if the fragment still has a view. Errors are
        // swallowed because by then the message or adapter row may no longer be valid.
        view?.postDelayed({
            try {
                resetMessageTranslationState(messageInfo, position)
            } catch (_: Throwable) {
            }
        }, 1000L)
    }

    private fun initInputLayout() {
        binding.chatInputLayout.setCustomerFaceEnable(true)
        binding.chatInputLayout.disableMoreFunction(true)
        //监听软键盘的变化
        binding.chatInputLayout.setOnSoftInputCallback {
            // When the soft keyboard changes from the input layout, the detector is told the
            // change did not come from the emotion panel.
            mChatInputDetector?.also {
                it.setCallFromEmotionInputDetector(false)
                it.performSoftKeyboardVisible(false, 0)
            }
        }
        // With no activity attached the detector stays null, so every configuration call below
        // does nothing.
        mChatInputDetector = activity?.let {
            ChatInputDetector.with(it)
                .bindToContent(binding.chatInputLayout)
                .bindToEditText(binding.chatInputLayout.editText)
                .setEmotionView(binding.chatInputLayout.panelContainer)
                .bindToEmotionButton(binding.chatInputLayout.faceButton) {
                    binding.chatInputLayout.performFaceButtonClick()
                }
                .build()
        }
        mChatInputDetector?.setOnInputLayoutHeightCallback {
            binding.chatInputLayout.inputContainerHeight
        }
        mChatInputDetector?.setSoftButtonsBarHeight(ImmersionBar.getNavigationBarHeight(this@HallFragment))
        mChatInputDetector?.setInputLayoutHeight(ResourcesUtils.getDimen(R.dimen.inputlayout_height))
        mChatInputDetector?.setFromHall(true)
        mChatInputDetector?.setAutoUpdatePosition(binding.chatInputLayout)
        mChatInputDetector?.showBottomContentHeight(false)

        //表情输入
        ChatInputLayoutHelper.newInstance().initCustomFace(
            binding.chatInputLayout
        ) { emoji ->
            RtmMessageHelper.get().sendRtmChannelCustomEmojiHall(emoji).also {
                // The emoji is shown on the mic using the value the send returns.
                showEmojiOnMike(it)
            }
            ChatInputLayoutHelper.newInstance().hideInputLayout(binding.chatInputLayout)
        }
        //文字输入收发消息
        binding.chatInputLayout.setMessageHandler(object : MessageHandler {
            override fun sendMessage(msg: MessageInfo?) {
                this@HallFragment.sendMessage(msg)
                ChatInputLayoutHelper.newInstance().hideInputLayout(binding.chatInputLayout)
            }
        })
        //礼物输入
        ChatInputLayoutHelper.newInstance().setCustomerHandler { info: MessageInfo? ->
            hallBaseViewModel.viewModelScope.launch(Dispatchers.IO) {
                sendCustomerInfo(this@HallFragment, info)
            }
        }
        //loadImage（更多按钮的图标）
        GlideUtil.loadMiddleImage(
            requireContext(),
            R.drawable.ic_hall_more,
            0,
            false,
            0,
            binding.bottomAdd
        )
    }

    private fun sendMessage(msg: MessageInfo?) {
        if (msg == null) {
            return
        }
        onEvent("chatroom_send_message")
        //如果是文本消息
        val timMessage = msg.timMessage
        if (timMessage != null) {
            LogUtils.i(TAG, "msg==" + timMessage)
            val textElem = timMessage.textElem
            // Only text messages with non-empty text are sent. Other message types are dropped
            // without notice. Text that is only spaces still passes this check, and trim() below
            // then yields an empty keyword.
            if(textElem != null && !TextUtils.isEmpty(textElem.text)) {
                LogUtils.i(TAG, "msg=="+textElem.text)
                // The send runs on the IO dispatcher in the ViewModel's scope. The game check
                // below runs right away and does not wait for the send to finish.
                hallBaseViewModel.viewModelScope.launch(Dispatchers.IO) {
                    groupViewModel.sendGroupMessage(
                        msg,
                        hallBaseViewModel.hallModelLiveData.value as HallModel?,
                        false
                    )
                }
                //将消息传递到数字炸弹游戏
                currentNumberBombGameCheckMark(
                    textElem.text.trim()
                )
            }
        }
    }

    /**
     * 当前进行的是否是数字炸弹游戏，并且正在玩耍
     */
    private fun currentNumberBombGameCheckMark(keyWord: String) {
        //若当前游戏存在并且正在玩耍中
        if (hallBaseViewModel.sudGameView != null && hallBaseViewModel.sudGameView?.isPlaying()!!) {
            LogUtils.i("NUMBER_BOMB_TAG", "当前输入的内容：$keyWord")
            //获取当前是否为数字炸弹游戏
            val gameId: Long = hallBaseViewModel.sudGameView?.gameId!!
            // Only pure-digit input is passed to the first game. The second game receives any
            // trimmed text.
            if (gameId == 1468091457989509190L) {
                //如果是数字炸弹游戏
                if (StringUtils.isNumeric(keyWord)) {
                    //如果是纯数字
                    hallBaseViewModel.sudGameView?.gameHitNumberBom(keyWord)
                }
            } else if (gameId == 1461228410184400899L) {
                //如果在游戏你画我猜中
                //调用前端打标记的方法
                hallBaseViewModel.sudGameView?.gameHitDrawGuess(keyWord)
            }
        }
    }

    /**
     * 点击用户头像，显示个人资料卡
     *
     * @param userId 用户uid
     */
    internal fun onClickUserIcon(userId: String?) {
        // Repeated taps within the click guard's window are ignored, so only one card dialog
        // opens.
        if (ButtonUtils.isFastDoubleClick()) {
            return
        }
        userId?.let {
            showPersonalCardDialog(it, hallBaseViewModel.checkUserOnMicType(userId))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMLoginState(event: IMLoginEvent) {
        when (event.state) {
            // Only a successful IM login starts the group message listener. Every other state is
            // ignored.
            IMModel.STATE_SUCCESS -> {
                LogUtils.i("require_key_tag", "onIMLoginState()-->IM登录成功!")
                //初始化监听IM中的消息传递
                initMessageGroup()
            }
        }
    }

    /**
     * 处理EventBus消息事件
     *
     * @param message 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: MessageEvent<Any>) {
        when (message.code) {
            //点击头像
            11 -> {
                onClickUserIcon(message.data.toString())
            }
            //获取表情配置
            12 -> {
                //config the face information
                FaceConfigManager.getInstance().getEmojiConfig { }
            }

            //显示礼物回礼view
            68 -> {
                // The type is set before the dialog call, so the non-null assertion below always
                // holds.
                giftSendBatterType = "快速回礼"
                ThinkDataManager.getInstance().onEvent("gift_thanks_click_event")
                //收到快速回礼消息
                showGiftBackDialog(message.data.toString(), giftSendBatterType!!)
            }
        }
    }
}
