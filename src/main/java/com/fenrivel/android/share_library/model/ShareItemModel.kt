/*
 * Describes one entry in a share panel: a drawable resource, an icon font id and colour, a
 * background colour, a label and a type key. Companion factories build the preset entry for each
 * share target and read the label from string resources at call time. buildShareItemModel maps a
 * type key string to its factory. The model is Parcelable: writeToParcel and Creator move the six
 * fields in the same fixed order, so any change to that order must be made in both.
 */
package com.fenrivel.android.share_library.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.game_common.R

/**
 * iconfontColor is the only mutable field, so a caller can recolour an entry after building it.
 */
data class ShareItemModel(
  val image: Int = 0,
  val iconfont: Int = 0,
  var iconfontColor: Int = 0,
  val bgColor: Int = 0,
  val text: String = "",
  val type: String = ""
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Two ints are written before the strings and two after them in the sequence image, iconfont,
   * iconfontColor, bgColor, text, type. Creator reads this exact sequence.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(image)
    out.writeInt(iconfont)
    out.writeInt(iconfontColor)
    out.writeInt(bgColor)
    out.writeString(text)
    out.writeString(type)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ShareItemModel> = Creator()

    /**
     * 0xFF000000 exceeds Int's range, so it is a Long literal. toInt() keeps the low 32 bits,
     * giving -16777216, which is opaque black in ARGB. The other factories reuse this value.
     */
    fun buildWhatsApp(): ShareItemModel {
      return ShareItemModel(
        image = R.drawable.share_whats_app,
        iconfont = 0,
        iconfontColor = 0xFF000000.toInt(),
        bgColor = 0,
        text = ResourcesUtils.getString(R.string.wegame_whatsapp),
        type = "whatsapp"
      )
    }

    fun buildFacebook(): ShareItemModel {
      return ShareItemModel(
        image = R.drawable.share_icon_facebook,
        iconfont = 0,
        iconfontColor = 0xFF000000.toInt(), // 完全不透明的黑色
        bgColor = 0x00000000.toInt(), // 完全透明的色
        text = ResourcesUtils.getStr(R.string.wegame_facebook),
        type = "facebook"
      )
    }

    /**
     * A night-mode caller gets the night drawable. The default false gives the day icon, which is
     * what buildShareItemModel uses.
     */
    fun buildTwitter(isNightMode: Boolean = false): ShareItemModel {
      return ShareItemModel(
        image = if (isNightMode) R.drawable.share_icon_twitter_night else R.drawable.share_icon_twitter,
        iconfont = 0,
        iconfontColor = 0xFF000000.toInt(),
        bgColor = 0x00000000.toInt(),
        text = ResourcesUtils.getStr(R.string.wegame_twitter),
        type = "twitter"
      )
    }

    fun buildSnapchat(): ShareItemModel {
      return ShareItemModel(
        image = R.drawable.share_icon_snapchat,
        iconfont = 0,
        iconfontColor = 0xFF000000.toInt(),
        bgColor = 0,
        text = ResourcesUtils.getStr(R.string.login_type_Snapchat),
        type = "snapchat"
      )
    }

    fun buildCopyLink(): ShareItemModel {
      return ShareItemModel(
        image = R.drawable.share_copy_link_ic,
        iconfont = 0,
        iconfontColor = 0xFF000000.toInt(),
        bgColor = 0,
        text = ResourcesUtils.getStr(R.string.wegame_copylink),
        type = "copylink"
      )
    }

    fun buildMore(): ShareItemModel {
      return ShareItemModel(
        image = R.drawable.share_more_ic,
        iconfont = 0,
        iconfontColor = 0xFF000000.toInt(),
        bgColor = 0,
        text = ResourcesUtils.getStrFromLocale(R.string.wegame_more),
        type = "more"
      )
    }


    fun buildSms(): ShareItemModel {
      return ShareItemModel(
        image = R.drawable.share_icon_sms,
        iconfont = 0,
        iconfontColor = 0xFF000000.toInt(),
        bgColor = 0,
        text = ResourcesUtils.getStr(R.string.dao_share_sms),
        type = "sms"
      )
    }

    fun buildSaveAndShare(): ShareItemModel {
      return ShareItemModel(
        image = R.mipmap.ic_down_and_save,
        iconfont = 0,
        iconfontColor = 0xFF000000.toInt(),
        bgColor = 0,
        text = ResourcesUtils.getStrFromLocale(R.string.save_and_share),
        type = "saveAndShare"
      )
    }


    fun buildWeco(): ShareItemModel {
      return ShareItemModel(
        image = R.drawable.share_icon_weco,
        iconfont = 0,
        iconfontColor = 0xFF000000.toInt(),
        bgColor = 0,
        text = ResourcesUtils.getStr(R.string.app_name),
        type = "contact"
      )
    }

    /**
     * Keys match the type strings that the factories set, so a model's type can be turned back
     * into a fresh model.
     */
    fun buildShareItemModel(key: String): ShareItemModel? {
      when (key) {
        "facebook" -> return buildFacebook()

        "twitter" -> return buildTwitter()

        "more" -> return buildMore()

        "copylink" -> return buildCopyLink()

        "whatsapp" -> return buildWhatsApp()

        "contact" -> return buildWeco()

        "sms" -> return buildSms()

        "saveAndShare" -> return buildSaveAndShare()
      }
      // Any key not listed yields null, including "snapchat", even though buildSnapchat exists.
      return null
    }
  }

  class Creator : Parcelable.Creator<ShareItemModel> {
    /**
     * Reads run in writeToParcel's order. The fourth int, held in convertView, is passed as
     * bgColor.
     */
    override fun createFromParcel(parcel: Parcel): ShareItemModel {
      val image = parcel.readInt()
      val iconfont = parcel.readInt()
      val iconfontColor = parcel.readInt()
      val convertView = parcel.readInt()
      val text = parcel.readString()
      val type = parcel.readString()
      // The !! operators throw a NullPointerException if a null string was read. writeToParcel
      // never writes null, because text and type are non-null.
      return ShareItemModel(image, iconfont, iconfontColor, convertView, text!!, type!!)
    }

    /**
     * Returns a sized array of nulls for the framework to fill.
     */
    override fun newArray(size: Int): Array<ShareItemModel?> {
      return arrayOfNulls(size)
    }
  }
}
