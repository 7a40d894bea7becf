/*
 * Pairs a match rule with a game and passes both through a Parcel as nullable typed objects.
 */
package com.fenrivel.android.model_library.model.pk

import android.os.Parcel
import android.os.Parcelable

import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.MatchRule

data class GamePkMatchItemModel(
    val matchRules: MatchRule?,
    val game: Game?
):Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeTypedObject stores a presence marker before each object, so either field may be null;
     * matchRules is written first and must be read first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedObject(matchRules,flags)
        parcel.writeTypedObject(game,flags)
    }

    class Creator : Parcelable.Creator<GamePkMatchItemModel> {
        override fun createFromParcel(parcel: Parcel): GamePkMatchItemModel {
            // readTypedObject builds each value with that type's CREATOR and returns null when the
            // marker shows no object was written.
            return GamePkMatchItemModel(
                parcel.readTypedObject(MatchRule.CREATOR),
                parcel.readTypedObject(Game.CREATOR)
            )
        }

        override fun newArray(size: Int): Array<GamePkMatchItemModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<GamePkMatchItemModel> = Creator()
    }
}
