/*
 * Koin definition: each run builds a new, argument-free AccountRepository.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.account.domain.AccountRepository

import org.koin.core.definition.Definition

val AccountRepositoryDefinition : Definition<AccountRepository> = {
    AccountRepository()
}
