/*
 * Builds the HallFollowViewModel through Koin only when invoked, using the given lifecycle owner
 * as the scope for the lookup.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class LifecycleHallFollowViewModelLambda(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<DefinitionParameters>?
) : Function0<HallFollowViewModel> {
    /**
     * The qualifier and parameters, even when null, go straight through to Koin, and every call
     * repeats the lookup.
     */
    override fun invoke(): HallFollowViewModel = owner.getViewModel(HallFollowViewModel::class, qualifier, parameters)
}
