package com.fenrivel.android.avatalk.base.binding.viewbind

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binding of a fragment's existing view, made by [viewBinder] from the fragment's activity and
 * root view on first read after the view exists, and dropped when that view is destroyed.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBinder: (FragmentActivity, View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var binding: T? = null
        private var boundView: View? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val view = thisRef.requireView()
            binding?.let { if (boundView === view) return it }
            val created = viewBinder(thisRef.requireActivity(), view)
            binding = created
            boundView = view
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    if (boundView === view) {
                        binding = null
                        boundView = null
                    }
                }
            })
            return created
        }
    }
