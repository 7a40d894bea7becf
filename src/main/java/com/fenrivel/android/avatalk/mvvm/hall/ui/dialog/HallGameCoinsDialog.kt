/*
 * A bottom dialog for choosing a coin or diamond stake before launching a game, either by tapping
 * a preset amount from the bet rule or by typing a custom amount. initData fills the adapter from
 * the list that matches bet_type, then derives minCoins and a default selectedCoin from that same
 * list. initEvent sets up two input paths that both write selectedCoin and userDefined. Tapping a
 * preset clears the text field under the clearingAmount guard, while typing resets the preset and
 * validates the number. Launch passes selectedCoin and userDefined to onLaunchGameCallback only
 * when selectedCoin is at least minCoins.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.DialogHallGameCoinsBinding
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.BetRule
import com.fenrivel.android.avatalk.mvvm.hall.ui.adapter.HallGameCoinsDialogAdapter
import com.fenrivel.android.avatalk.utils.StringUtils
import org.jetbrains.anko.textColor

class HallGameCoinsDialog(var bet_rule: BetRule? = null) : AvatalkBaseDialog<Nothing>() {
    var binding: DialogHallGameCoinsBinding? = null
    var mAdapter: HallGameCoinsDialogAdapter? = null
    /**
     * Receives the final stake and whether it came from the text field (true) or from a preset
     * (false); it is invoked just before dismiss on a valid launch click.
     */
    var onLaunchGameCallback: ((selectedCoin: Int, userDefined: Boolean) -> Unit)? = null
    var userDefined: Boolean = false /**用户自定义*/

    /**
     * -1 means no valid choice; because it stays below minCoins, the launch click does nothing.
     */
    var selectedCoin = -1 /**选中的金币数量*/

    /**
     * True only while the preset callback clears the text field, so afterTextChanged returns early
     * instead of resetting the adapter and setting selectedCoin back to -1.
     */
    private var clearingAmount = false

    /**
     * These are defaults until getMinCoins_2 replaces minCoins with the smallest preset; maxCoins
     * is checked only against typed amounts.
     */
    var minCoins = 10
    var maxCoins = 99999990

    override fun resourceId() = R.layout.dialog_hall_game_coins

    override fun viewModelClass(): Nothing? = null
    override fun initView() {
        dialog?.window?.attributes?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            dimAmount = 0.0f // 设置透明度
            flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setWindowAnimations(R.style.bottom_dialog_anim)//动画
        // A null rule falls back to "gold_coin" for the adapter, but initData compares bet_rule
        // itself, so with a null rule no list is loaded.
        val bet_type = bet_rule?.bet_type ?: "gold_coin"
        mAdapter = HallGameCoinsDialogAdapter(bet_type)
        binding = view?.let { DialogHallGameCoinsBinding.bind(it) }
        binding?.optionsRecycler?.let {
            it.addItemDecoration(MyItemDecoration())
            it.adapter = mAdapter
        }
        binding?.etAmount?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(minCoins))
    }

    override fun initEvent() {
        binding?.cancel?.clickWithTrigger { dismiss() }
        // Order matters here: clearingAmount must be true while clear() runs, because clearing the
        // text fires afterTextChanged.
        mAdapter?.onSelectedPositionCallback = {
            userDefined = false
            selectedCoin = it
            clearingAmount = true
            binding?.etAmount?.text?.clear()
            clearingAmount = false
            updateTips(R.string.hall_option_game_set_coins_tips1, R.color.color_normal_text)
            binding?.btLaunchGame?.isEnabled = true
            hideSoftInput()
        }
        binding?.btLaunchGame?.clickWithTrigger {
            if (selectedCoin >= minCoins) {
                onLaunchGameCallback?.invoke(selectedCoin, userDefined)
                dismiss()
            }
        }
        binding?.etAmount?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(v: Editable?) {
                // Skips the programmatic clear done by a preset tap.
                if (clearingAmount) return
                // Any typed edit drops the preset highlight and disables launch until the text
                // passes every check below.
                mAdapter?.reset()
                selectedCoin = -1
                val str = binding?.etAmount?.text.toString()
                binding?.btLaunchGame?.isEnabled = false
                if (StringUtils.isEmpty(str)) {
                    updateTips(R.string.hall_option_game_set_coins_tips3, R.color.color_error_text)
                    return
                }
                // Input longer than 8 characters is rejected before toInt, so at most 99999999 is
                // parsed, which fits in an Int.
                if (str.length > 8) {
                    updateTips(R.string.hall_option_game_set_coins_tipst, R.color.color_error_text)
                    return
                }
                updateTips(R.string.hall_option_game_set_coins_tips1, R.color.color_normal_text)
                val amount = str.toInt()
                // For example, with minCoins 10, typing "5" shows tips2 formatted with 10 and
                // leaves launch disabled.
                if (amount < minCoins) {
                    binding?.etAmountTips?.text = ResourcesUtils.getString(
                            R.string.hall_option_game_set_coins_tips2,
                            minCoins
                    )
                    binding?.etAmountTips?.textColor = ResourcesUtils.getColor(R.color.color_error_text)
                    return
                }
                if (amount > maxCoins) {
                    binding?.etAmountTips?.text = ResourcesUtils.getString(
                            R.string.hall_option_game_set_coins_tipst,
                            minCoins
                    )
                    binding?.etAmountTips?.textColor = ResourcesUtils.getColor(R.color.color_error_text)
                    return
                }
                // Only multiples of 10 are accepted: "125" stops here, while "120" passes.
                if (amount % 10 != 0) {
                    updateTips(R.string.hall_option_game_set_coins_tips1, R.color.color_error_text)
                    return
                }

                updateTips(R.string.hall_option_game_set_coins_tips1, R.color.color_normal_text)
                // For example, typing "120" with minCoins 10 ends with selectedCoin 120,
                // userDefined true and launch enabled.
                userDefined = true
                binding?.btLaunchGame?.isEnabled = true
                selectedCoin = amount
            }


        })
    }

    /**
     * Sets the tip text and its color together, so a previous error color never stays on a normal
     * message.
     */
    fun updateTips(
        @StringRes stringid: Int,
        @ColorRes colorid: Int
    ) {
        binding?.etAmountTips?.text = ResourcesUtils.getString(stringid)
        binding?.etAmountTips?.textColor = ResourcesUtils.getColor(colorid)
    }

    override fun initData() {

        // This is an exact string match: any other bet_type, null included, loads the diamond
        // list.
        if (bet_rule?.bet_type == "gold_coin") {
            bet_rule?.gold_coin_list?.let { mAdapter?.setList(it) }
        } else {
            bet_rule?.diamond_list?.let { mAdapter?.setList(it) }
        }
        // Uses the same branch as above, so the defaults come from the list the adapter shows.
        getMinCoins_2()
    }

    /**
     * Sorts a copy, so the adapter order is unchanged. For example, [50, 10, 100] gives minCoins
     * 10 but selectedCoin 50, the first unsorted entry. A null or empty list keeps both values as
     * they were.
     */
    fun getMinCoins_2() {
        val tempArray = arrayListOf<Int>()
        if (bet_rule?.bet_type == "gold_coin") {
            bet_rule?.gold_coin_list?.let {
                tempArray.addAll(it)
                selectedCoin = it.firstOrNull() ?: selectedCoin
            }
        } else {
            bet_rule?.diamond_list?.let {
                tempArray.addAll(it)
                selectedCoin = it.firstOrNull() ?: selectedCoin
            }
        }
        if (tempArray.isNotEmpty()) {
            tempArray.sort()
            minCoins = tempArray[0]
        }
    }

    fun hideSoftInput() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.etAmount?.windowToken, 0) //隐藏键盘
        // Removing focus after hiding the keyboard leaves the field inactive once a preset is
        // chosen.
        binding?.etAmount?.clearFocus()
    }

    /**
     * Every item gets a 5dp left gap, and only the last item also gets 5dp on the right, which
     * closes the row with the same margin it started with.
     */
    class MyItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val pos = parent.getChildAdapterPosition(view)
            val integer = parent.layoutManager?.itemCount
            integer?.let {
                // itemCount comes from the layout manager; if there is none, no offsets are set.
                if (pos >= integer - 1)//最后一项两侧留白
                {
                    outRect.right = DisplayUtils.dp2px(5f)
                    outRect.left = DisplayUtils.dp2px(5f)
                } else {
                    outRect.left = DisplayUtils.dp2px(5f)
                    outRect.right = 0
                }
            }
        }
    }
}
