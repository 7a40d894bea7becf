/*
 * Koin definition: each run builds a new, argument-free H5GameRepository.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.H5GameRepository

import org.koin.core.definition.Definition

val H5GameRepositoryDefinition : Definition<H5GameRepository> = {
    H5GameRepository()
}
