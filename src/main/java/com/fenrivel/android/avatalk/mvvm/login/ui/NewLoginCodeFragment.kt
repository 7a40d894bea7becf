/*
 * Drives a sign-in screen where the user enters a phone number, email or account id and logs in
 * with a one-time code. The fragment reads the login method from a LoginViewModel shared with the
 * host activity, shapes the input field and country picker to match it, and passes send-code and
 * login clicks to that view model. Results come back through LiveData observed in initObserve. A
 * successful code login either opens the main activity or, for a new user, switches the shared
 * state to registration and navigates to the register screen.
 */
package com.fenrivel.android.avatalk.mvvm.login.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.InputType
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel
import com.fenrivel.android.avatalk.base.binding.databind.FragmentDataBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.AppsFlyerUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.FragmentNewLoginCodeBinding
import com.fenrivel.android.avatalk.ext.navigateRunCatching
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.location.ui.CountryListDialog
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel
import com.fenrivel.android.avatalk.ui.WecoMainActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.avatalk.utils.VerifyCodeHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NewLoginCodeFragment : AvatalkBaseFragment() {
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so the same login state is
     * visible to other fragments of that activity and survives navigation between them.
     */
    private val mScopeViewModel: LoginViewModel by sharedViewModel()
    private val binding: FragmentNewLoginCodeBinding by FragmentDataBinding(
        FragmentNewLoginCodeBinding::class.java,
        this
    )

    override fun setStateViewModel(): AvatalkBaseViewModel = mScopeViewModel

    override fun resourceId(): Int {
        return R.layout.fragment_new_login_code
    }



    override fun initData() {
    }

    override fun initView() {
        binding.setData(mScopeViewModel)
        // Country widgets are shown only for the phone method; any other value, including null,
        // hides them.
        if ("phone" == mScopeViewModel.loginMethod.value) {
            binding.country.visibility = View.VISIBLE
            binding.viewDivider.visibility = View.VISIBLE
            binding.countryTip.visibility = View.VISIBLE
        } else {
            //隐藏国家选择
            binding.country.visibility = View.GONE
            binding.viewDivider.visibility = View.GONE
            binding.countryTip.visibility = View.GONE
        }
        // Any loginMethod other than these three leaves the hint and input type as they were.
        when(mScopeViewModel.loginMethod.value) {
            "phone" -> {
                mScopeViewModel.userAccountHintTip.value = ResourcesUtils.getStr(R.string.phone_number)
                binding.etNumber.inputType = InputType.TYPE_CLASS_NUMBER
            }
            "email" -> {
                mScopeViewModel.userAccountHintTip.value = ResourcesUtils.getStr(R.string.email)
                binding.etNumber.inputType = InputType.TYPE_CLASS_TEXT
            }
            "username" -> {
                mScopeViewModel.userAccountHintTip.value = ResourcesUtils.getStr(R.string.account_id)
                binding.etNumber.inputType = InputType.TYPE_CLASS_TEXT
            }
        }
        StringUtils.setTextNormalSpannable(
            context,
            binding.tvContactUs,
            getString(R.string.contact_us) + " ",
            getString(R.string.contact_email),
            R.color.colorPrimary
        )
        // getDefaultCountry(null) fills the country row at once; when countryCode later emits, its
        // observer calls setCountryView again with the default resolved from that value.
        setCountryView(mScopeViewModel.getDefaultCountry(null))
    }

    override fun initEvent() {
        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // at least started and is removed when it is destroyed. While active, it replaces the
        // default back action with navigating up.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                nav()?.runCatchingNavigateUp()
            }

        })
        binding.tvContactUs.clickWithTrigger {
            var intent =  Intent().apply {
                action = Intent.ACTION_SENDTO
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse("mailto:" + getString(R.string.contact_email))
            }
            // resolveActivity is checked first, so startActivity is tried only when some app can
            // handle the mailto intent; runCatching still logs any failure instead of crashing.
            var resolveInfo = context?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            resolveInfo?.run {
                runCatching { startActivity(intent) }.onFailure { LogUtils.printStackTrace(it) }
            }
        }
        binding.country.clickWithTrigger {
            onEvent("weco_login_select_country_code_click_event")
            val countryListDialog = CountryListDialog()
            countryListDialog.setData(mScopeViewModel.getCountryList())
            countryListDialog.setCurrentLocationShow(false)
            countryListDialog.show(parentFragmentManager,"countryList")
            // Each selection both stores the country in the view model and redraws the flag, code
            // and name.
            countryListDialog.setOnCountrySelectedListener {
                setCountryView(it)
            }

        }
        binding.btnSendCode.clickWithTrigger {
            onEvent("weco_login_send_code_click_event")
            // An empty account stops here. Only phone and email have a toast, so the username
            // method returns without a message.
            if (mScopeViewModel.username.value.isNullOrEmpty()) {
                context?.run {
                    when (mScopeViewModel.loginMethod.value){
                        "phone" -> ToastUtil.showToast(ResourcesUtils.getString(R.string.hint_input_mobile_phone_number))
                        "email" -> ToastUtil.showToast(ResourcesUtils.getString(R.string.hint_input_your_email))
                    }
                }
                return@clickWithTrigger
            }
            when(mScopeViewModel.loginMethod.value){
                "email" -> mScopeViewModel.helperText.value = ResourcesUtils.getStr(R.string.login_reset_password_email_verification_tips)
                "phone" -> {
                        mScopeViewModel.helperText.value = ResourcesUtils.getStr(R.string.login_reset_passwd_verification_tips)
                }
            }
            // The button is disabled before the request so that repeated taps cannot send again.
            // In this file it is re-enabled only by resetSendBtn, on a true hCapchaCallback or
            // when the view is destroyed.
            binding.btnSendCode.isEnabled = false
            mScopeViewModel.sendVerificationCodeLogin()
        }
        binding.btnLogin.clickWithTrigger {
            onEvent("weco_login_phone_code_click_event")
            mScopeViewModel.loginByVerificationCode()
        }
        binding.btnClose.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
        binding.tvPasswordLogin.clickWithTrigger {
            nav()?.runCatchingNavigate(R.id.action_NewLoginCodeFragment_to_NewLoginFragment)
        }


    }

    override fun lazyLoadData() {
        //请求国家列表
        mScopeViewModel.getCountryCode_2()
    }

    /**
     * A null country is ignored and the previous selection stays. Example: a ccCode of 44 is shown
     * as "+44".
     */
    fun setCountryView(country: LocationBean?) {
        country?.run {
            mScopeViewModel.updateSelectCountry(this)

            GlideUtil.loadSmallImage(context, icon, imageView = binding.CountryIcon)
            binding.CountryCode.text = "+"+ccCode
            binding.CountryName.text = this.country
        }
    }

    override fun initObserve() {
        mScopeViewModel?.run {
            // Only a true value resets the send button, so the user can ask for a code again.
            hCapchaCallback.observe(this@NewLoginCodeFragment) {
                if (it) {
                    resetSendBtn()
                }
            }
            reSendTime.observe(this@NewLoginCodeFragment) {
                // Each emission, whatever its value, starts the helper's timer on the send button
                // with 60 as its argument.
                VerifyCodeHelper.newInstance().startTimer(binding.btnSendCode, 60)
            }
            verifyCodeLoginSuccess.observe(this@NewLoginCodeFragment) {
                // Only true goes on. For a new user, mBehavior and loginMethod are set before
                // navigating, so they are in place when the register screen opens. Otherwise the
                // main activity starts and this activity finishes, so back does not return to
                // login.
                it.takeIf { it }?.let {
                    if (loginIsNewUser.value == true) {
                        mBehavior.value = "register"
                        loginMethod.value = "phone"

                        onRegisterEvent()
                        nav()?.navigateRunCatching(R.id.action_NewLoginCodeFragment_to_NewRegisterFragment)
                    } else {
                        WecoMainActivity.startNew(context)
                        activity?.finish()
                    }
                }
            }

            countryCode.observe(this@NewLoginCodeFragment) {
                setCountryView(getDefaultCountry(it))
            }

            // m1006Error records which code method failed and becomes the prefix of the analytics
            // events sent from the dialog. For example, phone gives
            // "phonecode_login_1006_error_cancel_event". A method other than email or phone leaves
            // m1006Error unchanged.
            code1006Failure.observe(this@NewLoginCodeFragment) {
               when (loginMethod.value) {
                   "email" -> m1006Error = "emailcode"
                   "phone" -> m1006Error = "phonecode"
               }
                showNewUserTipDialog()
            }
        }

    }
    private fun showNewUserTipDialog() {
        // The first lambda runs on cancel and clears m1006Error. The second runs on sign-up: it
        // clears the cached view-model data, switches to registration by phone and navigates to
        // the register screen.
        DialogUtils.showCommonDialog(context,com.fenrivel.android.avatalk.utils.ResourcesUtils.getString(R.string.dialog_new_user_tip),{
            onEvent(mScopeViewModel.m1006Error + "_login_1006_error_cancel_event")
            mScopeViewModel.m1006Error = ""
        },{
            onEvent(mScopeViewModel.m1006Error + "_login_1006_error_sign_event")

            //注册账号
            mScopeViewModel.clearCacheModelData(true)
            mScopeViewModel.mBehavior.value = "register"
            mScopeViewModel.loginMethod.value = "phone"
            nav()?.runCatchingNavigate(R.id.action_NewLoginCodeFragment_to_NewRegisterFragment)
        }).show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the helper's timer and restores the send button's enabled state, label and colour
        // when the view is torn down.
        resetSendBtn()
    }

    private fun resetSendBtn() {
        VerifyCodeHelper.newInstance().stopTimer()
        binding.btnSendCode.isEnabled = true
        binding.btnSendCode.text = ResourcesUtils.getStr(R.string.send)
        binding.btnSendCode.setTextColor(ResourcesUtils.getColor(R.color.colorAccent))
    }

    /**
     * 上报注册事件到统计 sdk
     */
    private fun onRegisterEvent() {
        // Sends the register event with the current uid, the view model's channel and ui "otp". It
        // then sets register_time from the cached server time and reports the same channel to
        // AppsFlyer.
        ThinkDataManager.getInstance().onEvent(
            "weco_register",
            mapOf(
                "account_id" to UserInfoManager.getInstance().uid,
                "channel" to mScopeViewModel.channel,
                "ui" to "otp"
            )
        )
        ThinkDataManager.getInstance().userSetOnce(
            mapOf("register_time" to ThinkDataManager.getInstance().getServerCachedTime())
        )
        AppsFlyerUtils.onAFRegistrationEvent(mScopeViewModel.channel)
    }
}
