package com.fenrivel.android.avatalk.base.binding.viewbind

import android.app.Dialog
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.fenrivel.android.avatalk.base.binding.BindingReflect
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View binding of a plain dialog. It binds the content the dialog has set (e.g. the layout of
 * getLayoutResId()); a dialog without content gets the inflated layout as its content.
 */
class DialogViewBinding<T : ViewBinding>(
    private val bindingClazz: Class<T>,
    private val dialog: Dialog? = null
) : ReadOnlyProperty<Dialog, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Dialog, property: KProperty<*>): T {
        binding?.let { return it }
        val owner = dialog ?: thisRef
        val content = owner.findViewById<ViewGroup>(android.R.id.content)
        val created = if (content != null && content.childCount > 0) {
            BindingReflect.bindChildren(bindingClazz, content)
        } else {
            BindingReflect.inflate(bindingClazz, owner.layoutInflater).also { owner.setContentView(it.root) }
        }
        binding = created
        return created
    }
}
