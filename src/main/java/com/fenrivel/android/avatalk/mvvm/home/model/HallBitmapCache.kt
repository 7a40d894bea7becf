/*
 * Pairs a Bitmap with float width and height and parcels them as the bitmap first, then width,
 * then height.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class HallBitmapCache(var bitmap: Bitmap,var width:Float,var height:Float):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Bitmap is itself Parcelable, so its pixel data goes into the parcel.
        out.writeParcelable(bitmap,flags)
        out.writeFloat(width)
        out.writeFloat(height)
    }
    class Creator :Parcelable.Creator<HallBitmapCache>{
        override fun createFromParcel(parcel: Parcel): HallBitmapCache {
            val bitmap = parcel.readParcelable<Bitmap>(HallBitmapCache::class.java.classLoader)
            val width = parcel.readFloat()
            val height = parcel.readFloat()
            // The !! matches the non-null bitmap field, because writeToParcel always writes a
            // non-null bitmap.
            return HallBitmapCache(bitmap!!,width,height)
        }

        override fun newArray(size: Int): Array<HallBitmapCache?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HallBitmapCache> = Creator()
    }
}
