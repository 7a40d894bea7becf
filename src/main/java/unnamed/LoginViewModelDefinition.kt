/*
 * Koin definition that creates a LoginViewModel from the LoginRepository resolved in the scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.login.domain.LoginRepository
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LoginViewModelDefinition : Function2<Scope, DefinitionParameters, LoginViewModel> {
    /**
     * It shares LoginRepository with NewLoginViewModelDefinition, and both ignore the definition
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModel = LoginViewModel(scope.get<LoginRepository>())
}
