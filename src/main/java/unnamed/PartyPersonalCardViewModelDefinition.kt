/*
 * Builds a PartyPersonalCardViewModel for Koin from the ChatRoomPersonalCardRepository held by the
 * given scope, in the scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.chatroom.domain.ChatRoomPersonalCardRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.PartyPersonalCardViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PartyPersonalCardViewModelDefinition : Function2<Scope, DefinitionParameters, PartyPersonalCardViewModel> {
    /**
     * Koin throws if that repository has no definition in the scope, so construction fails.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): PartyPersonalCardViewModel {
        return PartyPersonalCardViewModel(
                scope.get(ChatRoomPersonalCardRepository::class, null, null),
        )
    }
}
