/*
 * Parcelable pair of translated text and a translation state code that defaults to -1.
 */
package com.fenrivel.android.im.uikit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MsgTranslationBean(
    val translationStr: String? = null,
    val translationState: Int = -1//翻译状态
) : Parcelable
