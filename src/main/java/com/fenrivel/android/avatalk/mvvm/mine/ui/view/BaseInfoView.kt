/*
 * A compound LinearLayout that shows a user's country flag, age and gender badge, and smart ID,
 * and forwards taps on them to callbacks set by the caller. The init block inflates the layout and
 * then attaches the click listeners. Taps on the smart ID and on the copy icon both fire IDClick,
 * and getSmartID exposes the text currently shown.
 */
package com.fenrivel.android.avatalk.mvvm.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.SmartIdInfo
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewBaseInfoLayoutBinding
import com.fenrivel.android.model_library.model.login.CountryInfo

class BaseInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {
    private val binding: ViewBaseInfoLayoutBinding by ViewGroupViewBinding(
        ViewBaseInfoLayoutBinding::class.java,
        LayoutInflater.from(context)
    )

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_base_info_layout, this, false)
        // Listeners are attached during construction, before any callback is set; each lambda
        // reads its callback field at tap time, so callbacks assigned later still take effect.
        initEvent()
    }

    /**
     * A null country, or a country whose icon is null or empty, hides the flag; otherwise the flag
     * is made visible and loaded with Glide.
     */
    fun setCountry(country: CountryInfo?) {
        country?.let {
            if (country.icon.isNullOrEmpty()) {
                binding.countryIcon.visibility = GONE
            } else {
                binding.countryIcon.visibility = VISIBLE
                GlideUtil.loadSmallImage(context, country.icon, imageView = binding.countryIcon)
            }

        } ?: run {
            binding.countryIcon.visibility = GONE
        }
    }

    private fun initEvent() {
        binding.countryIcon.clickWithTrigger {
            countryClick?.invoke()
        }
        binding.ganderAge.clickWithTrigger {
            ganderClick?.invoke()
        }
        binding.smartID.clickWithTrigger {
            IDClick?.invoke()
        }
        binding.IDCopy.clickWithTrigger {
            IDClick?.invoke()
        }
    }

    /**
     * Both values are handed straight to the badge view, which handles the display.
     */
    fun setAgeAndGander(age: Int, isMan: Boolean) {
        binding.ganderAge.setAge(age)
        binding.ganderAge.setGander(isMan)
    }


    /**
     * Both values go to the smart ID view unchanged, even when smartID is null.
     */
    fun setSmartID(smartID: SmartIdInfo?, uid: String) {
        binding.smartID?.setSmartID(smartID, uid)
    }

    fun getSmartID(): String {
        return binding.smartID.getIDText()
    }

    /**
     * All three callbacks start as null, and a tap does nothing until one is set.
     */
    var countryClick: (() -> Unit)? = null
    var ganderClick: (() -> Unit)? = null
    var IDClick: (() -> Unit)? = null
}
