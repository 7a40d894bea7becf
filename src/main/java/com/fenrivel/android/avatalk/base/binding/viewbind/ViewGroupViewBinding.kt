package com.fenrivel.android.avatalk.base.binding.viewbind

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fenrivel.android.avatalk.base.binding.BindingReflect
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View binding of a custom view group. If the view has already inflated its layout into itself,
 * the binding binds those views; if it is still empty, the layout is inflated into it.
 */
class ViewGroupViewBinding<T : ViewBinding>(
    private val bindingClazz: Class<T>,
    private val inflater: LayoutInflater,
    private val viewGroup: ViewGroup? = null
) : ReadOnlyProperty<ViewGroup, T> {

    private var binding: T? = null

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        binding?.let { return it }
        val parent = viewGroup ?: thisRef
        val created = if (parent.childCount > 0) {
            BindingReflect.bindChildren(bindingClazz, parent)
        } else {
            BindingReflect.inflateInto(bindingClazz, inflater, parent)
        }
        binding = created
        return created
    }
}
