package com.fenrivel.android.widget_library.ad

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenrivel.android.widget_library.databinding.DialogGameVideoBinding

/**
 * A full-screen rewarded video ad, taken from the ads AdInfoManager has cached. [listener] hears
 * onExposure when it shows, then onReward (true only if it was watched to the end of the
 * countdown) and onClose when it is closed. With no cached ad it closes at once, unrewarded.
 */
class IncentiveVideoAd : DialogFragment() {

    var listener: IIncentiveVideoListener? = null

    /** True once the ad has been watched long enough for its reward. */
    var isAward = false
        private set

    private var binding: DialogGameVideoBinding? = null
    private var reported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogGameVideoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adView = binding?.ad ?: return
        adView.onAward = { isAward = true }
        adView.onCloseClick = { dismissAllowingStateLoss() }
        val video = AdInfoManager.nextAdFile()
        if (video == null) {
            dismissAllowingStateLoss()
            return
        }
        val resp = AdInfoManager.adModelResp
        adView.play(video, resp?.img_url, resp?.down_url, resp?.countdown)
        listener?.onExposure()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        binding?.ad?.release()
        if (!reported) {
            reported = true
            listener?.onReward(isAward)
            listener?.onClose()
        }
    }
}
