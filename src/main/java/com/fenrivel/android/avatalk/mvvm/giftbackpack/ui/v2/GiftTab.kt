/*
 * Marks Int values that hold a gift tab code; it is kept only in source, so nothing is checked at
 * runtime.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class GiftTab
