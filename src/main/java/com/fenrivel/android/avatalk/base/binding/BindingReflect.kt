package com.fenrivel.android.avatalk.base.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException

/**
 * Calls the static bind/inflate methods that every generated binding class carries.
 */
internal object BindingReflect {

    fun <T : ViewBinding> bind(clazz: Class<T>, view: View): T =
        invoke(clazz, clazz.getMethod("bind", View::class.java), view)

    /** Inflates without a parent (the layout's own root becomes binding.root). */
    fun <T : ViewBinding> inflate(clazz: Class<T>, inflater: LayoutInflater): T =
        invoke(clazz, clazz.getMethod("inflate", LayoutInflater::class.java), inflater)

    /**
     * Inflates into [parent] and attaches the result; a <merge> layout's binding only has the
     * two-argument inflate, which always attaches.
     */
    fun <T : ViewBinding> inflateInto(clazz: Class<T>, inflater: LayoutInflater, parent: ViewGroup): T {
        val attaching = runCatching {
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        }.getOrNull()
        return if (attaching != null) {
            invoke(clazz, attaching, inflater, parent, true)
        } else {
            invoke(clazz, clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java), inflater, parent)
        }
    }

    /**
     * Binds the views already inside [parent]: first as a layout whose root is the first child,
     * else as a <merge> layout whose views sit directly in [parent].
     */
    fun <T : ViewBinding> bindChildren(clazz: Class<T>, parent: ViewGroup): T {
        val first = parent.getChildAt(0)
        if (first != null) {
            try {
                return bind(clazz, first)
            } catch (e: RuntimeException) {
                // not the layout's root: fall through to the <merge> form
            }
        }
        return bind(clazz, parent)
    }

    private fun <T : ViewBinding> invoke(clazz: Class<T>, method: java.lang.reflect.Method, vararg args: Any?): T {
        try {
            return clazz.cast(method.invoke(null, *args))!!
        } catch (e: InvocationTargetException) {
            throw (e.targetException as? RuntimeException) ?: RuntimeException(e.targetException)
        }
    }
}
