/*
 * Pairs a notification type with its text and writes both strings to a Parcel, type first.
 */
package com.fenrivel.android.avatalk.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable

 class NotificationModel(
    var notify_type: String,
    var text: String): Parcelable {
     /**
      * Both reads use !!, so a parcel holding null in either slot fails with a
      * NullPointerException. The read order must match writeToParcel.
      */
     constructor(parcel: Parcel) : this(
             parcel.readString()!!,
             parcel.readString()!!) {
     }

     override fun writeToParcel(parcel: Parcel, flags: Int) {
         parcel.writeString(notify_type)
         parcel.writeString(text)
     }

     override fun describeContents(): Int {
         return 0
     }

     companion object CREATOR : Parcelable.Creator<NotificationModel> {
         override fun createFromParcel(parcel: Parcel): NotificationModel {
             return NotificationModel(parcel)
         }

         override fun newArray(size: Int): Array<NotificationModel?> {
             return arrayOfNulls(size)
         }
     }
}
