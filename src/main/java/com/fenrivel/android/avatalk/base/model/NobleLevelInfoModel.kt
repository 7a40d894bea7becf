/*
 * Carries one noble level's data and its purchasable products across Android Parcels. The outer
 * class and the nested Product each write their fields in a fixed order. Each reads them back in
 * that same order through its Parcel constructor, and each CREATOR companion passes
 * Parcelable.Creator calls to that constructor. Nullable numbers and booleans are written as a
 * presence int (1 or 0), followed by the value only when it is present, so the writer and the
 * reader must change together.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable

data class NobleLevelInfoModel(
    val id: Int?, val is_lock: Boolean?, val name: String?,
    val products: List<Product?>?, val right_list: List<String?>?,
    val source: String? = "",

    ) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them: an id of 5 arrives as the ints 1
     * and 5, and a null id arrives as a lone 0. The default value of source is not applied here,
     * so a source written as null comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }, parcel.readString(), parcel.let {
            if (it.readInt() != 0) {
                it.readInt().let { size ->
                    MutableList(size) {
                        // each element is preceded by a null flag
                        if (parcel.readInt() == 0) null else Product(parcel)
                    }
                }
            } else {
                null
            }
        }, parcel.createStringArrayList(), parcel.readString()
    )

    /**
     * Parcel values carry no names, so any field added to the class must be written here at the
     * same position where the constructor reads it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        // The Boolean is stored as a presence flag, then 1 for true or 0 for false.
        is_lock?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0 )
        }?: parcel.writeInt(0)
        parcel.writeString(name)
        // The list has its own presence flag, then its size, then a flag before each element: the
        // list [p, null] is written as 1, 2, 1, p's fields, 0.
        products?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it?.let {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }?: parcel.writeInt(0)
            }
        }?: parcel.writeInt(0)

        // right_list uses the Parcel's own string-list format, which createStringArrayList reads
        // back in the constructor.
        parcel.writeStringList(right_list)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NobleLevelInfoModel> {
        override fun createFromParcel(parcel: Parcel): NobleLevelInfoModel {
            return NobleLevelInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<NobleLevelInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Product uses the same flag-then-value layout for its Double and Boolean fields. Its strings
     * need no flag because writeString and readString carry null themselves.
     */
    public data class Product(
        val discount_price: Double?, val discount_ratio: Double?, val inside_tip: String?, val is_first: Boolean?,
        val price: Double?, val price_dec: String?, val product_id: String?, val default_product_id: String?, val time_desc: String?,
        val tip: String?, val type: String?, var googleQueryPrice: String? = null, var googleQueryDefalutPrice: String? = null
        , var currency: String? = null,    var currencyCode: String? = null,  var deduction_price: Double? = null
        ) : Parcelable{
        /**
         * Reads five flagged values and eleven strings in the order writeToParcel writes them,
         * ending with the flagged deduction_price.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if(it != 0) parcel.readDouble() else null }, parcel.readInt().let { if(it != 0) parcel.readDouble() else null },
            parcel.readString(), parcel.readInt().let { if(it != 0) parcel.readInt() != 0 else null } , parcel.readInt().let { if(it != 0) parcel.readDouble() else null },
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt().let { if(it != 0) parcel.readDouble() else null })

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            discount_price?.let { parcel.writeInt(1)
                parcel.writeDouble(it) }?: parcel.writeInt(0)
            discount_ratio?.let {
                parcel.writeInt(1)
                parcel.writeDouble(it) }?: parcel.writeInt(0)
            parcel.writeString(inside_tip)
            is_first?.let { parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)}?: parcel.writeInt(0)
             price?.let { parcel.writeInt(1)
                parcel.writeDouble(it)}?: parcel.writeInt(0)
            parcel.writeString(price_dec)
            parcel.writeString(product_id)
            parcel.writeString(default_product_id)
            parcel.writeString(time_desc)
            parcel.writeString(tip)
            parcel.writeString(type)
            parcel.writeString(googleQueryPrice)
            parcel.writeString(googleQueryDefalutPrice)
            parcel.writeString(currency)
            parcel.writeString(currencyCode)
            deduction_price?.let {  parcel.writeInt(1)
                parcel.writeDouble(it)}?: parcel.writeInt(0)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(parcel)
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }

    }
}
