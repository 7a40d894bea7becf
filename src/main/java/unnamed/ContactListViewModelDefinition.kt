package unnamed

import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.message.domain.ContactListRepository
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactListViewModelDefinition : Function2<Scope, DefinitionParameters, ContactListViewModel> {
    override fun invoke(scope: Scope, it: DefinitionParameters): ContactListViewModel {
        return ContactListViewModel(
                scope.get(ContactListRepository::class, null, null),
                scope.get(HallBaseRepository::class, null, null),
        )
    }
}
