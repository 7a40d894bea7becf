/*
 * Collects, as compile-time constants, the request paths the client sends to its server, four
 * complete web page addresses, and two integer codes used when answering a friend request. Every
 * field of an interface is implicitly public, static and final. The compiler therefore copies each
 * value into every class that reads it, so after changing a value those classes must be recompiled
 * or they keep the old string. Nothing here joins a path to a host. The paths come in several
 * forms: with or without a leading slash, with the version before or after the module name, and in
 * mixed letter case.
 */
package com.fenrivel.android.avatalk.http;

public interface UrlConstants {

    /**
     * A relative path with no leading slash, like most entries here. Under RFC 3986 resolution
     * against a base whose path is /api/, it becomes /api/user/log/upload, so it extends the base
     * path rather than replacing it.
     */
    String LOG_REPORT = "user/log/upload";
    /**
     * web pages
     */
    String SERVICE_AGREEMENT = "https://www.company.example/terms/terms.html";
    /**
     * Unlike every other string entry, these four carry their own scheme and host, so they are
     * complete page addresses rather than paths to combine with a base.
     */
    String PRIVACY_POLICY = "https://www.company.example/terms/policy.html";
    /**
     * Each of these two has the same host and file name as the entry two lines above it, and
     * differs from it only in the directory.
     */
    String SERVICE_AGREEMENT_WEB3 = "https://www.company.example/weco/terms.html";
    String PRIVACY_POLICY_WEB3 = "https://www.company.example/weco/policy.html";
    /**
     * interface
     */
    String OSS_STS = "v1/getSts";//oss_sts
    /**
     * The version segment sits in different places from entry to entry. It leads in
     * v3/join/checknickname but follows the module in join/v3/verifynickname. No single pattern
     * can rebuild these strings, so copy them exactly.
     */
    String REPORT_MEMORY = "v1/reportmemory";
    String USER_JOIN = "v3/join";
    String USER_JOIN_CHECK_NICKNAME = "v3/join/checknickname";
    String JOIN_VERIFY_NICKNAME = "join/v3/verifynickname";
    String USER_JOIN_SEND_CODE = "v3/join/sendcode";
    String USER_JOIN_SETPASSWORD = "v3/join/setpassword";
    String USER_JOIN_SETINFO = "v3/join/setinfo";
    String USER_LOGIN = "v3/login";
    String USER_LOGIN_CODE = "v3/codelogin";
    String V1_APPVERSION = "v1/appversion";
    String V1_FEEDBACK = "v1/feedback";
    /**
     * This path begins with a slash. Under RFC 3986 resolution that replaces the base path instead
     * of extending it. Against a base path /api/, "v3/login" resolves to /api/v3/login, but
     * "/v3/profile" resolves to /v3/profile. With a base at the host root, both forms reach the
     * same address. The other slash-led entries in this interface behave the same way.
     */
    String USER_PROFILE = "/v3/profile";
    String USERINFO = "v1/userinfo";
    /**
     * Four constants hold this exact string: this one, GET_RTM_TOKEN, V1_GET_USER_SIG and
     * V1_DEVICE_TOKEN. They are separate fields, so editing one leaves the other three pointing at
     * the old path.
     */
    String REPORT_DEVICE_TOKEN = "user/v1/data/token";//设备id
    String REPORT_DEVICE_INFO = "/user/v1/updatedevice";//设备信息
    String SET_USERINFO = "v1/profile/setuserinfo";
    String SET_USER_LOCATION = "v1/profile/setuserlocaltion";
    String V1_UPDATE_AVATAR = "v1/profile/updateavatar";
    String GET_BLACK_LIST = "v1/friends/blacklist";
    String UN_BLOCK_BLACK_LIST = "v1/friends/unblock";
    String V1_FRIEND_ADD = "v1/friends/add";
    String V1_FRIEND_DELETE = "v1/friends/delete";
    String TRIBE_LIST = "guild/search";
    String V2_LATEST_FEED = "v2/latestfeed";
    String V1_FEED_POST = "v1/feed/post";
    String V1_WORLD = "v1/world";
    String V1_MYFEED = "v1/myfeeds";
    String V1_DELETE_GROUP = "v1/group/dismiss";
    String V2_PROFILE_UPDATE = "v2/profile/update";
    String V2_FRIEND_RELATION = "v2/friends/relation";
    /**
     * Slash-led, like BIND_INFO and GET_NICK_NAME just below, while the neighbouring login and
     * config entries have no leading slash.
     */
    String GET_COUNTRY_CODE ="/utils/v1/getcountrycode";
    String BIND_INFO = "/join/v4/bindinfo";
    String GET_NICK_NAME ="/join/v1/getnickname";
    // 三方登录
    String USER_LOGIN_THIRD = "login/v4/third";
    String GET_CONFIG = "agg/v4/config";
    String V5_HOME_INDEX = "hall/v5/home/index";
    /**
     * The home entries use two different version layouts: hall/v5/home/index puts the version
     * after the module, while index/v4/userlist uses a different module.
     */
    String HOME_GET_USER_LIST = "index/v4/userlist";
    /**
     * 匹配聊天接口
     **/
    String VOICE_MATCH = "v1/match";
    /**
     * These user badge and social entries are slash-led, but GET_SHIELD_ENUMS_GO above them is
     * not, so adjacent entries can still resolve differently against a base with a path.
     */
    String GET_SHIELD_ENUMS_GO = "secure/shield/enums";
    String USER_BADGE_STATUS = "/user/badge/status";
    String USER_BADGE_CLICK = "/user/badge/click";
    String USER_SOCAIL_UPDATE = "/user/social/update";
    // 好友接口
    String FRIENDS_LIST = "v1/friends"; // 好友列表
    String V1_SAY_HELLO = "v1/sayhello"; // 打招呼
    String V1_MATCH_FRIEND_REQUEST = "v1/match/friendrequest"; // v1/匹配界面——给对方发起好友申请
    String FRIENDS_APPROVAL = "v1/friends/approval"; // 申请/通过好友申请
    /**
     * This code and the next are int constants rather than paths, and they sit right after
     * FRIENDS_APPROVAL. Going by the comments beside them, 1 means accept and 2 means decline.
     * They are distinct values, so code that compares them must not confuse the two.
     */
    int FRIENDS_ACCEPT = 1; // 同意
    int FRIENDS_DECLINE = 2; // 拒绝

    /* 匹配接口 */
    String V1_MATCH_QUIT = "v1/match/quit"; //停止匹配

    /**
     * 测试相关接口
     */
    String V1_TEST_SUBMIT = "v1/testing/submit"; // 提交测试结果
    String V1_TEST_RESULT = "v1/testing/result"; // 获取测试结果
    String V1_TEST_GET_SUBJECT = "v1/testing/getsubject"; // 获取测试题目

    /** 对话相关接口 */
    String V1_CHAT_START = "v1/chat/start"; // 开始对话
    String V1_CHAT_CHECK = "v1/chat/check"; // 检测对话
    String V1_CHAT_END = "v1/chat/end"; // 结束对话

    /** 动态 */
    String V1_FEED_UPDATE = "v1/feed/update"; // 修改动态
    /**
     * The v3 feed entries sit beside older v1 and v2 ones for similar actions. For example,
     * V2_FEED_DETAIL and FEED_DETAIL name different version paths, and each caller picks one by
     * constant.
     */
    String FEEDS = "v3/feeds";
    String FEED_MINE = "v3/myfeeds";
    String FEED_WORLD = "v3/world";
    String V2_FEED_DETAIL = "v2/feed/detail"; // 动态详情
    String FEED_DETAIL = "v3/feed/detail"; // 动态详情
    String FEED_MESSAGES = "v1/messages"; // 消息
    String POST_FEED = "feed/v1/post";
    String POST_FEED_UPDATEI_FEEDIMAGE = "feed/v1/updatefeedimages";
    String WORLD_DETAIL = "feed/v1/detail";
    /**
     * This path is distinct from FEED_MESSAGES ("v1/messages"), even though both are commented as
     * messages.
     */
    String FEED_MESSAGES_NEW = "feed/v1/message";
    //评论
    String WORLD_COMMENT_LIST = "feed/v1/comments";
    String FEED_COMMENT = "v3/feed/comment";
    String FEED_REPORT = "v1/feed/report";
    String FEED_SHIELD = "v1/user/shield";
    //收到的赞列表
    String WORLD_LIKE_LIST ="feed/v1/thumblist";
    String WORLD_LIKE_USER ="feed/v1/thumb";
    //关注用户列表
    String WORLD_FOLLOW_USER ="user/v1/follow";
    String WORLD_UNFOLLOW_USER ="user/v1/unfollow";
    //获取关注，粉丝列表
    String FOLLOW_RELATION ="user/v1/followRelation";
    String FANS_LIST ="user/v1/myfans";
    String FOLLOW_LIST ="user/v1/myfollow";
    String FEED_THUMBS = "v1/feed/thumbs";
    String FEED_DETELE = "v1/feed/delete";
    String FEED_DETELECOMMENT ="feed/v1/deletecomment";
    String USER_SEARCH ="v1/user/search";
    String WORLD_LIST ="feed/v1/list";
    /**
     * The same string as REPORT_DEVICE_TOKEN, under a different name.
     */
    String GET_RTM_TOKEN ="user/v1/data/token";
    String OTHER_FEED_LIST = "feed/v1/userfeedlist";
    String TAGS = "feed/v2/gettags";
    // 话题
    String WORLD_TOPICS = "eden/topics";
    String WORLD_TOPIC_DETAIL = "eden/topic/detail";
    String WORLD_TOPIC_DETAIL_FEEDS = "eden/topic/feeds";
    String SEARCH_FEEDS = "eden/search/feeds";
    String SEARCH_TOPICS = "eden/search/topics";

    //重置密码
    String V1_SEND_CODE_FORGET_PASSWORD = "v1/forgot/sendCode"; // 发送忘记密码验证码
    String V1_RESET_PASSWORD = "v1/forgot/resetpassword"; // 重置密码

    //推荐新用户
    String RECOMMEND_LIST = "recommend/v1/newuser";
    String RECOMMEND_SAY_HI = "chat/v1/sayhi";

    /* 礼物接口 */
    String SEND_GIFT = "rich/gift/give";
    String V1_IAP_CONFIG = "v1/iap/getconfig"; // 充值配置 - daimond
    String VOICE_CONFIG = "v1/getvoiceconfig"; // 语音配置
    String V1_IAP_LIMIT_CHAT_CONFIG = "v1/iap/getunlimitedconfig";
    String V1_USER_RECHARGE_RECORD = "v1/user/rechargerecord"; // 充值记录

    /**
     * Also the same string as REPORT_DEVICE_TOKEN; the comment beside it describes what this use
     * of the path is for.
     */
    String V1_GET_USER_SIG = "user/v1/data/token"; // 获取IM用户签名

    String POP_DIALOG_LIST = "agg/popup/list"; // 新手引导页：弹窗列表；

    String RECOMMEND_CHATROOM = "dailytask/v1/chatroomrecommend"; // 新手引导页：推荐聊天房

    /** 商店接口 */
    String IAP_VERIFY = "v1/iap/verify"; // 校验支付
    String ORDER_CASH = "v1/order/cash";
    String ORDER_GOLD_COIN = "v1/order/goldcoin";
    String V1_IAP_TIME_CONFIG = "v1/iap/gettimeconfig"; // 充值配置

    /** 通知接口 */
    String USER_PUSH_ACK = "user/push/ack";

    /** 微聊相关接口 */
    String V1_TRANSLATE_TEXT = "v1/translate/text"; // 翻译文本

    /** 语音对话 */
    String AUDIO_1V1_CALL = "v1/conversation/call"; // 呼叫开始
    String AUDIO_1V1_START = "v1/conversation/start"; // 对话开始
    String AUDIO_1V1_STATE = "v1/conversation/state"; // 对话状态
    String AUDIO_1V1_END = "v1/conversation/end"; // 对话结束

    /**
     * 语音匹配
     */
    String V1_DEVICE_TOKEN ="user/v1/data/token" ;
    String MEETU_CONFIG ="v1/meetu/indexconfig";
    String MEETU_SWITCH = "v1/meetu/updateMeetuSetting";
    String MEETU_CHAT_START = "v1/meetu/start";
    String MEETU_CHAT_END= "v1/meetu/end";
    /**
     * 语音匹配：提交评分和标签
     */
    String MEETU_SCORE_SUBMIT_PROFILE = "v1/meetu/submitscorephrase";

    /**
     * 语音匹配：停止匹配
     */
    String MEETU_STOP_MATCH = "v1/meetu/stopmatch";
    /**
     * 详情页人工通话：人工通话：接受（匹配）人工通话邀请
     */
    String ACCEPT_REMOTE_INVITATION = "v1/meetu/accept";
    /**
     * 详情页人工通话：发起人工通话邀请
     */
    String SEND_LOCAL_INVITATION = "v1/meetu/match";

    /**
     * h5游戏接口
     */
    String H5GAME_LIST = "/cool/wecogame/list";//游戏列表
    String GET_TOKEN = "/cool/wecogame/get_token";//拉取token（创建房）
    String GET_TOKEN_BATCH = "/cool/wecogame/get_token/batch";//批量拉取token（加入房）
    String REFRESH_TOKEN = "/cool/wecogame/refresh_token";//刷新
    String REFRESH_TOKEN_BATCH = "/cool/wecogame/refresh_token/batch";
    String HALL_TOGETHER_ACTION = "/cool/wecogame/together/action";
    String CACHE_USER_LOGIN = "v1/getlogintoken";

    /**
     * 用户举报
     */
    String USER_REPORT = "v1/user/report";

    /**
     * 好友相关新接口
     */
    String MEETU_FRIEND_ROVAL = "v2/friends/approval";

    /**
     * 房间设置
     */
    String HALL_CREATE = "hall/create"; // 创建厅
    String HALL_INTO = "hall/into"; // 进入厅
    /**
     * The mixed case in outOf is significant in the path, as with the other camel-case hall paths
     * such as editWelcome and listMembers.
     */
    String HALL_OUTOF = "hall/outOf"; // 退出厅
    String HALL_EDIT_WELCOME = "hall/editWelcome"; // 修改欢迎语
    String HALL_LIST_MEMBERS = "hall/listMembers"; // 获取普通成员列表
    String HALL_LIST_ADMINS = "hall/listAdmins"; // 获取管理员列表
    String HALL_SHARE = "hall/share"; // 分享助手
    String HALL_EDIT_BASIC = "hall/editBasic"; // 编辑大厅信息
    String HALL_SEARCH = "hall/search"; // 大厅搜索
    String HALL_OWN = "hall/own"; // 获取大厅ID
    String HALL_INFO = "hall/info"; // 获取大厅信息
    String HALL_DETAIL = "hall/detail"; // 大厅详情
    String HALL_SET_ADMIN = "hall/setAdmin"; // 设置管理员
    String HALL_DELETE_ADMIN = "hall/delAdmin"; // 删除管理员
    String HALL_LOCK = "hall/lock"; // 密码设置：修改密码/解密
    String HALL_NAME = "hall/name"; // 修改大厅名称
    String HALL_DELETE_BLACK = "hall/delBlack"; // 移出黑名单

    String HALL_RANK_LIST = "hall/rankingList"; // 排行榜（富豪、魅力）
    String HALL_EXIT_INFO = "hall/getExitInfo";// 请求退出界面信息
    String HALL_KICK = "hall/kick"; //踢出大厅


    String HALL_MIC_UP = "hall/mic/up"; // 上麦
    /**
     * HALL_MIC_DOWN and HALL_MIC_SET_DOWN further down carry the same comment text, but their
     * paths differ: hall/mic/down and hall/mic/setDown.
     */
    String HALL_MIC_DOWN = "hall/mic/down"; // 下麦
    String HALL_MIC_DISABLE = "hall/mic/disable"; // 闭麦操作：打开/关闭
    String HALL_OPERATE_LOGS = "/hall/operatelogs"; //操作日志

    String GET_DIAMOND = "v1/wallet/diamond"; // 获取当前钻石
    String DIAMOND_EXCHANGE = "v1/wallet/diamondexchange"; // 钻石兑换
    String DIAMOND_EXCHANGE_HISTORY = "v1/wallet/diamondrecords"; // 钻石兑换记录
    String HALL_LIST_BLACKS = "hall/listBlacks"; // 获取黑名单列表
    String HALL_MIC_SET_UP = "hall/mic/setUp"; // 抱到麦上
    String HALL_MIC_SET_DOWN = "hall/mic/setDown"; // 下麦
    String HALL_MIC_PROHIBIT = "hall/mic/prohibit"; // 禁言操作
    String HALL_MIC_LOCK = "hall/mic/lock"; // 全员禁麦操作：打开/关闭
    String HALL_MIC_INVITE_UP = "hall/mic/inviteUp"; // 上麦邀请：接受/取消
    String HALL_PKINFO = "hall/hallPKInfo"; // pk信息
    String HALL_PK_VOTE = "hall/hallPKVote";// pk投票
    String HALL_COUNTER = "hall/counter"; // 魅力值+钻石数
    String HALL_PK_CREATE = "hall/hallPKCreate"; // 创建PK
    String HALL_PK_END = "hall/hallPKEnd";// 结束pk
    String HALL_PK_START = "hall/hallPKStart";// 开始pk
    /**
     * This path starts its last segment with a capital H ("HallPKEndResult"), unlike the
     * lower-case "hallPK" prefix on the other PK paths. Copy it exactly as written.
     */
    String HALL_PK_RESULT = "hall/HallPKEndResult";// pk结果
    String HALL_HEART = "hall/heart"; // 心跳
    String HALL_PK_RULE = "hall/hallPkRule";//pk奖励
    String HALL_THEME = "hall/theme";
    String HALL_GET_ROLE = "hall/getRole";
    String HALL_GETCOVER = "hall/getCover";
    String SETP_PK_AUDIO = "hall/setPkAudio";
    String HALL_BOSS_RANKING = "/hall/bossRanking";



    /**
     * 房间礼物
     */
    String GIFT_ALL = "mall/all/gift/list"; // 全部礼物配置
    String GIFT_CONFIG = "v1/gift/config"; // 礼物配置
    String GIFT_MY_GIFTS = "v1/gift/mygifts";  //  我的礼物刷新
    String GIFT_GIVE = "v1/gift/give"; // 赠送礼物
    String GIFT_HALLGIVE = "v1/gift/hallgive"; // 房间赠送礼物
    String SVGA_CONFIG = "v1/gift/svgaconfig"; //全屏礼物配置
    /**
     * The capital K inside "RanKing" belongs to the path string for all three gift ranking
     * entries, so keep it as written.
     */
    String GIFT_RANK_LIST = "hall/hallGiftRanKingList";
    String GIFT_RANK_NUM = "hall/hallGetGiftsNums";
    String GIFT_RANK_RULE = "hall/hallGiftRanKingListRule";
    String GIFT_BACKPACK_LIST = "mall/giftBackpackList";    //背包列表

    /**
     * 金币商城
     */
    String GET_GOLD_COIN = "v1/iap/getgoldcoinconfig"; // 获得金币数量

    /**
     * 盲盒
     */
    String BLINDBOX_LIST = "blindbox/v1/list"; // 盲盒列表
    String BLINDBOX_GIVE = "blindbox/v1/give"; // 开启盲盒
    /**
     * The hall variant differs from BLINDBOX_GIVE only in its final segment, hallgive. The same
     * pattern appears with GIFT_GIVE and GIFT_HALLGIVE.
     */
    String HALL_BLINDBOX_GIVE = "blindbox/v1/hallgive"; // 大厅内开盲盒
    String DEL_COMBO = "blindbox/v1/delCombo";//用户主动断连

    /**
     * 扩列相关
     */
    String GET_JSON_CONFIG = "v1/config"; // 获取json配置

    /**
     * 礼物
     */
    String GIFT_WALL = "v2/gift/mygiftwall"; //礼物墙
    String GIFT_BILLBOARD = "v1/gift/billboard"; //礼物榜单
    String GIFT_BILLBOARD_HISTORY = "v1/gift/billboardhistory"; //礼物历史榜单
    String GIFT_BILLBOARD_CONFIG = "v1/gift/billboardconfig"; //礼物榜单配置

    /**
     * 每日签到
     */
    String DAILY_SIGNIN = "dailytask/v1/signin";
    /**
     * Sign-in uses v1, while config and reward use v2 of the same dailytask module.
     */
    String DAILY_CONFIG_INFO = "dailytask/v2/config";

    String DAILY_TASK_REWARD = "dailytask/v2/reward";

    /**
     *  国际化多语言
     */
    String GEIT_SWITCH_LANGUAGE = "user/v1/switchLanguage";      //语言切换

    /**
     * VIP系统
     */
    String VIP_FIND_USER_VIP_INFO_LIST = "user/vip/finduservipinfo";//获取用户VIP详情
    String VIP_SUBSCRIBE_NOTIFICATION = "user/vip/notification";//用户开通VIP
    String PRIVILEGE_LIST = "privilege/v1/list";

    /***  新手长线任务 ***/
    String GROW_SYSTEM_DETAIL = "growup/v1/detail"; // 长线任务基本信息接口
    String GROW_SYSTEM_GET_REWARD = "growup/v1/getreward"; // 加油站任务完成领取接口
    String GROWUP_ACTIVE_ONLINETIME = "growup/v1/activeonlinetime"; // 加油站任务上报接口


    String BAG_GIFT_CONFIG = "gift/v1/knapsack";
    String CAROUSEL_LIST = "eden/luckynotify/list";
    String USER_CHECK_CODE = "v3/join/checkcode";



    /* 上传日志接口 */
    String REPORT_GET_DEVICE_TOKEN_FAIL = "device/v1/uplogs";

    /* 获取国家列表 */
    String SET_GET_COUNTRY_LIST = "v1/setting/getcountrylist";

    /* IAP校验接口 */
    String RICH_IAP_VERIFY = "rich/iap/vipVerify"; //用于非会员充值验证
    String RICH_IAP_VERIFY_NOBLE = "rich/iap/nobleverify"; //用于会员充值验证
    String RICH_IAP_GETPAYENABLE = "rich/iap/getpayenable"; //获取会员充值项是否禁用

    /**
     * 金币购买贵族
     */
    String PAY_GOLD = "/rich/noble/goldbuy" ;

    /** 充值奖励活动 */
    String RECHARGE_RWARDS_ACTIVITY = "cool/rechargerewards/activity";
    String RECHARGE_RWARDS_DETAIL_ACTIVITY = "cool/rechargerewards/detailactivity";

    String GET_MEMBERS_HALL = "hall/getMembersHall"; // 获取成员厅列表

    String CHECK_OUT = "rich/checkout/getway"; //获取下单交易token

    /** 聚会接口 */
    String PARTY_CHAT_ROOM="v4/party/chatroom"; //  获取当前用户的聊天房信息
    // 聚会 emoji
    String PARTY_GET_EMOJI = "v1/party/getemojis";

    /** 聚会游戏 */
    String PARTY_GAME_DETAIL = "game/v1/detail";
    String PARTY_GAME_LIST = "game/v1/list" ;
    String PARTY_GET_GAME_ID = "game/v1/getgameid";
    /**
     * Slash-led, unlike the surrounding v4/party game entries, so it resolves differently whenever
     * the base has a non-root path.
     */
    String GAME_CONFIG = "/v4/party/gameconfig" ; // 房间游戏配置
    String PARTY_CHARM_COUNTER = "party/v1/counter"; //加魅力值
    String GAME_LIST = "h5game/v1/list";//游戏列表
    String GAME_JOIN = "v4/party/gamejoin";// 加入游戏
    String GAME_LAUNCH = "v4/party/gamelaunch";// 开始游戏
    String GAME_START = "v4/party/gamestart";// 进入游戏
    String GAME_OVER = "v4/party/gameover";// 结束游戏
    String GAME_ROUND_OVER = "v4/party/gameroundover";// 每局游戏回合结束
    String GAME_CANCEL = "v4/party/gamecancel";// 房主取消游戏
    /**
     * Slash-led, and kept separate from the cool/sud entries in the next group.
     */
    String GET_BAISHUN_GAME_CODE = "/cool/baishun/login/getcode"; // 获取佰顺游戏的授权码
    String PARTY_REPORT = "v3/party/report";
    String PARTY_REPORT_NORMAL = "v3/party/reportabnormal";
    String PARTY_KICK_LIST = "v3/party/kicklist";
    String PARTY_RELIEVE_KICK = "v3/party/relievekick";
    String PARTY_SEND_INVITE = "v3/party/sendinvite";

    /**
     * VOOP新版游戏接口
     */
    String NEW_GAME_LOGIN = "cool/sud/game/login";
    String NEW_GAME_CREATE_ROOM = "cool/sud/game/create/room";
    String NEW_GAME_PLAYER_ACTION = "cool/sud/game/player/action";
    String NEW_GAME_CLOSE_ROOM = "cool/sud/game/close/room";
    String NEW_GAME_RESULT = "cool/sud/game/round/result";

    /**
     * IM 新增接口
     */
    String INVITE_CONFIG = "/agg/invite/switch";
    String CONTACTS_SYNC = "/user/contacts/sync"; // 上传通讯录
    String CONTACT_LIST = "/user/contact/list"; // 通讯录列表
    String CONTACT_RECOMMEND = "/user/contact/recommend";
    String CHECK_USER_INVITE_CODE = "/user/invite/use/status"; //"检测是否在输入邀请码之后"等待老用户"同意" / 不需要输入数据 / 提示等待状态
    String USE_INVITE_CODE = "/user/invite/use"; // 使用邀请码
    String AI_CHAT_COUNTER = "/user/im/aicounter";
    String GET_BLACK_STATUS = "/user/v1/getblockstatus";
    String OTHER_CLIPBOARD_VERIFY_TEXT = "/clipboard/v1/verifytext"; // 剪贴板内容检验接口
    String QUIT_APP = "v2/quit";

    /** 系统消息 个人背景 */
    String ADD_PERSONAL_BG_IMG = "userimage/v1/add";
    String DEL_PERSONAL_BG_IMG = "userimage/v1/del";
    String UPDATE_PERSONAL_BG_IMG = "userimage/v1/edit";

    /** 安全 */
    String USER_REPORT_GO = "secure/user/report";
    String USER_APPEAL_GO = "secure/user/appeal";

    /** 财富值 */
    String RANK_LIST = "rich/rankingList";
    String USER_GET_WEALTH_LEVEL = "v1/user/getwealthlevel";

    /** 房间 */
    String HALL_FOLLOW = "hall/follow/add";
    String HALL_FOLLOW_LIST = "hall/follow/list";
    String HALL_UN_FOLLOW = "hall/follow/cancel";
    String GIFT_MALL_SEND ="mall/gift/send";
    String GIFT_MALL_LIST ="mall/gift/list";
    String BUY_FANS_LAMP ="hall/fansBoard";
    String FANS_LAMP_INFO ="hall/fansBoardInfo";
    String HALL_ADMIN_OVERALL = "hall/manage/overall";

    // 游戏列表
    String GAME_LIST_NEW = "cool/games/list";

    /**
     * The four match entries share the cool/games/match prefix, and accept, decline and cancel
     * each add one segment.
     */
    String GAME_MATCH = "cool/games/match";
    String GAME_MATCH_ACCEPT = "cool/games/match/accept";
    String GAME_MATCH_DECLINE = "cool/games/match/decline";
    String GAME_MATCH_CANEL = "cool/games/match/cancel";

    String HALL_GAME_DETAIL = "game/v2/detail";
    String HALL_GAME_LIST = "cool/games/hall/list"; // 游戏列表
    String HALL_GET_GAME_ID = "game/v2/getgameid";

    /**
     * 新版商城
     */
    String MALL_STORE_GOODSLIST = "v2/mall/getgoodslist";
    String MALL_STORE_GOODS_DETAIL = "v2/mall/getgoodsdetails";
    String MALL_STORE_BUY_GOODS = "v2/mall/buygoods";
    String MALL_GET_PURCHASE_GOODS = "v1/mall/getpurchasedgoods";
    String MALL_BAG_GOODLIST = "v3/backpack/getgoodslist";
    String MALL_STORE_SELECT_GOODS = "v2/backpack/setdefaultgoods";
    String MALL_FILTER_LIST = "v1/mall/getsearchfilter";


    /**
     * 用户VIP信息
     */
    String USER_VIP_DETAIL = "user/vip/detail";

    /**
     * 周星榜
     */
    String WEEK_STAR_RANKING = "weekly/v1/getGiftIds";

    /**
     * H5 规则页
     */
    String H5_RULES_GIFT_RECEICE = "rules/#/gift_receive?type=receive";
    String H5_RULES_GIFT_SEND = "rules/#/gift_send?type=send/present";
    String H5_RULES_LEVEL = "rules/#/level?type=level";

    /**
     * 活动
     */
    String ACTIVITY_CONFIG = "cool/actscene/activityconfinfo";
    String ACTIVITY_NOTICE_CREATE = "v1/activitynotice/create";
    String ACTIVITY_NOTICE_DETAIL = "v1/activitynotice/index";
    String ACTIVITY_NOTICE_JOIN = "v1/activitynotice/join";
    String ACTIVITY_NOTICE_LIST = "v1/activitynotice/mylist";
    String DELETE_ACTIVITY_NOTICE = "v1/activitynotice/delete";
    String HOME_ACTIVITY_NOTICE_LIST = "v1/activitynotice/list";
}
