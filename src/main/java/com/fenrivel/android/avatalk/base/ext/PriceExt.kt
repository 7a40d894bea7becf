/*
 * Formats numbers for display as thousands abbreviations, truncated integers, capped counters and
 * comma-grouped text, and animates a TextView counting between two values. On each animation frame
 * the BigDecimal value goes through the same comma-grouping formatter, so the animated text
 * matches what toThousandDivide shows.
 */
package com.fenrivel.android.avatalk.base.ext

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Only values above 99999 are shortened, divided by 1000 and truncated, so 123456 gives "123K"
 * while 99999 stays "99999".
 */
fun Number.toK():String {
    return  if(toDouble() > 99999){
        return "${ BigDecimal(toDouble() / 1000).setScale(0,RoundingMode.DOWN).toLong()}K"
    } else this.toString()
}

fun Number.toNumInt():String{
    // Going through the string form lets any Number type be parsed, and DOWN truncates toward
    // zero: 12.9 gives "12" and -12.9 gives "-12".
    return  BigDecimal(this.toString()).setScale(0,RoundingMode.DOWN).toString()
}

/**
 * Above 99 the value is capped, so 100 gives "99+" and 99 gives "99".
 */
fun Number.to99plusString() = if (toDouble() >99 ) "99+" else this.toString()

fun Number.to999plusString() = if (toDouble() >999 ) "999+" else this.toString()

/**
 * The pattern has no fraction digits, so 1234567.8 is rounded and grouped to "1,234,568".
 */
fun Number.toThousandDivide() = formatPattern("#,###")

fun Number.formatPattern(pattern:String) : String{
    try {
        // English symbols keep the comma separator whatever the device locale is.
        val decimalFormat = DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH))
        return decimalFormat.format(this)
    }catch (e: Exception){
        // An invalid pattern falls back to the number's plain string.
        return this.toString()
    }
}

/**
 * 滚动数字
 */
fun TextView.startNumberDanceAnimation(
    startValue:Number, endValue:Number, duration:Long,
) {
    ValueAnimator.ofObject(
        BigDecimalEvaluator(),
        BigDecimal(startValue.toString()),
        BigDecimal(endValue.toString()
        )).setDuration(duration).apply {
        interpolator = AccelerateDecelerateInterpolator() //计数变化也使用渐入渐出的效果
  
        addUpdateListener {
            val content=(it.animatedValue as BigDecimal)
  
            // Many frames differ only in the fraction, which the formatter drops, so the text is
            // set only when the grouped integer changes.
            if (this@startNumberDanceAnimation.text != content.toThousandDivide()) {
                "addTo ${content.toThousandDivide()}".logd("RollingNumber")
                this@startNumberDanceAnimation.text = content.toThousandDivide()
            }
        }
        start()
    }
}
