/*
 * Koin definition that creates a SearchTribeViewModel wired to the scope's TribeRepository.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.SearchTribeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SearchTribeViewModelDefinition : Function2<Scope, DefinitionParameters, SearchTribeViewModel> {
    /**
     * The return type is inferred from the constructor call, and the parameters argument is
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SearchTribeViewModel(scope.get<TribeRepository>())

}
