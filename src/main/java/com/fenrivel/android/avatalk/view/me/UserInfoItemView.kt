/*
 * Renders one profile-editing row with a name, a value, a trailing arrow and an unread flag. The
 * constructor reads the name, value and arrow visibility from styled attributes through the
 * property setters, with the arrow shown by default, and then initView applies them again.
 * setItemEnable and setUnRead change the row after it is created.
 */
package com.fenrivel.android.avatalk.view.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.databinding.ViewUserInfoItemLayoutBinding
import com.fenrivel.android.avatalk.utils.ResourcesUtils

/**
 * description：个人资料里的 选择项 Item
 */
class UserInfoItemView : LinearLayout {
    val binding: ViewUserInfoItemLayoutBinding by ViewGroupViewBinding(ViewUserInfoItemLayoutBinding::class.java, LayoutInflater.from(context))

    var itemName: String? = ""
        set(value) {
            field = value
            binding.itemName?.text = value ?: ""
        }

    /**
     * There is no backing field: the getter reads the TextView, so it returns whatever text was
     * last set, and a null assignment shows as empty text.
     */
    var itemValue: String?
        get() = binding.itemValue?.text?.toString() ?: ""
        set(value) {
            binding.itemValue?.text = value ?: ""
        }

    /**
     * Only true shows the arrow; false and null both hide it and keep its space.
     */
    var itemArrowVisible: Boolean? = true
        set(value) {
            field = value
          binding.itemArrow?.visibility = if (value == true) View.VISIBLE else View.INVISIBLE
        }






    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_user_info_item_layout, this, false)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserInfoItemView)
        itemName = typedArray.getString(R.styleable.UserInfoItemView_itemName)
        itemValue = typedArray.getString(R.styleable.UserInfoItemView_itemValue)
        itemArrowVisible = typedArray.getBoolean(R.styleable.UserInfoItemView_itemArrowVisible,true)
        typedArray.recycle()
        initView()
    }

    fun initView() {
        binding?.itemName?.text = itemName ?: ""
        binding?.itemValue?.text = itemValue ?: ""
       binding?.itemArrow?.visibility = if (itemArrowVisible == true) View.VISIBLE else View.INVISIBLE

    }

    fun setArrowVisible(visible:Boolean?){
       binding?.itemArrow?.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE

    }

    /**
     * Disabling uses GONE, so the arrow gives up its space, unlike itemArrowVisible and
     * setArrowVisible, which use INVISIBLE. The value text switches between the normal and small
     * text colors.
     */
    fun setItemEnable(enable:Boolean){
        binding.itemArrow.visibility = if(enable)VISIBLE else GONE
        binding.itemValue.setTextColor(if(enable)ResourcesUtils.getColor(R.color.color_normal_text) else ResourcesUtils.getColor(R.color.color_small_text))
    }

    /**
     * false uses GONE, so the flag takes no space when hidden.
     */
    fun setUnRead(enable: Boolean) {
        binding.vipUnreadFlag.visibility = if (enable) VISIBLE else GONE
    }
}
