/*
 * Turns counts into short labels with a k or m suffix, rounding half up and dropping trailing
 * zeros. Negative values are always below one thousand and are returned unchanged.
 */
package com.fenrivel.android.avatalk.base.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumFormatHelper {

    fun formatNum(num: Int) : String{
        val kNum = num / 1000.0
        if(kNum < 1){ // 不足一千, 直接返回
            return num.toString()
        }
        val mNum = kNum / 1000.0
        // The 999950 cutoff sends values that would round to 1000.0k into the m branch. For
        // example, 999949 gives "999.9k" and 999950 gives "1m".
        if(num < 999950){ // k级别
            // 保留一位小数，去0
            val ktext = BigDecimal(kNum).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
            return "${ktext}k"
        }
        // m 级别
        val mtext = BigDecimal(mNum).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        return "${mtext}m"
    }

    /**
     * 保留两位小数
     * 四舍五入
     */
    fun formatNumForK(num: Int) : String{
        val kNum = num / 1000.0
        if(kNum < 1){ // 不足一千, 直接返回
            return num.toString()
        }
        // For example, 1234 gives 1.234, which rounds to "1.23k"; 1500 gives 1.50, which becomes
        // "1.5k" once the trailing zero is stripped.
        val ktext = BigDecimal.valueOf(kNum).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
        return "${ktext}k"
    }

}
