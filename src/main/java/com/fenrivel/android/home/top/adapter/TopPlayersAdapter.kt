/*
 * Shows a player leaderboard as one block for the first three players, then one row per remaining
 * player, or a single empty-state item. setRankUsersData turns a RankUserListModel into that item
 * list and hands it to setList, and convert binds each item by its itemType. Type 258 holds the
 * top three and the caller's own entry (me), 257 holds one player, and 259 marks an empty board.
 */
package com.fenrivel.android.home.top.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.home.R
import com.fenrivel.android.home.databinding.AdapterItemRankUserListBinding
import com.fenrivel.android.home.databinding.AdapterItemTop3ItemBinding
import com.fenrivel.android.model_library.model.rank.RankUserListModel
import com.fenrivel.android.model_library.model.rank.TopPlayersMultiItemBean

class TopPlayersAdapter : BaseMultiItemQuickAdapter<TopPlayersMultiItemBean, BaseViewHolder>() {

    init {
        // Each type number maps to its layout. convert has no branch for 259, so the empty layout
        // is shown without any binding.
        addItemType(258, R.layout.adapter_item_top_3_item)
        addItemType(257, R.layout.adapter_item_rank_user_list)
        addItemType(259, R.layout.adapter_top_play_empty)
    }

    override fun convert(holder: BaseViewHolder, item: TopPlayersMultiItemBean) {
        when (item.itemType) {
            257 -> {
                val viewBinding = AdapterItemRankUserListBinding.bind(holder.itemView)
                val userInfo = item.userModel

                viewBinding.headerIv.setUserInfo(userInfo?.user)
                viewBinding.rankRankNumTv.text = "${userInfo?.rank} "
                viewBinding.playerNameTv.text = userInfo?.user?.nickname
                viewBinding.playerScoreTv.text = userInfo?.score?.toThousandDivide()
                //等级信息
                userInfo?.game_level?.let {
                    viewBinding.scoreGroup.visibility = View.GONE
                    viewBinding.levelTagV.visibility = View.VISIBLE
                    viewBinding.levelTagV.setLevel(it)
                } ?: kotlin.run {
                    viewBinding.scoreGroup.visibility = View.VISIBLE
                    viewBinding.levelTagV.visibility = View.GONE
                }



                viewBinding.headerIv.clickWithTrigger {
                    item.userModel?.user?.uid?.let { uid ->
                        RouterCenter.userInfoPage(
                            context,
                            uid
                        )
                    }
                }

                //等级icon打开 游戏等级规则
                viewBinding.levelTagV.clickWithTrigger {
                    RouterCenter.openGameLevelRules()
                }

            }
            258 -> {
                val viewBinding = AdapterItemTop3ItemBinding.bind(holder.itemView)
                viewBinding.top3.setData(item.userList, item.myRankUserInfo)
            }
        }

    }

    fun setRankUsersData(data: RankUserListModel?) {
        val list = arrayListOf<TopPlayersMultiItemBean>()
        // Null data, a null users list and an empty list all produce the single empty item.
        if (data?.users.isNullOrEmpty()) {
            list.add(TopPlayersMultiItemBean(259))
        } else {
            list.add(TopPlayersMultiItemBean(258,
                userList = arrayListOf(), myRankUserInfo = data?.me))
            // For example, five users give three items: one 258 item whose userList holds users 0
            // to 2, then 257 rows for users 3 and 4. Here list[0] is always the top-three item,
            // and its userList was created non-null just above.
            data?.users?.forEachIndexed { index, userInfo ->
                if (index < 3) {
                    list[0].userList?.add(userInfo)
                } else {
                    list.add(TopPlayersMultiItemBean(257,
                        userModel = userInfo))
                }
            }

        }
        setList(list)
    }


}
