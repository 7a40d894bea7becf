/*
 * Koin definition lambda that builds an AccountScopeViewModel with no constructor dependencies.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.account.viewmodel.AccountScopeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored.
 */
val accountScopeViewModel: Scope.(DefinitionParameters) -> AccountScopeViewModel = {
    AccountScopeViewModel()
}
