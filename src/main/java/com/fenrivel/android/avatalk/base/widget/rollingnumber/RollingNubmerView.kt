/*
 * Shows a thousands-formatted number that rolls to a new value while a MotionLayout animates a
 * signed difference label. setValue sets the baseline without animation. startRollingAnimation
 * measures the target against that baseline, colours and fills the label, sets the roll direction,
 * and then makes the target the new baseline.
 */
package com.fenrivel.android.avatalk.base.widget.rollingnumber

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.toThousandDivide
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewRollingNumberBinding
import org.jetbrains.anko.textColor

class RollingNubmerView : ConstraintLayout {
    private lateinit var binding: ViewRollingNumberBinding
    private lateinit var startValue: Number
    private lateinit var endValue: Number

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {

        startValue = 0
        endValue = 0

        binding = ViewRollingNumberBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvValue.setTypeface(binding.tvAddValue.typeface)
    }

    fun setValue(value: Number) {
        startValue = value
        binding.tvValue.setTextWithoutAnimation(value.toThousandDivide())
    }

    /**
     * The difference is taken as a Float, so very large or fractional values can lose precision.
     */
    fun computeAddValue(endValue: Number): Float {
        val value = endValue.toFloat() - startValue.toFloat()
        logd("startValue=$startValue, add $value to endValue=$endValue", "RollingNumber")
        return value
    }

    fun startRollingAnimation(endValue: Number) {
        val endStr = endValue.toThousandDivide()
        // When the formatted target already matches the shown text, the method returns early and
        // leaves startValue and the label unchanged.
        if (binding.tvValue.text == endStr)
            return

        this.endValue = endValue

        val add = this.computeAddValue(endValue)
        // From 1000 to 1250 the difference is 250 and this branch runs. A difference of zero goes
        // to the else branch and rolls down.
        if (add > 0) {
            //往上加value顯示效果
            binding.tvAddValue.textColor = ResourcesUtils.getColor(R.color.color_ffac19)
            binding.tvAddValue.text = "+" + add.toThousandDivide()

            //下方數字設置往上捲動
            binding.tvValue.setRollingUp(true)
            binding.tvValue.setText(endStr)

            //顯示往上加動畫
            binding.motionLayout.setProgress(0f)
            binding.motionLayout.transitionToEnd()

        } else {
            //往下扣除顯示效果
            binding.tvAddValue.textColor = ResourcesUtils.getColor(R.color.white_60)
            binding.tvAddValue.text = add.toThousandDivide().toString()

            //下方數字設置往下捲動
            binding.tvValue.setRollingUp(false)
            binding.tvValue.setText(endStr)

            //顯示往下扣動畫
            binding.motionLayout.setProgress(0f)
            binding.motionLayout.transitionToEnd()
        }

        // The next call measures its difference from this target.
        startValue = endValue
    }
}
