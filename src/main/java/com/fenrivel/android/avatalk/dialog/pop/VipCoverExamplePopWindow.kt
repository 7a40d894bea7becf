/*
 * Attach popup of fixed size 116 by 148 dp that shows a VIP cover example; tapping its title bar
 * opens the VIP subscribe page.
 */
package com.fenrivel.android.avatalk.dialog.pop

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.AttachPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.mvvm.vip.ui.VipSubscribeActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.util.ScreenUtil

class VipCoverExamplePopWindow
constructor( c: Context) :
    AttachPopupView(c) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vip_cover_example_layout
    }

    override fun onCreate() {
        findViewById<ConstraintLayout>(R.id.layout_title_bar).setOnClickListener {
            // When checkIsLogin fails, nothing is opened and the popup stays visible.
            if (UserInfoManager.getInstance().checkIsLogin(context)) {
                VipSubscribeActivity.navToVipSubscribePage(context,"语聊房引导")
                dismiss()
            }
        }
    }

    override fun getPopupWidth(): Int {
        // Converted from dp on each call, so the size matches the screen density.
        return ScreenUtil.dip2px(116f)
    }
    override fun getPopupHeight(): Int {
        return ScreenUtil.dip2px(148f)
    }

}
