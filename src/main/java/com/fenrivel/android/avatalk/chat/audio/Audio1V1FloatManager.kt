/*
 * Tracks the floating window of a one-to-one voice call and updates it. openFloatWindow and
 * onDestory set the shared status to open or ended, and each posts an Audio1V1FloatEvent on the
 * default EventBus that marks joining or leaving the room. addView builds the floating view: a
 * click on it opens Audio1V1Activity, and its drag state is stored here. notifyVoiceChange runs
 * only while the window is open and not being dragged. It finds the float container of the current
 * activity and makes that container's voice GIF animate.
 */
package com.fenrivel.android.avatalk.chat.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseActivity
import com.fenrivel.android.avatalk.base.BaseActivity
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1FloatEvent
import com.fenrivel.android.avatalk.view.FloatingDraggerView
import com.fenrivel.android.avatalk.voice.ui.Audio1V1Activity

import org.greenrobot.eventbus.EventBus

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

/**
 * 一对一语音顶部浮窗
 */
object Audio1V1FloatManager {

    const val TAG = "Audio1V1FloatManager"
    const val TYPE_OLD = 1
    const val TYPE_NEW = 2

    const val STATUS_DEFAULT = 0 //默认状态，初始状态
    const val STATUS_OPEN_FlOAT = 1 //浮窗已打开
    const val STATUS_END = 2 //浮窗已关闭

    /**
     * Starts at STATUS_DEFAULT; setStatus writes any int without checking it against the STATUS_
     * constants.
     */
    private var mStatus = STATUS_DEFAULT

    /**
     * Set by the dragger listener in addView and cleared on open and destroy; while true, voice
     * updates are skipped.
     */
    private var isDraggering = false //是否正在拖拽

    private var mType: Int = TYPE_OLD

    /**
     * 打开浮窗
     */
    fun openFloatWindow(type: Int) {
        mStatus = STATUS_OPEN_FlOAT
        mType = type
        // Reset so that a drag flag left set by an earlier window does not block voice updates for
        // this one.
        isDraggering = false
        val audio1V1FloatEvent = Audio1V1FloatEvent()
        audio1V1FloatEvent.setJoinRoom(true)
        EventBus.getDefault().post(audio1V1FloatEvent)
    }

    fun getStatus(): Int {
        return mStatus
    }

    fun setStatus(mStatus: Int) {
        this.mStatus = mStatus
    }

    /**
     * 销毁
     */
    fun onDestory() {
        mStatus = STATUS_END
        isDraggering = false
        val audio1V1FloatEvent = Audio1V1FloatEvent()
        audio1V1FloatEvent.setLeaveRoom(true)
        EventBus.getDefault().post(audio1V1FloatEvent)
    }


    /**
     * 创建浮窗视图
     */
    fun addView(context: Context): View {

        val container = LayoutInflater.from(context)
            .inflate(R.layout.float_view_1v1_room, null)
        container.findViewById<View>(R.id.float_main_layout_1v1).setOnClickListener {
            Audio1V1Activity.startToView(context)
        }
        // The drag listener is installed only when the layout root is a FloatingDraggerView;
        // otherwise the drag flag never changes here.
        val draggerView = (container as? FloatingDraggerView)
        draggerView?.setOnDraggerListener {
            isDraggering = it
        }
        return container
    }


    private fun updateUi(mRightVoiceIv: GifImageView? = null) {
        LogUtils.i(TAG, "updateUi")
        mRightVoiceIv?.let {
            val drawable = it.drawable
            if (drawable is GifDrawable) {
                // The GIF loops up to 100 times per start and is started only when stopped, so
                // repeated calls do not restart a running animation.
                drawable.loopCount = 100
                if (drawable.isRunning.not()) {
                    drawable.start()
                }
            } else {
                // A view that holds no GifDrawable gets the speaking resource loaded in its place.
                it.setImageResource(R.mipmap.speaking)
            }
            return
        }
    }

    fun notifyVoiceChange() {
        LogUtils.i(TAG, "notifyVoiceChange")
        if(mStatus != STATUS_OPEN_FlOAT) {
            return
        }
        if (isDraggering) {
            return
        }
        // Only BaseActivity and AvatalkBaseActivity supply a float container; any other current
        // activity, or no activity, ends the update.
        ActivityManage.getInstance().currentActivity?.let { activity ->
            val container = when (activity) {
                is BaseActivity -> {
                    activity.getChildFloat1V1Call()
                }
                is AvatalkBaseActivity<*> -> {
                    activity.childFloat1V1Call
                }
                else -> {
                    null
                }
            }
            container?.let { v ->
                val mRightVoiceIv = v.findViewById<GifImageView>(R.id.float_chat_voice_left)
                updateUi(mRightVoiceIv)
            }
        }
    }
}
