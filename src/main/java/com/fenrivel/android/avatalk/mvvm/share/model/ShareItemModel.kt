/*
 * Describes one share target by its drawable, icon-font resource, icon colour, background colour,
 * label and type key, and builds the preset targets. Every factory fills the constructor by
 * position with iconfont 0, iconfontColor Color.BLACK and bgColor 0. Only the drawable, the label
 * string resource and the type key vary between them. buildShareItemModel maps a type key string
 * to the matching factory, so a caller holding keys can turn them into display items.
 */
package com.fenrivel.android.avatalk.mvvm.share.model

import android.graphics.Color
import android.os.Parcelable
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties. iconfontColor is the only
 * mutable one. type holds the key that buildShareItemModel matches on.
 */
@Parcelize
data class ShareItemModel(
    val image: Int = 0,
    val iconfont: Int = 0,
    var iconfontColor: Int = 0,
    val bgColor: Int = 0,
    val text: String = "",
    val type: String = ""
    ) :
    Parcelable {

    companion object {
        fun buildWhatsApp(): ShareItemModel {
            return ShareItemModel(R.drawable.share_icon_whatsapp,
                 0,Color.BLACK,0,
                 ResourcesUtils.getString(R.string.whatsapp), "whatsapp")
        }

        /**
         * The label comes from R.string.share, but type is "contact", so the key "contact" yields
         * this item.
         */
        fun buildWeco(): ShareItemModel {
            return ShareItemModel(R.drawable.share_icon_share,
                 0,Color.BLACK,0,
                 ResourcesUtils.getStr(R.string.share), "contact")
        }

        fun buildSnapchat(): ShareItemModel {
            return ShareItemModel(R.drawable.share_icon_snapchat,
                 0,Color.BLACK,0,
                 ResourcesUtils.getStr(R.string.login_type_Snapchat), "snapchat")
        }

        fun buildFacebook(): ShareItemModel {
            return ShareItemModel(R.drawable.share_icon_facebook,
                 0,Color.BLACK,0,
                 ResourcesUtils.getStr(R.string.login_type_Facebook), "facebook")
        }

        fun buildCopyLink(): ShareItemModel {
            return ShareItemModel(R.drawable.share_icon_link,
                 0,Color.BLACK,0,
                 ResourcesUtils.getStr(R.string.dao_copy_link), "copylink")
        }

        /**
         * isNightMode defaults to false and changes only the drawable. For example,
         * buildTwitter(true) gives share_icon_twitter_night with the same label and the "twitter"
         * type.
         */
        fun buildTwitter(isNightMode: Boolean = false): ShareItemModel {
            return ShareItemModel(
                if (isNightMode) R.drawable.share_icon_twitter_night else R.drawable.share_icon_twitter,
                0, Color.BLACK, 0,
                ResourcesUtils.getStr(R.string.login_type_twitter), "twitter")
        }

        fun buildSms(): ShareItemModel {
            return ShareItemModel(R.drawable.img_contacts_share_sms,
                 0,Color.BLACK,0,
                 ResourcesUtils.getStr(R.string.dao_share_sms), "sms")
        }

        fun buildMore(): ShareItemModel {
            return ShareItemModel(R.drawable.share_icon_more,
                 0,Color.BLACK,0,
                 ResourcesUtils.getStrFromLocale(R.string.more), "more")
        }

        fun buildSave(): ShareItemModel {
            return ShareItemModel(R.drawable.img_share_save,
                0,Color.BLACK,0,
                ResourcesUtils.getStrFromLocale(R.string.save), "save")
        }

        fun buildSaveAndShare(): ShareItemModel {
            return ShareItemModel(R.mipmap.ic_down_and_save,
                0,Color.BLACK,0,
                ResourcesUtils.getStrFromLocale(R.string.save_and_share), "saveAndShare")
        }

        /**
         * Returns null for any key outside the eight branches, including "save" and "snapchat",
         * whose factories are not reached from here, so callers must handle null. isNightMode
         * matters only for "twitter".
         */
        fun buildShareItemModel(key: String, isNightMode: Boolean = false): ShareItemModel? {
            return when (key) {
                "whatsapp" -> buildWhatsApp()
                "contact" -> buildWeco()
                "facebook" -> buildFacebook()
                "copylink" -> buildCopyLink()
                "twitter" -> buildTwitter(isNightMode)
                "sms" -> buildSms()
                "more" -> buildMore()
                "saveAndShare" -> buildSaveAndShare()
                else -> null
            }
        }
    }
}
