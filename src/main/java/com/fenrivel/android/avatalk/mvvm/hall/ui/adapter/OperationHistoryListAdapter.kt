/*
 * Binds each operation history entry to its item layout by handing the model to the generated
 * binding, and leaves list handling to LobbyBaseAdapter. The observable list is passed to the base
 * class with null as its second argument. onBindItem ignores the position and the click listener.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import androidx.databinding.ObservableArrayList
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.ItemOperationHistoryContentBinding
import com.fenrivel.android.avatalk.mvvm.dao.ui.adapter.base.LobbyBaseAdapter
import com.fenrivel.android.avatalk.mvvm.hall.model.HallOperationHistoryModel

class OperationHistoryListAdapter(list: ObservableArrayList<HallOperationHistoryModel>) :
    LobbyBaseAdapter<HallOperationHistoryModel, ItemOperationHistoryContentBinding>(
        list,
        null
    ) {
    override fun getLayoutResId() = R.layout.item_operation_history_content
    override fun onBindItem(
        binding: ItemOperationHistoryContentBinding,
        bean: HallOperationHistoryModel,
        position: Int,
        itemClickListener: LobbyBaseAdapter.OnItemClickListener<HallOperationHistoryModel>?,
    ) {
        binding?.model = bean
    }
}
