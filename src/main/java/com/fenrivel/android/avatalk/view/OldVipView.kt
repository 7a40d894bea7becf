/*
 * Shows a VIP label: it inflates customer_vip_layout into itself, and setVipLevel writes the vip
 * string followed by the level into the vipLevel text view.
 */
package com.fenrivel.android.avatalk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class OldVipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0) : LinearLayout(context, attrs, defStyleAttr) {

    private var mVipLevel: TextView? = null;

    init {
        LayoutInflater.from(context).inflate(R.layout.customer_vip_layout, this)
        mVipLevel = findViewById(R.id.vipLevel);
    }

    /**
     * A null level is ignored and the previous text stays; "5" becomes the vip string, a space,
     * then 5.
     */
    fun setVipLevel(level: String?){
        if (level!=null){
            mVipLevel?.text = "${ResourcesUtils.getString(R.string.vip)} $level"
        }
    }

}
