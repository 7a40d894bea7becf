/*
 * Receives links opened from outside the app and forwards them to the right screen without showing
 * its own layout. It reads the share_token and custom query parameters from the intent URI. If the
 * app's process is listed as running, a share token is resolved through CommonSharedViewModel, and
 * the result arrives in initObserve. A custom value is parsed as a BannerModel and opened
 * directly, and with neither the main screen opens. Otherwise the activity finishes and relaunches
 * the app with the custom value in its extras. Most outcomes finish this activity, and a DAO
 * invite dismissal event also finishes it.
 */
package com.fenrivel.android.avatalk.ui

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.avatalk.utils.AppJumpHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *Describe: 外部跳转过来的中转页
 */
class AppSchemeActivity : AvatalkBaseActivity<Nothing>() {

    companion object {
        const val SCHEME_DID = "/did/"
        const val SCHEME_TWITTER = "/wetwitter"
        const val SCHEME_DEEPLINK = "weco://com.fenrivel.android.avatalk/deepLink"
        private const val TAG_AppSchemeActivity = "AppSchemeTAG"

        /**
         * Scans the running processes for one whose name equals the app package and stops at the
         * first match; no match returns false.
         */
        fun isProessRunning(context: Context): Boolean {
            val am = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val processes = am.runningAppProcesses
            var isAppRunning = false
            for (info in processes) {
                if (info.processName == "com.fenrivel.android.avatalk") {
                    isAppRunning = true
                    break
                }
            }
            return isAppRunning
        }
    }

    private val mCommonSharedViewModel by viewModel<CommonSharedViewModel>()

    /**
     * No layout is inflated because needResourceId returns false, so the -1 is never used as a
     * resource.
     */
    override fun resourceId() = -1

    override fun needResourceId() = false

    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        val data: Uri? = intent.data
        if (data != null) {
            val scheme: String? = data.scheme
            val host: String? = data.host
            val path: String? = data.path
            LogUtils.i(TAG_2, "AppSchemeActivity-->path=$data")
            // Routing only happens when the intent carries a URI; without one nothing is done and
            // the activity stays open.
            onShareToken(data)
        }
    }

    private fun onShareToken(uri: Uri) {
        val custom = uri.getQueryParameter("custom")
        val shareToken = uri.getQueryParameter("share_token")
        LogUtils.i(TAG_AppSchemeActivity, "custom: $custom")
        LogUtils.i(TAG_AppSchemeActivity, "share_token: $shareToken")
        if (isProessRunning(this)) {
            LogUtils.i(TAG_AppSchemeActivity, "isProessRunning if")
            // When both parameters are present the share token wins and custom is ignored, for
            // example "?share_token=abc&custom={...}" only resolves the token.
            if (!shareToken.isNullOrBlank()) {
                showProgressDialog()
                LogUtils.i(TAG_AppSchemeActivity, "getShareRoute")
                // The activity stays open with the progress dialog until getShareRouteLiveData
                // delivers a result.
                mCommonSharedViewModel.getShareRoute(shareToken)
            } else if (!custom.isNullOrBlank()) {
                val bannerModel = custom.let {
                    JsonUtils.fromJson(
                        it,
                        BannerModel::class.java
                    )
                }
                LogUtils.i(TAG_AppSchemeActivity, "custom.isNullOrBlank() $bannerModel")
                // If parsing yields null, nothing opens, but the activity still finishes below.
                if (bannerModel != null) {
                    AppJumpHelper.jumpAction(this, bannerModel, "其他")
                }
                finish()
            } else {
                AppJumpHelper.startMainActivity(this, null, null)
                finish()
            }
        } else {
            LogUtils.i(TAG_AppSchemeActivity, "isProessRunning else")
            // Finishing first removes this activity, and the startActivity call after it still
            // launches the app's launch intent.
            finish()
            val intent: Intent? = packageManager.getLaunchIntentForPackage("com.fenrivel.android.avatalk")
            val bundle = Bundle()
            // The raw custom string, possibly null, is passed under "scheme_custom_data" for the
            // relaunched app to read; a share token is not forwarded.
            bundle.putString("scheme_custom_data", custom)
            intent?.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun initData() {

    }

    override fun initEvent() {

    }

    override fun initObserve() {
        super.initObserve()
        //获取分享路由
        mCommonSharedViewModel.getShareRouteLiveData.observe(this) { listModelHolder ->
            dismissProgressDialog()
            LogUtils.i(TAG_AppSchemeActivity, "getShareRouteLiveData $listModelHolder")
            // On success with a null response nothing opens and the activity is left open.
            if (listModelHolder.isSuccess) {
                val bannerResponse = listModelHolder.response
                val type = listModelHolder.response?.create_data?.type
                val action = listModelHolder.response?.create_data?.action
                bannerResponse?.let {
                    AppJumpHelper.jumpAction(this, it, "其他")
                    if (it.action == "DAOJOIN") { //加入DAO跳转不关闭页面
                    } else {
                        finish()
                    }
                }
            } else {
                // The toast runs in MainScope rather than this activity's scope, so the finish
                // below does not cancel it, and the 500 ms delay lets the main screen appear
                // before the message shows.
                MainScope().launch {
                    listModelHolder.showError?.let {
                        delay(500L)
                        ToastUtil.showToast(it)
                    }
                }
                //获取失败时跳转到主页
                AppJumpHelper.startMainActivity(this, null, null)
                finish()
            }
        }
        // Any emission finishes this activity, which closes the screen left open by the DAOJOIN
        // case.
        WecoEventViewModel.getInstance().dismissDaoInvite.observe(this) { dismissDaoInvite ->
            LogUtils.i(TAG_AppSchemeActivity, "dismissDaoInvite $dismissDaoInvite")
            finish()
        }
    }
}
