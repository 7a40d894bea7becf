/*
 * Turns a medal-wear socket message into a WearModel and shows GetMedalDialog with it over the
 * activity that is current at that moment. notifyBySocket parses the JSON on the main dispatcher
 * and passes the data to showDialog, which builds the dialog and shows it at once. Parsing and
 * showing both happen inside runCatching, so a bad payload shows nothing and raises nothing.
 */
package com.fenrivel.android.avatalk.manager

import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.model.WearModel
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.model.message.SocketModel
import com.fenrivel.android.avatalk.mvvm.medal.ui.dialog.GetMedalDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Socket 中勋章佩戴的信息
 */
class MedalSocketManager private constructor() {


    companion object {
        /**
         * Renames the property getter so that Java sees it apart from the explicit getInstance()
         * below.
         */
        @get:JvmName("lazyInstance")
        val instance: MedalSocketManager by lazy {
            MedalSocketManager()
        }

        @JvmStatic
        fun getInstance(): MedalSocketManager = instance
    }

    /**
     * Sample payload in the shape notifyBySocket parses: status, type and action at top level,
     * plus a data object holding the medal's act description, wear flag, sort order and times.
     */
    var mockData = "{\n" + "\t\"status\": 0,\n" +
            "    \"type\":\"medal\",\n" +
            "    \"action\":\"medal\",\n" + "\t\"data\": {\n" +
            "        \"act\": {\n" + "          \"act_id\": \"USERSTAR\",\n" +
            "          \"conf\": {\n" +
            "            \"img\": \"weco/medal/act/BILLIONAIRE/8c84cd3e0e720d381da911465544884a.png\",\n" +
            "            \"limit\": 90,\n" + "            \"score\": 10,\n" +
            "            \"thumbnail\": \"weco/medal/act/BILLIONAIRE/ae56c4165d450629c99acdffa9697eac.png\",\n" +
            "            \"type\": \"bronze\"\n" + "          },\n" +
            "          \"level\": \"lower\",\n" +
            "          \"name\": \"User Star\"\n" + "        },\n" +
            "        \"create_time\": 1641954403,\n" +
            "        \"is_wear\": 1,\n" + "        \"pid\": 35,\n" +
            "        \"wear_sort\": 1,\n" +
            "        \"wear_time\": 1641954403\n" + "      }\t\n}"


    /**
     * 接收佩戴勋章信息
     */
    fun notifyBySocket(message: String? = "", socketModel: SocketModel<*>? = null) {
        // Runs on the main thread because the dialog is shown there; any exception thrown in the
        // block is caught and dropped.
        GlobalScope.launch(Dispatchers.Main) {
            kotlin.runCatching {
                // WearModel is passed as the type of the data field; a payload without a matching
                // data object yields null, and the dialog then gets null data.
                val model = JsonUtils.fromResultJson(message, SocketModel::class.java, WearModel::class.java)
                val data = model?.data as WearModel?
                showDialog(data)
            }
        }
    }


    /**
     * showNow commits the fragment synchronously on the current activity's fragment manager.
     * Called outside notifyBySocket, any exception it throws reaches the caller.
     */
    fun showDialog(wearModel: WearModel?) {
        val currentActivity = ActivityManage.getInstance().currentActivity
        (GetMedalDialog().apply {
            data = wearModel
        }).let {
            it.showNow(currentActivity.supportFragmentManager, "RechargeSuccessDialog")
        }
    }


}
