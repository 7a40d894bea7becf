/*
 * Holds a response made of a status code plus a country list and a config version, and writes it
 * to and reads it from a Parcel by hand. The outer bean writes its status and then has Data write
 * inline. Data writes a count, then each CountryList, then the version. Each createFromParcel
 * reads the same fields in the same order, so a change to any writer must be mirrored in its
 * reader.
 */
package com.fenrivel.android.avatalk.location.bean

import android.os.Parcel
import android.os.Parcelable

data class JsonResultBean(

        val status: Int,
        val data: Data
) : Parcelable {

    data class Data(
            val country_list: List<CountryList>,
            var config_version: String? = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count tells the reader how many CountryList records follow, e.g. two countries
            // write 2, then twelve strings, then config_version.
            parcel.writeInt(country_list.size)
            country_list.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(config_version)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val size=parcel.readInt()
                var list= mutableListOf<CountryList>()
                for (i in 0 until size){
                    list.add(CountryList.createFromParcel(parcel))
                }
                // config_version is read last because it is written after the whole list.
                return Data(list,parcel.readString())
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CountryList(
            var letter: String? = "",
            var code: String? = "",
            var name: String? = "",
            //图标
            var icon: String? = "",
            var lng: String? = "",
            var lat: String? = ""
    )  : Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(letter)
            parcel.writeString(code)
            parcel.writeString(name)
            parcel.writeString(icon)
            parcel.writeString(lng)
            parcel.writeString(lat)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CountryList> {
            override fun createFromParcel(parcel:Parcel): CountryList {
                // Arguments are read in constructor order (letter, code, name, icon, lng, lat),
                // which matches the order in writeToParcel.
                return CountryList(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<CountryList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        // Data is written inline rather than as a nested Parcelable, so createFromParcel calls
        // Data.createFromParcel directly after reading status.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JsonResultBean> {
        override fun createFromParcel(parcel: Parcel): JsonResultBean {
            return JsonResultBean(parcel.readInt(), Data.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<JsonResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
