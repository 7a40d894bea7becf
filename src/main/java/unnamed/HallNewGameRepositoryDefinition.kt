/*
 * Builds a fresh HallNewGameRepository with no arguments whenever Koin runs this definition.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallNewGameRepository

import org.koin.core.definition.Definition

val HallNewGameRepositoryDefinition:Definition<HallNewGameRepository> = {
    HallNewGameRepository()
}
