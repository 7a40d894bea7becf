package com.fenrivel.android.avatalk.mvvm.growsystem.model

/**
 * All fields have defaults, so EmblemModel() is an unowned, non-current emblem.
 */
data class EmblemModel(
    var iconRes: Int = 0, // drawable icon
    var owned: Boolean = false, // 是否擁有
    var isCurrentLevelIcon: Boolean = false, // 是否為當前等級的 icon
    var levelTip: String = "" // 等級提示文字
)
