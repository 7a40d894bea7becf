/*
 * Builds a VHomeViewModel for Koin from the HomeRepository held by the given scope, in the
 * scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.home.domain.HomeRepository
import com.fenrivel.android.avatalk.mvvm.home.viewmodel.VHomeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VHomeViewModelDefinition : Function2<Scope, DefinitionParameters, VHomeViewModel> {
    /**
     * The lookup uses no qualifier, so the default HomeRepository definition is taken.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): VHomeViewModel {
        return VHomeViewModel(
                scope.get(HomeRepository::class, null, null),
        )
    }
}
