/*
 * Models a user's noble rank as a level plus an expiry timestamp, passed between Android
 * components through @Parcelize and Java serialization. isExpired decides expiry from the sign of
 * the level and the timestamp. isNoble builds on it by also requiring the level to fall between 1
 * and the number of NobleEnum constants, while isSubscribed only checks for a nonzero level. The
 * companion object holds fixed lookup tables keyed by NobleEnum levels, turning a level into
 * drawable, color or string resource ids, or into asset paths for mic states, medals, logos,
 * broadcast bars, invitations and share images. Both fields are mutable var properties, so the
 * checks can give different answers after a field is reassigned.
 */
package com.fenrivel.android.avatalk.base.model

import android.os.Parcel
import android.os.Parcelable
import com.example.base.R
import com.fenrivel.android.model_library.ext.checkTimeMillis
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 贵族信息
 * @param noble_level 贵族等级
 * @param noble_expire_time 到期时间
 */
@Parcelize
data class NobleInfo(
    var noble_level: Int = 0,
    var noble_expire_time: Long = 0
) : Parcelable, Serializable {

    /***
     * 是否是有效贵族
     */
    fun isNoble() = noble_level in (1..NobleEnum.values().size) && !isExpired();

    // 是否过期，贵族等级小于0贵族过期
    fun isExpired(): Boolean {
        // A negative level counts as expired without reading the clock. A nonpositive expire time
        // means no deadline, so level 3 with time 0 is never expired. Otherwise the stored time is
        // passed through checkTimeMillis and compared strictly with System.currentTimeMillis, so
        // the exact expiry instant still counts as valid. Because this reads the wall clock, the
        // same unchanged object can switch from not expired to expired between two calls.
        return noble_level < 0 || (noble_expire_time > 0 && System.currentTimeMillis() > noble_expire_time.checkTimeMillis())
    }

    // 是否有贵族 0->无贵族
    fun isSubscribed():Boolean{
        // Unlike isNoble, this is true for any nonzero level, including negative levels and levels
        // beyond the NobleEnum range, and it ignores the expiry time. For example, level -1 gives
        // isSubscribed true, isExpired true and isNoble false, which separates a lapsed noble from
        // a user who never had a rank (level 0).
        return noble_level != 0;
    }

    /**
     * Every table is a read-only Map keyed by NobleEnum level values, and a Kotlin map lookup
     * returns null for a level with no entry, so callers must handle missing keys. VISCOUNT maps
     * to 0 in the three mic tables rather than to a drawable id. Only medalNobleImgRes has entries
     * for the EX_ levels, which give the gray medals. nobleInvitationStr, nobleShareLocalBg and
     * both share image tables add a key 0 for users without a rank. nobleEntryBarBgRes pairs an
     * asset path with a local drawable for each level.
     */
    companion object {
        /**
         * 禁麦图片资源
         */
        val micBanImgRes = mapOf(
            NobleEnum.VISCOUNT.level to 0,
            NobleEnum.COUNT.level to R.drawable.mic_ban_2,
            NobleEnum.MARQUIS.level to R.drawable.mic_ban_3,
            NobleEnum.DUKE.level to R.drawable.mic_ban_4,
            NobleEnum.KING.level to R.drawable.mic_ban_5
        )

        /**
         * 开麦图片资源
         */
        val micOpenImgRes = mapOf(
            NobleEnum.VISCOUNT.level to 0,
            NobleEnum.COUNT.level to R.drawable.mic_open_2,
            NobleEnum.MARQUIS.level to R.drawable.mic_open_3,
            NobleEnum.DUKE.level to R.drawable.mic_open_4,
            NobleEnum.KING.level to R.drawable.mic_open_5
        )

        /**
         * 关麦图片资源
         */
        val micCloseImgRes = mapOf(
            NobleEnum.VISCOUNT.level to 0,
            NobleEnum.COUNT.level to R.drawable.mic_close_2,
            NobleEnum.MARQUIS.level to R.drawable.mic_close_3,
            NobleEnum.DUKE.level to R.drawable.mic_close_4,
            NobleEnum.KING.level to R.drawable.mic_close_5
        )

        /**
         * 贵族勋章图标资源，过期等级对应置灰图标
         */
        val medalNobleImgRes = mapOf(
            NobleEnum.VISCOUNT.level to R.drawable.noble_medal_1,
            NobleEnum.COUNT.level to R.drawable.noble_medal_2,
            NobleEnum.MARQUIS.level to R.drawable.noble_medal_3,
            NobleEnum.DUKE.level to R.drawable.noble_medal_4,
            NobleEnum.KING.level to R.drawable.noble_medal_5,
            NobleEnum.EX_VISCOUNT.level to R.drawable.noble_medal_1_gray,
            NobleEnum.EX_COUNT.level to R.drawable.noble_medal_2_gray,
            NobleEnum.EX_MARQUIS.level to R.drawable.noble_medal_3_gray,
            NobleEnum.EX_DUKE.level to R.drawable.noble_medal_4_gray,
            NobleEnum.EX_KING.level to R.drawable.noble_medal_5_gray,
        )

        /**
         * 贵族的图标
         */
        val nobleLogoRes = mapOf(
            NobleEnum.VISCOUNT.level to R.drawable.noble_1,
            NobleEnum.COUNT.level to R.drawable.noble_2,
            NobleEnum.MARQUIS.level to R.drawable.noble_3,
            NobleEnum.DUKE.level to R.drawable.noble_4,
            NobleEnum.KING.level to R.drawable.noble_5,
        )

        /**
         * 首页进房广播背景资源
         */
        val nobleHallBroadcastBgRes = mapOf(
            NobleEnum.VISCOUNT.level to R.drawable.hall_bg_broadcast_noble_1,
            NobleEnum.COUNT.level to R.drawable.hall_bg_broadcast_noble_2,
            NobleEnum.MARQUIS.level to R.drawable.hall_bg_broadcast_noble_3,
            NobleEnum.DUKE.level to R.drawable.hall_bg_broadcast_noble_4,
            NobleEnum.KING.level to R.drawable.hall_bg_broadcast_noble_5,
        )

        /**
         * 房间顶部 进房广播 背景 webp 资源
         */
        val nobleEntryBarBgRes = mapOf(
            NobleEnum.VISCOUNT.level to Pair("weco/noble/config/noble_entry_bar_1.webp", R.drawable.bg_member_noble_entry_bar_1),
            NobleEnum.COUNT.level to Pair("weco/noble/config/noble_entry_bar_2.webp", R.drawable.bg_member_noble_entry_bar_2),
            NobleEnum.MARQUIS.level to Pair("weco/noble/config/noble_entry_bar_3.webp", R.drawable.bg_member_noble_entry_bar_3),
            NobleEnum.DUKE.level to Pair("weco/noble/config/noble_entry_bar_4.webp", R.drawable.bg_member_noble_entry_bar_4),
            NobleEnum.KING.level to Pair("weco/noble/config/noble_entry_bar_5.webp", R.drawable.bg_member_noble_entry_bar_5),
        )

        /**
         * 邀请成为什么等级的贵族  如  邀请成为 {侯爵}
         */
        val nobleInvitationStr = mapOf(
            0 to R.string.invite_become_nobility,
            NobleEnum.VISCOUNT.level to R.string.leader, //子爵
            NobleEnum.COUNT.level to R.string.noble, //伯爵
            NobleEnum.MARQUIS.level to R.string.prince, //侯爵
            NobleEnum.DUKE.level to R.string.king, //国王
            NobleEnum.KING.level to R.string.emperor, //皇帝
        )
        /**
         * 贵族昵称文本颜色
         */
        val nobleTextColor = mapOf(
            NobleEnum.VISCOUNT.level to R.color.color_noble_nickname_text_level1,
            NobleEnum.COUNT.level to R.color.color_noble_nickname_text_level2,
            NobleEnum.MARQUIS.level to R.color.color_noble_nickname_text_level3,
            NobleEnum.DUKE.level to R.color.color_noble_nickname_text_level4,
            NobleEnum.KING.level to R.color.color_noble_nickname_text_level5,
        )
        /**
         * 贵族昵称闪光颜色
         */
        val nobleShineColor = mapOf(
            NobleEnum.VISCOUNT.level to R.color.color_noble_nickname_shaine_level1,
            NobleEnum.COUNT.level to R.color.color_noble_nickname_shaine_level2,
            NobleEnum.MARQUIS.level to R.color.color_noble_nickname_shaine_level3,
            NobleEnum.DUKE.level to R.color.color_noble_nickname_shaine_level4,
            NobleEnum.KING.level to R.color.color_noble_nickname_shaine_level5,
        )

        /**
         * 分享图中的昵称底板背景
         */
        val nobleShareLocalNameBg =  R.drawable.noble_share_local_name_bg

        /**
         *  分享图片本地
         */
        val nobleShareLocalBg  = mapOf(
            0 to R.drawable.noble_share_local_bg_level_0,
            NobleEnum.VISCOUNT.level to R.drawable.noble_share_local_bg_level_1,
            NobleEnum.COUNT.level to R.drawable.noble_share_local_bg_level_2,
            NobleEnum.MARQUIS.level to R.drawable.noble_share_local_bg_level_3,
            NobleEnum.DUKE.level  to R.drawable.noble_share_local_bg_level_4,
            NobleEnum.KING.level to R.drawable.noble_share_local_bg_level_5,
        )
        /**
         *
         *         分享图片的文子图（路径, 校验值）
         */
        val nobleShareImgEn = mapOf(
            0 to Pair("weco/noble/config/share/All_En_share.webp", "5137b71e040702a71fe718270a2e9af4"),
            NobleEnum.VISCOUNT.level to Pair("weco/noble/config/share/Leader_En_share.webp", "fc03b545c9fbc222f0cf33b93143e37c"),
            NobleEnum.COUNT.level to Pair("weco/noble/config/share/Noble_En_share.webp", "646595fbf23020a77ca8b5c00d3aaa1d"),
            NobleEnum.MARQUIS.level to Pair("weco/noble/config/share/Prince_En_share.webp", "6d0404ab18ad820d21367d24db4d96f8"),
            NobleEnum.DUKE.level  to Pair("weco/noble/config/share/King_En_share.webp", "7822ef84e82ba454100ef87f01f75f8c"),
            NobleEnum.KING.level to Pair("weco/noble/config/share/Emperor_En_share.webp","70da549f9a6b952f4e2f5b9e25e4d103"),
        )

        /**
         * Arabic counterpart of nobleShareImgEn, with the same six keys (0 plus the five base
         * levels), each a Pair of asset path and check value. A level added to one table needs a
         * matching entry in the other, or lookups for that level return null in one language only.
         */
        val nobleShareImgAr = mapOf(
            0 to Pair("weco/noble/config/share/All_Ar_share.webp", "b461929719b04073f28abf4e98bd7b22"),
            NobleEnum.VISCOUNT.level to Pair("weco/noble/config/share/Leader_Ar_share.webp", "25cdd6d49c94ba3ecc28ce1cb23fcad6"),
            NobleEnum.COUNT.level to Pair("weco/noble/config/share/Noble_Ar_share.webp", "bc849528e9c27dc59a87fb2459994035"),
            NobleEnum.MARQUIS.level to Pair("weco/noble/config/share/Prince_Ar_share.webp", "12cd7f816668bd72f972b2d200aa9f68"),
            NobleEnum.DUKE.level to Pair("weco/noble/config/share/King_Ar_share.webp", "781898f5aeee7ecc9140a0781b519b6c"),
            NobleEnum.KING.level to  Pair("weco/noble/config/share/Emperor_Ar_share.webp", "d3da7e4c896967ea2aaf2be7a2a7b207"),
        )

        /**
         * 彩色客服小图标
         */
        val nobleCustomerServiceDrawableColour = R.drawable.ic_noble_helper

        /**
         *   我的客服小图标的文子内容
         */
        val nobleCustomerServiceText = R.string.personal_customer_service

        /**
         *  客服图标字体文本
         */
        val nobleCustomerServiceIconFontText = R.string.iconf_nobe_contact_service

        /**
         *  通用客服小图标
         */
        val nobleCustomerServiceDrawableCommon = R.drawable.icon_nobe_custom_service

        /**
         *   快速举报小图标
         */
        val nobleQuickReportIconDrawable = R.drawable.icon_noble_quick_report

        /**
         *   快速举报文子
         */
        val nobleQuickReportText =  R.string.noble_report
    }
}
