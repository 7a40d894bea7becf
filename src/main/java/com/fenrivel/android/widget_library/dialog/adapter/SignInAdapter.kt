/*
 * Shows a list of sign-in tiers in a RecyclerView, picking one of five cell layouts for each
 * position from the tier's state, with position 6 drawn as a large cell. getItemViewType picks the
 * type. onCreateViewHolder inflates the matching binding, copies getRewardProps and bgImg onto the
 * holder, and wires a click that reports the tier at the holder's current position.
 * onBindViewHolder hands the tier to the holder's bindView, which fills text and image from the
 * tier's first reward. Set getRewardProps and bgImg before holders are created, because they are
 * copied at creation time.
 */
package com.fenrivel.android.widget_library.dialog.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.compatColor
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.login.SignDetailsResp
import com.fenrivel.android.model_library.model.login.Tier
import com.fenrivel.android.resources_library.databinding.LayoutEmptyBinding
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.WeightCurrentSignedInDayBinding
import com.fenrivel.android.widget_library.databinding.WeightNotSignedInDayBinding
import com.fenrivel.android.widget_library.databinding.WeightSignedInBigBinding
import com.fenrivel.android.widget_library.databinding.WeightSignedInBigCurrentBinding
import com.fenrivel.android.widget_library.databinding.WeightSignedInDayBinding
import com.fenrivel.android.widget_library.drawable.ClipDrawable
import com.fenrivel.android.widget_library.drawable.GradientClipDrawable
import org.jetbrains.anko.backgroundDrawable

// dp 转 px（加 0.5 用于四舍五入）
private val Number.px: Double
    get() = toFloat().toDouble() * BaseApp.context.resources.displayMetrics.density + 0.5

class SignInAdapter : RecyclerView.Adapter<SignInAdapter.BaseSignInViewHolder>() {
    /**
     * Maps a reward id to its props. When it is null or returns null, bindView changes no views,
     * so a recycled cell keeps whatever it showed before.
     */
    var getRewardProps: ((String?) -> SignDetailsResp.Props?)? = null

    override fun getItemViewType(position: Int): Int {
        // A null tier falls back to RecyclerView's default type 0. No constant matches 0, so
        // onCreateViewHolder builds the empty holder for it.
        val tier = data[position] ?: return super.getItemViewType(position)
        // Only index 6, the seventh cell, uses the large layouts, whatever the list length. Its
        // type depends only on whether the tier is collected.
        return when (position) {//下标6是大格子
            6 -> {
                if (tier.isCollected()) {
                    TYPE_SIGN_IN_BIG_CURRENT//已领取
                } else {
                    TYPE_SIGN_IN_BIG//未领取
                }
            }
            else -> {//普通格子
                // The checks run in order. A tier that is both collected and received gets
                // TYPE_SIGN_IN_CURRENT, because isCollected is tested first.
                when {
                    tier.isCollected() -> TYPE_SIGN_IN_CURRENT//当前签到点
                    tier.isNotStandard() -> TYPE_NOT_SIGN_IN//未到
                    tier.isReceived() -> TYPE_SIGNED_IN//已签到
                    else -> TYPE_UNKNOWN//没有此类型
                }
            }
        }
    }

    /**
     * Replacing or editing this list sends no change notification, so the caller must notify the
     * adapter. The click handler reads it at click time, not at creation.
     */
    var data = mutableListOf<Tier?>()
    var clickItem: ((Tier?) -> Unit)? = null
    /**
     * Read only in onCreateViewHolder. Changing it later does not reach large holders that already
     * exist.
     */
    var bgImg = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSignInViewHolder {
        val holder: BaseSignInViewHolder = when (viewType) {
            TYPE_NOT_SIGN_IN ->
                NotSignInViewHolder(WeightNotSignedInDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_SIGNED_IN -> SignedInViewHolder(WeightSignedInDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_SIGN_IN_CURRENT -> SignInCurrentViewHolder(WeightCurrentSignedInDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_SIGN_IN_BIG -> {
                SignInBigViewHolder(WeightSignedInBigBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                    // Assigned after the holder's init has run, so the value is available in
                    // bindView but not in renderBg.
                    this.bgImg = this@SignInAdapter.bgImg
                }
            }
            TYPE_SIGN_IN_BIG_CURRENT ->{
                SignInBigCurrentViewHolder(WeightSignedInBigCurrentBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                    this.bgImg = this@SignInAdapter.bgImg
                }
            }
            else -> //传一个空Binding
                object : BaseSignInViewHolder(LayoutEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
                    override fun bindView(data: Tier?) {}
                }

        }
        // Copies the adapter's current lambda. Replacing the adapter's property later leaves
        // existing holders with the old one.
        holder.getRewardProps = getRewardProps
        holder.viewBinding.root.clickWithTrigger {
            // The position is read when the click happens, so moved items report correctly.
            // NO_POSITION, seen while an item is being removed or a layout is pending, is skipped
            // rather than used as an index.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                clickItem?.invoke(data[position])
            }
        }
        return holder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BaseSignInViewHolder, position: Int) {
        // The tier may be null. Each bindView handles null by doing nothing.
        holder.bindView(data[position])
    }


    class NotSignInViewHolder(val binding: WeightNotSignedInDayBinding) : BaseSignInViewHolder(binding) {
        init {
            // Corner, notch and border sizes are given in dp and converted with px, which adds 0.5
            // but keeps the fraction after toFloat. At density 2.0, 12.px.toFloat() is 24.5f. The
            // border uses two colours.
            binding.root.backgroundDrawable = ClipDrawable(12.px.toFloat(), 4.px.toFloat(), 1.px.toFloat(),
                broderColors = intArrayOf(binding.root.context.compatColor(R.color.game_color_7FFFBA0E), binding.root.context.compatColor(R.color.game_color_7FFF9B24)))
        }

        override fun bindView(data: Tier?) {
            data?.rewards?.firstOrNull()?.let { reward ->
                getRewardProps?.invoke(reward.id)?.let {
                    // getRewardProps is called a second time here, and that second result is what
                    // numText receives.
                    binding.tvCount.text = reward.numText(getRewardProps?.invoke(reward.id))
                    // The image path goes through UrlUtils.formatPath before loading into ivAward.
                    GlideUtil.loadSmallImage(binding.root.context, UrlUtils.formatPath(it.material?.getImg(it, reward)), 0, false, 0, binding.ivAward)
                }
            }


        }

    }

    class SignedInViewHolder(val binding: WeightSignedInDayBinding) : BaseSignInViewHolder(binding) {
        init {
            // Same geometry as the not-yet-reached cell, but the border uses a single colour.
            val drawable = ClipDrawable(12.px.toFloat(), 4.px.toFloat(), 1.px.toFloat(),
                intArrayOf(Color.parseColor("#33FFFFFF")))
            binding.root.backgroundDrawable = drawable
        }

        override fun bindView(data: Tier?) {
            data?.rewards?.firstOrNull()?.let { reward ->
                getRewardProps?.invoke(reward.id)?.let {
                    binding.tvCount.text = reward.numText(getRewardProps?.invoke(reward.id))
                    GlideUtil.loadSmallImage(binding.root.context, UrlUtils.formatPath(it.material?.getImg(it, reward)), 0, false, 0, binding.ivAward)
                }
            }
        }

    }

    class SignInCurrentViewHolder(val binding: WeightCurrentSignedInDayBinding) : BaseSignInViewHolder(binding) {
        init {
            // Fills the cell with a gradient of the two colours, using the same 12/4/1 dp
            // geometry.
            binding.root.backgroundDrawable = GradientClipDrawable(
                intArrayOf(binding.root.context.compatColor(R.color.game_color_FFBA0E), binding.root.context.compatColor(R.color.game_color_FF9B24))
                , 12.px.toFloat(), 4.px.toFloat(), 1.px.toFloat())
        }

        override fun bindView(data: Tier?) {
            data?.rewards?.firstOrNull()?.let { reward ->
                getRewardProps?.invoke(reward.id)?.let {
                    binding.tvCount.text = reward.numText(getRewardProps?.invoke(reward.id))
                    GlideUtil.loadSmallImage(binding.root.context, UrlUtils.formatPath(it.material?.getImg(it, reward)), 0, false, 0, binding.ivGift)
                }
            }
        }

    }

    class SignInBigViewHolder(val binding: WeightSignedInBigBinding) : BaseSignInViewHolder(binding) {
        /**
         * Set by the adapter after construction and used only in bindView for the ivBg image.
         */
        var bgImg: String = ""

        init {
            // The border drawable does not depend on bgImg, so it can be built before the adapter
            // assigns bgImg.
            renderBg()
        }

        private fun renderBg() {
            binding.broder.backgroundDrawable = ClipDrawable(12.px.toFloat(), 4.px.toFloat(), 1.px.toFloat(),
                broderColors = intArrayOf(binding.root.context.compatColor(R.color.game_color_7FFFBA0E),
                    binding.root.context.compatColor(R.color.game_color_7FFF9B24)))
        }

        override fun bindView(data: Tier?) {
            data?.rewards?.firstOrNull()?.let { reward ->
                getRewardProps?.invoke(reward.id)?.let {
                    // Splits the large text at the first "x". The left part drops the character
                    // just before the "x", and the right part starts at the "x". For "100 x5",
                    // index is 4, so num1 is "100" and num2 is "x5".
                    val largeText = reward.largeText(getRewardProps?.invoke(reward.id))
                    var num1 = largeText
                    var num2 = ""
                    // With no "x", index is -1 and substring(0, -2) throws; with "x" at index 0 it
                    // also throws. The exception is caught, num1 stays the whole text and num2 is
                    // empty. With "x" at index 1, string1 is empty, so the whole text is kept.
                    try {
                        val index = largeText.indexOf("x")
                        val string1 = largeText.substring(0, index-1)
                        val string2 = largeText.substring(index, largeText.length)
                        if (string1.isNotEmpty() && string2.isNotEmpty()) {
                            num1 = string1
                            num2 = string2
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    binding.tvCoin.text = num1
                    binding.tvCoin.setStrokeColor(Color.parseColor("#FF9B24"))
                    binding.tvCoin.setTextColor(Color.WHITE)
                    binding.tvCoin2.text = num2
                    binding.tvCoin2.setStrokeColor(Color.parseColor("#FF9B24"))
                    binding.tvCoin2.setTextColor(Color.WHITE)
                    // bgImg and the gift image are loaded as given, without UrlUtils.formatPath,
                    // unlike the small cells.
                    GlideUtil.loadBigImage(binding.root.context, bgImg, null, 0, false, 0, binding.ivBg)
                    GlideUtil.loadMiddleImage(binding.root.context, it.material?.getImg(it, reward), 0, false, 0, binding.ivGift)
                }
            }
        }

    }

    /**
     * Large cell for a collected tier. It draws the same text and images as SignInBigViewHolder
     * but with a gradient fill.
     */
    class SignInBigCurrentViewHolder(val binding: WeightSignedInBigCurrentBinding) : BaseSignInViewHolder(binding) {
        var bgImg: String = ""

        init {
            renderBg()
        }
        fun renderBg() {
            // Gradient fill from the two solid colours, plus a two-colour border, with the same
            // 12/4/1 dp geometry.
            binding.broder.backgroundDrawable = GradientClipDrawable(intArrayOf(binding.root.context.compatColor(R.color.game_color_FFBA0E),
                binding.root.context.compatColor(R.color.game_color_FF9B24))
                , 12.px.toFloat(), 4.px.toFloat(), 1.px.toFloat(), intArrayOf(binding.root.context.compatColor(R.color.game_color_7FFFBA0E),
                binding.root.context.compatColor(R.color.game_color_7FFF9B24)))
        }

        override fun bindView(data: Tier?) {
            data?.rewards?.firstOrNull()?.let { reward ->
                getRewardProps?.invoke(reward.id)?.let {
                    // Same split as in SignInBigViewHolder: "100 x5" gives "100" and "x5". With no
                    // "x", the whole text goes to tvCoin and tvCoin2 is empty.
                    val largeText = reward.largeText(getRewardProps?.invoke(reward.id))
                    var num1 = largeText
                    var num2 = ""
                    try {
                        val index = largeText.indexOf("x")
                        val string1 = largeText.substring(0, index-1)
                        val string2 = largeText.substring(index, largeText.length)
                        if (string1.isNotEmpty() && string2.isNotEmpty()) {
                            num1 = string1
                            num2 = string2
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    binding.tvCoin.text = num1
                    binding.tvCoin.setStrokeColor(Color.parseColor("#FF9B24"))
                    binding.tvCoin.setTextColor(Color.WHITE)
                    binding.tvCoin2.text = num2
                    binding.tvCoin2.setStrokeColor(Color.parseColor("#FF9B24"))
                    binding.tvCoin2.setTextColor(Color.WHITE)
                    GlideUtil.loadBigImage(binding.root.context, bgImg, null, 0, false, 0, binding.ivBg)
                    GlideUtil.loadMiddleImage(binding.root.context, it.material?.getImg(it, reward), 0, false, 0, binding.ivGift)
                }
            }
        }

    }

    /**
     * Gives the adapter one type to create, click-wire and bind through, whichever layout was
     * inflated.
     */
    abstract class BaseSignInViewHolder(val viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Assigned by the adapter after construction, so it is still null while a subclass init
         * runs.
         */
        var getRewardProps: ((String?) -> SignDetailsResp.Props?)? = null
        abstract fun bindView(data: Tier?)
    }

    companion object {
        /**
         * Type 0 has no constant here. It comes only from the super fallback for null tiers.
         */
        const val TYPE_UNKNOWN = -1//没有匹配
        const val TYPE_NOT_SIGN_IN = 1//未签到
        const val TYPE_SIGNED_IN = 2//已签到
        const val TYPE_SIGN_IN_CURRENT = 3//当前签到
        const val TYPE_SIGN_IN_BIG = 4//跳转未领取
        const val TYPE_SIGN_IN_BIG_CURRENT = 5//当前跳转未领取
    }
}
