/*
 * Binds TribeDetailModel rows into item_tribe_list. Each row gets the icon, a member count whose
 * order depends on the app language, a row click that forwards the bean, and an apply tip driven
 * by userStatus. getSpannableString is a separate helper that returns text with one range tinted
 * in the primary color. onBindItem does not call it.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.databinding.ItemTribeListBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeDetailModel

class TribeListAdapter(
    items: ObservableArrayList<TribeDetailModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeDetailModel>?,
) : AvatalkBaseAdapter<TribeDetailModel, ItemTribeListBinding>(
    items,
    itemClickListener
) {


    override fun getLayoutResId(): Int {
        return R.layout.item_tribe_list
    }

    override fun onBindItem(
        binding: ItemTribeListBinding?,
        bean: TribeDetailModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeDetailModel>?,
    ) {
        binding?.let {
            binding.data = bean
            // Unlike the hall list, the placeholder for an empty icon still goes through
            // GlideUtil, passing a drawable id instead of a URL.
            if (bean.icon.isNullOrEmpty()) {
                GlideUtil.loadSmallImage(
                    binding.tribeIcon.context,
                    R.drawable.image_holder,
                    imageView = binding.tribeIcon
                )
            } else {
                GlideUtil.loadSmallImage(binding.tribeIcon.context, bean.icon, imageView = binding.tribeIcon)
            }
         // Non-English locales show the counts in reverse order
         if(LanguageUtil.getInstance().isEnglish) {
             // For nowMember 12 and maxMember 50 this branch shows "12/50", while the other branch
             // shows "50/12".
             binding.tribeNumber.text = "${bean.nowMember}/${bean.maxMember}"
         } else{
             binding.tribeNumber.text = "${bean.maxMember}/${bean.nowMember}"
         }

            // A plain setOnClickListener is used here, and it is replaced on every bind so the
            // click reports the bean currently shown.
            binding.root.setOnClickListener {
                itemClickListener?.onItemClick(bean)
            }
            // applyTip is nullable in the binding, so the safe calls do nothing when it is absent.
            // A userStatus of 2 shows the tip, and every other value hides it.
            if (bean.userStatus == 2) {
                binding.applyTip?.visibility = View.VISIBLE
            } else {
                binding.applyTip?.visibility = View.GONE
            }
        }
    }

    /**
     * Colors the characters from start up to but not including end, and both indices must lie
     * within text or setSpan throws. SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge
     * take the color too. For example, "Level 7" with start 6 and end 7 tints only "7".
     */
    fun getSpannableString(text: String, start: Int, end: Int): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            ForegroundColorSpan(ResourcesUtils.getColor(R.color.colorPrimary)),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }
}
