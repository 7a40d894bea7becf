/*
 * Wraps a Koin lookup as a () -> ViewModel, so code that holds only a function type can get a
 * MallHostViewModel tied to the given owner.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.fenrivel.android.avatalk.mvvm.mall.viewmodel.MallHostViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MallHostViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Nothing is cached here; each call goes back to Koin with the same qualifier and parameters,
     * either of which may be null.
     */
    override fun invoke(): ViewModel {
        return owner.getViewModel(
            MallHostViewModel::class,
            qualifier,
            parameters
        )
    }
}
