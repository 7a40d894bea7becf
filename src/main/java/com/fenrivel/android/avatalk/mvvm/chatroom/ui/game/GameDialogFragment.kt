/*
 * A chat-room dialog hosts an H5 game page in a bridged web view, centered at a 330:480 size with
 * no background dim. initView sets up the window and the back-key rule, builds the web view,
 * attaches it together with its bridge handler, registers the page's "backAction" and then loads
 * mUrl, in that order. LiveData in the shared view model drives the dialog: invite, join, start
 * and watch events go to the page through the bridge handler, and cancel closes everything. The
 * page calls back through the IH5Handler overrides to shrink the dialog, report player counts or
 * end the game. mDialogStatus records whether the dialog is full size, minimized or closed.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.game

import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.dialog.KotlinBaseDialog
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.FragmentGameH5LayoutBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import com.fenrivel.android.avatalk.ui.webview.jsbridge.GameJsBridgeHandler
import android.view.View
import com.fenrivel.android.avatalk.widget.webview.WebViewUtil
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView
import com.fenrivel.android.model_library.model.game.js.XinjieJSOperationData
import com.fenrivel.android.webview.IH5Handler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GameDialogFragment : KotlinBaseDialog<Nothing>(), IH5Handler {
    val binding by FragmentViewBinding(FragmentGameH5LayoutBinding::class.java, this)

    private var mWebView: ComBridgeWebView? = null
    private var jsBridgeHandlerUtil: GameJsBridgeHandler? = null
    val mDialogHeight = DisplayUtils.dp2px(480f)
    /**
     * The width keeps a 330:480 ratio to the height, and multiplying before the integer division
     * keeps precision: a 1440 px height gives 1440 * 330 / 480 = 990 px.
     */
    val mDialogWidth = mDialogHeight * 330 / 480
    /**
     * Holds one of the companion constants and starts at 0, which is GAME_DIALOG_MAX, matching the
     * full size set in initView.
     */
    var mDialogStatus: Int = 0
    /**
     * Must be set before initView runs, because loadUrl reads it only once there; a null or blank
     * value loads nothing.
     */
    var mUrl: String? = null
    /**
     * Scoped to the host activity, so the chat room and this dialog post to and observe the same
     * LiveData.
     */
    val mGameViewModel by sharedViewModel<ChatRoomGameViewModel>()

    companion object {
        const val GAME_DIALOG_MAX = 0
        const val GAME_DIALOG_MIN = 1
        const val GAME_DIALOG_CLOSE = 2
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.fragment_game_h5_layout
    }

    override fun initView() {
        dialog?.window?.run {
            attributes.width = mDialogWidth
            attributes.height = mDialogHeight
            setGravity(Gravity.CENTER)
            setDimAmount(0.0f)
        }
        // The remaining steps depend on their order: the web view must exist before it is attached
        // and its handlers registered, and the URL loads last so the page finds its handlers in
        // place.
        handBackEvent()

        initBridgeWebView()

        initWebVewUI()
        registerBackTokenActionHandler()
        loadUrl()
    }

    override fun initEvent() {

    }

    override fun initData() {

    }

    private fun initBridgeWebView() {
        mWebView = WebViewUtil.newBridgeWebView(context, null, 3)
        // 关闭webview调试
        WebViewUtil.setWebContentsDebuggingEnabled(mWebView, false)
        mWebView?.initWebViewCache()
        mWebView?.openLocalStorage()
    }

    private fun initWebVewUI() {
        mWebView?.let {
            binding.swipeContainer.addView(it as View)
            // Disables the container's swipe gesture so it doesn't compete with touches inside the
            // game.
            binding.swipeContainer.isEnabled = false
            jsBridgeHandlerUtil =  GameJsBridgeHandler(requireActivity(), it)
            jsBridgeHandlerUtil?.initRegisterHandler()
            // Routes the page's callbacks to this fragment's overrides, such as minWindow and
            // closeGame.
            jsBridgeHandlerUtil?.mIH5Handler = this
        }
    }

    private fun registerBackTokenActionHandler() {
        // The page's data is ignored and no callback is answered; the whole game is closed.
        mWebView?.registerHandler("backAction") { _: String?, _: CallBackFunction? -> closeWindow() }
    }
    private fun loadUrl() {
        mUrl?.takeIf { it.isNotBlank() }?.let {
            LogUtils.d("Kestrel_当前加载的url链接 = $it")
            mWebView?.loadUrl(it)
        }
    }

    override fun initObserve() {
        // 全屏H5游戏
        mGameViewModel.maxDialogLiveData.observe(this, Observer {
            maxDialog()
        })

        mGameViewModel.gameInviteLiveData.observe(this, Observer { model ->
            jsBridgeHandlerUtil?.inviteGameInfoHandler(JsonUtils.toJson(model))
        })

        mGameViewModel.gameJoinLiveData.observe(this, Observer { str ->
            jsBridgeHandlerUtil?.updateGameInfoHandler(str)
        })

        mGameViewModel.gameStartLiveData.observe(this, Observer { str ->
            jsBridgeHandlerUtil?.startGameHandler(str)
        })

        mGameViewModel.gameCancelLiveData.observe(this, Observer {
            // closeGame also ends up here, because it posts to this same LiveData.
            closeWindow()
        })

        mGameViewModel.gameWatcherLiveData.observe(this, Observer { str ->
            jsBridgeHandlerUtil?.watchGameHandler(str)
        })
    }

    override fun loadProgress(data: Double) {
        TODO("Not yet implemented")
    }

    override fun needRecharge(data: String) {

    }

    override fun gameLoaded(data: String) {
        TODO("Not yet implemented")
    }

    override fun minWindow(data: String) {
        minDialog()
        // postValue delivers on the main thread, so these can be called from a bridge callback on
        // any thread.
        mGameViewModel.minDialogLiveData.postValue(RoomGameHelper.instance.mCurGame)
        mGameViewModel.playerCountLiveData.postValue(data)
    }

    override fun closeGame(needConfirm: Boolean?) {
        // needConfirm is not read; an empty string is posted only to trigger the cancel observer.
        mGameViewModel.gameCancelLiveData.postValue("")
    }

    private fun closeWindow() {
        mDialogStatus = GAME_DIALOG_CLOSE
        // The web view is released before the helper, and any failure from the helper release or
        // dismiss is logged instead of thrown.
        release()
        try {
            RoomGameHelper.instance.release()
            dismiss()
        } catch (t: Throwable) {
            LogUtils.printStackTrace(t)
        }
    }

    override fun shareGame(data: String) {

    }

    override fun updatePeople(data: String) {
        mGameViewModel.playerCountLiveData.postValue(data)
    }

    override fun gameOperationXinjie(data: XinjieJSOperationData) {
        TODO("Not yet implemented")
    }

    private fun minDialog() {
        dialog?.window?.run {
            // The dialog stays alive at 0.5 dp with zero alpha, so the page keeps running while
            // hidden and maxDialog can restore it.
            attributes.width = DisplayUtils.dp2px(0.5f)
            attributes.height = DisplayUtils.dp2px(0.5f)
            attributes.alpha = 0.0f
            // Assigning the flags replaces all existing flags with FLAG_NOT_FOCUSABLE, so key
            // input goes to the window behind.
            attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            attributes.x = 0
            attributes.y = 0
        }
        mDialogStatus = GAME_DIALOG_MIN
        onStart()
    }

    fun maxDialog() {
        dialog?.window?.run {
            attributes.width = mDialogWidth
            attributes.height = mDialogHeight
            setGravity(Gravity.CENTER)
            attributes.alpha = 1.0f
            // Only the FLAG_NOT_FOCUSABLE bit is cleared and other flags are kept; after minDialog
            // the flags become 0.
            attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
        }
        mDialogStatus = GAME_DIALOG_MAX
        onStart()
    }

    fun release() {
        mWebView?.release()
    }

    private fun handBackEvent() {
        dialog?.setOnKeyListener { dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent? ->
            // 对back事件处理 全屏缩小成小窗口
            if (mDialogStatus == GAME_DIALOG_MAX && keyCode == KeyEvent.KEYCODE_BACK) {
                // A back press at full size minimizes instead of dismissing and reports a player
                // count of "0"; any other key returns false and gets default handling.
                minWindow("0")
                return@setOnKeyListener true
            }
            false
        }
    }

    fun notifyToFront() {
        // Has no effect until initWebVewUI has created the bridge handler.
        jsBridgeHandlerUtil?.backgroundToFront()
    }
}
