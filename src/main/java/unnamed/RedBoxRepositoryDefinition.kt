/*
 * Builds a fresh RedBoxRepository with no arguments whenever Koin runs this definition.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm.RedBoxRepository

import org.koin.core.definition.Definition

val RedBoxRepositoryDefinition : Definition<RedBoxRepository> = {
    RedBoxRepository()
}
