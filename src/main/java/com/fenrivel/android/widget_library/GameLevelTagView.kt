/*
 * Shows a game rank badge built from background, level-number, star-count and star images, and
 * redraws it whenever level changes. The setter compares the new model with the previous one and
 * either refreshes the images in place or, with upDataAnimalEnable on, first slides a fresh view
 * in over the old one. Images go through loadImage, which tries a remote URL and falls back to a
 * local drawable, and the slide helpers add the new view before upDataLevel writes into it.
 */
package com.fenrivel.android.widget_library

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.model_library.model.level.GameRankLevelModel
import com.fenrivel.android.widget_library.databinding.ViewGameLevelTagBinding
import com.fenrivel.android.widget_library.utils.GameLevelHelper

class GameLevelTagView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val TAG = "GameLevel"

    /**
     * Reassigned by createRankView, so after a rank switch it points at the newly inflated badge,
     * and later refreshes write there rather than into the view sliding out.
     */
    private lateinit var tagViewBind: ViewGameLevelTagBinding

    /**
     * Stays true once levelWithAnimal has been called; while it is false every change is applied
     * without motion.
     */
    var upDataAnimalEnable = false

    init {
        tagViewBind = ViewGameLevelTagBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var oldLevel: GameRankLevelModel? = null

    /**
     * The level argument is not read; the new binding is inflated unattached so that
     * replaceViewWithAnimal can add it itself.
     */
    private fun createRankView(level: GameRankLevelModel? = null): View {
        tagViewBind = ViewGameLevelTagBinding.inflate(LayoutInflater.from(context), this, false).apply {
        }
        return tagViewBind.root
    }

    private fun replaceViewWithAnimal(newChildView: View, parentView: ViewGroup, isLevelUp: Boolean) {

        val height = measuredHeight
        val width = measuredWidth

        // The last child is taken as the view being replaced; if the parent is empty, nothing
        // animates and the new view is just added.
        val oldChildView = parentView.getChildAt(parentView.childCount - 1)

        parentView.addView(newChildView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        LogUtils.d(TAG,"isLeveUp $isLevelUp")
        oldChildView?.let {

            // Heights come from this tag, not from the parent. For a level-up with height 60, the
            // new view moves from 60 to 0 while the old one moves from 0 to -60, both over 300 ms;
            // a level-down mirrors the signs.
            val animalValue1 = if (isLevelUp) height.toFloat() else -height.toFloat()

            val translateIn = ObjectAnimator.ofFloat(newChildView, View.TRANSLATION_Y, animalValue1, 0f).apply {
                duration = 300L
            }
            translateIn.start()

            val animalValue2 = if (isLevelUp) -height.toFloat() else height.toFloat()

            val translateOut = ObjectAnimator.ofFloat(oldChildView, View.TRANSLATION_Y, 0f, animalValue2).apply {
                duration = 300L
            }
            translateOut.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    parentView.removeView(oldChildView)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            translateOut.start()

        }
    }


    private fun replaceView(newChildView: View, parentView: ViewGroup) {
        val oldChildView = getChildAt(0)
        parentView.addView(newChildView, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        parentView.removeView(oldChildView)
    }

    var level: GameRankLevelModel? = null
        /**
         * Renamed on the JVM so that the generated setter does not clash with the explicit
         * setLevel function below.
         */
        @JvmName("assignLevel")
        set(value) {
            oldLevel = field
            field = value

            if (value == null) {
                visibility = View.GONE
                return
            } else {
                visibility = View.VISIBLE
            }

            // Equality here follows the model's equals, so an equal model skips both the refresh
            // and the animation.
            if ((value == oldLevel)) return // 同一个等级不刷新

            val NOW_OLD_LEVEL = "upDataAnimalEnable :$upDataAnimalEnable ; " +
                    "newLevel $level; " +
                    "oldLevel $oldLevel"
            LogUtils.d(TAG,NOW_OLD_LEVEL)
            if (!upDataAnimalEnable || oldLevel == null) {
                upDataLevel()
                return
            }

            // A rank change swaps the whole badge and then reloads every image with upDataAll,
            // since the new binding holds none of the images loaded so far.
            if((level!!.compareRankNumTo(oldLevel) != 0)){ //替换动画 升级/降级动画
                switchRankView(level!!.compareRankNumTo(oldLevel) > 0)
                upDataLevel(true)
            } else { //刷新/更新/保持不动
                if(level!!.compareLevelNumTo(oldLevel) != 0){ //切换等级 动画
                    switchLevelNumView(level!!.compareLevelNumTo(oldLevel) > 0)
                }
                if(level!!.compareStarsNumTo(oldLevel) != 0){ //切换星星 动画
                    switchStarsNumView(level!!.compareStarsNumTo(oldLevel) > 0)
                }
                upDataLevel()
            }
        }

    fun setLevel(level: GameRankLevelModel?) {
        this.level = level
    }

    fun levelWithAnimal(level: GameRankLevelModel) {
        upDataAnimalEnable = true
        this.level = level
    }

    private fun upDataLevel(upDataAll:Boolean = false) {

        val levelTagRemote = GameLevelHelper.getLevelTagRemote(level?.rank, level?.level, level?.stars)

        val levelTagResLocal = GameLevelHelper.getLevelTagResLocal(level?.rank, level?.level, level?.stars)

        fun upButton(){
            // The background reloads only when the rank differs from oldLevel, unless upDataAll
            // forces it.
            if(upDataAll || (level?.rank != oldLevel?.rank)){
                loadImage(levelTagRemote.bg,levelTagResLocal.bg,tagViewBind.levelBgIv)
            }
        }

        fun upNum(){
            if(upDataAll || (level?.level != oldLevel?.level)) {
                // Targets the last child because switchLevelNumView appends the incoming ImageView
                // there before this runs.
                tagViewBind.levelBgParentV.getChildAt(tagViewBind.levelBgParentV.childCount - 1)?.apply {
                    if (this is ImageView) {
                        loadImage(levelTagRemote.levelNumIcon, levelTagResLocal.levelNumIcon, this)
                    } else null
                }
            }
        }

        fun upStarBg(){
            // Unlike the other parts, the star-count icon reloads on every call without comparing
            // against oldLevel.
            tagViewBind.starNumIvParentV.getChildAt(tagViewBind.starNumIvParentV.childCount-1)?.apply {
                if(this is ImageView){
                    loadImage(levelTagRemote.starNumIcon,levelTagResLocal.starNumIcon,this)
                } else null
            }?:null
        }

        fun upStar(){
            loadImage(levelTagRemote.starIcon,levelTagResLocal.starIcon,tagViewBind.starIcon)
        }

        upButton()
        upNum()
        upStarBg()
        upStar()
    }

    // 远程图片为空或加载失败时加载本地图片
    private fun loadImage(resRomoteUrl: String?, resLocalId: Int, imageView: ImageView) {
        if(resRomoteUrl ==null){
            GlideUtil.loadSmallImage(context,resLocalId,placeIcon = -1,imageView = imageView)
            return
        }
        GlideUtil.loadSmallImage(context,resRomoteUrl,placeIcon = resLocalId,imageView = imageView){
            // A null callback value is treated as a failed remote load and triggers the local
            // fallback.
            if(it ==null){
                LogUtils.i(TAG,"远程加载失败：$resRomoteUrl , 改加载本地图片：$resLocalId")
                GlideUtil.loadSmallImage(context,resLocalId,placeIcon = -1,imageView = imageView)
            }
        }
    }

    // 段位切换 动画
    private fun switchRankView(isUp: Boolean) {
        level?.let {
            replaceViewWithAnimal(createRankView(it), this, isUp)
        }
    };

    //切换等级 动画
    private fun switchLevelNumView(isUp: Boolean) {
        // Built in code with the common_image_view style rather than inflated; its image is set
        // afterwards by upNum.
        val NumLevelTagView =  ImageView(context, /*attrs:*/ null, /*defStyleAttr:*/ 0, R.style.common_image_view)
        replaceViewWithAnimal(NumLevelTagView, tagViewBind.levelBgParentV, isUp);
    }

    //切换星星数量 动画
    private fun switchStarsNumView(isUp: Boolean) {
        val starView =  ImageView(context, /*attrs:*/ null, /*defStyleAttr:*/ 0, R.style.common_image_view)
        replaceViewWithAnimal(starView, tagViewBind.starNumIvParentV, isUp);
    }

}
