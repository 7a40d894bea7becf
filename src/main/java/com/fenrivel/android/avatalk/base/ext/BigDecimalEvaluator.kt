/*
 * Interpolates BigDecimal animator values linearly; start 10, end 20 and fraction 0.25 give
 * (20-10)*0.25+10 = 12.50.
 */
package com.fenrivel.android.avatalk.base.ext

import android.animation.TypeEvaluator
import java.math.BigDecimal

class BigDecimalEvaluator : TypeEvaluator<BigDecimal> {

    override fun evaluate(fraction: Float, startValue: BigDecimal, endValue: BigDecimal): BigDecimal {
        return endValue.subtract(startValue).multiply(BigDecimal(fraction.toString())).add(startValue)
    }
}
