/*
 * Supplies the fragment's host activity as the ViewModelStoreOwner; the cast throws if the
 * fragment has no activity or the activity is not a store owner.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ConversationFragmentSpecialSharedViewModel1(private val fragment: Fragment) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner  {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner
    }

}
