/*
 * A deferred factory: on invoke it gets the SingleChatViewModel from Koin for the given lifecycle
 * owner, with the stored qualifier and parameters. Unlike the shared provider, it is scoped to the
 * owner itself rather than to a separately supplied store owner.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.fenrivel.android.avatalk.mvvm.message.viewmodel.SingleChatViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SingleChatViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return owner.getViewModel(SingleChatViewModel::class, qualifier, parameters)
    }

}
