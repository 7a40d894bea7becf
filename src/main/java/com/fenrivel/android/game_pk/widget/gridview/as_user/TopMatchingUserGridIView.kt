package com.fenrivel.android.game_pk.widget.gridview.as_user

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.game_pk.R
import com.fenrivel.android.game_pk.widget.gridview.base.BaseMatchingGridIView
import com.fenrivel.android.game_pk.widget.gridview.adapter.DisplayAsUserGridAdapter
import com.fenrivel.android.model_library.model.pk.GameMatchingInfo

/**
 * 匹配中-己方的用户列表: one top card per user; up to three users get the full-size cards,
 * more (two rows) the small ones.
 */
class TopMatchingUserGridIView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMatchingGridIView<GameMatchingInfo.Teams.TeamUser>(context, attr, defStyleAttr) {

    val viewAdapter: DisplayAsUserGridAdapter
        get() = getGridAdapter() as DisplayAsUserGridAdapter

    /**
     * Runs in the base constructor: builds everything it needs itself.
     */
    override fun viewAdapter(): BaseDelegateMultiAdapter<GameMatchingInfo.Teams.TeamUser, BaseViewHolder> {
        return DisplayAsUserGridAdapter().apply {
            setMultiTypeDelegate(object : BaseMultiTypeDelegate<GameMatchingInfo.Teams.TeamUser>(viewTypeLayoutRes()) {
                override fun getItemType(data: List<GameMatchingInfo.Teams.TeamUser>, position: Int): Int {
                    return if (data.size > 3) TYPE_SMALL else TYPE_NORMAL
                }
            })
        }
    }

    override fun viewTypeLayoutRes(): SparseIntArray {
        return SparseIntArray().apply {
            put(TYPE_NORMAL, R.layout.item_top_grid_layout)
            put(TYPE_SMALL, R.layout.item_top_grid_small_layout)
        }
    }

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_SMALL = 2
    }
}
