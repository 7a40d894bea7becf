/*
 * Shows a centred popup for entering an invite code, after first asking the server whether the
 * user has already redeemed one. On creation it binds the views, attaches the confirm and close
 * handlers and starts the lookup. The lookup either shows the redeemed code and disables confirm,
 * or reveals the input layout. Confirm posts the typed code and, on success, shows a toast and
 * dismisses. Both requests run on Dispatchers.IO, try two Retrofit client variants, and switch to
 * Main only for the success-path UI updates.
 */
package com.fenrivel.android.avatalk.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.androidnetworking.retrofit.RetrofitClient
import com.lxj.xpopup.core.CenterPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.mvvm.mine.domain.UserInfoService
import com.fenrivel.android.avatalk.utils.ErrorUtil
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.util.ScreenUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Popup content comes from the layout below; the view fields are lateinit, so they are only usable
 * once onCreate has run.
 */
class InviteCodeDialog(c:Context) : CenterPopupView(c) {

    override fun getImplLayoutId(): Int = R.layout.dialog_invite_code_layout

   private lateinit var  btnConfirm:TextView
    private  lateinit var btClose:ImageView
    private  lateinit var metInviteCode:AppCompatEditText
    private  lateinit var layoutMetInviteCode:ConstraintLayout
    private  lateinit var tvInviteCode:TextView
    /**
     * Views are bound before getInviteCode starts, because its Main-thread callback writes to
     * tvInviteCode, btnConfirm and layoutMetInviteCode.
     */
    override fun onCreate() {
        tvInviteCode=findViewById(R.id.tvInviteCode)
        btnConfirm=findViewById(R.id.btnConfirm)
        btClose=findViewById(R.id.bt_close)
        layoutMetInviteCode=findViewById(R.id.layoutMetInviteCode)
        metInviteCode=findViewById(R.id.metInviteCode)

        btnConfirm.clickWithTrigger {
            submitInviteCode(metInviteCode.text.toString())
        }
        btClose.clickWithTrigger {
           smartDismiss()
        }
        getInviteCode()
    }

    /**
     * Caps the popup at 300 dp, converted to pixels for the current screen density.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtil.dip2px(300f)
    }
    /**
     * Only a completely empty string is rejected; the text is not trimmed, so " " is still sent.
     */
    private  fun submitInviteCode(inviteCode :String ){
        if(inviteCode.isEmpty()) return
       // The handler only logs exceptions that escape the runCatching blocks below, such as ones
       // thrown inside the success callbacks.
       CoroutineScope(Dispatchers.IO).launch (CoroutineExceptionHandler { _, throwable ->
            "InviteCodeDialog  Request failure: $throwable".loge()
        } ) {
            // Client creation and the request share one runCatching, so a failure in either is
            // routed to onFailure below.
            val result = runCatching {
                val baseUrl = BaseApp.baseUrl
                // if the default client can't be created, retry with the alternate one
                val service = runCatching {
                    RetrofitClient.getInStance(false,UserInfoService::class.java, baseUrl).service as UserInfoService
                }.getOrElse { throwable ->
                    LogUtils.w(throwable)
                    RetrofitClient.getInStance(true,UserInfoService::class.java, baseUrl).service as UserInfoService
                }
                // The request body is a single-entry map holding the typed code under
                // "invite_code".
                service.submitInviteCode(mapOf("invite_code" to inviteCode))
            }
            result.onSuccess {
                // A response can arrive without throwing and still report failure; then its error
                // text is shown in a long snackbar and the dialog stays open.
                if (it.isSucces()) {
                    LogUtils.d("InviteCodeDialog-->onSuccess")
                    // Toast and dismiss touch the UI, so they are switched onto the main thread.
                    withContext(Dispatchers.Main) {
                        ToastUtil.showToast(ResourcesUtils.getString(R.string.help_success))
                        dismiss()
                    }
                } else {
                    ToastUtil.showSnackLongMessage(contentView, it.error)
                    LogUtils.d("InviteCodeDialog-->onFailure=${it.error}")
                }
            }.onFailure {
                // Covers thrown failures (client creation or network); the throwable's message is
                // shown as-is and may be null.
                ToastUtil.showSnackLongMessage(contentView, it.message)
                LogUtils.d("InviteCodeDialog-->onFailure=${it.message}")
            }
        }
    }


    private  fun getInviteCode(){
        CoroutineScope(Dispatchers.IO).launch (CoroutineExceptionHandler { _, throwable ->
            "InviteCodeDialog  Request failure: $throwable".loge()
        } ) {
            val result = runCatching {
                val baseUrl = BaseApp.baseUrl
                // if the default client can't be created, retry with the alternate one
                val service = runCatching {
                    RetrofitClient.getInStance(false,UserInfoService::class.java, baseUrl).service as UserInfoService
                }.getOrElse { throwable ->
                    LogUtils.w(throwable)
                    RetrofitClient.getInStance(true,UserInfoService::class.java, baseUrl).service as UserInfoService
                }
                // The lookup sends an empty map as its body.
                service.checkUseInviteCode(mapOf())
            }
            result.onSuccess {
                if (it.isSucces()) {
                    LogUtils.d("InviteCodeDialog-->onSuccess")
                    withContext(Dispatchers.Main){
                        // A null or empty use_code means no code has been redeemed yet, so the
                        // input layout is shown instead.
                        val inviteCode = it.data.use_code
                        if (!inviteCode.isNullOrEmpty()) {
                            tvInviteCode.text = inviteCode
                            tvInviteCode.visibility = View.VISIBLE
                            btnConfirm.text = ResourcesUtils.getString(R.string.help_success)
                            // Disabling confirm blocks a second submission; its label reuses the
                            // help_success string.
                            btnConfirm.isEnabled = false
                        } else {
                            layoutMetInviteCode.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // Unsuccessful lookups go to ErrorUtil with the numeric response code passed
                    // as a string.
                    ErrorUtil.handleError(
                        WecoModule.Companion.context,
                        false,
                        it.getResponseCode().toString(),
                        it.getResponseMsg()
                    )
                    LogUtils.d("InviteCodeDialog-->onFailure=${it.error}")
                }
            }.onFailure {
                // A thrown failure is only logged, so neither the code text nor the input layout
                // is changed.
                LogUtils.d("InviteCodeDialog-->onFailure=${it.message}")
            }
        }
    }
}
