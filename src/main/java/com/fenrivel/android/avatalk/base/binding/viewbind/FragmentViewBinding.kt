package com.fenrivel.android.avatalk.base.binding.viewbind

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.fenrivel.android.avatalk.base.binding.BindingReflect
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View binding of a fragment (or dialog fragment). Read before the fragment has a view (in
 * onCreateView, which then returns binding.root) it inflates the layout; read after the view
 * exists (a layout given by resourceId()) it binds that view. The binding is dropped with the
 * fragment's view, so a recreated view gets a fresh one; read after that by a fragment no longer
 * added (a late callback of a closed screen), it gives the last binding, whose views are gone.
 */
class FragmentViewBinding<T : ViewBinding>(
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
        binding = created
        return created
    }

    private fun watch(owner: Fragment) {
        if (watching) return
        watching = true
        val viewOwnerObserver = Observer<LifecycleOwner?> { viewOwner ->
            if (viewOwner == null) {
                last = binding ?: last
                binding = null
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
