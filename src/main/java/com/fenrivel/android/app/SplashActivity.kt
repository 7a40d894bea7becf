/*
 * Launch screen that chooses between the privacy-consent dialogs and the main screen. Creation
 * installs the system splash, starts tracking and analytics, reads launch extras and runs a host
 * check, while onNewIntent re-reads extras from a newer intent. Each resume posts a short delayed
 * check: without stored consent a first dialog appears, declining it leads to a second whose
 * refusal finishes the activity, and any acceptance stores the flag and schedules the main screen.
 * All delayed work goes through one handler that is cleared on destroy.
 */
package com.fenrivel.android.app

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.alibaba.android.patronus.Patrons
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.base.BaseActivity
import com.fenrivel.android.avatalk.base.ChannelConstants
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.dialog.PrivacyDialog
import com.fenrivel.android.avatalk.dialog.PrivacyDialog2
import com.fenrivel.android.avatalk.host.HostDiagnosisTask
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import com.fenrivel.android.avatalk.utils.AppJumpParamsHelper

class SplashActivity : BaseActivity() {

    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread;
     * both the resume check and the jump to main are posted here, so onDestroy can cancel them
     * together.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)

    override fun onCreate(savedInstanceState: Bundle?) {
        //安装一个启动屏，更改启动屏保持在屏幕更改条件。
        val splashScreen = this.installSplashScreen()
        super.onCreate(savedInstanceState)
        // The system splash stays up for as long as consent is stored, so a user who agreed
        // earlier never sees this activity before the jump to main, while a first-time user sees
        // it and the dialogs can show.
        splashScreen.setKeepOnScreenCondition {
            val isPrivacyAgree = SPUtils.getInstance().getBoolean("KEY_IS_PRIVACY_AGREE")
            return@setKeepOnScreenCondition isPrivacyAgree
        }
        //沉浸式状态栏
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)// 隐藏状态栏和导航栏
                .navigationBarColor(R.color.colorWhite)
                .fullScreen(true)
                .init()
        init()
        val intent = intent
        intent.action
        intent.data
    }
    override fun isFullScreen(): Boolean {
        return true
    }
    override fun needReLoginIM(): Boolean {
        return false
    }
    private fun init() {
        if (!ThinkDataManager.getInstance().enableAutoTrack){
            ThinkDataManager.getInstance().enableAutoTrack();
        }
        //统计初始化
        ChannelConstants.analytics.init(this)
        parseAppStartBundleExtra()
        // A failure here is only printed; startup goes on without it.
        try {
            Patrons.init(BaseApp.context, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //host诊断任务
        val diagnosisTask = HostDiagnosisTask()
        diagnosisTask.run()
    }
    //仅当活动以“singleTop”加载模式存在时调用。
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //此活动未被销毁，如果启动时使用以下方式启动：
        // * “singleTop”加载模式
        // *借助“singleTask”或“singleInstance”启动该活动的新任务
        // 初始化intent，这样其他方法（如getIntent（））就可以得到调用意图。
        setIntent(intent)
        //处理新的intent
        parseAppStartBundleExtra()
    }
    //解析app启动方法
    private fun parseAppStartBundleExtra() {
        //通过调用getIntent（）检索与此活动关联的意图。
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            AppJumpParamsHelper.getInstance()!!.parseAppStartBundleExtra(bundle)
        }
    }
    //在活动恢复后调用的回调
    override fun onResume() {
        super.onResume()
        //显示隐私协议提示
        handler.postDelayed({
            showPrivacyDialog1()
            //如果已经同意，则直接登录
            val isPrivacyAgree = SPUtils.getInstance().getBoolean("KEY_IS_PRIVACY_AGREE")
            if (isPrivacyAgree) {
                loginIM()
            }
        }, 10)
    }
    //隐私政策弹窗
    private fun showPrivacyDialog1() {
        val isPrivacyAgree = SPUtils.getInstance().getBoolean("KEY_IS_PRIVACY_AGREE")
        // Both tag checks keep a later resume, such as one after returning from the background,
        // from stacking a second dialog over one already showing.
        if (!isPrivacyAgree && supportFragmentManager.findFragmentByTag("PrivacyDialog") == null
                && supportFragmentManager.findFragmentByTag("PrivacyDialog2") == null) {
            val dialog = PrivacyDialog()
            // Dismissed on both answers; agreeing records the event, saves the flag and goes to
            // main, while declining moves to the second dialog instead of ending.
            dialog.onResultCallback = {
                dialog.dismiss()
                if (it) {
                    privacyAgreeResultEvent(true)
                    SPUtils.getInstance().put("KEY_IS_PRIVACY_AGREE", true)
                    loginIM()
                } else {
                    showPrivacyDialog2()
                }
            }
            // showNow commits at once, so the tag lookups on the next resume already find this
            // dialog.
            dialog.showNow(supportFragmentManager, "PrivacyDialog")
        }
    }
    //二级协议弹窗
    protected fun showPrivacyDialog2() {
        val dialog = PrivacyDialog2()
        // Unlike the first dialog, refusal here is final: the event is sent with false and the
        // activity finishes without opening main.
        dialog.onResultCallback = {
            if (it) {
                privacyAgreeResultEvent(true)
                SPUtils.getInstance().put("KEY_IS_PRIVACY_AGREE", true)
                dialog.dismiss()
                loginIM()
            } else {
                privacyAgreeResultEvent(false)
                finish()
            }
        }
        dialog.showNow(supportFragmentManager, "PrivacyDialog2")
    }
    //隐私协议同意回调
    protected fun privacyAgreeResultEvent(isAgree: Boolean) {
        //埋点上报
        val map = HashMap<String, Any>()
        map["is_agree"] = isAgree
        ThinkDataManager.getInstance().onEvent("weco_user_agreement_event", map)
    }
    //IM登录
    protected fun loginIM() {
        // Only schedules the main screen with a 10 ms delay; no other login work happens here.
        startMain(10)
    }
    //启动到主页
    private fun startMain(delay: Long) {
        handler.postDelayed({
            AppJumpHelper.startMainActivity(this, null, null)
            // Zero animations make the handoff look instant, and finish() means back from main
            // does not return to this screen.
            overridePendingTransition(0, 0)
            finish()
        }, delay)
    }
    private fun printLoginTag(isLogin: Boolean) {
        LogUtils.i("user_login_tag", "启动页-->")
        LogUtils.i("user_login_tag", "登录状态：" + if (isLogin) "已登录~" else "未登录~")
        if (isLogin) {
            // token只记录是否存在，不输出原值
            LogUtils.i("user_login_tag", "token:" + if (UserInfoManager.getInstance().accessToken.isNullOrEmpty()) "empty" else "***")
            LogUtils.i("user_login_tag", "userId:" + UserInfoManager.getInstance().uid)
            LogUtils.i("user_login_tag", "userName:" + UserInfoManager.getInstance().userInfo.nickname)
        }
    }
    // Activity在被销毁之前调用
    override fun onDestroy() {
        if (handler != null) {
            // Drops pending posts so a delayed dialog or main-screen start can't run against a
            // destroyed activity.
            handler.removeCallbacksAndMessages(null)
        }
        super.onDestroy()
    }
}
