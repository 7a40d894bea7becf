/*
 * Hosts the hall screens in a single activity with a navigation graph whose start screen is picked
 * from the launching intent. The companion's nav helpers build that intent; initView reads its
 * extras back, copies them into a Bundle and hands that Bundle to the graph as start arguments. A
 * shared view model ties the pieces together: its leave-hall signal closes the activity, and it
 * receives the result of the audio permission request. The floating music view is attached in
 * initView and detached in onDestroy.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.navigation.Navigation
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.mvvm.hall.model.HallModel
import com.fenrivel.android.avatalk.mvvm.hall.viewmodel.HallBaseViewModel
import com.fenrivel.android.avatalk.utils.Constants
import com.fenrivel.android.avatalk.view.keep.MusicFloatViewManager
import pub.devrel.easypermissions.EasyPermissions

class HallActivity : AvatalkBaseActivity<Nothing>() {

    /**
     * Each listener holds one callback, so setting it again replaces the earlier one; both run
     * after the superclass handling.
     */
    var onResumeListener: (() -> Unit)? = null
    var onPauseListener: (() -> Unit)? = null

    override fun onResume() {
        super.onResume()
        onResumeListener?.invoke()
    }

    override fun onPause() {
        super.onPause()
        onPauseListener?.invoke()
    }

    override fun finish() {
        super.finish()
    }

    override fun resourceId(): Int {
        return R.layout.activity_hall
    }

    override fun initView() {
        MusicFloatViewManager.instance.attach(this)

        val param = Bundle()
        // Only navToHallPage sets isKeep: the hallId overload passes true, the HallModel overload
        // passes false, and a missing extra reads as false.
        param.putBoolean("isKeep", intent.getBooleanExtra("isKeep", false))


        param.putParcelable("HallInfo", intent.getParcelableExtra("HallInfo"))
        // Defaults to true, so launches that never set it, such as create or notice, still get the
        // entry effect flag on.
        param.putBoolean("showEntryEffect", intent.getBooleanExtra("showEntryEffect", true))
        param.putString("HallId", intent.getStringExtra("HallId"))
        param.putString("From", intent.getStringExtra("From"))
        param.putString("show_type", intent.getStringExtra("show_type"))

        // A missing is_create falls back to ACTION_HALL, and any unknown value also lands on
        // HallFragment; for example "ACTIVITY_NOTICE" from navToActivityEvent starts at
        // activityEventFragment.
        val destination: Int = when (intent.getStringExtra("is_create") ?: ACTION_HALL) {
            ACTION_HALL -> {
                R.id.HallFragment
            }
            ACTION_CREATE_HALL -> {
                // The create screen is always opened here with KEY_SETTING false, the same value
                // navToCreateHallPage uses on its in-place path.
                param.putBoolean("KEY_SETTING", false)
                R.id.HallCreateFragment
            }
            ACTION_ACTIVITY_NOTICE -> {
                R.id.activityEventFragment
            }
            else -> R.id.HallFragment
        }

        val navController = Navigation.findNavController(this, R.id.navigate_chat_room_hall)
        val navInflater = navController.navInflater
        // The graph is inflated by hand so its start destination can be changed before setGraph;
        // param then becomes the arguments of that start destination.
        val graph = navInflater.inflate(R.navigation.navigation_hall)
        graph.setStartDestination(destination)
        navController.setGraph(graph, param)
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun intentData() {
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    /**
     * A true value from the shared view model closes this activity through AppManager; false
     * values are ignored.
     */
    override fun initObserve() {
        HallBaseViewModel.getHallBaseViewModel().getLeaveHallLiveData().observe(this) { leaveHall: Boolean ->
            if (leaveHall) {
                chatRoomFinish()
            }
        }
    }

    fun chatRoomFinish() {
        AppManager.get().finishActivity(this)
    }

    override fun getInputLayoutResId(): Int {
        return R.id.chat_input_layout
    }

    /**
     * Returns false only while HallFragment is shown; any other screen, or no current destination,
     * gives true.
     */
    override fun needToHideInput(): Boolean {
        val nav = Navigation.findNavController(this, R.id.navigate_chat_room_hall)
        return when (nav.currentDestination?.id) {
            R.id.HallFragment -> false
            else -> true
        }
    }

    /**
     * The reverse of needToHideInput, except that no current destination gives false here as well.
     */
    override fun needToHideInputHead(): Boolean {
        val nav = Navigation.findNavController(this, R.id.navigate_chat_room_hall)
        return when (nav.currentDestination?.id) {
            R.id.HallFragment -> true
            else -> false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the attach call in initView, so the music view is tied to this activity only
        // while it exists.
        MusicFloatViewManager.instance.detach(this)
    }

    companion object {

        private const val TAG = "HallActivity"

        const val ACTION_CREATE_HALL = "CREATE_HALL"

        const val ACTION_HALL = "HALL"

        const val ACTION_ACTIVITY_NOTICE = "ACTIVITY_NOTICE"

        /**
         * A null context does nothing. If the caller is already a HallActivity, the graph is
         * rebuilt in place with the create screen as start instead of launching a new activity; in
         * that path only KEY_SETTING is passed.
         */
        fun navToCreateHallPage(context: Activity?, showType: String? = "") {
            context ?: return

            val param = Bundle()
            param.putBoolean("KEY_SETTING", false)

            if (context is HallActivity) {

                val destination = R.id.HallCreateFragment
                val navController = Navigation.findNavController(context, R.id.navigate_chat_room_hall)
                val navInflater = navController.navInflater
                val graph = navInflater.inflate(R.navigation.navigation_hall)
                graph.setStartDestination(destination)
                navController.setGraph(graph, param)
                return
            }

            val chatRoom = Intent(context, HallActivity::class.java)
            // initView turns this value into HallCreateFragment and adds KEY_SETTING false itself.
            chatRoom.putExtra("is_create", ACTION_CREATE_HALL)
            chatRoom.putExtra("show_type", showType)

            context.startActivity(chatRoom)
        }

        fun navToHallPage(context: Context?, hallId: String?, showType: String? = "", fromScene: String? = null) {
            context ?: return
            // A null or empty hallId returns without starting anything.
            if (TextUtils.isEmpty(hallId)) return
            val chatRoom = Intent(context, HallActivity::class.java)
            chatRoom.putExtra("isKeep", true)
            chatRoom.putExtra("HallId", hallId)
            chatRoom.putExtra("From", fromScene)
            chatRoom.putExtra("show_type", showType)
            context.startActivity(chatRoom)
        }


        /**
         * Unlike the other overload, this one does not check hallId, and it passes the HallModel
         * so initView can forward it as HallInfo.
         */
        fun navToHallPage(context: Context?, hallId: String?, hallModel: HallModel?, showEntryEffect: Boolean, showType: String? = "", fromScene: String? = null) {
            context ?: return
            val chatRoom = Intent(context, HallActivity::class.java)
            chatRoom.putExtra("isKeep", false)
            chatRoom.putExtra("HallId", hallId)
            chatRoom.putExtra("HallInfo", hallModel)
            chatRoom.putExtra("showEntryEffect", showEntryEffect)
            chatRoom.putExtra("show_type", showType)
            chatRoom.putExtra("From", fromScene)
            context.startActivity(chatRoom)
        }

        fun navToActivityEvent(
            context: Context?,
            hid: String? = "",
            uid: String? = "",
            thisRoom: Boolean = true,
            edit: Boolean = false,
            source: String = "其他"
        ) {
            // initView reads only is_create from this intent; hid, uid, edit, this_room and from
            // are not copied into the start arguments and stay on the activity's intent.
            context?.let {
                val intent = Intent(it, HallActivity::class.java).putExtra("hid", hid)
                    .putExtra("uid", uid).putExtra("is_create", ACTION_ACTIVITY_NOTICE)
                    .putExtra("edit", edit).putExtra("this_room", thisRoom).putExtra("from", source)
                it.startActivity(intent)
            }
        }
    }

    //record permission start
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The superclass sees the result first, then EasyPermissions turns it into the granted or
        // denied callbacks below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 何时都先将 onRequestPermissionsResult 参数传递给 EasyPermissions
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            object : EasyPermissions.PermissionCallbacks {
                override fun onRequestPermissionsResult(
                    requestCode: Int,
                    permissions: Array<String>,
                    grantResults: IntArray
                ) {
                    if (requestCode == Constants.RC_PERMISSIONS_AUDIO) {
                        logd("RC_PERMISSIONS_AUDIO onRequestPermissionsResult", TAG)
                    }
                }

                override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
                    if (requestCode == Constants.RC_PERMISSIONS_AUDIO) {
                        // Only a grant for the audio request code changes state, by marking audio
                        // permission on the shared view model; the other callbacks only log.
                        HallBaseViewModel.getHallBaseViewModel().hasAudioPermissions = true
                        logd("RC_PERMISSIONS_AUDIO onPermissionsGranted", TAG)
                    }

                }

                override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
                    if (requestCode == Constants.RC_PERMISSIONS_AUDIO) {
                        logd("RC_PERMISSIONS_AUDIO onPermissionsDenied", TAG)
                    }
                }
            })
    }
//record permission end
}
