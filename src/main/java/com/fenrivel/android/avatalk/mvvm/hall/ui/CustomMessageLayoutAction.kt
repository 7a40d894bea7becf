/*
 * Applies HallMessageLayoutHelper's custom message layout to the fragment's chat message layout
 * each time it is invoked.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.mvvm.hall.ui.im.HallMessageLayoutHelper

class CustomMessageLayoutAction (val fragment: HallFragment): () -> Unit {
    override fun invoke() {
        HallMessageLayoutHelper.instance
            .customMessageLayout(fragment.binding.chatMessageLayout)
    }
}
