/*
 * Builds a UserInfoViewModel for Koin from two repositories resolved in the given scope, in the
 * scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.mine.domain.UserRepository
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserInfoViewModelDefinition : Function2<Scope, DefinitionParameters, UserInfoViewModel> {
    /**
     * UserRepository is resolved and passed first and HallBaseRepository second, matching the
     * constructor's positional order; Koin throws if either is missing.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): UserInfoViewModel {
        return UserInfoViewModel(
                scope.get(UserRepository::class, null, null),
                scope.get(HallBaseRepository::class, null, null),
        )
    }
}
