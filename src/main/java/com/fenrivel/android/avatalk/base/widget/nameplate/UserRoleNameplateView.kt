/*
 * Turns a role string into a coloured text badge and passes taps on the badge to an action the
 * caller supplies. bindDataToView hands the string to bindUserRoleState, which compares it with
 * the UserRoleType names and sets the label text and background drawable together. Each call
 * therefore fully replaces the previous badge.
 */
package com.fenrivel.android.avatalk.base.widget.nameplate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.avatalk.widget.databinding.ViewTextNameplateLayoutBinding

class UserRoleNameplateView : RelativeLayout {
    private val binding = ViewTextNameplateLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    fun bindDataToView(name: String?) {
        bindUserRoleState(name)
    }

    fun bindUserRoleNameClick(click: () -> Unit) {
        binding.tvLabel.clickWithTrigger {
            click()
        }
    }

    /**
     * Only OWNER, SUPER and ADMIN get a badge. Any other value, such as AUDIENCE, an unknown
     * string or null, clears both text and background: "AUDIENCE" fails every comparison and
     * reaches the last inner else.
     */
    private fun bindUserRoleState(role: String?) {
        if (role != null) {
            // Matching is exact and case-sensitive, so "owner" gets no badge.
            if (role == UserRoleType.OWNER.roleName) {
                binding.tvLabel.text = ResourcesUtils.getStr(R.string.hall_role_hall_master)
                binding.tvLabel.setBackgroundResource(R.drawable.shape_hall_member_role_hallmanager)
            } else if (role == UserRoleType.SUPER.roleName) {
                binding.tvLabel.text = ResourcesUtils.getStr(R.string.hall_role_super_admin)
                binding.tvLabel.setBackgroundResource(R.drawable.shape_hall_member_role_superadmin)
            } else if (role == UserRoleType.ADMIN.roleName) {
                binding.tvLabel.text = ResourcesUtils.getStr(R.string.hall_role_admin)
                binding.tvLabel.setBackgroundResource(R.drawable.shape_hall_member_role_admin)
            } else {
                binding.tvLabel.text = ""
                binding.tvLabel.background = null
            }
        } else {
            // Same reset as for an unmatched role, so a null role never leaves the previous badge
            // showing.
            binding.tvLabel.text = ""
            binding.tvLabel.background = null
        }
    }
}
