/*
 * Asks the user to accept the privacy terms in a dialog that cannot be cancelled, and reports the
 * choice through onResultCallback. initView loads the privacy1 texts from PrivacyConfigLocal and
 * finds the terms-of-service and privacy-policy link texts inside the body, ignoring case. It
 * turns them into colored, clickable spans that open a web page. initEvent uses the button fields
 * that initView looks up; if those are still null, its listeners are skipped.
 */
package com.fenrivel.android.avatalk.dialog

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.utils.ButtonUtils
import com.fenrivel.android.avatalk.base.utils.SpannableStringUtils
import com.fenrivel.android.avatalk.mock.PrivacyConfigLocal
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity

import java.util.Locale

class PrivacyDialog : AvatalkBaseDialog<Nothing>() {

  /**
   * Receives true from the agree button and false from the disagree button. Nothing here dismisses
   * the dialog, so the receiver has to.
   */
  var onResultCallback: ((agree:Boolean)->Unit)? = null

  private var bt_disagree: View? = null
  private var bt_agree: View? = null
  private var content: TextView? = null

  override fun viewModelClass(): Nothing? {
    return null
  }

  override fun resourceId(): Int {
    return R.layout.privacy_dialog
  }

  override fun initView() {
    dialog?.window?.attributes?.apply {
      width = WindowManager.LayoutParams.MATCH_PARENT
      gravity = Gravity.CENTER_VERTICAL
    }
    bt_disagree = findViewById(R.id.bt_disagree)
    bt_agree = findViewById(R.id.bt_agree)
    content = findViewById(R.id.content)
    // Blocks dismissal by back press or outside touch, so the user has to answer with the buttons.
    isCancelable = false
    val privacyDataInfo = PrivacyConfigLocal.getPrivacyDataInfo()
    content?.text = privacyDataInfo.privacy1?.content?.getValue()
    // Copies the plain body into a SpannableString so spans can be attached before the text is set
    // back.
    val contentTextSp = SpannableString(content?.text)
    val user_agreement = privacyDataInfo.privacy1?.terms_of_service?.getValue()?: ""
    val user_privacy = privacyDataInfo.privacy1?.privacy_policy?.getValue()?: ""
    // Highlight both the first and the last occurrence of each link text
    setHighLightText(contentTextSp, contentTextSp.toString().lowercase(Locale.getDefault()).indexOf(user_agreement.lowercase(Locale.getDefault())), user_agreement, contentTextSp.toString().lowercase(Locale.getDefault()).indexOf(user_privacy.lowercase(Locale.getDefault())), user_privacy)
    // When each link text appears only once, indexOf and lastIndexOf agree, and this call spans
    // the same ranges a second time.
    setHighLightText(contentTextSp, contentTextSp.toString().lowercase(Locale.getDefault()).lastIndexOf(user_agreement.lowercase(Locale.getDefault())), user_agreement, contentTextSp.toString().lowercase(Locale.getDefault()).lastIndexOf(user_privacy.lowercase(Locale.getDefault())), user_privacy)
    // Without LinkMovementMethod, the TextView does not pass taps to the clickable spans.
    content?.movementMethod = LinkMovementMethod.getInstance()
    content?.text = contentTextSp
  }

  /**
   * Colors each link text and makes it clickable. For example, an agreement text found at 12 with
   * length 7 gives the range 12 to 19.
   */
  private fun setHighLightText(
    highLightString: SpannableString,
    agreemJumpIndex: Int,
    user_agreement: String?,
    privaJumpIndex: Int,
    user_privacy: String?
  ) {
    // If either text is missing or not found, no span is added for either one.
    if (user_agreement == null || user_privacy == null || agreemJumpIndex == -1  ||  privaJumpIndex == -1){
      return
    }
    SpannableStringUtils.setTextColorWithClickEvent(
      highLightString,
      R.color.textColorPrimary,
      agreemJumpIndex,
      agreemJumpIndex + user_agreement.length
    ){
      if (!ButtonUtils.isFastDoubleClick()) {
        // Opens WebViewActivity with the link text, a fixed terms URL and a fixed title. The
        // policy span below does the same with its own URL.
        WebViewActivity.startUrl(
          context,
          user_agreement,
          "https://www.terms-host.example/terms/terms.html",
          "用户服务"
        )
      }
    }

    SpannableStringUtils.setTextColorWithClickEvent(
      highLightString,
      R.color.textColorPrimary,
      privaJumpIndex,
      privaJumpIndex + user_privacy.length
    ){
      if (!ButtonUtils.isFastDoubleClick()) {
        WebViewActivity.startUrl(
          context,
          user_privacy,
          "https://www.terms-host.example/terms/policy.html",
          "隐私协议"
        )
      }
    }
  }

  override fun initEvent() {
    bt_disagree?.setOnClickListener {
      onResultCallback?.invoke(false)
    }

    bt_agree?.setOnClickListener {
      onResultCallback?.invoke(true)
    }
  }

  override fun initData() {

  }
}
