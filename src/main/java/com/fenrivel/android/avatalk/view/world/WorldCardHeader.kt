/*
 * A card header view that shows a feed item's author (avatar, name, tags, follow state, live-hall
 * sign), the post text and time, and a menu for delete, share, report or block. The host creates
 * it, sets the public callback properties, then calls bindData for each item; onViewRecycled
 * releases child views when the row is recycled. Each bind sets new click handlers that capture
 * that item, so a reused header acts on whichever item was bound last. Every user action first
 * checks login and sends logged-out users to the login screen instead of firing its callback.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.widget.hall.HeadHallLiveSign
import com.fenrivel.android.avatalk.databinding.WidgetWorldCardHeaderBinding
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.model.FeedInfo
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity
import com.fenrivel.android.avatalk.ui.feed.FeedCachesUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.DialogUtils
import com.fenrivel.android.avatalk.utils.DisplayTimeUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.fenrivel.android.avatalk.view.UserTagsVIew
import kotlin.jvm.JvmOverloads

class WorldCardHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init from the inflated layout, and the other view fields are copied from it, so
     * all of them are non-null after construction.
     */
    var viewBinding: WidgetWorldCardHeaderBinding? = null
    var ivUserHead: AvatarFrameView? = null
    var ivUserHeadRichText: AvatarFrameView? = null
    var followButton: WorldFollowView? = null
    var tvUserName: TextView? = null
    var tvPostTime: TextView? = null
    var tvMenu: View? = null
    var liveTagView: HeadHallLiveSign? = null
    var userTagsVIew: UserTagsVIew? = null
    var showTypeTip: LinearLayout? = null
    var detailTitle: TextView? = null

    /**
     * Callbacks the host sets to handle user actions; any left null makes that action do nothing
     * beyond the login check.
     */
    var onAvatarClickListener: ((FeedData) -> Unit)? = null
    var onNameClickListener: ((FeedData) -> Unit)? = null
    var onShareClickListener: ((FeedData) -> Unit)? = null
    var onBlockClickListener: ((FeedData) -> Unit)? = null
    var deleteSuccess: ((FeedData) -> Unit)? = null
    /**
     * Gets the item and the follow state shown before the tap, so the host decides whether to
     * follow or unfollow.
     */
    var onFollowClickListener: ((FeedData, Boolean) -> Unit)? = null
    var onLiveTagClickListener: ((String?) -> Unit)? = null

    init {
        // Inflating with attachToRoot true adds the layout's views as children of this
        // LinearLayout.
        viewBinding = WidgetWorldCardHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        viewBinding?.let {
            ivUserHead = it.ivUserHead
            ivUserHeadRichText = it.ivUserHeadRichText
            tvUserName = it.tvUserName
            tvPostTime = it.tvPostTime
            userTagsVIew = it.userTagsVIew
            followButton = it.followButton
            showTypeTip = it.showTypeTip
            tvMenu = it.tvMenu
            liveTagView = it.liveTagView
            detailTitle = it.detailTitle
        }
    }

    /**
     * Returns at once for a null item. fragmentInDetail switches the menu's statistics event,
     * hides the follow button and allows the show-type tip.
     */
    fun bindData(item: FeedData?, fragmentInDetail: Boolean) {
        if (item == null) return
        val userinfo = item.userinfo

        // A positive translation_status shows the translated text; zero or below shows the
        // original content.
        if (item.translation_status > 0) {
            detailTitle?.text = item.translation_content
        } else {
            detailTitle?.text = item.content
        }

        // Bind user info
        userinfo?.let { user ->
            tvUserName?.text = user.nickname
            // Both "FOLLOW" and "ALLFOLLOW" count as followed, and any other status, including
            // null, shows as not followed.
            followButton?.followed =
                user.follow_status == "FOLLOW" || user.follow_status == "ALLFOLLOW"
            liveTagView?.hallId = user.is_in_hall()
            userTagsVIew?.bindDataToViewLength3(
                user, user.vip_info,
                UserInfoManager.getInstance().isMySelf(user.uid), "世界页标签"
            )
            user.setNickNameColor(tvUserName)
        }

        // Bind post time
        item.created_time?.let { tvPostTime?.text = DisplayTimeUtils.formatTime(it) }

        // Click listeners
        tvUserName?.clickWithTrigger {
            if (!UserInfoManager.getInstance().isLogin) {
                UserInfoManager.getInstance().gotoHomeLogin(context)
                return@clickWithTrigger
            }
            onNameClickListener?.invoke(item)
        }

        // The statistics event is sent before the login check, so taps by logged-out users are
        // counted too.
        tvMenu?.clickWithTrigger {
            if (fragmentInDetail) {
                StatisticsUtil.onEvent("world_feed_text_more_click_event")
            } else {
                StatisticsUtil.onEvent("world_more_click_event")
            }

            if (!UserInfoManager.getInstance().isLogin) {
                UserInfoManager.getInstance().gotoHomeLogin(context)
                return@clickWithTrigger
            }

            // With a null userinfo the uid is null, which equals the logged-in uid only if that
            // uid is also null. Otherwise the non-owner menu opens.
            if (userinfo?.uid == UserInfoManager.getInstance().uid) {
                // The lambda runs the deleteSuccess property. The parameter of the same name in
                // onDeleteDialog is only the route it takes.
                onDeleteDialog(it.context, item) {
                    deleteSuccess?.invoke(item)
                }
            } else {
                onMorePrized(it.context, item)
            }
        }

        followButton?.clickWithTrigger {
            if (!UserInfoManager.getInstance().isLogin) {
                UserInfoManager.getInstance().gotoHomeLogin(context)
                return@clickWithTrigger
            }
            onFollowClickListener?.invoke(item, followButton?.followed ?: false)
        }

        // Visibility logic
        followButton?.visibility =
            if (userinfo?.uid != UserInfoManager.getInstance().uid && !fragmentInDetail) VISIBLE else GONE
        showTypeTip?.visibility =
            if (fragmentInDetail && item.show_type == "woman") VISIBLE else GONE
        liveTagView?.clickWithTrigger {
            onLiveTagClickListener?.invoke(userinfo?.is_in_hall())
        }
        // A true isFeedDetail hides the menu; false or null shows it.
        tvMenu?.visibility = if (item.isFeedDetail == true) GONE else VISIBLE

        // Handle rich text / normal
        if (item.category == "richtext") {
            userTagsVIew?.visibility = GONE
            tvPostTime?.visibility = VISIBLE
            detailTitle?.visibility = if (item.isFeedDetail == true) VISIBLE else GONE
            ivUserHeadRichText?.visibility = VISIBLE
            ivUserHead?.visibility = GONE
            bindUserHead(ivUserHeadRichText, item)
        } else {
            userTagsVIew?.visibility = VISIBLE
            tvPostTime?.visibility = GONE
            ivUserHeadRichText?.visibility = GONE
            ivUserHead?.visibility = VISIBLE
            bindUserHead(ivUserHead, item)
        }
    }

    /**
     * Loads the original and thumbnail avatar URLs and clears any frame when the user has none, so
     * a reused view does not keep the previous user's frame.
     */
    private fun bindUserHead(mAvatarFrameView: AvatarFrameView?, item: FeedData?) {
        if (item == null) return
        val userinfo = item.userinfo

        mAvatarFrameView?.apply {
            setHeadImage(userinfo?.originalHeadUrl, userinfo?.thumbnailHeadUrl)
            val avatarFrame = userinfo?.avatar_frame
            if (avatarFrame != null) {
                setHeadFrame(avatarFrame)
            } else {
                clearFrame()
            }
        }

        mAvatarFrameView?.clickWithTrigger {
            if (!UserInfoManager.getInstance().isLogin) {
                UserInfoManager.getInstance().gotoHomeLogin(context)
                return@clickWithTrigger
            }
            onAvatarClickListener?.invoke(item)
        }
    }

    /**
     * Builds a FeedInfo holding only fid and uid as the key for removal. deleteSuccess runs only
     * after the user confirms and the cache removal calls back.
     */
    private fun onDeleteDialog(
        context: Context?, item: FeedData,
        deleteSuccess: (() -> Unit)? = null
    ) {
        val feedInfo = FeedInfo().apply {
            fid = item.fid
            uid = item.uid
        }
        DialogUtils.deleteFeedMoreDialog(context) {
            FeedCachesUtils.getInstance().removeFeedInfo(feedInfo) {
                deleteSuccess?.invoke()
            }
        }
    }

    /**
     * Menu for posts by other users. Share goes to the host, report opens the complaint screen
     * with the feed id, and block first asks for confirmation.
     */
    private fun onMorePrized(context: Context, item: FeedData) {
        DialogUtils.addFeedMoreDialog(context,
            object : DialogUtils.OnFeedMoreInfoListener {
                override fun onShareClicked() {
                    onShareClickListener?.invoke(item)
                }

                override fun onReportClicked() {
                    ComplaintActivity.reportWorldFeed(context, item.fid)
                }

                override fun onBlockClicked() {
                    initBlockDialog(context, item)
                }
            })
    }

    private fun initBlockDialog(context: Context?, item: FeedData) {
        // onBlockClickListener fires only from the confirmation callback of the block dialog, not
        // when the menu item is tapped.
        FeedCachesUtils.getInstance().showBlockDialog(context) {
            onBlockClickListener?.invoke(item)
        }
    }

    /**
     * Passes the recycle signal to each child view that keeps its own per-item state.
     */
    fun onViewRecycled() {
        userTagsVIew?.onViewRecycled()
        ivUserHead?.onViewRecycled()
        ivUserHeadRichText?.onViewRecycled()
        liveTagView?.onViewRecycled()
    }
}
