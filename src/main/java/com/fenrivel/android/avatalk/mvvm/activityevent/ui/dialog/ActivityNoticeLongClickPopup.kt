/*
 * Shows a small popup menu for one Conf item, holding a single delete entry in a list. The
 * constructor inflates the menu layout, fills a one-row list and wires each row so that a tap may
 * call back and then closes the popup. The caller sets onDeleteClick and calls show with a screen
 * position.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.mvvm.activityevent.model.Conf
import com.fenrivel.android.im.uikit.databinding.ConversationPopMenuLayoutBinding

/**
 * itemConf is captured by the row click handler; when it is null, tapping delete only dismisses
 * the popup.
 */
class ActivityNoticeLongClickPopup(context: Context,itemConf:Conf? = null):PopupWindow(context){
    private var binding: ConversationPopMenuLayoutBinding? = null

    /**
     * Read at click time, so it may be assigned after construction; it receives the itemConf given
     * to the constructor.
     */
    var onDeleteClick : ((item:Conf) -> Unit)? = null
    companion object{
        /**
         * Type code that the row click handler matches to decide whether to call onDeleteClick.
         */
        const val TYPE_DELETE = 1
    }


    init {
        // Inflated with no parent, then its root becomes the popup's content view.
        binding = ConversationPopMenuLayoutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.conversation_pop_menu_layout, null, false)
        )
        contentView = binding?.root

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable together with outside-touchable lets a tap outside the popup close it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(null)
        val popMenuList = ArrayList<PopMenuBean>()

       val adapter =  object :BaseQuickAdapter<PopMenuBean,BaseViewHolder>(R.layout.weco_pop_dialog_adapter){
            override fun convert(holder: BaseViewHolder, item: PopMenuBean) {
                holder.getView<TextView>(R.id.pop_dialog_text).text = item.label
                // Every row dismisses the popup after a tap; only a TYPE_DELETE row also calls the
                // callback.
                holder.itemView.clickWithTrigger {
                   if(item.type == TYPE_DELETE){
                       itemConf?.let { onDeleteClick?.invoke(it) }
                   }
                    dismiss()
                }
            }

        }
        binding?.popMenuList?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // The list is filled before setList hands it to the adapter.
        appendData(popMenuList)
        adapter.setList(popMenuList)

    }



    /**
     * With TOP or CENTER_HORIZONTAL gravity, locationX is an offset from the horizontal center and
     * locationY from the top; view only supplies the window to attach to.
     */
    fun show(view: View,locationX : Int,locationY:Int){
        showAtLocation(view, Gravity.TOP or Gravity.CENTER_HORIZONTAL,locationX,locationY)
    }

    private fun appendData(popMenuBeans: ArrayList<PopMenuBean>){

        // The label is read from string resources when the popup is built.
        popMenuBeans.add(PopMenuBean(TYPE_DELETE, ResourcesUtils.getString(R.string.delete)))

    }


    data class PopMenuBean(
        val type :Int,
        val label :String
    )

}
