/*
 * Room type converters that store structured model objects and lists as JSON text columns and
 * rebuild them when rows are read. Each stored type has a writer and a reader. Writers go through
 * JsonUtils.toJson and fall back to an empty string when it yields null. List readers parse with a
 * fresh Gson and a TypeToken, and return an empty list for blank or unparsable text. Single-object
 * readers use JsonUtils.fromJson and fall back to a default-constructed instance, so entities
 * never get a null object back from these columns.
 */
package com.fenrivel.android.avatalk.db.converter

import android.text.TextUtils
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.model.ChatBubble
import com.fenrivel.android.avatalk.base.model.ColorNameConf
import com.fenrivel.android.avatalk.base.model.MarkInfo
import com.fenrivel.android.avatalk.base.model.MedalModel
import com.fenrivel.android.avatalk.base.model.NobleInfo
import com.fenrivel.android.avatalk.base.model.Popularity
import com.fenrivel.android.avatalk.base.model.RoleListInfo
import com.fenrivel.android.avatalk.base.model.SmartIdInfo
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.model_library.model.login.CountryInfo
import com.fenrivel.android.avatalk.model.PartyInfo
import com.fenrivel.android.avatalk.model.ProductsInfo
import com.fenrivel.android.avatalk.model.UserInterest
import com.fenrivel.android.login.model.BgBannerModel
import com.fenrivel.android.avatalk.mvvm.world.model.BackgroundInfo
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTag
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTopicTag
import com.fenrivel.android.avatalk.mvvm.world.model.ImageInfoItem
import com.fenrivel.android.avatalk.mvvm.world.model.RecommendInfo

/**
 * Room matches these methods to entity fields by parameter and return type, so each reader's
 * return type must mirror its writer's parameter type.
 */
public class DBStringConverter {

    /**
     * Log tag for parse failures caught by the list readers.
     */
    val TAG = "DBStringConverter"

    @TypeConverter
    public fun stringToObjectList(data: String?): List<String> {
        // TextUtils.isEmpty is true for both null and "", so a missing column and the "" written
        // by the fallback in objectListToString both read back as an empty list.
        if (TextUtils.isEmpty(data)) {
            return listOf()
        }
        return try {
            // The anonymous TypeToken subclass keeps the generic element type at runtime; with a
            // raw List class Gson could not know the elements are strings.
            Gson().fromJson(data, object : TypeToken<List<String>>() {}.type)
        } catch (ex: Throwable) {
            LogUtils.printStackTrace(TAG, ex)
            return arrayListOf()
        }
    }

    @TypeConverter
    public fun objectListToString(objects: List<String>): String {
        // For example, listOf("a", "b") is stored as ["a","b"], which stringToObjectList parses
        // back into the same two strings.
        return JsonUtils.toJson(objects) ?: ""
    }


    @TypeConverter
    public fun stringToInterestList(data: String?): List<UserInterest> {
        if (TextUtils.isEmpty(data)) {
            return listOf()
        }
        return try {
            // Each array element is mapped onto UserInterest's fields by Gson.
            Gson().fromJson(data, object : TypeToken<List<UserInterest>>() {}.type)
        } catch (ex: Throwable) {
            LogUtils.printStackTrace(TAG, ex)
            return arrayListOf()
        }
    }

    @TypeConverter
    public fun interestListToString(objects: List<UserInterest>): String {
        return JsonUtils.toJson(objects) ?: ""
    }

    @TypeConverter
    public fun stringToProductsInfo(data: String?): ProductsInfo {
        // Whatever JsonUtils.fromJson returns as null, including for null or empty text, is
        // replaced by a new ProductsInfo. A later write then stores that default object rather
        // than null.
        return JsonUtils.fromJson(data, ProductsInfo::class.java) ?: ProductsInfo()
    }

    @TypeConverter
    public fun productsInfoToString(data: ProductsInfo): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToMarkInfo(data: String?): MarkInfo {
        // Same pattern as stringToProductsInfo: a null parse result yields a default MarkInfo.
        return JsonUtils.fromJson(data, MarkInfo::class.java) ?: MarkInfo()
    }

    @TypeConverter
    public fun markInfoToString(data: MarkInfo): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToVipInfo(data: String?): VipInfo {
        return JsonUtils.fromJson(data, VipInfo::class.java) ?: VipInfo()
    }

    @TypeConverter
    public fun vipInfoToString(data: VipInfo): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToNobleInfo(data: String?): NobleInfo {
        // A null parse result yields a default NobleInfo.
        return JsonUtils.fromJson(data, NobleInfo::class.java) ?: NobleInfo()
    }

    @TypeConverter
    public fun nobleInfoToString(data: NobleInfo): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToRoleListInfo(data: String?): RoleListInfo {
        return JsonUtils.fromJson(data, RoleListInfo::class.java) ?: RoleListInfo()
    }

    @TypeConverter
    public fun roleListInfoToString(data: RoleListInfo): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToSmartIdInfo(data: String?): SmartIdInfo {
        return JsonUtils.fromJson(data, SmartIdInfo::class.java) ?: SmartIdInfo()
    }

    @TypeConverter
    public fun smartIdInfoToString(data: SmartIdInfo): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToAvatarFrame(data: String?): AvatarFrame {
        return JsonUtils.fromJson(data, AvatarFrame::class.java) ?: AvatarFrame()
    }

    @TypeConverter
    public fun avatarFrameToString(data: AvatarFrame): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToCountryInfo(data: String?): CountryInfo {
        // CountryInfo is built with code passed explicitly as null for the fallback.
        return JsonUtils.fromJson(data, CountryInfo::class.java) ?: CountryInfo(code = null)
    }

    @TypeConverter
    public fun countryInfoToString(data: CountryInfo): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToBackgroundInfo(data: String?): BackgroundInfo {
        // A column written as "" because the field was null reads back as a default
        // BackgroundInfo, not as null.
        return JsonUtils.fromJson(data, BackgroundInfo::class.java) ?: BackgroundInfo()
    }

    @TypeConverter
    public fun backgroundInfoToString(data: BackgroundInfo?): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToFeedTagList(data: String?): List<FeedTag> {
        // isNullOrEmpty covers the same null and "" cases as TextUtils.isEmpty.
        if (data.isNullOrEmpty()) {
            return listOf()
        }
        return try {
            // Array elements are mapped onto FeedTag's fields by Gson.
            Gson().fromJson(data, object : TypeToken<List<FeedTag>>() {}.type)
        } catch (ex: Throwable) {
            LogUtils.printStackTrace(TAG, ex)
            return arrayListOf()
        }
    }

    @TypeConverter
    public fun feedTagListToString(datas: List<FeedTag>): String {
        return JsonUtils.toJson(datas) ?: ""
    }

    @TypeConverter
    public fun stringToFeedTopicTagList(data: String?): List<FeedTopicTag> {
        if (data.isNullOrEmpty()) {
            return listOf()
        }
        return try {
            Gson().fromJson(data, object : TypeToken<List<FeedTopicTag>>() {}.type)
        } catch (ex: Throwable) {
            // Unlike the other list readers, this one returns the empty list without logging the
            // failure.
            return arrayListOf()
        }
    }

    @TypeConverter
    public fun feedTopicTagListToString(datas: List<FeedTopicTag>): String {
        return JsonUtils.toJson(datas) ?: ""
    }

    @TypeConverter
    public fun stringToRecommendInfo(data: String?): RecommendInfo {
        // A null parse result yields a default RecommendInfo.
        return JsonUtils.fromJson(data, RecommendInfo::class.java) ?: RecommendInfo()
    }

    @TypeConverter
    public fun recommendInfoToString(data: RecommendInfo?): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToPartyInfo(data: String?): PartyInfo {
        // A null parse result yields a default PartyInfo.
        return JsonUtils.fromJson(data, PartyInfo::class.java) ?: PartyInfo()
    }

    @TypeConverter
    public fun partyInfoToString(data: PartyInfo): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun intToObjectList(data: String?): List<Int> {
        if (TextUtils.isEmpty(data)) {
            return listOf()
        }
        return try {
            Gson().fromJson(data, object : TypeToken<List<Int>>() {}.type)
        } catch (ex: Throwable) {
            LogUtils.printStackTrace(TAG, ex)
            return arrayListOf()
        }
    }

    @TypeConverter
    public fun objectListToInt(data: List<Int>): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToImageList(data: String?): List<BgBannerModel> {
        if (TextUtils.isEmpty(data)) {
            return listOf()
        }
        return try {
            // Each array element is decoded into a BgBannerModel.
            Gson().fromJson(data, object : TypeToken<List<BgBannerModel>>() {}.type)
        } catch (ex: Throwable) {
            LogUtils.printStackTrace(TAG, ex)
            return arrayListOf()
        }
    }

    @TypeConverter
    public fun imageListToString(list: List<BgBannerModel>): String {
        // An empty list is stored as "[]", which reads back as an empty list through Gson rather
        // than through the blank-text check.
        return JsonUtils.toJson(list) ?: ""
    }

    @TypeConverter
    public fun stringToMedal(data: String?): MedalModel {
        // A null parse result yields a default MedalModel.
        return JsonUtils.fromJson(data, MedalModel::class.java) ?: MedalModel()
    }

    @TypeConverter
    public fun medalToString(data: MedalModel): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToColorNameConf(data: String?): ColorNameConf {
        // A null parse result yields a default ColorNameConf.
        return JsonUtils.fromJson(data, ColorNameConf::class.java) ?: ColorNameConf()
    }

    @TypeConverter
    public fun colorNameConfToString(data: ColorNameConf): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToImageInfos(data: String?): List<ImageInfoItem> {
        if (data.isNullOrEmpty()) {
            return listOf()
        }
        return try {
            // Array elements are decoded into ImageInfoItem.
            Gson().fromJson(data, object : TypeToken<List<ImageInfoItem>>() {}.type)
        } catch (ex: Throwable) {
            LogUtils.printStackTrace(TAG, ex)
            return arrayListOf()
        }
    }

    @TypeConverter
    public fun imageInfosToString(datas: List<ImageInfoItem>): String {
        return JsonUtils.toJson(datas) ?: ""
    }

    @TypeConverter
    public fun stringToPopularity(data: String?): Popularity {
        // A null parse result yields a default Popularity.
        return JsonUtils.fromJson(data, Popularity::class.java) ?: Popularity()
    }

    @TypeConverter
    public fun popularityToString(data: Popularity): String {
        return JsonUtils.toJson(data) ?: ""
    }

    @TypeConverter
    public fun stringToChatBubble(data: String?): ChatBubble {
        // A null parse result yields a default ChatBubble.
        return JsonUtils.fromJson(data, ChatBubble::class.java) ?: ChatBubble()
    }

    @TypeConverter
    public fun chatBubbleToString(data: ChatBubble): String {
        // A null result from JsonUtils.toJson is stored as "", which stringToChatBubble reads back
        // as a default ChatBubble.
        return JsonUtils.toJson(data) ?: ""
    }

}
