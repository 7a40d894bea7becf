/*
 * Settings row for one third-party login account, built from XML attributes that give bound and
 * unbound icons and a platform name. The isBind setter restyles text, icon and arrow, and makes
 * the row non-clickable once bound. Callers should assign mItemType before isBind, because the
 * platform-specific visibility rule reads it only inside that setter.
 */
package com.fenrivel.android.avatalk.mvvm.account.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.common.login.ThirdLoginType
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import org.jetbrains.anko.textColor

class ThirdBindView : ConstraintLayout {

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
		View.inflate(context, R.layout.account_view_third_bind_layout, this)
		mIcon = findViewById(R.id.thirdLoginIcon)
		mPlatFormName = findViewById(R.id.thirdLoginName)
		mBindStatusTip = findViewById(R.id.bindStatusTip)
		mArrow = findViewById(R.id.thirdArrow)
		val array = context.obtainStyledAttributes(attrs, R.styleable.ThirdBindView)
		mBindIcon = array.getDrawable(R.styleable.ThirdBindView_bindIcon)
		mUnBindIcon = array.getDrawable(R.styleable.ThirdBindView_unBindIcon)
		mPlatFormText = "${array.getString(R.styleable.ThirdBindView_platformName)}"
		array.recycle()
		mPlatFormName?.text = mPlatFormText
		// Runs the setter once so the row starts in unbound style. mItemType is still empty here,
		// so no channel branch matches.
		isBind = false
	}

	/**
	 * Compared against ThirdLoginType channel values in isBind. An empty or unknown value leaves
	 * visibility unchanged.
	 */
	var mItemType: String = ""

	private var mIcon: AppCompatImageView? = null
	private var mPlatFormName: AppCompatTextView? = null
	private var mBindStatusTip: AppCompatTextView? = null
	private var mArrow: IconfontTextView? = null
	private var mBindIcon: Drawable? = null
	private var mUnBindIcon: Drawable? = null
	private var mPlatFormText: String = ""

	var isBind: Boolean = false
		set(value) {
			field = value
			mArrow?.visibility = if (value) GONE else VISIBLE
			mBindStatusTip?.text = ResourcesUtils.getString(if (value) R.string.account_has_bind else R.string.account_un_bind)
			mBindStatusTip?.textColor = if (value) bindTextColor else unBindTextColor
			mPlatFormName?.textColor = if (value) bindTextColor else unBindTextColor
			mIcon?.setImageDrawable(if (value) mBindIcon else mUnBindIcon)
			// A later setOnClickListener call would make the row clickable again.
			this.isClickable = !value
			when (mItemType) {
				ThirdLoginType.HUAWEI.channel -> {
					// The Huawei entry is only shown while it is bound
					this.visibility = if (value) VISIBLE else GONE
				}
				ThirdLoginType.GOOGLE.channel -> {

				}
			}
		}

	/**
	 * This is initialized before the constructor body runs, so the isBind call there already sees
	 * these colors.
	 */
	private var bindTextColor = ResourcesUtils.getColor(R.color.color_normal_text)
	private var unBindTextColor = ResourcesUtils.getColor(R.color.color_202530)
}
