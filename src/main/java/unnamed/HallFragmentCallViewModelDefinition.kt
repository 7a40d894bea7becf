/*
 * Koin definition that constructs a new HallFragmentCallViewModel on every call, taking nothing
 * from the scope and ignoring the definition parameters.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFragmentCallViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HallFragmentCallViewModelDefinition : Function2<Scope, DefinitionParameters, HallFragmentCallViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): HallFragmentCallViewModel {
        return HallFragmentCallViewModel(
        )
    }
}
