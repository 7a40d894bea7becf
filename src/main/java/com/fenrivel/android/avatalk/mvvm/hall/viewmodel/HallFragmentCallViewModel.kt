package com.fenrivel.android.avatalk.mvvm.hall.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.fenrivel.android.avatalk.base.AvatalkBaseViewModel

class HallFragmentCallViewModel:AvatalkBaseViewModel() {

    val backToHallFragmentSource: UnPeekLiveData<String> = UnPeekLiveData()

}
