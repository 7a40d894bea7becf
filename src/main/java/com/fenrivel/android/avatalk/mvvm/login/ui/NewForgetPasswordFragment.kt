/*
 * Drives one screen that serves both the password-reset flow and the phone sign-up step; which one
 * it is depends on the shared view model's mBehavior ("login" or "register"). All form state and
 * results live in the activity-scoped LoginViewModel, which the layout binds to directly. The
 * fragment reads username, passWord, verifyCode and country from that view model rather than from
 * the views. Setup adapts the account field to loginMethod (username, email or phone) and shows a
 * default country. After lazyLoadData asks for the country code, the countryCode observer replaces
 * that default.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.InputType
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.materialedittext.validation.PasswordValidator
import com.fenrivel.android.avatalk.databinding.FragmentNewForgetPasswordBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.location.ui.CountryListDialog
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.avatalk.utils.VerifyCodeHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NewForgetPasswordFragment : AvatalkBaseFragment() {

    //绑定布局
    private val binding by FragmentViewBinding(FragmentNewForgetPasswordBinding::class.java, this)

    /**
     * Activity-scoped through Koin's sharedViewModel, so sibling fragments of the same activity
     * see the same loginMethod, mBehavior, entered values and result LiveData.
     */
    private val mActivityScopeViewModel: LoginViewModel by sharedViewModel()

    /**
     * Also activity-scoped; here it is only read when registering, for the nickname and the avatar
     * flag and gender chosen earlier.
     */
    private val mRegisterViewModel: NewRegisterViewModel by sharedViewModel()

    override fun setStateViewModel(): AvatalkBaseViewModel {
        return mActivityScopeViewModel
    }

    override fun resourceId(): Int {
        return R.layout.fragment_new_forget_password
    }

    /**
     * binding.data is set first so the layout expressions resolve against the shared view model
     * before any of the steps below run.
     */
    override fun initView() {
        binding.data = mActivityScopeViewModel
        // While the field has focus, the top image follows password visibility (closed icon when
        // hidden) and errors use the neutral content color. On focus loss, the open icon returns,
        // the field is validated and the error color switches to red, so mistakes show only after
        // the user leaves the field.
        binding.etPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (binding.etPassword.isPasswordHide) {
                    GlideUtil.loadBigImage(
                        context,
                        R.drawable.icon_login_close,
                        imageView = binding.topBg
                    )
                } else {
                    GlideUtil.loadBigImage(
                        context,
                        R.drawable.icon_login_open,
                        imageView = binding.topBg
                    )
                }
                binding.etPassword.setErrorColor(ResourcesUtils.getColor(R.color.color_game_content_color))
            } else {
                GlideUtil.loadBigImage(
                    context,
                    R.drawable.icon_login_open,
                    imageView = binding.topBg
                )
                binding.etPassword.validate()
                binding.etPassword.setErrorColor(ResourcesUtils.getColor(R.color.color_error_text))
            }
        }

        // The same validator backs both the focus-loss check above and the gate on the finish
        // button.
        binding.etPassword.addValidator(PasswordValidator(ResourcesUtils.getStringResource(R.string.new_password_error_tip)))

        // Only "phone" shows the country row and a numeric keyboard. Any other value, including
        // null, leaves the layout defaults unchanged.
        when (mActivityScopeViewModel.loginMethod.value) {
            "username" -> {
                mActivityScopeViewModel.userAccountHintTip.value =
                    ResourcesUtils.getStr(R.string.account_id)
                binding.etNumber.inputType = InputType.TYPE_CLASS_TEXT
                binding.country.visibility = View.GONE
                binding.viewDivider.visibility = View.GONE
                binding.countryTip.visibility = View.GONE
            }
            "email" -> {
                mActivityScopeViewModel.userAccountHintTip.value =
                    ResourcesUtils.getStr(R.string.email)
                binding.etNumber.inputType = InputType.TYPE_CLASS_TEXT
                binding.country.visibility = View.GONE
                binding.viewDivider.visibility = View.GONE
                binding.countryTip.visibility = View.GONE
            }
            "phone" -> {
                mActivityScopeViewModel.userAccountHintTip.value =
                    ResourcesUtils.getStr(R.string.phone_number)
                binding.etNumber.inputType = InputType.TYPE_CLASS_NUMBER
                binding.country.visibility = View.VISIBLE
                binding.viewDivider.visibility = View.VISIBLE
                binding.countryTip.visibility = View.VISIBLE
            }
        }

        // Appends the contact email to the "contact us" label and colors that email part with
        // colorPrimary.
        StringUtils.setTextTwoLast(
            context,
            binding.tvContactUs,
            getString(R.string.contact_us) + " ",
            getString(R.string.contact_email),
            R.color.colorPrimary
        )

        // Shows a default country at once (null code). It is replaced later when countryCode
        // emits.
        setCountryView(mActivityScopeViewModel.getDefaultCountry(null))
    }

    override fun initEvent() {
        // Opens a mailto ACTION_SENDTO intent only if resolveActivity finds a handler. With none,
        // the click does nothing, and any failure from startActivity is logged instead of thrown.
        binding.tvContactUs.clickWithTrigger {
            val emailAddr = getString(R.string.contact_email)
            val intent = Intent()
            intent.action = Intent.ACTION_SENDTO
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse("mailto:$emailAddr")
            val resolveInfo = context?.packageManager?.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            resolveInfo?.apply {
                runCatching {
                    startActivity(intent)
                }.onFailure {
                    LogUtils.printStackTrace(it)
                }
            }
        }

        binding.country.clickWithTrigger {
            // Analytics only. In register behavior the event fires only when mScopeBehavior is
            // also "register"; every non-register behavior logs the forgot-password event.
            if ("register" == mActivityScopeViewModel.mBehavior.value) {
                if ("register" == mActivityScopeViewModel.mScopeBehavior.value) {
                    onEvent("weco_phone_sign_up_enter_select_country_code_click_event")
                }
            } else {
                onEvent("weco_forget_pw_select_country_code_click_event")
            }

            val dialog = CountryListDialog()
            dialog.setData(mActivityScopeViewModel.getCountryList())
            dialog.setCurrentLocationShow(false)
            dialog.show(parentFragmentManager, "countryList")
            // Registered after show; the chosen country goes through setCountryView, which also
            // stores it in the view model.
            dialog.setOnCountrySelectedListener { country ->
                setCountryView(country)
            }
        }

        binding.btnClose.clickWithTrigger {
            // nav() may be null, in which case nothing happens.
            nav()?.runCatchingNavigateUp()
        }

        binding.btnSendCode.clickWithTrigger {
            // A non-empty m1006Error replaces the normal send-code event with one prefixed by that
            // error value.
            if (mActivityScopeViewModel.m1006Error.isNotEmpty()) {
                onEvent("${mActivityScopeViewModel.m1006Error}_login_1006_error_sign_continue_phone_code_click_event")
            } else {
                if ("register" == mActivityScopeViewModel.mBehavior.value) {
                    if ("register" == mActivityScopeViewModel.mScopeBehavior.value) {
                        onEvent("weco_phone_sign_up_enter_send_code_click_event")
                    }
                } else {
                    onEvent("weco_forget_pw_send_code_click_event")
                }
            }

            // An empty account only shows a toast for the current method and sends no request. A
            // null or unknown method shows nothing.
            if (mActivityScopeViewModel.username.value.isNullOrEmpty()) {
                when (mActivityScopeViewModel.loginMethod.value) {
                    "username" -> {
                        ToastUtil.showToast(
                            ResourcesUtils.getStr(R.string.hint_input_your_account_id)
                        )
                    }
                    "email" -> {
                        ToastUtil.showToast(
                            ResourcesUtils.getString(R.string.hint_input_your_email)
                        )
                    }
                    "phone" -> {
                        ToastUtil.showToast(
                            ResourcesUtils.getString(R.string.hint_input_mobile_phone_number)
                        )
                    }
                }
            } else {
                when (mActivityScopeViewModel.loginMethod.value) {
                    "username" -> {
                        binding.metCode.setHelperText(
                            ResourcesUtils.getStr(
                                R.string.login_reset_password_email_verification_tips
                            )
                        )
                    }
                    "email" -> {
                        binding.metCode.setHelperText(
                            ResourcesUtils.getStr(
                                R.string.login_reset_password_email_verification_tips
                            )
                        )
                    }
                    "phone" -> {
                        binding.metCode.setHelperText(
                            ResourcesUtils.getStr(
                                R.string.login_reset_passwd_verification_tips
                            )
                        )
                    }
                }

                // "register" requests a "reg" code and "login" a "forgot" code. Any other behavior
                // sets the helper text but sends nothing.
                when (mActivityScopeViewModel.mBehavior.value) {
                    "register" -> {//获取验证码
                        mActivityScopeViewModel.sendVerificationCode("reg")
                    }
                    "login" -> {//忘记密码去验证码页面
                        mActivityScopeViewModel.sendVerificationCode("forgot")
                    }
                }
            }
        }

        binding.btnFinish.clickWithTrigger {

            // Validation runs before any analytics, so an invalid password logs no event and sends
            // no request.
            if (!binding.etPassword.validate()) {
                return@clickWithTrigger
            }

            if ("register" == mActivityScopeViewModel.mBehavior.value) {
                if ("register" == mActivityScopeViewModel.mScopeBehavior.value) {
                    onEvent("weco_phone_sign_up_enter_start_click_event")
                    ThinkDataManager.getInstance().onEvent("phone_click_finish_event")
                }
            } else {
                onEvent("weco_forget_pw_finish_click_event")
            }

            when (mActivityScopeViewModel.mBehavior.value) {
                "register" -> {
                    if (mActivityScopeViewModel.m1006Error.isNotEmpty()) {
                        onEvent("${mActivityScopeViewModel.m1006Error}_login_1006_error_sign_continue_phone_start_click_event")
                    }
                    // The register call is expected to read code, so the typed verifyCode is
                    // copied into it first.
                    mActivityScopeViewModel.code.value = mActivityScopeViewModel.verifyCode.value
                    ThinkDataManager.getInstance()
                        .userSet(mapOf("is_set_password" to true))
                    // Nickname and avatar come from the register view model. Missing avatar info
                    // passes null flag and gender.
                    mActivityScopeViewModel.register(
                        mRegisterViewModel.nickNameLiveData.value,
                        mRegisterViewModel.avatarInfo?.value?.flag,
                        mRegisterViewModel.avatarInfo?.value?.gender
                    )
                }
                "login" -> {//忘记密码
                    var account = ""
                    // Phone accounts are sent as country code, hyphen, number. For example, ccCode
                    // 1 and username 5551234 give "1-5551234". Other methods send the raw
                    // username, or "" when it is null.
                    if ("phone" == mActivityScopeViewModel.loginMethod.value) {
                        account = "${mActivityScopeViewModel.country.value?.ccCode}-${mActivityScopeViewModel.username.value}"
                    } else {
                        account = mActivityScopeViewModel.username.value ?: ""
                    }
                    mActivityScopeViewModel.resetPassword(
                        account,
                        mActivityScopeViewModel.passWord.value,
                        mActivityScopeViewModel.verifyCode.value
                    )
                }
            }
        }
    }

    override fun initData() {
        // Sets hints only for email and phone; the username method keeps the layout's hint.
        when (mActivityScopeViewModel.loginMethod.value) {
            "email" -> {
                binding.etNumber.hint =
                    ResourcesUtils.getStr(R.string.hint_input_your_email)
            }
            "phone" -> {
                binding.etNumber.hint =
                    ResourcesUtils.getStr(R.string.hint_input_mobile_phone_number)
            }
        }
    }

    /**
     * The result comes back through countryCode, which the observer in initObserve turns into the
     * shown country.
     */
    override fun lazyLoadData() {
        //获取国家代码
        mActivityScopeViewModel.getCountryCode_2()
    }

    override fun initObserve() {
        // A successful captcha callback stops the countdown and re-enables the send button.
        mActivityScopeViewModel.hCapchaCallback.observe(this, { isSuccess ->
            if (isSuccess) {
                resetSendBtn()
            }
        })

        // Each emission disables the send button and starts a 60-second countdown on it.
        mActivityScopeViewModel.reSendTime.observe(this) {
            //开启倒计时
            binding.btnSendCode.isEnabled = false
            VerifyCodeHelper.newInstance().startTimer(binding.btnSendCode, 60)
        }

        // Errors from general requests and from the reset call below both surface as long
        // snackbars on the root view.
        mActivityScopeViewModel.requestStatus.observe(this) { model ->
            model.showError?.let {
                ToastUtil.showSnackLongMessage(binding.root, it)
            }
        }

        mActivityScopeViewModel.resetPasswordStatusLiveData.observe(this) { model ->
            model.showError?.let {
                ToastUtil.showSnackLongMessage(binding.root, it)
            }
        }

        // A true result clears the stored password and cached user info, then opens the login page
        // and toasts success. False is ignored.
        mActivityScopeViewModel.resetPasswordLiveData.observe(this) {
            if (it) {
                mActivityScopeViewModel.passWord.value = ""
                UserInfoManager.getInstance().userTackClearCacheInfo()
                NewLoginActivity.navToLoginPage(requireContext())
                ToastUtil.showToast(ResourcesUtils.getStr(R.string.successfully))
            }
        }

        // Maps the fetched code to a country through getDefaultCountry and shows it.
        mActivityScopeViewModel.countryCode.observe(this) {
            setCountryView(mActivityScopeViewModel.getDefaultCountry(it))
        }
    }

    /**
     * Null is ignored. Otherwise the country is stored as the selected one, which the phone reset
     * account uses, and its flag, "+ccCode" and name are shown.
     */
    fun setCountryView(country: LocationBean?) {
        country?.let {
            mActivityScopeViewModel.updateSelectCountry(it)
            GlideUtil.loadSmallImage(
                context,
                country.icon,
                imageView = binding.CountryIcon
            )
            binding.CountryCode.text = "+${country.ccCode}"
            binding.CountryName.text = country.country
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any running countdown and restores the button when the view is torn down.
        resetSendBtn()
    }

    /**
     * Undoes what the reSendTime observer sets up: stops the timer, re-enables the button and
     * restores the "send" label.
     */
    private fun resetSendBtn() {
        VerifyCodeHelper.newInstance().stopTimer()
        binding.btnSendCode.isEnabled = true
        binding.btnSendCode.text = ResourcesUtils.getStr(R.string.send)
    }

    companion object {
        const val KEY_TYPE = "KEY_TYPE"
    }
}
