/*
 * A RecyclerView adapter that shows one mixed search list in which String entries become section
 * titles, SearchFriendModel entries become user rows and Contacts entries become phone contact
 * rows, with the row type picked from each entry's runtime class. Each row colours the first
 * case-insensitive match of searchKey in its name, phone or ID text. Taps on avatars, add buttons
 * and share icons go out through the callback properties, which read the entry at the row's
 * current adapter position. Hall status comes from HallLiveStatusCachedManager: user rows read it
 * from their model, while contact rows read an adapter-level snapshot that is taken at
 * construction and refreshed by fillHallStatus. Set searchKey before setData, because highlighting
 * happens only while rows are bound.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.browser
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.databinding.ItemContactListBinding
import com.fenrivel.android.avatalk.databinding.ItemPhoneContactsBinding
import com.fenrivel.android.avatalk.databinding.LayoutAllContactsTitleBinding
import com.fenrivel.android.avatalk.manager.HallLiveStatusCachedManager
import com.fenrivel.android.avatalk.mvvm.message.model.Contacts
import com.fenrivel.android.avatalk.mvvm.message.model.Invite
import com.fenrivel.android.avatalk.mvvm.message.model.SearchFriendModel
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.ContactListViewModel
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Locale

class ContactSearchListAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val TYPE_TITLE = 0x01
        const val TYPE_USER = 0x02
        const val TYPE_CONTACTS = 0x03
    }

    /**
     * Text highlighted in every bound row, compared case-insensitively. Changing it does not
     * redraw rows already on screen.
     */
    var searchKey: String = ""
    var showInviteText = false
    /**
     * Each entry's class decides its row type; an entry of any class other than String, Contacts
     * or SearchFriendModel makes onCreateViewHolder throw.
     */
    val mData = ArrayList<Any>()

    /**
     * 点击事件
     */
    var onAvatarClick: ((hallId: String?, uid: String?) -> Unit)? = null
    /**
     * Receives the adapter position as well as the contact, so the caller can update that one row.
     */
    var onAddFriendClick: ((position: Int, contacts: Contacts) -> Unit)? = null
    var onShareSmsClick: ((contacts: Contacts) -> Unit)? = null
    /**
     * Maps uid to hall id and is read by getHallId for contact rows; it is a snapshot that changes
     * only when updateHallLive runs.
     */
    private var hallLiveStatusMap: Map<String, String>? = mapOf()

    private fun updateHallLive() {
        hallLiveStatusMap =
            HallLiveStatusCachedManager.instance.getHallLiveStatusMap()
    }

    init {
        updateHallLive()
    }

    /**
     * A null uid, a null snapshot or a uid missing from the snapshot all give null.
     */
    private fun getHallId(uid: String?): String? {
        if (uid == null) return null
        val map = hallLiveStatusMap
        val hallId = map?.get(uid)
        return hallId
    }

    override fun getItemViewType(position: Int): Int {
        val data = mData[position]
        when (data) {
            is String -> {
                return TYPE_TITLE
            }
            is Contacts -> {
                return TYPE_CONTACTS
            }
            is SearchFriendModel -> {
                return TYPE_USER
            }
        }
        // The default view type is 0, which matches none of the TYPE constants, so
        // onCreateViewHolder reaches its else branch.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_USER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_contact_list, parent, false)
                ViewHolder(view)
            }
            TYPE_CONTACTS -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_phone_contacts, parent, false)
                PhoneContactsViewHolder(view)
            }
            TYPE_TITLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_all_contacts_title, parent, false)
                TitleViewHolder(view)
            }
            else -> {
                throw RuntimeException()
            }
        }
    }


    /**
     * The casts rely on getItemViewType having mapped the same entry class to the holder created
     * for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData[position] ?: return
        when {
            data is SearchFriendModel -> {
                val viewHolder = holder as ViewHolder
                viewHolder.setData(data)
            }
            data is String -> {
                val viewHolder = holder as TitleViewHolder
                viewHolder.setData(data)
            }
            data is Contacts -> {
                val viewHolder = holder as PhoneContactsViewHolder
                viewHolder.setData(data)
            }
        }
    }

    /**
     * A null list leaves the adapter empty. Every change is reported as a full data-set change,
     * with no per-item animation.
     */
    fun setData(data: List<Any>?) {
        mData.clear()
        notifyDataSetChanged()
        if (data != null) {
            mData.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * 填充用户的Hall Active状态
     */
    fun fillHallStatus(notify: Boolean = false) {
        val map =
            HallLiveStatusCachedManager.instance.getHallLiveStatusMap() ?: return
        mData.forEach {
            if (it is SearchFriendModel) {
                it.set_in_hall(map[it.uid])
            }
        }
        updateHallLive()
        if (notify) {
            notifyItemRangeChanged(0, mData.size)
        }
    }

    override fun getItemCount() = mData.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var binding: ItemContactListBinding? = ItemContactListBinding.bind(itemView)

        init {
            // Tapping the name forwards to the avatar, so both share the one click handler.
            binding?.name?.clickWithTrigger {
                binding?.avatar?.performClick()
            }
            binding?.avatar?.clickWithTrigger {
                // The entry is read at click time by bindingAdapterPosition, so the uid matches
                // the row as it is now. The hall id comes from the sign view that setData filled.
                val searchFriendModel = (mData[bindingAdapterPosition] as? SearchFriendModel)
                onAvatarClick?.invoke(binding?.headHallLiveSign?.hallId, searchFriendModel?.uid)
            }
        }

        fun setData(searchFriendModel: SearchFriendModel) {
            searchFriendModel.apply {
                binding?.smartID?.isVisible = true
                binding?.uid?.isVisible = false
                binding?.letter?.visibility = View.GONE
                binding?.avatar?.setHeadImage(thumbnailHeadUrl, true)
                binding?.name?.text = this.nickname
                binding?.smartID?.setSmartID(this.smart_id, this.uid)
                // Comes from the value that fillHallStatus stored on the model, not from the
                // adapter snapshot.
                binding?.headHallLiveSign?.hallId = is_in_hall()
                // Both strings are lowercased with Locale.ROOT so matching ignores case. For
                // example, shortNickname "Anna" with key "NN" gives index 1, and the span covers 1
                // to 3.
                val highIndex = this.shortNickname?.lowercase(Locale.ROOT)?.indexOf(
                    searchKey.lowercase(Locale.ROOT)
                )
                if (highIndex != null && highIndex != -1) {
                    val colorSpan = ForegroundColorSpan(ContactSearchAdapter.HIGH_LIGHT_COLOR)
                    val spannableString = SpannableString(this.shortNickname)
                    spannableString.setSpan(
                        colorSpan,
                        highIndex,
                        highIndex + searchKey.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding?.name?.text = spannableString
                } else {
                    binding?.name?.text = this.shortNickname
                }
                // Users without a smart id show an "ID:" line instead, with the same highlighting.
                // For example, uid 123 with key "23" gives "ID:123", index 4 and a span from 4 to
                // 6.
                if (this.smart_id?.id.isNullOrEmpty()) {
                    binding?.smartID?.isVisible = false
                    binding?.uid?.isVisible = true
                    val uidStr = "ID:${this.uid}"
                    val uidHighIndex = uidStr.lowercase(Locale.ROOT).indexOf(
                        searchKey.lowercase(Locale.ROOT)
                    )
                    if (uidHighIndex != -1) {
                        val colorSpan = ForegroundColorSpan(ContactSearchAdapter.HIGH_LIGHT_COLOR)
                        val spannableString = SpannableString(uidStr)
                        spannableString.setSpan(
                            colorSpan,
                            uidHighIndex,
                            uidHighIndex + searchKey.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding?.uid?.text = spannableString
                    } else {
                        binding?.uid?.text = uidStr
                    }
                }
            }
        }
    }

    /**
     * Header row that displays a String entry as its text.
     */
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = LayoutAllContactsTitleBinding.bind(itemView)
        fun setData(str: String) {
            binding.tvTitle.text = str
        }
    }

    /**
     * Row for a phone contact: registered users get an add button and others get invite share
     * icons.
     */
    inner class PhoneContactsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemPhoneContactsBinding.bind(itemView)

        init {
            binding.avatar.clickWithTrigger {
                // The hall id is taken from the sign view that setData set from getHallId.
                val contacts = (mData[bindingAdapterPosition] as? Contacts)?.uid
                onAvatarClick?.invoke(binding.headHallLiveSign.hallId, contacts)
            }
            binding.tvUserName.clickWithTrigger {
                binding.avatar.performClick()
            }
            binding.ivShareSms.clickWithTrigger {
                val contacts = mData[bindingAdapterPosition] as Contacts
                onShareSmsClick?.invoke(contacts)
            }
            // 分享到whatsapp
            val contactShareText: String? =
                SPUtils.getInstance().getString(ContactListViewModel.KEY_CONTACTS_SHARE_TEXT, "")
            binding.ivShareWhatsapp.clickWithTrigger {
                val contact = mData[bindingAdapterPosition] as Contacts
                // If several WhatsApp invites exist, the phone of the last one goes into the link.
                val invite = contact.invites?.findLast { it?.invite_icon == "whatsapp" }
                // The Charset overload of URLDecoder.decode exists only from API 33; older devices
                // use the single-argument form.
                val shareText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    URLDecoder.decode("$contactShareText", Charset.defaultCharset())
                } else {
                    URLDecoder.decode("$contactShareText")
                }
                // Opens a wa.me chat link for the invite's phone with the decoded text appended as
                // the text parameter.
                val url = "https://wa.me/${invite?.phone}/?text=${shareText}"
                context.browser(url)
            }
            binding.btnAdd.clickWithTrigger {
                onAddFriendClick?.invoke(bindingAdapterPosition, mData[bindingAdapterPosition] as Contacts)
            }
        }

        /**
         * Colours the first case-insensitive match of searchKey, or returns the text unchanged
         * when there is none. For example, "Bob Lee" with key "lee" gets a span from 4 to 7.
         */
        fun high(text: String): CharSequence {
            val highIndex = text.indexOf(searchKey, ignoreCase = true)
            if (highIndex != -1) {
                val colorSpan = ForegroundColorSpan(ContactSearchAdapter.HIGH_LIGHT_COLOR)
                val spannableString = SpannableString(text)
                spannableString.setSpan(
                    colorSpan,
                    highIndex,
                    highIndex + searchKey.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return spannableString
            }
            return text
        }


        fun setData(contacts: Contacts) {
            contacts.apply {
                // 高亮
                val nickName = this.nickname
                binding.tvUserName.text = high(nickName ?: "")

                var phone = this.phone
                // Spaces are removed before highlighting, so a digits-only key matches across
                // groups: "138 0000" becomes "1380000".
                phone = phone?.replace(" ", "") ?: ""
                binding.tvPhone.text = high(phone)
                // 头像
                if (this.original_head_url.isNullOrBlank()) {
                    binding.avatar.setHeadImage(R.drawable.ic_contacts_head)
                } else {
                    binding.avatar.setHeadImage(this.original_head_url, false)
                }
                // Reads the adapter snapshot, so a new status shows only after fillHallStatus and
                // a rebind.
                binding.headHallLiveSign.hallId = getHallId(this.uid)
                // 填充空白
                val layoutParams = binding.space.layoutParams
                val context = BaseApp.context
                layoutParams.width =
                    (16f * context.resources.displayMetrics.density + 0.5f).toInt()
                // init state
                binding.btnAdd.isVisible = false
                binding.ivShareSms.isVisible = false
                binding.ivShareWhatsapp.isVisible = false

                // A non-empty uid marks a registered user. A null status counts as 0: 0 shows an
                // enabled add button, 1 shows a disabled "sended" button, 2 shows a disabled
                // "added" button, and any other value leaves all controls hidden.
                if (this.uid?.isNotEmpty() == true) {
                    when (this.status ?: 0) {
                        0 -> {
                            binding.btnAdd.isEnabled = true
                            binding.btnAdd.isVisible = true
                            binding.ivShareSms.isVisible = false
                            binding.ivShareWhatsapp.isVisible = false
                            binding.btnAdd.text = itemView.context.getString(R.string.add)
                        }
                        1 -> {
                            binding.btnAdd.isEnabled = false
                            binding.btnAdd.isVisible = true
                            binding.ivShareSms.isVisible = false
                            binding.ivShareWhatsapp.isVisible = false
                            binding.btnAdd.text = itemView.context.getString(R.string.sended)
                        }
                        2 -> {
                            binding.btnAdd.isEnabled = false
                            binding.btnAdd.isVisible = true
                            binding.ivShareSms.isVisible = false
                            binding.ivShareWhatsapp.isVisible = false
                            binding.btnAdd.text = itemView.context.getString(R.string.added)
                        }
                    }
                } else {
                    // Contacts without a uid show a WhatsApp or SMS icon for each matching
                    // invite_icon; other icons are ignored.
                    val invites: List<Invite?>? = this.invites
                    invites?.forEach { invite ->
                        if (invite?.invite_icon == "whatsapp") {
                            binding.ivShareWhatsapp.isVisible = true
                        } else if (invite?.invite_icon == "text") {
                            binding.ivShareSms.isVisible = true
                        }
                    }
                    // The SMS icon has no end margin when it is the only share icon, and 20 dp
                    // otherwise; at density 2 that is 40.5, stored as 40.
                    if (binding.ivShareSms.isVisible) {
                        val layoutParams1: ViewGroup.LayoutParams =
                            binding.ivShareSms.layoutParams
                        (layoutParams1 as ConstraintLayout.LayoutParams).apply {
                            if (!binding.ivShareWhatsapp.isVisible) {
                                marginEnd = 0
                            } else {
                                marginEnd = (20f * context.resources.displayMetrics.density + 0.5f).toInt()
                            }
                        }
                    }
                }
            }

        }

    }

}
