/*
 * Koin definition that builds a NewLoginViewModel on the same LoginRepository type that
 * LoginViewModel uses.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.login.domain.LoginRepository
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewLoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NewLoginViewModelDefinition : Function2<Scope, DefinitionParameters, NewLoginViewModel> {
    /**
     * Every invocation constructs a separate instance, and the parameters argument is not
     * consulted.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NewLoginViewModel = NewLoginViewModel(scope.get<LoginRepository>())

}
