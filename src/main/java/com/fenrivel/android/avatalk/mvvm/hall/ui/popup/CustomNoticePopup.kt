/*
 * Attach-style popup from the XPopup library that shows a hall notice string inside its own
 * layout. onCreate fills the text, and getMaxWidth keeps the popup narrower than the screen.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.AttachPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.yalantis.ucrop.util.ScreenUtils

@SuppressLint("ViewConstructor")
class CustomNoticePopup(context: Context,var noticeStr:String?): AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_ball_notice_popup
    }

    override fun onCreate() {
        super.onCreate()
        // A null noticeStr leaves the layout's own text in the TextView.
        if (noticeStr!=null){
            findViewById<TextView>(R.id.hall_notice).text = this.noticeStr
        }
    }

    /**
     * The width cap is the screen width minus 120dp, so a 1080px screen at density 3 allows about
     * 1080 - 360 = 720px.
     */
    override fun getMaxWidth(): Int {
        return  ScreenUtils.getScreenWidth(context)-DisplayUtils.dip2px(context,120f)
    }
}
