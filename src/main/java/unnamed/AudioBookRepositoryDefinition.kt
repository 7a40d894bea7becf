/*
 * Builds a fresh AudioBookRepository with no arguments whenever Koin runs this definition.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.audio.domain.AudioBookRepository

import org.koin.core.definition.Definition

val AudioBookRepositoryDefinition : Definition<AudioBookRepository> = {
    AudioBookRepository()
}
