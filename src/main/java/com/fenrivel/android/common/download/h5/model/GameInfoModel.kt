/*
 * Holds one game entry for the H5 download flow: package details, localized loading and rules
 * assets, icons and display flags, which it carries between Android components as a Parcelable.
 * writeToParcel writes every field in constructor order, and Creator rebuilds the object by
 * reading the values back in that same order and passing them positionally to the constructor, so
 * both sides must change together. The nullable Booleans hot and new are stored as a presence int
 * followed by the value. getLocaleName picks the display name by language, and clone copies a few
 * identity and icon fields from another instance.
 */
package com.fenrivel.android.common.download.h5.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.model_library.model.game.sud.BetRule

/**
 * The order of these constructor parameters matters because createFromParcel passes the values
 * positionally rather than by name.
 */
data class GameInfoModel(
    var gameid : String = "",
    var name : String = "",
    var icon : String = "",
    var zip_url : String = "",
    var zip_version : String = "",
    var zip_size : String = "",
    var fit_version : String = "",
    var game_background_url : String = "",
    var gold_coins : List<String> = listOf(),
    var loading_url: String = "",
    var loading_txt_en_url: String = "",
    var loading_txt_ar_url: String = "",
    var rules_en: String = "",
    var rules_ar: String = "",
    var name_ar: String = "",
    var is_show: Boolean = false,
    var source: String? = null,
    var version: String? = null,
    var bet_rule: BetRule?= null,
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
    var weco_game_app_id: String? = null
) : Parcelable {

    /**
     * Each write here must line up one-to-one with a read in createFromParcel. A field added,
     * removed or reordered in only one of the two places shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameid)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(zip_url)
        parcel.writeString(zip_version)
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
        // Booleans travel as ints: 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (is_show) 1 else 0)
        parcel.writeString(source)
        parcel.writeString(version)
        // bet_rule may be null. The reader uses readParcelable with this class's loader, so a null
        // written here comes back as null.
        parcel.writeParcelable(bet_rule, flags)
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(small_icon)
        parcel.writeString(middle_icon)
        parcel.writeString(button_background)
        // A null hot writes a single 0, while false writes 1 then 0. The reader checks the first
        // int and reads the second only when it is nonzero, keeping null distinct from false.
        if(hot == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            //false: 0  true:1
            parcel.writeInt(if (hot!!) 1 else 0)
        }
        // Uses the same presence-then-value encoding as hot.
        if(new == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            //false: 0  true:1
            parcel.writeInt(if (new!!) 1 else 0)
        }

        // These nullable fields come last and are read back without a non-null assertion.
        parcel.writeString(weco_game_url)
        parcel.writeString(weco_game_full_url)
        parcel.writeString(weco_game_app_id)

    }

    /**
     * The object holds no file descriptors, so there are no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfoModel> = Creator()
    }

    class Creator : Parcelable.Creator<GameInfoModel> {
        /**
         * The non-null String fields are read with !!, so a null in any of those positions throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): GameInfoModel {
            return GameInfoModel(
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
                parcel.readParcelable<BetRule>(GameInfoModel::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<GameInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    //获取合适的game_name
    fun getLocaleName(): String {
        // Returns name_ar whenever LanguageUtil reports Arabic, even if name_ar is empty.
        // Otherwise it returns name.
        return if (!LanguageUtil.getInstance().isAr) name else name_ar
    }

    /**
     * Overwrites only gameid and the three icon and background fields on this instance with
     * target's values. Every other field is left unchanged, and no new object is created.
     */
    fun clone(target: GameInfoModel){
        this.gameid = target.gameid
        this.small_icon = target.small_icon
        this.middle_icon = target.middle_icon
        this.button_background = target.button_background
    }
}
