/*
 * Appends these Koin modules to the shared allModuleList and returns its distinct entries.
 */
package unnamed

import com.fenrivel.android.viewmodels.allModuleList

import org.koin.core.module.Module

object WecoModuleListProvider : () -> List<Module> {
    override fun invoke(): List<Module> {
        allModuleList.add(viewModelModule)
        allModuleList.add(repositoryModule)
        allModuleList.addAll(wecoGameModuleList)
        // Each call appends again, and distinct() removes repeats only in the returned copy.
        return allModuleList.distinct()
    }
}
