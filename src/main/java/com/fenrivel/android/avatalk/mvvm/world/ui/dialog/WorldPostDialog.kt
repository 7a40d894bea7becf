/*
 * A bottom-anchored dialog offers three choices, moment, write and drafts, each backed by an
 * optional callback that the host sets. Each tap invokes the matching callback, if set, and then
 * dismisses. For moment and write, both the icon and the text label lead to the same callback.
 * initData asks WorldViewModel for a feed list for the current user in the richtext category.
 * initObserve then shows the total from a successful result in tvDraftNum.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogWorldPostBinding
import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextUrlConstant
import com.fenrivel.android.avatalk.mvvm.world.viewmodel.WorldViewModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Desc : 发布类型弹框
 */
class WorldPostDialog : AvatalkBaseDialog<Nothing>() {

    private var binding: DialogWorldPostBinding? = null

    /**
     * Provided through Koin. Its listModeFeedsList LiveData carries the result of the request made
     * in initData.
     */
    private val mWorldViewModel: WorldViewModel by viewModel()

    //发布靓照
    var onMomentCallback: (() -> Unit)? = null
    //发布图文
    var onWriteCallback: (() -> Unit)? = null
    //草稿箱
    var onDraftCallback: (() -> Unit)? = null


    override fun viewModelClass(): Class<Nothing>? {
        return null
    }

    override fun resourceId(): Int {
        return R.layout.dialog_world_post
    }

    override fun initView() {

        //尺寸
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM

        //设置动画
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)

        //点击外面消失的区域
        dialog?.setCanceledOnTouchOutside(true)

        // Bound after the window setup; the click handlers and observer depend on it being
        // non-null.
        binding = view?.let { DialogWorldPostBinding.bind(it) }

    }

    override fun initEvent() {
        binding?.iconfClose?.clickWithTrigger {
            dismiss()
        }

        // The callback runs before dismiss(); with no callback set, the tap only closes the
        // dialog.
        binding?.iconfMoment?.clickWithTrigger {
            onMomentCallback?.invoke()
            dismiss()
        }

        binding?.iconfWrite?.clickWithTrigger {
            onWriteCallback?.invoke()
            dismiss()
        }

        binding?.tvMoment?.clickWithTrigger {
            onMomentCallback?.invoke()
            dismiss()
        }

        binding?.tvWrite?.clickWithTrigger {
            onWriteCallback?.invoke()
            dismiss()
        }

        // The draft area has no separate label handler here, unlike moment and write.
        binding?.draftTouchArea?.clickWithTrigger {
            onDraftCallback?.invoke()
            dismiss()
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Observed with the dialog as lifecycle owner. Failed results leave the draft count view
        // unchanged.
        mWorldViewModel.listModeFeedsList.observe(this) {
            if (it.isSuccess) {
                binding?.tvDraftNum?.text = it.response?.total_data.toString()
                // The text comes from total_data, while visibility is decided separately by
                // hasDraft(). So the number is hidden unless hasDraft() returns true.
                binding?.tvDraftNum?.visibility = if (it.response?.hasDraft() == true) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The response comes back through listModeFeedsList rather than a return value, so it is
     * handled in initObserve.
     */
    override fun initData() {
        //获取草稿数量
        mWorldViewModel.getFeedList(UserInfoManager.getInstance().uid, LongImageTextUrlConstant.Category.richtext, 1, 1, 1)
    }

}
