/*
 * Holds an audio book's catalogue fields and the state of its current track, and makes them
 * Parcelable so they can travel between Android components. buildAudioPlayInfo copies the track
 * fields into an AudioBookPlayInfo, and SyncAudioPlayInfo copies a changed play info back into
 * this object. The private Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and each nullable Long is preceded by an int flag.
 */
package com.fenrivel.android.avatalk.base.model.audio

import android.os.Parcel
import android.os.Parcelable

data class AudioBookInfo constructor(
    val id: String? = null,
    val title: String? = null,
    val image: String? = null,
    val background: String? = null,
    val label: String? = null,

    var total_price: Long? = null,
    var played_count: String? = null,

    var    play_id: String? = null,
    var   play_url: String? = null,
    var  playback_time: Long? = null,
    var  play_title: String? = null,
    var    total_duration: Long? = null,
    var playedProcess: Long? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioBookInfo> = object : Parcelable.Creator<AudioBookInfo> {
            override fun createFromParcel(parcel: Parcel) = AudioBookInfo(parcel)
            override fun newArray(size: Int): Array<AudioBookInfo?> = arrayOfNulls(size)
        }
    }
    object Label{
        const val LABEL_FREE = "free"
        const val LABEL_PURCHASED = "purchased"
    }
    /**
     * A missing price counts as -1, so null and 0 both leave the book unlocked, while a price of 5
     * locks it.
     */
    val isLocked: Boolean get() = (this.total_price ?: -1) > 0

    /**
     * sort and played_count stay null here, and playback_time is not carried over.
     */
    fun buildAudioPlayInfo(): AudioBookPlayInfo{
        return AudioBookPlayInfo(
            play_id = play_id,
            play_url = play_url,
            title = play_title,
            id = id, total_duration = total_duration, playedProcess = playedProcess)
    }

    /**
     * played_count is copied back as well, but id and playback_time are left untouched.
     */
    fun SyncAudioPlayInfo( playInfo: AudioBookPlayInfo){
        play_id = playInfo.play_id
        play_url = playInfo.play_url
        play_title = playInfo.title
        total_duration = playInfo.total_duration
        playedProcess = playInfo.playedProcess
        played_count = playInfo.played_count
    }

    /**
     * Nulls count as 0, so with no progress and no duration set, 0 >= 0 gives true.
     */
    val isEnd: Boolean get() =  (this.playedProcess ?: 0) >= (this.total_duration ?: 0)

    /**
     * The reads must mirror the order in writeToParcel, and a 0 flag means the Long was null and
     * no long follows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
      if (parcel.readInt() == 0) null else
          parcel.readLong(),

        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else
            parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else
            parcel.readLong() ,
        if (parcel.readInt() == 0) null else
            parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(background)
        parcel.writeString(label)
        // A flag of 1 is written before the value, or a flag of 0 alone, so the reader knows
        // whether to read a long.
        total_price?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?:
        kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(played_count)
        parcel.writeString(play_id)
        parcel.writeString(play_url)

        playback_time?.let {

        parcel.writeInt(1)

        parcel.writeLong(it) }

         ?:
        kotlin.run {
            parcel.writeInt(0)
        }


        parcel.writeString(play_title)


        total_duration?.let {
            parcel.writeInt(1)
            parcel.writeLong(it) }

         ?:
         kotlin.run {
            parcel.writeInt(0)
         }



        playedProcess?.let {
            parcel.writeInt(1)
            parcel.writeLong(it) }

        ?:
        kotlin.run {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }
}
