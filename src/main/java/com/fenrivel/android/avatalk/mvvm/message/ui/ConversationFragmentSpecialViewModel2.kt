/*
 * Zero-argument function that asks Koin for the VipSubscribeViewModel tied to the given lifecycle
 * owner, forwarding the stored qualifier and parameter definition; each call repeats the lookup.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.lifecycle.LifecycleOwner
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConversationFragmentSpecialViewModel2(private val fragment: LifecycleOwner, private  val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Lambda<VipSubscribeViewModel>(0), () -> VipSubscribeViewModel {
    override fun invoke(): VipSubscribeViewModel {
        return fragment.getViewModel(qualifier, parameters);
    }

}
