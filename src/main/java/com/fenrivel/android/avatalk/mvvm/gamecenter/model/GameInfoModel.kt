/*
 * Holds one game entry and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes every field in constructor order, and Creator.createFromParcel reads them
 * back by position through the primary constructor, so the two methods must stay in step. Nullable
 * BetRule and Boolean fields are framed by an int presence flag. getLocaleName chooses the display
 * name by current language, and clone copies a few identity and icon fields from another instance.
 */
package com.fenrivel.android.avatalk.mvvm.gamecenter.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.BetRule

data class GameInfoModel(
    var gameid: String = "",
    var name: String = "",
    var icon: String = "",
    var zip_url: String = "",
    var zip_version: String = "",
    var zip_md5: String = "",
    var zip_size: String = "",
    var fit_version: String = "",
    var game_background_url: String = "",
    var gold_coins: List<String> = emptyList(),
    var loading_url: String = "",
    var loading_txt_en_url: String = "",
    var loading_txt_ar_url: String = "",
    var rules_en: String = "",
    var rules_ar: String = "",
    var name_ar: String = "",
    var is_show: Boolean = false,
    var source:String?=null,//来源
    var version:String?=null,
    var bet_rule: BetRule? = null,
    var isChecked: Boolean = false,
    var isNew: Boolean = false,
    var type: String = "",
    var small_icon: String? = null,
    var middle_icon: String? = null,
    var button_background: String? = null,

    var hot: Boolean? = null,
    var new: Boolean? = null,
    var weco_game_url: String? = null,
    var weco_game_full_url: String? = null,
    var weco_game_app_id: String? = null,



) : Parcelable {

    /**
     * Returns name when LanguageUtil reports English and name_ar for every other language, even
     * when name_ar is still its empty default.
     */
    fun getLocaleName(): String {
        return if (LanguageUtil.getInstance().isEnglish) name else name_ar
    }

    /**
     * Copies only gameid, small_icon, middle_icon and button_background from target into this
     * object; all other fields here keep their values and target is not modified.
     */
    fun clone(target: GameInfoModel) {
        this.gameid = target.gameid
        this.small_icon = target.small_icon
        this.middle_icon = target.middle_icon
        this.button_background = target.button_background
    }

    /**
     * The order of these writes defines the parcel layout, so adding, removing or reordering a
     * field here needs the same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameid)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(zip_url)
        parcel.writeString(zip_version)
        parcel.writeString(zip_md5)
        parcel.writeString(zip_size)
        parcel.writeString(fit_version)
        parcel.writeString(game_background_url)
        parcel.writeStringList(gold_coins)
        parcel.writeString(loading_url)
        parcel.writeString(loading_txt_en_url)
        parcel.writeString(loading_txt_ar_url)
        parcel.writeString(rules_en)
        parcel.writeString(rules_ar)
        parcel.writeString(name_ar)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (is_show) 1 else 0)
        parcel.writeString(source)
        parcel.writeString(version)
        // A presence int comes first, then BetRule writes its own payload inline; the reader calls
        // BetRule.CREATOR only when that int is nonzero.
        if (bet_rule != null){
            parcel.writeInt(1)
            bet_rule!!.writeToParcel(parcel,flags)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(small_icon)
        parcel.writeString(middle_icon)
        parcel.writeString(button_background)
        // A nullable Boolean takes one or two ints: hot = false writes 1 then 0, while null writes
        // a single 0 and no value int.
        if (hot != null){
            parcel.writeInt(1)
            parcel.writeInt(if (hot!!) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        if (new != null){
            parcel.writeInt(1)
            parcel.writeInt(if (new!!) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(weco_game_url)
        parcel.writeString(weco_game_full_url)
        parcel.writeString(weco_game_app_id)

    }

    /**
     * Zero tells the framework the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameInfoModel> {
        /**
         * Each read must match both the write order and the constructor parameter order; the
         * non-null String slots use !!, so a null written there throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): GameInfoModel {
            // Nullable values are preceded by a presence flag (0 = null)
            return GameInfoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BetRule.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Needed by Parcelable.Creator when unparcelling arrays; the slots start as null and are
         * filled by the caller.
         */
        override fun newArray(size: Int): Array<GameInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfoModel> = Creator()
    }
}
