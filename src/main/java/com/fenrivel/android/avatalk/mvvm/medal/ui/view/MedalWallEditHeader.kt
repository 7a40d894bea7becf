/*
 * Keeps three medal slots for editing which medals are worn and shows them in a horizontal list.
 * datalist seeds the slots by each worn entry's wear_sort, and onItemClick fills or empties a
 * slot; after each change the same medalWalls list is pushed to the adapter. A slot whose pid is 0
 * counts as empty, and getWearIds and the remove callback report the non-empty pids in slot order.
 * Add and remove events from the adapter are forwarded to this view's listeners.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.ActModel
import com.fenrivel.android.avatalk.base.model.ConfModel
import com.fenrivel.android.avatalk.base.model.WearModel
import com.fenrivel.android.avatalk.base.widget.medal.itemdecoration.MedalWallHeaderEntryDecoration
import com.fenrivel.android.avatalk.databinding.ViewMedalWallEditHeaderBinding
import com.fenrivel.android.avatalk.mvvm.medal.model.MedalGetUserinfoResponse
import com.fenrivel.android.avatalk.mvvm.medal.ui.adapter.MedalWallEditHeaderAdapter

class MedalWallEditHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    var binding: ViewMedalWallEditHeaderBinding? = null

    var datalist: MedalGetUserinfoResponse? = null
        set(value) {
            field = value
            updateUI()
        }
    var onAddClickListener: (() -> Unit)? = null
    var onRemoveClickListener: ((wear: WearModel, wearIds: List<Int>) -> Unit)? = null
    val mAdapter: MedalWallEditHeaderAdapter by lazy {
        MedalWallEditHeaderAdapter()
    }

    /**
     * Slot i holds the medal whose wear_sort is i. Entries are only changed in place, so the list
     * always has three items.
     */
    val medalWalls = arrayListOf(WearModel(), WearModel(), WearModel())

    init {
        binding = ViewMedalWallEditHeaderBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_medal_wall_edit_header, this, true)
        )

        val llm: LinearLayoutManager = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        binding?.headMedalList?.apply {
            addItemDecoration(MedalWallHeaderEntryDecoration())
            layoutManager = llm
            adapter = mAdapter
        }
        initData()
        initEvent()
    }

    private fun initEvent() {
        mAdapter.onRemoveClickListener = {
            onRemoveClickListener?.invoke(it, medalWalls.filter { it.pid != 0 }.map {
                it.pid
            })
        }
        mAdapter.onAddClickListener = {
            onAddClickListener?.invoke()
        }
    }

    private fun initData() {
        mAdapter.setList(medalWalls)
    }


    fun onItemClick(medalModel: WearModel) {
        when {
            // 如果当前是佩戴状态点击
            medalModel.is_wear == 1 -> {
                medalWalls.firstOrNull {
                    // 获取第一个空位
                    it.pid == 0
                }?.let {
                    // act and conf are created when missing so the copied image and thumbnail have
                    // a place to go. If no slot is empty, nothing changes.
                    if (it.act == null) {
                        it.act = ActModel()
                    }
                    if (it.act?.conf == null) {
                        it.act?.conf = ConfModel()
                    }
                    it.pid = medalModel.pid
                    it.act?.conf?.img = medalModel?.act?.conf?.img
                    it.act?.conf?.thumbnail = medalModel?.act?.conf?.thumbnail
                }
            }
            // 当前是脱下
            else -> {
                // Only the first slot with this pid is emptied. Its act is left as it was, since
                // pid 0 alone marks the slot empty.
                medalWalls.firstOrNull {
                    // 获取该勋章所在的位置
                    it.pid == medalModel.pid
                }?.pid = 0
            }
        }
        mAdapter.setList(medalWalls)
    }

    fun getWearIds() = medalWalls.filter { it.pid != 0 }.map { it.pid }.toList()

    private fun updateUI() {
        datalist?.wearedList?.forEach { wear ->
            medalWalls[wear.wear_sort ?: 0].let {
                it.pid = wear.pid
                it.act = wear.act
            }
        }
        mAdapter.setList(medalWalls)
        if (mAdapter.itemCount == 0) {
            binding?.headMedalList?.visibility = View.GONE
        } else {
            binding?.headMedalList?.visibility = View.VISIBLE
        }
    }
}
