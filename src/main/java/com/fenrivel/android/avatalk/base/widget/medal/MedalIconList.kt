/*
 * Shows a horizontal RecyclerView of medal icon paths and hides itself when the adapter is empty.
 * Assigning wears maps each model to its thumb and assigns wearsIcon. The wearsIcon setter pushes
 * that list into the adapter and recomputes visibility, so setting either property refreshes the
 * view. At init, the size_type attribute picks the adapter's icon size, and clicking any item
 * calls onMedalIconClick.
 */
package com.fenrivel.android.avatalk.base.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenrivel.android.avatalk.base.model.WearModel
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.widget.medal.adapter.MedalWallEntryAdapter
import com.fenrivel.android.avatalk.base.widget.medal.itemdecoration.MedalWallHeaderEntryDecoration
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewMedalIconListBinding

/**
 * description : 勋章
 */
class MedalIconList @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * Values expected from the MedalIconList_size_type attribute; SIZE_TYPE_DEFAULT leaves the
     * adapter's own size unchanged.
     */
    companion object{
        const val SIZE_TYPE_DEFAULT = 0
        const val SIZE_TYPE_MESSAGE = 1
        const val SIZE_TYPE_MINE_FRAGMENT = 2
       var mockList: ArrayList<String> = arrayListOf(
            "weco/medal/act/ROLECOLLECTOR/517d4bdb6aa1c1cc01c05ba04580b3d1.png",
            "weco/medal/act/USERSTAR/dc11d2013c65dd9116954eb3480a9853.png",
            "weco/medal/act/ACTIVESTAR/0c1dff9092cbeada02b1c52ee1932974.png"
        )
    }

    private var binding: ViewMedalIconListBinding? = null

    /**
     * Created on first use, which happens during init.
     */
    private val mAdapter: MedalWallEntryAdapter by lazy {
        MedalWallEntryAdapter()
    }

    var onMedalIconClick: (() -> Unit)? = null

    /**
     * Every assignment, including null, is passed straight to the adapter through updateUI.
     */
    var wearsIcon: List<String>? = null
        set(value) {
            field = value
            updateUI()
        }
    var wears: List<WearModel>? = null
        set(value) {
            field = value
            // Goes through the wearsIcon setter, so one refresh happens per wears assignment; a
            // null wears gives a null icon list.
            wearsIcon = wears?.map { it.getThumb() }?.toList()
        }
    init {
        binding = ViewMedalIconListBinding.bind(
            LayoutInflater
                .from(context)
                .inflate(R.layout.view_medal_icon_list, this, true)
        )
        val manager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        val t = context.obtainStyledAttributes(attrs, R.styleable.MedalIconList)
        val sizeType = t.getInt(R.styleable.MedalIconList_MedalIconList_size_type, SIZE_TYPE_DEFAULT)
        // Only the message and mine-fragment types override the size; any other value keeps the
        // default.
        when (sizeType) {
            SIZE_TYPE_MESSAGE -> {
                mAdapter.size = DisplayUtils.dp2px(17F)
            }
            SIZE_TYPE_MINE_FRAGMENT -> {
                mAdapter.size = DisplayUtils.dp2px(18F)
            }
        }
        t.recycle()
        binding?.medalIconList?.apply {
            addItemDecoration(MedalWallHeaderEntryDecoration())
            layoutManager = manager
            adapter = mAdapter
        }
        // Which item was clicked is ignored; every click fires the same callback.
        mAdapter.setOnItemClickListener { _, _, _ ->
            onMedalIconClick?.invoke()
        }
        // Applies the initial null list so visibility matches the adapter's item count from the
        // start.
        updateUI()
    }

    private fun updateUI() {
        mAdapter.setList(wearsIcon)
        visibility = if (mAdapter.itemCount == 0) GONE else VISIBLE
    }
}
