/*
 * Shows a centered popup, at most 320 dp wide, that offers a VIP subscription. The subscribe
 * button opens the subscription page with a fixed label string and then closes the popup, but only
 * after the login check passes. The close icon dismisses the popup, and the background image is
 * loaded once in onCreate.
 */
package com.fenrivel.android.avatalk.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.vip.ui.VipSubscribeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.util.ScreenUtil

class SubscribeVipDialog(c: Context) : CenterPopupView(c) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_subcribe_vip_layout
    }

    override fun getMaxWidth(): Int {
        return ScreenUtil.dip2px(320f)
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.bt_subscribe_vip).clickWithTrigger {
            // When this check returns false, nothing else runs and the popup stays open.
            if (UserInfoManager.getInstance().checkIsLogin(context)) {
                VipSubscribeActivity.navToVipSubscribePage(context, "语聊房设置页弹窗引导")
                dismiss()
            }
        }
        findViewById<ImageView>(R.id.bt_close).clickWithTrigger {
            smartDismiss()
        }
        GlideUtil.loadBigImage(context, R.drawable.bg_subcribe_vip, imageView = findViewById<ImageView>(R.id.iv_bg))
    }
}
