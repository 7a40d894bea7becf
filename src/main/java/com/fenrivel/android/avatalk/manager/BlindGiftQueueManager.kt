/*
 * Holds three first-in, first-out queues in one shared instance: request keys, gifts to send, and
 * gifts received. Each queue offers push to the tail, pop from the head, peek at the head, size
 * and clear, and pop and peek return null when the queue is empty. clearQueue empties only the
 * send and receive queues, so pending request keys survive it until clearRequestQueue is called.
 * No locking is used, so callers on different threads must coordinate access themselves.
 */
package com.fenrivel.android.avatalk.manager

import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel

class BlindGiftQueueManager private constructor() {

    companion object {
        val INSTANCE: BlindGiftQueueManager by lazy { BlindGiftQueueManager() }
    }

    //礼物请求队列，队列会顺序处理礼物
    private val queueRequest : ArrayList<String> = arrayListOf()

    //礼物发送队列， 队列会顺序处理礼物
    private val queueSend: ArrayList<GiftSendModel> = arrayListOf()

    // 礼物接收队列
    private val queueReceive: ArrayList<GiftSendModel> = arrayListOf()

    fun pushRequestAction(key: String){
        queueRequest.add(key)
    }

    fun popRequestAction(): String? {
        if(queueRequest.isEmpty())
            return null
        else{
            val request = queueRequest[0]
            // remove(object) deletes the first equal element, and the head is always the first
            // match for itself. Popping ["a","b","a"] returns "a" and leaves ["b","a"], and every
            // pop shifts the remaining elements.
            queueRequest.remove(request)
            return request
        }
    }

    fun getRequestTopAction(): String? {
        if(queueRequest.isEmpty())
            return null
        else{
            return queueRequest[0]
        }
    }

    fun currentRequestSize(): Int{
        return queueRequest.size
    }
    /*******队列: 发送礼物 *********/
    fun pushSendAction(giftModel: GiftSendModel){
        queueSend.add(giftModel)
    }

    fun popSendAction(): GiftSendModel?{
        if(queueSend.isEmpty())
            return null
        else{
            val action = queueSend[0]
            // This pop removes the head the same way as popRequestAction, relying on GiftSendModel
            // equality, and the head is the first element equal to itself.
            queueSend.remove(action)
            return action
        }
    }

    fun getSendTopAction(): GiftSendModel?{
        if(queueSend.isEmpty())
            return null
        else{
            return queueSend[0]
        }
    }

    fun currentSendSize(): Int{
        return queueSend.size
    }

    /*******队列: 接收礼物*********/
    fun pushReceiveAction(giftModel: GiftSendModel){
        queueReceive.add(giftModel)
    }

    fun popReceiveAction(): GiftSendModel?{
        if(queueReceive.isEmpty())
            return null
        else{
            val giftModel: GiftSendModel = queueReceive[0]
            queueReceive.remove(giftModel)
            return giftModel
        }
    }

    fun getRecieveTopAction(): GiftSendModel?{
        if(queueReceive.isEmpty())
            return null
        else{
            return queueReceive[0]
        }
    }

    fun currentReceiveSize(): Int{
        return queueReceive.size
    }

    fun clearSendQueue(){
        queueSend.clear()
    }

    fun clearReceiveQueue(){
        queueReceive.clear()
    }

    //清空请求队列
    fun clearRequestQueue(){
        queueRequest.clear()
    }

    fun clearQueue(){
        clearSendQueue()
        clearReceiveQueue()
    }

}
