/*
 * Data binding adapters that set up RecyclerViews from layout attributes: one builds a horizontal
 * list of reward items with a click listener, a style resource and optional lifecycle observation,
 * and the other builds a vertical list of task items. Each one adds a spacing decoration, sets a
 * linear layout manager and then attaches its adapter.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.mvvm.album.adapter.SpaceItemDecoration
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemRewardModel
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemTaskModel
import com.fenrivel.android.avatalk.mvvm.growsystem.viewmodel.GrowSystemViewModel

/**
 * Data binding calls this only when all four attributes are set on the view, because requireAll
 * defaults to true.
 */
@BindingAdapter("awardData", "itemClick", "styleRes", "lifeCycle")
fun bindAwardAdapter(
        recyclerView: RecyclerView,
        items: ObservableArrayList<GrowSystemRewardModel>,
        itemClick: GrowSystemViewModel.AwardItemClickListener,
        resId: Int,
        lifeCycle: Lifecycle?
) {
    recyclerView.addItemDecoration(
            SpaceItemDecoration(
                    DisplayUtils.dp2px(7.5f),
                    0,
                    true
            )
    )

    val layoutManager = LinearLayoutManager(recyclerView.context)
    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    recyclerView.layoutManager = layoutManager

    val adapter = AwardAdapter(items, itemClick, resId)
    // Stable ids must be set before the adapter is attached, because RecyclerView refuses to
    // change this once the adapter has registered observers.
    adapter.setHasStableIds(true)
    // With a null lifecycle, the adapter gets no lifecycle events.
    lifeCycle?.addObserver(adapter)

    // 延时 100ms 设置 adapter
    recyclerView.postDelayed({
        // Until this posted task runs, the RecyclerView already has its decoration and layout
        // manager but no adapter, so it shows no items.
        recyclerView.adapter = adapter
    }, 100)
}

/**
 * Unlike the reward list, this list takes no click listener and no lifecycle, and its adapter is
 * attached at once.
 */
@BindingAdapter("howToGetData", "styleRes")
fun bindHowToGetAdapter(
        recyclerView: RecyclerView,
        items: ObservableArrayList<GrowSystemTaskModel>,
        resId: Int
) {
    recyclerView.addItemDecoration(
            SpaceItemDecoration(
                    0,
                    DisplayUtils.dp2px(7.5f),
                    false
            )
    )

    val layoutManager = LinearLayoutManager(recyclerView.context)
    layoutManager.orientation = LinearLayoutManager.VERTICAL
    recyclerView.layoutManager = layoutManager

    val adapter = HowToGetAdapter(items, resId)
    recyclerView.adapter = adapter
}
