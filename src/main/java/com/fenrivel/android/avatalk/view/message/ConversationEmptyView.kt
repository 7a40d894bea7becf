package com.fenrivel.android.avatalk.view.message

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ViewConversationEmptyviewBinding

/**
 * Shows an invite-friends prompt with an add-friend button, or another message with the button
 * hidden once hasFriends is true.
 */
class ConversationEmptyView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: ViewConversationEmptyviewBinding? = null
    var onAddFriendClick: (() -> Unit)? = null

    // Each assignment refreshes the text and button at once, even if the value is unchanged.
    var hasFriends = false
        set(value) {
            field = value
            updateUI()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_conversation_emptyview, this, true)
        binding = ViewConversationEmptyviewBinding.bind(this)

        binding?.apply {
            binding?.btnOperation?.clickWithTrigger {
                onAddFriendClick?.invoke()
            }
        }
        // The setter does not run for the initial false, so this applies the no-friends state at
        // creation.
        updateUI()
    }

    private fun updateUI() {
        if (hasFriends) {
            binding?.tvInviteFriends?.text =
                ResourcesUtils.getString(R.string.fragment_has_friends_empty)
            binding?.btnOperation?.visibility = GONE
        } else {
            binding?.tvInviteFriends?.text =
                ResourcesUtils.getString(R.string.fragment_add_friend_invite_friends)
            binding?.btnOperation?.visibility = VISIBLE
        }
    }
}
