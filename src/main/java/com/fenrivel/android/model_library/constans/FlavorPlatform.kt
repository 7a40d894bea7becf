/*
 * Names the two build flavor platforms, compared against CommConfig.FLAVOR_platform.
 */
package com.fenrivel.android.model_library.constans

/**
 * 多渠道环境对应的列表
 */
object FlavorPlatform {
    const val WECO = "weco"
    const val WEGAME = "wegame"
}
