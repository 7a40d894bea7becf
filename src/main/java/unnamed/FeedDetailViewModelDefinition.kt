/*
 * Koin definition that builds a FeedDetailViewModel, taking its one constructor argument from the
 * scope by inferred type; the definition parameters go unused.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.world.viewmodel.FeedDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeedDetailViewModelDefinition : Function2<Scope, DefinitionParameters, FeedDetailViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): FeedDetailViewModel {
        return FeedDetailViewModel(
            scope.get(),
        )
    }
}
