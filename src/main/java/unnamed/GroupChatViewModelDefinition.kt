/*
 * Builds a GroupChatViewModel for Koin from the ShareRepository held by the given scope, in the
 * scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.message.viewmodel.GroupChatViewModel
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GroupChatViewModelDefinition : Function2<Scope, DefinitionParameters, GroupChatViewModel> {
    /**
     * Koin throws if the scope has no ShareRepository definition, so construction fails.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): GroupChatViewModel {
        return GroupChatViewModel(
                scope.get(ShareRepository::class, null, null),
        )
    }
}
