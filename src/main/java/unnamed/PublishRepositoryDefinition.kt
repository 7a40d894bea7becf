/*
 * Koin definition: each run builds a new, argument-free PublishRepository.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.album.domain.PublishRepository

import org.koin.core.definition.Definition

val PublishRepositoryDefinition : Definition<PublishRepository> = {
    PublishRepository()
}
