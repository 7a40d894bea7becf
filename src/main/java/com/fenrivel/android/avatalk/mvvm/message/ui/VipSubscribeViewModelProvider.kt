/*
 * Resolves a VipSubscribeViewModel through Koin, scoped to the given lifecycle owner rather than
 * to its activity.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class VipSubscribeViewModelProvider(
  private val owner: LifecycleOwner,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : () -> ViewModel {
  /**
   * The lookup happens each time invoke is called, with qualifier and parameters passed through as
   * given.
   */
  override fun invoke(): ViewModel = owner.getViewModel(VipSubscribeViewModel::class, qualifier, parameters)
}
