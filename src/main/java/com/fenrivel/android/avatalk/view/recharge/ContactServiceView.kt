/*
 * Inflates a contact-service row whose icon text, label and colors switch to the noble variants in
 * orange when the current user's nobleInfo reports isNoble, and use the default contact-service
 * strings otherwise. Tapping the root view opens the feedback entry of ChatMainActivity. The noble
 * check runs only once, in init, so the row keeps its first look if the status changes later.
 */
package com.fenrivel.android.avatalk.view.recharge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.databinding.ViewContactServiceBinding
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.ResourcesUtils

class ContactServiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs) {
    private lateinit var binding: ViewContactServiceBinding

    init {
        val inflate = LayoutInflater.from(context)
        binding =
            ViewContactServiceBinding.bind(
                inflate.inflate(
                    R.layout.view_contact_service,
                    this,
                    true
                )
            )
        // A null nobleInfo counts as not noble, since a null result compared with true is false.
        val isNoble = UserInfoManager.getInstance().nobleInfo?.isNoble() == true
        val iconText = binding.iconText
        iconText.setText(ResourcesUtils.getString(if(isNoble) NobleInfo.nobleCustomerServiceIconFontText else R.string.iconf_contact_service))
        iconText.setTextColor(ResourcesUtils.getColor(if(isNoble) R.color.color_ffaf4b else R.color.color_title_text))
        val contentText = binding.contentText
        contentText.setText(ResourcesUtils.getString(if(isNoble) NobleInfo.nobleCustomerServiceText else R.string.contact_service_simple))
        contentText.setTextColor(ResourcesUtils.getColor(if(isNoble) R.color.color_ffaf4b else R.color.color_normal_text))
        binding.contentText.setTextColor(ResourcesUtils.getColor(if (isNoble) R.color.color_ffaf4b else R.color.color_title_text))
        // Runs after inflation because the click handler reads binding, which must be assigned
        // first.
        initEvent()
    }

    private fun initEvent() {
        binding.rootView?.clickWithTrigger {
            // Passes "Recharge" along with the view's own context to startFeedback.
            ChatMainActivity.startFeedback(context, "Recharge")
        }
    }
}
