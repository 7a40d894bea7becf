/*
 * Koin definition that builds a WordsViewModel, taking its one constructor argument from the scope
 * by inferred type; the parameters go unused.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.album.viewmodel.WordsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WordsViewModelDefinition : Function2<Scope, DefinitionParameters, WordsViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): WordsViewModel {
        return WordsViewModel(
            scope.get(),
        )
    }
}
