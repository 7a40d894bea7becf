/*
 * A settings screen that shows its account rows only to logged-in users, styles the
 * contact-service row differently for noble users and sends each row tap to another screen. Logout
 * happens in steps: the logout row opens a confirmation dialog, confirming sends the user's stats
 * to analytics and asks LoginViewModel to log out, and the observer in initObserve finishes the
 * local logout once the server call succeeds. The two cache flags feed needSaveToken, which
 * decides both what the request sends and which local logout path runs.
 */
package com.fenrivel.android.avatalk.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.ActivitySettingNewBinding
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.account.AccountEventHelper
import com.fenrivel.android.avatalk.mvvm.account.ui.AccountMainActivity
import com.fenrivel.android.avatalk.mvvm.detection.ui.NetWorkDetectionActivity
import com.fenrivel.android.avatalk.mvvm.login.model.LoginResp
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.AppUpdateHelper
import com.fenrivel.android.avatalk.utils.UIHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设置
 */
class SettingActivity : AvatalkBaseActivity<Nothing>() {

    companion object {

        const val SETTING = "Setting"

        /**
         * The context may be null; the safe call then skips startActivity, so no screen opens.
         */
        fun actionToView(context: Context?) {
            val intent = Intent(context, SettingActivity::class.java)
            context?.startActivity(intent)
        }
    }

    private val binding by ActivityViewBinding(ActivitySettingNewBinding::class.java, this)
    private val mLoginViewModel : LoginViewModel by viewModel ()
    /**
     * These two flags are read only through needSaveToken.
     */
    private var isShowSaveCacheDialog = false
    private var cacheDialogSelectedSave = false

    override fun resourceId(): Int {
        return R.layout.activity_setting_new
    }

    /**
     * Runs on every resume, so the wallet label matches binding changes made while this screen was
     * in the background.
     */
    override fun onResume() {
        super.onResume()
        bindWalletStateUpdate()
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBarMarginTop(binding.header.titleBar).init()
        binding.header.headerTitle.setText(R.string.setting)
        binding.header.headerRight.visibility = View.INVISIBLE

        // A missing noble info counts as not noble
        val isNoble = UserInfoManager.getInstance().nobleInfo?.isNoble() == true
        // The icon glyph, the label and both text colors come from the same isNoble flag, so noble
        // users get the noble texts and color on both views.
        binding.contactServiceIconTv.text = ResourcesUtils.getString(
            if (isNoble) NobleInfo.nobleCustomerServiceIconFontText
            else R.string.iconf_contact_service
        )
        binding.contactServiceIconTv.setTextColor(
            ResourcesUtils.getColor(
                if (isNoble) R.color.color_ffaf4b
                else R.color.color_title_text
            )
        )
        binding.contactServiceItemTv.text = ResourcesUtils.getString(
            if (isNoble) NobleInfo.nobleCustomerServiceText
            else R.string.contact_service_simple
        )
        binding.contactServiceItemTv.setTextColor(
            ResourcesUtils.getColor(
                if (isNoble) R.color.color_ffaf4b
                else R.color.color_title_text
            )
        )
    }

    override fun initData() {
        AppUtils.getVersionName(this)
        // The red dot on the update row is set once here, from the update helper's current state.
        if (AppUpdateHelper.getInstance().hasNewVersion()) {
            binding.ivRedPoint.visibility = View.VISIBLE
        } else {
            binding.ivRedPoint.visibility = View.GONE
        }
        // Logout, contact service, blacklist and account rows are shown only to a logged-in user
        // and hidden otherwise.
        if (UserInfoManager.getInstance().isLogin) {
            binding.logoutLl.visibility = View.VISIBLE
            binding.contactServiceLl.visibility = View.VISIBLE
            binding.blacklistLl.visibility = View.VISIBLE
            binding.accountLl.visibility = View.VISIBLE
        } else {
            binding.logoutLl.visibility = View.GONE
            binding.contactServiceLl.visibility = View.GONE
            binding.blacklistLl.visibility = View.GONE
            binding.accountLl.visibility = View.GONE
        }
        binding.debugTools.visibility = View.GONE
        // The key defaults to true, so the account tip shows until the account row is first
        // tapped, which stores false.
        if (SPUtils.getInstance().getBoolean("accountRedDot",true)){
            binding.accountTip.visibility = View.VISIBLE
        }
    }

    override fun initEvent() {
        // The header back button reuses onBackPressed, so it also finishes the activity.
        binding.header.headerLeft.clickWithTrigger {
            onBackPressed()
        }
        binding.networkDiagnosisLl.clickWithTrigger {
            startActivity(Intent(BaseApp.context, NetWorkDetectionActivity::class.java))
        }
        binding.contactServiceLl.clickWithTrigger {
            ChatMainActivity.startFeedback(this, SETTING)
        }
        binding.aboutLl.clickWithTrigger {
            AboutActivity.navToAboutPage(this,false)
        }
        binding.languageLl.clickWithTrigger {
            LanguageSettingPage.navToLanguageSettingPage(this,false)
        }
        binding.blacklistLl.clickWithTrigger {
            onEvent("setting_blacklist_click_event")
            UIHelper.navToBlackList(this)
        }
        binding.logoutLl.clickWithTrigger {
            // Set before the dialog opens, so needSaveToken returns true for this logout.
            cacheDialogSelectedSave = true
            showLogOutDialog()
        }

        // Clears the stored red-dot flag and hides the tip before logging the event and opening
        // account binding, so the tip stays hidden on later visits.
        binding.accountLl.clickWithTrigger {
            SPUtils.getInstance().put("accountRedDot",false)
            binding.accountTip.setVisibility(View.GONE)
            AccountEventHelper.enterSafeAccountEvent()
            AccountMainActivity.startToBindAccount(this)
        }
        binding.debugTools.clickWithTrigger {
            DebugToolsPage.navToDebugPage(this)
        }
    }

    private fun bindWalletStateUpdate() {
        // The label is hidden whenever the user has no bound wallet, and the text is reset each
        // time it is shown.
        if (UserInfoManager.getInstance().userIsBindWallet()) {
            binding.tvWalletState.visibility = View.VISIBLE
            binding.tvWalletState.text = ResourcesUtils.getStr(R.string.setting_connected_wallet)
        } else {
            binding.tvWalletState.visibility = View.GONE
        }
    }

    private fun requestLogout() {
        val userInfo: UserInfo? = UserInfoManager.getInstance().userInfo
        if (null != userInfo) {
            // A LinkedHashMap keeps the keys in insertion order. If mark is null the three level
            // keys are left out, and a missing level inside mark is sent as 0.
            val map: MutableMap<String, Any> = LinkedHashMap()
            map["gold"] = userInfo.gold_coin
            map["diamon"] = userInfo.diamond
            map["follows"] = userInfo.follow_count
            map["followeds"] = userInfo.fans_count
            userInfo.mark?.let {
                map["active_level"] = it.active_level ?: 0
                map["wealth_level"] = it.wealth_level ?: 0
                map["charm_level"] = it.charm_level ?: 0
            }
            ThinkDataManager.getInstance().userSetMutableMap(map)
        }
        // The logout request goes out even when userInfo is null; only the analytics step is
        // skipped.
        showProgressDialog()
        mLoginViewModel.logout(needSaveToken())
    }
    private fun showLogOutDialog() {
        val content: String = ResourcesUtils.getStr(R.string.dialog_login_out_content)
        val positive: String = ResourcesUtils.getStr(R.string.cancel)
        val negative: String = ResourcesUtils.getStr(R.string.dialog_yes)
        // The cancel text goes in the positive slot and the yes text in the negative slot; the
        // trailing lambda runs requestLogout.
        DialogUtil.showCommonDialog(
            this, null, content,
            positive, negative, true, null
        ) { requestLogout() }
    }
    private fun userLogout(quitLogin: LoginResp?) {
        // The token-keeping path needs all three: needSaveToken true, a response, and a non-empty
        // refresh_token. Any missing one falls back to a full logout tagged with this screen's
        // name.
        if (needSaveToken() && null != quitLogin && !TextUtils.isEmpty(quitLogin.refresh_token)) {
            UserInfoManager.getInstance().userTakeLogout(BaseApp.context, quitLogin)
        } else {
            UserInfoManager.getInstance().logout(BaseApp.context, "SettingActivity")
        }
    }
    private fun needSaveToken(): Boolean {
        // With isShowSaveCacheDialog false this is !false, which is true whatever
        // cacheDialogSelectedSave holds.
        return !isShowSaveCacheDialog || cacheDialogSelectedSave
    }

    /**
     * finish is called after super, so back always closes this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The base class is typed with Nothing, so it provides no view model; LoginViewModel comes
     * from Koin instead.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initObserve() {
        super.initObserve()
        // The progress dialog closes on every result, but local logout runs only on success; after
        // a failure the user stays logged in here.
        mLoginViewModel.logoutLiveData.observe(this){
            it.apply {
                dismissProgressDialog()
                if (isSuccess){
                    userLogout(response)
                }
            }
        }
    }

}
