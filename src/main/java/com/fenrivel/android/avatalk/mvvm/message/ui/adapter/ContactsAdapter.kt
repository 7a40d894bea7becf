/*
 * Shows a list of phone or friend contacts in a RecyclerView, each row with a highlighted name and
 * phone number, an avatar, an optional first-letter header and one action: an add-friend button
 * for users who have a uid, or SMS/WhatsApp invite buttons for those who don't. setData fills the
 * rows; with sorting on, it also records in letterMap the first position of each letter, which
 * drives the headers and letterIndex. Click callbacks are copied into each holder on every bind.
 * The hall id map comes from HallLiveStatusCachedManager and is reloaded by updateHallLive, which
 * also rebinds every row.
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
import com.fenrivel.android.avatalk.databinding.ItemPhoneContactsBinding
import com.fenrivel.android.avatalk.manager.HallLiveStatusCachedManager
import com.fenrivel.android.avatalk.mvvm.message.model.Contacts
import java.net.URLDecoder
import java.nio.charset.Charset

/**
 * 通讯录/全部好友 Adapter
 */
class ContactsAdapter(val context: Context) : RecyclerView.Adapter<ContactsAdapter.PhoneContactsViewHolder>() {

    /**
     * Widens the leading space to 36dp instead of 16dp when set; read on each bind, so a change
     * only shows after rows rebind.
     */
    var isFromAllContacts = false
    var onAddFriendClick: ((Int, Contacts) -> Unit)? = null
    var onShareSmsClick: ((Contacts) -> Unit)? = null
    var onAvatarClick: ((hallID: String?, uid: String?) -> Unit)? = null
    private val mData = ArrayList<Contacts>()

    /**
     * Click listeners are attached once here; they read the current row through
     * bindingAdapterPosition, so a recycled holder acts on the item it now shows.
     */
    inner class PhoneContactsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemPhoneContactsBinding.bind(itemView)
        var onInnerAddFriendClick: ((Int, Contacts) -> Unit)? = null
        var onInnerShareSmsClick: ((Contacts) -> Unit)? = null
        var onInnerAvatarClick: ((hallID: String?, uid: String?) -> Unit)? = null

        init {
            binding.avatar.clickWithTrigger {
                val item = mData[bindingAdapterPosition]
                onInnerAvatarClick?.invoke(binding.headHallLiveSign.hallId, item?.uid)
            }
            binding.tvUserName.clickWithTrigger {
                // Routes the name click through the avatar listener, so both run the same avatar
                // callback.
                binding.avatar.performClick()
            }
            binding.ivShareSms.clickWithTrigger {
                val item = mData[bindingAdapterPosition]
                onInnerShareSmsClick?.invoke(item)
            }
            binding.ivShareWhatsapp.clickWithTrigger {
                val item = mData[bindingAdapterPosition]
                // Uses the last WhatsApp invite when there are several; the phone number goes
                // straight into the wa.me path.
                val invite = item?.invites?.lastOrNull { it?.invite_icon == "whatsapp" }
                val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // shareText is stored URL-encoded and decoded here before going into the link;
                    // the charset overload needs API 33, so older devices use the one-argument
                    // form.
                    URLDecoder.decode(shareText, Charset.defaultCharset())
                } else {
                    URLDecoder.decode(shareText)
                }

                val url = "https://wa.me/${invite?.phone}/?text=${text}"
                context.browser(url)
            }
            binding.btnAdd.clickWithTrigger {
                onInnerAddFriendClick?.invoke(bindingAdapterPosition, mData[bindingAdapterPosition])
            }
        }

        // Colours only the first case-insensitive match of searchKey, e.g. text "Annabel" with key
        // "bel" gets the span over indices 4 to 7.
        fun high(text: String): CharSequence {
            val index = text.indexOf(searchKey, ignoreCase = true)
            return if (index != -1) {
                val c = ForegroundColorSpan(ContactSearchAdapter.HIGH_LIGHT_COLOR)
                val s = SpannableString(text)
                s.setSpan(c, index, index + searchKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                s
            } else {
                text
            }
        }

        fun setData(contacts: Contacts) {
            binding.tvUserName.text = high(contacts.nickname ?: "")
            binding.tvPhone.text = high(contacts.phone ?: "")

            if (contacts.original_head_url.isNullOrBlank()) {
                binding.avatar.setHeadImage(R.drawable.ic_contacts_head)
            } else {
                binding.avatar.setHeadImage(contacts.original_head_url, false)
            }
            binding.headHallLiveSign.hallId = getHallId(contacts.uid)

            val cat = getCat(contacts.nickname?.firstOrNull()?.uppercaseChar())
            // A header shows only on the row whose position letterMap holds for that letter, i.e.
            // the first row of each letter group.
            binding.letter.isVisible = letterMap[cat] == bindingAdapterPosition
            binding.letter.text = cat.toString()

            // Converts dp to px with rounding, e.g. 36dp at density 2.0 gives 72.5, truncated to
            // 72.
            binding.space.layoutParams.width = ((if (isFromAllContacts) 36 else 16).toDouble() *
                    BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()

            // 隐藏所有按钮显示
            binding.btnAdd.visibility = View.GONE
            // Every button is hidden first so a recycled row keeps nothing from its previous
            // contact.
            binding.ivShareSms.visibility = View.GONE
            binding.ivShareWhatsapp.visibility = View.GONE

            val uid = contacts.uid
            if (uid != null && uid.isNotEmpty()) {  // 有uid表示是avatalk用户
                //       0是未申请 1是已申请 2是已经是好友
                when (contacts.status ?: 0) {
                    0 -> {
                        binding.btnAdd.isEnabled = true
                        binding.btnAdd.visibility = View.VISIBLE
                        binding.btnAdd.text = itemView.context.getString(R.string.add)
                    }
                    1 -> {
                        binding.btnAdd.isEnabled = false
                        binding.btnAdd.visibility = View.VISIBLE
                        binding.btnAdd.text = itemView.context.getString(R.string.sended)
                    }
                    2 -> {
                        binding.btnAdd.isEnabled = false
                        binding.btnAdd.visibility = View.VISIBLE
                        binding.btnAdd.text = itemView.context.getString(R.string.added)
                    }
                }
            } else { // 没有uid表示不是avatalk用户，显示为邀请
                // 遍历邀请数据，有WhatsApp的显示WhatsApp按钮, 有短信的显示短信按钮
                contacts.invites?.forEach {
                    when (it?.invite_icon) {
                        "whatsapp" -> binding.ivShareWhatsapp.isVisible = true
                        "text" -> {
                            binding.ivShareSms.isVisible = true

                            // The SMS margin depends on whether an earlier invite in the list
                            // already made the WhatsApp button visible, so the invite order
                            // affects the spacing.
                            val params = binding.ivShareSms.layoutParams as ConstraintLayout.LayoutParams
                            params.marginEnd = if (binding.ivShareWhatsapp.isVisible) {
                                (20.toDouble() * BaseApp.context.resources.displayMetrics.density + 0.5f).toInt()
                            } else {
                                0
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebinds every row, so each row picks up its new hall id from the refreshed map.
     */
    fun updateHallLive() {
        hallLiveStatusMap = HallLiveStatusCachedManager.instance.getHallLiveStatusMap()
        if (itemCount > 0) {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * Returns null both for a null uid and for a uid with no entry in the map.
     */
    private fun getHallId(uid: String?): String? {
        if (uid == null) return null
        return hallLiveStatusMap?.get(uid)
    }

    private var hallLiveStatusMap: Map<String, String>? = mapOf()

    /**
     * Gives the first position for a letter or '#', or -1 if no sorted list has recorded it.
     */
    fun letterIndex(key: Char): Int {
        return if (letterMap.containsKey(key)) {
            letterMap[key] ?: -1
        } else {
            -1
        }
    }

    /**
     * Filled only by setData with sort on; an unsorted non-null list clears it, so no headers
     * show.
     */
    val letterMap = mutableMapOf<Char, Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneContactsViewHolder {
        return PhoneContactsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_phone_contacts, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PhoneContactsViewHolder, position: Int) {
        val item = mData[position]
        // A null item returns early and the row keeps whatever it showed before.
        if (item == null) return
        holder.run {
            // Copying the callbacks on each bind means callbacks assigned after creation take
            // effect at the next bind.
            onInnerAddFriendClick = onAddFriendClick
            onInnerShareSmsClick = onShareSmsClick
            onInnerAvatarClick = onAvatarClick
            setData(item)
        }
    }

    /**
     * Only ASCII A–Z count as letters; digits, symbols, null and non-ASCII letters all map to '#'.
     */
    fun getCat(c: Char?) = if (c in 'A'..'Z') c!! else '#'

    /**
     * mData is emptied even for a null list, but letterMap is cleared only when a list is given.
     */
    fun setData(list: List<Contacts>?, sort: Boolean = false) {
        mData.clear()
        if (list != null) {
            letterMap.clear()
            if (sort) { // 按昵称首字母排序，非字母开头的排在最后
                // sortedBy is stable, so non-letter names (key 1000) stay in their input order
                // after Z; e.g. "bob", "#x", "amy" becomes amy, bob, #x, and letterMap becomes
                // A→0, B→1, '#'→2.
                list.sortedBy {
                    val code = it?.nickname?.firstOrNull()?.uppercaseChar()?.code
                    if (code in 'A'.code..'Z'.code) code!! else 1000
                }.onEachIndexed { index, contacts ->
                    contacts?.let {
                        val cat = getCat(contacts.nickname?.firstOrNull()?.uppercaseChar())
                        if (letterMap.containsKey(cat).not()) {
                            letterMap[cat] = index
                        }
                    }
                }.also {
                    mData.addAll(it)
                }
            } else {
                mData.addAll(list)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = mData.size

    fun getData(position: Int): Contacts = mData[position]
    var searchKey = ""

    /**
     * Linear scan using equals; returns the first match or -1.
     */
    fun search(data: Contacts): Int {
        for (i in 0 until itemCount) {
            if (data == getData(i)) {
                return i
            }
        }
        return -1
    }

    /**
     * Expected in URL-encoded form, since the WhatsApp click decodes it before building the link.
     */
    var shareText: String = ""

    /**
     * Runs after hallLiveStatusMap's initializer because Kotlin runs initializers and init blocks
     * in declaration order, so the loaded map is not overwritten by the empty default.
     */
    init {
        updateHallLive()
    }
}
