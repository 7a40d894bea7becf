/*
 * Koin definition that builds a LongImageTextViewModel, taking its one constructor argument from
 * the scope by inferred type; this fails if no such definition is registered.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.world.viewmodel.LongImageTextViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LongImageTextViewModelDefinition : Function2<Scope, DefinitionParameters, LongImageTextViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): LongImageTextViewModel {
        return LongImageTextViewModel(
            scope.get(),
        )
    }
}
