package com.fenrivel.android.avatalk.mvvm.login

/**
 * No defaults, so every field must be supplied at construction.
 */
data class CountryModel(
    /** 国家代码 **/
    val code: String,
    /** 国家名称 */
    val name: String,
    /** 国家大写字母 **/
    val letter: String,
    /** 国家Icon **/
    val icon: String,
    /** 国家区号 **/
    val cc: Int,
)
