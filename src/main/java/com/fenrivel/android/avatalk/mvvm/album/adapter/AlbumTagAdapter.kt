/*
 * Shows a row of selectable tags. A tag whose isSelected holder is true is drawn bold with a
 * delete icon, and a tag whose holder is false is drawn plain. A tap toggles a tag, but at most 3
 * tags may be selected: a tap that would add a fourth calls onNoChooseListener instead. Selection
 * is stored on the models, so removeSelectedItem, setSelectedState and updateItemSelectedState
 * change it by tag_id or by position; two of them then redraw the whole list. The first and last
 * rows show extra edge lines.
 */
package com.fenrivel.android.avatalk.mvvm.album.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.model.album.AlbumTagModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class AlbumTagAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mContext: Context

    // 表示数据的集合
    private val mData: ArrayList<AlbumTagModel>

    //数据点击事件
    var onClickListener: ((AlbumTagModel) -> Unit)? = null

    // 标签选择超过限制点击事件
    var onNoChooseListener: (() -> Unit)? = null

    init {
        // 初始化接收数据集合
        mData = ArrayList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        // 找到Item的布局，转换成View对象
        val rootView =
            LayoutInflater.from(mContext).inflate(R.layout.item_album_tag, parent, false)
        // 把这个View对象封装到ViewHodler中
        return object : RecyclerView.ViewHolder(rootView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 在onBindViewHolder()方法中拿到了position的值
        val item = mData[position]
        val leftLine = holder.itemView.findViewById<View>(R.id.left_line)
        val rightLine = holder.itemView.findViewById<View>(R.id.right_line)
        val deleteTag = holder.itemView.findViewById<ImageView>(R.id.delete_tag)
        val tvTag = holder.itemView.findViewById<TextView>(R.id.item_tag_text)
        val tagLayout = holder.itemView.findViewById<LinearLayout>(R.id.tag_layout)
        // An empty or null tag_name shows blank text instead of the formatted string.
        tvTag.text = if (!TextUtils.isEmpty(item.tag_name))
            ResourcesUtils.getString(R.string.str_tag_normal, item.tag_name)
        else {
            ""
        }
        // Example: with 3 tags selected, tapping an unselected tag calls onNoChooseListener and
        // changes nothing, while tapping a selected tag passes it to onClickListener and then
        // deselects it. onClickListener runs before the toggle, so it sees the old state. A tag
        // whose state is null ignores taps.
        tagLayout.setOnClickListener {
            val selectedCount = getSelectedCount()
            val selected = item.isSelected.get()
            // 最多可选3个标签
            if (selected != null) {
                if (selectedCount >= 3 && !selected) {
                    onNoChooseListener?.invoke()
                } else {
                    onClickListener?.invoke(item)
                    updateItemSelectedState(position)
                }
            }
        }

        // With 4 tags, row 0 shows the left line and row 3 shows the right line; a single tag
        // shows both.
        if (position == 0) {
            leftLine.visibility = View.VISIBLE
        } else {
            leftLine.visibility = View.GONE
        }
        rightLine.visibility =
            if (position == this.mData.size - 1) View.VISIBLE else View.GONE
        when (item.isSelected.get()) {
            true -> {
                deleteTag.visibility = View.VISIBLE
                tvTag.typeface = Typeface.DEFAULT_BOLD
                tvTag.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary))
                tagLayout.setBackgroundResource(R.drawable.shape_tag_item_sel_bg)
            }
            false -> {
                deleteTag.visibility = View.GONE
                tvTag.typeface = Typeface.DEFAULT
                tvTag.setTextColor(ResourcesUtils.getColor(R.color.color_202530))
                tagLayout.setBackgroundResource(R.drawable.shape_tag_item_normal_bg)
            }
            // A null state changes nothing, so the row keeps whatever styling its recycled view
            // already had.
            null -> {}
        }

    }


    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Exposes the mutable backing list; edits made through it appear on screen only after a notify
     * call.
     */
    val data: ArrayList<AlbumTagModel>
        get() {
            return mData
        }

    // 自定义的添加数据方法
    fun setData(dataList: List<AlbumTagModel>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Matches on tag_id, clears only the first match and redraws; when nothing matches, nothing
     * changes.
     */
    fun removeSelectedItem(tagModel: AlbumTagModel){
        var index = 0
        for (model in mData) {
            if(model?.tag_id == tagModel.tag_id){
                mData[index].isSelected.set(false)
                notifyDataSetChanged()
                break
            }
            index++
        }
    }

    /**
     * Marks every tag with a matching tag_id as selected but does not notify, so callers must
     * refresh the list before the change shows.
     */
    fun setSelectedState(selectedModel: AlbumTagModel) {
        mData.forEach {
            if (it.tag_id == selectedModel.tag_id) {
                it.isSelected.set(true)
            }
        }
    }

    /**
     * Leaves a null state untouched; otherwise flips it and redraws the whole list.
     */
    fun updateItemSelectedState(adapterPosition: Int) {
      mData[adapterPosition].isSelected.get()?.also {
          mData[adapterPosition].isSelected.set(!it)
          notifyDataSetChanged()
      }
    }

    /**
     * Counts only states that are exactly true; both false and null count as unselected.
     */
    fun getSelectedCount() : Int{
        var count = 0
        if(mData.size >0) {
            mData.forEach {
                if(it.isSelected.get() == true){
                    count++
                }
            }
        }
        return count
    }
}
