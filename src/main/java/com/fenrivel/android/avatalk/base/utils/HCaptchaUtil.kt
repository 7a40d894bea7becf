package com.fenrivel.android.avatalk.base.utils

import com.hcaptcha.sdk.HCaptchaConfig

/**
 * Builds the hCaptcha configuration of the app's human checks.
 */
object HCaptchaUtil {

    @JvmStatic
    fun getConfig(siteKey: String): HCaptchaConfig =
        HCaptchaConfig.builder().siteKey(siteKey).build()
}
