/*
 * Shows a login screen over a looping background video and starts either a third-party sign-in
 * through ThirdLoginManger or a move to a phone/account screen. Each entry point first sets the
 * shared LoginViewModel's channel, logs analytics events chosen by mBehavior ("login" or
 * "register") and by whether m1006Error is empty, and then navigates or calls loginThird. The
 * loginCall callback takes the returned token and asks the view model to log in or register, using
 * the current mBehavior. initObserve reacts to the view model's LiveData results by opening
 * registration, starting the main activity, or showing the new-user dialog. LoginViewModel and
 * NewRegisterViewModel are activity-scoped, so the values written here are shared with other
 * fragments of the same activity.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toFile
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.setHyperLink
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.AppsFlyerUtils
import com.fenrivel.android.avatalk.base.utils.AppUtils
import com.fenrivel.android.avatalk.base.utils.FileUtil
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.common.ThirdLoginManger
import com.fenrivel.android.avatalk.common.login.ThirdLoginCallback
import com.fenrivel.android.avatalk.common.login.ThirdLoginModel
import com.fenrivel.android.avatalk.common.login.ThirdLoginType
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.databinding.FragmentNewLoginBinding
import com.fenrivel.android.avatalk.dialog.LoginMoreDialog
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.login.ui.dialog.LanguagePopMenu
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel
import com.fenrivel.android.avatalk.ui.WecoMainActivity
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.cyrodor.sdk_video_player.WecoVideoPlayer
import com.cyrodor.sdk_video_player.listener.SimpleOnVideoPlayerListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

class NewLoginFragment : AvatalkBaseFragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so the channel, mBehavior,
     * loginType and loginMethod written here are the same instances other login fragments read.
     */
    private val mScopeViewModel by sharedViewModel<LoginViewModel>()
    private val mRegisterViewModel by sharedViewModel<NewRegisterViewModel>()
    private val binding: FragmentNewLoginBinding by FragmentViewBinding(FragmentNewLoginBinding::class.java, this)

    /**
     * The base fragment gets the login view model from here rather than a separate one.
     */
    override fun setStateViewModel(): AvatalkBaseViewModel? {
        return mScopeViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_new_login
    }

    override fun initView() {
        ImmersionBar.with(this).
            transparentStatusBar().statusBarDarkFont(false).init()
        binding.vm = mScopeViewModel
        // Two links are attached to the same text view, one per string resource, and each opens
        // WebViewActivity with its own title and URL.
        binding.tvServicePrivacy.setHyperLink(ResourcesUtils.getColor(R.color.white), ResourcesUtils.getStr(R.string.service_agreement) ) {
            WebViewActivity.startUrl(
                WecoModule.instance,
                ResourcesUtils.getString(R.string.terms_of_service),
                "https://www.app-vendor.example/terms/terms.html",
                "用户服务"
            )
        }
        binding.tvServicePrivacy.setHyperLink(ResourcesUtils.getColor(R.color.white), ResourcesUtils.getStr(R.string.the_privacy_policy) ) {
            WebViewActivity.startUrl(
                WecoModule.instance,
                ResourcesUtils.getString(R.string.privacy_policy),
                "https://www.app-vendor.example/terms/policy.html",
                "隐私协议"
            )
        }

        // The install channel from manifest metadata is upper-cased before the compare, so any
        // casing of "google" counts. On a match, initView returns here, and anything placed below
        // runs only for other channels.
        val channel = AppUtils.readMetaDataInstallChannel(context)?.uppercase()
        if (channel == "GOOGLE") {
            return
        }
        // Outside that channel the Google entry is only drawn in gray. Its click handler from
        // initEvent stays active.
        binding.googleFrame.setStrokeColor(ResourcesUtils.getColor(R.color.text_gray))
        binding.googleIcon.setColorFilter(ResourcesUtils.getColor(R.color.text_gray))
        binding.googleText.setTextColor(ResourcesUtils.getColor(R.color.text_gray))

    }

    /**
     * Called from onViewCreated, so the video view exists and the player is released again in
     * onDestroyView.
     */
    private fun initBackgroundVideo() {

        // Copy the bundled splash video to local storage on first use
        val path = "${BaseApp.PackagePath}/file/video/"
        val video = File(path, "splash3.mp4")
        // The asset "splash.mp4" is copied only when the local "splash3.mp4" is missing, and later
        // runs reuse the file. toFile accepts only file-scheme Uris, so the copy helper's result
        // has to be one too.
        val uri = if (!video.exists()) {
            FileUtil.copyAssertFileToLocal(
                context?.assets,
                "splash.mp4",
                path,
                "splash3.mp4"
            )
        } else Uri.fromFile(video)

        binding.svVideo.setVideoPath(uri.toFile().absolutePath)
        binding.svVideo.setLoop(true)
        // setLoop covers repeats, and start() is issued once the player reports it is prepared.
        binding.svVideo.onVideoPlayerListener = (object : SimpleOnVideoPlayerListener() {
            override fun onPrepare(wecoVideoPlayer: WecoVideoPlayer) {
                super.onPrepare(wecoVideoPlayer)
                wecoVideoPlayer.start()
            }
        })
    }

    override fun initEvent() {
        // Registered with this fragment as lifecycle owner, so back finishes the whole activity
        // only while this fragment is at least started, instead of popping the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            })

        // channel is set first because the analytics below and onRegisterEvent read it. In the
        // m1006Error branch, loginType still holds the previous selection, since loginThird sets
        // it only at the end.
        binding.Facebook.clickWithTrigger {
            mScopeViewModel.channel = "Facebook"
            if (mScopeViewModel.m1006Error.isNotEmpty()) {
                email1006ClickStatics(mScopeViewModel.loginType.value?.channel?.lowercase())
            } else if (mScopeViewModel.mBehavior.value == "register") {
                onEvent("weco_sign_up_facebook_click_event")
                ThinkDataManager.getInstance().onEvent(
                    "welcome_weco_click_event", mapOf(
                        "type" to mScopeViewModel.channel
                    )
                )
            } else {
                onEvent("weco_login_facebook_click_event")
            }
            // Logged on every path, whichever branch above ran.
            ThinkDataManager.getInstance()
                .onEvent("register_click_event", mapOf(
                    "channel" to mScopeViewModel.channel
                ))
            loginThird(ThirdLoginType.FACEBOOK, "third")

        }

        binding.Google.clickWithTrigger{
            doGoogleClick()
        }

        // Same flow as Facebook, with channel "Huawei_id" and the Huawei login type.
        binding.Huawei.clickWithTrigger {
            mScopeViewModel.channel = "Huawei_id"
            if (mScopeViewModel.m1006Error.isNotEmpty()) {
                email1006ClickStatics(mScopeViewModel.loginType.value?.channel?.lowercase())
            } else if (mScopeViewModel.mBehavior.value == "register") {
                onEvent("weco_sign_up_huawei_click_event")
                ThinkDataManager.getInstance().onEvent(
                    "welcome_weco_click_event", mapOf(
                        "type" to mScopeViewModel.channel
                    )
                )
            } else {
                onEvent("weco_login_huawei_click_event")
            }
            ThinkDataManager.getInstance()
                .onEvent("register_click_event", mapOf(
                    "channel" to mScopeViewModel.channel
                ))
            loginThird(ThirdLoginType.HUAWEI, "third")
        }

        // Both the label and the icon open the same more-options dialog.
        binding.more.clickWithTrigger {
            showMoreLoginDialog()
        }
        binding.moreIcon.clickWithTrigger {
            showMoreLoginDialog()
        }

        binding.phoneIcon.clickWithTrigger {
           doPhoneClick()
        }

        binding.phone.clickWithTrigger {
            doPhoneClick()
        }

        // The language popup is anchored under the clicked view.
        binding.languageLl.clickWithTrigger {
            LanguagePopMenu(requireContext()).showAsDropDown(it)
        }


    }

    /**
     * Shared by the Google button and the more-options dialog, so both log the same events and
     * start the same login.
     */
    private fun doGoogleClick() {
        AppUtils.readMetaDataInstallChannel(context)
        mScopeViewModel.channel = "Google"
        if (mScopeViewModel.m1006Error.isNotEmpty()) {
            email1006ClickStatics(mScopeViewModel.loginType.value?.channel?.lowercase())
        } else if (mScopeViewModel.mBehavior.value == "register") {
            onEvent("weco_sign_up_google_click_event")
            ThinkDataManager.getInstance().onEvent(
                "welcome_weco_click_event", mapOf(
                    "type" to mScopeViewModel.channel
                )
            )
        } else {
            onEvent("weco_login_google_click_event")
        }
        ThinkDataManager.getInstance()
            .onEvent("register_click_event", mapOf(
                "channel" to mScopeViewModel.channel
            ))
        loginThird(ThirdLoginType.GOOGLE, "third")
    }

    /**
     * clearModelData runs before loginMethod is set to "phone". The loginMethod observer has no
     * "phone" branch, so this assignment triggers nothing there.
     */
    private fun doPhoneClick() {
        mScopeViewModel.clearModelData()
        mScopeViewModel.loginMethod.value = "phone"
        mScopeViewModel.channel = "Phone"
        // "login" opens the phone login screen and "register" opens the forget-password screen.
        // Any other mBehavior, including null, navigates nowhere, but the events below are still
        // logged.
        when (mScopeViewModel.mBehavior.value) {
            "login" -> {
                if (mScopeViewModel.m1006Error.isEmpty()) {
                    onEvent("weco_login_phone_click_event")
                }
                nav()?.runCatchingNavigate(R.id.action_NewLoginFragment_to_NewLoginPhoneFragment)
            }
            "register" -> {
                if (mScopeViewModel.m1006Error.isEmpty()) {
                    ThinkDataManager.getInstance().onEvent(
                        "welcome_weco_click_event", mapOf(
                            "type" to mScopeViewModel.channel
                        )
                    )
                    onEvent("weco_sign_up_phone_click_event")
                }
                nav()?.runCatchingNavigate(R.id.action_NewLoginFragment_to_NewForgetPasswordFragment)
            }
        }
        ThinkDataManager.getInstance()
            .onEvent("register_click_event", mapOf(
                "channel" to mScopeViewModel.channel
            ))
        // Logs the 1006 continue event with method "phone", and only when m1006Error is non-empty.
        email1006ClickStatics(mScopeViewModel.loginMethod.value)
    }

    /**
     * mBehavior is forced to "login" before the SDK call, so loginCall's success handler takes the
     * login branch unless something changes mBehavior meanwhile. loginMethod becomes "third",
     * which the loginMethod observer ignores, so the Snapchat branch does not loop.
     */
    private fun loginThird(type: ThirdLoginType, loginType: String?) {
        mScopeViewModel.loginType.value = type
        mScopeViewModel.loginMethod.value = loginType
        mScopeViewModel.mBehavior.value = "login"
        ThirdLoginManger.getInstance().doLogin(context as FragmentActivity?, type, loginCall)
    }

    /**
     * The dialog is shown only while the fragment has a context. showNow adds it synchronously
     * under the tag "loginMore".
     */
    private fun showMoreLoginDialog(){
        context?.let {
            val dialog = LoginMoreDialog()
            dialog.onGoogleClick = {
                doGoogleClick()
            }
            dialog.onPhoneClick = {
                doPhoneClick()
            }
            dialog.showNow(parentFragmentManager,"loginMore")
        }
    }


    /**
     * Kept as one field so every loginThird call hands the same callback to ThirdLoginManger, and
     * onDestroy clears it there.
     */
    private val loginCall = object : ThirdLoginCallback {
        // The success event is logged even when model is null, but no server request is made in
        // that case. "login" sends the token (empty string if null), and "register" combines the
        // token with the nickname and avatar held by NewRegisterViewModel.
        override fun doLoginSuccess(model: ThirdLoginModel?) {
            onThirdCallbackEvent(true)
            model?.let {
                mScopeViewModel.thirdIDToken.value = it.token
                when (mScopeViewModel.mBehavior.value) {
                    "login" -> mScopeViewModel.doThirdLogin(it.loginType, it.token ?: "")
                    "register" -> mScopeViewModel.registerThird(
                        mScopeViewModel.loginType.value,
                        mRegisterViewModel.nickNameLiveData.value,
                        mScopeViewModel.thirdIDToken.value,
                        mRegisterViewModel.avatarInfo.value?.flag,
                        mRegisterViewModel.avatarInfo.value?.gender
                    )
                }
            }
        }

        // The failure event is logged, then the SDK's message is shown in a long snackbar on this
        // fragment's root view.
        override fun doLoginFailure(errorCode: Int, errorMsg: String?) {
            onThirdCallbackEvent(false)
            ToastUtil.showSnackLongMessage(binding.root, errorMsg)
        }
    }

    /**
     * Builds event names from mBehavior and the lower-cased login type channel. For example,
     * mBehavior "login" with a channel of "Google" gives "weco_login_google_success_event". A null
     * mBehavior falls into the login branch.
     */
    fun onThirdCallbackEvent(isSuccess: Boolean) {
        if (mScopeViewModel.mBehavior.value == "register") {
            if (isSuccess) {
                onEvent("weco_sign_up_${mScopeViewModel.loginType.value?.channel?.lowercase()}_success_event")
            } else {
                onEvent("weco_sign_up_${mScopeViewModel.loginType.value?.channel?.lowercase()}_fail_event")
            }
        } else {
            if (isSuccess) {
                onEvent("weco_login_${mScopeViewModel.loginType.value?.channel?.lowercase()}_success_event")
            } else {
                onEvent("weco_login_${mScopeViewModel.loginType.value?.channel?.lowercase()}_fail_event")
            }
        }
        // Only successes log the 1006 return event, and that helper itself is a no-op when
        // m1006Error is empty.
        if (isSuccess) {
            email1006CallbackSuccess(mScopeViewModel.loginType.value?.channel?.lowercase())
        }
    }

    /**
     * Like the two helpers below, this one does nothing when m1006Error is empty and otherwise
     * puts m1006Error in front of the event name. For example, m1006Error "email" and method
     * "google" give "email_login_1006_error_sign_continue_google_click_event".
     */
    private fun email1006ClickStatics(method: String?) {
        if (mScopeViewModel.m1006Error.isNotEmpty()) {
            onEvent("${mScopeViewModel.m1006Error}_login_1006_error_sign_continue_${method}_click_event")
        }
    }

    private fun email1006CallbackSuccess(method: String?) {
        if (mScopeViewModel.m1006Error.isNotEmpty()) {
            onEvent("${mScopeViewModel.m1006Error}_login_1006_error_sign_continue_${method}_return_click_event")
        }
    }

    private fun email1006LoginSuccess(method: String?) {
        if (mScopeViewModel.m1006Error.isNotEmpty()) {
            onEvent("${mScopeViewModel.m1006Error}_login_1006_error_sign_continue_${method}_success_click_event")
        }
    }

    override fun initData() {}
    override fun initObserve() {
        // A true result with loginIsNewUser true switches the flow to registration, while any
        // other value of loginIsNewUser counts as an existing user who goes straight to the main
        // screen.
        mScopeViewModel.thirdLoginSuccess.observe(this) {
            if (it) {
                if (mScopeViewModel.loginIsNewUser.value == true) {
                    mScopeViewModel.mBehavior.value = "register"
                    // loginMethod is "phone" only when channel is exactly "Phone", and "third" for
                    // any other channel.
                    mScopeViewModel.loginMethod.value = if (mScopeViewModel.channel == "Phone") {
                        "phone"
                    } else {
                        "third"
                    }
                    onRegisterEvent()
                    nav()?.navigateRunCatching(R.id.action_newLoginFragment_to_NewRegisterFragment)
                } else {
                    // A plain let (not ?.let) runs even when the channel is null, and the string
                    // template then inserts "null" into the event name.
                    mScopeViewModel.loginType.value?.channel?.lowercase().let { channel ->
                        mScopeViewModel.onEvent("weco_${channel}_login_success_event")
                    }
                    ThinkDataManager.getInstance().onEvent("weco_login",
                        mapOf("channel" to mScopeViewModel.channel)
                    )
                    // The activity is finished after starting the main screen, so back from home
                    // does not return to login.
                    WecoMainActivity.start(context, "home", null)
                    activity?.finish()
                }
            } else {
                mScopeViewModel.loginType.value?.channel?.lowercase().let { channel ->
                    mScopeViewModel.onEvent("weco_${channel}_login_fail_event")
                }
            }
        }

        // Only a true value acts. A non-empty m1006Error takes precedence over the phone-specific
        // events.
        mScopeViewModel.registerSuccess.observe(this) {
            if (it) {
                if (mScopeViewModel.m1006Error.isNotEmpty()) {
                    email1006LoginSuccess(mScopeViewModel.loginType.value?.channel?.lowercase())
                } else if (mScopeViewModel.loginMethod.value == "phone") {
                    // Only an explicit false counts as a normal phone sign-up. A null
                    // login1006Failure takes the 1006 event branch.
                    if (mScopeViewModel.login1006Failure.value == false) {
                        mScopeViewModel.onEvent("weco_phone_sign_up_enter_success_event")
                    } else {
                        mScopeViewModel.onEvent("phone_login_1006_error_sign_success_event")
                    }
                }
                onRegisterEvent()
                // resetNewGuide runs before the main activity starts, and then this activity is
                // finished.
                mScopeViewModel.resetNewGuide()
                WecoMainActivity.startNew(context)
                activity?.finish()
            }
        }
        // Failures are surfaced only when showError is non-null, and successful statuses are
        // ignored here.
        mScopeViewModel.requestStatus.observe(this) { listModel ->
            if (!listModel.isSuccess) {
                listModel.showError?.let {
                    ToastUtil.showSnackLongMessage(binding.root, it)
                }
            }
        }

        // Reacts to any emitted value, so every emission shows the new-user dialog again.
        mScopeViewModel.thirdLogin1006Failure.observe(this) {
            showNewUserTipDialog()
            mScopeViewModel.onEvent("${mScopeViewModel.loginType.value?.channel?.lowercase()}_login_1006_error_event")
        }

        // "phone" as loginMethod picks a fixed event name, and anything else uses the current
        // login type's channel.
        mScopeViewModel.thirdBind1009Failure.observe(this) {
            if (mScopeViewModel.loginMethod.value == "phone") {
                mScopeViewModel.onEvent("phone_sign_up_1009_error_event")
            } else {
                mScopeViewModel.onEvent("${mScopeViewModel.loginType.value?.channel?.lowercase()}_sign_up_1009_error_event")
            }
        }

        // Handles only "Snapchat", "email" and "username". The "phone" and "third" values this
        // fragment assigns match no branch and do nothing here.
        mScopeViewModel.loginMethod.observe(this) {
            when (it) {
                "Snapchat" -> {
                    // Unlike the Facebook, Google and Huawei buttons, this path logs no
                    // register_click_event before starting the login.
                    mScopeViewModel.channel = "Snapchat"
                    if (mScopeViewModel.m1006Error.isNotEmpty()) {
                        email1006ClickStatics(mScopeViewModel.loginType.value?.channel?.lowercase())
                    } else if (mScopeViewModel.mBehavior.value == "register") {
                        onEvent("weco_sign_up_snapchat_click_event")
                        ThinkDataManager.getInstance().onEvent(
                            "welcome_weco_click_event", mapOf(
                                "type" to mScopeViewModel.channel
                            )
                        )
                    } else {
                        onEvent("weco_login_snapchat_click_event")
                    }
                    loginThird(ThirdLoginType.SNAPCHAT, "third")
                }
                "email" -> {
                    // The events are logged before clearModelData runs, and the email flow then
                    // reuses the phone login screen.
                    mScopeViewModel.channel = "Email"
                    onEvent("weco_login_email_click_event")
                    ThinkDataManager.getInstance().onEvent(
                        "welcome_weco_click_event", mapOf(
                            "type" to mScopeViewModel.channel
                        )
                    )
                    mScopeViewModel.clearModelData()
                    nav()?.runCatchingNavigate(R.id.action_NewLoginFragment_to_NewLoginPhoneFragment)
                }
                "username" -> {
                    // Account-id login also goes to the phone login screen, with channel
                    // "Account_id".
                    mScopeViewModel.channel = "Account_id"
                    onEvent("weco_login_id_click_event")
                    ThinkDataManager.getInstance().onEvent(
                        "welcome_weco_click_event", mapOf(
                            "type" to mScopeViewModel.channel
                        )
                    )
                    mScopeViewModel.clearModelData()
                    nav()?.runCatchingNavigate(R.id.action_NewLoginFragment_to_NewLoginPhoneFragment)
                }
            }
        }

    }

    /**
     * Called both when a third-party login reports a new user and when registration succeeds,
     * reading channel at that moment. userSetOnce is meant to keep only the first register_time
     * per user.
     */
    private fun onRegisterEvent() {
        ThinkDataManager.getInstance().onEvent(
            "weco_register", mapOf(
                "account_id" to UserInfoManager.getInstance().uid,
                "channel" to mScopeViewModel.channel,
                "ui" to "login"
            )
        )
        ThinkDataManager.getInstance().userSetOnce(
            mapOf(
                "register_time" to ThinkDataManager.getInstance().getServerCachedTime()
            )
        )
        AppsFlyerUtils.onAFRegistrationEvent(mScopeViewModel.channel)
    }

    override fun lazyLoadData() {}

    /**
     * The background video is set up after the base class has handled view creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackgroundVideo()
    }

    /**
     * Resuming forwards to ThirdLoginManger, then resumes playback.
     */
    override fun onResume() {
        super.onResume()
        ThirdLoginManger.getInstance().onResume(activity)
        binding.svVideo.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.svVideo.onPause()
    }

    /**
     * The player is released with the view, because the fragment instance can outlive its view on
     * the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.svVideo.onDestroy()
    }

    /**
     * Clears the login manager's callback, since loginCall refers to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        ThirdLoginManger.getInstance().clearCallBack()
    }

    /**
     * The result goes to ThirdLoginManger before super. A REQUEST_METAMASK result only has its
     * extras logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ThirdLoginManger.getInstance().onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_METAMASK) {
            LogUtils.d(TAG, data?.extras.toString())
        }

    }

    /**
     * Cancel logs an event and navigates up. Confirm sets mNeedBindUser, switches mBehavior to
     * "register", calls clearCacheModelData(false) and opens the register screen. show() is
     * skipped if the helper returns null.
     */
    private fun showNewUserTipDialog() {
        DialogUtils.showCommonDialog(
            context,
            ResourcesUtils.getString(R.string.dialog_new_user_tip),
            {
                onEvent("${mScopeViewModel.loginType.value?.channel?.lowercase()}_login_1006_error_cancel_event")
                nav()?.runCatchingNavigateUp()
            }) {
            mScopeViewModel.mNeedBindUser.value = true
            mScopeViewModel.mBehavior.value = "register"
            onEvent("${mScopeViewModel.loginType.value?.channel?.lowercase()}_login_1006_error_sign_event")
            mScopeViewModel.clearCacheModelData(false)
            nav()?.runCatchingNavigate(R.id.action_newLoginFragment_to_NewRegisterFragment)
        }?.show()
    }

    /**
     * REQUEST_METAMASK is compared in onActivityResult, and TAG labels its debug log.
     */
    companion object {
        const val REQUEST_METAMASK = 100
        const val TAG = "NewLoginFragment="
    }


}
