// Adds Koin 3's Fragment.activityViewModel() to the served Koin 2.0.1 (which lacks it; HallFragment
// uses it): a lazy view model scoped to the fragment's activity, i.e. Koin 2's sharedViewModel.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : ViewModel> Fragment.activityViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = sharedViewModel(T::class, qualifier, { requireActivity() }, parameters)
