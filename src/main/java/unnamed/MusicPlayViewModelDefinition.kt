/*
 * Builds a MusicPlayViewModel for Koin from the MusicRepository held by the given scope, in the
 * scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.chatroom.domain.MusicRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.viewmodel.MusicPlayViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MusicPlayViewModelDefinition : Function2<Scope, DefinitionParameters, MusicPlayViewModel> {
    /**
     * The lookup passes no qualifier and no parameters, taking the default MusicRepository
     * definition.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): MusicPlayViewModel {
        return MusicPlayViewModel(
                scope.get(MusicRepository::class, null, null),
        )
    }
}
