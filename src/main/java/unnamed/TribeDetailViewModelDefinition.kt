/*
 * Koin definition that supplies a TribeDetailViewModel backed by the TribeRepository found in the
 * given scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TribeDetailViewModelDefinition : Function2<Scope, DefinitionParameters, TribeDetailViewModel> {
    /**
     * The definition parameters are unused, so no tribe-specific value is passed through this
     * factory.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TribeDetailViewModel = TribeDetailViewModel(scope.get<TribeRepository>())
}
