/*
 * Shows a lottery card whose title, action text, reward image and reward amount come from the
 * first reward in dataObj, over a background that is either a looping MP4 animation or a still
 * image. Setting dataObj only stores the background address in bgCover. startAnim reads bgCover,
 * and onVisibilityChanged calls startAnim each time the view becomes visible and pauses the player
 * otherwise. In the amount text, every [Coin] token is drawn as an inline coin drawable through
 * imageGetter.
 */
package com.fenrivel.android.activity.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.fenrivel.android.activity.R
import com.fenrivel.android.activity.databinding.ViewLuckyWheelBinding
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.common.utils.Mp4PlayManager
import com.fenrivel.android.im.uikit.util.ScreenUtil
import com.fenrivel.android.model_library.model.activity.WelfareListModel
import com.fenrivel.android.model_library.model.login.Reward
import com.fenrivel.android.model_library.model.login.SignDetailsResp
import com.fenrivel.android.model_library.model.reward.RewardModel
import com.yy.yyeva.view.EvaAnimViewV3

class LuckyWheelView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attr, defStyleAttr) {


    /**
     * Treats each <img> src as a drawable resource name in this app's package and sizes the result
     * to an 18dp square so it sits in the text line. Only the rewardValue setter uses it.
     */
    private val imageGetter: Html.ImageGetter = Html.ImageGetter { source ->
        val id = resources.getIdentifier(source, "drawable", context.packageName)
        val drawable = ContextCompat.getDrawable(context, id)
        drawable?.setBounds(0, 0, ScreenUtil.dip2px(18f), ScreenUtil.dip2px(18f))
        drawable
    }

    private var bgCover: String = ""
    private var rewardImgUrl: String? = ""
        set(value) {
            field = value
            // Every assignment, null included, goes straight to the image loader for rewardImg.
            GlideUtil.loadMiddleImage(context, value, placeIcon = -1, imageView = binding.rewardImg)
        }

    /**
     * Holds the current background player so it can be paused when the view is hidden or when
     * startAnim replaces it.
     */
    private var eva3: EvaAnimViewV3? = null

    var dataObj: WelfareListModel.Lottery? = null
        set(value) {
            field = value
            value?.let {
                val detail: RewardModel? = it.detail
                bgCover = detail?.bg_img ?: ""
                val rewards: List<Reward?>? = detail?.rewards
                // Only the first reward is shown. An empty or missing list leaves reward null,
                // which sets a null image and an empty amount.
                val reward: Reward? = rewards?.takeIf { it.isNotEmpty() }?.first()

                titleName = it.title
                // Material data is looked up by the reward id. When reward is null, the lookup key
                // is null.
                val props: SignDetailsResp.Props? = detail?.reward_map?.get(reward?.id)
                rewardImgUrl = if (reward != null && props != null) {
                    props.material?.getImg(props, reward)
                } else {
                    null
                }
                moreText = it.action_msg
                // Example: if numText yields "100 [Coin]", the rewardValue setter renders 100
                // followed by the coin drawable.
                rewardValue = reward?.numText(props)?.toString() ?: ""
            }
        }
    private var titleName: String? = ""
        set(value) {
            field = value
            // Typeface.create with a numeric weight (800 here) needs API 28. Older devices keep
            // the typeface set in the layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.itemBar.titleName.typeface =
                    Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat), 800, false)
            }
            binding.itemBar.titleName.text = value
        }
    private var rewardValue: String? = ""
        set(value) {
            field = value
            value?.let {
                // String.replace swaps every occurrence, so each [Coin] token becomes an icon.
                // Text without the token is set as plain text with no HTML parsing. A null value
                // leaves the previous text in place.
                if (it.contains("[Coin]")) {
                    val string =
                        it.replace(
                            "[Coin]",
                            "<img src=\"ic_gold_coin\" />"
                        )
                    binding.rewardValue.text =
                        Html.fromHtml(string, imageGetter, null)
                } else {
                    binding.rewardValue.text = it
                }
            }
        }
    private var moreText: String? = ""
        set(value) {
            field = value
            binding.itemBar.more.text = value
        }
    private var binding: ViewLuckyWheelBinding =
        ViewLuckyWheelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Also fires when an ancestor's visibility changes. Each return to VISIBLE restarts the
     * background from bgCover.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            startAnim()
        } else {
            eva3?.pause()
        }
    }

    fun startAnim() {
        bgCover.let {
            // The match is case-insensitive and may occur anywhere in the address, so ".MP4" or a
            // query string after the extension still counts as video.
            if (it.contains(".mp4", true)) {
                // The old player is paused and the container cleared before a new player is built,
                // so bgFrameLayout holds at most one animation view.
                eva3?.pause()
                binding.bgFrameLayout.removeAllViews()
                val eva3 = EvaAnimViewV3(context).also { eva3 ->
                    this.eva3 = eva3
                    eva3.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // A loop count of Int.MAX_VALUE keeps the animation repeating.
                    eva3.setLoop(Int.MAX_VALUE)
                    binding.bgFrameLayout.addView(eva3)
                }
                // The third argument appends the new view's hash code to the URL, so each player
                // instance gets its own key.
                Mp4PlayManager.playMp4ByUrl(eva3, it, it + eva3.hashCode(), null)
            } else {
                // Non-MP4 covers, including an empty bgCover, go to the image loader for ivBg.
                // This branch does not remove an earlier animation view.
                GlideUtil.loadBigImage(context, it, placeIcon = -1, imageView = binding.ivBg)
            }
        }

    }

}
