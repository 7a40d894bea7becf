package com.fenrivel.android.widget_library.ad

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenrivel.android.widget_library.databinding.DialogGameVideoBinding

/**
 * Full-screen rewarded video ad, showing the next ad of [AdInfoManager]. The listener hears
 * onExposure when it shows, onReward once (true when earned, false when closed before) and
 * onClose when it goes; [isAward] tells afterwards whether the reward was earned.
 */
class IncentiveVideoAd : DialogFragment() {

    var listener: IIncentiveVideoListener? = null

    var isAward = false
        private set

    private var binding: DialogGameVideoBinding? = null
    private var closed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogGameVideoBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adView = binding?.ad ?: return
        val ad = AdInfoManager.nextAd()
        if (ad == null) {
            dismissAllowingStateLoss()
            return
        }
        adView.onReward = {
            isAward = true
            listener?.onReward(true)
        }
        adView.onClose = { dismissAllowingStateLoss() }
        adView.show(ad, AdInfoManager.adModelResp)
        listener?.onExposure()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (closed) return
        closed = true
        binding?.ad?.release()
        if (!isAward) listener?.onReward(false)
        listener?.onClose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
