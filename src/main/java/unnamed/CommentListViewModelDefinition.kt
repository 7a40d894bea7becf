/*
 * Koin definition that builds a CommentListViewModel, taking its one constructor argument from the
 * scope by inferred type; the definition parameters go unused.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.world.viewmodel.CommentListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentListViewModelDefinition : Function2<Scope, DefinitionParameters, CommentListViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): CommentListViewModel {
        return CommentListViewModel(
            scope.get(),
        )
    }
}
