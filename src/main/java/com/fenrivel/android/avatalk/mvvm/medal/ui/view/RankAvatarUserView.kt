/*
 * A ranking podium slot that shows one user's avatar, name, score and give statistics. The
 * styleable type attribute is read once in init and picks a first-, second- or third-place look:
 * avatar size, badge drawable, badge size and, for second and third, a top margin. Assigning data
 * re-renders the texts and images through updateUI. Tapping the avatar opens that user's profile
 * page.
 */
package com.fenrivel.android.avatalk.mvvm.medal.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.databinding.ViewRankAvatarUserBinding
import com.fenrivel.android.avatalk.mvvm.medal.model.OwnModel
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav

/**
 * 头像排名用户
 */
class RankAvatarUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : RelativeLayout(context, attrs) {

    var binding: ViewRankAvatarUserBinding? = null

    var data: OwnModel? = null
        set(value) {
            field = value
            updateUI()
        }


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_rank_avatar_user, this, true)
        // This TypedArray must be recycled; that happens as the last step of init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RankAvatarUserView)
        binding = ViewRankAvatarUserBinding.bind(view)

        // A missing attribute falls back to NO1, so an unconfigured view gets the first-place
        // look.
        val type = typedArray.getInt(R.styleable.RankAvatarUserView_RankAvatarUserView_type, NO1)

        // Values outside 0 to 2 match no branch and keep the sizes from the layout file.
        when(type) {
            NO1 -> {
                // Passes NO1_SIZE, which is 70 dp converted to pixels, as both dimensions.
                binding?.headerAvatar?.setHeadImage(NO1_SIZE, NO1_SIZE)
                binding?.ivNo?.setImageResource(R.drawable.medal_rank_no1)

                // Assigning layoutParams back makes the badge request a new layout with the new
                // size.
                val lr = binding?.ivNo?.layoutParams
                lr?.let {
                    it.height = NO1_NO_WIDTH
                    it.width = NO1_NO_WIDTH

                    binding?.ivNo?.layoutParams = it
                }

            }
            NO2 -> {
                binding?.headerAvatar?.setHeadImage(NO2_SIZE, NO2_SIZE)
                binding?.ivNo?.setImageResource(R.drawable.medal_rank_no2)

                val lr = binding?.ivNo?.layoutParams
                // The type check allows topMargin to be set; params of another type leave the
                // badge unchanged.
                if(lr is RelativeLayout.LayoutParams) {
                    lr.height = NO2_NO_WIDTH
                    lr.width = NO2_NO_WIDTH
                    lr.topMargin = NO2_MARGIN_TOP

                    binding?.ivNo?.layoutParams = lr
                }

            }

            // Third place reuses the second-place sizes and margin; only the badge drawable
            // differs.
            NO3 -> {
                binding?.headerAvatar?.setHeadImage(NO2_SIZE, NO2_SIZE)
                binding?.ivNo?.setImageResource(R.drawable.medal_rank_no3)

                val lr = binding?.ivNo?.layoutParams
                if(lr is RelativeLayout.LayoutParams) {
                    lr.height = NO2_NO_WIDTH
                    lr.width = NO2_NO_WIDTH
                    lr.topMargin = NO2_MARGIN_TOP

                    binding?.ivNo?.layoutParams = lr
                }
            }
        }

        val layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        // The profile is opened only after data supplies a uid.
        binding?.headerAvatar?.clickWithTrigger {
            clickOnHeader()
        }

        typedArray.recycle()
    }

    private fun updateUI() {
        binding?.tvName?.text = data?.user?.nickname
        binding?.headerAvatar?.setHeadImage(
                data?.user?.originalHeadUrl, data?.user?.isMan() ?: false)
        data?.user?.avatar_frame?.let {
            binding?.headerAvatar?.setHeadFrame(it)
        }
        binding?.tvPoint?.text = data?.score.toString()
        // The medal list receives the raw give_stat model and renders it itself.
        binding?.medallist?.giveStatModel = data?.give_stat
        data?.user?.setNickNameColor(binding?.tvName, R.color.black)
    }

    /**
     * Does nothing when data, the user or the uid is null, or when the uid is blank; otherwise it
     * opens the profile page with a fixed source label.
     */
    fun clickOnHeader() {
        val uid = data?.user?.uid
        uid?.let {
            if (it.isNotBlank()) {
                UserInfoNav.navToUserInfoPage(context, it, "排行榜")
            }
        }
    }

    companion object {

        /**
         * These values must match the integers used for the type attribute in XML.
         */
        const val NO1 = 0
        const val NO2 = 1
        const val NO3 = 2

        /**
         * Converted from dp to pixels once, when the companion object is first loaded.
         */
        val NO1_SIZE = DisplayUtils.dp2px(70f)
        val NO2_SIZE = DisplayUtils.dp2px(60f)

        val NO1_NO_WIDTH = DisplayUtils.dp2px(100f)
        val NO2_NO_WIDTH = DisplayUtils.dp2px(90f)
        val NO2_MARGIN_TOP = DisplayUtils.dp2px(40f)

    }
}
