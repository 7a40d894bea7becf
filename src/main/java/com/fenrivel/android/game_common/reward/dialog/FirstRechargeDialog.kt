package com.fenrivel.android.game_common.reward.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.game_common.router.RouterCenter
import com.fenrivel.android.model_library.model.login.Reward
import com.fenrivel.android.model_library.model.reward.RewardModel
import com.fenrivel.android.widget_library.databinding.DialogFirstRechargeLayoutBinding
import com.fenrivel.android.widget_library.databinding.RewardViewLayoutBinding

/**
 * 首充弹窗: the first-recharge offer of rewardModel (title, text and its rewards). A tap on the offer
 * opens the recharge page and hands rewardModel.id to onRecharge, whose caller checks the bonus after;
 * the close of the dialog, by any way, goes to the setOnDialogDisMisss block.
 */
class FirstRechargeDialog(
    private val mContext: Context,
    private val rewardModel: RewardModel,
    private val onRecharge: (String?) -> Unit
) : DialogFragment() {

    private val viewBinding by FragmentViewBinding(DialogFirstRechargeLayoutBinding::class.java, this)

    private var onDialogDismiss: (() -> Unit)? = null

    private val rewardAdapter by lazy { RewardAdapter() }

    fun setOnDialogDisMisss(block: () -> Unit) {
        onDialogDismiss = block
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvTitle.text = rewardModel.title ?: ""
        viewBinding.tvSummary.text = rewardModel.content ?: ""
        viewBinding.awardGrid.layoutManager = GridLayoutManager(mContext, 3)
        viewBinding.awardGrid.adapter = rewardAdapter
        rewardAdapter.setList(rewardModel.rewards)
        viewBinding.root.clickWithTrigger {
            RouterCenter.goldCoinRecharge(SOURCE)
            onRecharge(rewardModel.id)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                (330.0 * mContext.resources.displayMetrics.density + 0.5f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setGravity(Gravity.CENTER)
            setDimAmount(0.8f)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismiss?.invoke()
    }

    /**
     * One tile a reward, drawn as the welfare page's reward pack draws it: the image and count of
     * its props in rewardModel.reward_map.
     */
    private inner class RewardAdapter :
        BaseQuickAdapter<Reward?, BaseViewHolder>(com.fenrivel.android.widget_library.R.layout.reward_view_layout) {
        override fun convert(holder: BaseViewHolder, item: Reward?) {
            val binding = RewardViewLayoutBinding.bind(holder.itemView)
            val props = rewardModel.reward_map?.get(item?.id)
            if (item != null && props != null) {
                props.material?.getImg(props, item)?.let {
                    binding.rewardWidget.setImgUrl(it)
                    binding.rewardWidget.setTopLabel(item.numText(props))
                    binding.rewardWidget.setWidgetStyle("5")
                }
            }
        }
    }

    companion object {
        private const val SOURCE = "首充弹窗"
    }
}
