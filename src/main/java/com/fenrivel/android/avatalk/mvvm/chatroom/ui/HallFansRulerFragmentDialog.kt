/*
 * Shows a bottom-styled dialog that lists fan rules for one hall. initData asks the Koin-provided
 * HallViewModel to load lamp info for hallID. The observer registered in initEvent then pushes the
 * message items of each emitted value into the RecyclerView adapter.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.viewmodel.BaseViewModel
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.FragmentHallFansRulerDialogBinding
import com.fenrivel.android.avatalk.ext.setBottomStyle
import com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter.HallFansRulerAdapter
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HallFansRulerFragmentDialog(val hallID: String) : AvatalkBaseDialog<Nothing>() {

    private val mBinding by FragmentViewBinding(FragmentHallFansRulerDialogBinding::class.java, this)
    private val hallViewModel by viewModel<HallViewModel>()
    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.fragment_hall_fans_ruler_dialog
    }

    override fun initView() {
        dialog?.run {
            setBottomStyle(this)
        }
        mBinding.rlvRule.adapter = mAdapter
    }

    override fun initEvent() {
        mBinding.back.clickWithTrigger {
            dismiss()
        }
        hallViewModel.fansRulerLiveData.observe(this){
            // Each emission replaces the adapter's whole list, so repeated loads never append
            // duplicate rows.
            mAdapter.setNewInstance(it.message.toMutableList())

        }
    }

    override fun initData() {
        hallViewModel.getFansLampInfo(hallID)
    }

    /**
     * Built lazily on first access, so initView and the observer share this one adapter instance.
     */
    private val mAdapter by lazy{
        HallFansRulerAdapter()
    }

}
