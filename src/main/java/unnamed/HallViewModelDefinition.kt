/*
 * Koin definition that builds a HallViewModel over the HallRepository bound in the given scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HallViewModelDefinition : Function2<Scope, DefinitionParameters, HallViewModel> {
    /**
     * Each call returns a new instance, and the parameters argument is ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HallViewModel = HallViewModel(scope.get<HallRepository>())

}
