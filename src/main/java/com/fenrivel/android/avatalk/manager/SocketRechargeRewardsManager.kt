/*
 * Shows reward dialogs, one at a time, for recharge reward messages that arrive over the socket.
 * notifyBySocket parses the raw JSON on the main thread and passes the decoded response to
 * notifyAllListeners. That method appends each reward activity to socketActivityQueue and asks
 * showDialogByNotify to present the head of the queue. Each RechargeSuccessDialog carries a
 * dismiss callback that re-enters showDialogByNotify, so the queue drains in arrival order, one
 * dialog after another. All state sits in one lazily created singleton, and the queue is a plain
 * ArrayList touched from the main thread.
 */
package com.fenrivel.android.avatalk.manager

import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.model.message.SocketModel
import com.fenrivel.android.avatalk.mvvm.recharge.model.SocketChargeRewardResponse
import com.fenrivel.android.avatalk.ui.goldcoin.dialog.RechargeSuccessDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The constructor is private, so the companion's instance is the only way to get the shared queue
 * and flag.
 */
class SocketRechargeRewardsManager private constructor() {
    companion object {
        /**
         * Without the JvmName the property getter would compile to getInstance() and clash with
         * the function below. Kotlin's default lazy is synchronized, so concurrent first calls
         * still build a single instance.
         */
        @get:JvmName("lazyInstance")
        val instance: SocketRechargeRewardsManager by lazy { SocketRechargeRewardsManager() }

        /**
         * Java callers get a static getInstance() on the class itself, which returns the same lazy
         * instance.
         */
        @JvmStatic
        fun getInstance(): SocketRechargeRewardsManager = instance
    }

    /**
     * 是否正在显示弹窗
     */
    var isShowingDialog = false

    /**
     * 当前活动队列
     */
    val socketActivityQueue = arrayListOf<SocketChargeRewardResponse.SocketRewardActivity>()

    /**
     * 接受socket消息
     */
    fun notifyBySocket(message: String = "", socketModel: SocketModel<*>? = null) {
        // The work is launched on Dispatchers.Main because the queue is an unsynchronized
        // ArrayList and the dialog must be shown on the UI thread. Any direct caller of
        // notifyAllListeners has to be on the main thread for the same reasons.
        GlobalScope.launch(Dispatchers.Main) {
            // runCatching drops every exception from parsing, casting and showing the dialog, and
            // its Result is discarded. A bad message or a failed showNow therefore ends silently,
            // although activities already added to the queue stay there.
            runCatching {
                // The two class arguments ask JsonUtils to decode the envelope as SocketModel with
                // its data field typed as SocketChargeRewardResponse, as in the type/action/data
                // payloads further down.
                val model = JsonUtils.fromResultJson(message, SocketModel::class.java, SocketChargeRewardResponse::class.java)
                // If data decodes as some other type, the cast throws and runCatching swallows it.
                // If data is null, null is passed on, and the call only retries the queue.
                notifyAllListeners(model?.data as SocketChargeRewardResponse?)
            }
        }
    }

    /**
     * 通知所有列表有广播，然后处理弹窗展示
     */
    fun notifyAllListeners(mSocketChargeRewardResponse: SocketChargeRewardResponse?) {
        // A null response, or one with null activities, adds nothing. The method still calls
        // showDialogByNotify, which is a no-op when the queue is empty or a dialog is up.
        mSocketChargeRewardResponse?.also {
            // Activities are appended at the tail, so those from a later message wait behind any
            // still queued.
            it.activities?.also { socketActivityQueue.addAll(it) }
        }
        // This runs after every message. A dialog is started only when none is showing, so an open
        // dialog is not replaced by a new one.
        showDialogByNotify()
    }

    /**
     * 取出队列中的第一个活动弹窗，弹窗关闭后继续处理队列
     */
    private fun showDialogByNotify() {
        // This guard stops the recursion. When the last dismiss leaves the queue empty, the chain
        // ends here until the next message refills it.
        if (isShowingDialog || socketActivityQueue.isEmpty()) return
        // The head is read but not removed yet, so the entry stays at index 0 while its dialog is
        // being built.
        val activity = socketActivityQueue[0]
        // The callback calls this method again when the dialog is dismissed. For a payload with
        // two activities, the first is shown, and dismissing it shows the second. Dismissing that
        // one finds an empty queue and stops.
        showDialog(activity) { showDialogByNotify() }
        // Removal comes after showDialog returns. If showDialog throws, the entry stays at the
        // head and is tried again on the next notification. remove(activity) drops the first equal
        // element, which is this head entry.
        socketActivityQueue.remove(activity)
    }

    /**
     * Builds one dialog for one activity and shows it over whatever screen is in front at the
     * moment.
     */
    private fun showDialog(activity: SocketChargeRewardResponse.SocketRewardActivity, onDismissCallback: () -> Unit) {
        // The dialog attaches to the activity that ActivityManage reports as current when the
        // dialog is shown, not when the message arrived.
        val currentActivity = ActivityManage.getInstance().currentActivity
        // The dialog type follows isFirstRecharge(): FIRST_RECHARGE when it returns true, RECHARGE
        // otherwise.
        RechargeSuccessDialog(
            if (activity.isFirstRecharge()) RechargeSuccessDialog.DialogType.FIRST_RECHARGE else RechargeSuccessDialog.DialogType.RECHARGE
        )
            .apply {
                // The manager's callback is wrapped in the dialog's own onDismissCallback. This is
                // the only link that advances the queue, so a dialog that never dismisses holds
                // every later activity.
                this.onDismissCallback = {
                    onDismissCallback()
                }
                // The whole activity, with its reward list, is handed to the dialog to render.
                setData(activity)
            }
            .showNow(currentActivity.supportFragmentManager, "RechargeSuccessDialog")
    }

    /**
     * This is a payload of the shape notifyBySocket decodes. It holds two activities:
     * FIRST_RECHARGE with five rewards (goods_pid 686, 758, 833, 730 and 87), then RECHARGE with
     * one reward (goods_pid 87). Passed through notifyBySocket, it queues two entries shown in
     * that order.
     */
    var mockJsonItem7 = """
        {
        	"type": "recharge",
        	"action": "award",
        	"data": {
        		"activities": [{
        				"activity_type": "FIRST_RECHARGE",
        				"reward": [{
        					"goods_pid": 686,
        					"goods_name": "This is the name of a commodity",
        					"goods_desc": "",
        					"goods_cate_id": "cate.07",
        					"goods_cate_name": "Background",
        					"sku_pid": 941,
        					"num": 1,
        					"price": 1,
        					"thumb": "weco/store/background/icon/4caeca67ce669c513684d90e33d9dc64.png",
        					"detail_imgs": "weco/store/background/material/1195c022f5dcdf967d560164597f8c64.gif",
        					"animation": "{\"url\":\"weco/store/background/material/1195c022f5dcdf967d560164597f8c64.gif\"}",
        					"zip_package": "",
        					"spec": [{
        						"attr_type": 1,
        						"attr_value": "604800"
        					}]
        				}, {
        					"goods_pid": 758,
        					"goods_name": "qqqqqqqq",
        					"goods_desc": "",
        					"goods_cate_id": "cate.01",
        					"goods_cate_name": "AvatarFrame",
        					"sku_pid": 1058,
        					"num": 1,
        					"price": 0.3,
        					"thumb": "weco/store/avatar_frame/material/00e6643a8ca62d4cf3f64dd71bde5a62.gif",
        					"detail_imgs": "weco/store/avatar_frame/material/00e6643a8ca62d4cf3f64dd71bde5a62.gif",
        					"animation": "{\"url\":\"weco/store/avatar_frame/material/00e6643a8ca62d4cf3f64dd71bde5a62.gif\"}",
        					"zip_package": "",
        					"spec": [{
        						"attr_type": 1,
        						"attr_value": "2592000"
        					}]
        				}, {
        					"goods_pid": 833,
        					"goods_name": "gold",
        					"goods_desc": "",
        					"goods_cate_id": "cate.03",
        					"goods_cate_name": "cate.03",
        					"sku_pid": 1145,
        					"num": 1,
        					"price": 0,
        					"thumb": "",
        					"detail_imgs": "",
        					"animation": "",
        					"zip_package": "",
        					"spec": []
        				}, {
        					"goods_pid": 730,
        					"goods_name": "zuixin",
        					"goods_desc": "",
        					"goods_cate_id": "cate.02",
        					"goods_cate_name": "EntryEffect",
        					"sku_pid": 1002,
        					"num": 1,
        					"price": 1,
        					"thumb": "weco/store/entrance_effect/icon/586d18d28908327983f58db753cabe92.png",
        					"detail_imgs": "weco/store/entrance_effect/material/5fc1086d9baae266dee9cdf0931b8944.svga",
        					"animation": "{\"url\":\"weco/store/entrance_effect/material/5fc1086d9baae266dee9cdf0931b8944.svga\"}",
        					"zip_package": "",
        					"spec": [{
        						"attr_type": 1,
        						"attr_value": "604800"
        					}]
        				}, {
        					"goods_pid": 87,
        					"goods_name": "com.avatar.woman.22",
        					"goods_desc": "",
        					"goods_cate_id": "cate.09",
        					"goods_cate_name": "VirtualAvatar",
        					"sku_pid": 120,
        					"num": 8,
        					"price": 6.6,
        					"thumb": "vip/22-woman.webp",
        					"detail_imgs": "vip/22-woman.webp",
        					"animation": "{\"url\":\"vip/22-woman.webp\"}",
        					"zip_package": "",
        					"spec": [{
        						"attr_type": 1,
        						"attr_value": "604800"
        					}]
        				}]
        			},
        			{
        				"activity_type": "RECHARGE",
        				"reward": [{
        					"goods_pid": 87,
        					"goods_name": "com.avatar.woman.22",
        					"goods_desc": "",
        					"goods_cate_id": "cate.09",
        					"goods_cate_name": "VirtualAvatar",
        					"sku_pid": 120,
        					"num": 1,
        					"price": 6.6,
        					"thumb": "vip/22-woman.webp",
        					"detail_imgs": "vip/22-woman.webp",
        					"animation": "{\"url\":\"vip/22-woman.webp\"}",
        					"zip_package": "",
        					"spec": [{
        						"attr_type": 1,
        						"attr_value": "604800"
        					}]
        				}]
        			}
        		]
        	}
        }
    """.trimIndent()
    /**
     * This payload has the same envelope with a single RECHARGE activity holding one reward,
     * goods_pid 87 with num 1. It queues one entry and produces one dialog.
     */
    var mockJsonItem1 = """
        {
        	"type": "recharge",
        	"action": "award",
        	"data": {
        		"activities": [{
        			"activity_type": "RECHARGE",
        			"reward": [{
        				"goods_pid": 87,
        				"goods_name": "com.avatar.woman.22",
        				"goods_desc": "",
        				"goods_cate_id": "cate.09",
        				"goods_cate_name": "VirtualAvatar",
        				"sku_pid": 120,
        				"num": 1,
        				"price": 6.6,
        				"thumb": "vip/22-woman.webp",
        				"detail_imgs": "vip/22-woman.webp",
        				"animation": "{\"url\":\"vip/22-woman.webp\"}",
        				"zip_package": "",
        				"spec": [{
        					"attr_type": 1,
        					"attr_value": "604800"
        				}]
        			}]
        		}]
        	}
        }
    """.trimIndent()
    /**
     * This payload holds a single RECHARGE activity whose reward list repeats the same goods_pid
     * 87 entry several times. It is still one queue entry and one dialog, with every repeated
     * reward passed to that dialog through setData.
     */
    var mockJsonItem9 = """
        {
        	"type": "recharge",
        	"action": "award",
        	"data": {
        		"activities": [{
        			"activity_type": "RECHARGE",
        			"reward": [{
        				"goods_pid": 87,
        				"goods_name": "com.avatar.woman.22",
        				"goods_desc": "",
        				"goods_cate_id": "cate.09",
        				"goods_cate_name": "VirtualAvatar",
        				"sku_pid": 120,
        				"num": 1,
        				"price": 6.6,
        				"thumb": "vip/22-woman.webp",
        				"detail_imgs": "vip/22-woman.webp",
        				"animation": "{\"url\":\"vip/22-woman.webp\"}",
        				"zip_package": "",
        				"spec": [{
        					"attr_type": 1,
        					"attr_value": "604800"
        				}]
        			}, {
        				"goods_pid": 87,
        				"goods_name": "com.avatar.woman.22",
        				"goods_desc": "",
        				"goods_cate_id": "cate.09",
        				"goods_cate_name": "VirtualAvatar",
        				"sku_pid": 120,
        				"num": 1,
        				"price": 6.6,
        				"thumb": "vip/22-woman.webp",
        				"detail_imgs": "vip/22-woman.webp",
        				"animation": "{\"url\":\"vip/22-woman.webp\"}",
        				"zip_package": "",
        				"spec": [{
        					"attr_type": 1,
        					"attr_value": "604800"
        				}]
        			}, {
        				"goods_pid": 87,
        				"goods_name": "com.avatar.woman.22",
        				"goods_desc": "",
        				"goods_cate_id": "cate.09",
        				"goods_cate_name": "VirtualAvatar",
        				"sku_pid": 120,
        				"num": 1,
        				"price": 6.6,
        				"thumb": "vip/22-woman.webp",
        				"detail_imgs": "vip/22-woman.webp",
        				"animation": "{\"url\":\"vip/22-woman.webp\"}",
        				"zip_package": "",
        				"spec": [{
        					"attr_type": 1,
        					"attr_value": "604800"
        				}]
        			}, {
        				"goods_pid": 87,
        				"goods_name": "com.avatar.woman.22",
        				"goods_desc": "",
        				"goods_cate_id": "cate.09",
        				"goods_cate_name": "VirtualAvatar",
        				"sku_pid": 120,
        				"num": 1,
        				"price": 6.6,
        				"thumb": "vip/22-woman.webp",
        				"detail_imgs": "vip/22-woman.webp",
        				"animation": "{\"url\":\"vip/22-woman.webp\"}",
        				"zip_package": "",
        				"spec": [{
        					"attr_type": 1,
        					"attr_value": "604800"
        				}]
        			}, {
        				"goods_pid": 87,
        				"goods_name": "com.avatar.woman.22",
        				"goods_desc": "",
        				"goods_cate_id": "cate.09",
        				"goods_cate_name": "VirtualAvatar",
        				"sku_pid": 120,
        				"num": 1,
        				"price": 6.6,
        				"thumb": "vip/22-woman.webp",
        				"detail_imgs": "vip/22-woman.webp",
        				"animation": "{\"url\":\"vip/22-woman.webp\"}",
        				"zip_package": "",
        				"spec": [{
        					"attr_type": 1,
        					"attr_value": "604800"
        				}]
        			}, {
        				"goods_pid": 87,
        				"goods_name": "com.avatar.woman.22",
        				"goods_desc": "",
        				"goods_cate_id": "cate.09",
        				"goods_cate_name": "VirtualAvatar",
        				"sku_pid": 120,
        				"num": 1,
        				"price": 6.6,
        				"thumb": "vip/22-woman.webp",
        				"detail_imgs": "vip/22-woman.webp",
        				"animation": "{\"url\":\"vip/22-woman.webp\"}",
        				"zip_package": "",
        				"spec": [{
        					"attr_type": 1,
        					"attr_value": "604800"
        				}]
        			}, {
        				"goods_pid": 87,
        				"goods_name": "com.avatar.woman.22",
        				"goods_desc": "",
        				"goods_cate_id": "cate.09",
        				"goods_cate_name": "VirtualAvatar",
        				"sku_pid": 120,
        				"num": 1,
        				"price": 6.6,
        				"thumb": "vip/22-woman.webp",
        				"detail_imgs": "vip/22-woman.webp",
        				"animation": "{\"url\":\"vip/22-woman.webp\"}",
        				"zip_package": "",
        				"spec": [{
        					"attr_type": 1,
        					"attr_value": "604800"
        				}]
        			}, {
        				"goods_pid": 87,
        				"goods_name": "com.avatar.woman.22",
        				"goods_desc": "",
        				"goods_cate_id": "cate.09",
        				"goods_cate_name": "VirtualAvatar",
        				"sku_pid": 120,
        				"num": 1,
        				"price": 6.6,
        				"thumb": "vip/22-woman.webp",
        				"detail_imgs": "vip/22-woman.webp",
        				"animation": "{\"url\":\"vip/22-woman.webp\"}",
        				"zip_package": "",
        				"spec": [{
        					"attr_type": 1,
        					"attr_value": "604800"
        				}]
        			}, {
        				"goods_pid": 87,
        				"goods_name": "com.avatar.woman.22",
        				"goods_desc": "",
        				"goods_cate_id": "cate.09",
        				"goods_cate_name": "VirtualAvatar",
        				"sku_pid": 120,
        				"num": 1,
        				"price": 6.6,
        				"thumb": "vip/22-woman.webp",
        				"detail_imgs": "vip/22-woman.webp",
        				"animation": "{\"url\":\"vip/22-woman.webp\"}",
        				"zip_package": "",
        				"spec": [{
        					"attr_type": 1,
        					"attr_value": "604800"
        				}]
        			}]
        		}]
        	}
        }
    """.trimIndent()


}
