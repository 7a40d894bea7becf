/*
 * Supplies the fragment's host activity as the ViewModelStoreOwner. Call it only while the
 * fragment is attached, since a null activity makes the cast throw.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class SharedViewModelStoreOwner(private val fragment: Fragment) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner

    }
}
