/*
 * Koin definition lambda that builds a NewRegisterViewModel, passing it a LoginRepository resolved
 * from the calling scope.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.login.domain.LoginRepository
import com.fenrivel.android.avatalk.mvvm.login.viewmodel.NewRegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The parameters are ignored; get fails if no LoginRepository is reachable.
 */
val newRegisterViewModel: Scope.(DefinitionParameters) -> NewRegisterViewModel = {
    NewRegisterViewModel(
        get<LoginRepository>(),
    )
}
