/*
 * Groups the sign-in section, the task section and the config version returned by the daily config
 * endpoint.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DailyTaskListInfo (
    var signin:SignInfoModel? = null,
    var tasks:TaskModel? = null,
    var config_version:String? = ""
) :Parcelable
