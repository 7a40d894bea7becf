/*
 * Holds a lifecycle owner plus an optional Koin qualifier and parameters; invoking the instance
 * resolves H5GameViewModel through Koin's getViewModel for that owner.
 */
package com.fenrivel.android.webview

import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.game_center.viewmodel.H5GameViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class H5GameViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) {
    operator fun invoke() =
        owner.getViewModel<H5GameViewModel>(qualifier = qualifier, parameters = parameters)
}
