package com.fenrivel.android.avatalk.base.binding.viewbind

import android.app.Activity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fenrivel.android.avatalk.base.binding.BindingReflect
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View binding of an activity. When the activity has already set its content (a layout given by
 * resourceId()), the binding binds that content; otherwise it inflates the layout, and the
 * activity passes binding.root to setContentView.
 */
class ActivityViewBinding<T : ViewBinding>(
    private val bindingClazz: Class<T>,
    private val activity: Activity? = null
) : ReadOnlyProperty<Activity, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        binding?.let { return it }
        val owner = activity ?: thisRef
        val content = owner.findViewById<ViewGroup>(android.R.id.content)
        val created = if (content != null && content.childCount > 0) {
            BindingReflect.bindChildren(bindingClazz, content)
        } else {
            BindingReflect.inflate(bindingClazz, owner.layoutInflater)
        }
        binding = created
        return created
    }
}
