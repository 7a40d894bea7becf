/*
 * Koin definition that produces a HallPkViewModel from the HallRepository available in the scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallPkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HallPkViewModelDefinition : Function2<Scope, DefinitionParameters, HallPkViewModel> {
    /**
     * A fresh view model is built on every call, and the definition parameters play no part in it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HallPkViewModel = HallPkViewModel(scope.get<HallRepository>())
}
