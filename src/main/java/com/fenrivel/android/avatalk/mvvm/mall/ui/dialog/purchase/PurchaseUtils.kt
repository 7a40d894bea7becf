/*
 * Routes mall purchases and applies bought goods to the local user profile. showPurchaseDialog
 * picks a dialog by goods category. updateUserProduct switches on the same goods_cate_pid field to
 * write the purchased item into UserInfoManager's user info, into the IM profile or into the emoji
 * download check. Both methods return silently on a null model. The preview timestamp helpers read
 * and write one shared SPUtils key, so a value saved by one is what the other returns.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.dialog.purchase

import androidx.fragment.app.FragmentManager

import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.model.ChatBubble
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.avatalk.mvvm.event.AppViewModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsDetailModel
import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoUtils
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.im.uikit.component.face.FaceConfigManager
import com.fenrivel.android.im.uikit.component.face.data.EmojiGroup

object PurchaseUtils {
    fun showPurchaseDialog(fragmentManager: FragmentManager, model: GoodsDetailModel?, fromScene: String) {
        if (model == null) {
            return
        }

        // Category 10 gets EmojiPurchaseDialog, and every other category, including unknown ones,
        // falls through to GoodsPurchaseDialog.
        val dialog = if (model.goods_cate_pid == 10) {
            EmojiPurchaseDialog(model, fromScene)
        } else {
            GoodsPurchaseDialog(model, fromScene)
        }

        // showNow attaches the dialog synchronously under the tag "Purchase"; as with any
        // FragmentManager commit, it cannot run after the host has saved its state.
        dialog.showNow(fragmentManager, "Purchase")
    }

    /**
     * The optional callback runs only for categories with no branch below. Categories 2 and 14
     * match empty branches, so they neither change anything nor trigger the callback.
     */
    fun updateUserProduct(goodsItem: GoodsBaseModel?, updateUserInfoCallback: (() -> Unit)? = null) {
        if (goodsItem == null) {
            return
        }

        when (goodsItem.goods_cate_pid) {
            1 -> {
                // Frame url and scale both come from material.animation; a missing material yields
                // an AvatarFrame with null fields rather than skipping the update.
                val avatarFrame = AvatarFrame(goodsItem.material?.animation?.url, goodsItem.material?.animation?.scale)
                val userInfo = UserInfoManager.getInstance().userInfo
                userInfo.avatar_frame = avatarFrame
                UserInfoManager.getInstance().updateUserInfo(userInfo)
            }
            2 -> {

            }
            14 -> {

            }
            9 -> {
                val userInfo = UserInfoManager.getInstance().userInfo
                userInfo.avatar_url = goodsItem.material?.animation?.url
                userInfo.original_head_url = goodsItem.material?.detail_img
                userInfo.headimg_w48_url = goodsItem.material?.thumb_img
                userInfo.t = 0
                // The IM profile is pushed only when originalHeadUrl is non-empty, and the !!
                // relies on that check. The local user info is saved either way.
                if (!userInfo.originalHeadUrl.isNullOrEmpty()) {
                    TmpUserInfoUtils.updateUserInfoInIM(UrlUtils.formatPath(userInfo.originalHeadUrl!!))
                }
                UserInfoManager.getInstance().updateUserInfo(userInfo)
            }
            10 -> {
                val group = EmojiGroup()
                group.id = goodsItem.goods_id
                group.icon_url = goodsItem.material?.thumb_img
                group.name = goodsItem.goods_name
                group.zip_url = goodsItem.material?.emojis?.zip_url
                group.zip_version = goodsItem.material?.emojis?.zip_version
                // Builds an EmojiGroup from the goods fields so FaceConfigManager can check and
                // fetch its emoji zip, passing null as the second argument.
                FaceConfigManager.getInstance().checkDownloadEmojiZipFile(group, null)
            }
            6 -> {
                val userInfo = UserInfoManager.getInstance().userInfo
                userInfo.smart_id = goodsItem.goods_ext_data?.smart_id
                // This branch broadcasts the user info through AppViewModel instead of calling
                // updateUserInfo as the other branches do.
                AppViewModel.getInstance().sendUpdateUserInfoEvent(UserInfoManager.getInstance().userInfo)
            }
            15 -> {
                val bubble = ChatBubble(
                    goodsItem.material?.animation?.url, goodsItem.goods_id, goodsItem.expire_time
                )
                val userInfo = UserInfoManager.getInstance().userInfo
                userInfo.chat_bubble = bubble
                UserInfoManager.getInstance().updateUserInfo(userInfo)
            }
            else -> {
                updateUserInfoCallback?.invoke()
            }
        }
    }

    fun updateMatchLimit(matchLimit: Int) {
        UserInfoManager.getInstance().updateMeetuMatchTimes(matchLimit)
    }

    /**
     * Returns 0 when no timestamp has been saved under the key yet.
     */
    fun getPreViewTimeStemp() : Long {
        return SPUtils.getInstance().getLong("PreViewTime", 0L)
    }
    fun savePreViewTimeStemp(time: Long) {
        SPUtils.getInstance().put("PreViewTime", time)
    }
}
