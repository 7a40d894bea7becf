/*
 * Builds a ConversationViewModel for Koin from the HallBaseRepository held by the given scope, in
 * the scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ConversationViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConversationViewModelDefinition : Function2<Scope, DefinitionParameters, ConversationViewModel> {
    /**
     * The lookup passes no qualifier and no parameters, so it takes the default HallBaseRepository
     * definition.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): ConversationViewModel {
        return ConversationViewModel(
                scope.get(HallBaseRepository::class, null, null),
        )
    }
}
