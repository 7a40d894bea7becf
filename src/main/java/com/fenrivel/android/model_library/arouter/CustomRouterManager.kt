/*
 * Returns the router held in the Koin-provided RouterInstantCache, reading it again on every call.
 */
package com.fenrivel.android.model_library.arouter

import org.koin.core.KoinComponent
import org.koin.core.inject

class CustomRouterManager:KoinComponent {
    private val routerInstantCache: RouterInstantCache by inject()
    fun getCustomRouterManager() = routerInstantCache.router
}
