/*
 * Base fragment that wires shared behaviour into every screen built on it. It shows or hides a
 * progress dialog when its view model asks, and starts an hCaptcha check when the model's captcha
 * flag turns true. It runs a delayed lazy load and attaches network-state listening once per view.
 * It also applies a per-screen soft input mode and tells ActDialogManager when the page resumes or
 * pauses. Subclasses supply the view model through setStateViewModel and change behaviour by
 * overriding the open hooks.
 */
package com.fenrivel.android.avatalk.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.androidnetworking.manager.NetState
import com.androidnetworking.manager.NetworkStateManager
import com.hcaptcha.sdk.HCaptcha
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.fragment.KotlinBaseFragment
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.HCaptchaUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.mvvm.act_dialog.ActDialogManager
import com.fenrivel.android.avatalk.ui.WecoMainActivity

abstract class AvatalkBaseFragment : KotlinBaseFragment() {

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * True from view creation until the first delayed lazy load has run; it gates both the load
     * and network callbacks.
     */
    private var isFirst: Boolean = true

    /**
     * Created on the first captcha request and reused by later requests, so listeners and setup
     * are attached only once.
     */
    var hCaptcha: HCaptcha? = null
    private var mViewModel: AvatalkBaseViewModel? = null

    /**
     * Returns null instead of throwing when no NavController can be found for this fragment; the
     * lookup error is logged.
     */
    open fun nav(): NavController? {
        try {
            return NavHostFragment.findNavController(this)
        } catch (e: Throwable) {
            LogUtils.printStackTrace("AvatalkBaseFragment", e)
        }
        return null
    }

    /**
     * 懒加载的延迟时间（毫秒），默认为 300 毫秒。
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    abstract fun setStateViewModel(): AvatalkBaseViewModel?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for every new view, so a recreated view runs its lazy load again.
        isFirst = true
        registorDefUIChange()
    }

    override fun onResume() {
        super.onResume()
        setCurrentSoftInputMode()
        onVisible()
        checkPageDialog()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a lazy load that has not fired yet; isFirst then stays true, so the next
        // onResume posts it again.
        handler.removeCallbacksAndMessages(null)
        if (getDialogPageKey().isNotEmpty()){
            ActDialogManager.instance.onPagePause(getDialogPageKey())
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Show and hide does not pass through onResume, so the mode is applied again here when
            // the fragment becomes visible.
            setCurrentSoftInputMode()
        }
    }

    private fun setCurrentSoftInputMode() {
        // -1 means leave the window's current mode unchanged.
        if (getSoftInputMode() != -1) {
            activity?.window?.setSoftInputMode(getSoftInputMode())
        }
    }

    private fun onVisible() {
        // Posts only on the first resume of this view; with the default 300 ms delay, the load
        // runs 300 ms after the first resume.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            handler.postDelayed({
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    lazyLoadData()
                }
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // Registered before isFirst is cleared, so a value delivered while registering
                    // is ignored. Only later changes reach onNetworkStateChanged.
                    NetworkStateManager.instance.mNetworkStateCallback.observe(viewLifecycleOwner) {
                        if (!isFirst) onNetworkStateChanged(it)
                    }
                }
                isFirst = false
            }, lazyLoadTime())
        }
    }

    /**
     * Uses the model stored by registorDefUIChange; while that is null, nothing is observed.
     */
    override fun initObserve() {
        mViewModel?.showLoading?.observe(this, Observer {
            if (it)
                showProgressDialog()
            else
                dismissProgressDialog()
        })
    }

    private fun registorDefUIChange() {
        mViewModel = setStateViewModel()
        mViewModel?.run {
            loadingChange.showDialog.observe(
                viewLifecycleOwner,
                Observer { msg ->
                    showProgressDialog(msg)
                })

            loadingChange.dismissDialog.observe(
                viewLifecycleOwner,
                Observer { dismiss ->
                    dismissProgressDialog()
                })

            // Ignored while the fragment is not visible. The first request builds the client from
            // the current activity, then sets it up and verifies; later requests only verify
            // again.
            reCapcha.observe(viewLifecycleOwner, { isShow ->
                if (isVisible) {
                    if (isShow) {
                        if (hCaptcha == null) {
                            hCaptcha =
                                HCaptcha.getClient(ActivityManage.getInstance().getCurrentActivity())
                            hCaptcha?.addOnSuccessListener { response ->
                                _hCapchaCallback.postValue(true)
                                "hcaptcha Success: userResponseToken is ${response?.tokenResult}".logd()
                                // Stores the token only when it is non-empty: (length ?: 0) > 0.
                                if (response?.tokenResult?.length ?: 0 > 0)
                                    SPUtils.getInstance()
                                        .putString(
                                            "key_recapcha_response",
                                            response!!.tokenResult
                                        )
                            }
                                ?.addOnFailureListener { e ->
                                    _hCapchaCallback.postValue(false)
                                    // On failure the stored token is overwritten with an empty
                                    // string, and the callback reports false.
                                    SPUtils.getInstance()
                                        .putString("key_recapcha_response", "")
                                    "hCaptcha failed: msg: ${e?.message} statusCode: ${e?.statusCode}".loge()
                                }
                                ?.addOnOpenListener {
                                    // The challenge opening also reports false, just as a failure
                                    // does.
                                    _hCapchaCallback.postValue(false)
                                }

                            hCaptcha?.setup(HCaptchaUtil.getConfig("YOUR_HCAPTCHA_SITE_KEY"))
                                ?.verifyWithHCaptcha()
                        } else {
                            hCaptcha?.verifyWithHCaptcha()
                        }
                    }
                }
            })
        }
    }

    /**
     * 添加 ViewModel 订阅
     */
    protected fun addLoadingObserve(vararg viewModels: AvatalkBaseViewModel) {

        // These observers follow the fragment's own lifecycle, not the view's, unlike the ones in
        // registorDefUIChange.
        viewModels.forEach { viewModel ->

            viewModel.loadingChange.showDialog.observe(this, Observer { msg ->
                showProgressDialog(msg)
            })

            viewModel.loadingChange.dismissDialog.observe(this, Observer { dismiss ->
                dismissProgressDialog()
            })
        }
    }

    override fun showProgressDialog(msg: String) {
        ProgressDialogManager.instance.showProgressDialog(msg, childFragmentManager)
    }


    override fun dismissProgressDialog() {
        ProgressDialogManager.instance.dismissProgressDialog()
    }


    open fun onBackPressed() {
    }


    open fun onNetworkStateChanged(netState: NetState) {

    }

    /**
     * 设置soft input mode
     */
    open fun getSoftInputMode(): Int {
        return -1
    }

    open fun isSafeRunning(): Boolean {
        // False when there is no activity, because null == false is false.
        return activity?.isFinishing == false && activity?.isDestroyed == false
    }

    fun onEvent(event: String) {
        StatisticsUtil.onEvent(event)
    }

    fun onEvent(event: String, channel: String) {
        StatisticsUtil.onEvent(event, channel)
    }

    fun <F : Fragment> isActiveFragment(fragmentClass: Class<F>): Boolean {
        val fragmentList = parentFragmentManager.fragments
        // Compares only the last fragment in the parent manager; last() throws on an empty list.
        return fragmentClass.isAssignableFrom(fragmentList.last().javaClass)
    }

    //判断当前是否为指定tab
    fun isCurrentTab(tabId: Int): Boolean {
        // Always false when the host is not WecoMainActivity.
        if (activity is WecoMainActivity) {
            return ((activity as WecoMainActivity).currentTab == tabId)
        }
        return false
    }

    /**
     * 获取对应页面的弹窗事件key
     */
    open fun getDialogPageKey(): String {
        // An empty key turns off both the pause notice and checkPageDialog; "ALL" is the default.
        return "ALL"
    }

    /**
     *activity的页面key不为ALL时不展示弹窗，非BaseActivity/AvatalkBaseActivity时按ALL处理
     */
    fun checkPageDialog() {
        // Called on every onResume.
        if (getDialogPageKey().isEmpty()) return
        val activityDialogPageKey = when (activity) {
            is BaseActivity -> (activity as BaseActivity).getDialogPageKey()
            is AvatalkBaseActivity<*> -> (activity as AvatalkBaseActivity<*>).getDialogPageKey()
            else -> "ALL"
        }
        // Fragment dialogs are checked only when the host activity uses "ALL". Activities of other
        // types count as "ALL".
        if (activityDialogPageKey != "ALL") return
        ActDialogManager.instance
            .checkCurrentPageDialog(parentFragmentManager, getDialogPageKey())
    }
}
