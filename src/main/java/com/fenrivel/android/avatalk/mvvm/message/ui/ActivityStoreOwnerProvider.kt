/*
 * Supplies the fragment's hosting activity as the ViewModelStoreOwner; the cast fails if the
 * fragment has no activity.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ActivityStoreOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}
