/*
 * Screen for setting a new password: the user types it twice, and the complete button sends it
 * with values read from a view model shared across fragments. Both text fields run the same
 * password validator and watch each other so the button is enabled only when both are filled. A
 * click checks that the two entries match and then calls setPassword on the fragment's own view
 * model. initObserve handles the result: on success it logs an event, updates the shared status
 * and navigates on; on failure it shows the error in a snackbar.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.materialedittext.validation.PasswordValidator
import com.fenrivel.android.avatalk.databinding.AccountFragmentResetPasswordLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.account.AccountEventHelper
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountScopeViewModel
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountViewModel
import com.fenrivel.android.avatalk.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description: 设置 修改 忘记密码
 */
class ResetPasswordFragment : AvatalkBaseFragment() {
    private val binding: AccountFragmentResetPasswordLayoutBinding by FragmentViewBinding(
        AccountFragmentResetPasswordLayoutBinding::class.java,
        this
    )

    // ViewModel
    private val mAccountViewModel : AccountViewModel by viewModel()
    /**
     * Obtained through Koin's sharedViewModel, so it is shared with other fragments of the host
     * activity. It supplies the phone-and-code and old password sent with the request, and it
     * receives the updated password status after success.
     */
    private val mAccountScopeViewModel: AccountScopeViewModel by sharedViewModel()

    override fun setStateViewModel(): AccountViewModel {
        return mAccountViewModel
    }

    override fun resourceId(): Int {
        return R.layout.account_fragment_reset_password_layout
    }

    override fun initData() {}

    override fun initView() {
        ImmersionBar.with(this).titleBarMarginTop(binding.headerLeft).init()
        StringUtils.setTextTwoLast(
            context,
            binding.tvContactUs,
            getString(R.string.contact_us) + " ",
            getString(R.string.contact_email),
            R.color.colorPrimary
        )
        // Each watcher receives only its own field's text in s, so it reads the other field from
        // the binding to decide the button state. For example, "abc" in one field and an empty
        // second field leaves complete disabled.
        binding.etPassword.apply {
            setErrorColor(ResourcesUtils.getColor(R.color.color_error_text))
            addValidator(PasswordValidator(ResourcesUtils.getStringResource(R.string.new_password_error_tip)))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.complete.isEnabled =
                        s.toString().isNotEmpty() && binding.reSetPassword.text.toString().isNotEmpty()
                }
            })
        }
        binding.reSetPassword.apply {
            setErrorColor(ResourcesUtils.getColor(R.color.color_error_text))
            addValidator(PasswordValidator(ResourcesUtils.getStringResource(R.string.new_password_error_tip)))
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.complete.isEnabled =
                        s.toString().isNotEmpty() && binding.etPassword.text.toString().isNotEmpty()
                }
            })
        }
    }

    override fun initEvent() {
        // Goes back one step; clickWithTrigger wraps the handler, and runCatchingNavigateUp is
        // called only when nav() is non-null.
        binding.headerLeft.clickWithTrigger { nav()?.runCatchingNavigateUp() }// 返回
        binding.complete.clickWithTrigger {
            // Read at click time rather than in initView, so the latest values in the shared view
            // model are used.
            val phoneAndCode = mAccountScopeViewModel.getPhoneAndCode()
            val password = binding.etPassword.text.toString()
            val rePassword = binding.reSetPassword.text.toString()
            // Only the equality of the two entries is checked here; no request is sent when
            // checkPassword returns false.
            if (checkPassword(password, rePassword))
                mAccountViewModel.setPassword(phoneAndCode, password, rePassword, mAccountScopeViewModel.getOldPassword())
        }
        binding.tvContactUs.clickWithTrigger {
            val intent = Intent().apply {
                action = Intent.ACTION_SENDTO
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse("mailto:${getString(R.string.contact_email)}")
            }
            // resolveActivity returns null when no installed app handles the mailto intent, and
            // then nothing happens. runCatching keeps a failing startActivity from propagating out
            // of the click handler.
            context?.packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.apply {
                runCatching {
                    startActivity(intent)
                }
            }
        }
    }
    override fun lazyLoadData() {}

    override fun initObserve() {
        super.initObserve()
        // Observed with the fragment as lifecycle owner, so results are delivered only while it is
        // active.
        mAccountViewModel.setPasswordLiveData.observe(this) {
            if (it.isSuccess) {
                AccountEventHelper.safeAccountBindSuccessEvent("密码")
                // The shared status is updated before navigating away, so it is already set when
                // the next screen opens.
                mAccountScopeViewModel.updatePasswordStatus(true)
                nav()?.runCatchingNavigate(R.id.finishResetPasswordFragment)
            } else {
                // Failure keeps the user on this screen with the entered text intact, so they can
                // retry.
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
    }

    // 校验
    fun checkPassword(password: String, rePassword: String): Boolean {
        // Compares exact strings: "abc123" against "abc124" shows the mismatch snackbar and
        // returns false, while identical strings return true without any message.
        return if (password != rePassword) {
            ToastUtil.showSnackShortMessage(
                binding.root,
                ResourcesUtils.getStr(R.string.account_reset_password_diff)
            )
            false
        } else {
            true
        }
    }
}
