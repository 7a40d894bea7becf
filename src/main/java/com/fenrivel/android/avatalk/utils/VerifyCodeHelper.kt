/*
 * Drives the send-verification-code button. sendCode posts the request, and a successful reply
 * supplies resend_time seconds. A CountDownTimer then keeps the button disabled while its text
 * counts down, and re-enables it when it finishes. The single shared instance from newInstance
 * holds the activity and button only through weak references, so a screen that has been collected
 * is skipped rather than touched. resendTime is the shared guard: while it is non-zero, further
 * sendCode calls send nothing, and only stopTimer sets it back to 0.
 */
package com.fenrivel.android.avatalk.utils

import android.os.CountDownTimer
import android.widget.TextView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.BaseActivity
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.http.ResponseListener
import com.fenrivel.android.avatalk.model.SendCodeModel

import java.lang.ref.WeakReference

class VerifyCodeHelper private constructor() {
    private var mContext: WeakReference<BaseActivity>? = null
    private var btnSendCode: WeakReference<TextView>? = null
    var channel: String = "Password"
    /**
     * Seconds of the current cooldown as returned by the server; 0 means no cooldown is running
     * and a new request may be sent.
     */
    private var resendTime = 0
    private var timer: CountDownTimer? = null

    /**
     * Returns without effect when the activity, button or params is null, since the return inside
     * run exits sendCode itself. Otherwise it disables the button before the request so repeated
     * taps cannot send twice.
     */
    fun sendCode(
        mContext: BaseActivity?,
        btnSendCode: TextView?,
        params: Map<String, Any>?,
        channel: String
    ) {
        mContext?.run {
            if (btnSendCode == null || params == null) {
                return
            }
            this@VerifyCodeHelper.mContext = WeakReference(mContext)
            this@VerifyCodeHelper.btnSendCode = WeakReference(btnSendCode)
            this@VerifyCodeHelper.channel = channel
            // The references are replaced even while a cooldown runs, so the countdown carries on
            // updating the newest button; only the network call is skipped.
            if (resendTime == 0) {
                this@VerifyCodeHelper.btnSendCode?.get()?.isEnabled = false
                getVerificationCode(params)
            }
        }
    }


    /**
     * Shows the progress dialog, posts params as JSON and hides the dialog in both callbacks; the
     * url check ignores replies that belong to other endpoints.
     */
    private fun getVerificationCode(params: Map<String, Any>) {
        mContext?.get()?.showProgressDialog()
        HttpUtils.post(
            mContext?.get(),
            "v3/join/sendcode",
            com.fenrivel.android.avatalk.base.utils.JsonUtils.getJsonParams(params),
            object : ResponseListener {
                override fun onSuccess(url: String, result: String, vararg extra: Any?) {
                    mContext?.get()?.dismissProgressDialog()
                    if (url.endsWith("v3/join/sendcode")) {
                        val resultWrapper = JsonUtils.fromResuultJson(
                            result,
                            SendCodeModel::class.java
                        )
                        if (resultWrapper?.data != null) {
                            // A missing or non-SendCodeModel payload gives 0, and a CountDownTimer
                            // of 0 ms finishes at once, so the button is re-enabled immediately.
                            resendTime = (resultWrapper.data as? SendCodeModel)?.resend_time ?: 0
                            startTimer(resendTime)
                        }
                    }
                }

                override fun onFailure(
                    url: String, errorCode: String,
                    error: String, result: String, vararg extra: Any?
                ) {
                    mContext?.get()?.dismissProgressDialog()
                    if (url.endsWith("v3/join/sendcode")) {
                        // Error code 1101 shows no toast, and every other failure shows the server
                        // message; both paths re-enable the button because no cooldown was
                        // started.
                        if ("1101" == errorCode) {
                            (params["type"] as String?)
                        } else {
                            mContext?.get()?.run {
                                ToastUtil.showTop(this, error)
                            }
                        }
                        updateCodeBtnEnabled(true)
                    }
                }
            })
    }


    private fun startTimer(maxTime: Int) {
        startTimer(null, maxTime)
    }

    /**
     * A non-null view rebinds the countdown to it, and null keeps the button already stored. For
     * example, maxTime 60 runs for 60000 ms with a tick each second.
     */
    fun startTimer(sendCode: TextView?, maxTime: Int) {
        sendCode?.run {
            btnSendCode = WeakReference(sendCode)
        }
        updateCodeBtnEnabled(false)
        timer = object : CountDownTimer((maxTime * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (btnSendCode?.get() == null){
                    return
                }
                btnSendCode?.get()?.apply {
                    // Integer division truncates, so 59400 ms remaining shows as 59s.
                    text = ResourcesUtils.getStr(
                        R.string.tips_seconds_resend,
                        "${millisUntilFinished / 1000}s"
                    )
                }
            }

            override fun onFinish() {
                updateCodeBtnEnabled(true)
                // stopTimer also resets resendTime to 0, which is what lets sendCode request a
                // code again.
                stopTimer()
            }
        }
        timer?.start()
    }

    fun stopTimer() {
        timer?.run {
            cancel()
            timer = null
        }
        resendTime = 0
        updateCodeBtnEnabled(true)
    }

    /**
     * Disabling only greys the text colour and leaves the countdown to supply the text, while
     * enabling restores the send label and the accent colour. Nothing happens once the button has
     * been collected.
     */
    fun updateCodeBtnEnabled(enabled: Boolean) {
        if (btnSendCode?.get() == null) {
            return
        }
        btnSendCode?.get()?.apply {
            this.isEnabled = enabled
        }
        if (enabled) {
            btnSendCode?.get()?.apply {
                text = ResourcesUtils.getStr(R.string.send)
            }
            btnSendCode?.get()?.apply {
                setTextColor(ResourcesUtils.getColor(R.color.colorAccent))
            }
        } else {
            btnSendCode?.get()?.apply {
                setTextColor(
                    ResourcesUtils.getColor(R.color.web3_text_normal_color)
                )
            }
        }
    }

    companion object {

        /**
         * This instance lives for the whole process, so the weak references above are what keep it
         * from holding a finished activity.
         */
        private var instance: VerifyCodeHelper? = null
        fun newInstance(): VerifyCodeHelper {
            if (instance == null) {
                instance = VerifyCodeHelper()
            }
            return instance!!
        }
    }

}
