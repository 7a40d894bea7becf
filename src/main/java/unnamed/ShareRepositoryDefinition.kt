/*
 * Koin definition: each run builds a new, argument-free ShareRepository.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository

import org.koin.core.definition.Definition

val ShareRepositoryDefinition : Definition<ShareRepository> = {
    ShareRepository()
}
