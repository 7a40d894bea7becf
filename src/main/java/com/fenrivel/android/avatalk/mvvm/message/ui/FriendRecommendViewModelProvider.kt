/*
 * Zero-argument function that asks Koin for the FriendRecommendViewModel tied to the given
 * lifecycle owner, forwarding the stored qualifier and parameter definition; each call repeats the
 * lookup.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.viewmodel.FriendRecommendViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FriendRecommendViewModelProvider(private val fragment: LifecycleOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Lambda<FriendRecommendViewModel>(0), () -> FriendRecommendViewModel {
    override fun invoke(): FriendRecommendViewModel {
        return fragment.getViewModel(qualifier, parameters);
    }

}
