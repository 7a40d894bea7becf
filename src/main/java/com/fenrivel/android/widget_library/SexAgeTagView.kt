package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrivel.android.widget_library.databinding.ViewSexAgeTagBinding

/**
 * A small tag with the gender icon on the gender's color and the age.
 */
class SexAgeTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSexAgeTagBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSexAndAge(isMan: Boolean, age: Int) {
        if (isMan) {
            binding.sexIv.setText(R.string.iconf_male)
            setBackgroundResource(R.drawable.bg_gander_male)
        } else {
            binding.sexIv.setText(R.string.iconf_female)
            setBackgroundResource(R.drawable.bg_gander_female)
        }
        binding.ageTv.text = age.toString()
    }
}
