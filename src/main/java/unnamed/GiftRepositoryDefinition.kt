/*
 * Koin definition: each run builds a new, argument-free GiftRepository.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.giftbackpack.domain.GiftRepository

import org.koin.core.definition.Definition

val GiftRepositoryDefinition : Definition<GiftRepository> = {
    GiftRepository()
}
