/*
 * Holds a lifecycle owner plus an optional Koin qualifier and parameters, so that invoking the
 * instance resolves CommonSharedViewModel through Koin's getViewModel for that owner.
 */
package com.fenrivel.android.webview

import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.share_library.viewmodel.CommonSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CommonSharedViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) {
    operator fun invoke() =
        owner.getViewModel<CommonSharedViewModel>(qualifier = qualifier, parameters = parameters)
}
