/*
 * Supplies the activity hosting the given fragment as the owner for shared ViewModels, so
 * fragments in one activity can share instances.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.TypeCastException

/**
 * 共享 ViewModel 所属 Activity 解析器。
 */
class SharedViewModelOwnerProvider(
    private val sharedViewModelFragment: Fragment
) : () -> ViewModelStoreOwner {
    /**
     * Call only while the fragment is attached; with no activity it throws TypeCastException
     * instead of returning null.
     */
    override fun invoke(): ViewModelStoreOwner = sharedViewModelFragment.activity
        ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
}
