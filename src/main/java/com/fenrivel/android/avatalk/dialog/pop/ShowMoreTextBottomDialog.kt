/*
 * Bottom popup that shows a full text with emoji rendered by FaceManager and closes from its close
 * icon. addInnerContent must inflate the binding before onCreate uses it.
 */
package com.fenrivel.android.avatalk.dialog.pop

import android.content.Context
import android.view.LayoutInflater
import com.lxj.xpopup.core.BottomPopupView
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.DialogShowMoreViewBinding
import com.fenrivel.android.im.uikit.component.face.FaceManager

class ShowMoreTextBottomDialog(c: Context, val s: CharSequence): BottomPopupView(c) {

    private var viewBinding: DialogShowMoreViewBinding? = null

    /**
     * 装载弹窗布局到底部容器中
     */
    override fun addInnerContent() {

        // The binding is not attached here because the next line adds its root to the container by
        // hand.
        viewBinding = DialogShowMoreViewBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false)
        viewBinding?.let { bottomPopupContainer.addView(it.root) }
    }

    /**
     * 处理一些View事件的绑定
     */
    override fun onCreate() {

        // The CharSequence is turned into a plain String here, so any spans it carried are
        // dropped.
        FaceManager.getInstance().handlerEmojiText(viewBinding?.textView, s.toString(), false)

        viewBinding?.ivClose?.clickWithTrigger {
            dismiss()
        }

    }

}
