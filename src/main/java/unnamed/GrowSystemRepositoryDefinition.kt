/*
 * Builds a fresh GrowSystemRepository with no arguments whenever Koin runs this definition.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.growsystem.domain.GrowSystemRepository

import org.koin.core.definition.Definition

val GrowSystemRepositoryDefinition : Definition<GrowSystemRepository> = {
    GrowSystemRepository()
}
