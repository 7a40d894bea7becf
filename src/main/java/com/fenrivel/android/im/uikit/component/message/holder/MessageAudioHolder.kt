package com.fenrivel.android.im.uikit.component.message.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.component.AudioPlayer
import com.fenrivel.android.im.uikit.model.MessageInfo
import com.fenrivel.android.im.uikit.util.FileUtil
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import java.io.File

/**
 * A voice message: its length; a tap plays it (fetching the clip first when it isn't here).
 */
class MessageAudioHolder(itemView: View) : MessageContentHolder(itemView) {
    private var audioContent: LinearLayout? = null
    private var audioTimeText: TextView? = null

    override val variableLayout: Int
        get() = R.layout.weco_message_adapter_content_audio

    override fun initVariableViews() {
        audioContent = rootView.findViewById(R.id.audio_content_ll)
        audioTimeText = rootView.findViewById(R.id.audio_time_tv)
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        if (msg == null) return
        val soundElem = msg.timMessage?.soundElem
        val duration = soundElem?.duration?.takeIf { it > 0 } ?: 1
        audioTimeText?.text = "$duration\""
        msgContentFrame?.setOnClickListener {
            val player = AudioPlayer.getInstance()
            if (player.isPlaying()) {
                player.stopPlay()
                return@setOnClickListener
            }
            val local = msg.dataPath
            if (!local.isNullOrEmpty() && File(local).isFile) {
                player.startPlay(local, null)
                return@setOnClickListener
            }
            val target = File(FileUtil.getMediaDir(), "sound_" + soundElem?.uuid).absolutePath
            soundElem?.downloadSound(target, object : V2TIMDownloadCallback {
                override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                }

                override fun onSuccess() {
                    msg.dataPath = target
                    player.startPlay(target, null)
                }

                override fun onError(code: Int, desc: String?) {
                    itemView.post {
                        Toast.makeText(itemView.context, desc ?: code.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }
}
