/*
 * Keeps an in-memory, time-limited list of broadcast chat room messages and tells registered
 * listeners about each new one. addData posts the message to a main-thread Handler. The Handler
 * checks it with addCheckout, stamps createTime, appends it, sorts the list by the model's natural
 * order and notifies listeners. getData drops expired entries before returning the live list, and
 * expiry compares msg_expire_time with the current time in seconds.
 */
package com.fenrivel.android.avatalk.manager

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.model.BroadChatRoomModel
import java.util.concurrent.CopyOnWriteArrayList

object BroadcastManager {
    private const val CACHE_MAX_NUM = 100
    const val TAG = "BroadcastManager"

    /**
     * Pruning replaces this list with a new one, so a list obtained earlier from getData stops
     * seeing later additions.
     */
    private var mList = CopyOnWriteArrayList<BroadChatRoomModel>()

    @Synchronized
    fun addData(bean : BroadChatRoomModel){
        // Only the posting happens on the caller's thread; the duplicate check, insertion and
        // listener callbacks all run later on the main looper, in posting order.
        val msg = Message();
        msg.what = 1
        msg.obj = bean
        mHandler.sendMessage(msg)
    }

    /**
     * Removal is by equality; a null bean, or one not in the list, is ignored.
     */
    fun removeData(bean: BroadChatRoomModel?) {
        bean?.let {model ->
            mList?.let {
                if (!it.isNullOrEmpty() && it.contains(model)) {
                    it?.remove(model)
                }
            }
        }
    }

    // 去重并清理过期数据，超过缓存上限时移除末尾一条
    private fun addCheckout(bean : BroadChatRoomModel) : Boolean {
        // When the list is empty, the duplicate check and pruning are skipped and the bean is
        // accepted.
        mList?.let {
            if (!it.isNullOrEmpty()) {
                if (it.contains(bean)) {
                    return false
                }
                // Expiry uses seconds: with the current time at 1000, a model expiring at 1000 is
                // dropped and one expiring at 1001 is kept.
                val currentTime = System.currentTimeMillis() / 1000
                val tempList = CopyOnWriteArrayList<BroadChatRoomModel>()
                mList?.let {
                    it.forEach {model ->
                        model?.let {
                            if (it.msg_expire_time > currentTime) {
                                tempList.add(it)
                            }
                        }
                    }
                }
                mList = tempList
                if (mList.isNullOrEmpty()) {
                    return true
                }
                // Once 100 or more entries survive pruning, the last one, which earlier sorts
                // place last in order, is dropped before the new bean is appended, so the size
                // stays at most 100.
                if (mList.size >= CACHE_MAX_NUM) {
                    mList.remove(mList[mList.size - 1])
                }
            }
        }
        return true
    }

    /**
     * Returns the live internal list rather than a copy, after pruning expired entries; despite
     * the nullable type it is never null, because mList is a non-null field.
     */
    fun getData() : MutableList<BroadChatRoomModel>? {
        if (!mList.isNullOrEmpty()) {
            val currentTime = System.currentTimeMillis() / 1000
            val tempList = CopyOnWriteArrayList<BroadChatRoomModel>()
            mList.let {
                it.forEach {model ->
                    model?.let {
                        if (it.msg_expire_time > currentTime) {
                            tempList.add(it)
                        }
                    }
                }
            }
            mList = tempList
            return mList
        }
        return mList
    }

    private val mHandler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                1 -> {
                    val bean =  msg.obj  as? BroadChatRoomModel
                    bean?.let {
                        if (addCheckout(it)) {
                            // createTime is stamped in milliseconds, unlike the seconds used for
                            // expiry.
                            bean.createTime = System.currentTimeMillis()
                            if (mList == null) {
                                mList = CopyOnWriteArrayList()
                            }
                            mList?.add(it)
                            try {
                                // Any exception thrown while comparing models is swallowed, and
                                // the new entry stays in the list either way.
                                mList?.sort()
                            } catch (_: Exception) {
                            }
                            LogUtils.i(TAG, "size:${mList?.size}")
                            notifyUpdate(it)
                        }
                    }


                }
            }

        }
    }

    private val mMessageList : CopyOnWriteArrayList<OnNewMessageListener> = CopyOnWriteArrayList<OnNewMessageListener>()

    private fun notifyUpdate(it : BroadChatRoomModel) {
        // Iterating the copy-on-write list walks a snapshot, so listeners may register or
        // unregister during a callback.
        if (mMessageList == null || mMessageList.size < 1) return
        for (listener in mMessageList) {
            listener?.onNewMessage(it)
        }
    }

    @Synchronized
    fun registerLocalListener(listener: OnNewMessageListener?) {
        add(listener)
    }

    @Synchronized
    fun unRegisterLocalListener(listener: OnNewMessageListener?) {
        remove(listener)
    }

    private fun add(listener: OnNewMessageListener?) {
        if (listener == null) return
        // Registering the same listener twice is ignored, so each listener gets one callback per
        // message.
        if (!mMessageList.contains(listener)) {
            mMessageList.add(listener)
        }
    }

    private fun remove(listener: OnNewMessageListener?) {
        if (listener == null || mMessageList == null || mMessageList.isEmpty()) return
        mMessageList.remove(listener)
    }

    interface OnNewMessageListener {
        fun onNewMessage(msg: BroadChatRoomModel)
    }

}
