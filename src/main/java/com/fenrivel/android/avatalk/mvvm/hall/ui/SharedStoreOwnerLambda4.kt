/*
 * Gives the hosting activity as a ViewModelStoreOwner so view models can be shared at activity
 * scope.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class SharedStoreOwnerLambda4(
    private val fragment: Fragment
) : Function0<ViewModelStoreOwner> {
    /**
     * A null activity throws TypeCastException, and a non-owner activity fails the cast with an
     * exception.
     */
    override fun invoke(): ViewModelStoreOwner = (fragment.activity
        ?: throw TypeCastException("null cannot be cast to non-null type androidx.lifecycle.ViewModelStoreOwner")) as ViewModelStoreOwner
}
