/*
 * Bottom-anchored dialog where the user picks a PK mode ("1v1", "2v2" or "4v4") and a PK type (1
 * or 2), then confirms to start. initView sizes the window and fills the two rule cards from the
 * activity-shared HallPkViewModel. initEvent wires the taps. Mode and type taps store the choice
 * in pkModel and pkType and redraw the highlight. The start tap passes both values to
 * onItemClickListener. The two private fields are the only selection state, and they are read when
 * start is pressed.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.view.Gravity
import android.view.View
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.binding.viewbind.FragmentViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.DialogHallPkStartBinding
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallPkViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class HallStartPkDialog : AvatalkBaseDialog<Nothing>() {
    /**
     * Called after dismiss with the mode string and type number selected at that moment; when
     * null, start only closes the dialog.
     */
    var onItemClickListener: ((model: String, type: Int) -> Unit)? = null

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so the rule texts read here
     * come from the activity's own HallPkViewModel.
     */
    private val mPkViewModel: HallPkViewModel by sharedViewModel()
    private val binding by FragmentViewBinding(DialogHallPkStartBinding::class.java, this)

    /**
     * Holds only the strings set by the mode taps, which are exactly the keys updateSwitchModel
     * matches.
     */
    private var pkModel = "1v1"
    /**
     * 1 selects the popularity card and 2 the gift card, the same numbering initPkStartRule uses
     * for rule entries.
     */
    private var pkType = 1

    override fun resourceId(): Int = R.layout.dialog_hall_pk_start

    override fun initView() {
        // Full screen width, gravity at the bottom, and dimAmount 0 so the screen behind is not
        // darkened.
        dialog?.window?.attributes?.apply {
            width = DisplayUtils.getWindowWidth(activity)
            gravity = Gravity.BOTTOM
            dimAmount = 0.0f
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)
        // 设置规则
        initPkStartRule()
    }

    override fun initEvent() {
        binding.apply {
            cancel.clickWithTrigger {
                dismiss()
            }
            btnModel1v1.clickWithTrigger {
                pkModel = "1v1"
                updateSwitchModel()
            }
            btnModel2v2.clickWithTrigger {
                pkModel = "2v2"
                updateSwitchModel()
            }
            btnModel4v4.clickWithTrigger {
                pkModel = "4v4"
                updateSwitchModel()
            }
            popularityPkLayout.clickWithTrigger {
                pkType = 1
                updatePkType()
            }
            giftPkLayout.clickWithTrigger {
                pkType = 2
                updatePkType()
            }
            // The listener reads pkModel and pkType as they stand at this tap, after dismiss has
            // been requested.
            startPkBtn.clickWithTrigger {
                dismiss()
                onItemClickListener?.invoke(pkModel, pkType)
            }
        }
    }

    /**
     * Resets all three buttons to their plain drawables first, so only the one matching pkModel
     * shows the selected drawable; a value outside the three keys leaves none highlighted.
     */
    private fun updateSwitchModel() {
        binding.apply {
            btnModel1v1.setBackgroundResource(R.drawable.hall_start_pk_1v1)
            btnModel2v2.setBackgroundResource(R.drawable.hall_start_pk_2v2)
            btnModel4v4.setBackgroundResource(R.drawable.hall_start_pk_4v4)
        }
        when (pkModel) {
            "1v1" -> {
                binding.btnModel1v1.setBackgroundResource(R.drawable.hall_start_pk_1v1_sel)
            }

            "2v2" -> {
                binding.btnModel2v2.setBackgroundResource(R.drawable.hall_start_pk_2v2_sel)
            }

            "4v4" -> {
                binding.btnModel4v4.setBackgroundResource(R.drawable.hall_start_pk_4v4_sel)
            }
        }
    }

    /**
     * Background resource 0 clears each card before the chosen one is decorated. For example,
     * pkType 2 highlights giftPkLayout and shows pkLightBg02 and pkVs02, while both *01 views stay
     * hidden.
     */
    private fun updatePkType() {
        binding.apply {
            popularityPkLayout.setBackgroundResource(0)
            giftPkLayout.setBackgroundResource(0)

            pkLightBg01.visibility = View.GONE
            pkVs01.visibility = View.GONE
            pkLightBg02.visibility = View.GONE
            pkVs02.visibility = View.GONE
        }
        when (pkType) {
            1 -> {
                binding.popularityPkLayout.setBackgroundResource(R.drawable.hall_start_pk_item_sel_bg)
                binding.pkLightBg01.visibility = View.VISIBLE
                binding.pkVs01.visibility = View.VISIBLE
            }

            2 -> {
                binding.giftPkLayout.setBackgroundResource(R.drawable.hall_start_pk_item_sel_bg)
                binding.pkLightBg02.visibility = View.VISIBLE
                binding.pkVs02.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {

    }

    override fun viewModelClass(): Nothing? = null

    /**
     * Entries with rule 1 fill the popularity card and entries with rule 2 fill the gift card;
     * other rule values are skipped. A null list leaves the layout text as is, and a repeated rule
     * number overwrites the earlier one.
     */
    fun initPkStartRule() {
        mPkViewModel.getPkStartDialogText()?.forEach {
            when (it.rule) {
                1 -> {
                    binding.popularityTitle.text = it.title_language_text?.getText()
                    binding.popularityContent.text = it.rule_language_text?.getText()
                }

                2 -> {
                    binding.giftTitle.text = it.title_language_text?.getText()
                    binding.giftContent.text = it.rule_language_text?.getText()
                }
            }
        }
    }

}
