/*
 * Koin definition that builds a PraiseListViewModel, taking its one constructor argument from the
 * scope by inferred type; the definition parameters go unused.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.world.viewmodel.PraiseListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PraiseListViewModelDefinition : Function2<Scope, DefinitionParameters, PraiseListViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PraiseListViewModel {
        return PraiseListViewModel(
            scope.get(),
        )
    }
}
