/*
 * Data-binding adapters that attach list adapters to RecyclerViews in the hall screens, each with
 * a vertical LinearLayoutManager and an observable list. The follow list needs all three
 * attributes and builds a new adapter on every binding pass. The operation-history list keeps the
 * first adapter it attaches.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.mvvm.hall.model.HallBasicInfoModel
import com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallFollowViewModel

@BindingAdapter("followData", "itemClick", "followClick")
fun bindHallFollowList(
    view: RecyclerView,
    itemData: ObservableArrayList<HallBasicInfoModel>,
    itemClick: HallFollowViewModel.ItemClickListener,
    followClick: HallFollowViewModel.ItemFollowBtnClickListener
) {
    val layoutManager = LinearLayoutManager(view.context)
    layoutManager.orientation = RecyclerView.VERTICAL
    view.layoutManager = layoutManager
    // Both listener interfaces are cast to AvatalkBaseAdapter.OnItemClickListener, so an object
    // that does not implement it throws ClassCastException here.
    view.adapter = HallFollowListAdapter(
        itemData,
        itemClick as AvatalkBaseAdapter.OnItemClickListener<HallBasicInfoModel>,
        followClick as AvatalkBaseAdapter.OnItemClickListener<HallBasicInfoModel>
    )
}


@BindingAdapter(value = ["bindHallOperationHistory"], requireAll = false)
fun bindHallOperationHistory(
    view: RecyclerView,
    listData: ObservableArrayList<HallOperationHistoryModel>
) {

      // Once an adapter is attached, later binding passes stop here, so the adapter keeps the list
      // it was first given.
      if( view.adapter!=null){
            return
      }

    val layoutManager = LinearLayoutManager(view.context)
    layoutManager.orientation = RecyclerView.VERTICAL
    view.layoutManager = layoutManager
    view.adapter = OperationHistoryListAdapter(listData)
}
