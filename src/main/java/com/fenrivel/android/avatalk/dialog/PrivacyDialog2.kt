/*
 * Shows a simpler privacy prompt that reuses PrivacyDialog's layout. It fills that layout with the
 * privacy2 body as plain text with no links, and relabels the agree button. It cannot be
 * cancelled. The buttons only report true or false through onResultCallback and leave dismissal to
 * the receiver.
 */
package com.fenrivel.android.avatalk.dialog

import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mock.PrivacyConfigLocal

class PrivacyDialog2 : AvatalkBaseDialog<Nothing>() {

  var onResultCallback: ((agree:Boolean)->Unit)? = null

  private var bt_disagree: TextView? = null
  private var bt_agree: TextView? = null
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
    isCancelable = false
    bt_disagree = findViewById(R.id.bt_disagree)
    bt_agree = findViewById(R.id.bt_agree)
    content = findViewById(R.id.content)
    // Replaces whatever label the shared layout gives the agree button.
    bt_agree?.text = ResourcesUtils.getString(R.string.agree)
    // If privacy2 or its content is null, the body is set to null and shows no text.
    content?.text = PrivacyConfigLocal.getPrivacyDataInfo().privacy2?.content?.getValue()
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
