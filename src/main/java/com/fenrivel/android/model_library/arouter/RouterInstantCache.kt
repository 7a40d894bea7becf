/*
 * Holds the active router in a mutable field so it can be replaced.
 */
package com.fenrivel.android.model_library.arouter

data class RouterInstantCache(var router:ICustomRouter)
