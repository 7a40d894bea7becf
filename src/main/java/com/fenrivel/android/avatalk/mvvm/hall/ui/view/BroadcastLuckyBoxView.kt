/*
 * Shows a lucky-box broadcast row inside a frame layout. One call, setLuckyBoxTitle, fills in the
 * avatar, the user name and a formatted count message, and loads a fixed box drawable. Each of the
 * three constructors inflates the same binding into the view, so the view works the same whether
 * it is built in code or from XML.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.LayoutBroadcaseViewLuckyBoxBinding

class BroadcastLuckyBoxView : FrameLayout {
    /**
     * Assigned in every constructor, so it is non-null for the whole life of the view.
     */
    private val binding: LayoutBroadcaseViewLuckyBoxBinding

    constructor(context: Context) : super(context) {
        binding = LayoutBroadcaseViewLuckyBoxBinding.inflate(LayoutInflater.from(context), this, true)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LayoutBroadcaseViewLuckyBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutBroadcaseViewLuckyBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun setLuckyBoxTitle(headUrl: String,userName:String,count:String){
        binding.ivAvatar.setHeadImage(headUrl,false)
        binding.tvUserName.text = userName
        // count is passed as a format argument to the string resource, so it appears exactly as
        // given, with no number formatting here.
        binding.tvContent.text = context.getString(R.string.world_broad_lucky_box_count,count)
        GlideUtil.loadSmallImage(context,R.drawable.img_home_hall_cover_box,imageView = binding.ivBox)
    }



}
