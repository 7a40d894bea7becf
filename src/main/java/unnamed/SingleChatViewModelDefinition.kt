/*
 * Builds a SingleChatViewModel for Koin from two repositories resolved in the given scope, in the
 * scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.message.domain.SingleChatRepository
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.SingleChatViewModel
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SingleChatViewModelDefinition : Function2<Scope, DefinitionParameters, SingleChatViewModel> {
    /**
     * SingleChatRepository is resolved and passed first and ShareRepository second, matching the
     * constructor's positional order; each lookup uses the default definition.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): SingleChatViewModel {
        return SingleChatViewModel(
                scope.get(SingleChatRepository::class, null, null),
                scope.get(ShareRepository::class, null, null),
        )
    }
}
