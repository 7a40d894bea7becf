/*
 * Hosts a one-to-one chat inside a container of another screen, reusing SingleChatFragment and
 * adding a list of canned greeting phrases. The companion builder sets fields, arguments and a
 * listener on a new instance before attaching it with a replace transaction. Each greeting row,
 * when tapped, sends its phrase as a text message through the inherited send path and logs an
 * event.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.im.uikit.component.message.MessageInfoUtil
import com.fenrivel.android.im.uikit.model.ChatInfo
import org.jetbrains.anko.sdk27.coroutines.onClick

class SBProfileChatFragment: SingleChatFragment() {

    companion object{
        fun startBottomFragment(
            activity: FragmentActivity,
            container: Int,
            chatInfo: ChatInfo,
            fragmentHeight: Int,
            listener: OnMessageCountListener
        ) {
            // Fields are set directly on the instance before the transaction so they are in place
            // by the time its lifecycle runs; only chatInfo and the title flag travel in the
            // bundle.
            val fragment = SBProfileChatFragment()
            fragment.isFromSBProfile = false
            fragment.sbProfileFragmentHeight = fragmentHeight
            val bundle = Bundle()
            bundle.putSerializable("chatInfo", chatInfo)
            bundle.putBoolean("show_title_key", false)
            fragment.arguments = bundle
            fragment.mOnMessageCountListener = listener
            // commitAllowingStateLoss lets the replace go through even after the activity has
            // saved its state, though such a transaction is not restored with that state.
            activity.supportFragmentManager.beginTransaction().replace(container, fragment).commitAllowingStateLoss()
        }
    }

    var mOnMessageCountListener: OnMessageCountListener? = null

    override fun initView() {
        super.initView()
    }

    override fun getGiftDialogEventSource(): String {
        return "破冰页"
    }

    interface OnMessageCountListener {
        fun onMessCount(count: Int)
    }

    inner class SayHelloAdapter : RecyclerView.Adapter<SayHelloHolder>() {

        var datas: ArrayList<String> = ArrayList()

        init {
            // Phrases load once when the adapter is built; if the fragment has no context at that
            // moment, the list stays empty and no rows show.
            context?.resources?.getStringArray(R.array.hello_array)?.forEach {
                datas.add(it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SayHelloHolder {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_say_hello, parent, false)
            return SayHelloHolder(view)
        }

        override fun getItemCount(): Int = datas.size

        override fun onBindViewHolder(holder: SayHelloHolder, position: Int) {
            holder.bindData(datas[position], position)
        }
    }

    inner class SayHelloHolder : RecyclerView.ViewHolder {

        /**
         * The cast requires the root view of item_say_hello to be a TextView, otherwise creating a
         * holder throws ClassCastException.
         */
        var helloView = itemView as TextView

        constructor(itemView: View) : super(itemView) {}

        fun bindData(data: String, position: Int) {
            helloView.text = data

            // The click listener is replaced on every bind, so a recycled row sends the phrase it
            // currently shows rather than an earlier one.
            helloView.onClick {
                sendCommonMessage(MessageInfoUtil.buildTextMessage(data))
                onEvent("index_user_sayhello_event")
            }
        }
    }

    /**
     * Inflated with no parent on first access only; the layout's root must be a RecyclerView for
     * the cast to succeed.
     */
    val mSayHelloView: RecyclerView by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.stick_say_hello_view, null, false) as RecyclerView
    }
}
