/*
 * Returns the fragment's host activity as a ViewModelStoreOwner; invoking it while the fragment
 * has no activity makes the cast throw.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class H5GameDialogActivityStoreOwnerProvider(
    private val thisSharedViewModel: Fragment
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = thisSharedViewModel.activity as ViewModelStoreOwner
}
