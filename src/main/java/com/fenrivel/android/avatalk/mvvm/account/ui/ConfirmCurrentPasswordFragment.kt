/*
 * Asks the user to re-enter their current password before they can go on to reset it. Each edit
 * re-validates the field and turns the Next button on or off. Next sends the password, together
 * with the phone and code from the shared account model, to AccountViewModel.checkPassword. It
 * also stores the password in that shared model. An observer on checkPasswordLiveData then either
 * moves to the reset screen or shows the error. The back, contact-us and forgot-password controls
 * each either navigate or open a mail app.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.materialedittext.validation.PasswordValidator
import com.fenrivel.android.avatalk.databinding.AccountFragmentCurrentPasswordLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.account.AccountEventHelper
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountScopeViewModel
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountViewModel
import com.fenrivel.android.avatalk.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 确认旧密码界面
 */
class ConfirmCurrentPasswordFragment : AvatalkBaseFragment() {

    private val binding by FragmentViewBinding(AccountFragmentCurrentPasswordLayoutBinding::class.java, this)

    private val mAccountViewModel: AccountViewModel by viewModel()

    /**
     * Koin's sharedViewModel resolves the activity-scoped instance, so values set here stay
     * visible to other fragments of the same activity.
     */
    private val mAccountScopeViewModel: AccountScopeViewModel by sharedViewModel()

    override fun setStateViewModel() = mAccountViewModel

    override fun resourceId(): Int = R.layout.account_fragment_current_password_layout

    override fun initView() {
        // Adds a top margin to the header equal to the status bar height, so the back button is
        // not drawn under it.
        ImmersionBar.with(this).titleBarMarginTop(binding.headerLeft).init()
        binding.etPassword.setErrorColor(ResourcesUtils.getColor(R.color.color_error_text))
        binding.etPassword.addValidator(PasswordValidator(ResourcesUtils.getStringResource(R.string.new_password_error_tip)))
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Validation runs on every change, so Next stays disabled until the current text
                // passes PasswordValidator.
                binding.next.isEnabled = binding.etPassword.validate()
            }
        })
        StringUtils.setTextTwoLast(context, binding.tvContactUs, getString(R.string.contact_us) + " ", getString(R.string.contact_email), R.color.colorPrimary)
    }

    override fun initData() = Unit

    override fun initEvent() {
        binding.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
        binding.next.clickWithTrigger {
            // The phone and code are read at click time from the shared model.
            val phoneAndCode = mAccountScopeViewModel.getPhoneAndCode()
            val password = binding.etPassword.text.toString()
            mAccountViewModel.checkPassword(password, phoneAndCode)
            // This runs right after the check is started and before its result arrives, so the
            // shared model holds the typed password whether or not the check succeeds.
            mAccountScopeViewModel.setOldPassword(password)
        }
        binding.tvContactUs.clickWithTrigger {
            // ACTION_SENDTO with a mailto URI targets email apps addressed to the contact address.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse("mailto:${getString(R.string.contact_email)}")
            }
            // 使用PackageManager.MATCH_DEFAULT_ONLY，只匹配以Intent.CATEGORY_DEFAULT注册的Activity，有可处理的Activity时才启动
            context?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.let {
                // runCatching discards any exception from startActivity, so a failed launch does
                // nothing.
                runCatching {
                    startActivity(intent)
                }
            }
        }
        binding.forgetPassword.clickWithTrigger {
            AccountEventHelper.forgetPasswordClickEvent("账号与安全界面")
            nav()?.runCatchingNavigate(R.id.confirmPasswordToForgetPassword)
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Each check result either opens the reset-password screen on success or shows its
        // showError text in a short snackbar.
        mAccountViewModel.checkPasswordLiveData.observe(this, Observer {
            if (it.isSuccess) {
                nav()?.runCatchingNavigate(R.id.confirmPasswordFragmentToResetPasswordFragment)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        })
    }

    override fun lazyLoadData() = Unit
}
