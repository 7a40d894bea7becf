/*
 * Parcelable holder of a title plus optional tip and edit-box text; @Parcelize writes all three
 * constructor fields, and the nullable ones default to empty strings.
 */
package com.fenrivel.android.avatalk.mvvm.message.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditValueBean(
    /**
     * 标题
     */
    val title: String,
    /**
     * 提注文案，
     */
    val msgTips: String? = "",
    /**
     * 编辑框中显示的内容
     */
    val editValue: String? = ""
) : Parcelable
