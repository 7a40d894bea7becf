/*
 * Displays a member count as text on a white oval background. Setting memberCount stores the value
 * and refreshes the text at once. Init calls updateUI so the view shows 0 before any count is set.
 */
package com.fenrivel.android.avatalk.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DrawableHelper
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils

class RoomMemberCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var tvMemberCount: TextView? = null
    private var layoutContainer: View? = null

    /**
     * The initializer writes the field directly without calling the setter. This matters because
     * the text view is only looked up later, in init.
     */
    var memberCount: Int = 0
        set(value) {
            field = value
            updateUI()
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_room_member_count, this, true)
        tvMemberCount = view.findViewById(R.id.tvMemberCount)
        layoutContainer = view.findViewById(R.id.layoutContainer)
        layoutContainer?.run {
            background = DrawableHelper.createOvalDrawable(ResourcesUtils.getColor(R.color.white))
        }
        updateUI()
    }

    private fun updateUI() {
        tvMemberCount?.text = memberCount.toString()
    }
}
