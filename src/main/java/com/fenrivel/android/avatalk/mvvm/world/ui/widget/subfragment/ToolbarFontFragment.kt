/*
 * Shows a three-row text toolbar and keeps twelve view selection states in step with twelve public
 * Boolean flags. The style row holds independent toggles, while the size and alignment rows allow
 * one choice each: a click clears its row through resetAll and then marks the tapped view. Every
 * flag setter calls updateSelectStatus, which copies all flags onto the bound views. That call
 * does nothing until initView has created the binding, so flags set earlier take effect when
 * initData runs. Each click then reports to the matching optional listener.
 */
package com.fenrivel.android.avatalk.mvvm.world.ui.widget.subfragment

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseFragment
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.FragmentToolbarFontBinding

class ToolbarFontFragment : AvatalkBaseFragment() {
    /**
     * Stays null if initView finds no view, and every later access uses safe calls, so a missing
     * view leaves the toolbar unwired and unsynced.
     */
    private var binding: FragmentToolbarFontBinding? = null

    /**
     * Style-row flags are independent of each other. Any assignment, including one from outside
     * this class, re-syncs every row's views.
     */
    var boldSelected: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }
    var italicSelected: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }
    var underlineSelected: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }

    var deletelineSelected: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }

    /**
     * Size-row flags are kept to at most one true value by the clicks, which call resetAll(1)
     * first. Assigning them directly from outside does not enforce this.
     */
    var smallSelected: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }

    var standardSelected: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }

    var largeSelected: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }

    var extraSelected: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }

    /**
     * Alignment-row flags follow the same single-choice rule through resetAll(2), but only for
     * clicks.
     */
    var alignDefault: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }

    var alignLeft: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }

    var alignRight: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }

    var alignMiddle: Boolean = false
        set(value) {
            field = value
            updateSelectStatus()
        }

    /**
     * Style listeners receive the new state, so a second tap on bold passes false.
     */
    var onBoldListener: ((selected: Boolean) -> Unit)? = null
    var onItalicListener: ((selected: Boolean) -> Unit)? = null
    var onUnderlineListener: ((selected: Boolean) -> Unit)? = null
    var onDeletelineListener: ((selected: Boolean) -> Unit)? = null

    /**
     * Size and alignment listeners take no argument because a click always selects and never
     * deselects.
     */
    var onSmallListener: (() -> Unit)? = null
    var onStandardListener: (() -> Unit)? = null
    var onLargeListener: (() -> Unit)? = null
    var onExtraListener: (() -> Unit)? = null

    var onAlignmentDefaultListener: (() -> Unit)? = null
    var onAlignmentLeftListener: (() -> Unit)? = null
    var onAlignmentMiddleListener: (() -> Unit)? = null
    var onAlignmentRightListener: (() -> Unit)? = null


    override fun resourceId(): Int {
        return R.layout.fragment_toolbar_font
    }

    override fun initView() {
        // Must run before initEvent and initData, since both depend on binding being non-null.
        binding = view?.let { FragmentToolbarFontBinding.bind(it) }
    }

    override fun initEvent() {
        // Flips the view first and then copies the result into the flag. From unselected,
        // isSelected becomes true, boldSelected becomes true, the setter re-applies true, and
        // onBoldListener gets true.
        binding?.iconfBold?.clickWithTrigger {
            it.isSelected = !it.isSelected
            boldSelected = it.isSelected
            onBoldListener?.invoke(it.isSelected)
        }

        binding?.iconfItalic?.clickWithTrigger {
            it.isSelected = !it.isSelected
            italicSelected = it.isSelected
            onItalicListener?.invoke(it.isSelected)
        }

        binding?.iconfUnderline?.clickWithTrigger {
            it.isSelected = !it.isSelected
            underlineSelected = it.isSelected
            onUnderlineListener?.invoke(it.isSelected)
        }

        binding?.iconfDeleteLine?.clickWithTrigger {
            it.isSelected = !it.isSelected
            deletelineSelected = it.isSelected
            onDeletelineListener?.invoke(it.isSelected)
        }

        // Tapping an already selected size keeps it selected and still calls its listener again.
        binding?.tvSmall?.clickWithTrigger {
            // Clearing the row first is what makes the size choice exclusive. For example, with
            // small selected, tapping large sets all four size flags and views to false, then
            // selects tvLarge and sets largeSelected true.
            resetAll(1)
            it.isSelected = true
            smallSelected = it.isSelected
            onSmallListener?.invoke()
        }

        binding?.tvStandard?.clickWithTrigger {
            resetAll(1)
            it.isSelected = true
            standardSelected = it.isSelected
            onStandardListener?.invoke()
        }

        binding?.tvLarge?.clickWithTrigger {
            resetAll(1)
            it.isSelected = true
            largeSelected = it.isSelected
            onLargeListener?.invoke()
        }

        binding?.tvExtra?.clickWithTrigger {
            resetAll(1)
            it.isSelected = true
            extraSelected = it.isSelected
            onExtraListener?.invoke()
        }

        // Alignment clicks use the same clear-then-select steps on row 2.
        binding?.iconfAlignDefault?.clickWithTrigger {
            resetAll(2)
            it.isSelected = true
            alignDefault = true
            onAlignmentDefaultListener?.invoke()
        }

        binding?.iconfAlignLeft?.clickWithTrigger {
            resetAll(2)
            it.isSelected = true
            alignLeft = true
            onAlignmentLeftListener?.invoke()
        }

        binding?.iconfAlignRight?.clickWithTrigger {
            resetAll(2)
            it.isSelected = true
            alignRight = true
            onAlignmentRightListener?.invoke()
        }

        binding?.iconfAlignMiddle?.clickWithTrigger {
            resetAll(2)
            it.isSelected = true
            alignMiddle = true
            onAlignmentMiddleListener?.invoke()
        }
    }

    override fun initData() {
        // Applies any flags that were assigned while binding was still null, when their setters
        // returned without touching views.
        updateSelectStatus()
    }

    // Clears one toolbar row: 0 = text style, 1 = text size, 2 = alignment
    private fun resetAll(lineNumber: Int) {
        // Each flag assignment below triggers a full updateSelectStatus, so one reset re-syncs all
        // rows four times before the loop clears the views directly. Any other number matches no
        // branch and changes nothing.
        when (lineNumber) {
            0 -> {
                boldSelected = false
                italicSelected = false
                underlineSelected = false
                deletelineSelected = false
                arrayListOf(
                    binding?.iconfBold,
                    binding?.iconfItalic,
                    binding?.iconfUnderline,
                    binding?.iconfDeleteLine
                ).forEach {
                    it?.isSelected = false
                }
            }
            1 -> {
                smallSelected = false
                standardSelected = false
                largeSelected = false
                extraSelected = false
                arrayListOf(
                    binding?.tvSmall,
                    binding?.tvStandard,
                    binding?.tvLarge,
                    binding?.tvExtra
                ).forEach {
                    it?.isSelected = false
                }
            }
            2 -> {
                alignDefault = false
                alignLeft = false
                alignRight = false
                alignMiddle = false
                arrayListOf(
                    binding?.iconfAlignDefault,
                    binding?.iconfAlignLeft,
                    binding?.iconfAlignRight,
                    binding?.iconfAlignMiddle
                ).forEach {
                    it?.isSelected = false
                }
            }
        }
    }

    private fun updateSelectStatus() {
        // Before initView, or if no view existed, this returns, and only the flags hold the state.
        val localBinding = binding ?: return

        val lineOneStatusList = arrayListOf(
            localBinding.iconfBold,
            localBinding.iconfItalic,
            localBinding.iconfUnderline,
            localBinding.iconfDeleteLine
        )

        // Flags and views are paired by list position, so the two lists must keep the same order.
        // getOrNull keeps a shorter view list from throwing.
        arrayListOf(
            boldSelected,
            italicSelected,
            underlineSelected,
            deletelineSelected
        ).forEachIndexed { index, value ->
            lineOneStatusList.getOrNull(index)?.isSelected = value
        }


        val lineTwoStatusList = arrayListOf(
            localBinding.tvSmall,
            localBinding.tvStandard,
            localBinding.tvLarge,
            localBinding.tvExtra
        )

        arrayListOf(
            smallSelected,
            standardSelected,
            largeSelected,
            extraSelected
        ).forEachIndexed { index, value ->
            lineTwoStatusList.getOrNull(index)?.isSelected = value
        }


        val lineThreeStatusList = arrayListOf(
            localBinding.iconfAlignDefault,
            localBinding.iconfAlignLeft,
            localBinding.iconfAlignRight,
            localBinding.iconfAlignMiddle
        )

        // This order (default, left, right, middle) must match lineThreeStatusList above, not the
        // order of the listener declarations.
        arrayListOf(
            alignDefault,
            alignLeft,
            alignRight,
            alignMiddle
        ).forEachIndexed { index, value ->
            lineThreeStatusList.getOrNull(index)?.isSelected = value
        }
    }

    override fun lazyLoadData() {

    }

    /**
     * Returns null, so this fragment supplies no state view model.
     */
    override fun setStateViewModel() = null
}
