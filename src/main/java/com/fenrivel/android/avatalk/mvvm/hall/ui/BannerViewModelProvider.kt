/*
 * Supplies a BannerViewModel lazily: as a no-argument function, it defers the Koin lookup to each
 * invoke call, scoped to the stored owner.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.mvvm.banner.BannerViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Desc: 延迟获取BannerViewModel
 */
class BannerViewModelProvider(
        private val owner: LifecycleOwner,
        private val qualifier: Qualifier? = null,
        private val parameters: ParametersDefinition? = null
) : () -> BannerViewModel {
    override fun invoke(): BannerViewModel {
        // A null qualifier or null parameters leave Koin's default definition with no extra
        // arguments.
        return owner.getViewModel(BannerViewModel::class, qualifier, parameters)
    }
}
