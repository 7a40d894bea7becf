/*
 * Koin definition that constructs a new WorldShareViewModel on every call, taking nothing from the
 * scope and ignoring the definition parameters.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.share.viewmodel.WorldShareViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WorldShareViewModelDefinition : Function2<Scope, DefinitionParameters, WorldShareViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): WorldShareViewModel {
        return WorldShareViewModel(
        )
    }
}
