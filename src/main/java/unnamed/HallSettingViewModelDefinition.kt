/*
 * Koin definition that creates a HallSettingViewModel using the HallSettingRepository resolved
 * from the scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallSettingRepository
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallSettingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HallSettingViewModelDefinition : Function2<Scope, DefinitionParameters, HallSettingViewModel> {
    /**
     * It reads nothing from parameters, so any values passed at injection time are dropped.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HallSettingViewModel = HallSettingViewModel(scope.get<HallSettingRepository>())
}
