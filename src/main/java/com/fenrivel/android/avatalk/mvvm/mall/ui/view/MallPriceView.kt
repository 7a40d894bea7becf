/*
 * Shows a price as a currency icon, the current amount and a struck-through original amount,
 * inflated once from mall_view_price_layout when the view is constructed. isSmall switches the
 * text sizes, the three-argument setPrice sets the icon and then the amounts, and the original
 * amount is hidden when it equals the current one. getCurrentPrice reads the displayed amount
 * back.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.MallViewPriceLayoutBinding
import org.jetbrains.anko.imageResource

class MallPriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    /**
     * Inflating with attachToRoot true adds the layout to this view; bind then wraps that root.
     */
    private var binding: MallViewPriceLayoutBinding? = MallViewPriceLayoutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.mall_view_price_layout, this, true)
    )

    /**
     * TextView float sizes are in sp: small gives 10 and 13, normal gives 12 and 15 for original
     * and current price.
     */
    var isSmall:Boolean = false
        set(value) {
            field = value
            if (value) {
                binding?.tvOriginPrice?.textSize = 10F
                binding?.tvPrice?.textSize = 13F
            }else{
                binding?.tvOriginPrice?.textSize = 12F
                binding?.tvPrice?.textSize = 15F
            }
        }

    /**
     * 设置价格
     * @param currentPrice : Long
     * @param originPrice : Long
     */
    fun setPrice(currencyType: String, currentPrice: Long, originPrice: Long) {
        setCurrencyType(currencyType)
        setPrice(currentPrice, originPrice)
    }

    /**
     * For 80 against 100 it shows "80" and a struck "100"; for 100 against 100 the original price
     * is hidden.
     */
    fun setPrice(currentPrice: Long, originPrice: Long) {
        setCurrentPrice(currentPrice)
        if (currentPrice == originPrice) {
            // 删除线
            binding?.tvOriginPrice?.visibility = View.GONE
        } else {
            setOriginPrice(originPrice)
        }
    }

    fun setCurrentPrice(currentPrice: Long) {
        binding?.tvPrice?.text = currentPrice.toString()
    }

    fun setOriginPrice(originPrice: Long) {
        binding?.tvOriginPrice?.visibility = View.VISIBLE
        // Assigning flags replaces all paint flags with strike-through alone, so anti-aliasing is
        // switched back on right after.
        binding?.tvOriginPrice?.run {
            // 删除线
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // 抗锯齿
            paint.isAntiAlias = true
            // Amounts are shown as raw Long digits with no formatting or decimal places.
            text = originPrice.toString()
        }
    }

    /**
     * Only the exact strings "Gold" and "Diamond" change the icon; any other value leaves the
     * current icon in place.
     */
    fun setCurrencyType(type: String) {
        if (type == "Gold") {
            binding?.ivPriceIcon?.imageResource = R.drawable.icon_gold_coin
        } else if (type == "Diamond") {
            binding?.ivPriceIcon?.imageResource = R.mipmap.icon_diamond
        }
    }

    fun getCurrentPrice(): String {
        // Returns the shown amount with surrounding whitespace removed; a null text becomes the
        // string "null" through toString.
        return binding?.tvPrice?.text?.trim().toString()
    }
}
