/*
 * Describes the sign-in section: its title, description, day-count text, next value and per-day
 * entries. Every field is nullable but defaults to non-null.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInfoModel (
    var name:String? = "",
    var desc:String? = "",
    var signin_days_text:String? = "",
    var next:String? = "",
    var list:List<SignTaskModel>? = emptyList()
):Parcelable{

    /**
     * String constants NONE and SIGNIN, which can be read without an instance.
     */
    companion object {
        const val NONE = "NONE"
        const val SIGNIN = "SIGNIN"
    }
}
