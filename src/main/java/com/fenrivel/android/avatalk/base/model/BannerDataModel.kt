package com.fenrivel.android.avatalk.base.model

import com.fenrivel.android.avatalk.base.model.audio.AudioBookInfo
import com.fenrivel.android.model_library.model.home.Game
import com.fenrivel.android.model_library.model.home.MatchRule
import java.io.Serializable

/**
 * Every field has a default, so an instance can be built empty and filled in field by field. Java
 * serialization reaches the nested BaseLangModel, Game, MatchRule and AudioBookInfo values, so
 * each non-null one must itself be Serializable, or writing fails with NotSerializableException.
 * No serialVersionUID is declared, so adding, removing or retyping a field can break reading
 * instances serialized earlier. Equals and hashCode cover every var, so mutating a stored instance
 * changes its hash.
 */
data class BannerDataModel(
    var party_id: String? = null,
    var user_id: String? = null,
    var period: String? = null,
    var feed_id: String? = null,
    var group_id: String? = null,
    var chat_name: String? = null,
    /** 闲聊分类 pid ( for type == 7 )*/
    var cate_pid: Int = 0,
    /** 分类区分标识 ( for type == 7 )*/
    var cate_type: String? = null,
    /** 分类 ( for type == 7 )*/
    var cate_name: String? = null,
    /** 公告内容*/
    var message: BaseLangModel? = null,
    /** 是否强制更新*/
    var isForceUpdate: Boolean = false,
    /** web view url */
    var zip_url: String? = null,
    /** web view保存的文件夹名 */
    var dir_name: String? = null,
    /** 群id */
    var hall_id: String? = null,
    /** 是否需要登录才可观看*/
     var `private`: Boolean = false,
    var activity_pid: Long? = 0,
    /** 公会化 id */
    var guild_id: String? = null,
    /** 话题绑定id */
    var topic_id: String? = null,
    /** 从哪启动-上报埋点使用 */
    var from: String? = null,
    /** 显示类型  ( for type == 12 layer:弹层 / guild_group:公会头像 )*/
    var show_type: String? = null,
    /** 付费类型  ( for type == 12  )*/
    var pay_type: String? = null,
    /** 套餐id ( for type == 12  )*/
    var product_id: String? = null,
    /** 当前章节 */
    var dao_id: Int = 0,
    /** 情景剧id( for type == 4 && pay_type == "sitcomVideo"  )*/
    var sitcom_id: String? = null,
    /** 视频id*/
    var video_id: String? = null,
    /** (game_id，场景数据展示内部默认展示名称 )*/
    var game_name: BaseLangModel? = null,
    var game_id: String? = null,
    /** (游戏appid )*/
    var app_id: String? = null,
    /** (游戏来源 unity or cocos or h5 or common)*/
    var game_source: String? = null,
    /** (游戏link )*/
    var  game_link: String? = null,
    /** 全屏模式 */
    var  full_screen_mode: Int? = 0,
    /** 点击后去的目的地 */
    var type: Int = 0,
    /** 虚拟人下的tab页 key */
    var tab: String? = null,
    var zip_version: String? = null,
    var zip_md5: String? = null,
    /** (小游戏数据)*/
    var game_info: Game? = null,
    /** 房间id */
    var room_id: String? = null,
    /** 匹配中心 */
    var match_rule: MatchRule? = null,
    /** h5分享需要token */
    var share_token: String? = null,
    /** 单聊的tim id */
    var tim_id: String? = null,
    var goods_id: String? = null,
    var sku_id: String? = null,
    var activity_id: String? = null,//周任务领取
    var audio_book:AudioBookInfo? = null, //有声小说信息
) : Serializable
