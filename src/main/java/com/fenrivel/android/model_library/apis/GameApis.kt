package com.fenrivel.android.model_library.apis

/**
 * All entries are const, so each string is copied into its callers at compile time, and modules
 * using a changed path must be rebuilt. Some paths start with '/' and some don't. Under standard
 * relative URL resolution a leading '/' drops any path in the base URL. RICH_GOLD_COIN_CONFIG and
 * GOLD_COIN_CONFIG hold the same string.
 */
object GameApis {
    //首页
    const val HOME_HOT_PATH = "api/v1/home/data"
    //筛选类型
    const val GAME_CATEGORY = "api/v1/cate/list"
    //分类下列表
    const val GAME_LIST_BY_CATEGORY = "api/v1/cate/games"
    //我的tab的编辑页 编辑资料
    const val EDIT_USER_INFO = "api/v1/userinfo/update"
    //用户首页
    const val USER_HOME_PAGE = "api/v1/home/user/game"
    //游戏定级
    const val GAME_LEVEL_LIST = "api/v1/home/game/level/list"
    //游戏设置信息列表
    const val GAME_SET = "api/v1/home/game/set"
    //baishun 获取code
    const val GAME_CODE_BAISHUN = "api/v1/login/getcode"
    //国家列表
    const val COUNTRY_LIST = "v1/setting/getcountrylist"
    //查询最近游玩游戏|删除最近游玩游戏
    const val RECENTLY_MORE = "api/v1/home/recently/more"
    const val RECENTLY_MORE_DELETE= "api/v1/home/recently/delete"
    const val SEARCH = "api/v1/home/game/search"
    const val RECOMMEND = "api/v1/home/game/recommend"

    //排行榜-首页
    const val RANK_TOP_USER_HOME = "api/v1/top/rankuserhome"
    //排行榜- 人气游戏
    const val RANK_TOP_GAMES = "api/v1/home/top/games"
    /**
     * Paginated user list under 'api/v1/top', like RANK_TOP_USER_HOME, while RANK_TOP_GAMES sits
     * under 'api/v1/home/top'.
     */
    const val RANK_TOP_RANK_USER_LIST = "api/v1/top/rankuserlist"
    //图片类型抽奖
    const val LOTTERY_REWARD_LIST = "api/v1/activity/lottery/rewards"
    //开始抽将
    const val START_LOTTERY = "api/v1/activity/lottery/action"
    //PK 房间信息
    const val ROOM_INFO = "/api/v1/matchcenter/room/info"
    //PK 创建房间
    const val CREATE_ROOM = "/api/v1/matchcenter/room/create"
    // PK 首页
    const val GAME_PK_HOME = "/api/v1/matchcenter/home"
    /* PK 匹配 */
    const val GAME_MATCHING = "api/v1/matchcenter/info"
    /* PK 匹配 再来一局 */
    const val GAME_RESTART_MATCHING = "api/v1/matchcenter/restart"
    /* PK 匹配 取消 */
    const val GAME_CANCEL_MATCHING = "api/v1/matchcenter/cancel"
    /* PK 匹配 开始 */
    const val GAME_START_MATCHING = "api/v1/matchcenter/start"
    /* PK 匹配 确认 */
    const val GAME_CONFIRM_MATCHING = "api/v1/matchcenter/confirm"
    /* PK 对战提交行为数据 */
    const val GAME_ROUND_ACTION = "api/v1/play/round/action"
    /* GameService 行为点击统计 */
    const val PLAY_CLICK = "api/v1/play/click"
    /* GameService 复活 */
    const val GAME_RESURRECT = "api/v1/game/resurrect"
    /* GameService 动态路由 获取启动参数 适用Sud等无法传递参数的游戏 */
    const val GET_PLAY_CONFIG = "api/v1/player/action/entry"
    /* GameService 保存游戏数据 */
    const val SAVE_GAME_DATA = "api/v1/play/data/save"
    //sud对战游戏
    const val SUD_GAME_PLAYER_ACTION = "api/v1/player/action"
    /**
     * Closing a Sud room uses the matchcenter room exit path, not a sud-specific one.
     */
    const val SUD_GAME_CLOSE_ROOM = "api/v1/matchcenter/room/exit"
    /**
     * This is the only path under 'cool/' rather than 'api/v1/'. Moving it to the common prefix
     * changes the endpoint it reaches.
     */
    const val SUD_GAME_CREATE_ROOM = "cool/sud/game/create/room"
    /**
     * Sud round results go to 'api/v1/sud'. GAME_ROUND_ACTION is separate and carries in-round
     * actions.
     */
    const val SUD_GAME_RESULT = "api/v1/sud/round/result"

    //经验不足时购买
    const val GROW_EXPBUG = "/api/v1/activity/grow/expbuy"
    //获取成长详情
    const val GROW_DETAIL = "/api/v1/activity/grow/detail"
    //完成用户行为后 领取奖励
    const val CORE_GOTO = "api/v1/activity/actscene/core/goto"

    //购买商品
    const val MALL_GOODS_BUY = "api/v1/mall/goods/buy"
    //商品列表
    const val MALL_GOODS_LIST = "api/v1/mall/goods/list"
    //穿戴或卸装
    const val MALL_GOODS_WEAR = "api/v1/mall/goods/wear"
    //获取商城商品详情
    const val MALL_GOODS_DETAIL = "api/v1/mall/goods/detail"

    //消耗金币
    const val CURRENCY_DEDUCT = "api/v1/currenc/deduct"
    //消耗金币确认
    const val CURRENCY_DEDUCT_CONFIRM = "api/v1/currenc/deduct/confirm"

    //打点数据上报 和 播控
    const val PLAY_AD = "/api/v1/play/ad"
    //公告列表
    const val NOTICE_LIST = "/api/v1/notice/list"
    //福利中心
    const val WELFARE_CENTER = "api/v1/activity/welfare/list"

    //小红点状态更新
    const val BADGE_STATUS = "/api/v1/badge/status"
    //小红点点击标记
    const val BADGE_CLICK = "/api/v1/badge/click"
    //充值记录分页访问
    const val RICH_IAP_RECORDS = "/api/v1/rich/iaprecords"
    //请求用户vip信息
    const val RICH_VIP_CONFIG = "/api/v1/rich/vip/config"
    //查询用户金币充值卡信息
    const val RICH_GOLD_COIN_CONFIG = "/api/v1/rich/goldcoin/config"
    //请求gold coins list接口
    const val GOLD_COIN_RECORDS = "/api/v1/rich/goldcoin/records"
    //请求gold coins 配置信息
    const val GOLD_COIN_CONFIG = "/api/v1/rich/goldcoin/config"

    //在线配置参数
    const val APP_CONFIG = "api/v1/config/data"
}
