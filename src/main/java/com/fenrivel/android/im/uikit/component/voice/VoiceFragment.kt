/*
 * Bridges a hold-to-talk input view to outside callbacks, and keeps a title prompt and a seconds
 * counter in step with the gesture. Pressing starts a Timer that ticks once a second and shows the
 * elapsed count. Cancelling or releasing stops the timer, hides and resets the counter, and
 * restores the idle prompt. initView must run before initEvent, because binding is set there.
 */
package com.fenrivel.android.im.uikit.component.voice

import android.view.View
import android.widget.TextView
import com.fenrivel.android.avatalk.base.fragment.KotlinBaseFragment
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.im.uikit.R
import com.fenrivel.android.im.uikit.databinding.ChatFragmentVoiceBinding
import java.util.Timer
import java.util.TimerTask

class VoiceFragment : KotlinBaseFragment() {

    var onPressStartCallback: (() -> Unit)? = null
    var onPressCancelCallback: (() -> Unit)? = null
    var onPressEndCallback: (() -> Unit)? = null
    var onStartTimerCallback: (() -> Unit)? = null
    var onEndTimerCallback: (() -> Unit)? = null
    /**
     * Set from the root view in initView; while it is null, every binding?. update below is
     * skipped.
     */
    private var binding: ChatFragmentVoiceBinding? = null
    override fun resourceId(): Int = R.layout.chat_fragment_voice

    override fun initView() {
        view?.let { binding = ChatFragmentVoiceBinding.bind(it) }
    }

    override fun initData() {

    }

    /**
     * Elapsed seconds shown in tvSeconds; increased on the UI thread by the timer task and reset
     * to 0 by endTimer.
     */
    var currentSec = 0
    /**
     * True from startTimer until endTimer, so repeated starts do nothing and endTimer does nothing
     * when no timer ran.
     */
    var hasStart = false

    override fun initEvent() {
        // When the fragment is not attached, no press handlers are wired.
        if (!isAdded) return
        binding?.voiceInputView?.let {
            it.onPressStartCallback = {
                startTimer()
                binding?.tvTitle?.text = ResourcesUtils.getString(R.string.release_end)
                onPressStartCallback?.invoke()
            }
            it.onPressCancelCallback = {
                endTimer()
                onPressCancelCallback?.invoke()
                binding?.tvTitle?.text = ResourcesUtils.getString(R.string.Hold_down_the_talk)
            }
            // True shows the release-to-end prompt; false shows the release-to-cancel prompt.
            it.onMoveInValidAreaCallback = {
                if (it) {
                    binding?.tvTitle?.text = ResourcesUtils.getString(R.string.release_end)
                } else {
                    binding?.tvTitle?.text = ResourcesUtils.getString(R.string.up_cancle_send)
                }
            }
            it.onPressEndCallback = {
                endTimer()
                binding?.tvTitle?.text = ResourcesUtils.getString(R.string.Hold_down_the_talk)
                onPressEndCallback?.invoke()
            }
        }
    }

    var timer: Timer? = null
    private fun endTimer() {
        if (hasStart) {
            onEndTimerCallback?.let { it() }
            binding?.tvSeconds?.visibility = View.INVISIBLE
            currentSec = 0
            // The cancelled Timer is dropped so the next startTimer builds a new one.
            timer?.cancel()
            timer = null
            hasStart = false
        }
    }

    private fun startTimer() {
        if (hasStart) {
            return
        }

        onStartTimerCallback?.invoke()
        //没录制音频
        if (timer == null) {
            timer = Timer()


            // The first tick comes after 1000 ms and later ticks every 1000 ms, so a 3.5 s hold
            // shows "3s".
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    binding?.let { it1 ->
                        it1.tvSeconds?.let { it2 ->
                            it2.post {
                                currentSec++
                                if (currentSec >= 0) {

                                }
                                binding?.tvSeconds?.visibility = View.VISIBLE
                                binding?.tvSeconds?.text = "${currentSec}s"
                            }
                        }
                    }
                }
            }, 1000, 1000)

            hasStart = true
        }
    }

    override fun lazyLoadData() {
    }

    override fun initObserve() {
    }

    override fun showProgressDialog(message: String) {
    }

    override fun dismissProgressDialog() {
    }
}
