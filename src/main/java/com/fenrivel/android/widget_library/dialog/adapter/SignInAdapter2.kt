/*
 * Lays out a sign-in reward list of Tier items. Each item gets one of several layouts, chosen from
 * its state and from whether it sits at index 6. onCreateViewHolder builds the matching holder,
 * copies getRewardProps (and bgImg for the big box) into it, and wires a click to clickItem. Each
 * holder shows only the first reward of its tier, looks up that reward's Props, and fills a reward
 * widget with a label, an image and a style code. getRewardProps and bgImg are copied only when a
 * holder is created, so set them before the list first lays out.
 */
package com.fenrivel.android.widget_library.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.model_library.model.login.SignDetailsResp
import com.fenrivel.android.model_library.model.login.Tier
import com.fenrivel.android.resources_library.databinding.LayoutEmptyBinding
import com.fenrivel.android.widget_library.databinding.RewardViewLayout2Binding
import com.fenrivel.android.widget_library.databinding.ViewBoxRewardLayout2Binding

class SignInAdapter2 : RecyclerView.Adapter<SignInAdapter2.BaseSignInViewHolder>() {

    var bgImg = ""
    var actId: String? = null
    /**
     * Resolves a reward id to its Props. Holders get their own copy at creation, so a later
     * reassignment does not reach holders that already exist.
     */
    var getRewardProps: ((String?) -> SignDetailsResp.Props?)? = null
    /**
     * Receives the whole data list and the adapter position, so the handler can read neighbouring
     * tiers as well as the clicked one.
     */
    var clickItem: ((actId: String?, data: List<Tier>, position: Int, binding: ViewBinding) -> Unit)? =
        null

    /**
     * Reassigning this does not notify the adapter by itself; getItemCount and binding simply read
     * whatever list is current.
     */
    var data: List<Tier> = ArrayList()

    companion object {
        const val TYPE_UNKNOWN = -1

        // 未签到普通
        const val TYPE_NOT_SIGN_IN = 1

        // 已经签过的奖励
        const val TYPE_SIGNED_IN = 2

        const val TYPE_SIGN_IN_CURRENT = 3

        const val TYPE_SIGN_IN_BIG = 4

        // 当前天 可领取的豪华大卡
        const val TYPE_SIGN_IN_BIG_CURRENT = 5

        // 默认第七天钻石
        const val TYPE_NOT_SIGN_IN_BIG = 6
    }

    /**
     * Checks run in a fixed order, isCollected, then isNotStandard, then isReceived, so the first
     * match wins. For example, a tier at index 2 that is both collected and received becomes
     * TYPE_SIGN_IN_CURRENT. A tier outside index 6 that matches none of the three maps to
     * TYPE_UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position]?.let { item ->
            if (position == 6) {
                if (item.isCollected()) {
                    TYPE_SIGN_IN_BIG_CURRENT
                } else {
                    if (item.isNotStandard()) {
                        TYPE_NOT_SIGN_IN_BIG
                    } else {
                        TYPE_SIGN_IN_BIG
                    }
                }
            } else {
                when {
                    item.isCollected() -> TYPE_SIGN_IN_CURRENT
                    item.isNotStandard() -> TYPE_NOT_SIGN_IN
                    item.isReceived() -> TYPE_SIGNED_IN
                    else -> TYPE_UNKNOWN
                }
            }
        } ?: super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSignInViewHolder {
        val viewHolder = when (viewType) {
            TYPE_NOT_SIGN_IN -> {
                NotSignInViewHolder(
                    RewardViewLayout2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            TYPE_SIGNED_IN -> {
                SignedInViewHolder(
                    RewardViewLayout2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            TYPE_SIGN_IN_CURRENT -> {
                SignInCurrentViewHolder(
                    RewardViewLayout2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            // All three big types share SignInBigViewHolder and differ only in the style code
            // passed to the box widget, so this choice is fixed for the life of the holder.
            TYPE_NOT_SIGN_IN_BIG -> {
                SignInBigViewHolder(
                    ViewBoxRewardLayout2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ).apply {
                    bgImg = this@SignInAdapter2.bgImg
                    widgetStyle = "5"
                }
            }

            TYPE_SIGN_IN_BIG_CURRENT -> {
                SignInBigViewHolder(
                    ViewBoxRewardLayout2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ).apply {
                    bgImg = this@SignInAdapter2.bgImg
                    widgetStyle = "2"
                }
            }

            TYPE_SIGN_IN_BIG -> {
                SignInBigViewHolder(
                    ViewBoxRewardLayout2Binding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ).apply {
                    bgImg = this@SignInAdapter2.bgImg
                    widgetStyle = "3"
                }
            }

            else -> {
                // Used for TYPE_UNKNOWN and any other unmatched type; it inflates an empty layout
                // and binds nothing, although the click handler below is still attached.
                object : BaseSignInViewHolder(
                    LayoutEmptyBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                ) {
                    override fun bindView(item: Tier?) {
                        // do nothing
                    }
                }
            }
        }
        // This is a snapshot of the adapter's current lambda, which is why later changes miss
        // existing holders.
        viewHolder.getRewardProps = getRewardProps
        // The position is read when the click happens, not when the holder is created, so it stays
        // correct after the holder is reused. It can be RecyclerView.NO_POSITION if the item is
        // gone.
        viewHolder.viewBinding.root.clickWithTrigger {
            clickItem?.invoke(actId, data, viewHolder.bindingAdapterPosition, viewHolder.viewBinding)
        }
        return viewHolder
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BaseSignInViewHolder, position: Int) {
        holder.bindView(data[position])
    }

    /**
     * Subclasses fill the view from a Tier; getRewardProps is assigned by the adapter right after
     * construction.
     */
    abstract class BaseSignInViewHolder(val viewBinding: ViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        var getRewardProps: ((String?) -> SignDetailsResp.Props?)? = null
        abstract fun bindView(data: Tier?)
    }

    /**
     * Draws nothing if the tier has no rewards or if the lookup returns null, so a recycled view
     * keeps whatever it showed before.
     */
    class SignedInViewHolder(val binding: RewardViewLayout2Binding) :
        BaseSignInViewHolder(binding) {

        override fun bindView(data: Tier?) {
            data?.rewards?.firstOrNull()?.also { reward ->
                getRewardProps?.invoke(reward.id)?.also { props ->
                    binding.rewardWidget.setTopLabel(text = reward.numText(getRewardProps?.invoke(reward.id)))
                    binding.rewardWidget.imgUrl =
                        UrlUtils.formatPath(props.material?.getImg(props, reward))
                    binding.rewardWidget.widgetStyle = "3"
                }
            }
        }
    }

    /**
     * Same as the signed-in row, plus a "Sign in" bottom label and style "2".
     */
    class SignInCurrentViewHolder(val binding: RewardViewLayout2Binding) :
        BaseSignInViewHolder(binding) {

        override fun bindView(data: Tier?) {
            data?.rewards?.firstOrNull()?.also { reward ->
                getRewardProps?.invoke(reward.id)?.also { props ->
                    binding.rewardWidget.setTopLabel(text = reward.numText(getRewardProps?.invoke(reward.id)))
                    binding.rewardWidget.setBottomLabel(text = "Sign in")
                    binding.rewardWidget.imgUrl =
                        UrlUtils.formatPath(props.material?.getImg(props, reward))
                    binding.rewardWidget.widgetStyle = "2"
                }
            }
        }
    }

    /**
     * Same as the signed-in row but with style "5".
     */
    class NotSignInViewHolder(val binding: RewardViewLayout2Binding) :
        BaseSignInViewHolder(binding) {

        override fun bindView(data: Tier?) {
            data?.rewards?.firstOrNull()?.also { reward ->
                getRewardProps?.invoke(reward.id)?.also { props ->
                    binding.rewardWidget.setTopLabel(text = reward.numText(getRewardProps?.invoke(reward.id)))
                    binding.rewardWidget.imgUrl =
                        UrlUtils.formatPath(props.material?.getImg(props, reward))
                    binding.rewardWidget.widgetStyle = "5"
                }
            }
        }
    }

    /**
     * bgImg and widgetStyle are set by the adapter when the holder is created; widgetStyle stays
     * "5" unless overwritten.
     */
    class SignInBigViewHolder(val binding: ViewBoxRewardLayout2Binding) :
        SignInAdapter2.BaseSignInViewHolder(binding) {

        var bgImg: String = ""
        var widgetStyle: String = "5"

        override fun bindView(data: Tier?) {
            data?.rewards?.firstOrNull()?.also { reward ->
                getRewardProps?.invoke(reward.id)?.also { props ->
                    val text = reward.largeText(getRewardProps?.invoke(reward.id))
                    // By default the whole text goes in the first line and the second stays empty.
                    var text1 = text
                    var text2 = ""
                    try {
                        // Split around the "x" marker, dropping the character just before it
                        val index = text.indexOf("x") - 1
                        text1 = text.substring(0, index)
                        text2 = text.substring(index + 1, text.length)
                        // An "x" at position 1 gives index 0 and an empty text1, so this check
                        // falls back to the whole text on one line.
                        if(text1.isEmpty() || text2.isEmpty()) {
                            text1 = text
                            text2 = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    binding.boxRewardWidget.coinText1 = text1
                    binding.boxRewardWidget.coinText2 = text2
                    binding.boxRewardWidget.imgUrl =
                        UrlUtils.formatPath(props.material?.getImg(props, reward))
                    binding.boxRewardWidget.widgetStyle = widgetStyle
                }
            }
        }
    }
}
