/*
 * Builds a UserInfoEditViewModel for Koin from the UserRepository held by the given scope, in the
 * scope-plus-parameters function shape Koin uses for definitions.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.mine.domain.UserRepository
import com.fenrivel.android.avatalk.mvvm.mine.viewmodel.UserInfoEditViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object
UserInfoEditViewModelDefinition : Function2<Scope, DefinitionParameters, UserInfoEditViewModel>{
    // The lookup takes the default UserRepository definition, with no qualifier or parameters.
    override fun invoke(scope: Scope, it: DefinitionParameters): UserInfoEditViewModel {
        return UserInfoEditViewModel(
                scope.get(UserRepository::class, null, null),
        )
    }
}
