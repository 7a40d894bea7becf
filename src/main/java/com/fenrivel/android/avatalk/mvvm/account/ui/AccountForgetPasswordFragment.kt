/*
 * Drives a password reset by phone number, verification code and new password. initView sets up
 * password validation and three text watchers. Each watcher works out whether all three fields are
 * non-empty and posts the result to the view model's resetFinishEnableLiveData, which initObserve
 * turns into the finish button's enabled state. initEvent sends the code, lets the user pick a
 * country from a dialog, and submits the reset. The countryCode field is written by the country
 * dialog and the default-country observer and read by both requests. lazyLoadData starts the
 * default-country load, and the send-button countdown is stopped when hCapchaCallback reports true
 * and in onDestroyView.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.materialedittext.validation.PasswordValidator
import com.fenrivel.android.avatalk.databinding.AccountFragmentForgetPasswordLayoutBinding
import com.fenrivel.android.avatalk.ext.runCatchingNavigateUp
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.location.ui.Web3CountryListDialog
import com.fenrivel.android.avatalk.mvvm.account.helper.CountryHelper
import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountViewModel
import com.fenrivel.android.avatalk.utils.StringUtils
import com.fenrivel.android.avatalk.utils.VerifyCodeHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AccountForgetPasswordFragment : AvatalkBaseFragment() {

    /**
     * The FragmentViewBinding delegate builds this from the layout binding class and this
     * fragment, and every listener below reads the views through it.
     */
    private val binding: AccountFragmentForgetPasswordLayoutBinding by FragmentViewBinding(
        AccountFragmentForgetPasswordLayoutBinding::class.java,
        this
    )

    /**
     * Lazy, so the view model is resolved through Koin on first access, whether that is
     * setStateViewModel or a listener.
     */
    private val mAccountViewModel: AccountViewModel by lazy {
        getViewModel<AccountViewModel>()
    }

    override fun setStateViewModel(): AccountViewModel {
        return mAccountViewModel
    }

    override fun resourceId(): Int {
        return R.layout.account_fragment_forget_password_layout
    }

    override fun initView() {

        // The trailing space keeps the contact label apart from the email text passed as the next
        // argument.
        StringUtils.setTextTwoLast(
            context,
            binding.tvContactUs,
            "${getString(R.string.contact_us)} ",
            getString(R.string.contact_email),
            R.color.colorPrimary
        )

        binding.etPassword.addValidator(
            PasswordValidator(
                ResourcesUtils.getStringResource(
                    R.string.new_password_error_tip
                )
            )
        )
        // While the field has focus, the error color is swapped for a content color. On focus
        // loss, the top background image is reloaded, the PasswordValidator runs, and the error
        // color is restored.
        binding.etPassword.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.etPassword.errorColor =
                        ResourcesUtils.getColor(R.color.color_game_content_color)
                } else {
                    GlideUtil.loadBigImage(
                        context,
                        R.drawable.icon_login_open,
                        imageView = binding.topBg
                    )
                    binding.etPassword.validate()
                    binding.etPassword.errorColor =
                        ResourcesUtils.getColor(R.color.color_error_text)
                }
            }
        }

        // The finish button is enabled only when number, code and password are all filled in
        binding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // All three watchers share one rule. The field being watched is read from s and
                // the other two from the binding, so an edit to any field recomputes the combined
                // state. For example, number "7700", code "" and password "abc" post false.
                val phoneNumber = s.toString().isNotEmpty()
                val verification = binding.metCode.text.toString().isNotEmpty()
                val password = binding.etPassword.text.toString().isNotEmpty()
                // postValue hands the value to the main thread, so the button state follows the
                // typing slightly later than the text.
                mAccountViewModel.resetFinishEnableLiveData.postValue(phoneNumber && verification && password)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val phoneNumber = binding.etNumber.text.toString().isNotEmpty()
                val verification = binding.metCode.text.toString().isNotEmpty()
                val password = s.toString().isNotEmpty()
                mAccountViewModel.resetFinishEnableLiveData.postValue(phoneNumber && verification && password)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.metCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val phoneNumber = binding.etNumber.text.toString().isNotEmpty()
                val verification = s.toString().isNotEmpty()
                val password = binding.etPassword.text.toString().isNotEmpty()
                mAccountViewModel.resetFinishEnableLiveData.postValue(phoneNumber && verification && password)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    override fun initEvent() {
        binding.btnSendCode.clickWithTrigger {
            sendCode()
        }
        binding.country.clickWithTrigger {
            // A new dialog is created on each click. The selection callback shows the chosen icon
            // and name, sets the label to, say, "+44" for ccCode 44, and stores 44 in countryCode.
            val countDialog = Web3CountryListDialog()
            countDialog.setData(CountryHelper.instance.getCountryList())
            countDialog.setCurrentLocationShow(false)
            countDialog.show(parentFragmentManager, "countryList")
            countDialog.setOnCountrySelectedListener { locationBean: LocationBean ->
                GlideUtil.loadSmallImage(
                    context,
                    locationBean.icon,
                    imageView = binding.CountryIcon
                )
                binding.CountryName.text = locationBean.country
                binding.CountryCode.text = "+${locationBean.ccCode}"
                countryCode = locationBean.ccCode
            }

        }
        binding.btnFinish.clickWithTrigger {

            // The phone is sent as "countryCode-number". With countryCode 44 and number "7700"
            // this is "44-7700". Before any country is chosen or loaded it is "0-7700".
            val verifyCode = binding.metCode.text.toString()
            val number = binding.etNumber.text.toString()
            val inputPsw = binding.etPassword.text.toString()
            mAccountViewModel.resetPassword(
                verifyCode,
                "${countryCode}-${number}",
                inputPsw
            )
        }
        binding.tvContactUs.clickWithTrigger {
            // This builds a mailto intent for the contact address. resolveActivity checks that
            // some app can handle it before startActivity is called, and runCatching swallows any
            // exception thrown when starting it.
            val intent = Intent().apply {
                action = Intent.ACTION_SENDTO
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse("mailto:${getString(R.string.contact_email)}")
            }
            context?.packageManager?.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )?.let {
                runCatching {
                    startActivity(intent)
                }
            }
        }
        binding.btnClose.clickWithTrigger {
            nav()?.runCatchingNavigateUp()
        }
    }

    /**
     * Starts at 0 and is nullable because the default-country response may carry no ccCode. The
     * field is public and placed among the methods, but it is shared by the dialog callback, the
     * default-country observer, sendCode and the reset request.
     */
    var countryCode: Int? = 0

    override fun initData() {

    }


    override fun initObserve() {
        super.initObserve()
        // A true result from hCapchaCallback stops the send-code countdown through resetSendBtn.
        mAccountViewModel.hCapchaCallback.observe(this) { isVerify ->
            if (isVerify) {
                resetSendBtn()
            }
        }
        // On success, the loaded country fills the same icon, name, label and countryCode as a
        // manual pick from the dialog. On failure, the error is shown as a snackbar.
        mAccountViewModel.defaultCountryLiveData.observe(this) {
            if (it.isSuccess) {
                val dataResponse = it.response
                GlideUtil.loadSmallImage(
                    context, dataResponse?.icon, imageView = binding.CountryIcon
                )
                binding.CountryName.text = dataResponse?.country
                binding.CountryCode.text = "+${dataResponse?.ccCode}"
                countryCode = dataResponse?.ccCode
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)

            }
        }
        // A successful code request disables the send button and starts a 60-unit countdown on it
        // through VerifyCodeHelper.
        mAccountViewModel.sendForgetLiveData.observe(this) {
            if (it.isSuccess) {
                binding.btnSendCode.isEnabled = false;
                VerifyCodeHelper.newInstance()
                    .startTimer(binding.btnSendCode, 60);
            } else {
                ToastUtil.showSnackShortMessage(binding.root, it.showError)

            }
        }
        // A successful reset leaves this screen by navigating up, and any failure is shown as a
        // snackbar.
        mAccountViewModel.resetPasswordLiveData.observe(this) {
            if(it.isSuccess){
                nav()?.navigateUp()
            }else{
                ToastUtil.showSnackShortMessage(binding.root, it.showError)

            }
        }
        // This is the only place the finish button's enabled state is set. Its value comes from
        // the three text watchers.
        mAccountViewModel.resetFinishEnableLiveData.observe(this) {

            binding.btnFinish.buttonEnabled = it

        }
    }

    /**
     * Requests the default country, whose result arrives through defaultCountryLiveData.
     */
    override fun lazyLoadData() {
        mAccountViewModel.getCountryCode()
    }


    /**
     * An empty number only shows a toast and sends no request. Otherwise the helper text under the
     * code field is set and the request goes out with countryCode, or 0 if it is null.
     */
    private fun sendCode() {
        val number = binding.etNumber.text.toString()
        if (number.isEmpty()) {
            ToastUtil.showToast(
                ResourcesUtils.getString(
                    R.string.hint_input_mobile_phone_number
                )
            )
            return
        }
        binding.metCode.setHelperText(
            ResourcesUtils.getStr(
                R.string.login_reset_passwd_verification_tips
            )
        )
        mAccountViewModel.sendForgetCode(countryCode ?: 0, number)

    }

    /**
     * Stops the send-code countdown as the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        resetSendBtn()
    }

    private fun resetSendBtn() {
        VerifyCodeHelper.newInstance().stopTimer()
    }


}
