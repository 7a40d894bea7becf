/*
 * Supplies the hall view model on demand: each invocation asks Koin for a HallViewModel tied to
 * the stored lifecycle owner, passing along the optional qualifier and parameter definition.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import androidx.lifecycle.LifecycleOwner

import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NobleHallViewModelProvider constructor(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HallViewModel {
    override fun invoke(): HallViewModel {
        return owner.getViewModel(HallViewModel::class, qualifier, parameters)
    }
}
