/*
 * Steps the user through a five-image full-screen guide, one tap per step. index is the only
 * state: init shows image 0, each tap on imgGuide increments it and redraws through showImage, and
 * the tap that reaches the list size dismisses instead. showImage picks the English or Arabic list
 * from the current language each time it runs.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.guild

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.databinding.PopupMedalWallBinding

class MedalWallGuidePopup(context: Context?) : PopupWindow(context) {

    var binding: PopupMedalWallBinding? = null

    /**
     * Zero-based guide step; it only increases and nothing here resets it.
     */
    var index = 0

    companion object {
        val guide_img_en = arrayListOf(
            R.drawable.medel_wall_guide_1_en,
            R.drawable.medel_wall_guide_2_en,
            R.drawable.medel_wall_guide_3_en,
            R.drawable.medel_wall_guide_4_en,
            R.drawable.medel_wall_guide_5_en,
        )

        val guide_img_ar = arrayListOf(
            R.drawable.medel_wall_guide_1_ar,
            R.drawable.medel_wall_guide_2_ar,
            R.drawable.medel_wall_guide_3_ar,
            R.drawable.medel_wall_guide_4_ar,
            R.drawable.medel_wall_guide_5_ar
        )
    }

    init {
        // With a null context nothing is inflated, binding stays null and the popup has no content
        // or tap handler.
        if (context != null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            contentView = inflater.inflate(R.layout.popup_medal_wall, null)
            binding = PopupMedalWallBinding.bind(contentView)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(null)
            showImage(context)

            binding?.imgGuide?.setOnClickListener {
                index++
                if(index >= guide_img_en.size){
                    dismiss()
                    return@setOnClickListener
                }
                showImage(context)
            }
        }
    }

    /**
     * Both lists hold five entries, so an index below the English size fits either; every language
     * other than English gets the Arabic images.
     */
    private fun showImage(context: Context?) {
        if(LanguageUtil.getInstance().isEnglish){
            GlideUtil.loadBigImage(context, guide_img_en[index], imageView = binding?.imgGuide)
        }else{
            GlideUtil.loadBigImage(context, guide_img_ar[index], imageView = binding?.imgGuide)
        }
    }
}
