/*
 * Shows a centered XPopup whose body is an HTML-formatted string resource and whose single OK
 * button dismisses it. The base class inflates the layout named by getImplLayoutId before onCreate
 * fills it.
 */
package com.fenrivel.android.avatalk.dialog

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.im.uikit.util.ScreenUtil

class PayChannelNoticeDialog(c: Context) : CenterPopupView(c) {

  override fun getImplLayoutId(): Int {
    return R.layout.dialog_pay_channel_notice_layout
  }

  override fun onCreate() {
    // API 24 and above use the overload that takes flags; older releases only have the
    // one-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      findViewById<TextView>(R.id.dialogContent).text =
        Html.fromHtml(resources.getString(R.string.pay_channel_dialog_notice), Html.FROM_HTML_MODE_LEGACY)
    } else {
      findViewById<TextView>(R.id.dialogContent).text =
        Html.fromHtml(resources.getString(R.string.pay_channel_dialog_notice))
    }
    findViewById<View>(R.id.btnOk).clickWithTrigger {
      dismiss()
    }
  }

  override fun getMaxWidth(): Int {
    // Caps the popup width at 300dp, converted to pixels for the current screen density.
    return ScreenUtil.dip2px(300F)
  }
}
