/*
 * Koin definition that builds a ChatRoomGameViewModel from the ChatRoomGameRepository resolved out
 * of the given scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.chatroom.domain.ChatRoomGameRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.ChatRoomGameViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChatRoomGameViewModelDefinition : Function2<Scope, DefinitionParameters, ChatRoomGameViewModel> {
    /**
     * Each call constructs a new view model, and the definition parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatRoomGameViewModel = ChatRoomGameViewModel(scope.get<ChatRoomGameRepository>())
}
