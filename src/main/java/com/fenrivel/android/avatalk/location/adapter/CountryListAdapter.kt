/*
 * Shows a list of locations sorted by first letter, optionally headed by a synthetic "current
 * position" row, with a letter header on the first row of each letter group and the search key
 * highlighted in names and dialing codes. setData sorts the input, inserts the synthetic row at
 * index 0 when showCurrentLocation is true and rebuilds letterPositionMap, which onBindViewHolder
 * uses to decide which rows show a header. updateLocation stores the detected location, which the
 * header row displays and which a click on row 0 fills with code and icon before passing it to
 * onCountrySelectedListener. searchKey and imageBaseUrl are read only when rows are bound.
 */
package com.fenrivel.android.avatalk.location.adapter

import android.text.SpannableString
import android.text.Spanned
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

class CountryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order; when showCurrentLocation held during setData, index 0 is the
     * synthetic current-position row.
     */
    private val mData = ArrayList<LocationBean>()
    /**
     * Read both when setData inserts the header row and when row 0 is clicked.
     */
    var showCurrentLocation = true
    /**
     * Last value passed to updateLocation; stays null until then.
     */
    private var location: LocationBean? = null
    /**
     * Rebinding every row rebuilds the icon URLs, which are formed as
     * "$imageBaseUrl/${bean.icon}".
     */
    var imageBaseUrl: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Maps each first letter to the position of its first item row; sorted items "A", "A", "B"
     * behind the header row give A→1 and B→3.
     */
    private val letterPositionMap = mutableMapOf<String, Int>()

    /**
     * Any view type other than the current-position one gets the country row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  when (viewType) {
            LocationBean.ITEM_TYPE_CURRENT_POSITION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.location_adapter_current_position, parent, false)
                CurrentPositionViewHolder(view)
            }
            LocationBean.ITEM_TYPE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.location_adapter_countrylist, parent, false)
                return ItemViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.location_adapter_countrylist, parent, false)
                return ItemViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return mData[position].itemType
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * A letter header is shown only on the row whose position equals the map entry for its letter,
     * so later rows in the group hide it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mData[position]
        if (holder is ItemViewHolder) {
            if (letterPositionMap.contains(bean.firstLetter)) {
                holder.setData(bean, letterPositionMap[bean.firstLetter] == position)
            } else {
                holder.setData(bean, false)
            }
        } else if (holder is CurrentPositionViewHolder) {
            holder.updateLocation()
        }
        // The listener captures the position at bind time, and row 0 is treated as the header row
        // only while showCurrentLocation is true.
        holder.itemView.setOnClickListener {
            if (position == 0) {
                if (showCurrentLocation) {
                    // Looks up code and icon for the stored country; a failed lookup is logged and
                    // the selection is still delivered, and with no stored location the listener
                    // receives an empty LocationBean.
                    runCatching {
                        val country = this.location?.country ?: ""
                        val location = CountryIconHelper.INSTANCE.getLocation(country)
                        this.location?.code = location?.code ?: ""
                        this.location?.icon = location?.icon ?: ""
                    }.onFailure {
                        LogUtils.printStackTrace(it)
                    }

                    onCountrySelectedListener?.invoke(this.location?: LocationBean())
                } else {
                    onCountrySelectedListener?.invoke(bean)
                }
            } else {
                // Rows without a country are not selectable.
                if(bean.country == null)return@setOnClickListener
                onCountrySelectedListener?.invoke(bean)
            }
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var iv_icon: ImageView? = null
        private var txt_country_name: TextView? = null
        private var txt_letter: TextView? = null
        private var txt_letterLayout: LinearLayout? = null
        private var txt_cc_code: TextView? = null
        init {
            iv_icon = itemView.findViewById(R.id.iv_icon)
            txt_country_name = itemView.findViewById(R.id.txt_country_name)
            txt_letter = itemView.findViewById(R.id.txt_letter)
            txt_letterLayout = itemView.findViewById(R.id.txt_letter_layout)
            txt_cc_code = itemView.findViewById(R.id.txt_cc_code)
        }

        /**
         * Every view is reset on each bind because holders are recycled; highlighting then
         * overwrites the plain text only where the key matches.
         */
        fun setData(bean: LocationBean, showIndex: Boolean) {
            txt_country_name?.setText(bean.country)
            if (showIndex)
                txt_letterLayout?.visibility = View.VISIBLE
            else
                txt_letterLayout?.visibility = View.GONE
            txt_letter?.setText(bean.firstLetter)
            if (bean.ccCode == -1) {
                txt_cc_code?.visibility = View.GONE
            } else {
                txt_cc_code?.visibility = View.VISIBLE
                txt_cc_code?.setText("+" + bean.ccCode.toString())
            }
            iv_icon?.let { icon ->
                GlideUtil.loadSmallImage(
                    icon.context,
                    "$imageBaseUrl/${bean.icon}",
                    imageView = icon
                )
            }
            val searchKey = this@CountryListAdapter.searchKey
            if (!searchKey.isNullOrEmpty()) {
                // Case-insensitive match; -1 when the country is null or lacks the key. Example:
                // key "an" in "France" gives index 2 and colors characters 2 to 4.
                val index = bean.country?.lowercase(Locale.getDefault())?.indexOf(searchKey.lowercase(Locale.getDefault())) ?: -1
                if (index != -1) {
                    var textColor = ForegroundColorSpan(itemView.context.resources.getColor(R.color.location_cancel_color))
                    var spanned = SpannableString(bean.country).apply {
                        setSpan(textColor, index, index + searchKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    txt_country_name?.setText(spanned)
                }
                if (bean.ccCode != -1) {
                    val ccCode = "+" + bean.ccCode.toString()
                    // Matched against the formatted code, so key "86" in "+86" gives index 1 and
                    // colors characters 1 to 3.
                    val ccIndex = ccCode.indexOf(searchKey.lowercase(Locale.getDefault()))
                    if (ccIndex != -1) {
                        var textColor = ForegroundColorSpan(itemView.context.resources.getColor(R.color.location_cancel_color))
                        var spanned = SpannableString(ccCode).apply {
                            setSpan(textColor, ccIndex, ccIndex + searchKey.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        txt_cc_code?.setText(spanned)
                    }
                }
            }
        }

    }

    /**
     * Binds the adapter's shared location rather than a row from mData.
     */
    inner class CurrentPositionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var iv_icon: ImageView? = null
        private var txt_country_name: TextView? = null
        private var txt_current_position: TextView? = null

        init {
            iv_icon = itemView?.findViewById(R.id.iv_icon)
            txt_country_name = itemView?.findViewById(R.id.txt_country_name)
            txt_current_position = itemView?.findViewById(R.id.txt_current_position)
        }

        fun updateLocation() {
            // A null location or blank country falls back to a string resource.
            if (location == null || location?.country.isNullOrEmpty()) {
                txt_country_name?.setText(ResourcesUtils.getStringResource(R.string.location_module_known))
            } else {
                txt_country_name?.setText(location?.country)
            }
            txt_current_position?.setText(ResourcesUtils.getStringResource(R.string.current_positioning))
        }
    }

    var onCountrySelectedListener: ((LocationBean) -> Unit)? = null

    fun clearData() {
        mData.clear()
        notifyDataSetChanged()
    }


    /**
     * sortedBy is stable, so items that share a letter keep their input order; the header row is
     * added after sorting so it stays first.
     */
    fun setData(mData: List<LocationBean>) {
        this.mData.clear()
        val sortedList = mData.sortedBy { it.firstLetter }
        this.mData.addAll(sortedList)
        if (showCurrentLocation) this.mData.add(0, LocationBean(itemType = LocationBean.ITEM_TYPE_CURRENT_POSITION, firstLetter = "search", country = ""))
        buildLetterIndex()
        notifyDataSetChanged()
    }

    /**
     * Only the first position per letter is stored, and the header row is skipped by both its
     * "search" letter and its item type.
     */
    private fun buildLetterIndex() {
        letterPositionMap.clear()
        for (i in 0 until mData.size) {
            val bean = mData[i]
            if (bean.firstLetter != "search" && !letterPositionMap.contains(bean.firstLetter) && bean.itemType == LocationBean.ITEM_TYPE_ITEM) {
                bean.firstLetter?.let {
                    letterPositionMap[it] = i
                }
            }
        }
    }
    // 根据首字母获取对应的位置
    fun getIndexByFirstLetter(firstLetter: String): Int {
        // Unknown letters map to 0, the top of the list.
        return letterPositionMap[firstLetter] ?: 0
    }

    /**
     * Rebinds the whole list so the header row shows the new location.
     */
    fun updateLocation(location: LocationBean) {
        this.location = location
        notifyDataSetChanged()
    }
    /**
     * Setting this does not rebind rows; the highlight changes only on the next bind, such as
     * after setData or another notifying call.
     */
    var searchKey: String? = ""
}
