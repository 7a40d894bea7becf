/*
 * Shows tie-result player lists in two single-column grids. initView runs the base setup, then
 * gives both grids a 50dp bottom margin and a one-span grid layout; initData puts blue players in
 * the left grid and red players in the right.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.fragment

import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.PkUserInfo
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.pkresult.fragment.base.PKTieFragment

class PKTie1V1Fragment(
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
        super.initView()
        // The 50dp margin is converted to pixels once and shared by both grids.
        val margin: Int = DisplayUtils.dp2px(50f)
        binding?.let {
            it.gridLeft?.apply {
                layoutParams?.let { params ->
                    (params as LinearLayout.LayoutParams).bottomMargin = margin
                    binding?.gridLeft?.layoutManager =
                        GridLayoutManager(this@PKTie1V1Fragment.context, 1)
                    // Assigning the edited params back makes the view lay out again, so the new
                    // margin takes effect.
                    binding?.gridLeft?.layoutParams = params
                }
            }
        }
        binding?.let {
            it.gridRight?.apply {
                layoutParams?.let { params ->
                    (params as LinearLayout.LayoutParams).bottomMargin = margin
                    binding?.gridRight?.layoutManager =
                        GridLayoutManager(this@PKTie1V1Fragment.context, 1)
                    binding?.gridRight?.layoutParams = params
                }
            }
        }
    }

    // 初始化数据
    override fun initData() {
        super.initData()
        // Blue goes to the left adapter and red to the right, whatever order the constructor takes
        // them in.
        mAdapterLeft.setList(blueListData)
        mAdapterRight.setList(redListData)
    }
}
