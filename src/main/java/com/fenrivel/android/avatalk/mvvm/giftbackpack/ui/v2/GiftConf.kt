/*
 * Limits annotated ints to the GiftConfType codes; with source retention it is checked only at
 * build time.
 */
package com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2

import androidx.annotation.IntDef

@IntDef(GiftConfType.NORMAL, GiftConfType.BAG, GiftConfType.PROPS)
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class GiftConf
