/*
 * Supplies a fragment's host activity as the ViewModelStoreOwner, so view models fetched through
 * it are shared by all fragments of that activity.
 */
package com.fenrivel.android.avatalk.mvvm.home.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.TypeCastException

internal class ActivityOwnerProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A fragment with no attached activity has none to give, so the call throws rather than
        // returning null.
        val activity: FragmentActivity = fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")
        return activity
    }
}
