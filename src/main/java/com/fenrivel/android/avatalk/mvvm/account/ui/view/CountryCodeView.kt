/*
 * Compound view that shows a country's flag icon and dialing code from its own layout. Assigning
 * country refreshes both child views and saves the code to shared preferences as the default.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.location.bean.LocationBean

class CountryCodeView : ConstraintLayout {
	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
		View.inflate(context, R.layout.account_view_country_code_layout, this)
		mCountryIcon = findViewById(R.id.countryIcon)
		mCountryCode = findViewById(R.id.countryCode)
	}

	/**
	 * Null is stored but leaves the previous icon and code on screen and saves nothing. For
	 * example, a ccCode of 86 is shown as "+86".
	 */
	var country: LocationBean? = null
		set(value) {
			field = value
			if (value != null) {
				GlideUtil.loadSmallImage(context, value.icon, imageView = mCountryIcon)
				mCountryCode?.text = "+${value.ccCode}"
				SPUtils.getInstance().put("DEFAULT_COUNTRY_CODE_FLAG", value.ccCode)
			}
		}

	private var mCountryIcon: ShapeableImageView? = null
	private var mCountryCode: AppCompatTextView? = null
}
