/*
 * Holds an act's text fields and its conf entries, and works out levels by scanning confs in list
 * order for get_status "GOT" or "MISS". The Parcel constructor and writeToParcel must use the same
 * field order for a round trip.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class ActModel(
    var act_id: String? = "",
    var conf: ConfModel? = null,
    var confs: MutableList<ConfModel>? = null,
    var level: String? = "",
    var name: String? = "",
    var description: String? = "",
    var trigger_desc: String? = ""
) : Parcelable {

    // Nullable fields are prefixed with a 0/1 presence flag; the list also carries its size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ConfModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { ConfModel.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    fun getThumb(): String? {
        // A missing conf gives an empty string; a present conf returns its thumbnail as is.
        val conf = this.conf ?: return ""
        return conf.thumbnail
    }

    fun getImage(): String? {
        val conf = this.conf ?: return ""
        return conf.img
    }

    fun getCurrentLevel(): String {
        // Takes the last GOT entry, so for statuses [GOT, GOT, MISS] it returns the second entry's
        // type. With no GOT entry or no list it returns "".
        return confs?.findLast { it.get_status == "GOT" }?.type ?: ""
    }

    fun isAllNotGet(): Boolean {
        // An empty or missing list counts as false, so true means there is at least one entry and
        // none is GOT.
        if (confs.isNullOrEmpty()) return false
        return confs?.firstOrNull { it.get_status == "GOT" } == null
    }

    /** 获取已获得的最高等级Model */
    fun getOwnedMaxLevel(): ConfModel? {
        return confs?.findLast { it.get_status == "GOT" }
    }

    fun getPreviousLevel(mConfModel: ConfModel?): ConfModel? {
        if(mConfModel==null) return null
        var list = confs?:return null
        // Matches by type, not identity. An unknown type gives index -1, so preIndex is -2 and
        // null is returned. For types [A, B, C] with B passed in, A's entry is returned.
        val nowLevel = list.find { it.type == mConfModel.type }
        val nowIndex = list.indexOf(nowLevel)
        var  preIndex = nowIndex-1
        //如果当前档次是第一个档次，则无需返回
        return if(preIndex<0) null else list.get(preIndex)
    }

    fun getFirstConfModel(): ConfModel? {
        return confs?.firstOrNull()
    }


    fun getNextLevel(): ConfModel? {
        // Returns the first MISS entry in list order, or null when there is no MISS entry or no
        // list.
        return confs?.find{   it.get_status == "MISS"}
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(act_id)
        val conf = this.conf
        if (conf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            conf.writeToParcel(parcel, flags)
        }
        val confs = this.confs
        if (confs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the constructor can rebuild the list with
            // MutableList(size).
            parcel.writeInt(confs.size)
            for (model in confs) {
                model.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(level)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(trigger_desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<ActModel> {
        override fun createFromParcel(parcel: Parcel): ActModel {
            return ActModel(parcel)
        }

        override fun newArray(size: Int): Array<ActModel?> {
            return arrayOfNulls(size)
        }
    }


}
