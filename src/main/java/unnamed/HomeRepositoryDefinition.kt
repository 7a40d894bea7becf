/*
 * Koin definition: each run builds a new, argument-free HomeRepository.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.home.domain.HomeRepository

import org.koin.core.definition.Definition

val HomeRepositoryDefinition : Definition<HomeRepository>  = {
    HomeRepository()
}
