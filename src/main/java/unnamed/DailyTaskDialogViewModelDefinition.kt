/*
 * Builds a DailyTaskDialogViewModel for Koin from the DailyTaskRepository held by the given scope,
 * in the scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.dailytask.domain.DailyTaskRepository
import com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DailyTaskDialogViewModelDefinition : Function2<Scope, DefinitionParameters, DailyTaskDialogViewModel> {
    /**
     * Each call performs a fresh scope lookup and a new constructor call.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): DailyTaskDialogViewModel {
        return DailyTaskDialogViewModel(
                scope.get(DailyTaskRepository::class, null, null),
        )
    }
}
