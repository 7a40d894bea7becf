/*
 * Shows the screen for a banned account, picking a permanent or temporary layout from the launch
 * intent. For a temporary ban it counts down to the expiry and closes itself when the countdown
 * ends. The companion start method packs the ban type, expiry and user id into extras, and
 * initData reads them back. The appeal button is offered only when a user id was passed. Back must
 * be pressed twice within two seconds to close every activity and end the process, and the timer
 * is cancelled in onDestroy.
 */
package com.fenrivel.android.avatalk.mvvm.riskcontrol.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.binding.viewbind.ActivityViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.databinding.ActivityBanAccountBinding
import com.fenrivel.android.avatalk.mvvm.riskcontrol.viewmodel.RiskControlViewModel
import com.fenrivel.android.avatalk.utils.LongTimeCountDown
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class BanAccountActivity : BaseRiskActivity() {

    companion object {
        const val TYPE_BAN_FOREVER = "ban_forever"
        const val TYPE_BAN_TEMPORARY = "ban_temporary"
        const val INTENT_BAN_TYPE = "type"
        const val INTENT_USER_ID = "userId"
        const val INTENT_EXPIRE_TIME = "time"
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so a context that is not an activity can still launch the
         * screen; a null context makes the call do nothing. initData treats expiresTime as seconds
         * since the epoch.
         */
        fun start(
            context: Context?,
            type: String?,
            userId: String? = null,
            expiresTime: Long? = -1
        ) {
            context?.startActivity(
                Intent(
                    context,
                    BanAccountActivity::class.java
                )
                    .putExtra(INTENT_BAN_TYPE, type)
                    .putExtra(INTENT_EXPIRE_TIME, expiresTime)
                    .putExtra(INTENT_USER_ID, userId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private val binding: ActivityBanAccountBinding by ActivityViewBinding(
        ActivityBanAccountBinding::class.java,
        this
    )

    private val mViewModel: RiskControlViewModel by viewModel()

    private var userId: String? = null

    override fun resourceId(): Int = R.layout.activity_ban_account

    override fun viewModelClass(): Nothing? = null

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .init()
    }

    override fun initEvent() {
        binding.appeal.clickWithTrigger {
            AccountAppealActivity.start(this, userId)
        }
    }

    override fun initData() {
        userId = intent.getStringExtra(INTENT_USER_ID)
        // An empty or missing user id swaps the appeal button for the contact view.
        if (TextUtils.isEmpty(userId)) {
            binding.contactUs.visibility = View.VISIBLE
            binding.appeal.visibility = View.GONE
        } else {
            binding.contactUs.visibility = View.GONE
            binding.appeal.visibility = View.VISIBLE
        }
        // A type other than the two constants, or no type at all, leaves the labels as the layout
        // defines them and starts no timer.
        when (intent.getStringExtra(INTENT_BAN_TYPE)) {
            TYPE_BAN_TEMPORARY -> {
                binding.labelLine1.text =
                    ResourcesUtils.getString(R.string.ban_account_temporary_tips)
                binding.labelLine2.visibility = View.VISIBLE
                binding.labelCountdown.visibility = View.VISIBLE
                // Remaining time is the expiry in epoch seconds minus the current epoch seconds,
                // so an expiry 1000 seconds from now gives 1000. A missing extra falls back to 3,
                // which yields a large negative value.
                val countdown = intent.getLongExtra(
                    INTENT_EXPIRE_TIME,
                    3
                ) - System.currentTimeMillis() / 1000
                startCountDown(countdown)
            }
            TYPE_BAN_FOREVER -> {
                binding.labelLine1.text =
                    ResourcesUtils.getString(R.string.ban_account_forever_tips)
                binding.labelLine2.visibility = View.GONE
                binding.labelCountdown.visibility = View.GONE
            }
        }
    }

    /**
     * 封号倒计时开始
     */
    private var mCountDownTimer: LongTimeCountDown? = null
    private fun startCountDown(banTime: Long = 6 * 30 * 24 * 3600) {
        mCountDownTimer = object : LongTimeCountDown(banTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var dayTime = 0L
                var hourTime = 0L
                var minuteTime = 0L
                // Whole seconds are carried up into minutes, hours and days. For example,
                // 90,061,000 gives 90,061 s, then 1,501 min 1 s, then 25 h 1 min, then 1 day 1 h,
                // shown as 1, 01, 01, 01; days are not zero-padded.
                var secondTime = millisUntilFinished / 1000
                if (secondTime >= 60) {
                    minuteTime = secondTime / 60
                    secondTime %= 60
                }
                if (minuteTime >= 60) {
                    hourTime = minuteTime / 60
                    minuteTime %= 60
                }
                if (hourTime >= 24) {
                    dayTime = hourTime / 24
                    hourTime %= 24
                }
                val hourTimeStr = String.format(Locale.US, "%02d", hourTime)
                val minuteTimeStr = String.format(Locale.US, "%02d", minuteTime)
                val secondTimeStr = String.format(Locale.US, "%02d", secondTime)
                binding.labelCountdown.text = ResourcesUtils.getString(
                    R.string.account_appeal_countdown,
                    dayTime.toString(),
                    hourTimeStr,
                    minuteTimeStr,
                    secondTimeStr
                )
            }

            // When the countdown ends the ban screen closes itself.
            override fun onFinish() {
                finish()
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * 返回键
     */
    private var mExitTime: Long = 0
    override fun onBackPressed() {
        val exitApp: CharSequence? = getString(R.string.exit_app_tip)
        // mExitTime starts at 0, so the first press shows the tip and records the time. A second
        // press within 2000 ms closes every activity through AppManager and ends the process. If
        // the tip string is empty, the app exits on the first press.
        if (exitApp.isNullOrEmpty() || System.currentTimeMillis() - mExitTime <= 2000) {
            AppManager.get().finishAllActivity()
            killAppProcess()
        } else {
            ToastUtil.showToast(exitApp)
            mExitTime = System.currentTimeMillis()
        }
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from writing to the binding of a destroyed activity.
        mCountDownTimer?.cancel()
        super.onDestroy()
    }
}
