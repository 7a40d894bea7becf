/*
 * Screen where a user writes an account appeal of up to 500 characters and submits it through
 * RiskControlViewModel together with the user id passed in the Intent. Each edit refreshes the
 * character counter, its colour and the save button's enabled state. On a successful submit a
 * toast is shown and the screen closes a second later; on failure the error text is toasted.
 * Leaving with any text typed first asks for confirmation.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.databinding.ActivityAccountAppealBinding
import com.fenrivel.android.avatalk.mvvm.riskcontrol.viewmodel.RiskControlViewModel
import com.fenrivel.android.im.uikit.util.SoftKeyBoardUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountAppealActivity : BaseRiskActivity(){

    companion object {
        /** 用户ID */
        const val INTENT_USER_ID = "userId"
        /**
         * Caps the input filter, sets the counter's denominator and is the threshold for the
         * warning colour.
         */
        private const val MAX_LENGTH = 500

        /**
         * Does nothing when context is null; a null userId is still put as the extra.
         */
        fun start(context: Context?,userId: String?) {
            context?.run {
                startActivity(Intent(context, AccountAppealActivity::class.java).putExtra(INTENT_USER_ID,userId))
            }

        }
    }

    /**
     * Read from the Intent in initData and sent unchanged with the appeal; null when the extra is
     * absent.
     */
    private var userId : String?=null

    private val binding: ActivityAccountAppealBinding by ActivityViewBinding(ActivityAccountAppealBinding::class.java, this)

    private val mViewModel: RiskControlViewModel by viewModel()

    override fun resourceId(): Int {
        return R.layout.activity_account_appeal
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .titleBarMarginTop(binding.header.titleBar)
            .init()
        binding.header.headerTitle.text = ResourcesUtils.getString(R.string.account_appeal_title)
        // Typed or pasted text past 500 characters is cut off, so the field's length never goes
        // above MAX_LENGTH.
        binding.complaint.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        // Initial "0/500" counter, shown until the first edit rewrites it in afterTextChanged.
        binding.wordCount.text = "0/$MAX_LENGTH"
    }

    override fun initEvent() {
        binding.header.headerLeft.clickWithTrigger {
            onBackPressed()
        }
        binding.complaint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(et: Editable?) {
                val number: String =
                    et?.length.toString() + "/" + MAX_LENGTH
                binding.wordCount.text = number
                updateStatus()
            }
        })
        binding.btnSave.clickWithTrigger {
            SoftKeyBoardUtil.hideKeyBoard(binding.complaint)
            // The text is sent as typed, without trimming; the keyboard is hidden first.
            mViewModel.submitAppeal(getAppealSource("ReportSource_Default"), binding.complaint.text.toString(),userId)
        }
    }

    override fun initData() {
       userId = intent.getStringExtra(INTENT_USER_ID);
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.apply {
            registerUiChange(this)
            submitAppealLiveData.observe(this@AccountAppealActivity){
                if (it.isSuccess) {
                    ToastUtil.showToast(ResourcesUtils.getString(R.string.submit_success))
                    // Runs in the Activity's lifecycle scope; failures are only
                    // logged.
                    lifecycleScope.launch(CoroutineExceptionHandler { _, throwable ->
                        loge("Request failure: $throwable")
                    }) {
                        // If the Activity is destroyed during this second, lifecycleScope cancels
                        // the delay, so finish is never reached.
                        delay(1000)
                        finish()
                    }
                } else {
                    // A null showError results in an empty toast.
                    ToastUtil.showToast(it.showError?:"")
                }
            }
        }
    }


    /**
     * Returns null because mViewModel comes from Koin's viewModel delegate.
     */
    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun onBackPressed() {
        // Any text, even only spaces, triggers the dialog; the screen closes only from the
        // dialog's callback. The header's back button also comes through here.
        if (binding.complaint.text.isNotEmpty()) {
            DialogUtil.showCommonDialog(this@AccountAppealActivity,ResourcesUtils.getString(R.string.account_appeal_leave_tips),ResourcesUtils.getString(R.string.chat_room_leave)){
                super.onBackPressed()
            }
        }else{
            super.onBackPressed()
        }
    }


    private fun updateStatus() {
        val warnColor: Int = ResourcesUtils.getColor(R.color.red)
        val normalColor: Int = ResourcesUtils.getColor(R.color.color_normal_text)
        // LengthFilter caps input at MAX_LENGTH, so this fires only at exactly 500 characters. At
        // the limit the counter turns to the warning colour and the save button is updated as
        // well.
        if (binding.complaint.text.length >= MAX_LENGTH) {
            binding.wordCount.setTextColor(warnColor)
            // Both branches use the same rule, so only the colour depends on length; three spaces,
            // for example, leave the button disabled.
            binding.btnSave.isEnabled = binding.complaint.text.toString().isNotBlank()
        } else {
            binding.wordCount.setTextColor(normalColor)
            binding.btnSave.isEnabled = binding.complaint.text.toString().isNotBlank()
        }
    }
}
