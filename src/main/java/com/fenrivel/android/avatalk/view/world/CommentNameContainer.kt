/*
 * Row of two clickable nicknames, each with a VIP badge, and a reply icon between them. Setting a
 * user updates the badge and nickname color. Setting a name updates the text and caches its
 * measured pixel width. onMeasure uses those cached widths to split the available width between
 * the names when the reply icon is visible. showReply and hideReply toggle the icon together with
 * the second name.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.widget.vip.VipView
import com.fenrivel.android.avatalk.model.UserInfo

class CommentNameContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onName1ClickListener: (() -> Unit)? = null
    var onName2ClickListener: (() -> Unit)? = null
    /**
     * Widths come from the TextView paint's measureText and stay 0 until the matching name is set.
     */
    private var name1Width = 0
    private var name2Width = 0
    var userInfo1: UserInfo? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the current badge and nickname color on
            // screen.
            if (value != null) {
                vipView1?.setUserVipStatus(value.vip_info)
                value.setNickNameColor(tvCommentName1, R.color.world_tag_color)
            }
        }

    var userInfo2: UserInfo? = null
        set(value) {
            field = value
            if (value != null) {
                vipView2?.setUserVipStatus(value.vip_info)
                value.setNickNameColor(tvCommentName2, R.color.world_tag_color)
            }
        }

    /**
     * Assigning null stores null but keeps the old text and cached width.
     */
    var name1: String? = ""
        set(value) {
            field = value
            if (value != null) {
                tvCommentName1?.text = value
                name1Width = tvCommentName1?.paint?.measureText(value)?.toInt() ?: 0
            }
        }

    var name2: String? = ""
        set(value) {
            field = value
            if (value != null) {
                tvCommentName2?.text = value
                name2Width = tvCommentName2?.paint?.measureText(value)?.toInt() ?: 0
            }
        }

    private var tvCommentName1: TextView? = null
    private var tvCommentName2: TextView? = null
    private var vipView1: VipView? = null
    private var vipView2: VipView? = null
    private var iconReply: TextView? = null

    init {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.widget_comment_name_container, this, true)
        tvCommentName1 = rootView?.findViewById<TextView>(R.id.tvCommentName1)
        tvCommentName2 = rootView?.findViewById<TextView>(R.id.tvCommentName2)

        vipView1 = rootView?.findViewById<VipView>(R.id.vipView_01)
        vipView2 = rootView?.findViewById<VipView>(R.id.vipView_02)
        iconReply = rootView?.findViewById<TextView>(R.id.iconReply)
        // In right-to-left layouts the icon is rotated 180 degrees so it points the other way.
        if (iconReply?.isRtl() == true) {
            iconReply?.rotation = 180f
        }
        // The current listener is read at click time, so it can be assigned after construction.
        tvCommentName1?.setOnClickListener {
            onName1ClickListener?.invoke()
        }
        tvCommentName2?.setOnClickListener {
            onName2ClickListener?.invoke()
        }
    }

    fun showReply() {
        iconReply?.visibility = View.VISIBLE
        tvCommentName2?.visibility = View.VISIBLE
    }

    fun hideReply() {
        iconReply?.visibility = View.GONE
        tvCommentName2?.visibility = View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The budget shared by both names is the window width minus 61dp and 90dp.
        val tvMaxWidth =
            DisplayUtils.getWindowWidth() - DisplayUtils.dp2px(61f) - DisplayUtils.dp2px(90f)
        // With no visible reply icon, each name may use the whole budget.
        if (iconReply == null || iconReply?.visibility != View.VISIBLE) {
            setMaxWidth(tvCommentName1, tvMaxWidth)
            setMaxWidth(tvCommentName2, tvMaxWidth)
        } else {
            val replayWidth = DisplayUtils.dp2px(9f)
            // Example at 3x density: budget 600, icon 27, names 400 and 300. Their sum of 727
            // exceeds 600, so the average is (600-27)/2 = 286. Both names are wider than that, so
            // each is capped at 286.
            if (name1Width + name2Width + replayWidth > tvMaxWidth) {
                val tvNameAverageWidth = (tvMaxWidth - replayWidth) / 2
                if (name1Width > tvNameAverageWidth && name2Width > tvNameAverageWidth) {
                    setMaxWidth(tvCommentName1, tvNameAverageWidth)
                    setMaxWidth(tvCommentName2, tvNameAverageWidth)
                } else {
                    // If name1 is 200, it gets 200 plus 15dp (45) = 245, and name2 gets 600-245-27
                    // = 328. Otherwise name1 is at least the average, so name2 is the shorter one
                    // and gets its own width plus 15dp.
                    if (name1Width < tvNameAverageWidth) {
                        val tvName1Width = name1Width + DisplayUtils.dp2px(15f)
                        val tvName2Width = tvMaxWidth - tvName1Width - replayWidth
                        setMaxWidth(tvCommentName1, tvName1Width)
                        setMaxWidth(tvCommentName2, tvName2Width)
                    } else {
                        val tvName2Width = name2Width + DisplayUtils.dp2px(15f)
                        val tvName1Width = tvMaxWidth - tvName2Width - replayWidth
                        setMaxWidth(tvCommentName1, tvName1Width)
                        setMaxWidth(tvCommentName2, tvName2Width)
                    }
                }
            } else {
                // Both names fit beside the icon, so neither needs more than the budget cap.
                setMaxWidth(tvCommentName1, tvMaxWidth)
                setMaxWidth(tvCommentName2, tvMaxWidth)
            }
        }
        "CommentNameContainer onMeasure ${tvMaxWidth},${heightMeasureSpec}".logd()
    }

    /**
     * A null view is ignored. The limits are set after super.onMeasure, so they take effect in the
     * layout pass that setMaxWidth requests.
     */
    private fun setMaxWidth(view: TextView?, viewWidth: Int) {
        view?.maxWidth = viewWidth
    }
}
