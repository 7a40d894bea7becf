/*
 * A popup attached to an anchor view that shows tipString in its tips layout.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.ui.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.AttachPopupView
import com.fenrivel.android.avatalk.R

class TipsDialog(context: Context, var tipString: String?) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_live_data_tips
    }

    override fun onCreate() {
        super.onCreate()
        // tipString is read once, here, so changing it later does not update the text. When it is
        // null, the layout's own text stays.
        tipString?.let {
            findViewById<AppCompatTextView>(R.id.tipText).text = it
        }
    }
}
