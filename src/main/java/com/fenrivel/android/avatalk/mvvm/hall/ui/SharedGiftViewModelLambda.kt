/*
 * Lazily resolves GiftViewModel through Koin in the store returned by from, so screens with the
 * same store owner share one GiftViewModel.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SharedGiftViewModelLambda(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: Function0<ViewModelStoreOwner>,
    private val parameters: Function0<DefinitionParameters>?
) : Function0<GiftViewModel> {
    /**
     * The owner is resolved again on every call, and the qualifier and parameters go through to
     * Koin as given, null included.
     */
    override fun invoke(): GiftViewModel = fragment.getSharedViewModel(GiftViewModel::class, qualifier, from, parameters)
}
