/*
 * Shows a merged-forward card: the title, plus up to four abstract lines from the merger element.
 * As an ICustomMessageViewGroup it also lets custom views replace the default content. layoutViews
 * caches the message and position so that addMessageContentView can rerun the base layout later.
 */
package com.fenrivel.android.im.uikit.component.message.holder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.tencent.imsdk.v2.V2TIMMessage

class MessageMergeHolder(itemView: View) : MessageContentHolder(itemView),ICustomMessageViewGroup{
    private var rootContainer: View? = null
    private var forward_merge_title: TextView? = null
    private var forward_merge_content: TextView? = null

    private var mMessageInfo: MessageInfo? = null
    private var mPosition:Int = 0

    /**
     * Set from outside; it is applied to the checkbox on the next layoutVariableViews.
     */
    private var isShowMutiSelect:Boolean = false

    fun setShowMutiSelect(showMutiSelect: Boolean) {
        isShowMutiSelect = showMutiSelect
    }

    override val variableLayout: Int
        get() = R.layout.im_message_adapter_merge_text

    override fun initVariableViews() {
        rootContainer = rootView.findViewById(R.id.rootContainer)
        forward_merge_title = rootView.findViewById(R.id.forward_merge_title)
        forward_merge_content = rootView.findViewById(R.id.forward_merge_content)
    }

    override fun layoutViews(msg: MessageInfo?, position: Int) {
        mMessageInfo = msg
        mPosition = position
        super.layoutViews(msg, position)
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        rootContainer?.visibility = View.VISIBLE

        val timMessage :V2TIMMessage? = msg?.timMessage
        val mergerElem = timMessage?.mergerElem
        val title = mergerElem?.title
        // Only an empty non-null title hides the label; a null title keeps it visible.
        if(title?.isEmpty() == true){
            forward_merge_title?.visibility = View.GONE
        }else {
            forward_merge_title?.visibility = View.VISIBLE
        }
        forward_merge_title?.text = "${mergerElem?.title}"

        val builder =  StringBuilder()

        val abstractList = mergerElem?.abstractList
        val abstractListSize = abstractList?.size ?: 0
        // Example: six abstracts show the first four, each ending in a newline; three show all
        // three.
        if(abstractListSize > 4){
            abstractList?.subList(0,4)?.forEach {
                builder.append(it).append("\n")
            }
        }else{
            abstractList?.forEach {
                builder.append(it).append("\n")
            }
        }

        forward_merge_content?.text = "${builder.toString()}"

        if(isShowMutiSelect){
            mMutiSelectCheckBox?.visibility = View.VISIBLE
        }else{
            mMutiSelectCheckBox?.visibility = View.GONE
        }
    }

    /**
     * Hides every direct child of a RelativeLayout root and every child of the bubble. Views are
     * made GONE, not removed.
     */
    private fun hideAll(){

        if(rootView is RelativeLayout) {
            val rv = rootView as RelativeLayout
            for (i in 0 until rv!!.childCount) {
                rv.getChildAt(i).visibility = View.GONE
            }
        }

        if(bubble_bg_rl != null) {
            for (i in 0 until bubble_bg_rl!!.childCount) {
                bubble_bg_rl!!.getChildAt(i).visibility = View.GONE
            }
        }
    }

    /**
     * Everything is hidden first, so a null view leaves the row blank. removeView before addView
     * lets the same view be re-added on rebind and places it last.
     */
    override fun addMessageItemView(view: View?, position: Int, msg: MessageInfo?) {
        hideAll()
        if(view == null){
            return
        }

        if(rootView is RelativeLayout) {
            val rv = rootView as RelativeLayout
            rv.removeView(view)
            rv.addView(view)
        }
    }

    /**
     * The base layout runs again after hideAll using the cached message, and then the existing
     * frame children are hidden so that only the custom view shows.
     */
    override fun addMessageContentView(view: View?) {
        hideAll()
        super.layoutViews(mMessageInfo,mPosition)

        if(view == null){
            return
        }

        for (i in 0 until (msgContentFrame?.childCount ?: 0)) {
            msgContentFrame?.getChildAt(i)?.setVisibility(View.GONE)
        }

        msgContentFrame?.removeView(view)
        msgContentFrame?.addView(view)
    }

}
