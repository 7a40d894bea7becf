/*
 * Gives every screen subclass shared behaviour: loading dialogs and an hCaptcha flow driven by the
 * view model's LiveData, a floating 1v1 call view kept in sync on resume and through EventBus, and
 * shared-manager attach/detach on resume and pause. onCreate registers the activity with
 * AppManager, EventBus, a logout broadcast receiver and the network-state LiveData, and onDestroy
 * undoes the first three in reverse order. A logout broadcast is relayed through a main-looper
 * Handler that ends hall and call sessions, logs the user out and, one second later, shows a
 * forced-logout dialog on whichever activity is in front. Touch dispatch hides the soft keyboard
 * or the InputLayout panels when a tap lands outside the input. EasyPermissions denials lead to a
 * settings prompt, with at most one shown at a time.
 */
package com.fenrivel.android.avatalk.base

import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.androidnetworking.manager.NetState
import com.androidnetworking.manager.NetworkStateManager
import com.facebook.CallbackManager
import com.hcaptcha.sdk.HCaptcha
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.activity.KotlinBaseActivity
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.HCaptchaUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.chat.audio.Audio1V1FloatManager
import com.fenrivel.android.avatalk.chat.audio.Audio1V1Manager
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1FloatEvent
import com.fenrivel.android.avatalk.im.model.IMModel
import com.fenrivel.android.avatalk.mvvm.act_dialog.ActDialogManager
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookKeepManager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ActivityUtils
import com.fenrivel.android.avatalk.utils.PermissionHelper
import com.fenrivel.android.avatalk.work.AppRunTimeManager
import com.fenrivel.android.im.uikit.component.input.InputLayout

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

abstract class AvatalkBaseActivity<T : AvatalkBaseViewModel> : KotlinBaseActivity<T>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Non-null only while the receiver is registered, so registering twice is skipped and
     * unregistering is done only when needed.
     */
    private var accountLogoutReceiver: GlobalBroadcastReceiver? = null
    /**
     * Non-null exactly while a float view is attached to mRootFloatWindowView; every add and
     * remove path checks it so the view is never added twice.
     */
    private var mChildFloat1V1Call: View? = null
    private var mChildFloatMeetuSession: View? = null
    val childFloat1V1Call: View? get() = mChildFloat1V1Call

    /**
     * Assigned in onCreate; the logout handler passes it to UserInfoManager.logout, so it must not
     * be read before onCreate runs.
     */
    protected lateinit var mActivity: AvatalkBaseActivity<T>
    /**
     * Set while the permission-settings dialog is open and cleared by either of its buttons, so
     * repeated denials do not stack dialogs.
     */
    private var isShowPermissionDialog = false

    /**
     * Created in onCreate, fed every onActivityResult, and nulled in onDestroy so results arriving
     * after destruction are ignored.
     */
    var mCallbackManager: CallbackManager? = null
    open fun dismissProgressDialog() {
        ProgressDialogManager.instance.dismissProgressDialog()
    }

    open fun showProgressDialog() {
        ProgressDialogManager.instance.showProgressDialog(this)
    }

    open fun showProgressDialog(msg: String) {
        ProgressDialogManager.instance.showProgressDialog(msg, this)
    }

    /**
     * Either LiveData in loadingChange may be null, in which case that observer is simply not
     * attached; the showDialog value becomes the dialog message.
     */
    protected fun registerUiChange(viewModel: AvatalkBaseViewModel) {
        viewModel.loadingChange?.apply {
            showDialog?.observe(this@AvatalkBaseActivity, Observer {
                showProgressDialog(it)
            })
            dismissDialog?.observe(this@AvatalkBaseActivity, Observer {
                dismissProgressDialog()
            })
        }
    }

    /**
     * Both observers are bound to this activity's lifecycle. For reCapcha, only a true value acts:
     * the first one builds the client and attaches listeners, and later ones rerun verification on
     * that same client, so the listeners are attached once.
     */
    override fun initObserve() {
        (viewModel as AvatalkBaseViewModel?)?.also {
            it.showLoading.observe(this, Observer { isShow ->
                if (isShow) showProgressDialog()
                else dismissProgressDialog()
            })
            it.reCapcha.observe(this, Observer { refresh ->
                if (refresh) {
                    if (hCaptcha == null) {
                        hCaptcha = HCaptcha.getClient(this)
                            .verifyWithHCaptcha(HCaptchaUtil.getConfig("YOUR_HCAPTCHA_SITE_KEY"))
                        // On success the view model gets true; the token is stored and the toast
                        // shown only when it is non-empty.
                        hCaptcha?.addOnSuccessListener { response ->
                            it._hCapchaCallback.postValue(true)
                            val tokenResult = response?.tokenResult
                            "hcaptcha Success: userResponseToken received: ${!tokenResult.isNullOrEmpty()}".logd()
                            if (!tokenResult.isNullOrEmpty()) {
                                SPUtils.getInstance().putString("key_recapcha_response", tokenResult)
                                ToastUtil.showToast(ResourcesUtils.getStr(R.string.tip_recapcha))
                            }
                        }?.addOnFailureListener { e ->
                            //刷新captchatoken失败
                            it._hCapchaCallback.postValue(false)
                            // A failure overwrites any previously stored token with an empty
                            // string, so a stale token is not reused.
                            SPUtils.getInstance().putString("key_recapcha_response", "")
                            "hCaptcha failed: msg: ${e?.message} statusCode: ${e?.statusCode}".loge()
                        }?.addOnOpenListener {
                            // Opening the challenge UI posts false before any success or failure
                            // result arrives.
                            it._hCapchaCallback.postValue(false)
                        }
                    } else {
                        hCaptcha?.verifyWithHCaptcha()
                    }
                }
            })
        }
    }

    /**
     * Created lazily on the first refresh request and kept for the activity's lifetime.
     */
    var hCaptcha: HCaptcha? = null

    /**
     * The activity is added to AppManager and the callback manager is created before
     * super.onCreate, so both already exist while the base class builds the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppManager.get().addActivity(this)
        mActivity = this
        mCallbackManager = CallbackManager.Factory.create()
        super.onCreate(savedInstanceState)
        if (useEventBus()) EventBus.getDefault().register(this)
        registerChatRoomReceiver()
        // Observed with this activity as owner, so the observer is dropped automatically on
        // destroy.
        NetworkStateManager.instance.mNetworkStateCallback.observe(this) {
            onNetworkStateChanged(it)
        }
        // The simple class name is passed as a tag naming the screen that triggered the check.
        if (needReLoginIM()) {
            IMModel.checkTIMLoginStatus("BaseActivity页面：" + javaClass.simpleName)
        }
    }

    override fun onDestroy() {
        // Unregistering the receiver first stops new logout messages from being queued while the
        // activity is being torn down.
        unRegisterChatRoomReceiver()
        if (useEventBus()) EventBus.getDefault().unregister(this)
        mCallbackManager = null
        AppManager.get().removeActivityStack(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: float view sync, manager attach, analytics login, then the page
        // dialog check.
        resumeFloatWindow()
        keepOnResume()
        shushuLoginEvent()
        checkPageDialog()
    }

    override fun onPause() {
        super.onPause()
        keepOnPause()
        // The default key "ALL" is non-empty, so it is passed here even though checkPageDialog
        // skips it.
        if (getDialogPageKey().isNotEmpty()) {
            ActDialogManager.instance.onPagePause(getDialogPageKey())
        }

    }

    private fun shushuLoginEvent() {
        // Repeated on each resume while logged in, re-identifying the current uid with the
        // analytics manager.
        if (UserInfoManager.getInstance().isLogin) {
            ThinkDataManager.getInstance().login(UserInfoManager.getInstance().uid)
        }
    }

    open fun resumeFloatWindow() {
        // Only status 1 keeps a float view: any other status removes an attached view, and status
        // 1 without a view creates and attaches one, so repeated resumes add it at most once.
        if (isFilterFloatWindow()) return
        if (Audio1V1FloatManager.getStatus() != 1) {
            if (mChildFloat1V1Call != null) {
                mRootFloatWindowView.removeView(mChildFloat1V1Call)
                mChildFloat1V1Call = null
            }
            return
        }
        if (mChildFloat1V1Call == null) {
            mChildFloat1V1Call = Audio1V1FloatManager.addView(this)
            mRootFloatWindowView.addView(mChildFloat1V1Call)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onAudio1V1FloatEvent(event: Audio1V1FloatEvent?) {
        // A null event, or one that is neither a leave nor a join, changes nothing; a join adds
        // the view only under the same status-1 rule as resumeFloatWindow.
        if (event != null) {
            if (isFilterFloatWindow()) return
            if (event.isLeaveRoom) {
                if (mChildFloat1V1Call != null) {
                    mRootFloatWindowView.removeView(mChildFloat1V1Call)
                    mChildFloat1V1Call = null
                }
            } else if (event.isJoinRoom) {
                if (mChildFloat1V1Call == null && Audio1V1FloatManager.getStatus() == 1
                ) {
                    mChildFloat1V1Call = Audio1V1FloatManager.addView(this)
                    mRootFloatWindowView.addView(mChildFloat1V1Call)
                }
            }
        }
    }

    fun onEvent(event: String) {
        StatisticsUtil.onEvent(event)
    }

    fun onEvent(event: String, channel: String) {
        StatisticsUtil.onEvent(event, channel)
    }

    private fun registerChatRoomReceiver() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        if (null == accountLogoutReceiver) {
            val receiver = GlobalBroadcastReceiver()
            accountLogoutReceiver = receiver
            val filter = IntentFilter("cn.messcat.action.broadcast.logout")
            ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    private fun unRegisterChatRoomReceiver() {
        if (accountLogoutReceiver != null) unregisterReceiver(accountLogoutReceiver)
        accountLogoutReceiver = null
    }

    private inner class GlobalBroadcastReceiver : BroadcastReceiver() {
        /**
         * Nothing is handled here: each non-empty action is wrapped in a MSG_RECEIVER message and
         * processed on the main looper.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (!TextUtils.isEmpty(action)) {
                val message = Message()
                message.what = MSG_RECEIVER
                message.obj = action
                handler.sendMessage(message)
            }
        }
    }

    fun isSafeRunning(): Boolean {
        return !isFinishing && !isDestroyed
    }

    protected open fun setVisibility(view: View?, visibility: Int) {
        if (view != null) {
            view.visibility = visibility
        }
    }

    /**
     * Messages with any other what value are dropped. For the logout action the hall is quit if
     * joined, the 1v1 room left if online, and the user logged out; then an IO coroutine waits
     * 1000 ms and switches to Main to show the dialog, and any exception in it is only logged.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val action = msg.obj.toString()
            if (msg.what != MSG_RECEIVER) {
                return
            }
            if (!TextUtils.isEmpty(action) && action == "cn.messcat.action.broadcast.logout") {
                if (HallKeepManager.get().isInHall()) HallKeepManager.get().quitHall()
                if (Audio1V1Manager.isOnline) Audio1V1Manager.leaveChatRoom()
                LogUtils.i("user_login_tag", "")
                LogUtils.i("user_login_tag", "AvatalkBaseActivity接收IM踢出登录通知-->登出弹窗~")
                UserInfoManager.getInstance().logout(mActivity, "AvatalkBaseActivity")
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch(CoroutineExceptionHandler { coroutineContext, e ->
                    "Request failure: $e".loge()
                }) {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        showQuitDialog()
                    }
                }
            }
        }
    }

    internal fun showQuitDialog() {
        // The dialog targets the current activity from ActivityManage, not this one, and appears
        // only if that activity is running and the app is in the foreground; it cannot be
        // cancelled and its OK callback is empty.
        val currentActivity = ActivityManage.getInstance()
            .currentActivity
        if (ActivityUtils.isSafeRunning(currentActivity) && ActivityManage.getInstance()
                .isRunningForeground()
        ) {
            val msgContent = ResourcesUtils.getStr(R.string.str_account_logged_in_other_mobile)
            val okStr = ResourcesUtils.getStr(R.string.ok)
            DialogUtil.showCommonDialogNotCancel(currentActivity, msgContent, okStr) {}
        }
    }

    /**
     * Returning true makes dispatchTouchEvent skip the InputLayout handling and use the generic
     * focus-and-keyboard path instead.
     */
    open fun needToHideInput(): Boolean {
        return false
    }

    /**
     * 点击输入框上方时是否同时隐藏InputLayout的UI
     * @return true 需要隐藏
     */
    open fun needToHideInputHead(): Boolean {
        return false
    }

    open fun getInputLayout(): InputLayout? {
        return null
    }
    /**
     * -1 means the screen has no InputLayout, which sends taps to the generic keyboard path.
     */
    open fun getInputLayoutResId(): Int {
        return -1
    }

    open fun getWeb3InputLayoutPrivateResId(): Int {
        return -1
    }

    open fun getWeb3InputLayoutResId(): Int {
        return -1
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // super runs first so views handle the tap normally; the hiding logic only runs on
        // ACTION_UP and never changes the returned value.
        val isDispatchTouchEvent = super.dispatchTouchEvent(ev)
        if (ev?.action == MotionEvent.ACTION_UP) {//输入框失去焦点&隐藏软键盘
            if (getInputLayoutResId() != -1 && !needToHideInput()) {
                // The layout is looked up by id in the decor view; if it is not found, nothing is
                // hidden.
                val inputLayout: InputLayout? = window.decorView.findViewById(getInputLayoutResId())
                if (inputLayout != null && isShouldHideInput(inputLayout, ev)) {
                    if (needToHideInputHead()) {
                        inputLayout.hideInputLayoutUI()
                    }
                    inputLayout.hideSoftInput()
                    inputLayout.hideInputMoreLayout()
                    inputLayout.resetFaceEmojiButton()
                }
            } else {
                val currentFocus = this@AvatalkBaseActivity.currentFocus
                if (currentFocus != null) {
                    if (isShouldHideKeyboard(currentFocus, ev)) {
                        hideKeyboard(currentFocus.windowToken)
                    }
                }
            }
        }

        return isDispatchTouchEvent
    }

    /**
     * Edges count as outside. For an EditText at (100,500) sized 300x80, a tap at raw (150,520)
     * gives false, while (100,520) or (50,520) gives true; focus on anything other than an
     * EditText always gives false.
     */
    open fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val left: Int = leftTop.get(0)
            val top: Int = leftTop.get(1)
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            return !(event.rawX > left
                    && (event.rawX < right
                    && event.rawY > top)
                    && event.rawY < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    /**
     * 隐藏键盘
     */
    open fun hideKeyboard(token: IBinder?) {
        // A null token does nothing; HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED on screen.
        if (token != null) {
            val im =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(
                token,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Only the top edge is checked: with the layout top at y=1600, a tap at rawY 1600 or above
     * returns true, and any tap below it returns false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val top: Int = leftTop.get(1)
            //判断手势点击位置Y坐标是否在输入框上方
            return event.rawY <= top
        }
        return false
    }

    fun keepOnResume() {
        // Paired with keepOnPause so each manager is attached only while this screen is resumed.
        HallKeepManager.get().onStartAttach(this)
        AudioBookKeepManager.onStartAttach(this)
    }

    fun keepOnPause() {
        HallKeepManager.get().onStopDetach(this)
        AudioBookKeepManager.onStopDetach(this)
    }

    /**
     * Called for each network-state emission while this activity's lifecycle is active; the
     * default ignores it.
     */
    open fun onNetworkStateChanged(netState: NetState) {

    }

    /**
     * Read in both onCreate and onDestroy, so an override must return the same value each time or
     * registration and unregistration will not match.
     */
    open fun useEventBus(): Boolean {
        return true
    }

    /**
     * 是否离线重登录
     */
    open fun needReLoginIM(): Boolean {
        return UserInfoManager.getInstance().isLogin
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions routes the results to onPermissionsGranted and
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        showSetPermissionsDialog(perms)
    }

    /**
     * 提示设置权限
     */
    private fun showSetPermissionsDialog(perms: List<String>) {
        // A second denial while the dialog is open returns here without showing another one.
        if (isShowPermissionDialog) {
            return
        }
        isShowPermissionDialog = true
        DialogUtil.showCommonDialog(this, PermissionHelper.getPermissionTip(perms), ResourcesUtils.getStr(R.string.cancel),
            ResourcesUtils.getStr(R.string.ok), {
                isShowPermissionDialog = false
            }, {
                isShowPermissionDialog = false
                // The confirm button clears the guard first, then opens the app's system settings
                // page.
                startActivity(PermissionHelper.getAppDetailSettingIntent())
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result so a Facebook login flow started from this screen can complete.
        if (mCallbackManager != null) {
            mCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * 清除杀死所有进程
     */
    open fun killAppProcess() {
        // Finishes all tracked activities and stops the runtime service, then kills every other
        // reported process, then its own process, and finally calls System.exit(0).
        AppManager.get().finishAllActivity()
        AppRunTimeManager.get().stopRunTimeService()
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = am.runningAppProcesses
        if (appProcesses != null) {
            for (runningAppProcessInfo in appProcesses) {
                if (runningAppProcessInfo != null && runningAppProcessInfo.pid != Process.myPid()) {
                    Process.killProcess(runningAppProcessInfo.pid)
                }
            }
        }
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

    companion object {
        /**
         * Tags messages posted by GlobalBroadcastReceiver; the handler ignores any message with a
         * different what.
         */
        private const val MSG_RECEIVER = 100
    }

    /**
     * 显示页面弹框
     * @see getDialogPageKey
     */
    fun checkPageDialog() {
        // An empty key disables page dialogs, and the default "ALL" is skipped as well, so only a
        // subclass's own page key reaches ActDialogManager together with the
        // supportFragmentManager.
        if (getDialogPageKey().isEmpty()) {
            return
        }
        if (getDialogPageKey() == "ALL") {
            return
        }
        ActDialogManager.instance.checkCurrentPageDialog(supportFragmentManager, getDialogPageKey())

    }

    /**
     * 返回弹框对应的页面key，空为不显示弹框
     * 基类为ALL，子类可以复写获取当前页面的key
     */
    open fun getDialogPageKey(): String = "ALL"
}
