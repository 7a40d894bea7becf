/*
 * Koin definition that builds a CommonSharedViewModel, taking its one constructor argument from
 * the scope by inferred type; this fails if no such definition is registered.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CommonSharedViewModelDefinition : Function2<Scope, DefinitionParameters, CommonSharedViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): CommonSharedViewModel {
        return CommonSharedViewModel(
            scope.get(),
        )
    }
}
