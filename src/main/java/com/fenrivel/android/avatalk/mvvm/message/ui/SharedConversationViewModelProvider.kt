/*
 * Zero-argument function that asks Koin for a ConversationViewModel kept in the
 * ViewModelStoreOwner returned by from, rather than in the fragment itself, passing the stored
 * qualifier and parameter definition along.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ConversationViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedConversationViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val from: () -> ViewModelStoreOwner, private val parameters: ParametersDefinition?) : Lambda<ConversationViewModel>(0), () -> ConversationViewModel {

    override fun invoke(): ConversationViewModel {
        return fragment.getSharedViewModel(qualifier,from,parameters)
    }
}
