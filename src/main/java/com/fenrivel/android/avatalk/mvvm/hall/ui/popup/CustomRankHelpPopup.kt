/*
 * Attach-style popup from the XPopup library that shows ranking rules in layout_rank_help_popup.
 * It reuses the hall_rank_rules TextView id, so only the layout file tells it apart from the hall
 * variant.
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
class CustomRankHelpPopup(context: Context,var rankRuleStr:String?): AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.layout_rank_help_popup
    }

    override fun onCreate() {
        super.onCreate()
        // A null rankRuleStr keeps the layout's default text.
        if (rankRuleStr!=null){
            findViewById<TextView>(R.id.hall_rank_rules).text = this.rankRuleStr
        }
    }

    /**
     * The cap is the screen width minus 30dp, about 990px on a 1080px screen at density 3.
     */
    override fun getMaxWidth(): Int {
        return  ScreenUtils.getScreenWidth(context)-DisplayUtils.dip2px(context,30f)
    }
}
