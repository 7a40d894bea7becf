/*
 * Binds grow-system reward rows: each row gets its model, a level label, a click handler and a
 * visibility layout chosen by reward status, themed from a style resource passed in. onBindItem
 * applies that style to the row's context and then calls setTheme, which reads five theme
 * attributes to fill the row's background, icon and text colours. Binding also sets up the SVGA
 * parser that showSvgaAwardImg uses, so an animation loads only after at least one row has been
 * bound. As a lifecycle observer, the adapter redraws every row when the observed owner resumes.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.ui.adapter

import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.databinding.ItemGrowSystemRewardLayoutBinding
import com.fenrivel.android.avatalk.mvvm.growsystem.model.GrowSystemRewardModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.SvgaHelper
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import org.jetbrains.anko.textColor

class AwardAdapter(
        items: ObservableArrayList<GrowSystemRewardModel>,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<GrowSystemRewardModel>?,
        styleRes:Int?
) : AvatalkBaseAdapter<GrowSystemRewardModel, ItemGrowSystemRewardLayoutBinding>(items, itemClickListener),LifecycleObserver {

    /**
     * Theme resource applied to each row; when the constructor gets null, rows are bound without
     * theming.
     */
    var style:Int? = 0
    var mSvgaParser: SVGAParser? = null

    init {
        style = styleRes
    }
    override fun getLayoutResId(): Int = R.layout.item_grow_system_reward_layout

    override fun onBindItem(binding: ItemGrowSystemRewardLayoutBinding?, bean: GrowSystemRewardModel, position: Int, itemClickListener: AvatalkBaseAdapter.OnItemClickListener<GrowSystemRewardModel>?) {

        binding?.run{
            data = bean
            executePendingBindings()
            // Prefers the shared parser from SvgaPlayManager and only builds a new one from the
            // row's context when that is null; the field is reassigned on every bind.
            mSvgaParser = SvgaPlayManager.INSTANCE.svgaParser?:SVGAParser(binding.root.context)
            style?.run {
                // The style goes onto the context before setTheme runs, because
                // obtainStyledAttributes there resolves the attributes against that context's
                // theme.
                root.context.setTheme(this)
                setTheme(binding)
            }

            // The label is the level tip string with the level value appended directly after it.
            binding.rewardLevel?.text = "${ResourcesUtils.getString(R.string.grow_system_level_tip)}${bean.level}"
            binding.root?.clickWithTrigger {
                itemClickListener?.onItemClick(bean)
            }
            // FINISHED shows the get icon, cover and tip and hides the status; MISS shows only the
            // tip; GOT shows only the status; any other value leaves the visibilities as a reused
            // row last had them.
            when(bean.status){
                "FINISHED" -> {
                    getIcon?.visibility = View.VISIBLE
                    status?.visibility = View.INVISIBLE
                    getCover.visibility = View.VISIBLE
                    rewardTip.visibility = View.VISIBLE
                }
                "MISS" -> {
                    rewardTip.visibility = View.VISIBLE
                    status?.visibility = View.INVISIBLE
                    getIcon?.visibility = View.GONE
                    getCover.visibility = View.GONE
                }
                "GOT" -> {
                    getIcon?.visibility = View.GONE
                    status?.visibility = View.VISIBLE
                    rewardTip.visibility = View.GONE
                    getCover.visibility = View.GONE
                }
            }
        }

    }

    fun setTheme(binding: ItemGrowSystemRewardLayoutBinding?) {
        binding?.apply {


            // Each value is read back by the index of its attribute in this array, so
            // award_level_text_color is read from index 4 and award_item_bg from index 0.
            val attr_id = intArrayOf(R.attr.award_item_bg, R.attr.award_item_get, R.attr.award_bottom_status_bg, R.attr.award_bottom_status_text_color, R.attr.award_level_text_color)
            val typedArray = root.context?.obtainStyledAttributes(attr_id)




            // The level text falls back to white when the theme lacks the attribute, while the
            // status text falls back to 0, a fully transparent colour.
            val text_color = typedArray?.getColor(attr_id.indexOf(R.attr.award_level_text_color), ResourcesUtils.getColor(R.color.white))
            text_color?.run {
                rewardLevel.textColor = this@run
            }



            root?.background = typedArray?.getDrawable(attr_id.indexOf(R.attr.award_item_bg))
            getIcon?.setImageDrawable(typedArray?.getDrawable(attr_id.indexOf(R.attr.award_item_get)))
            status?.background = typedArray?.getDrawable(attr_id.indexOf(R.attr.award_bottom_status_bg))
            typedArray?.getColor(attr_id.indexOf(R.attr.award_bottom_status_text_color),0)?.run {
                status.textColor = this
            }



            // Recycling releases the TypedArray, so every read must happen before this line.
            typedArray?.recycle()
        }
    }

    fun showSvgaAwardImg(svgaView: SVGAImageView, svgaUrl: String?) {

        svgaView.run {
            // Set before the null check so the view clears its animation on detach even when no
            // url is given.
            this.clearsAfterDetached = true
        }
        // A null url returns with the view unchanged; if no parser was set up by a bind, nothing
        // loads either.
        val svgaUrl = svgaUrl ?: return
        mSvgaParser?.run {
            SvgaHelper.parseSvgaUrl(svgaUrl).let {
                decodeFromURL(it, object : SVGAParser.ParseCompletion {
                    // On success the decoded entity is wrapped in an SVGADrawable and played at
                    // once; on error the view keeps whatever it showed before.
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val before_drawable = SVGADrawable(videoItem)
                        svgaView.run {
                            this.setImageDrawable(before_drawable)
                            this.startAnimation()
                        }
                    }

                    override fun onError() {
                    }
                })
            }
        }
    }

    /**
     * Runs only if this adapter was registered with a lifecycle, and rebinds every row on each
     * resume of that owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAdapterResume() {
        notifyDataSetChanged()
    }
}
