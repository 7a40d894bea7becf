/*
 * Base activity for screens of this kind. It records itself in AppManager's stack and hooks every
 * view its layout inflater creates. It connects the view model's loading signals to a shared
 * progress dialog, and sends permission and activity results to EasyPermissions and the Facebook
 * CallbackManager. onCreate must keep its order: the inflater factory and the callback manager are
 * set up before super.onCreate, and the observers after it. Subclasses change behaviour through
 * the open hooks and getters, whose defaults supply nothing.
 */
package com.fenrivel.android.common.base

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.LayoutInflaterCompat

import com.androidnetworking.manager.NetState
import com.androidnetworking.manager.NetworkStateManager
import com.example.base.R
import com.facebook.CallbackManager
import com.gyf.immersionbar.ImmersionBar
import com.hcaptcha.sdk.HCaptcha
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.activity.KotlinBaseActivity
import com.fenrivel.android.avatalk.base.service.game.userInfoManager
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.base.utils.FontChangeUtil
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SoundPlayHelper
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.common.manager.AppRunTimeManager
import com.fenrivel.android.common.utils.PermissionHelper
import com.fenrivel.android.common.widget.loading.ProgressDialogManager
import com.fenrivel.android.im.uikit.component.input.InputLayout
import com.fenrivel.android.im.uikit.util.IMModel

import pub.devrel.easypermissions.EasyPermissions

abstract class AvatalkBaseActivity<T : AvatalkBaseViewModel> : KotlinBaseActivity<T>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Guards showSetPermissionsDialog so that a second denial while the settings prompt is open
     * opens no second dialog; both dialog buttons reset it.
     */
    private var isShowPermissionDialog = false
    /**
     * Set to this at the start of onCreate; reading it earlier throws, because it is lateinit.
     */
    protected lateinit var mActivity: AvatalkBaseActivity<T>

    /**
     * Created in onCreate and fed every onActivityResult, then set to null in onDestroy, so
     * results that arrive after destroy are skipped by the safe call.
     */
    var mCallbackManager: CallbackManager? = null
    var hCaptcha: HCaptcha? = null

    private var mChildFloat1V1Call: View? = null
    val childFloat1V1Call: View?
        get() = mChildFloat1V1Call

    private var mChildFloatMeetuSession: View? = null

    /**
     * Invoked by the touch listener that the inflater factory puts on each view, on every
     * ACTION_UP, with the touched view; it is read at each event, so assigning it after inflation
     * still takes effect.
     */
    var onGlobalClick: ((View?, MotionEvent) -> Unit)? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    open fun dismissProgressDialog() {
        ProgressDialogManager.getInstance().dismissProgressDialog()
    }

    open fun showProgressDialog() {
        ProgressDialogManager.getInstance().showProgressDialog(this)
    }

    open fun showProgressDialog(msg: String?) {
        ProgressDialogManager.getInstance().showProgressDialog(msg, this)
    }

    /**
     * Connects another view model's loading events, which carry a message, to the same progress
     * dialog that the activity's own view model drives.
     */
    protected fun registerUiChange(viewModel: AvatalkBaseViewModel) {
        viewModel.loadingChange?.showDialog?.observe(this) {
            showProgressDialog(it)
        }
        viewModel.loadingChange?.dismissDialog?.observe(this) {
            dismissProgressDialog()
        }
    }

    /**
     * A true value shows the default progress dialog and false dismisses it; the dialog manager is
     * one shared instance.
     */
    override fun initObserve() {
        viewModel?.showLoading?.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Registration happens before anything else and is undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppManager.get().addActivity(this)
        mActivity = this
        //解决自定义View点击有声音
        val gestureDetector: GestureDetector = GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                // Fires once per completed single tap and plays the click sound; returning the
                // super result leaves tap handling unchanged.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    SoundPlayHelper.playGameClickSound()
                    return super.onSingleTapUp(e)
                }
            }
        )
        // A LayoutInflater accepts a factory only once, so this must come before super.onCreate,
        // where the compat delegate would otherwise install its own; each view is still built
        // through delegate.createView first.
        LayoutInflaterCompat.setFactory2(
            layoutInflater,
            object : LayoutInflater.Factory2 {
                override fun onCreateView(
                    parent: View?, name: String, context: Context,
                    attrs: AttributeSet
                ): View? {
                    // If the delegate returns null, createView is tried with no prefix, which
                    // resolves only fully qualified class names, and any failure is swallowed.
                    var view = delegate.createView(parent, name, context, attrs)
                    if (view == null) {
                        try {
                            view = layoutInflater.createView(name, null, attrs)
                        } catch (e: Exception) {
                        }
                    }
                    // Each created view gets this listener, replacing any set earlier; if the app
                    // later sets its own touch listener on a view, that view loses the click sound
                    // and onGlobalClick.
                    view?.setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                            // Only views with a click listener feed the gesture detector, so plain
                            // views make no click sound.
                            if (v?.hasOnClickListeners() == true && event != null) {
                                gestureDetector.onTouchEvent(event)
                            }
                            if (event != null && event.action == MotionEvent.ACTION_UP) {
                                onGlobalClick?.invoke(v, event)
                            }
                            // Returning false leaves the event unconsumed, so the view's own touch
                            // and click handling still runs.
                            return false
                        }
                    })
                    // Covers every TextView subclass, such as Button and EditText, which all get
                    // the montserrat font.
                    if (view is TextView) {
                        FontChangeUtil.changeDefaultFont(context, view, R.font.montserrat)
                    }
                    // When neither path built the view, returning null lets the inflater create it
                    // itself, and that view then gets no listener and no font.
                    return view
                }

                override fun onCreateView(
                    name: String,
                    context: Context,
                    attrs: AttributeSet
                ): View? {
                    // Only the four-argument variant does any work; this one declines every tag.
                    return null
                }
            })

        // statusBarDarkFont(false) keeps the status-bar icons and text light.
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        //增加facebook 事件回调
        mCallbackManager = CallbackManager.Factory.create()

        super.onCreate(savedInstanceState)

        // Every NetworkStateManager update reaches onNetworkStateChanged while this activity is
        // started; the default implementation does nothing.
        NetworkStateManager.instance.mNetworkStateCallback.observe(this) {
            onNetworkStateChanged(it)
        }
        // For a logged-in user, the IM login status is checked on every activity creation, tagged
        // with the concrete class name.
        if (needReLoginIM()) {
            IMModel.checkTIMLoginStatus("BaseActivity页面：" + javaClass.simpleName)
        }
    }

    /**
     * Clearing the callbacks drops references the finished activity would otherwise keep, and
     * removing it from the stack mirrors the add in onCreate.
     */
    override fun onDestroy() {
        AppManager.get().removeActivityStack(this)
        mCallbackManager = null
        onGlobalClick = null
        super.onDestroy()
    }

    open fun needReLoginIM(): Boolean {
        return userInfoManager().isLogin()
    }

    override fun onResume() {
        super.onResume()
        resumeFloatWindow()
        shushuLoginEvent()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs on every resume, so the analytics login with the current uid repeats each time a
     * logged-in user returns to a screen.
     */
    private fun shushuLoginEvent() {
        if (userInfoManager().isLogin()) {
            ThinkDataManager.getInstance().login(userInfoManager().getUid())
        }
    }

    open fun resumeFloatWindow() {
        if (isFilterFloatWindow()) {
            return
        }
    }

    /**
     * Any denial, whatever the request code, leads to the settings prompt.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        showSetPermissionsDialog(perms)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    // 权限被拒绝后提示去设置页开启，同一时间只弹一个
    private fun showSetPermissionsDialog(perms: List<String>) {
        if (isShowPermissionDialog) {
            return
        }
        isShowPermissionDialog = true
        // The tip text is built from the denied permission names; cancel only closes the dialog,
        // while ok opens this app's settings page.
        val permissionTip = PermissionHelper.getPermissionTip(perms)
        val cancel: String = ResourcesUtils.getStr(com.fenrivel.android.common.R.string.cancel)
        val ok: String = ResourcesUtils.getStr(com.fenrivel.android.common.R.string.ok)
        DialogUtil.showCommonDialog(this, permissionTip, cancel, ok, {
            isShowPermissionDialog = false
        }, {
            isShowPermissionDialog = false
            startActivity(PermissionHelper.getAppDetailSettingIntent())
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets Facebook SDK flows started from this activity receive their results; this is
        // skipped once onDestroy has set the manager to null.
        mCallbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    open fun onNetworkStateChanged(netState: NetState) {
    }

    /**
     * Returns an empty string unless overridden.
     */
    open fun getDialogPageKey(): String? {
        return ""
    }

    fun onEvent(event: String) {
        StatisticsUtil.onEvent(event)
    }

    fun onEvent(event: String, channel: String) {
        StatisticsUtil.onEvent(event, channel)
    }

    /**
     * True until finish() is called or the activity is destroyed; check it before showing dialogs
     * from async callbacks.
     */
    fun isSafeRunning(): Boolean {
        return !isFinishing && !isDestroyed
    }

    /**
     * 设置view的显隐
     */
    protected open fun setVisibility(view: View?, visibility: Int) {
        view?.visibility = visibility
    }

    open fun needToHideInput(): Boolean {
        return false
    }

    open fun needToHideInputHead(): Boolean {
        return false
    }

    /**
     * Shows a non-cancellable notice on whichever activity is current, not necessarily this one,
     * and only while that activity is running and the app is in the foreground.
     */
    private fun showQuitDialog() {
        val activity = ActivityManage.getInstance().getCurrentActivity()
        if (ActivityUtils.isSafeRunning(activity)) {
            if (ActivityManage.getInstance().isRunningForeground) {
                val msg: String = ResourcesUtils.getStr(com.fenrivel.android.common.R.string.str_account_logged_in_other_mobile)
                val text: String = ResourcesUtils.getStr(com.fenrivel.android.common.R.string.ok)
                DialogUtil.showCommonDialogNotCancel(activity, msg, text) { }
            }
        }
    }

    /**
     * True when the touch falls outside the EditText's screen rectangle, and the bounds are
     * exclusive, so a touch exactly on an edge counts as outside. Example: left 100, top 500,
     * width 300 and height 80 give right 400 and bottom 580; a touch at (250, 540) returns false,
     * and one at (250, 600) returns true. Any view that is not an EditText returns false.
     */
    open fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }
        return false
    }


    /**
     * A null token does nothing; HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with the
     * forced flag.
     */
    open fun hideKeyboard(token: IBinder?) {
        token?.also {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                it,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * True when the touch is at or above the view's top edge on screen: with top 1200, rawY 1200
     * gives true and 1201 gives false. A null view gives false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            // 获取输入框当前的location位置
            val leftTop = intArrayOf(0, 0)
            v.getLocationOnScreen(leftTop)
            val top = leftTop[1]
            return event.rawY <= top
        }
        return false
    }

    companion object {
        private const val MSG_RECEIVER = 100
    }

    /**
     * These defaults give no layout resource, no view model class and a resource id of -1;
     * subclasses override them to supply real values.
     */
    override fun needResourceId(): Boolean = false

    override fun viewModelClass(): Class<T>? = null

    override fun resourceId(): Int = -1

    open fun getInputLayoutResId() = -1

    open fun getWeb3InputLayoutResId() = -1

    open fun getWeb3InputLayoutPrivateResId() = -1

    open fun getInputLayout(): InputLayout? = null

    /**
     * Order matters: activities are finished and the runtime service is stopped first. Then every
     * other process that runningAppProcesses lists is killed, skipping null entries and this pid,
     * and the current process is killed last.
     */
    open fun killAppProcess() {
        AppManager.get().finishAllActivity()

        AppRunTimeManager.get().stopRunTimeService()

        val mActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val mList: List<ActivityManager.RunningAppProcessInfo>? =
            mActivityManager.runningAppProcesses
        var i = 0
        if (mList != null) {
            while (i < mList.size) {
                val apinfo = mList[i]
                if (apinfo == null) {
                    i++
                    continue
                }
                if (apinfo.pid != Process.myPid()) {
                    Process.killProcess(apinfo.pid)
                }
                i++
            }
        }
        // 最后关闭当前进程
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
