/*
 * Shows which sign-in methods are linked to the current account and lets the user link more. On
 * lazy load it requests bind info through the fragment-scoped AccountViewModel. The observer fills
 * the rows and writes password status and phone into the activity-shared AccountScopeViewModel,
 * whose phone LiveData then drives the phone and password rows. Tapping a third-party row runs a
 * ThirdLoginManger login, and its callback passes the token to bindThirdAccount, whose result
 * marks that row bound. The password row either opens password confirmation or first sends a
 * verification code and navigates only once sending succeeds.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.common.ThirdLoginManger
import com.fenrivel.android.avatalk.common.login.ThirdLoginCallback
import com.fenrivel.android.avatalk.common.login.ThirdLoginModel
import com.fenrivel.android.avatalk.common.login.ThirdLoginType
import com.fenrivel.android.avatalk.databinding.AccountFragmentBindLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.mvvm.account.AccountEventHelper
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountScopeViewModel
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * BindAccountFragment设置账号
 **/
class BindAccountFragment: AvatalkBaseFragment() {

    private val TAG = "BindAccount"

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the hosting activity and the
     * phone and password state written here stays readable by other fragments of that activity.
     */
    private val mAccountScopeViewModel: AccountScopeViewModel by sharedViewModel()

    /**
     * Scoped to this fragment; it carries every request result observed below and is also handed
     * to the base class as the state view model.
     */
    private val mAccountViewModel: AccountViewModel by viewModel()

    private val binding by FragmentViewBinding(AccountFragmentBindLayoutBinding::class.java, this)

    override fun setStateViewModel(): AccountViewModel {
        return mAccountViewModel
    }

    override fun resourceId(): Int {
        return R.layout.account_fragment_bind_layout
    }

    override fun initView() {

        ImmersionBar.with(this).titleBarMarginTop(binding.headerLeft).init()

        // Stays invisible until the first successful bind-info response, so the rows are not shown
        // before their bind state is known.
        binding.contentView?.visibility = View.INVISIBLE

        binding.phoneBind.apply {
            viewIcon?.text = ResourcesUtils.getStr(R.string.iconf_phone2)
            viewName?.text = ResourcesUtils.getStr(R.string.account_phone)
        }

        binding.passwordBind.apply {
            // The password row always starts marked bound, while the phone row's bound state is
            // set later by the phone observer.
            isBind = true
            viewIcon?.text = ResourcesUtils.getStr(R.string.iconf_password)
            viewName?.text = ResourcesUtils.getStr(R.string.account_password)
            viewArrow?.visibility = View.VISIBLE
        }

        binding.huawei.mItemType = ThirdLoginType.HUAWEI.channel
        binding.google.mItemType = ThirdLoginType.GOOGLE.channel
    }

    override fun initEvent() {
        binding.huawei.clickWithTrigger {
            AccountEventHelper.safeAccountClickEvent("HUAWEI")
            // The outcome comes back through mLoginCallBack, which on success sends the platform
            // channel and token to the server bind request.
            ThirdLoginManger.getInstance().doLogin(context as FragmentActivity, ThirdLoginType.HUAWEI, mLoginCallBack)
        }
        binding.google.clickWithTrigger {
            AccountEventHelper.safeAccountClickEvent("Google")
            ThirdLoginManger.getInstance().doLogin(context as FragmentActivity, ThirdLoginType.GOOGLE, mLoginCallBack)
        }
        binding.faceBook.clickWithTrigger {
            AccountEventHelper.safeAccountClickEvent("Facebook")
            ThirdLoginManger.getInstance().doLogin(context as FragmentActivity, ThirdLoginType.FACEBOOK, mLoginCallBack)
        }
        binding.snapChat.clickWithTrigger {
            AccountEventHelper.safeAccountClickEvent("Snapchat")
            ThirdLoginManger.getInstance().doLogin(context as FragmentActivity, ThirdLoginType.SNAPCHAT, mLoginCallBack)
        }


        binding.phoneBind.clickWithTrigger {
            AccountEventHelper.safeAccountClickEvent("Phone")
            nav()?.runCatchingNavigate(R.id.bindAccountFragmentToBindPhoneFragment)
        }

        binding.passwordBind.clickWithTrigger {
            AccountEventHelper.safeAccountClickEvent("密码")
            // Only an explicit true counts as set, so a null value, as before bind info has
            // arrived, takes the verification-code path.
            if (mAccountScopeViewModel.isPasswordSet.value == true) {
                nav()?.runCatchingNavigate(R.id.bindAccountFragmentToConfirmPasswordFragment)
            } else {
                val phoneAndCode = mAccountScopeViewModel.getPhoneAndCode()
                // The reply arrives on sendVerifyCodeLiveData, which navigates to the code screen
                // with the same phone and the same "setpassword" purpose.
                mAccountViewModel.sendVerifyCode(phoneAndCode, "setpassword")
            }
        }

        binding.headerLeft.clickWithTrigger {
            activity?.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        ThirdLoginManger.getInstance().onResume(activity)
    }

    override fun lazyLoadData() {
        // Only starts the request; the response is handled by the bindInfoLiveData observer in
        // initObserve.
        mAccountViewModel.getBindInfo()
    }

    override fun initObserve() {
        super.initObserve()

        mAccountViewModel.bindInfoLiveData.observe(this) {
            if (it.isSuccess) {

                binding.contentView.visibility = View.VISIBLE

                // A platform counts as bound only when its id string is both non-null and
                // non-empty.
                binding.faceBook.isBind = it.response?.facebook_unicode?.isNotEmpty() == true
                binding.huawei.isBind = it.response?.huawei_unicode?.isNotEmpty() == true
                binding.snapChat.isBind = it.response?.snapchat_unicode?.isNotEmpty() == true
                // Snapchat and Apple rows are hidden while unbound, and only the Snapchat row has
                // a click handler here.
                binding.snapChat.visibility = if (binding.snapChat.isBind) View.VISIBLE else View.GONE
                binding.google.isBind = it.response?.google_unicode?.isNotEmpty() == true
                binding.apple.isBind = it.response?.apple_unicode?.isNotEmpty() == true
                binding.apple.visibility = if (binding.apple.isBind) View.VISIBLE else View.GONE
                AccountEventHelper.accountUserSetEvent(it.response)

                val isSetPassword = it.response?.is_set_password ?: false
                // Feeds the isPasswordSet value that the password row's click handler checks.
                mAccountScopeViewModel.updatePasswordStatus(isSetPassword)

                val phoneCode = it.response?.phone
                if (!phoneCode.isNullOrEmpty()) {
                    ThinkDataManager.getInstance().userSet(mapOf("binding_way" to "Phone"))
                }

                // Worked cases: "86-12345" splits into code "86" and phone "12345". "1-2-3" yields
                // three parts, so the whole string is passed as the phone. A string without a dash
                // is passed as is. A null phone becomes "", which the phone observer treats as
                // unbound.
                if (!phoneCode.isNullOrEmpty() && phoneCode.contains("-")) {
                    val list = phoneCode.split("-")

                    if (list.size == 2) mAccountScopeViewModel.updatePhone(list[0], list[1])
                    else mAccountScopeViewModel.updatePhone(phoneCode)
                } else mAccountScopeViewModel.updatePhone(phoneCode ?: "")

            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }

        }

        mAccountScopeViewModel.phoneLiveData.observe(this) {
            // With no phone, the row becomes tappable to start phone binding and the password row
            // is hidden, because the password flow sends its code to the bound phone.
            if (it.phone.isEmpty()) {
                binding.phoneBind.apply {
                    isBind = false
                    isEnabled = true
                    viewValue?.text = ResourcesUtils.getStr(R.string.account_bind)
                }
                binding.passwordBind.visibility = View.GONE

            } else {
                binding.phoneBind.apply {
                    isBind = true
                    isEnabled = false
                    // For example, code "86" and phone "12345" display "+86 12345". The row is
                    // disabled so a bound phone cannot be tapped again.
                    viewValue?.text = "+${it.code} ${it.phone}"
                }
                binding.passwordBind.visibility = View.VISIBLE
            }
        }

        //发送验证码
        mAccountViewModel.sendVerifyCodeLiveData.observe(this) {
            if (it.isSuccess) {
                val phoneAndCode = mAccountScopeViewModel.getPhoneAndCode()
                val bundle = VerificationCodeFragment.createBundle(phoneAndCode, "setpassword")
                // The bundle repeats the "setpassword" purpose used in the send request, so the
                // code screen handles the same flow.
                nav()?.runCatchingNavigate(R.id.bingAccountFragmentToVerifyCodeFragment,bundle)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        //绑定第三方返回结果
        mAccountViewModel.bindThirdAccountLiveData.observe(this) {
            if (it.isSuccess) {
                // The row is chosen by the platform channel echoed in the response. An unknown or
                // null platform updates no row, and no error is shown.
                when (it.response?.platform) {
                    ThirdLoginType.FACEBOOK.channel -> {
                        AccountEventHelper.safeAccountBindSuccessEvent("Facebook")
                        binding.faceBook.isBind = true
                    }
                    ThirdLoginType.GOOGLE.channel -> {
                        AccountEventHelper.safeAccountBindSuccessEvent("Google")
                        binding.google.isBind = true
                    }
                    ThirdLoginType.SNAPCHAT.channel -> {
                        AccountEventHelper.safeAccountBindSuccessEvent("Snapchat")
                        binding.snapChat.isBind = true
                    }
                    ThirdLoginType.HUAWEI.channel -> {
                        AccountEventHelper.safeAccountBindSuccessEvent("HUAWEI")
                        binding.huawei.isBind = true
                    }
                }
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
    }

    override fun initData() {

    }

    /**
     * 账号登录回调
     */
    private val mLoginCallBack = object : ThirdLoginCallback {
        override fun doLoginSuccess(model: ThirdLoginModel?) {
            // A null model is ignored without feedback, and a null token is sent as an empty
            // string.
            model?.let {
                LogUtils.d(
                    TAG,
                    "Type = ${it.loginType?.channel}  token = ${it.token}"
                )
                //绑定第三方
                mAccountViewModel.bindThirdAccount(it.loginType.channel, it.token ?: "")
            }

        }

        override fun doLoginFailure(errorCode: Int, errorMsg: String?) {
            // Login failure only shows the message as a long snackbar; no row or request state
            // changes.
            ToastUtil.showSnackLongMessage(binding.root, errorMsg)
        }
    }
}
