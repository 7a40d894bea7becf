/*
 * Binds one hall item model into a hall row: lock icon, lucky box, cover with an optional blur
 * layer, a tag styled for either a game or a theme, country flag, owner gender and age, hot count,
 * title, a click callback and the avatars of online users. Each call to bindData sets the
 * visibility of most views again, so a recycled row does not keep state from a previous item.
 * onResume and onPause pass straight through to the imageBubbling view.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.graphics.Color
import android.os.Build
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.AdapterHomeHallV533ItemBinding
import com.fenrivel.android.avatalk.mvvm.home.model.HallItemModel
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class HomeHallV533ViewHolder(var viewBinding: AdapterHomeHallV533ItemBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Called with the item from the latest bindData each time the row is clicked; while null,
     * clicks do nothing.
     */
    var onHomeHallClickListener: ((data: HallItemModel) -> Unit)? = null

    fun bindData(data: HallItemModel) {
        // privacy is nullable, so only an explicit true shows the lock; null and false both hide
        // it.
        viewBinding.iconLock.isVisible = data.privacy == true

        // 标签
        viewBinding.tvTag.isVisible = true
        // A null is_luckybox counts as 0, so the box image appears only for positive values.
        if ((data.is_luckybox ?: 0) > 0) {
            viewBinding.ivLuckyBox.isVisible = true
            GlideUtil.loadSmallImage(viewBinding.ivLuckyBox.context, R.drawable.img_home_hall_cover_box, imageView = viewBinding.ivLuckyBox)
        } else {
            viewBinding.ivLuckyBox.isVisible = false
        }
        val context = viewBinding.tvTag.context
        // Both cover views are hidden first. A row without a cover then shows neither, and brIv
        // appears only when there is a cover and its blur value is above zero.
        viewBinding.brIv.isVisible = false
        viewBinding.ivCover.isVisible = false
        data.cover?.let {
            if (data.getCoverBlurred() > 0) {
                viewBinding.brIv.setBlurRadius(data.getCoverBlurred())
                viewBinding.brIv.isVisible = true
            }
            viewBinding.ivCover.isVisible = true
            GlideUtil.loadMiddleImage(itemView.context, it, placeIcon = R.drawable.rank_room_default_icon, imageView = viewBinding.ivCover)
        }

        // 是否游戏
        if (data.isGame) {
            viewBinding.tvTag.text = ResourcesUtils.getStr(R.string.game)
            viewBinding.ivGame.isVisible = true
            // setTextAppearance(Int) exists only from API 23 (M), so older devices use the
            // overload that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewBinding.tvTag.setTextAppearance(R.style.HallTagGameTextAppearance)
            } else {
                viewBinding.tvTag.setTextAppearance(context, R.style.HallTagGameTextAppearance)
            }
            // Converts dp to px, rounding to the nearest pixel: at density 2.75, 20 * 2.75 + 0.5 =
            // 55.5 gives 55 px, and 4 * 2.75 + 0.5 = 11.5 gives 11 px.
            viewBinding.tvTag.leftPadding = (20.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
            viewBinding.tvTag.rightPadding = (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
            viewBinding.tvTag.setBackgroundResource(R.drawable.bg_hall_tag_game)
        } else {
            viewBinding.tvTag.text = data.theme_name
            viewBinding.ivGame.isVisible = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                viewBinding.tvTag.setTextAppearance(R.style.HallTagTextAppearance)
            } else {
                viewBinding.tvTag.setTextAppearance(context, R.style.HallTagTextAppearance)
            }
            viewBinding.tvTag.leftPadding = (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
            viewBinding.tvTag.rightPadding = (4.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
            viewBinding.tvTag.setBackgroundResource(R.drawable.popup_window_background)
            // When theme_name_color is null, the text keeps the color from the text appearance
            // applied just above. Color.parseColor throws IllegalArgumentException on a string it
            // cannot parse.
            data.theme_name_color?.let { theme_name_color ->
                viewBinding.tvTag.setTextColor(Color.parseColor(theme_name_color))
            }
        }

        // 国旗
        data.country?.let {
            // The flag is shown only when the icon is non-null and the name is not "Unknown"; a
            // null country also hides it.
            if (it.icon != null && it.name != "Unknown") {
                viewBinding.ivFlag.isVisible = true
                GlideUtil.loadSmallImage(itemView.context, data.country?.icon, imageView = viewBinding.ivFlag)
            } else {
                viewBinding.ivFlag.isVisible = false
            }

        } ?: kotlin.run {
            viewBinding.ivFlag.isVisible = false
        }



        // 性别年龄柱拉
        if (data.owner_userinfo?.gender?.isNotEmpty() == true) {
            viewBinding.layoutGenderAge.isVisible = true
        } else {
            viewBinding.layoutGenderAge.isVisible = true
        }
        // Any gender other than "man", including null, loads the female icon.
        val genderResId = if (data.owner_userinfo?.gender == "man") R.drawable.ic_male else R.drawable.ic_female
        GlideUtil.loadSmallImage(itemView.context, genderResId, imageView = viewBinding.ivGender)
        viewBinding.ivPk.isVisible = data.isPk
        data.owner_userinfo?.let {
            // Age 0 or below hides the gender and age layout. When owner_userinfo is null, the
            // visibility set above is kept.
            viewBinding.layoutGenderAge.isVisible = !(it.age <= 0)
            viewBinding.tvAge.text = it.age.toString()
        }

        // 热度
        viewBinding.layoutHotRange.isVisible = true
        viewBinding.tvHotRange.text = data.hots
        GlideUtil.loadSmallImage(itemView.context, R.mipmap.gif_d, imageView = viewBinding.ivFire)
        data.name?.let {
            viewBinding.tvTitle.isVisible = true
            viewBinding.tvTitle.text = it
        }

        // The click handler is set again on every bind so that it captures this bind's data.
        itemView.clickWithTrigger {
            onHomeHallClickListener?.invoke(data)
        }

        // The avatars are replaced only when online_users is non-null.
        data.online_users?.let {
            viewBinding.imageBubbling.avatars = it
        }
    }

    fun onResume() {
        viewBinding.imageBubbling.onResume()
    }

    fun onPause() {
        viewBinding.imageBubbling.onPause()
    }

}
