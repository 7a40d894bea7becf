/*
 * Banner adapter for emblem icons. Owned emblems show in color and the rest show in gray, and the
 * emblem for the current level also plays an SVGA animation decoded from assets. The animation
 * starts on bind, when a view is attached, and on lifecycle resume. It is cleared when a view is
 * detached and on lifecycle pause. holderList records each bound holder so that the lifecycle
 * callbacks can reach them, and the callbacks fire only if the caller adds this adapter as a
 * lifecycle observer. playMotionLayoutAnim is a separate helper that swaps a gray icon for its
 * color version halfway through a MotionLayout transition.
 */
package com.fenrivel.android.avatalk.mvvm.growsystem.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.setGrayImageResource
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.mvvm.growsystem.model.EmblemModel
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.youth.banner.adapter.BannerAdapter

import org.jetbrains.anko.imageResource

class IconListAdapter(datas: List<EmblemModel>?) :
    BannerAdapter<EmblemModel, IconListAdapter.IconListViewHolder>(datas),
    LifecycleObserver {

    /**
     * Asset file name that playSvgaView passes to decodeFromAssets.
     */
    val svgaPath = "emblem.svga"
    /**
     * Stays null until the first holder is created, and until then playSvgaView shows the view
     * without decoding anything.
     */
    var mSvgaParser: SVGAParser? = null
    /**
     * Holders are only ever added here, never removed. Because it is a set, binding the same
     * holder again adds no duplicate.
     */
    var holderList = mutableSetOf<IconListViewHolder?>()

    /**
     * A null list is ignored. Otherwise the base class's data is replaced in place and every item
     * is refreshed.
     */
    fun updateData(datas: List<EmblemModel>?) {
        datas?.let {
            mDatas?.clear()
            mDatas?.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): IconListViewHolder {
        // Reassigned on each holder creation. The shared parser from SvgaPlayManager is preferred,
        // with a new parser built on the parent's context as fallback.
        mSvgaParser = SvgaPlayManager.INSTANCE.svgaParser ?: SVGAParser(parent?.context)
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_icon_list_layout, parent, false)
        return IconListViewHolder(view)
    }

    override fun onBindView(
        holder: IconListViewHolder?,
        data: EmblemModel?,
        position: Int,
        size: Int
    ) {
        // Null data leaves the holder untouched and keeps it out of holderList.
        data?.let {
            if (it.owned) {
                holder?.levelIcon?.imageResource = it.iconRes
            } else {
                holder?.levelIcon?.setGrayImageResource(it.iconRes)
            }

            if (it.isCurrentLevelIcon) {
                playSvgaView(holder?.svgaView)
            } else {
                // Hiding the view matters because holders are recycled: one that showed the
                // current icon would otherwise keep its animation view visible at another
                // position.
                holder?.svgaView?.visibility = View.GONE
            }
            // The tag lets the attach, detach and lifecycle callbacks tell whether this holder
            // shows the current icon.
            holder?.tag = it
            holderList.add(holder)
        }
    }

    fun playSvgaView(svgaView: SVGAImageView?) {
        svgaView?.let {
            svgaView?.visibility = View.VISIBLE
            it.setClearsAfterDetached(true)
            // Decoding runs again on every call and finishes in a callback. If decoding fails, the
            // view stays visible with no animation.
            mSvgaParser?.decodeFromAssets(svgaPath, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    val drawable = SVGADrawable(videoItem)
                    it?.setImageDrawable(drawable)
                    it.startAnimation()
                }

                override fun onError() {

                }

            })
        }
    }

    /**
     * Restarts the animation for the current icon when its view comes back on screen, since
     * detaching cleared it.
     */
    override fun onViewAttachedToWindow(holder: IconListViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.tag?.let{
            if(it.isCurrentLevelIcon){
                playSvgaView(holder.svgaView)
            }
        }
    }

    /**
     * Only holders that show the current icon are cleared, because only they were animating.
     */
    override fun onViewDetachedFromWindow(holder: IconListViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.tag?.let{
            if(it.isCurrentLevelIcon){
                holder.svgaView?.clear()
            }
        }
    }

    /**
     * Replays the animation on every recorded holder whose tag is the current level icon.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAdapterResume() {
        holderList?.forEach {
            it?.tag?.let { tag ->
                if (tag.isCurrentLevelIcon) {
                    playSvgaView(it.svgaView)
                }
            }
        }
    }

    /**
     * Clears the animation on every recorded holder that shows the current icon.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAdapterPause() {
        holderList?.forEach {
            it?.tag?.let { tag ->
                if (tag.isCurrentLevelIcon) {
                    it.svgaView?.clear()
                }
            }
        }
    }

    /**
     * Rewinds motionView to progress 0 and runs it to the end, replacing any transition listener
     * already set on it. The icon is gray at the start and switches to color once progress reaches
     * 0.5.
     */
    fun playMotionLayoutAnim(
        iconLevel: AppCompatImageView?,
        resID: Int,
        motionView: MotionLayout?
    ) {
        var isHalf = false
        motionView?.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
                // Resetting the flag on each start lets every run swap the image exactly once.
                isHalf = false
                iconLevel?.setGrayImageResource(resID)
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                if (progress >= 0.5f && !isHalf) {
                    isHalf = true
                    iconLevel?.imageResource = resID
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

        })
        motionView?.setProgress(0.0f)
        motionView?.transitionToEnd()
    }

    /**
     * Each view is looked up by id and is null if the inflated layout lacks it.
     */
    class IconListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tag: EmblemModel? = null
        var levelIcon: AppCompatImageView? = itemView.findViewById(R.id.LevelIcon)
        var svgaView: SVGAImageView? = itemView.findViewById(R.id.emblemSvga)
        var motionLayout: MotionLayout? = itemView.findViewById(R.id.motionLayout)
    }
}
