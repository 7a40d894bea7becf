/*
 * A deferred factory: on invoke it gets the TextTranslationViewModel shared through Koin. It is
 * scoped to whatever ViewModelStoreOwner the from function returns at that moment and uses the
 * stored qualifier and parameters. Nothing is looked up until invoke is called.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import com.fenrivel.android.avatalk.mvvm.message.viewmodel.TextTranslationViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SharedTextTranslationProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel(TextTranslationViewModel::class, qualifier, from, parameters)
    }

}
