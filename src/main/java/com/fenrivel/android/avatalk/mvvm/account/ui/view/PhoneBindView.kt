/*
 * Settings row for phone binding that inflates an icon, name, value, tip and arrow and exposes
 * them as public fields for callers to fill. isBind switches the row between bound and unbound
 * styling.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.jetbrains.anko.textColor

class PhoneBindView : ConstraintLayout {

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
		View.inflate(context, R.layout.account_view_phone_bind_layout, this)
		viewIcon = findViewById(R.id.viewIcon)
		viewName = findViewById(R.id.viewName)
		viewValue = findViewById(R.id.viewValue)
		viewTip = findViewById(R.id.viewTip)
		viewArrow = findViewById(R.id.viewArrow)
	}

	/**
	 * These are public so callers can set the value text or icon directly.
	 */
	var viewIcon: IconfontTextView? = null
	var viewName: AppCompatTextView? = null
	var viewValue: AppCompatTextView? = null
	var viewTip: ImageView? = null
	var viewArrow: IconfontTextView? = null

	/**
	 * When bound, the icon and name are darkened and the tip and arrow are hidden. Unbound uses
	 * the normal text color and shows them. The constructor never runs this setter, so the
	 * layout's own styling holds until the first assignment.
	 */
	var isBind: Boolean = false
		set(value) {
			field = value
			viewIcon?.textColor = ResourcesUtils.getColor(if (value) R.color.color_202530 else R.color.color_normal_text)
			viewName?.textColor = ResourcesUtils.getColor(if (value) R.color.color_202530 else R.color.color_normal_text)
			viewTip?.visibility = if (!value) VISIBLE else GONE
			viewArrow?.visibility = if (value) GONE else VISIBLE
		}
}
