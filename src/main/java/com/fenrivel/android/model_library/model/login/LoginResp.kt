/*
 * Carries a login response and turns it into app state: the derived properties decide whether
 * login succeeded or must be redirected, and build a UserInfo from the flat fields. The class and
 * its nested Game, VipCouponRecommond, Wallet and DomainInfo types can be written to and read from
 * an Android Parcel. Each writeToParcel emits fields in a fixed order, putting an int flag (0
 * absent, 1 present) before every nullable non-string value. The matching createFromParcel must
 * read in exactly that order, so a new field needs a write and a read at the same position.
 */
package com.fenrivel.android.model_library.model.login

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.fenrivel.android.model_library.model.im.TimSignModel

/**
 * Every constructor parameter is nullable and has a default, so an instance can be built from any
 * subset of fields. The last four are var and can be reassigned after construction.
 */
class LoginResp(
    val birthday: String? = null,
    val code_expire_time: Long? = 0,
    val country: CountryInfo? = null,
    val game: Game? = null,
    val gender: String? = null,
    val nickname: String? = null,
    val original_head_url: String? = null,
    val session: String? = null,
    val session_expire_time: Long? = 0,
    val t: Long? = 0,
    val uid: String? = null,
    val user_code: String? = null,
    val vip_info: VipInfo? = null,
    val wallet: Wallet? = null,
    val country_code: String? = null,
    val is_user: Boolean? = false,
    val new_registration: Boolean? = false,
    val vip_coupon_recommond: VipCouponRecommond? = null,
    val redirect: Boolean? = false,
    val domain: DomainInfo? = null,
    var user_level: Int? = null,
    var user_score: Int? = null,
    var user_level_icon: String? = null,
    var avatar_frame: AvatarFrame? = null,
) : TimSignModel(), Parcelable {

    /**
     * A null redirect is not equal to false, so it also yields false. For example, uid "a",
     * session "s" and redirect null give false.
     */
    val loginSucess: Boolean
        get() = !uid.isNullOrEmpty() && !session.isNullOrEmpty() && redirect == false

    /**
     * Redirect true with a null domain, or with an empty api, gives false, so loginSucess and
     * needRedirect can both be false for the same response.
     */
    val needRedirect: Boolean
        get() = redirect == true && !domain?.api.isNullOrEmpty()

    /**
     * Yields null only when uid is null; an empty uid still produces a UserInfo. Inside run, this
     * is the uid string and inside apply it is the UserInfo, so response fields are reached
     * through this@LoginResp.
     */
    val userInfo: UserInfo?
        get() = uid?.run {
            UserInfo().apply {
                uid = this@LoginResp.uid
                nickname = this@LoginResp.nickname
                original_head_url = this@LoginResp.original_head_url
                t = this@LoginResp.t
                gender = this@LoginResp.gender
                birthday = this@LoginResp.birthday
                country = this@LoginResp.country
                // A missing wallet becomes 0 gold coins and 0 tickets rather than null.
                gold_coin = this@LoginResp.wallet?.gold_coin ?: 0L
                ticket = this@LoginResp.wallet?.ticket ?: 0L
                is_user = this@LoginResp.is_user
                // A new VipInfo is always built, even when the response has none; that case gives
                // vip null and vip_expire_time 0.
                vip_info = VipInfo(
                    vip = this@LoginResp.vip_info?.vip,
                    vip_expire_time = this@LoginResp.vip_info?.vip_expire_time ?: 0L
                )
                vip_coupon_recommond = this@LoginResp.vip_coupon_recommond

                user_level_icon = this@LoginResp.user_level_icon
                user_level = this@LoginResp.user_level
                user_score = this@LoginResp.user_score

                avatar_frame = this@LoginResp.avatar_frame
            }
        }

    /**
     * Holds one nullable count and is parceled with the same flag-then-value scheme as the outer
     * class.
     */
    data class Game(
        val count: Int?,
    ) : Parcelable {

        @SuppressLint("RestrictedApi")
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (count == null) 0 else 1)
            count?.let { parcel.writeInt(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the outer class the static CREATOR field that the
         * Parcelable contract looks up by name.
         */
        companion object CREATOR : Parcelable.Creator<Game> {
            override fun createFromParcel(parcel: Parcel): Game {
                return Game(
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Game?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class VipCouponRecommond(
        val dis_count: Long?,
        val coupon_over_time: Long?,
        val expire_left_day: Long?,
        val off_price: Double?,
        val desc: String?
    ) : Parcelable {
        val isValid: Boolean
            get() {
                // The elvis binds tighter than the comparisons, so a null time becomes 0 and
                // fails. A time is valid only when it is later than System.currentTimeMillis(),
                // meaning a future epoch-millisecond instant; for example, 5000 ms ahead passes
                // and 1 ms in the past fails.
                return coupon_over_time ?: 0 > 0 && coupon_over_time ?: 0 > System.currentTimeMillis()
            }

        @SuppressLint("RestrictedApi")
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (dis_count == null) 0 else 1)
            dis_count?.let { parcel.writeLong(it) }
            parcel.writeInt(if (coupon_over_time == null) 0 else 1)
            coupon_over_time?.let { parcel.writeLong(it) }
            parcel.writeInt(if (expire_left_day == null) 0 else 1)
            expire_left_day?.let { parcel.writeLong(it) }
            parcel.writeInt(if (off_price == null) 0 else 1)
            off_price?.let { parcel.writeDouble(it) }
            // desc gets no flag because writeString records null itself and readString returns it.
            parcel.writeString(desc)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VipCouponRecommond> {
            override fun createFromParcel(parcel: Parcel): VipCouponRecommond {
                return VipCouponRecommond(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VipCouponRecommond?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Wallet(
        val gold_coin: Long?,
        val ticket: Long?
    ) : Parcelable {

        @SuppressLint("RestrictedApi")
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (gold_coin == null) 0 else 1)
            gold_coin?.let { parcel.writeLong(it) }
            parcel.writeInt(if (ticket == null) 0 else 1)
            ticket?.let { parcel.writeLong(it) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @SuppressLint("RestrictedApi")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Wallet> {
                override fun createFromParcel(parcel: Parcel): Wallet {
                    return Wallet(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<Wallet?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * All five fields are strings, so they are written without presence flags and read back in the
     * same order.
     */
    data class DomainInfo(
        val api: String?,
        val oss: String?,
        val bucket: String?,
        val h5: String?,
        val cdn:String?
    ) : Parcelable {

        @SuppressLint("RestrictedApi")
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(api)
            parcel.writeString(oss)
            parcel.writeString(bucket)
            parcel.writeString(h5)
            parcel.writeString(cdn)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DomainInfo> {
            override fun createFromParcel(parcel: Parcel): DomainInfo {
                return DomainInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DomainInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested objects are written inline after their flag by their own writeToParcel, and no class
     * name is recorded. Each nested write must therefore use exactly as many values as the
     * matching CREATOR reads back, or every later field shifts.
     */
    @SuppressLint("RestrictedApi")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeInt(if (code_expire_time == null) 0 else 1)
        code_expire_time?.let { parcel.writeLong(it) }
        parcel.writeInt(if (country == null) 0 else 1)
        country?.writeToParcel(parcel, flags)
        parcel.writeInt(if (game == null) 0 else 1)
        game?.writeToParcel(parcel, flags)
        parcel.writeString(gender)
        parcel.writeString(nickname)
        parcel.writeString(original_head_url)
        parcel.writeString(session)
        parcel.writeInt(if (session_expire_time == null) 0 else 1)
        session_expire_time?.let { parcel.writeLong(it) }
        parcel.writeInt(if (t == null) 0 else 1)
        t?.let { parcel.writeLong(it) }
        parcel.writeString(uid)
        parcel.writeString(user_code)
        parcel.writeInt(if (vip_info == null) 0 else 1)
        vip_info?.writeToParcel(parcel, flags)
        parcel.writeInt(if (wallet == null) 0 else 1)
        wallet?.writeToParcel(parcel, flags)
        parcel.writeString(country_code)
        parcel.writeInt(if (is_user == null) 0 else 1)
        // A Boolean takes two ints: the presence flag, then 1 or 0. For example, true writes 1,1,
        // false writes 1,0 and null writes only 0.
        is_user?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (new_registration == null) 0 else 1)
        new_registration?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (vip_coupon_recommond == null) 0 else 1)
        vip_coupon_recommond?.writeToParcel(parcel, flags)
        parcel.writeInt(if (redirect == null) 0 else 1)
        redirect?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (domain == null) 0 else 1)
        domain?.writeToParcel(parcel, flags)
        // user_level and user_score follow the same flag scheme as the Long fields, but their
        // values are written with writeInt.
        parcel.writeInt(if (user_level == null) 0 else 1)
        user_level?.let { parcel.writeInt(it) }
        parcel.writeInt(if (user_score == null) 0 else 1)
        user_score?.let { parcel.writeInt(it) }
        parcel.writeString(user_level_icon)
        parcel.writeInt(if (avatar_frame == null) 0 else 1)
        avatar_frame?.writeToParcel(parcel, flags)
    }

    /**
     * Kotlin evaluates named arguments in the order they appear at the call site. This list must
     * therefore stay in the same order as writeToParcel, even though the names would allow any
     * order.
     */
    companion object CREATOR : Parcelable.Creator<LoginResp> {
        override fun createFromParcel(parcel: Parcel): LoginResp {
            // Each nested type is read by calling its CREATOR directly, which matches the inline
            // writes that record no class name.
            return LoginResp(
                birthday = parcel.readString(),
                code_expire_time = if (parcel.readInt() == 0) null else parcel.readLong(),
                country = if (parcel.readInt() == 0) null else CountryInfo.CREATOR.createFromParcel(parcel),
                game = if (parcel.readInt() == 0) null else Game.CREATOR.createFromParcel(parcel),
                gender = parcel.readString(),
                nickname = parcel.readString(),
                original_head_url = parcel.readString(),
                session = parcel.readString(),
                session_expire_time = if (parcel.readInt() == 0) null else parcel.readLong(),
                t = if (parcel.readInt() == 0) null else parcel.readLong(),
                uid = parcel.readString(),
                user_code = parcel.readString(),
                vip_info = if (parcel.readInt() == 0) null else VipInfo.CREATOR.createFromParcel(parcel),
                wallet = if (parcel.readInt() == 0) null else Wallet.CREATOR.createFromParcel(parcel),
                country_code = parcel.readString(),
                is_user = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                new_registration = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                vip_coupon_recommond = if (parcel.readInt() == 0) null else VipCouponRecommond.createFromParcel(
                    parcel
                ),
                redirect = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                domain = if (parcel.readInt() == 0) null else DomainInfo.CREATOR.createFromParcel(
                    parcel
                ),
                user_level = if (parcel.readInt() == 0) null else parcel.readInt(),
                user_score = if (parcel.readInt() == 0) null else parcel.readInt(),
                user_level_icon = parcel.readString(),
                avatar_frame = if (parcel.readInt() == 0) null else AvatarFrame.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        override fun newArray(size: Int): Array<LoginResp?> {
            return arrayOfNulls(size)
        }
    }
}
