/*
 * Keeps an in-memory cache of broadcast models and pushes each newly accepted one to registered
 * listeners. Producers call addData, which posts the item to a main-looper handler. The handler
 * drops duplicates and expired entries, enforces the cache cap, appends the item and then notifies
 * listeners, so all of these steps run on the main thread in posting order. getData prunes expired
 * entries before returning the cache, and removeData drops a single item.
 */
package com.fenrivel.android.avatalk.mvvm.hall.manager

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.mvvm.hall.model.BroadCastModel
import java.util.concurrent.CopyOnWriteArrayList

object HallBroadcastManager {
    /**
     * Cached broadcasts in arrival order, oldest first; pruning swaps in a freshly filtered list
     * rather than removing entries in place.
     */
    private var mList: CopyOnWriteArrayList<BroadCastModel> = CopyOnWriteArrayList()
    /**
     * Copy-on-write, so notifyUpdate can iterate while listeners are registered or removed.
     */
    private val mMessageList: MutableList<OnNewMessageListener> = CopyOnWriteArrayList()

    /**
     * 缓存数目
     */
    private const val CACHE_MAX_NUM = 100

    const val TAG = "BroadcastManager"

    /**
     * 本地广播传递对象
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Only what == 1 carrying a BroadCastModel is handled; any other message is ignored.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    val obj = msg.obj
                    if (obj is BroadCastModel) {
                        val bean: BroadCastModel = obj
                        // The item is appended and listeners are notified only if addCheckout
                        // accepts it; a rejected duplicate is dropped without notice.
                        val isAdd = addCheckout(bean)
                        if (isAdd) {
                            if (mList == null) {
                                mList = CopyOnWriteArrayList<BroadCastModel>()
                            }
                            mList.add(bean)
                            LogUtils.i(TAG, "size:" + mList.size)
                            notifyUpdate(bean)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 接收原传递数据结果
     */
    @Synchronized
    fun addData(bean: BroadCastModel) {
        // Posting moves the cache update and listener callbacks onto the main thread, so the item
        // is not yet cached when this method returns.
        val msg = Message()
        msg.what = 1
        msg.obj = bean
        mHandler.sendMessage(msg)
    }

    /**
     * 删除单独项
     */
    fun removeData(bean: BroadCastModel?) {
        // A null item, or one not found by BroadCastModel equality, leaves the cache unchanged.
        if (bean != null) {
            if (mList != null &&
                mList.isNotEmpty() &&
                mList.contains(bean)
            ) {
                mList.remove(bean)
            }
        }
    }

    /**
     * 往队列添加之前会检测队列
     * 1、里面是否存在过，存在过不添加
     * 2、删除过期数据
     * 3、长度小于1添加
     * 4、长度大于[CACHE_MAX_NUM]去除首位一个，将该数据添加到末位
     */
    private fun addCheckout(bean: BroadCastModel): Boolean {
        // An empty cache accepts the item at once, with no pruning.
        if (mList != null &&
            mList.isNotEmpty()
        ) { // 如果已存在则不接收
            if (mList.contains(bean)) {
                return false
            }
            val currentTimeMillis = System.currentTimeMillis()
            val arrayList = CopyOnWriteArrayList<BroadCastModel>()
            for (temp in mList) {
                // Keeps only entries whose expire_time is strictly later than the current epoch
                // milliseconds; an entry expiring exactly now is dropped.
                if (temp != null && temp.expire_time > currentTimeMillis) {
                    arrayList.add(temp)
                }
            }
            mList = arrayList
            if (mList.isEmpty()) {
                return true
            }
            // The caller appends after this returns, so evicting the oldest entry at 100 caps the
            // cache: 100 live entries become 99, then 100 again with the new item.
            if (mList.size >= CACHE_MAX_NUM) {
                mList.removeAt(0)
            }
        }
        return true
    }

    /**
     * 获取缓存数据
     */
    fun getData(): List<BroadCastModel> {
        if (mList != null &&
            mList.isNotEmpty()
        ) {
            val currentTimeMillis = System.currentTimeMillis()
            val arrayList = CopyOnWriteArrayList<BroadCastModel>()
            for (temp in mList) {
                if (temp != null && temp.expire_time > currentTimeMillis) {
                    arrayList.add(temp)
                }
            }
            // Pruned the same way as in addCheckout; the cache list itself is returned, not a
            // copy.
            mList = arrayList
        }
        return mList
    }

    private fun notifyUpdate(bean: BroadCastModel) {
        if (mMessageList == null || mMessageList.size < 1) {
            return
        }
        // Listeners run on the main thread in registration order.
        for (hr in mMessageList) {
            if (hr != null) {
                hr.onNewMessage(bean)
            }
        }
    }

    /**
     * 接受数据的回调接口
     */
    interface OnNewMessageListener {
        fun onNewMessage(bean: BroadCastModel)
    }

    /**
     * 注册接受消息接口
     */
    @Synchronized
    fun registerLocalListener(hr: OnNewMessageListener?) {
        add(hr)
    }

    /**
     * 反注册接受消息接口
     */
    @Synchronized
    fun unRegisterLocalListener(hr: OnNewMessageListener?) {
        remove(hr)
    }

    private fun add(hr: OnNewMessageListener?) {
        if (hr == null) {
            return
        }
        // Skipping an already registered listener keeps it from being notified twice for one item.
        if (!mMessageList.contains(hr)) {
            mMessageList.add(hr)
        }
    }

    private fun remove(hr: OnNewMessageListener?) {
        if (hr == null) {
            return
        }
        if (mMessageList != null &&
            mMessageList.isNotEmpty()
        ) {
            mMessageList.remove(hr)
        }
    }

}
