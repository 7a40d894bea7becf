/*
 * Zero-argument function that, on each call, asks Koin for the ContactListViewModel of the given
 * lifecycle owner, passing the stored qualifier and parameter definition through unchanged.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContactListViewModelProvider(private val owner: LifecycleOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Lambda<ContactListViewModel>(0), () -> ContactListViewModel {
    override fun invoke(): ContactListViewModel {
        return owner.getViewModel(qualifier, parameters)
    }

}
