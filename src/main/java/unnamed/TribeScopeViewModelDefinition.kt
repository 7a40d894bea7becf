/*
 * Koin definition that produces a TribeScopeViewModel from the scope's TribeRepository, like the
 * other tribe definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeScopeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TribeScopeViewModelDefinition : Function2<Scope, DefinitionParameters, TribeScopeViewModel> {
    /**
     * Each invocation resolves the repository again and ignores any parameters passed in.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TribeScopeViewModel = TribeScopeViewModel(scope.get<TribeRepository>())
}
