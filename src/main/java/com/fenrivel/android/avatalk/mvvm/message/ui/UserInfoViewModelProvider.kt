/*
 * Supplies a UserInfoViewModel on demand as a no-argument function, resolving it through Koin with
 * the stored lifecycle owner, qualifier and parameters.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoViewModel

import kotlin.jvm.functions.Function0

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserInfoViewModelProvider(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        // The view model is resolved on each invoke, not when the provider is constructed.
        return owner.getViewModel(UserInfoViewModel::class, qualifier, parameters)
    }
}
