/*
 * Koin definition that builds a TribeApplyListViewModel from the TribeRepository resolved in the
 * scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeApplyListViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TribeApplyListViewModelDefinition : Function2<Scope, DefinitionParameters, TribeApplyListViewModel> {
    /**
     * Each call makes a new view model, and the definition parameters have no effect on it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TribeApplyListViewModel = TribeApplyListViewModel(scope.get<TribeRepository>())
}
