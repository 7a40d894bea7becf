/*
 * Carries a page of red box entries across Android Parcel boundaries by hand: a list of entries,
 * an optional config entry, restriction entries and a more-flag. writeToParcel and
 * Creator.createFromParcel must mirror each other field for field. Each nullable field is preceded
 * by an int marker, 0 for null and 1 for present, and lists write their size after the marker and
 * then each element. Changing the order or encoding in one method without the other misaligns
 * every later read.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.model

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.RedBoxConf

data class RedBoxListModel(
    val `list`: List<HallLuckyBoxModel>?,
    var config: HallLuckyBoxModel? = null,
    val restirct_list: List<RedBoxConf.Restirct?>?,
    val `is_more`: Boolean?
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the fixed order list, config, restirct_list, is_more, which is the
     * order createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        list.let {
            if(it == null) out.writeInt(0)
            else{
                out.writeInt(1)
                // The size follows the presence marker so the reader knows how many entries to
                // read. For example, a two-entry list writes 1, then 2, then the two entries'
                // data.
                out.writeInt(it.size)
                it.forEach { model ->
                    model.writeToParcel(out, flags)
                }
            }
        }
        config.let {
            if(it == null) out.writeInt(0)
            else{
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        restirct_list.let {
            if(it == null) out.writeInt(0)
            else{
                out.writeInt(1)
                out.writeInt(it.size)
                // Elements of restirct_list may themselves be null, so each one gets its own 0/1
                // marker before its data. Elements of list have no such marker.
                it.forEach { model ->
                    if(model == null){
                        out.writeInt(0)
                    }else{
                        out.writeInt(1)
                        model.writeToParcel(out, flags)
                    }
                }
            }
        }
        // A present Boolean takes two ints: marker 1, then 1 for true or 0 for false. Null writes
        // a single 0.
        `is_more`.let {
            if(it == null) out.writeInt(0)
            else{
                out.writeInt(1)
                out.writeInt(if(it) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<RedBoxListModel> {
        override fun createFromParcel(parcel: Parcel): RedBoxListModel {

            val list = if(parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val list:ArrayList<HallLuckyBoxModel> = ArrayList(size)
                repeat(size) {
                    list.add( HallLuckyBoxModel.CREATOR.createFromParcel(parcel))
                }
                list
            }

            // config is read between the two lists, matching its place in writeToParcel.
            val config = if(parcel.readInt() == 0) null else HallLuckyBoxModel.CREATOR.createFromParcel(parcel)

            val restriList =  if(parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                val restriList:ArrayList<RedBoxConf.Restirct?> = ArrayList(size)
                repeat(size) {
                    restriList.add(
                        if(parcel.readInt() == 0){
                            null
                        }else{
                            RedBoxConf.Restirct.CREATOR.createFromParcel(parcel)
                        })
                }
                restriList
            }

            // The first int read is the presence marker and the second is the flag value. The
            // local name differs from the field, but the value lands in is_more.
            val isHaveBonus = if(parcel.readInt() != 0){
                parcel.readInt() != 0
            }else{
                null
            }
            return RedBoxListModel(list, config, restriList, isHaveBonus)
        }

        override fun newArray(size: Int): Array<RedBoxListModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedBoxListModel> = Creator()
    }

}
