/*
 * Builds a WecoEventViewModel for Koin with an empty constructor call, reading nothing from the
 * scope or the definition parameters.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.event.WecoEventViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WecoEventViewModelDefinition : Function2<Scope, DefinitionParameters, WecoEventViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): WecoEventViewModel {
        // Every call returns a new instance, as nothing is looked up or cached.
        return WecoEventViewModel(
        )
    }
}
