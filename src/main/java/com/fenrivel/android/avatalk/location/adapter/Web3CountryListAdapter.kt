/*
 * Shows countries in a RecyclerView, sorted by first letter, with an optional "current position"
 * row at the top, and reports taps through onCountrySelectedListener. setData sorts the input and
 * inserts that header row when showCurrentLocation is true. It then maps each letter to the
 * position of its first country row, so only that row shows a letter header and
 * getIndexByFirstLetter can jump to it. updateLocation stores the bean that the header row
 * displays and returns when tapped. searchKey and imageBaseUrl are read at bind time.
 */
package com.fenrivel.android.avatalk.location.adapter

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.location.R
import com.fenrivel.android.avatalk.location.bean.LocationBean
import com.fenrivel.android.avatalk.location.utils.CountryIconHelper
import java.util.Locale

class Web3CountryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The setter rebinds every row because each icon URL is built from this base while binding.
     */
    var imageBaseUrl: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Stays null until updateLocation is called. The header row displays its country, and a tap on
     * the header returns this bean.
     */
    private var location: LocationBean? = null
    var onCountrySelectedListener: ((LocationBean) -> Unit)? = null
    /**
     * Set this before setData, which reads it to decide whether to insert the header. Click
     * handlers also read it when a row is tapped.
     */
    var showCurrentLocation = true
    private var mData = arrayListOf<LocationBean>()
    /**
     * Maps a first letter to the position in mData of the first ITEM_TYPE_ITEM row with that
     * letter. The header row is never included.
     */
    private val letterPositionMap = mutableMapOf<String?, Int>()
    /**
     * Changing this does not notify, so the new highlight appears only after the rows are bound
     * again.
     */
    var searchKey: String? = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown view type falls back to the country row layout.
        return when (viewType) {
            LocationBean.ITEM_TYPE_CURRENT_POSITION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_adapter_current_position_web3, parent, false)
                CurrentPositionViewHolder(view)
            }

            LocationBean.ITEM_TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_adapter_countrylist_web3, parent, false)

                ItemViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.location_adapter_countrylist_web3, parent, false)
                ItemViewHolder(view)
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].itemType
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mData[position]
        if (holder is ItemViewHolder) {
            // Only the first row of each letter group shows its letter header. For example, with a
            // header and rows A, A, B at positions 1 to 3, the map holds A→1 and B→3, so only rows
            // 1 and 3 show a header.
            if (letterPositionMap.containsKey(bean.firstLetter)) {
                holder.setData(bean, letterPositionMap[bean.firstLetter] == position)
            } else {
                holder.setData(bean, false)
            }
        } else if (holder is CurrentPositionViewHolder) {
            holder.updateLocation()
        }

        // The handler captures the position from bind time. Position 0 is treated as the header
        // only while showCurrentLocation is true. Otherwise the row's own bean is returned without
        // the null-country check.
        holder.itemView.setOnClickListener {
            if (position == 0) {
                if (showCurrentLocation) {
                    // Looks up code and icon by the stored country name and writes them into the
                    // stored bean. A failed lookup is only logged. If updateLocation was never
                    // called, an empty LocationBean is returned instead.
                    runCatching {
                        val country = location?.country ?: ""
                        val location = CountryIconHelper.INSTANCE.getLocation(country)
                        this@Web3CountryListAdapter.location?.code = location?.code ?: ""
                        this@Web3CountryListAdapter.location?.icon = location?.icon ?: ""
                    }.onFailure {
                        LogUtils.printStackTrace(it)
                    }
                    onCountrySelectedListener?.invoke(location ?: LocationBean())
                } else {
                    onCountrySelectedListener?.invoke(bean)
                }
            } else {
                // Rows without a country name never fire the listener.
                if (bean.country != null) {
                    onCountrySelectedListener?.invoke(bean)
                }

            }
        }

    }

    fun clearData() {
        mData.clear()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(mData: List<LocationBean>) {
        this.mData.clear()
        // Sorts a copy, so the caller's list is not changed. A null firstLetter sorts before any
        // letter.
        this.mData.addAll(mData.sortedBy {
            it.firstLetter
        }.toMutableList())

        if (showCurrentLocation) {
            // The "search" letter marks this row so that buildLetterIndex skips it.
            this.mData.add(0, LocationBean().apply {
                firstLetter = "search"
                itemType = LocationBean.ITEM_TYPE_CURRENT_POSITION
            })
        }

        buildLetterIndex()
        notifyDataSetChanged()
    }


    /**
     * 构建字母到位置的映射
     */
    private fun buildLetterIndex() {
        // Clearing first prevents letters from earlier data from pointing at stale positions. The
        // containsKey check keeps the first position found for each letter, and null letters are
        // skipped.
        letterPositionMap.clear()
        for (i in 0 until mData.size) {
            val bean = mData[i]
            if (bean.firstLetter != "search") {
                if (!letterPositionMap.containsKey(bean.firstLetter)
                    && bean.itemType == LocationBean.ITEM_TYPE_ITEM
                ) {
                    bean.firstLetter?.let { letter ->
                        letterPositionMap[letter] = i
                    }
                }
            }
        }
    }

    /**
     * 根据字母获取对应的位置
     */
    fun getIndexByFirstLetter(firstLetter: String): Int {
        // An unknown letter returns 0, the top of the list, which is the header when it is shown.
        return letterPositionMap[firstLetter] ?: 0
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateLocation(location: LocationBean) {
        this.location = location
        // Rebinds every row, although only the header row reads the stored location.
        notifyDataSetChanged()
    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iv_icon = itemView.findViewById<ImageView>(R.id.iv_icon)
        private val txt_country_name = itemView.findViewById<TextView>(R.id.txt_country_name)
        private val txt_letterLayout = itemView.findViewById<LinearLayout>(R.id.txt_letter_layout)
        private val txt_letter = itemView.findViewById<TextView>(R.id.txt_letter)
        private val txt_cc_code = itemView.findViewById<TextView>(R.id.txt_cc_code)


        fun setData(bean: LocationBean, showIndex: Boolean) {
            // Text and visibility are reset on every bind, so a recycled holder keeps no highlight
            // from its previous row.
            txt_country_name?.text = bean.country
            txt_letterLayout?.visibility = if (showIndex) View.VISIBLE else View.GONE
            txt_letter?.text = bean.firstLetter
            // A ccCode of -1 hides the dialing-code field.
            if (bean.ccCode == -1) {
                txt_cc_code?.visibility = View.GONE
            } else {
                txt_cc_code?.visibility = View.VISIBLE
                txt_cc_code?.text = "+" + bean.ccCode
            }

            iv_icon?.let {
                val imageUrl = "$imageBaseUrl/${bean.icon}"
                GlideUtil.loadSmallImage(
                    it.context,
                    imageUrl,
                    null,
                    null,
                    null,
                    it,
                    null
                )
            }

            val searchKey = this@Web3CountryListAdapter.searchKey
            // Highlights the first case-insensitive match in the country name. For example, key
            // "an" on "Japan" gives index 3, and "an" at positions 3–5 is colored. Without a
            // match, the plain name set above stays.
            if (!searchKey.isNullOrEmpty() && searchKey.isNotEmpty()) {
                val startIndex = bean.country?.lowercase(Locale.getDefault())
                    ?.indexOf(searchKey.lowercase(Locale.getDefault())) ?: -1
                if (startIndex != -1) {
                    val colorSpan = ForegroundColorSpan(
                        itemView.context.resources.getColor(R.color.web3_text_main_color)
                    )
                    val spannable = SpannableString(bean.country)
                    spannable.setSpan(
                        colorSpan,
                        startIndex,
                        startIndex + searchKey.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    txt_country_name?.text = spannable
                }

                if (bean.ccCode != -1) {
                    val ccCode = "+" + bean.ccCode
                    // Matches against the code with its "+" prefix. For example, key "86" in "+86"
                    // gives index 1, so characters 1–3 are colored.
                    val startIndex = ccCode.indexOf(searchKey.lowercase(Locale.getDefault()))
                    if (startIndex != -1) {
                        val colorSpan = ForegroundColorSpan(
                            itemView.context.resources.getColor(R.color.web3_text_main_color)
                        )
                        val spannable = SpannableString(ccCode)
                        spannable.setSpan(
                            colorSpan,
                            startIndex,
                            startIndex + searchKey.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        txt_cc_code?.text = spannable
                    }
                }

            }
        }


    }


    inner class CurrentPositionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iv_icon = itemView.findViewById<ImageView>(R.id.iv_icon)
        private val txt_country_name = itemView.findViewById<TextView>(R.id.txt_country_name)
        private val txt_current_position = itemView.findViewById<TextView>(R.id.txt_current_position)

        fun updateLocation() {
            val country = location?.country
            // A null or empty country falls back to a string resource.
            if (country.isNullOrEmpty().not()) {
                txt_country_name?.text = country
            } else {
                txt_country_name?.text =
                    ResourcesUtils.getStringResource(R.string.location_module_known)
            }
            txt_current_position?.text =
                ResourcesUtils.getStringResource(R.string.current_positioning)
        }
    }
}
