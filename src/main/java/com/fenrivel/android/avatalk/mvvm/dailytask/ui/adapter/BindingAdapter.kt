/*
 * Data-binding adapters that set up a RecyclerView's layout manager and adapter from layout
 * attributes. Sign lists take one of two layouts, picked by dialogStyle: a spaced 4-column grid
 * with SignSpanSizeLookup and SignAdapter, or a plain 7-column grid with DaysSignAdapter. Task
 * lists get a vertical list with DailyTaskAdapter. Each call assigns a fresh layout manager and
 * adapter, replacing whatever the view held.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.ui.adapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.mvvm.dailytask.model.SignTaskModel
import com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel
import com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel

/**
 * By default the annotation requires all three attributes, so this runs only when a layout sets
 * signList, itemClick and dialogStyle together.
 */
@BindingAdapter(value = ["signList", "itemClick", "dialogStyle"])
fun setSignAdapter(recyclerView: RecyclerView, taskList: ObservableArrayList<SignTaskModel>, itemClickListener: DailyTaskDialogViewModel.SignItemClickListener, dialogStyle: Boolean) {
    if (dialogStyle) {
        // addItemDecoration appends, so checking the count stops repeated binds from stacking
        // spacing decorations.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    4, DisplayUtils.dp2px(5f), false
                )
            )
        }
        val gridLayoutManager = GridLayoutManager(recyclerView.context, 4)
        // With 4 spans and position 6 taking 2, seven items fill exactly two rows: positions 0–3,
        // then 4, 5 and 6 (1+1+2).
        gridLayoutManager.spanSizeLookup = SignSpanSizeLookup()
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = SignAdapter(taskList, itemClickListener)
    } else {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 7)
        recyclerView.adapter = DaysSignAdapter(taskList, itemClickListener)
    }


}

@BindingAdapter(value = ["taskList", "taskItemClick"])
fun setTaskAdapter(recyclerView: RecyclerView, taskList: ObservableArrayList<TaskDetailModel>, itemClickListener: DailyTaskDialogViewModel.TaskItemClickListener) {
    val linearLayoutManager = LinearLayoutManager(recyclerView.context)
    linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
    recyclerView.layoutManager = linearLayoutManager
    recyclerView.adapter = DailyTaskAdapter(taskList, itemClickListener)

}
