/*
 * Carries one hall page (theme name, total, page number, a list of HallItemModel items and a
 * HomeBannerNoticeNewModel) across Android Parcels. writeToParcel and the Parcel constructor are a
 * pair that must keep the same field order, and each nullable field after the name is preceded by
 * a 0/1 presence int.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.model.home.HomeBannerNoticeNewModel

class HomeHallModel(
    var theme_name: String? = null,
    var total: Int?,
    var page: Int?,
    var home_hall_list: MutableList<HallItemModel>?,
    var mix_info: HomeBannerNoticeNewModel?
): Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, and each readInt() == 0 check consumes
     * the presence flag before the value. The list always comes back as an ArrayList. An empty
     * list (flags 1, 0) stays empty rather than becoming null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<HallItemModel>().apply { repeat(parcel.readInt()) { add(
            HallItemModel.CREATOR.createFromParcel(parcel)) } },
        if (parcel.readInt() == 0) null else HomeBannerNoticeNewModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(theme_name)
        if (total == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(total!!)
        }
        if (page == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(page!!)
        }
        // Example: two items write 1, 2, then each item's fields. Items are written without a
        // class name, so reading rebuilds each one through HallItemModel.CREATOR.
        if (home_hall_list == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(home_hall_list!!.size)
            home_hall_list!!.forEach { it.writeToParcel(parcel, flags) }
        }
        if (mix_info == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            mix_info!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeHallModel> {
        override fun createFromParcel(parcel: Parcel): HomeHallModel {
            return HomeHallModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeHallModel?> {
            return arrayOfNulls(size)
        }
    }
}
