/*
 * Drives the password login screen for whichever login method the shared LoginViewModel holds:
 * "username", "email" or "phone". initView adjusts the hint, the input type and whether the
 * code-login link shows. initEvent wires the clicks and the password focus, and the login button
 * triggers doLoginIn. initObserve reacts to the view model's LiveData: a failed request shows a
 * snackbar, a success logs analytics and opens the main activity, and a 1006 result offers to
 * register. Because the view model is shared, changes made here carry into the register,
 * forget-password and code-login screens this fragment navigates to.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.InputType
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.FragmentNewLoginPhoneBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.account.AccountEventHelper
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel
import com.fenrivel.android.avatalk.ui.WecoMainActivity
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NewLoginPhoneFragment: AvatalkBaseFragment() {
    private val binding: FragmentNewLoginPhoneBinding by FragmentDataBinding(
        FragmentNewLoginPhoneBinding::class.java,
        this
    )
    /**
     * Koin's sharedViewModel scopes this to the host activity, so loginMethod, mBehavior and
     * m1006Error outlive this fragment and are seen by the other fragments in the flow.
     */
    private val mScopeViewModel: LoginViewModel by sharedViewModel()

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return mScopeViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_new_login_phone
    }

    override fun initView() {
        binding?.data = mScopeViewModel
        // A null or unrecognised loginMethod matches no branch, so the layout defaults stay. The
        // phone branch leaves the input type as the layout sets it, and only username hides the
        // code-login link.
        when (mScopeViewModel.loginMethod.value) {
            "username" -> {
                mScopeViewModel.userAccountHintTip.value =
                    ResourcesUtils.getStr(R.string.account_id)
                binding.etNumber.inputType = InputType.TYPE_CLASS_TEXT
                binding.tvVerificationCode.visibility = View.GONE
            }
            "email" -> {
                mScopeViewModel.userAccountHintTip.value =
                    ResourcesUtils.getStr(R.string.email)
                binding.etNumber.inputType = InputType.TYPE_CLASS_TEXT
                binding.tvVerificationCode.visibility = View.VISIBLE
            }
            "phone" -> {
                mScopeViewModel.userAccountHintTip.value =
                    ResourcesUtils.getStr(R.string.phone_number)
                binding.tvVerificationCode.visibility = View.VISIBLE
            }
        }
        // The trailing space keeps the contact label apart from the email text that follows it.
        StringUtils.setTextTwoLast(
            context, binding.tvContactUs,
            getString(R.string.contact_us) + " ",
            getString(R.string.contact_email),
            R.color.colorPrimary
        )

    }

    override fun initData() {
    }

    override fun initEvent() {
        binding.btnClose.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
        // The header image swaps between two drawables as the password field gains or loses focus.
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                GlideUtil.loadBigImage(
                    WecoModule.instance,
                    R.drawable.icon_login_close,
                    imageView = binding.topBg
                )
            } else {
                GlideUtil.loadBigImage(
                    WecoModule.instance,
                    R.drawable.icon_login_open,
                    imageView = binding.topBg
                )
            }
        }
        binding.tvForgetPassword.clickWithTrigger {
            AccountEventHelper.forgetPasswordClickEvent("登录界面")
            onEvent("weco_login_pw_to_forget_pw_click_event")
            nav()?.runCatchingNavigate(R.id.action_NewLoginPhoneFragment_to_NewForgetPasswordFragment)
        }
        binding.tvVerificationCode.clickWithTrigger {
            onEvent("weco_login_pw_to_code_click_event")
            nav()?.runCatchingNavigate(R.id.action_NewPhoneLogin_to_NewCodeLogin)
        }
        binding.btnLogin.clickWithTrigger {
            onEvent("weco_login_phone_pw_click_event")
            mScopeViewModel.doLoginIn()
        }
        // ACTION_SENDTO with a mailto URI asks for an email composer addressed to contact_email.
        // When resolveActivity finds no handler, the click does nothing. runCatching swallows any
        // exception from startActivity.
        binding.tvContactUs.clickWithTrigger {
            val intent = Intent()
            intent.action = Intent.ACTION_SENDTO
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse("mailto:${getString(R.string.contact_email)}")
            val resolveInfo =
                context?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resolveInfo != null) {
                runCatching {
                    startActivity(intent)
                }
            }
        }
    }

    override fun initObserve() {
        mScopeViewModel?.apply {
            // A snackbar appears only for unsuccessful statuses that carry a non-null showError;
            // successful statuses are ignored here.
            requestStatus.observe(this@NewLoginPhoneFragment) {
                if (!it.isSuccess) {
                    it.showError?.let {
                        ToastUtil.showSnackLongMessage(binding.root, it)
                    }
                }
            }
            // On success, analytics run before navigation: the last_login user property, then
            // weco_login with the channel. Finishing the activity after starting the main one
            // keeps Back from returning to login.
            loginSuccess.observe(this@NewLoginPhoneFragment) {
                if (it) {
                    mScopeViewModel.onEvent("weco_login_phone_pw_success_event")
                    ThinkDataManager.getInstance().userSet(
                        mapOf(
                            Pair(
                                "last_login",
                                ThinkDataManager.getInstance().currentDateTimeForLastLogin()
                            )
                        )
                    )
                    ThinkDataManager.getInstance()
                        .onEvent("weco_login", mapOf("channel" to mScopeViewModel.channel))

                    WecoMainActivity.startNew(context)
                    activity?.finish()
                } else {
                    // A false result logs a per-method failure event, and an unknown method logs
                    // nothing.
                    when (mScopeViewModel.loginMethod.value) {
                        "username" -> {
                            mScopeViewModel.onEvent("weco_login_username_pw_fail_event")
                        }
                        "email" -> {
                            mScopeViewModel.onEvent("weco_login_email_pw_fail_event")
                        }
                        "phone" -> {
                            mScopeViewModel.onEvent("weco_login_phone_pw_fail_event")
                        }
                    }
                }
            }
            // The dialog is shown before m1006Error is set, but its callbacks only run on a later
            // click, by which time m1006Error holds "id", "email" or "phone". Note that username
            // maps to "id".
            login1006Failure.observe(this@NewLoginPhoneFragment) {
                showNewUserTipDialog()
                mScopeViewModel.m1006Error = ""
                // Identified as a new user event
                when (mScopeViewModel.loginMethod.value) {
                    "username" -> {
                        mScopeViewModel.m1006Error =
                            "id"
                        mScopeViewModel.onEvent("id_login_1006_error_event")
                    }
                    "email" -> {
                        mScopeViewModel.m1006Error =
                            "email"
                        mScopeViewModel.onEvent("email_login_1006_error_event")
                    }
                    "phone" -> {
                        mScopeViewModel.m1006Error =
                            "phone"
                        mScopeViewModel.onEvent("phone_login_1006_error_event")
                    }
                }
            }
        }
    }

    override fun lazyLoadData() {
    }

    /**
     * The first callback is the cancel path, which logs the cancel event and clears m1006Error.
     * The second is the register path.
     */
    private fun showNewUserTipDialog() {
        DialogUtils.showCommonDialog(context,
            com.fenrivel.android.avatalk.utils.ResourcesUtils.getString(R.string.dialog_new_user_tip),
            {
                on1006FailureEvent(true)
                mScopeViewModel.m1006Error = ""
            },
            {
                // The sign event is logged before loginMethod is overwritten, so its name still
                // uses the method the user tried, such as "email_login_1006_error_sign_event".
                on1006FailureEvent(false)
                // Register mutual errors should be cleared after clicking the registration.
                mScopeViewModel.clearCacheModelData(true)
                // These values are set before navigating, so the shared view model is already in
                // register mode with the phone method when the register screen opens.
                mScopeViewModel.mBehavior.value = "register"
                mScopeViewModel.loginMethod.value = "phone"
                nav()?.runCatchingNavigate(R.id.action_NewLoginPhoneFragment_to_NewRegisterFragment)
            }).show()
    }

    /**
     * Builds the event name from the lowercased loginMethod. For "username" with cancel it gives
     * "username_login_1006_error_cancel_event". A null method produces the prefix "null".
     */
    private fun on1006FailureEvent(cancel: Boolean) {
        if (cancel) {
            onEvent("${mScopeViewModel.loginMethod.value?.lowercase()}_login_1006_error_cancel_event")
        } else {
            onEvent("${mScopeViewModel.loginMethod.value?.lowercase()}_login_1006_error_sign_event")
        }
    }
}
