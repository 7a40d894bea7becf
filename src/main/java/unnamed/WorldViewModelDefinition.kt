/*
 * Builds a WorldViewModel for Koin from the WorldRepository held by the given scope, in the
 * scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.world.domain.WorldRepository
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WorldViewModelDefinition : Function2<Scope, DefinitionParameters, WorldViewModel> {
    /**
     * Koin throws if the scope has no WorldRepository definition, so construction fails.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): WorldViewModel {
        return WorldViewModel(
                scope.get(WorldRepository::class, null, null),
        )
    }
}
