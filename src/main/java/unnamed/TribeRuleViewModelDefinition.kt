/*
 * Koin definition that builds a TribeRuleViewModel using the TribeRepository in the given scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeRuleViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TribeRuleViewModelDefinition : Function2<Scope, DefinitionParameters, TribeRuleViewModel> {
    /**
     * A fresh instance comes from every call, and the definition parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TribeRuleViewModel = TribeRuleViewModel(scope.get<TribeRepository>())

}
