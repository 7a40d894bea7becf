/*
 * Resolves an H5GameViewModel through Koin's getSharedViewModel on every invocation, scoped to the
 * store owner produced by from, so every caller using that owner shares one instance.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.H5GameViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class H5GameDialogH5GameViewModelProvider(
    private val thisSharedViewModel: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Overrides the ViewModel-returning invoke with a narrower type; qualifier and parameters pass
     * to Koin unchanged.
     */
    override operator fun invoke(): H5GameViewModel = thisSharedViewModel.getSharedViewModel(
        H5GameViewModel::class,
        qualifier,
        from,
        parameters
    )
}
