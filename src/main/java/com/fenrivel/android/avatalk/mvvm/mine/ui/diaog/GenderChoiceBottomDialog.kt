/*
 * Bottom popup for picking a gender: male reports 0 and female reports 1 through itemClick before
 * dismissing, while cancel only dismisses and sends nothing.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui.diaog

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.fenrivel.android.avatalk.R

class GenderChoiceBottomDialog (c : Context,val itemClick: ((Int) -> Unit)): BottomPopupView(c) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gender_layout
    }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_male).setOnClickListener {
            // The callback fires before dismiss, so the caller receives the choice even as the
            // popup closes.
            itemClick.invoke(0)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_female).setOnClickListener {
            itemClick.invoke(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}
