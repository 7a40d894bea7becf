/*
 * Shows a bottom card for one player, and it is opened through the companion show method, which
 * stores the PlayerInfo in the fragment arguments under "playerInfo". onCreateView inflates the
 * binding. onViewCreated then reads that argument back, passes the user part to the embedded user
 * info view with tap-to-copy on the ID, and fills or hides the game-level block. Tapping the level
 * medal opens the level rules screen and closes the card.
 */
package com.fenrivel.android.widget_library.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.ToastUtil
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.common.utils.ClipboardHelper
import com.fenrivel.android.model_library.arouter.customRouterManager
import com.fenrivel.android.model_library.model.userhome.PlayerInfo
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.databinding.DialogUserInfoCardBinding
import com.fenrivel.android.widget_library.dialog.BaseBottomDialogFragment
import com.fenrivel.android.widget_library.utils.GameLevelHelper

class UserInfoCardDialog : BaseBottomDialogFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var viewBinding: DialogUserInfoCardBinding
    var playerInfo: PlayerInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogUserInfoCardBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The player is read from the arguments rather than held from construction, so it is still
        // available when the framework recreates the fragment; a missing argument leaves
        // playerInfo null and both fills below are skipped.
        playerInfo = arguments?.getParcelable("playerInfo")
        playerInfo?.user?.let { userInfo ->
            viewBinding.userInfoV.userInfo = userInfo
            // The profile layout is hidden only when a user is present; with no user it keeps its
            // layout default.
            viewBinding.layoutProfile.visibility = View.GONE
            viewBinding.tvUserId.text =
                ResourcesUtils.getStr(R.string.user_id_format, userInfo.uid)
            // The ID text and the copy icon both copy the same uid through copyID.
            viewBinding.tvUserId.clickWithTrigger {
                copyID(userInfo.uid)
            }
            viewBinding.copyIcon.clickWithTrigger {
                copyID(userInfo.uid)
            }
        }

        // With no game_level the whole game info block is hidden instead of showing empty fields.
        playerInfo?.game_level?.let {
            GlideUtil.loadSmallImage(
                context,
                GameLevelHelper.getLevelMedalRes(it.rank, it.level, it.stars),
                corner = -1,
                imageView = viewBinding.ivGameLevel
            )
            // A null win rate, rank or title shows as empty text; an overall_rank of 150 becomes
            // "99+" while 42 stays "42".
            viewBinding.tvWinRate.text = it.win_rate ?: ""
            // Ranks above 99 are shown as "99+"
            viewBinding.tvRankNum.text =
                it.overall_rank?.let { num -> if (num > 99) "99+" else num.toString() } ?: ""
            viewBinding.tvLevelTitle.text = it.rank_title ?: ""
            viewBinding.layoutGameInfo.visibility = View.VISIBLE
        } ?: run {
            viewBinding.layoutGameInfo.visibility = View.GONE
        }


        // This click is bound even when the game block is hidden; dismissAllowingStateLoss closes
        // the card without throwing if its state was already saved.
        viewBinding.ivGameLevel.clickWithTrigger {
            customRouterManager().openGameLevelRules()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Puts the uid on the clipboard and confirms with a short snackbar anchored on the card's root
     * view.
     */
    private fun copyID(id: String) {
        ClipboardHelper.copyContent(id)
        ToastUtil.showSnackShortMessage(
            viewBinding.root,
            ResourcesUtils.getString((R.string.copy_id_successful_toast))
        )
    }

    companion object {
        /**
         * A null playInfo still shows the card, with the user fields at their layout defaults and
         * the game block hidden.
         */
        fun show(manager: FragmentManager, playInfo: PlayerInfo?) {
            UserInfoCardDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("playerInfo", playInfo)
                }
            }.show(manager, "UserInfoCardDialog")
        }
    }
}
