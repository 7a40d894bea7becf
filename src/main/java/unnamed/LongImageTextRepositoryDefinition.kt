/*
 * Builds a fresh LongImageTextRepository with no arguments whenever Koin runs this definition.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextRepository

import org.koin.core.definition.Definition

val LongImageTextRepositoryDefinition : Definition<LongImageTextRepository> = {
    LongImageTextRepository()
}
