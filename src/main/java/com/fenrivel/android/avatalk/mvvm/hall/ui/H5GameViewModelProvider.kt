/*
 * Defers obtaining the H5GameViewModel until the function is called, resolving it through Koin
 * against the stored lifecycle owner.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.H5GameViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Desc: 延迟获取H5GameViewModel
 */
class H5GameViewModelProvider(
        private val owner: LifecycleOwner,
        private val qualifier: Qualifier? = null,
        private val parameters: ParametersDefinition? = null
) : () -> H5GameViewModel {
    override fun invoke(): H5GameViewModel {
        // Calls on the same owner reach that owner's ViewModel store, so they yield the same
        // instance while it lives.
        return owner.getViewModel(H5GameViewModel::class, qualifier, parameters)
    }
}
