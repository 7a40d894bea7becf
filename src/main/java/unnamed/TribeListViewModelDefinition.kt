/*
 * Koin definition that creates a TribeListViewModel over the TribeRepository resolved from the
 * scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TribeListViewModelDefinition : Function2<Scope, DefinitionParameters, TribeListViewModel> {
    /**
     * Koin's get throws when TribeRepository is unbound, and the parameters argument goes unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TribeListViewModel = TribeListViewModel(scope.get<TribeRepository>())
}
