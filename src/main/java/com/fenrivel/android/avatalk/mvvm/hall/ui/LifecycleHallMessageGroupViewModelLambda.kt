/*
 * Puts off the Koin lookup of HallMessageGroupViewModel until the function is invoked, and
 * resolves it against the given lifecycle owner.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallMessageGroupViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class LifecycleHallMessageGroupViewModelLambda(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<DefinitionParameters>?
) : Function0<HallMessageGroupViewModel> {
    /**
     * The qualifier and the parameter factory go to Koin unchanged, and the owner must still be
     * usable whenever this runs.
     */
    override fun invoke(): HallMessageGroupViewModel = owner.getViewModel(HallMessageGroupViewModel::class, qualifier, parameters)
}
