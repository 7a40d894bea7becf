/*
 * Picks a nickname text colour in priority order: noble level, then a configured colour string,
 * then VIP status, then a caller-supplied colour resource, then a default resource.
 * setNickNameColor applies the choice to a TextView and also sets the shine of a ShineTextView.
 * getNickNameColor returns a colour int using only the configured string and the fallback
 * resources.
 */
package com.fenrivel.android.avatalk.base.utils

import android.graphics.Color
import android.widget.TextView

import com.example.base.R
import com.fenrivel.android.avatalk.base.model.ColorNameConf
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.widget.ShineTextView

object NickNameColorUtils {

    /**
     * 设置昵称颜色
     */
    fun setNickNameColor(
        textview: TextView?, vip_info: VipInfo? = null, color_name_conf: ColorNameConf? = null, no_vip_color: Int? = null, noble_info: NobleInfo?
                        = null) {
        if (textview == null) return
        // The shine is reset first, so a shine set by an earlier call is cleared when this call
        // takes a non-noble branch.
        if (textview is ShineTextView) textview.resetShine()
        if(noble_info != null && noble_info.isNoble()){
            kotlin.runCatching {
                // Levels missing from the lookup maps fall back to black text and a transparent
                // shine. Any exception in this block is swallowed, which leaves the text colour
                // unchanged.
                val text_color = NobleInfo.nobleTextColor[noble_info.noble_level] ?: R.color.black
                val shine_color = NobleInfo.nobleShineColor[noble_info.noble_level] ?: R.color.transparent
                textview.setTextColor(ResourcesUtils.getColor(text_color))
                if(textview is ShineTextView) {
                    textview.bindShineColor(shine_color)
                }
            }
        }else if (color_name_conf != null && !color_name_conf.value.isNullOrEmpty()) {
            // A colour string that cannot be parsed throws inside runCatching and is swallowed. No
            // lower branch runs, so the view keeps its current colour.
            kotlin.runCatching { textview.setTextColor(Color.parseColor(color_name_conf.value)) }
        }else if (vip_info != null && vip_info.isVip())
            textview.setTextColor(ResourcesUtils.getColor(R.color.vip_color))
        else if(no_vip_color != null)
            textview.setTextColor(ResourcesUtils.getColor(no_vip_color))
        else
            textview.setTextColor(ResourcesUtils.getColor(R.color.no_vip_color))
    }

    /**
     * 获取昵称颜色
     */
    fun getNickNameColor(color_name_conf: ColorNameConf? = null, no_vip_color: Int? = null): Int {
        // Blank values are skipped here, not just empty ones. If parsing throws, the exception is
        // caught and the resource fallback below is used.
        if (color_name_conf != null && !color_name_conf.value.isNullOrBlank()) {
            kotlin.runCatching { return Color.parseColor(color_name_conf.value) }
        }
        return if (no_vip_color != null)
            ResourcesUtils.getColor(no_vip_color)
        else
            ResourcesUtils.getColor(R.color.no_vip_color)
    }

}
