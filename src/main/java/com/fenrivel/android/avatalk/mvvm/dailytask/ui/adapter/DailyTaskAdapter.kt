/*
 * Binds each TaskDetailModel into adapter_daily_task_item: the bean's status becomes the button
 * text, its next value selects the buttonType, and a button click hands the bean to the listener.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.ui.adapter

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.AdapterDailyTaskItemBinding
import com.fenrivel.android.avatalk.mvvm.dailytask.model.TaskDetailModel
import com.fenrivel.android.avatalk.mvvm.dailytask.viewmodel.DailyTaskDialogViewModel

/**

每日任务
 */
class DailyTaskAdapter(
    items: ObservableArrayList<TaskDetailModel>,
    itemClickListener: DailyTaskDialogViewModel.TaskItemClickListener
) : AvatalkBaseAdapter<TaskDetailModel, AdapterDailyTaskItemBinding>(items, itemClickListener) {

    override fun getLayoutResId() = R.layout.adapter_daily_task_item


    override fun onBindItem(
        binding: AdapterDailyTaskItemBinding?,
        bean: TaskDetailModel,
        position: Int,
        itemClickListener: OnItemClickListener<TaskDetailModel>?
    ) {
        binding?.run {
            data = bean
            // This runs on every bind with the current bean, so a recycled row's button reports
            // the task it now shows.
            statusButton.clickWithTrigger {
                itemClickListener?.onItemClick(bean)
            }
            // A null status falls back to an empty string.
            statusButton.text = bean.status ?: ""
            // A next value other than GET, NONE or GO assigns no buttonType, so a recycled button
            // keeps the type from its previous bean.
            when (bean.next) {
                "GET" -> {
                    statusButton.buttonType = 0
                }
                "NONE" -> {
                    statusButton.buttonType = 1
                }
                "GO" -> {
                    statusButton.buttonType = 2
                }
            }

        }

    }
}
