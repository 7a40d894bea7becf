/*
 * Koin definition that creates a HallCharmCounterViewModel backed by the HallBaseRepository found
 * in the current scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallCharmCounterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HallCharmCounterViewModelDefinition : Function2<Scope, DefinitionParameters, HallCharmCounterViewModel> {
    /**
     * Koin's get throws when the scope has no HallBaseRepository bound, so this needs that binding
     * to be loaded first.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HallCharmCounterViewModel = HallCharmCounterViewModel(scope.get<HallBaseRepository>())
}
