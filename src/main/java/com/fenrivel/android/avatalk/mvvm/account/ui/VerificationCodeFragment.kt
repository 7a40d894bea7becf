/*
 * Screen where the user enters a verification code sent to a phone number, either to bind that
 * phone or to go on and set a password. The phone number and an action string arrive in the Bundle
 * built by createBundle and are read in lazyLoadData. Once the code is complete, the code-input
 * listener picks a view-model call based on that action. Results come back through the
 * fragment-scoped AccountViewModel's LiveData: on success the screen navigates, and on failure it
 * shows a snackbar. The resend countdown lives in the shared AccountScopeViewModel, and its ticks
 * set the text, color and enabled state of the resend button.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.AccountFragmentVerificationCodeLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.account.AccountEventHelper
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountScopeViewModel
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountViewModel
import com.fenrivel.android.avatalk.utils.StringUtils
import org.jetbrains.anko.textColor
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerificationCodeFragment : AvatalkBaseFragment() {
    /**
     * Set in lazyLoadData from the arguments. The listener matches only "bind" and "setpassword",
     * so any other value means a completed code sends no request.
     */
    private var mAction: String = ""
    private var mPhoneNum: String = ""
    private val mResendTip = ResourcesUtils.getStr(R.string.account_verification_code_resend_tip)
    private val mAccountViewModel: AccountViewModel by viewModel()
    /**
     * Obtained with Koin's sharedViewModel, so it is an activity-level instance that other account
     * screens can also see. That is why the bound phone and the countdown are kept here rather
     * than in mAccountViewModel.
     */
    private val mAccountScopeViewModel: AccountScopeViewModel by sharedViewModel()

    private val binding by FragmentViewBinding(AccountFragmentVerificationCodeLayoutBinding::class.java, this)

    override fun setStateViewModel(): AccountViewModel = mAccountViewModel
    override fun resourceId(): Int = R.layout.account_fragment_verification_code_layout

    override fun initData() {

    }

    override fun initView() {
        ImmersionBar.with(this).titleBarMarginTop(binding.headerLeft).init()
        // Starts the countdown as soon as the view is set up, so the resend button shows as
        // disabled from the first tick.
        mAccountScopeViewModel.startTimer()
        StringUtils.setTextTwoLast(
            context,
            binding.tvContactUs,
            getString(R.string.contact_us) + " ",
            getString(R.string.contact_email),
            R.color.colorPrimary
        )
    }

    override fun initEvent() {
        binding.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }

        // The listener also fires for partial input, and only a complete code triggers a request.
        binding.verificationCode.setListener { verifyCode, isComplete ->
            run {
                if (isComplete) {
                    when (mAction) {
                        "bind" -> mAccountViewModel.bindPhone(mPhoneNum, verifyCode)
                        "setpassword" -> mAccountViewModel.validateVerifyCode(
                            mPhoneNum,
                            verifyCode,
                            "setpassword"
                        )
                    }
                }
            }
        }

        binding.counterDownText.clickWithTrigger {
            // Resends with the same action the screen was opened for. The countdown restarts only
            // when sendVerifyCodeLiveData reports success.
            mAccountViewModel.sendVerifyCode(mPhoneNum, mAction)
        }

        binding.tvContactUs.clickWithTrigger {
            val intent = Intent()
            intent.action = Intent.ACTION_SENDTO
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse("mailto:${getString(R.string.contact_email)}")

            // If no installed app handles the mailto intent, the click does nothing. runCatching
            // also swallows any failure to launch the activity.
            val info: ResolveInfo? =
                context?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (info != null) {
                runCatching { startActivity(intent) }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        mAccountViewModel.bindPhoneLiveData.observe(this) {
            if (it.isSuccess) {
                AccountEventHelper.safeAccountBindSuccessEvent("Phone")
                val phone = it.response?.phone
                // A phone may come as "<country code>-<number>"
                if (phone != null && phone.contains("-")) {
                    // For example, "86-13800000000" splits into "86" and "13800000000". A value
                    // like "1-2-3" gives three parts, so the whole string is stored as one phone.
                    val digitArray = phone.split("-")
                    if (digitArray.size == 2) {
                        mAccountScopeViewModel.updatePhone(digitArray[0], digitArray[1])
                    } else {
                        mAccountScopeViewModel.updatePhone(phone)
                    }
                } else {
                    // A missing phone in the response is stored as an empty string.
                    mAccountScopeViewModel.updatePhone(phone ?: "")
                }
                nav()?.runCatchingNavigate(R.id.bindPhoneFinish)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        mAccountViewModel.validateVerifyCodeLiveData.observe(this) {
            if (it.isSuccess) {
                nav()?.runCatchingNavigate(R.id.verifyCodeFragmentToSetPasswordFragment)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        mAccountViewModel.sendVerifyCodeLiveData.observe(this) {
            if (it.isSuccess) {
                mAccountScopeViewModel.startTimer()
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }

        mAccountScopeViewModel.mCountDownLiveData.observe(this) {
            // Any value of zero or below ends the wait and enables resending. A tick of 45 shows
            // the tip followed by "(45 s)", with the button disabled.
            if (it <= 0) {
                binding.counterDownText.apply {
                    text = mResendTip
                    isEnabled = true
                    textColor = ResourcesUtils.getColor(R.color.colorAccent)
                }
            } else {
                binding.counterDownText.apply {
                    text = mResendTip + "($it s)"
                    isEnabled = false
                    textColor = ResourcesUtils.getColor(R.color.color_normal_text)
                }
            }
        }


    }

    override fun lazyLoadData() {
        // The "" default keeps a missing key as an empty string.
        mAction = arguments?.getString(action_flag, "").toString()
        mPhoneNum = arguments?.getString(phone_flag, "").toString()
        if (mPhoneNum.contains("-")) {
            val digitArray = mPhoneNum.split("-")
            if (digitArray.size == 2) {
                // For example, "86-13800000000" is displayed as "+86 13800000000", while any other
                // form is shown unchanged.
                binding.phoneNum.text = "+${digitArray[0]} ${digitArray[1]}"
            } else {
                binding.phoneNum.text = mPhoneNum
            }
        } else {
            binding.phoneNum.text = mPhoneNum
        }
    }

    companion object {
        private const val phone_flag = "phone_flag"
        private const val action_flag = "action_flag"

        /**
         * The keys written here must match the ones read in lazyLoadData. The action should be
         * "bind" or "setpassword" for a completed code to send a request.
         */
        fun createBundle(phone: String, action: String): Bundle {
            val bundle = Bundle()
            bundle.putString(phone_flag, phone)
            bundle.putString(action_flag, action)
            return bundle
        }
    }
}
