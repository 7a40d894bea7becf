/*
 * A custom title bar that inflates its data-binding layout into itself and forwards the listener
 * and isWeb3 properties to that binding. It switches between a wallet tab and a DID tab by calling
 * transitionToStart or transitionToEnd on the container. The constructor inflates first, then
 * wires the tab views to those transitions, then copies isWeb3 into the binding.
 */
package com.fenrivel.android.avatalk.mvvm.did.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.WidgetMyqrcodeTitlebarBinding

/**
 * Desc: 二维码页面标题栏
 */
class MyQRCodeTitleBar : ConstraintLayout {

    /**
     * This is null only until the constructor inflates the layout, so every use of it goes through
     * a safe call.
     */
    private var binding: WidgetMyqrcodeTitlebarBinding? = null

    var onBackPress: View.OnClickListener? = null
        set(value) {
            // The binding is updated before the backing field, so the layout sees each new
            // listener as soon as it is assigned.
            binding?.onBackPress = value
            field = value
        }
    var onTabWalletClick: View.OnClickListener? = null
        set(value) {
            binding?.onTabWalletClick = value
            field = value
        }
    var onTabDidClick: View.OnClickListener? = null
        set(value) {
            binding?.onTabDidClick = value
            field = value
        }
    var isWeb3 = true
        set(value) {
            binding?.isWeb3 = value
            field = value
        }

    /**
     * This constructor is for creation in code; it passes null attrs to the two-argument
     * constructor, which does the inflation.
     */
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        binding = WidgetMyqrcodeTitlebarBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Tab taps run the transitions here inside the view; onTabWalletClick and onTabDidClick
        // only reach the layout through the binding.
        binding?.qrcodeTabWallet?.clickWithTrigger {
            binding?.titlebarContainer?.transitionToStart()
        }
        binding?.qrcodeTabDid?.clickWithTrigger {
            binding?.titlebarContainer?.transitionToEnd()
        }
        // A property initializer writes the backing field without calling the setter, so the
        // default true has to be pushed into the binding here by hand.
        binding?.isWeb3 = isWeb3
    }

    fun switchToTabWallet() {
        binding?.titlebarContainer?.transitionToStart()
    }

    fun switchToTabDid() {
        binding?.titlebarContainer?.transitionToEnd()
    }

}
