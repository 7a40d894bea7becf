/*
 * Resolves a GiftViewModel through Koin in the store of whatever owner the from function returns,
 * so callers passing the same owner get one shared instance.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fenrivel.android.avatalk.mvvm.giftbackpack.viewmodel.GiftViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GiftViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val from: () -> ViewModelStoreOwner,
  private val parameters: ParametersDefinition?
) : () -> ViewModel {
  /**
   * Nothing is resolved until invoke runs; qualifier and parameters pass through unchanged and may
   * be null.
   */
  override fun invoke(): ViewModel = fragment.getSharedViewModel(GiftViewModel::class, qualifier, from, parameters)
}
