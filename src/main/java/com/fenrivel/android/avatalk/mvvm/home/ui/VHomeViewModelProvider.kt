/*
 * Fetches VHomeViewModel from Koin in the store of the owner that from returns, so with an
 * activity owner every fragment there shares one instance.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fenrivel.android.avatalk.mvvm.home.viewmodel.VHomeViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class VHomeViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    /**
     * Arguments go straight to getSharedViewModel, and a null qualifier or null parameters means
     * none.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel(VHomeViewModel::class, qualifier, from, parameters)
}
