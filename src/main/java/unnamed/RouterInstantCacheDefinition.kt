/*
 * Koin definition: each run builds a new RouterInstantCache wrapping the router returned by
 * WecoRouter.instant.
 */
package unnamed

import com.fenrivel.android.avatalk.router.WecoRouter
import com.fenrivel.android.model_library.arouter.RouterInstantCache

import org.koin.core.definition.Definition

val RouterInstantCacheDefinition : Definition<RouterInstantCache> = {
    RouterInstantCache(WecoRouter.instant)
}
