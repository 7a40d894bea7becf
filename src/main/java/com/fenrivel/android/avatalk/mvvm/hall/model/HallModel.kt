/*
 * Holds the state of a hall as one Parcelable object so it can be passed between Android
 * components in a Parcel. writeToParcel writes the fields in declaration order. The private Parcel
 * constructor reads them back in that same order and passes them positionally to the primary
 * constructor, so the two must change together. Nullable nested objects, lists and the
 * play-together status are guarded by an int flag, while strings and the boss user rely on
 * Parcel's own null handling. isBoss and isFans turn two integer levels into yes/no answers.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.model.party.CharmCounterModel
import com.fenrivel.android.avatalk.model.party.EntryEffectModel

/**
 * Parameter order matters because the private Parcel constructor passes its reads positionally, so
 * reordering or inserting a parameter shifts every value after it.
 */
class HallModel(
    var basic: HallBasicInfoModel?,
    /// 房间当前在线人数
    var online: Int = 0,
    /// 房间当前在线贵族数量
    var noble_online: Int = 0,
    ///房主
    var boss: BaseUserModel?,
    var boss_mic: List<HallMicModel>?,
    /// 超级麦
    var super_mic: List<HallMicModel>?,
    var mic: List<HallMicModel>?,
    var token: String?,
    var role: String?,
    var counter: List<CharmCounterModel>?,
    /// 是否有魅力值任务
    var have_counter: Boolean = false,
    var pk_status: Boolean = false,
    /// pk 麦位
    var pk_mic: List<HallMicModel>?,
    ///SUD游戏消息，告知前端对接SUD游戏
    var sud_game_info: SudGameInfoModel? = null,
    var act_notice: ActNotice? = null,
    var effect: EntryEffectModel? = null,
    var top3: List<BaseUserModel>?,
    var fast_gift_info: FastGiftInfo?,
    var fans_board_level: Int = 0,      //0未开通  >0开通
    var boss_rank: Int = 0,            //>0 是房主   <=0 只是管理员
    var fans_board_price: String = "",
    var luckybox_redhot_datas: List<HallLuckyBoxModel>? = null,
    var play_together_status: Int?, // 一起玩 1：开始 2：结束 0：没有
    var weco_game_info: WecoGameInfo?,
) : Parcelable {

    /**
     * Only a strictly positive boss_rank counts, so 2 gives true while 0 or -1 gives false.
     */
    fun isBoss(): Boolean {
        return boss_rank > 0
    }

    /**
     * True only when fans_board_level is above zero, so 1 gives true and 0 gives false.
     */
    fun isFans(): Boolean {
        return fans_board_level > 0
    }

    // Every list is written as a presence flag, its size and then each element without a per-element flag
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) HallBasicInfoModel.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(HallModel::class.java.classLoader),
        if (parcel.readInt() != 0) List(parcel.readInt()) { HallMicModel.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { HallMicModel.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { HallMicModel.CREATOR.createFromParcel(parcel) } else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) List(parcel.readInt()) { CharmCounterModel.CREATOR.createFromParcel(parcel) } else null,

        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) List(parcel.readInt()) { HallMicModel.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) parcelableCreator<SudGameInfoModel>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<ActNotice>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) EntryEffectModel.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { parcel.readParcelable<BaseUserModel>(HallModel::class.java.classLoader) } else null,
        if (parcel.readInt() != 0) FastGiftInfo.CREATOR.createFromParcel(parcel) else null,

        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) List(parcel.readInt()) { HallLuckyBoxModel.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) WecoGameInfo.CREATOR.createFromParcel(parcel) else null,
    ) {
    }

    /**
     * Must match the Parcel constructor step for step, because one extra, missing or swapped write
     * makes every later read take the wrong bytes, such as a list size being read as a presence
     * flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is followed by the object's own fields written inline with no class name, which
        // is why the reader calls HallBasicInfoModel.CREATOR directly.
        if (basic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            basic!!.writeToParcel(parcel, flags)
        }

        parcel.writeInt(online)
        parcel.writeInt(noble_online)
        // No flag is needed here because writeParcelable stores the class name or a null marker
        // itself, and the reader matches it with readParcelable and this class's loader.
        parcel.writeParcelable(boss, flags)
        // For two seats this writes 1, 2 and then two seat records, while null writes only 0. An
        // empty list writes 1, 0 and is read back as an empty list, not null.
        if (boss_mic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(boss_mic!!.size)
            boss_mic!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (super_mic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(super_mic!!.size)
            super_mic!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (mic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mic!!.size)
            mic!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(token)
        parcel.writeString(role)
        if (counter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(counter!!.size)
            counter!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (have_counter) 1 else 0)
        parcel.writeInt(if (pk_status) 1 else 0)

        if (pk_mic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pk_mic!!.size)
            pk_mic!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // This object is rebuilt through kotlinx.parcelize's parcelableCreator, so its
        // writeToParcel output has to be what that creator expects.
        if (sud_game_info == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sud_game_info!!.writeToParcel(parcel, flags)
        }

        if (act_notice == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            act_notice!!.writeToParcel(parcel, flags)
        }

        if (effect == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            effect!!.writeToParcel(parcel, flags)
        }

        // Unlike the other lists, each element goes through writeParcelable with its class name,
        // so the reader uses readParcelable per element rather than a fixed CREATOR.
        if (top3 == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(top3!!.size)
            top3!!.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        if (fast_gift_info == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            fast_gift_info!!.writeToParcel(parcel, flags)
        }

        parcel.writeInt(fans_board_level)
        parcel.writeInt(boss_rank)
        // No flag is written because the field is non-null, and the reader applies !! to the
        // string it gets back.
        parcel.writeString(fans_board_price)
        if (luckybox_redhot_datas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(luckybox_redhot_datas!!.size)
            luckybox_redhot_datas!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The flag is written before the value, so a null status and PLAY_TOGETHER_STATUS_NONE (0)
        // stay distinct after the round trip.
        if (play_together_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(play_together_status!!)
        }
        if (weco_game_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weco_game_info!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val PLAY_TOGETHER_STATUS_NONE = 0
        const val PLAY_TOGETHER_STATUS_OPEN = 1
        const val PLAY_TOGETHER_STATUS_CLOSE = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<HallModel> {
            override fun createFromParcel(parcel: Parcel): HallModel {
                return HallModel(parcel)
            }

            override fun newArray(size: Int): Array<HallModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
