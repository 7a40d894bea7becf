/*
 * Lets the user enter a new password, checking it on every edit so the complete button is only
 * enabled while it passes the validator. Pressing complete sends the entry, together with the
 * phone-and-code value from the activity-scoped view model, to the fragment's own account view
 * model. The result is observed: success logs an event, marks the password as set in the shared
 * view model and navigates on, while failure shows a snackbar. A contact line opens a mailto
 * intent, but only when some activity can handle it.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelStoreOwner
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.materialedittext.validation.PasswordValidator
import com.fenrivel.android.avatalk.databinding.AccountFragmentSetPasswordLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.mvvm.account.AccountEventHelper
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountScopeViewModel
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountViewModel
import com.fenrivel.android.avatalk.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class SetPasswordFragment : AvatalkBaseFragment() {
    private val binding: AccountFragmentSetPasswordLayoutBinding by FragmentViewBinding(AccountFragmentSetPasswordLayoutBinding::class.java, this)

    /**
     * Taken from the activity's ViewModelStore, so every fragment sharing that activity gets this
     * same instance; the phone and code read here and the password flag written back live in it.
     */
    private val mAccountScopeViewModel: AccountScopeViewModel by lazy { getSharedViewModel<AccountScopeViewModel>(from = { activity as ViewModelStoreOwner }) }

    private val mAccountViewModel: AccountViewModel by lazy { getViewModel<AccountViewModel>() }

    override fun setStateViewModel(): AccountViewModel {
        return mAccountViewModel
    }

    override fun resourceId(): Int {
        return R.layout.account_fragment_set_password_layout
    }

    override fun initData() {
    }

    override fun initView() {
        ImmersionBar.with(this)
                .titleBarMarginTop(binding.headerLeft)
                .init()

        // The trailing space added to the label keeps it apart from the email text that follows.
        StringUtils.setTextTwoLast(
                context,
                binding.tvContactUs,
                "${getString(R.string.contact_us)} ",
                getString(R.string.contact_email),
                R.color.colorPrimary
        )
        binding.etPassword.setErrorColor(ResourcesUtils.getColor(R.color.color_error_text))
        binding.etPassword.addValidator(PasswordValidator(ResourcesUtils.getStringResource(R.string.new_password_error_tip)))
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs the validator again after every edit, so shortening or clearing a valid
                // password disables the button again.
                binding.complete.isEnabled = binding.etPassword.validate()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    override fun lazyLoadData() {
    }

    override fun initEvent() {
        binding.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }

        // The same entered text goes in both the second and third arguments, with an empty string
        // last.
        binding.complete.clickWithTrigger { _ ->
            mAccountViewModel.setPassword(
                    mAccountScopeViewModel.getPhoneAndCode(),
                    binding.etPassword.text.toString(),
                    binding.etPassword.text.toString(),
                    "")
        }

        binding.tvContactUs.clickWithTrigger { _ ->
            val intent = Intent()
            intent.action = Intent.ACTION_SENDTO
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse("mailto:${getString(R.string.contact_email)}")

            // With no context the package manager is null, so info stays null and nothing is
            // launched.
            val packageManager = context?.packageManager
            val info: ResolveInfo? = packageManager?.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // resolveActivity returns null when no installed activity accepts the mailto intent,
            // so the click then does nothing. Any exception from startActivity is swallowed by
            // runCatching.
            if (info != null) {
                runCatching {
                    startActivity(intent)
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()

        // The observer is bound to this fragment's lifecycle, so results only reach it while the
        // fragment is active.
        mAccountViewModel.setPasswordLiveData.observe(this) {
            if (it.isSuccess) {
                AccountEventHelper.safeAccountBindSuccessEvent("密码")
                // The shared flag is set before navigating, so the next destination already sees
                // the password as set.
                mAccountScopeViewModel.updatePasswordStatus(true)
                nav()?.runCatchingNavigate(R.id.finishSetPassword)
            } else {
                // On failure the user stays on this screen and sees the result's showError text.
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        }
    }

}
