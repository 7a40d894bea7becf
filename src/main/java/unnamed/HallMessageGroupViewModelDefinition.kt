/*
 * Koin definition that builds a HallMessageGroupViewModel from two repositories, HallRepository
 * and ShareRepository, both taken from one scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallMessageGroupViewModel
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HallMessageGroupViewModelDefinition : Function2<Scope, DefinitionParameters, HallMessageGroupViewModel> {
    /**
     * The repositories go to the constructor in this order, and a missing binding for either makes
     * Koin's get throw.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HallMessageGroupViewModel = HallMessageGroupViewModel(scope.get<HallRepository>(), scope.get<ShareRepository>())
}
