/*
 * Holds one NFT entry and makes it passable through an Android Parcel. writeToParcel writes every
 * field in declaration order, and the private Parcel constructor reads them back in that same
 * order. CREATOR hands that constructor to the framework and to NFTListResponse. Booleans travel
 * as ints, and the three ObservableField flags travel through Java serialization.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableField

data class NFTItem(
        val animation: String = "",
        val can_thumb: Boolean = false,
        val chain: String = "",
        val contract_address: String = "",
        val contract_mark: String = "",
        val desc: String = "",
        var image: String,
        val is_weco_gens: Boolean = false,
        val name: String = "",
        val owner_address: String = "",
        val token_id: String = "",
        var oss_path: String = "",
        val risk_code: Int = RiskCodeEnum.Pass.value,
        var isNftAvatar: ObservableField<Boolean> = ObservableField(false),
        var selected: ObservableField<Boolean> = ObservableField(false),
        var using: ObservableField<Boolean> = ObservableField(false)
) : Parcelable {
    /**
     * Reads must match writeToParcel field for field and in the same order, so any added or
     * reordered property has to change both. Each !! throws if the parcel holds a null string.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readSerializable() as ObservableField<Boolean>,
            parcel.readSerializable() as ObservableField<Boolean>,
            parcel.readSerializable() as ObservableField<Boolean>) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(animation)
        // true is written as 1 and false as 0. On read, readInt() != 0 turns any nonzero value
        // into true.
        parcel.writeInt(if (can_thumb) 1 else 0)
        parcel.writeString(chain)
        parcel.writeString(contract_address)
        parcel.writeString(contract_mark)
        parcel.writeString(desc)
        parcel.writeString(image)
        parcel.writeInt(if (is_weco_gens) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(owner_address)
        parcel.writeString(token_id)
        parcel.writeString(oss_path)
        // The RiskCodeEnum.Pass default applies only to Kotlin construction. The parcel path
        // always restores whatever int was written.
        parcel.writeInt(risk_code)
        // Serialization rebuilds these fields as new ObservableField objects on read, distinct
        // from the instances written here.
        parcel.writeSerializable(isNftAvatar)
        parcel.writeSerializable(selected)
        parcel.writeSerializable(using)
    }

    /**
     * 0 means no file descriptors are in the content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the framework finds the required static field.
     */
    companion object CREATOR : Parcelable.Creator<NFTItem> {
        override fun createFromParcel(parcel: Parcel): NFTItem {
            return NFTItem(parcel)
        }

        override fun newArray(size: Int): Array<NFTItem?> {
            return arrayOfNulls(size)
        }
    }
}
