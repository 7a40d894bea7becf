/*
 * Koin definition that supplies a HallFollowViewModel wired to the scope's HallRepository.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * 关注大厅
 */
object HallFollowViewModelDefinition : Function2<Scope, DefinitionParameters, HallFollowViewModel> {
    /**
     * The return type is inferred from the constructor call, and the parameters argument is not
     * used.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = HallFollowViewModel(scope.get<HallRepository>())
}
