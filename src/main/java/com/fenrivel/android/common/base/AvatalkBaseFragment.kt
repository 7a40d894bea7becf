/*
 * Defers a one-time data load until the page is resumed, drives loading dialogs and an hCaptcha
 * challenge from LiveData on a view model the subclass supplies, and shows app-wide dialogs
 * addressed to its page key. onViewCreated resets the first-load flag and subscribes to the view
 * model's UI events. onResume applies the soft-input mode and schedules the delayed load, and
 * onPause cancels any load still pending by clearing the handler. Once the first load runs,
 * network state changes are forwarded to onNetworkStateChanged.
 */
package com.fenrivel.android.common.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.androidnetworking.manager.NetState
import com.androidnetworking.manager.NetworkStateManager
import com.hcaptcha.sdk.HCaptcha
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.fragment.KotlinBaseFragment
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.HCaptchaUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.viewmodel.EventViewModel
import com.fenrivel.android.common.widget.loading.ProgressDialogManager
import com.fenrivel.android.model_library.config.CommConfig

abstract class AvatalkBaseFragment : KotlinBaseFragment() {

    /**
     * Main-looper handler used only for the delayed lazy load; onPause drops every pending
     * callback on it, so a load scheduled before pausing never fires.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    abstract fun setStateViewModel(): AvatalkBaseViewModel?

    private var mViewModel: AvatalkBaseViewModel?= null

    /**
     * An empty key leaves the app-wide dialog observer in initObserve unregistered.
     */
    open val dialogPageKey: String = ""

    /**
     * Reset to true in every onViewCreated, so a recreated view loads again; cleared only after
     * the delayed load has run.
     */
    private var isFirst = true

    var hCaptcha: HCaptcha? = null

    /**
     * 懒加载时长
     */
    open fun lazyLoadTime() = 300L

    /**
     * Returns null instead of throwing when no NavController can be found for this fragment; the
     * failure is only logged.
     */
    open fun nav(): NavController? {
        return try {
            NavHostFragment.findNavController(this)
        }catch (t: Throwable) {
            LogUtils.printStackTrace("AvatalkBaseFragment", t)
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        registorDefUIChange()
    }

    override fun onResume() {
        super.onResume()
        setCurrentSoftInputMode()
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) setCurrentSoftInputMode()
    }

    private fun setCurrentSoftInputMode() {
        // -1 is the default from getSoftInputMode and means the window's mode is left unchanged.
        if (getSoftInputMode() != -1) activity?.window?.setSoftInputMode(getSoftInputMode())
    }

    /**
     * 懒加载的时机：
     * 1、当前页面可见时。
     * 2、延迟 lazyLoadTime() 之后。
     * 3、isFirst: 默认 true，只加载一次
     */
    private fun onVisible() {
        // The fragment's lifecycle is still STARTED while onResume runs, so this passes on each
        // resume until the first delayed load clears isFirst.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            handler.postDelayed({
                lazyLoadData()
                // Checked again because the callback runs lazyLoadTime() milliseconds later, by
                // default 300, when the state may have changed.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
                    // A value LiveData already holds is delivered during observe, while isFirst is
                    // still true, so it is skipped; only later changes reach
                    // onNetworkStateChanged.
                    NetworkStateManager.instance.mNetworkStateCallback.observe(viewLifecycleOwner) {
                        // 非第一次打开页面需要回调网络状态
                        if (!isFirst) onNetworkStateChanged(it)
                    }
                isFirst = false
            }, lazyLoadTime())
        }
    }

    /**
     * 网络变化监听 子类按需重写
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    /**
     * Fetches the view model again and ties showLoading true/false to showing or dismissing the
     * progress dialog.
     */
    override fun initObserve() {
        /**
         * 显示/取消 加载框
         */
        mViewModel=setStateViewModel()
        mViewModel?.apply {
            // Bound to the fragment's own lifecycle rather than the view's, so this observer
            // outlives view recreation.
            showLoading.observe(this@AvatalkBaseFragment) { isLoading ->
                if (isLoading) showProgressDialog() else dismissProgressDialog()
            }
        }

        /**
         * 监听 APP 内弹窗事件，页面 RESUMED 且 pageKey 匹配时弹出弹窗
         */
        if (dialogPageKey.isNotEmpty()) EventViewModel.getInstance().showActDialogEvent.observe(this) { actDialog ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED && actDialog.getPageKey() == dialogPageKey) {
                // Shown only when the page is RESUMED and the event's key equals dialogPageKey,
                // for example both "home".
                actDialog.showDialog(childFragmentManager)
            }
        }
    }

    /**
     * 注册 UI 事件
     */
    private fun registorDefUIChange() {
        // Assigns mViewModel from whatever setStateViewModel returns when the view is created.
        mViewModel=setStateViewModel()
        mViewModel?.loadingChange?.showDialog?.observe(viewLifecycleOwner) {
            showProgressDialog(it)
        }
        mViewModel?.loadingChange?.dismissDialog?.observe(viewLifecycleOwner) {
            dismissProgressDialog()
        }
        mViewModel?.apply {
            reCapcha.observe(viewLifecycleOwner){
                // A challenge starts only for a true value while the fragment is visible; false or
                // hidden emissions do nothing.
                if (isVisible){
                    if (it) {
                        // The client is built once per fragment instance; later requests reuse it
                        // and only re-run verification.
                        if (hCaptcha == null) {
                            hCaptcha = HCaptcha.getClient(ActivityManage.getInstance().currentActivity)
                            hCaptcha?.addOnSuccessListener {
                                // Success posts true and stores a non-empty token under
                                // key_recapcha_response; failure posts false and stores an empty
                                // string there, and opening posts false.
                                _hCapchaCallback.postValue(true)
                                val userResponseToken = it?.tokenResult
                                "hcaptcha Success: userResponseToken is $userResponseToken".logd()
                                if (!userResponseToken.isNullOrEmpty()) {
                                    SPUtils.getInstance().putString("key_recapcha_response", it.tokenResult)
                                }
                            }?.addOnFailureListener {
                                _hCapchaCallback.postValue(false)
                                SPUtils.getInstance().putString("key_recapcha_response", "")
                                "hCaptcha failed: msg: ${it?.message} statusCode: ${it?.statusCode}".loge()
                            }?.addOnOpenListener {
                                _hCapchaCallback.postValue(false)
                            }
                            hCaptcha?.setup(HCaptchaUtil.getConfig(CommConfig.HCAPTCHA_KEY))?.verifyWithHCaptcha()
                        } else{
                            hCaptcha?.verifyWithHCaptcha()
                        }
                    }
                }
            }
        }
    }

    /**
     * 为传入的 ViewModel 注册 Loading 显示/取消
     *
     * @param viewModels 需要监听 Loading 的 ViewModel
     */
    protected fun addLoadingObserve(vararg viewModels: AvatalkBaseViewModel) {
        // Each given view model's show and dismiss events are observed with the fragment's
        // lifecycle.
        viewModels.forEach { baseVM ->
            baseVM.loadingChange.showDialog.observe(this) { message ->
                showProgressDialog(message)
            }
            baseVM.loadingChange.dismissDialog.observe(this) {
                dismissProgressDialog()
            }
        }
    }

    open fun onBackPressed() {}

    open fun getSoftInputMode() = -1

    override fun showProgressDialog(msg: String) {
        ProgressDialogManager.instance.showProgressDialog(msg, childFragmentManager)
    }

    override fun dismissProgressDialog() {
        ProgressDialogManager.instance.dismissProgressDialog()
    }

    /**
     * True only when an activity is attached and is neither finishing nor destroyed.
     */
    open fun isSafeRunning() = activity != null && !activity!!.isFinishing && !activity!!.isDestroyed

    fun onEvent(event: String) {
        StatisticsUtil.onEvent(event)
    }

    fun onEvent(event: String, channel: String) {
        StatisticsUtil.onEvent(event, channel)
    }

    fun <F : Fragment> isActiveFragment(fragmentClass: Class<F>): Boolean {
        val fragmentManager = parentFragmentManager
        val fragments = fragmentManager.fragments
        // The last fragment in the parent manager is taken as the current one; an empty list makes
        // last() throw.
        val currentFragment = fragments.last()
        // isAssignableFrom means a subclass of fragmentClass on top also counts as active.
        return fragmentClass.isAssignableFrom(currentFragment.javaClass)
    }

}
