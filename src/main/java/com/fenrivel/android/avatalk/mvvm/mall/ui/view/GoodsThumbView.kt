/*
 * Draws the thumbnail area of a goods item, choosing what to show by goods_cate_pid. setData
 * inflates the normal or small layout and setData2 a prop layout; both then look up the child
 * views and call updateView. Category 1 shows an avatar frame around the current user's head
 * image, 6 shows the goods name as text, 14 shows an NFT frame with a risk mask unless risk_code
 * is Pass, 8 shows a fixed drawable, 9 loads the animation URL as an icon, and any other value
 * loads the thumb image. The current user is read from UserInfoManager each time a frame is bound.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.model.RiskCodeEnum
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.mvvm.mall.model.MallAnimationModel
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.view.AvatarFrameView
import org.jetbrains.anko.imageResource

class GoodsThumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Holds the animation URL of the last category-1 frame; other categories do not reset it, so
     * it keeps an earlier value after re-binding.
     */
    var mFrameUrl = ""

    private var mGoodsThumbIcon: ShapeableImageView? = null

    private var mSmartID: AppCompatTextView? = null

    // 头像框
    private var mHeaderFrame: AvatarFrameView? = null

    // 风控
    private var riskMask: View? = null
    /**
     * Shown and hidden together with riskMask for NFT items.
     */
    private var riskMaskIcon: View? = null
    private var headerFrameNft: AvatarFrameView? = null

    /**
     * Same flow as setData but always uses the prop layout, with no size choice.
     */
    fun setData2(goods: GoodsBaseModel?) {
        removeAllViews()
        val view = View.inflate(context, R.layout.mall_view_goods_thumb_layout_prop, this)
        initView(view)

        //绑定数据
        updateView(goods)

    }
    /**
     * Re-inflates on each call, so views hidden or shown by an earlier bind start again from the
     * layout's own state.
     */
    fun setData(isSmall: Boolean = false,goods: GoodsBaseModel?) {
        val view = initLayout(isSmall)
        initView(view)

        //绑定数据
        updateView(goods)
    }

    /**
     * A null goods leaves the new layout untouched; views a branch does not touch keep the
     * visibility set in the layout.
     */
    private fun updateView(goods: GoodsBaseModel?) {
        goods?.let {

            when (it.goods_cate_pid) {

                // 头像框
                1 -> setHeaderFrame(it.material?.animation)

                // 智能ID
                6 -> setSmartID(it.goods_name)

                14 -> {//NFT展示
                    // Any risk code other than Pass, for example a pending review code, shows the
                    // mask and its icon.
                    riskMask?.visibility = if (it.risk_code != RiskCodeEnum.Pass.value) VISIBLE else GONE
                    riskMaskIcon?.visibility =if (it.risk_code != RiskCodeEnum.Pass.value) VISIBLE else GONE
                    setNftHeaderFrame(it.material?.thumb_img)
                }
                8 ->{//匹配次数
                    setMatchUI()
                }
                // 图标取动画地址
                9 -> setGoodsIcon(it.goods_cate_pid, it.material?.animation?.url)
                else -> setGoodsIcon(it.goods_cate_pid, it.material?.thumb_img)
            }
        }
    }

    /**
     * If a layout lacks one of these ids, the field is null and the later safe calls on it do
     * nothing.
     */
    private fun initView( view:View) {
        mGoodsThumbIcon = view.findViewById(R.id.goodsIcon)
        mSmartID = view.findViewById(R.id.smartID)
        mHeaderFrame = view.findViewById(R.id.headerFrame)
        riskMask = view.findViewById(R.id.riskMask)
        riskMaskIcon = view.findViewById(R.id.riskMaskIcon)
        headerFrameNft = view.findViewById(R.id.headerFrameNft)
    }

    /**
     * Removing old children first keeps only one inflated layout inside this view.
     */
    private fun initLayout(isSmall: Boolean):View {
        var view:View
        removeAllViews()
        if (isSmall) {
            view = View.inflate(context, R.layout.mall_view_goods_thumb_layout_small, this)
        } else {
            view = View.inflate(context, R.layout.mall_view_goods_thumb_layout, this)
        }

        return view
    }

    /**
     * 设置普通的图标
     * @param cate_id : Int
     * @param iconUrl : String?
     */
    private fun setGoodsIcon(cate_id: Int, iconUrl: String?) {
        // A null or empty URL leaves the icon at its layout visibility and loads nothing.
        iconUrl?.let {
            if (it.isNotEmpty()) {
                mGoodsThumbIcon?.let {
                    it.visibility = VISIBLE
                    GlideUtil.loadMiddleImage(context, iconUrl, imageView = it)
                }
            }
        }
    }

    /**
     * 设置智能ID
     * @param smartID : String?
     */
    private fun setSmartID(smartID: String?) {
        // A null or empty name leaves the text view hidden or unchanged as inflated.
        smartID?.let {
            if (it.isNotEmpty()) {
                mSmartID?.visibility = VISIBLE
                mSmartID?.text = it
            }
        }
    }

    /**
     * 设置头像框
     * @param animation : MallAnimationModel?
     */
    private fun setHeaderFrame(animation: MallAnimationModel?) {

        // With no animation data the frame view is not touched.
        animation?.let {
            mHeaderFrame?.visibility = VISIBLE

            mFrameUrl = animation.url

            // The frame is built from the animation URL and its scale, then drawn around the
            // user's own head image.
            val frame = AvatarFrame(animation.url,animation.scale)
            val userInfo: UserInfo? = UserInfoManager.getInstance().userInfo

            mHeaderFrame?.setHeadFrame(frame)
            // Without user info the gender argument defaults to true.
            mHeaderFrame?.setHeadImage(userInfo?.originalHeadUrl, userInfo?.isMan() ?: true)
        }
    }

    /**
     * 设置NFT的头像框
     * @param url : String?
     */
    private fun setNftHeaderFrame(url: String?) {

        // Shown even when url is null, unlike the other setters, which return early on empty data.
        headerFrameNft?.visibility = VISIBLE

        val userInfo: UserInfo? = UserInfoManager.getInstance().userInfo
        // Here the NFT thumb image is used as the head image itself, not the user's photo.
        headerFrameNft?.setHeadImage(url, userInfo?.isMan() ?: true)

    }

    /**
     * 设置匹配UI
     */
    private fun setMatchUI() {
        mGoodsThumbIcon?.visibility =  VISIBLE
        // Match-count goods always show this bundled drawable, ignoring any URL in the item.
        mGoodsThumbIcon?.imageResource = R.drawable.mall_bg_match_times
    }



}
