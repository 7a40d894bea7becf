/*
 * Holds the relative banner path, which Retrofit resolves against the base URL.
 */
package com.fenrivel.android.avatalk.mvvm.banner.domain

object BannerUrlConstant {
    const val BANNER_URL: String = "index/v1/getBannerConfInfos"

}
