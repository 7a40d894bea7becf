/*
 * Shows tie-result player lists for both teams in two-column grids. After the base view setup,
 * each grid gets a 50dp bottom margin and a two-span grid layout; initData fills the left adapter
 * with blue players and the right adapter with red players.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.fragment

import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.PkUserInfo
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.fragment.base.PKTieFragment

class PKTie4V4Fragment(
    pkType: Int,
    isAdmin: Boolean,
    pkModel: String,
    redTeamFire: Int,
    blueTeamFire: Int,
    var redListData: List<PkUserInfo>?,
    var blueListData: List<PkUserInfo>?
) : PKTieFragment(pkType, isAdmin, pkModel, redTeamFire, blueTeamFire) {

    // 初始化view
    override fun initView() {
        // The base view setup runs before the grid margins and layouts below are set.
        super.initView()
        val margin: Int = DisplayUtils.dp2px(50f)
        binding?.let {
            it.gridLeft?.apply {
                layoutParams?.let { params ->
                    (params as LinearLayout.LayoutParams).bottomMargin = margin
                    binding?.gridLeft?.layoutManager =
                        GridLayoutManager(this@PKTie4V4Fragment.context, 2)
                    binding?.gridLeft?.layoutParams = params
                }
            }
        }
        binding?.let {
            it.gridRight?.apply {
                layoutParams?.let { params ->
                    (params as LinearLayout.LayoutParams).bottomMargin = margin
                    binding?.gridRight?.layoutManager =
                        GridLayoutManager(this@PKTie4V4Fragment.context, 2)
                    binding?.gridRight?.layoutParams = params
                }
            }
        }
    }

    // 初始化数据
    override fun initData() {
        super.initData()
        // The left and right adapters are built by the base class and get the team lists here,
        // blue on the left.
        mAdapterLeft.setList(blueListData)
        mAdapterRight.setList(redListData)
    }
}
