/*
 * Koin definition that builds a CacheUserInfoViewModel, taking its one constructor argument from
 * the scope by inferred type; this fails if no such definition is registered.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.login.viewmodel.CacheUserInfoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CacheUserInfoViewModelDefinition : Function2<Scope, DefinitionParameters, CacheUserInfoViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): CacheUserInfoViewModel {
        return CacheUserInfoViewModel(
            scope.get(),
        )
    }
}
