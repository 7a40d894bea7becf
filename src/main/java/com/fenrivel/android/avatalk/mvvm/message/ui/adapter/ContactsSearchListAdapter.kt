/*
 * Shows a mixed contact-search list made of a share bar, a title row, phone contacts and a
 * permission or empty-state row, choosing the row kind from each item's runtime class. Items live
 * in an AsyncListDiffer. getItemViewType maps each class to a type constant, onCreateViewHolder
 * inflates the matching layout and holder, and each holder's bind casts the item back to its
 * class. Click listeners are set once in holder init blocks; at click time they look up the
 * current item by bindingAdapterPosition and forward it to the callback properties the owner
 * assigns. A uid-to-hall-id map is read from the hall live cache at construction and in
 * updateHallLive, and contact rows read it when they bind.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import com.fenrivel.android.avatalk.databinding.ItemAddFriedShareBarBinding
import com.fenrivel.android.avatalk.databinding.ItemInviteToWecoTitleBinding
import com.fenrivel.android.avatalk.databinding.ItemPhoneContactsBinding
import com.fenrivel.android.avatalk.databinding.ItemSearchContactsBinding
import com.fenrivel.android.avatalk.manager.HallLiveStatusCachedManager
import com.fenrivel.android.avatalk.mvvm.message.model.Contacts
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsSearchShare
import com.fenrivel.android.avatalk.mvvm.message.model.ContactsSearchTitle
import com.fenrivel.android.avatalk.mvvm.message.model.NoPermission
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel
import com.fenrivel.android.widget_library.adapter.BaseRecyclerAdapter

/**
 * Holds items as Any, so the list may contain only the four model classes handled in
 * getItemViewType. The view model is used only by the share bar's data binding.
 */
class ContactsSearchListAdapter(context: Context, val vm: CommonSharedViewModel) :
    BaseRecyclerAdapter<Any>(context) {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder, so each
     * must be distinct.
     */
    companion object {
        const val TYPE_SHARE = 1
        const val TYPE_TITLE = 2
        const val TYPE_CONTACTS = 3
        const val TYPE_NO_PERMISSION = 4

    }

    /**
     * Read when the WhatsApp icon is tapped, not at bind time, so a new value takes effect without
     * a rebind.
     */
    var shareText = ""
    var allContactsClick: (() -> Unit)? = null
    /**
     * Maps uid to hall id. When the map is null or has no entry for a uid, getHallId yields null
     * for that row.
     */
    private var hallLiveStatusMap: Map<String, String>? = mapOf()

    init {
        //获取缓存的大厅直播数据
        updateHallLive()
    }

    /**
     * Both checks use equals, so an item whose fields changed is treated as a different item, and
     * the diff reports a removal plus an insertion rather than an in-place change.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }

    override val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Linear scan by equals that returns the first matching position, or -1 when no item matches
     * or the list is empty.
     */
    fun search(data: Contacts): Int {
        for (index in 0 until itemCount) {
            if (data == getData(index)) {
               return index
            }
        }
        return -1
    }

    /**
     * Set by the owner and invoked by the contact row click listeners with the item found at click
     * time.
     */
    var onAvatarClick: ((uid: String, url: String) -> Unit)? = null
    var onAddFriendClick: ((position: Int, contact: Contacts) -> Unit)? = null
    var onShareSmsClick: ((contact: Contacts) -> Unit)? = null

    /**
     * Replaces the whole map, then marks every row changed with no payload, so visible contact
     * rows rebind and pick up the new hall ids.
     */
    fun updateHallLive() {
        hallLiveStatusMap =
            HallLiveStatusCachedManager.instance.getHallLiveStatusMap()
        notifyItemRangeChanged(0,itemCount)
    }

    private fun getHallId(uid: String?): String? {
        if (uid == null) {
            return null
        }
        return hallLiveStatusMap?.get(uid)
    }


    /**
     * Any item of another class throws, so nothing outside these four model classes may be
     * submitted to the list.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getData(position)) {
            is ContactsSearchShare -> TYPE_SHARE
            is ContactsSearchTitle -> TYPE_TITLE
            is Contacts -> TYPE_CONTACTS
            is NoPermission -> TYPE_NO_PERMISSION
            else -> throw RuntimeException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return when (viewType) {
            TYPE_SHARE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_add_fried_share_bar,parent,false)
                ShareViewHolder(view)
            }
            TYPE_TITLE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_invite_to_weco_title,parent,false)
                TitleViewHolder(view)
            }
            TYPE_CONTACTS -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_phone_contacts,parent,false)
                PhoneContactsViewHolder(view)
            }
            TYPE_NO_PERMISSION -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_search_contacts,parent,false)
                NoPermissionViewHolder(view)
            }
            else -> throw RuntimeException()
        }
    }

    /**
     * Click listeners are attached once per holder, and every handler re-reads the item at click
     * time, so a recycled holder never acts on a stale contact.
     */
    inner class PhoneContactsViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        val binding = ItemPhoneContactsBinding.bind(itemView)

        init {
            // Tapping the name delegates to the avatar, so both views share one handler.
            binding.tvUserName.clickWithTrigger {
                binding.avatar.performClick()
            }

            binding.avatar.clickWithTrigger {
                // bindingAdapterPosition is -1 while an update is pending. getOrNull then gives
                // null, and as? also drops non-contact items, so the tap is ignored.
                val contact = differ.currentList.getOrNull(bindingAdapterPosition) as? Contacts
                    ?: return@clickWithTrigger
                // A null uid or head url is passed on as an empty string instead of null.
                onAvatarClick?.invoke(contact.uid ?: "", contact.original_head_url ?: "")
            }

            binding.ivShareSms.clickWithTrigger {
                val contact = differ.currentList.getOrNull(bindingAdapterPosition) as? Contacts
                    ?: return@clickWithTrigger
                onShareSmsClick?.invoke(contact)
            }

            binding.ivShareWhatsapp.clickWithTrigger {
                val contact = differ.currentList.getOrNull(bindingAdapterPosition) as? Contacts
                    ?: return@clickWithTrigger
                //通过 WhatsApp 发送分享文案
                val phone = (contact.phone ?: "").filter { c -> c.isDigit() }
                val uri = Uri.parse("https://wa.me/$phone?text=${Uri.encode(shareText)}")
                // runCatching swallows the exception thrown when no installed app can handle the
                // link.
                runCatching { itemView.context.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
            }

            binding.btnAdd.clickWithTrigger {
                // The position is read once so that the lookup and the callback receive the same
                // value.
                val position = bindingAdapterPosition
                val contact = differ.currentList.getOrNull(position) as? Contacts
                    ?: return@clickWithTrigger
                onAddFriendClick?.invoke(position, contact)
            }

        }

        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            data as Contacts
            binding.run {
                tvUserName.text = data.nickname ?: ""
                tvPhone.text = data.phone ?: ""
                if (data.original_head_url.isNullOrBlank()) {
                    avatar.setHeadImage(R.drawable.ic_contacts_head)
                } else {
                    avatar.setHeadImage(data.original_head_url, false)
                }
                headHallLiveSign.hallId = getHallId(data.uid)
                // Converts 16dp to pixels with rounding. At density 2.75 this gives 16 × 2.75 +
                // 0.5 = 44.5, which truncates to 44.
                space.layoutParams.width =
                    (16.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()

                // Holders are recycled, so all three actions are hidden first and the branches
                // below only switch views back on.
                btnAdd.visibility = View.GONE
                ivShareSms.visibility = View.GONE
                ivShareWhatsapp.visibility = View.GONE

                // A contact with a uid gets the add-friend button driven by status. A contact
                // without one gets invite icons taken from its invites list instead.
                when (data.uid.isNullOrEmpty()) {
                    false -> {
                        // A null status counts as 0. Status 0 shows an enabled "add" button, 1
                        // shows a disabled "sent" button and 2 a disabled "added" button. Any
                        // other value leaves the button hidden.
                        when (data.status ?: 0) {
                            0 -> {
                                btnAdd.apply {
                                    isEnabled = true
                                    visibility = View.VISIBLE
                                    ivShareSms.visibility = View.GONE
                                    ivShareWhatsapp.visibility = View.GONE
                                    this@PhoneContactsViewHolder.binding.btnAdd.text =
                                        itemView.context.getString(R.string.add)
                                }
                            }
                            1 -> {
                                btnAdd.apply {
                                    isEnabled = false
                                    visibility = View.VISIBLE
                                    ivShareSms.visibility = View.GONE
                                    ivShareWhatsapp.visibility = View.GONE
                                    this@PhoneContactsViewHolder.binding.btnAdd.text =
                                        itemView.context.getString(R.string.sended)
                                }
                            }
                            2 -> {
                                btnAdd.apply {
                                    isEnabled = false
                                    visibility = View.VISIBLE
                                    ivShareSms.visibility = View.GONE
                                    ivShareWhatsapp.visibility = View.GONE
                                    this@PhoneContactsViewHolder.binding.btnAdd.text =
                                        itemView.context.getString(R.string.added)
                                }
                            }
                        }
                    }
                    true -> {
                        // Only the "whatsapp" and "text" icons are recognised, and null entries or
                        // other values show nothing. The SMS icon's end margin depends on whether
                        // WhatsApp is already visible when the "text" entry is reached. For
                        // example, ["whatsapp", "text"] gives a 20dp margin, while ["text"] alone
                        // gives 0.
                        data.invites?.forEach {
                            when (it?.invite_icon) {
                                "whatsapp" -> {
                                    ivShareWhatsapp.visibility = View.VISIBLE
                                }
                                "text" -> {
                                    ivShareSms.visibility = View.VISIBLE
                                    (ivShareSms.layoutParams as ConstraintLayout.LayoutParams).marginEnd =
                                        if (ivShareWhatsapp.isVisible)
                                            (20.0 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
                                        else 0
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The "all contacts" control calls allContactsClick and is shown only when the title item's
     * isShowAll is set.
     */
    inner class TitleViewHolder(view: View) : BaseViewHolder<Any>(view) {
        private val binding = ItemInviteToWecoTitleBinding.bind(view)

        init {
            binding.allContacts.clickWithTrigger {
                allContactsClick?.invoke()
            }
        }

        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            data as ContactsSearchTitle
            binding.run {
                allContacts.visibility = if (data.isShowAll) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Ignores its item and only attaches the adapter's view model to the layout's binding.
     */
    inner class ShareViewHolder(view: View) : BaseViewHolder<Any>(view) {
        private val binding = ItemAddFriedShareBarBinding.bind(view)

        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            binding.vm = vm
        }
    }
    /**
     * The spannable text and empty view are built once per holder. bind only toggles which block
     * is visible.
     */
    inner class NoPermissionViewHolder(view: View) : BaseViewHolder<Any>(view) {
        private val binding = ItemSearchContactsBinding.bind(view)
        init {
            // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the
            // transparent highlight suppresses the press background on the link.
            binding.noPermission.tvContent.movementMethod = LinkMovementMethod.getInstance()
            binding.noPermission.tvContent.highlightColor = Color.TRANSPARENT
            val text = context.getString(R.string.no_contacts_content)
            val key = context.getString(R.string.no_contacts_content_key)
            // Requires the key string to occur inside the content string, since both spans cover
            // exactly the key's range from its first occurrence.
            val startIndex = text.indexOf(key)
            val endIndex = startIndex + key.length
            // The highlight colour comes from a constant on ContactSearchAdapter, so both adapters
            // use the same link colour.
            val span = ForegroundColorSpan(ContactSearchAdapter.HIGH_LIGHT_COLOR)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    DeviceUtils.startAppSettings(context)
                }
            }
            // Both spans cover the same exclusive range, so text inserted at either edge would not
            // take on the colour or the click.
            SpannableString(text).apply {
                setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.noPermission.tvContent.text = this
            }

            // The button and the highlighted words open the same app settings screen.
            binding.noPermission.btnEnterAccess.clickWithTrigger {
                DeviceUtils.startAppSettings(context)
            }
            binding.emptyView.setEmptyView(R.drawable.img_contacts_empty)
            binding.emptyView.setEmptyText(context.getString(R.string.contacts_empty))
        }

        /**
         * With permission missing, the permission block is shown. emptyView is only updated when
         * the block is hidden, so in that case it keeps whatever visibility it last had.
         */
        override fun bind(data: Any, position: Int, payloads: MutableList<Any>) {
            data as NoPermission
            binding.noPermission.root.visibility = if(data.hasPermission) View.GONE else View.VISIBLE
            if(binding.noPermission.root.visibility != View.VISIBLE){
                binding.emptyView.visibility = if(data.isEmpty) View.VISIBLE else View.GONE
            }
        }
    }
}
