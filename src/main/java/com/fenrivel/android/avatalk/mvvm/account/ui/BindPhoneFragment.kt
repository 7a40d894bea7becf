/*
 * Lets the user pick a country and enter a phone number to request a verification code for
 * binding, then moves to VerificationCodeFragment. On first load, lazyLoadData asks
 * AccountViewModel for the default country. Its result fills the country view and raises the
 * keyboard. The next button sends the code request using the chosen country's ccCode. A successful
 * reply, seen in sendVerifyCodeLiveData, navigates on with a bundle holding the returned phone and
 * the "bind" purpose. A contact link opens a mail app when one exists.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.AccountFragmentBindPhoneLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigate
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.location.ui.CountryListDialog
import com.fenrivel.android.avatalk.mvvm.account.helper.CountryHelper
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountViewModel
import com.fenrivel.android.avatalk.utils.StringUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 输入账号绑定手机号界面
 */
class BindPhoneFragment : AvatalkBaseFragment() {

    /**
     * The layout binding is resolved through FragmentViewBinding for this fragment's view.
     */
    private val binding: AccountFragmentBindPhoneLayoutBinding by FragmentViewBinding(
        AccountFragmentBindPhoneLayoutBinding::class.java,
        this
    )

    /**
     * Created on first access with Koin's getViewModel and shared by the click handlers and
     * observers. It is also the object setStateViewModel returns.
     */
    private val mAccountViewModel: AccountViewModel by lazy {
        getViewModel<AccountViewModel>()
    }

    override fun setStateViewModel(): AccountViewModel? {
        return mAccountViewModel
    }

    override fun resourceId() = R.layout.account_fragment_bind_phone_layout

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.headerLeft)
            .statusBarDarkFont(true)    //状态栏字体是深色
            .init()
        // Builds the contact line from the label plus a trailing space and the email address,
        // passing colorPrimary for styling.
        StringUtils.setTextTwoLast(
            context,
            binding.tvContactUs,
            getString(R.string.contact_us) + " ",
            getString(R.string.contact_email),
            R.color.colorPrimary
        )
    }

    override fun initEvent() {
        //返回
        binding.headerLeft.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
        //选择国家地区
        binding.countryInfo.clickWithTrigger {
            val dialog = CountryListDialog()
            // The dialog gets the full country list from CountryHelper and does not show the
            // current location. The chosen country replaces whatever the default lookup filled in.
            dialog.setData(CountryHelper.instance.getCountryList())
            dialog.setCurrentLocationShow(false)
            dialog.show(parentFragmentManager, "countryList")
            dialog.setOnCountrySelectedListener {
                binding.countryInfo.country = it
            }
        }
        //输入手机号发送验证码
        binding.next.clickWithTrigger {
            val countryData = binding.countryInfo.country
            // With no country set yet, because the default lookup failed or has not returned,
            // tapping next does nothing. The phone text is sent exactly as typed, with no checks
            // here.
            countryData?.let { info ->
                val phoneNumber = binding.etPhone.text.toString()
                mAccountViewModel.sendVerifyCode(
                    info.ccCode,
                    phoneNumber,
                    "bind"
                )
            }
        }
        //点击发送邮件给客服
        binding.tvContactUs.clickWithTrigger {
            val intent = Intent()
            intent.action = Intent.ACTION_SENDTO
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse("mailto:" + getString(R.string.contact_email))
            // resolveActivity returns null when no app handles mailto. A null context or package
            // manager also gives null, so nothing opens.
            val info = context?.packageManager?.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            //仅在有email应用时打开
            if (info != null) {
                // runCatching swallows any exception from starting the mail app.
                runCatching { startActivity(intent) }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Observed with the fragment as lifecycle owner. On failure, the error is shown as a
        // snackbar and the country view stays empty.
        mAccountViewModel.defaultCountryLiveData.observe(this, Observer {
            if (it.isSuccess) {
                binding.countryInfo.country = it.response
                //弹出键盘
                showSoftInput()
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        })

        mAccountViewModel.sendVerifyCodeLiveData.observe(this, Observer {
            if (it.isSuccess) {
                // Falls back to an empty string when the response or its phone is missing.
                val phoneNumber = it.response?.phone ?: ""
                val bundle = VerificationCodeFragment.createBundle(
                    phoneNumber,
                    "bind"
                )
                // The bundle's "bind" purpose matches the one sent with the code request.
                nav()?.runCatchingNavigate(R.id.bindPhoneToVerifyCodeFragment, bundle)
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)
            }
        })
    }

    override fun lazyLoadData() {
        // Starts the default-country lookup, which the defaultCountryLiveData observer handles.
        mAccountViewModel.getCountryCode()
    }

    /**
     * 弹出键盘
     */
    fun showSoftInput() {
        // The callback runs 100 ms later, when the fragment may already be detached or its view
        // destroyed. The guard skips it in that case.
        binding.etPhone.postDelayed({
            if (!isAdded || view == null) return@postDelayed
            binding.etPhone.requestFocus()
            binding.etPhone.isFocusable = true
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A show flag of 0 with HIDE_NOT_ALWAYS toggles the keyboard, so it opens only if it
            // was hidden.
            imm.toggleSoftInputFromWindow(
                binding.etPhone.windowToken, 0,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }, 100)
    }

    override fun initData() {

    }
}
