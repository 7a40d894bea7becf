package com.fenrivel.android.avatalk.mvvm.hall.model

/**
 * Reply of hall/theme: the themes a hall can take (HallCreateFragment, HallManagerSettingDialog).
 */
data class ThemeModel(
    var themes: List<ThemeItem>? = null
)
