/*
 * Builds a GrowSystemViewModel for Koin from the GrowSystemRepository held by the given scope, in
 * the scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.growsystem.domain.GrowSystemRepository
import com.fenrivel.android.avatalk.mvvm.growsystem.viewmodel.GrowSystemViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GrowSystemViewModelDefinition : Function2<Scope, DefinitionParameters, GrowSystemViewModel> {
    /**
     * The repository comes from whatever scope Koin passes in, not from a fixed container.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): GrowSystemViewModel {
        return GrowSystemViewModel(
                scope.get(GrowSystemRepository::class, null, null),
        )
    }
}
