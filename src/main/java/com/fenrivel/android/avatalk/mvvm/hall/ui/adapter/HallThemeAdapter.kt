/*
 * Shows a list of themes, each with a name and a background image, and marks the row whose key
 * equals the stored selection with a foreground overlay. setData replaces the list and the
 * selection together and redraws. Tapping a row makes that row's key the selection and redraws
 * every row, so only that row shows the overlay. The key is then passed to onClickListener.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.mvvm.hall.model.ThemeItem

/**
 * Description: 大厅主题列表
 */
class HallThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder for the image loader,
     * so a holder must be created before any bind.
     */
    private lateinit var mContext: Context

    /**选中的主题key*/
    private var selThemeKey: String? = null

    /**回调*/
    var onClickListener: ((String?) -> Unit)? = null

    private val mData: MutableList<ThemeItem> = mutableListOf()

    fun setSelectedThemeKey(selectedThemeKey: String?) {
        selThemeKey = selectedThemeKey
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_hall_theme, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mData[position]
        val tvName = holder.itemView.findViewById<TextView>(R.id.item_theme_name)
        if (!TextUtils.isEmpty(item.name)) {
            tvName.text = item.name
        } else {
            tvName.text = ""
        }

        val ivBg = holder.itemView.findViewById<ShapeableImageView>(R.id.item_theme_bg)
        GlideUtil.loadBigImage(mContext, item.oss, imageView = ivBg)

        val viewForeground = holder.itemView.findViewById<View>(R.id.foreground_view)
        if (!TextUtils.isEmpty(selThemeKey) && selThemeKey == item.key) {
            viewForeground.visibility = View.VISIBLE
        } else {
            viewForeground.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // Tapping the row that is already selected keeps the selection instead of clearing it,
            // and the callback still fires with that same key.
            val key = selThemeKey
            //选中当前主题
            if (key == null || key != item.key) {
                selThemeKey = item.key
            }
            notifyDataSetChanged()

            //选择主题后更改当前选中的主题
            this@HallThemeAdapter.onClickListener?.invoke(selThemeKey)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(dataList: List<ThemeItem>, selectedThemeKey: String?) {
        mData.clear()
        mData.addAll(dataList)
        selThemeKey = selectedThemeKey
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own backing list, not a copy.
     */
    fun getDataList(): List<ThemeItem> {
        return mData
    }

}
