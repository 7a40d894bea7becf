/*
 * Small badge that shows an age next to a gender icon, both held in the bound layout. setAge fills
 * the age text, and setGander picks a matching icon string and root background drawable from
 * resources.
 */
package com.fenrivel.android.avatalk.view.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.databinding.ViewGanderLayoutBinding
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import android.widget.LinearLayout

/**
 * 性别年龄控件
 *
 *
 */
class GanderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? =null,
    defStyleAttr: Int = 0
): LinearLayout(context,attrs,defStyleAttr){
    val binding: ViewGanderLayoutBinding by ViewGroupViewBinding(
        ViewGanderLayoutBinding::class.java,
        LayoutInflater.from(context)
    )

    init {
        LayoutInflater.from(context).inflate(R.layout.view_gander_layout, this, false)


    }

    fun setAge(age:Int?){
        // A null age shows as empty text rather than the word "null".
        binding.Age?.text = "${age ?: ""}"
    }

    fun setGander(man:Boolean?){
        // Only an explicit true selects the male icon and background; false and null both fall
        // through to the female ones.
        if (man == true){
            binding.GanderIcon?.text =  ResourcesUtils.getString(R.string.iconf_male)
            binding.root?.setBackgroundResource(R.drawable.bg_gander_male)
        }else{
            binding.GanderIcon?.text = ResourcesUtils.getString(R.string.iconf_female)
            binding.root?.setBackgroundResource(R.drawable.bg_gander_female)
        }
    }
}
