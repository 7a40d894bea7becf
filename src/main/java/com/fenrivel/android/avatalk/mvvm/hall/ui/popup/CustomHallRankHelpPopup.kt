/*
 * Attach-style popup from the XPopup library that shows hall ranking rules inside its own layout.
 * The rule text is set once in onCreate, and getMaxWidth caps how wide the library may draw it.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.AttachPopupView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.yalantis.ucrop.util.ScreenUtils

/*
* 贴边弹窗
* */
@SuppressLint("ViewConstructor")
class CustomHallRankHelpPopup(context: Context,var rankRuleStr:String?): AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_hall_rank_help_popup
    }

    override fun onCreate() {
        super.onCreate()
        // A null rankRuleStr leaves whatever text the layout defines in the TextView.
        if (rankRuleStr!=null){
            findViewById<TextView>(R.id.hall_rank_rules).text = this.rankRuleStr
        }
    }

    /**
     * The width cap is the screen width minus 30dp, so a 1080px screen at density 3 allows about
     * 1080 - 90 = 990px.
     */
    override fun getMaxWidth(): Int {
        return  ScreenUtils.getScreenWidth(context)-DisplayUtils.dip2px(context,30f)
    }
}
