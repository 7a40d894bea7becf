/*
 * Lists hall members with a role badge and a "relieve" button. The button shows only when the
 * viewer's role, fixed at construction as mySelfRole, ranks strictly above the member's, using
 * HallGlobalManager.getRoleLevel. The adapter owns its list: setData replaces it, addData appends,
 * and both redraw every row with notifyDataSetChanged. Button taps go to the onClickListener
 * lambda with that row's member.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager
import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.avatalk.view.AvatarFrameView

class HallAdminListAdapter(val mySelfRole: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned only in onCreateViewHolder, so it must not be read before the first row is created.
     */
    private lateinit var mContext: Context
    var onClickListener: ((memberModel: MemberModel) -> Unit)? = null

    /**
     * getDataList hands out this same list, so callers see later changes to it.
     */
    private val mData = ArrayList<MemberModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_hall_admin_list, parent, false)
        return HallAdminViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val memberModel = mData[position]
        val userinfoModel = memberModel.user_info
        // A missing user_info hides the avatar with INVISIBLE, which keeps its space, and clears
        // the tag and name, so a recycled row shows nothing of the previous member.
        if (userinfoModel != null) {
            holder.itemView.findViewById<AvatarFrameView>(R.id.iv_user_head).run {
                setHeadImage(userinfoModel.originalHeadUrl, userinfoModel.thumbnailHeadUrl)
                setHeadFrame(userinfoModel.avatar_frame)
                visibility = View.VISIBLE
                tag = userinfoModel.avatar_frame
            }
            holder.itemView.findViewById<TextView>(R.id.tv_user_name).run {
                text = userinfoModel.nickname
            }
        } else {
            holder.itemView.findViewById<AvatarFrameView>(R.id.iv_user_head).run {
                visibility = View.INVISIBLE
                tag = null
            }
            holder.itemView.findViewById<TextView>(R.id.tv_user_name).text = ""
        }

        val itemRole = holder.itemView.findViewById<TextView>(R.id.item_role)
        setUserRoleState(memberModel.role, itemRole)

        val button = holder.itemView.findViewById<AppCompatButton>(R.id.btn_relieve)
        // The comparison is strict: if both roles map to the same level, the button is hidden. A
        // null member role is looked up as "".
        val item_role = HallGlobalManager.instance.getRoleLevel(mySelfRole)
        val isLevel = item_role > HallGlobalManager.instance.getRoleLevel(memberModel.role ?: "")
        button.visibility = if (isLevel) View.VISIBLE else View.GONE
        // The listener is replaced on every bind, so it always reports the member bound to this
        // row.
        button.setOnClickListener {
            onClickListener?.invoke(memberModel)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Appends without checking for duplicates, so a member passed twice appears twice.
     */
    fun addData(dataList: List<MemberModel>) {
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setData(dataList: List<MemberModel>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getDataList(): List<MemberModel> = mData

    /**
     * OWNER, SUPER and ADMIN each get their own label and background. Any other role, and null,
     * hide the badge with INVISIBLE, which keeps its space so rows stay aligned.
     */
    private fun setUserRoleState(role: String?, roleText: TextView) {
        if (role != null) {
            if (role == Constants.HallRole.OWNER) {
                roleText.run {
                    visibility = View.VISIBLE
                    text = ResourcesUtils.getStr(R.string.hall_role_hall_master)
                    setBackgroundResource(R.drawable.shape_hall_member_role_hallmanager)
                }
            } else if (role == Constants.HallRole.SUPER) {
                roleText.run {
                    visibility = View.VISIBLE
                    text = ResourcesUtils.getStr(R.string.hall_role_super_admin)
                    setBackgroundResource(R.drawable.shape_hall_member_role_superadmin)
                }
            } else if (role == Constants.HallRole.ADMIN) {
                roleText.run {
                    visibility = View.VISIBLE
                    text = ResourcesUtils.getStr(R.string.hall_role_admin)
                    setBackgroundResource(R.drawable.shape_hall_member_role_admin)
                }
            } else {
                roleText.visibility = View.INVISIBLE
            }
        } else {
            roleText.visibility = View.INVISIBLE
        }
    }
}
