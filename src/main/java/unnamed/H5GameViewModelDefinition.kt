/*
 * Koin definition that builds an H5GameViewModel, taking its one constructor argument from the
 * scope by inferred type; the parameters go unused.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.H5GameViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object H5GameViewModelDefinition : Function2<Scope, DefinitionParameters, H5GameViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): H5GameViewModel {
        return H5GameViewModel(
            scope.get(),
        )
    }
}
