package com.fenrivel.android.avatalk.mvvm.vip.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.fenrivel.android.avatalk.BR
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil

/**
 * One page of the VIP privilege pager: the privilege's picture and its description. The page's
 * binding (item_vip_privilege) observes it and shows both through the adapters below.
 */
class ViewPagerItemModel : BaseObservable() {

    @get:Bindable
    var imageUrl: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.imageUrl)
        }

    @get:Bindable
    var content: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.content)
        }

    companion object {
        @JvmStatic
        @BindingAdapter("privilegeImage")
        fun setImage(view: ImageView, url: String?) {
            // An empty url (a privilege without a picture) leaves the view as it is.
            if (!url.isNullOrEmpty()) {
                GlideUtil.loadMiddleImage(view.context, url, imageView = view)
            }
        }

        @JvmStatic
        @BindingAdapter("privilegeContent")
        fun setContent(view: TextView, content: String?) {
            view.text = content
        }
    }
}
