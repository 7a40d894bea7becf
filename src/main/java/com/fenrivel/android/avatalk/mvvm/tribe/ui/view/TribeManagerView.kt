/*
 * Shows a role-dependent panel of tribe management entries and forwards their clicks to callbacks
 * supplied by the host. The host assigns mViewModel for data binding, sets the click lambdas and
 * calls initRole to choose which sections appear. Each click first sends a my_tribe_click_event
 * analytics event carrying a type label. It then invokes the matching callback if one is set, with
 * every listener going through clickWithTrigger.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.databinding.ViewTribeManagerBinding
import com.fenrivel.android.avatalk.mvvm.tribe.viewmodel.TribeDetailViewModel

class TribeManagerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private val binding: ViewTribeManagerBinding by ViewGroupViewBinding(ViewTribeManagerBinding::class.java, LayoutInflater.from(getContext()))
    init {
        // Inflates the layout attached to this view, then wires the click listeners once, at
        // construction.
        LayoutInflater.from(context).inflate(R.layout.view_tribe_manager, this, true)
        initEvent()
    }

    var mViewModel: TribeDetailViewModel? = null
        set(value) {
            field = value
            binding.vm = field
        }

    /**
     * Callbacks are read when a click happens, so they can be assigned or replaced at any time. A
     * null callback still lets the analytics event be sent.
     */
    var newApplyClick: (() -> Unit)? = null
    var anchorManagerClick: (() -> Unit)? = null
    var tribeRoomClick: (() -> Unit)? = null
    var tribeGroupChatClick: (() -> Unit)? = null

    /**
     * Fired by applyTribeRoom and tribeRoomMemberView, which log the same label as tribeRoom but
     * use this separate callback.
     */
    var anchorHallListClick: (() -> Unit)? = null

    /**
     * Roles 3, 2 and 1 each show the panel with a different set of sections, while null or any
     * other value hides the whole view. Only the views named in a branch change: for example, role
     * 2 leaves tribeRoomMemberView as it was. isSigned matters only for role 3, and isAnchor only
     * for roles 2 and 1.
     */
    fun initRole(role: Int?, isSigned: Boolean, isAnchor: Boolean) {
        when(role) {
            3 -> {
                this.isVisible = true
                if (isSigned) {
                    binding.newMemberView.isVisible = false
                    binding.chapterManager.isVisible = true
                } else {
                    binding.newMemberView.isVisible = true
                    binding.chapterManager.isVisible = false
                }
                binding.memberView.isVisible = false
            }
            2 -> {
                this.isVisible = true
                binding.newMemberView.isVisible = true
                binding.chapterManager.isVisible = false
                binding.memberView.isVisible = false
                binding.applyTribeRoom.isVisible =  isAnchor
            }
            1 -> {
                this.isVisible = true
                binding.memberView.isVisible = true
                binding.newMemberView.isVisible = false
                binding.chapterManager.isVisible = false
                binding.tribeRoomMemberView.isVisible =  isAnchor
            }
            else -> {
                this.isVisible = false
            }
        }
    }

    private fun initEvent() {
        binding.applyContain.clickWithTrigger{
            onClickEvent("新成员申请")
            newApplyClick?.invoke()
        }

        binding.newApply.clickWithTrigger{
            onClickEvent("新成员申请")
            newApplyClick?.invoke()
        }

        binding.anchorManager.clickWithTrigger {
            onClickEvent("主播管理")
            anchorManagerClick?.invoke() }

        binding.tribeRoom.clickWithTrigger{
            onClickEvent("部落厅")
            tribeRoomClick?.invoke()
        }

        binding.applyGroupChat.clickWithTrigger {
            onClickEvent("部落群聊")
            tribeGroupChatClick?.invoke()
        }
        binding.tribeGroupChat.clickWithTrigger {
            onClickEvent("部落群聊")
            tribeGroupChatClick?.invoke()
        }

        binding.applyGroupChatMemberView.clickWithTrigger {
            onClickEvent("部落群聊")
            tribeGroupChatClick?.invoke()
        }

        binding.applyTribeRoom.clickWithTrigger {
            onClickEvent("部落厅")
            anchorHallListClick?.invoke()
        }

        binding.tribeRoomMemberView.clickWithTrigger {
            onClickEvent("部落厅")
            anchorHallListClick?.invoke()
        }
    }

    /**
     * Public, so other code can log with any label. The map always holds a single "type" key.
     */
    fun onClickEvent(typeName: String) {
        ThinkDataManager.getInstance().onEvent("my_tribe_click_event", mapOf("type" to typeName))
    }

}
