/*
 * Data binding adapters for the tribe screens. The two list binders install a new vertical
 * LinearLayoutManager and a new adapter around the given observable list and callbacks each time
 * the binding runs. The filter binder copies an observable string into a FilterTabView. The
 * apply-button binder sets the button's enabled state and label from an apply status and member
 * counts. Since requireAll is not set, each multi-attribute adapter runs only when all of its
 * listed attributes are present.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeFilterModel
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeHallModel
import com.fenrivel.android.avatalk.mvvm.tribe.ui.view.FilterTabView
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.AnchorManagerViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.SearchTribeViewModel
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeStudioViewModel

@BindingAdapter(value = ["searchData", "searchItemClick", "searchKey"])
fun bindSearchResultListAdapter(
    recyclerView: RecyclerView,
    data: ObservableArrayList<TribeDetailModel>,
    itemClick: SearchTribeViewModel.onSearchItemClick,
    searchKey: ObservableField<String>
) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    // A rebinding replaces the adapter outright, so list position and adapter state are not
    // carried over.
    recyclerView.adapter = TribeSearchAdapter(data, itemClick, searchKey)
}

@BindingAdapter(value = ["applyStatus", "memberCount", "memberMax"])
fun tribeApplyBtnText(view: AppCompatTextView?, applyStatus: Int?, memberCount: Int?, memberMax: Int?) {
    // Status 2 disables the button with the applying tip; any other status, or a null one, falls
    // through to the capacity check.
    applyStatus?.let {
        when (it) {
            2 -> {
                view?.isEnabled = false
                view?.text = ResourcesUtils.getStr(R.string.tribe_applying_tip)
            }
            else -> fullState(memberMax, memberCount, view)
        }
    } ?: fullState(memberMax, memberCount, view)
}

/**
 * Only when both counts are non-null; if either is null the view is left as it was. With max 50, a
 * count of 50 or more disables the button with the full tip, while 49 enables it with the apply
 * label.
 */
private fun fullState(
    memberMax: Int?,
    memberCount: Int?,
    view: AppCompatTextView?
) {
    memberMax?.let { max ->
        memberCount?.let { count ->
            if (count >= max) {
                view?.isEnabled = false
                view?.text = ResourcesUtils.getStr(R.string.tribe_full_tip)
            } else {
                view?.isEnabled = true
                view?.text = ResourcesUtils.getStr(R.string.tribe_apply)
            }
        }
    }
}

@BindingAdapter(value = ["hallData","hallItemClick","assignClick"])
fun bindHallResultListAdapter(recyclerView: RecyclerView,data: ObservableArrayList<TribeHallModel>,itemClick:TribeStudioViewModel.HallItemClick,assignClick:TribeStudioViewModel.AssignClick) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = HallListAdapter(data,itemClick,assignClick)
}

@BindingAdapter(value = ["filter"])
fun bindFilterText(filterView: FilterTabView, text: ObservableField<String>) {
    // A null value is shown as an empty string.
    filterView.filterText = text.get()?:""
}

@BindingAdapter(value = ["filterData","filterClick","filterSelect"])
fun bindFilterAdapter(recyclerView: RecyclerView,data: ObservableArrayList<TribeFilterModel>,itemClick:AnchorManagerViewModel.FilterItemClick,selectText:ObservableField<String>) {
    val manager = LinearLayoutManager(recyclerView.context)
    // Vertical is already the constructor's default, so this line only states it explicitly.
    manager.orientation = RecyclerView.VERTICAL
    recyclerView.layoutManager = manager
    recyclerView.adapter = FilterAdapter(data,itemClick,selectText)
}
