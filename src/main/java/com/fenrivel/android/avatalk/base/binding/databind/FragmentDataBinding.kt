package com.fenrivel.android.avatalk.base.binding.databind

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.fenrivel.android.avatalk.base.binding.BindingReflect
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Data binding of a fragment. Like FragmentViewBinding it binds the fragment's view once that
 * exists (or inflates the layout when read before), and it makes the fragment's view lifecycle
 * the binding's lifecycle owner so that LiveData in the layout updates the views.
 */
class FragmentDataBinding<T : ViewDataBinding>(
    private val bindingClazz: Class<T>,
    private val fragment: Fragment? = null
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null
    /** The binding of the view last destroyed, still given to a fragment no longer added. */
    private var last: T? = null
    private var watching = false

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val owner = fragment ?: thisRef
        val view = owner.view
        binding?.let { if (view == null || it.root === view) return it }
        if (view == null && !owner.isAdded) last?.let { return it }
        watch(owner)
        val created = if (view != null) {
            BindingReflect.bind(bindingClazz, view)
        } else {
            BindingReflect.inflate(bindingClazz, owner.layoutInflater)
        }
        if (view != null) created.lifecycleOwner = owner.viewLifecycleOwner
        binding = created
        return created
    }

    private fun watch(owner: Fragment) {
        if (watching) return
        watching = true
        val viewOwnerObserver = Observer<LifecycleOwner?> { viewOwner ->
            if (viewOwner == null) {
                binding?.unbind()
                last = binding ?: last
                binding = null
            } else {
                binding?.let { if (it.lifecycleOwner == null) it.lifecycleOwner = viewOwner }
            }
        }
        owner.viewLifecycleOwnerLiveData.observeForever(viewOwnerObserver)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                owner.viewLifecycleOwnerLiveData.removeObserver(viewOwnerObserver)
                binding = null
                watching = false
            }
        })
    }
}
