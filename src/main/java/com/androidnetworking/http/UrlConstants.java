/*
 * Holds the server endpoint paths and a few web page addresses used by the networking code, as
 * constant fields of one interface with no methods and no mutable state. Every field is a String
 * except two int codes. Most values are paths with no scheme or host and no leading slash. A few
 * begin with '/', and a few are complete https addresses. Each field is a compile-time constant,
 * so Java copies its value into every class that reads it; editing a value here reaches another
 * class only once that class is recompiled as well.
 */
package com.androidnetworking.http;

/**
 * Interface fields are implicitly public, static and final, so none is written with modifiers. A
 * class that implements this interface can use the names bare, and any field it declares with the
 * same name hides the one here.
 */
public interface UrlConstants {
    //------------------------------------game NEW Start-----------------------------------------
    String NEW_GAME_CREATE_ROOM = "cool/sud/game/create/room";
    /**
     * The NEW_GAME_ paths share the cool/sud/game prefix with HALL_GAME_LIST further down, and
     * like it they carry no leading slash.
     */
    String NEW_GAME_CLOSE_ROOM = "cool/sud/game/close/room";
    String NEW_GAME_LOGIN = "cool/sud/game/login";
    String NEW_GAME_RESULT = "cool/sud/game/round/result";
    String NEW_GAME_PLAYER_ACTION = "cool/sud/game/player/action";
    //---------------------------------------game NEW End-----------------------------------------

    String GET_TOKEN_BATCH = "/cool/wecogame/get_token/batch";
    /**
     * These wecogame paths start with '/', unlike most in this interface. Under standard URL
     * resolution a rooted path replaces the whole path of a base address, so a base ending in
     * /api/ would lose /api. Plain string concatenation with such a base gives a doubled slash
     * instead.
     */
    String REFRESH_TOKEN_BATCH = "/cool/wecogame/refresh_token/batch";
    String GET_TOKEN = "/cool/wecogame/get_token";
    /**
     * GET_TOKEN and REFRESH_TOKEN are the single-item forms of the two batch paths above; each
     * pair differs only by the trailing /batch segment.
     */
    String REFRESH_TOKEN = "/cool/wecogame/refresh_token";
    String SET_GET_COUNTRY_LIST = "v1/setting/getcountrylist";
    /**
     * USER_REPORT_GO (secure/user/report) and USER_REPORT (v1/user/report) are different paths,
     * although both names mention reporting.
     */
    String GET_SHIELD_ENUMS_GO = "secure/shield/enums";
    String USER_REPORT_GO = "secure/user/report";
    String USER_APPEAL_GO = "secure/user/appeal";
    //    新游戏页面接口
    String GAME_LIST_NEW = "cool/games/list";
    String GAME_MATCH = "cool/games/match";
    /**
     * Cancel, accept and decline each add one segment to GAME_MATCH, so all four share the
     * cool/games/match prefix and differ only in their last segment.
     */
    String GAME_MATCH_CANEL = "cool/games/match/cancel";
    String GAME_MATCH_ACCEPT = "cool/games/match/accept";
    String GAME_MATCH_DECLINE = "cool/games/match/decline";
    //1v1视频
    String AUDIO_1V1_START = "v1/conversation/start";
    String AUDIO_1V1_STATE = "v1/conversation/state";
    String AUDIO_1V1_END = "v1/conversation/end";
    String AUDIO_1V1_CALL = "v1/conversation/call";
    String ORDER_GOLD_COIN = "v1/order/goldcoin";
    String ORDER_CASH = "v1/order/cash";
    String V1_TRANSLATE_TEXT = "v1/translate/text";
    //1v1视频聊天权限
    String V1_IAP_LIMIT_CHAT_CONFIG = "v1/iap/getunlimitedconfig";
    /**
     * The API version is written into each literal, in front here and in the middle elsewhere, as
     * in feed/v1/list. Nothing adds it at run time, so moving an endpoint to a new version means
     * editing its string.
     */
    String V2_PROFILE_UPDATE = "v2/profile/update";
    //视频聊天
    String V1_CHAT_START = "v1/chat/start";
    String V1_CHAT_END = "v1/chat/end";
    String V1_CHAT_CHECK = "v1/chat/check";
    //    语音交友广场 匹配
    String VOICE_MATCH = "v1/match";
    //    语音交友广场 退出广场
    String V1_MATCH_QUIT = "v1/match/quit";
    //    语音交友广场 发送好友请求
    String V1_MATCH_FRIEND_REQUEST = "v1/match/friendrequest";
    //    语音配置信息
    String VOICE_CONFIG = "v1/getvoiceconfig";
    //首页voip广场配置
    String GET_CONFIG = "agg/v4/config";
    //    附近的人
    String V1_SAY_HELLO = "v1/sayhello";
    //    评测危险用户
    String V1_TEST_SUBMIT = "v1/testing/submit";
    String V1_TEST_RESULT = "v1/testing/result";
    /**
     * The three testing paths differ only in their last segment: submit, result and getsubject
     * under v1/testing.
     */
    String V1_TEST_GET_SUBJECT = "v1/testing/getsubject";
    //    充值记录
    String V1_USER_RECHARGE_RECORD = "v1/user/rechargerecord";
    String V1_FEED_UPDATE = "v1/feed/update";
    String V2_FEED_DETAIL = "v2/feed/detail";
    String V2_FRIEND_RELATION = "v2/friends/relation";
    //    确定修改密码
    String V1_RESET_PASSWORD = "v1/forgot/resetpassword";
    //    修改密码获取验证码
    String V1_SEND_CODE_FORGET_PASSWORD = "v1/forgot/sendCode";
    //    自己的emo列表
    String V1_MYFEED = "v1/myfeeds";
    String V1_FEED_POST = "v1/feed/post";
    //   最新推荐
    String V2_LATEST_FEED = "v2/latestfeed";
    String V1_WORLD = "v1/world";
    String V1_DELETE_GROUP = "v1/group/dismiss";
    String V1_FRIEND_ADD = "v1/friends/add";
    String V1_FRIEND_DELETE = "v1/friends/delete";
    //    黑名单列表
    String GET_BLACK_LIST = "v1/friends/blacklist";
    String UN_BLOCK_BLACK_LIST = "v1/friends/unblock";
    //    意见反馈
    String V1_FEEDBACK = "v1/feedback";
    String V1_APPVERSION = "v1/appversion";
    //    订单充值
    String V1_IAP_CONFIG = "v1/iap/getconfig";
    //    Oss Sts
    String OSS_STS = "v1/getSts";
    //    修改信息
    String V1_UPDATE_AVATAR = "v1/profile/updateavatar";
    //    聊天限制
    String V1_IAP_TIME_CONFIG = "v1/iap/gettimeconfig";
    //    申请审核列表
    String FRIENDS_LIST = "v1/friends";
    /**
     * FRIENDS_APPROVAL uses v1/friends/approval while MEETU_FRIEND_ROVAL uses v2/friends/approval;
     * the two names reach different server versions of the same path.
     */
    String FRIENDS_APPROVAL = "v1/friends/approval";
    //    好友审核结果：接受 / 拒绝
    int FRIENDS_ACCEPT = 1;
    /**
     * FRIENDS_ACCEPT (1) and FRIENDS_DECLINE (2) are the only int fields here, and they are codes
     * rather than paths. As constant expressions they are inlined wherever they are compared or
     * sent, so their numbers cannot change without recompiling those callers.
     */
    int FRIENDS_DECLINE = 2;
    String MEETU_FRIEND_ROVAL = "v2/friends/approval";
    //    邀请接受匹配用户
    String ACCEPT_REMOTE_INVITATION = "v1/meetu/accept";
    //    设置邀请
    String SEND_LOCAL_INVITATION = "v1/meetu/match";
    //    MeetU开始
    String MEETU_CHAT_START = "v1/meetu/start";
    //    MeetU结束
    String MEETU_CHAT_END = "v1/meetu/end";
    /**
     * ACTIVITY_NOTICE_DETAIL shares the v1/activitynotice prefix with the list, join, create and
     * delete paths of the activity centre group further down.
     */
    String ACTIVITY_NOTICE_DETAIL = "v1/activitynotice/index";
    //    Meetu 关闭开关
    String MEETU_SWITCH = "v1/meetu/updateMeetuSetting";
    //    Meetu 结束匹配
    String MEETU_STOP_MATCH = "v1/meetu/stopmatch";
    //    Meetu 提交个人爱好
    String MEETU_SCORE_SUBMIT_PROFILE = "v1/meetu/submitscorephrase";
    //    Meetu 获取Matchu的配置信息
    String MEETU_CONFIG = "v1/meetu/indexconfig";
    //    退出客户端通知
    String QUIT_APP = "v2/quit";
    //商城ackpack-取列表
    String MALL_BAG_GOODLIST = "v3/backpack/getgoodslist";
    //商城-搜索筛选
    String MALL_FILTER_LIST = "v1/mall/getsearchfilter";
    //商城-商品获取已购买列表
    String MALL_GET_PURCHASE_GOODS = "v1/mall/getpurchasedgoods";
    //商城-商品购买接口
    String MALL_STORE_BUY_GOODS = "v2/mall/buygoods";
    //商城-获取商品详情
    String MALL_STORE_GOODS_DETAIL = "v2/mall/getgoodsdetails";
    //商城-获取商品类型列表
    String MALL_STORE_GOODSLIST = "v2/mall/getgoodslist";
    //商城-选中
    String MALL_STORE_SELECT_GOODS = "v2/backpack/setdefaultgoods";
    //    精彩瞬间
    String ADD_PERSONAL_BG_IMG = "userimage/v1/add";
    String DEL_PERSONAL_BG_IMG = "userimage/v1/del";
    String UPDATE_PERSONAL_BG_IMG = "userimage/v1/edit";
    //------------------本地化url-------------------------
    String H5_RULES_LEVEL = "rules/#/level?type=level";                             //等级规则
    /**
     * The fragment here contains a slash, type=send/present. Because it follows '#', the slash is
     * not a path separator for the request, and the whole value after '#' stays available to the
     * page.
     */
    String H5_RULES_GIFT_SEND = "rules/#/gift_send?type=send/present";              //礼物发送列表
    String H5_RULES_GIFT_RECEICE = "rules/#/gift_receive?type=receive";             //礼物接收列表

    String USERINFO = "v1/userinfo";
    String SET_USERINFO = "v1/profile/setuserinfo";
    String HOME_GET_USER_LIST = "index/v4/userlist";
    String FOLLOW_RELATION = "user/v1/followRelation";
    //-------------------活动中心url--------------------------
    String HOME_ACTIVITY_NOTICE_LIST = "v1/activitynotice/list";

    String ACTIVITY_NOTICE_JOIN = "v1/activitynotice/join";
    String ACTIVITY_NOTICE_CREATE = "v1/activitynotice/create";
    String ACTIVITY_NOTICE_LIST = "v1/activitynotice/mylist";
    String DELETE_ACTIVITY_NOTICE = "v1/activitynotice/delete";

    //    投票
    String HALL_PK_VOTE = "hall/hallPKVote";
    //    获取pk规则列表
    String HALL_PK_RULE = "hall/hallPkRule";
    //    结束pk
    String HALL_PK_END = "hall/hallPKEnd";
    //    获取pk结束结果
    String HALL_PK_RESULT = "hall/HallPKEndResult";
    /**
     * These hall PK paths mix letter case: HALL_PK_RESULT is hall/HallPKEndResult with a capital
     * H, while the others begin hallPK. URL paths are case-sensitive unless a server folds case,
     * so each value must keep its capitals exactly as written.
     */
    String HALL_PKINFO = "hall/hallPKInfo";
    String HALL_PK_CREATE = "hall/hallPKCreate";
    String HALL_PK_START = "hall/hallPKStart";
    //    设置pk音效
    String SETP_PK_AUDIO = "hall/setPkAudio";
    String HALL_BLINDBOX_GIVE = "blindbox/v1/hallgive";
    String HALL_SHARE = "hall/share";
    String HALL_ADMIN_OVERALL = "hall/manage/overall";
    String HALL_HEART = "hall/heart";
    String HALL_MIC_INVITE_UP = "hall/mic/inviteUp";
    String HALL_THEME = "hall/theme";
    //    弹窗列表
    String POP_DIALOG_LIST = "agg/popup/list";

    /**
     * HALL_MIC_SET_DOWN and HALL_MIC_SET_UP (hall/mic/setDown, hall/mic/setUp) are separate paths
     * from HALL_MIC_DOWN and HALL_MIC_UP (hall/mic/down, hall/mic/up).
     */
    String HALL_MIC_SET_DOWN = "hall/mic/setDown";
    //    获取voip匹配邀请码相关
    String INVITE_CONFIG = "/agg/invite/switch";
    /**
     * GET_JSON_CONFIG is v1/config, distinct from GET_CONFIG (agg/v4/config) and VOICE_CONFIG;
     * three names mention config but reach three paths.
     */
    String GET_JSON_CONFIG = "v1/config";
    // 上麦下麦
    String HALL_MIC_LOCK = "hall/mic/lock";
    String HALL_MIC_DISABLE = "hall/mic/disable";
    String HALL_MIC_PROHIBIT = "hall/mic/prohibit";
    String HALL_MIC_SET_UP = "hall/mic/setUp";

    //指派骑士
    String HALL_SET_ADMIN = "hall/setAdmin";
    //除去骑士
    String HALL_DELETE_ADMIN = "hall/delAdmin";
    //获取 骑士
    String HALL_LIST_ADMINS = "hall/listAdmins";

    String FANS_LAMP_INFO = "hall/fansBoardInfo";
    /**
     * FANS_LAMP_INFO and BUY_FANS_LAMP both sit under hall/ and differ only by the Info suffix in
     * the last segment, fansBoardInfo against fansBoard.
     */
    String BUY_FANS_LAMP = "hall/fansBoard";
    //删除combo
    String DEL_COMBO = "blindbox/v1/delCombo";

    String HALL_MIC_UP = "hall/mic/up";            //上麦
    String HALL_MIC_DOWN = "hall/mic/down";          //下麦

    String HALL_DELETE_BLACK = "hall/delBlack";      //删除黑名单
    String HALL_INTO = "hall/into";             //进入语音房间后调用

    String HALL_KICK = "hall/kick";             //踢出语音房间

    String HALL_COUNTER = "hall/counter";         //房间贡献榜


    String HALL_INFO = "hall/info";            //获取语音房信息
    String HALL_DETAIL = "hall/detail";          //语音房详情
    String HALL_EDIT_BASIC = "hall/editBasic";      //编辑语音房基本信息
    String HALL_EDIT_WELCOME = "hall/editWelcome";    //编辑语音房欢迎语
    /**
     * GET_MEMBERS_HALL (hall/getMembersHall) and HALL_LIST_MEMBERS (hall/listMembers) are
     * different paths, although both names speak of members.
     */
    String GET_MEMBERS_HALL = "hall/getMembersHall";
    String HALL_NAME = "hall/name";            //设置房间名
    String HALL_SEARCH = "hall/search";          //语音房搜索
    String HALL_FOLLOW_LIST = "hall/follow/list";    //我的关注
    String HALL_OWN = "hall/own";             //语音房经理我的房间
    String HALL_CREATE = "hall/create";          //创建语音房
    String HALL_LOCK = "hall/lock";            //设置/解除语音房密码
    String HALL_FOLLOW = "hall/follow/add";        //语音房关注
    String HALL_UN_FOLLOW = "hall/follow/cancel";   //语音房取消关注
    String HALL_OUTOF = "hall/outOf";           //离开语音房

    String HALL_EXIT_INFO = "hall/getExitInfo";     //退出语音房的弹窗信息


    String HALL_LIST_MEMBERS = "hall/listMembers";    //群成员
    String HALL_LIST_BLACKS = "hall/listBlacks";     //群黑名单
    String HALL_GETCOVER = "hall/getCover";        //获取房间列表用户弹框

    //我的背包-取列表
    String GIFT_BACKPACK_LIST = "mall/giftBackpackList";
    //背包礼物配置
    String BAG_GIFT_CONFIG = "gift/v1/knapsack";
    //-------------------支付url--------------------------
    String IAP_VERIFY = "v1/iap/verify";
    /**
     * PAY_GOLD begins with '/' but CHECK_OUT on the next line does not, so the two payment paths
     * join differently to any base address that has its own path.
     */
    String PAY_GOLD = "/rich/noble/goldbuy";
    String CHECK_OUT = "rich/checkout/getway";

    //-------------------邀请码url--------------------------
    String CHECK_USER_INVITE_CODE = "/user/invite/use/status";
    /**
     * CHECK_USER_INVITE_CODE is this path with /status added; both start with '/'.
     */
    String USE_INVITE_CODE = "/user/invite/use";

    //-------------------礼物工单url--------------------------
    String GET_DIAMOND = "v1/wallet/diamond";
    String GET_GOLD_COIN = "v1/iap/getgoldcoinconfig";
    /**
     * GET_DIAMOND and DIAMOND_EXCHANGE sit under v1/wallet, but GET_GOLD_COIN sits under v1/iap,
     * so the wallet group does not share one prefix.
     */
    String DIAMOND_EXCHANGE = "v1/wallet/diamondexchange";


    //-------------------TPNS自定义push url--------------------------

    String USER_PUSH_ACK = "user/push/ack";
    // 获取token
    String V1_GET_USER_SIG = "user/v1/data/token";
    /**
     * V1_GET_USER_SIG, V1_DEVICE_TOKEN, REPORT_DEVICE_TOKEN and GET_RTM_TOKEN all hold
     * "user/v1/data/token". Equal string literals are interned, so these fields are one String
     * object and compare equal even with ==. Code that switches on the path value cannot tell them
     * apart; only the field name differs.
     */
    String V1_DEVICE_TOKEN = "user/v1/data/token";
    String REPORT_DEVICE_TOKEN = "user/v1/data/token";

    //-------------------游戏url--------------------------
    String GAME_LIST = "h5game/v1/list";//获取游戏列表
    /**
     * GAME_OSS_STS carries an /api/v1 prefix that no other path here has, besides a leading slash,
     * so it differs in layout from OSS_STS (v1/getSts).
     */
    String GAME_OSS_STS = "/api/v1/aliyun/stsToken";
    //-------------------Other--------------------------
    String OTHER_CLIPBOARD_VERIFY_TEXT = "/clipboard/v1/verifytext";

    /**
     * Unlike the API paths, PRIVACY_POLICY is a complete https address with scheme and host.
     * Joining it to a base would produce a broken address, so it is used as it stands.
     */
    String PRIVACY_POLICY = "https://www.vendor.example/terms/policy.html";

    //-------------------粉丝、关注->主播--------------------------
    String FANS_LIST = "user/v1/myfans";
    String FOLLOW_LIST = "user/v1/myfollow";
    String VIP_FIND_USER_VIP_INFO_LIST = "user/vip/finduservipinfo";
    //是否开启VIP订阅功能  权限配置  是否已经订阅VIP  权限配置信息
    String VIP_SUBSCRIBE_NOTIFICATION = "user/vip/notification";


    //-------------------WEB3--------------------------
    String PRIVACY_POLICY_WEB3 = "https://www.vendor.example/weco/policy.html";

    String SERVICE_AGREEMENT = "https://www.vendor.example/terms/terms.html";
    /**
     * The two service agreement addresses differ from each other only in their path, one under
     * terms and one under weco. The privacy policy pair follows the same split.
     */
    String SERVICE_AGREEMENT_WEB3 = "https://www.vendor.example/weco/terms.html";

    //    获取用户基本信息
    String USER_PROFILE = "/v3/profile";
    //    更新社交账号
    String USER_SOCAIL_UPDATE = "/user/social/update";
    //    公会搜索
    String TRIBE_LIST = "guild/search";
    //    切换语言
    String GEIT_SWITCH_LANGUAGE = "user/v1/switchLanguage";
    //    会话列表
    String PARTY_CHAT_ROOM = "v4/party/chatroom";
    /**
     * PARTY_CHARM_COUNTER puts the version after the party segment (party/v1/counter), while the
     * other party paths here put it first (v3/party/..., v4/party/...).
     */
    String PARTY_CHARM_COUNTER = "party/v1/counter";
    String PARTY_KICK_LIST = "v3/party/kicklist";
    //    解除踢出账号
    String PARTY_RELIEVE_KICK = "v3/party/relievekick";
    String PARTY_REPORT = "v3/party/report";
    String PARTY_REPORT_NORMAL = "v3/party/reportabnormal";
    String PARTY_SEND_INVITE = "v3/party/sendinvite";
    //    获取表情
    String PARTY_GET_EMOJI = "v1/party/getemojis";
    String PARTY_GET_GAME_ID = "game/v1/getgameid";
    String PARTY_GAME_LIST = "game/v1/list";
    String PARTY_GAME_DETAIL = "game/v1/detail";
    /**
     * GAME_CONFIG begins with '/' while GAME_START through GAME_OVER, also under v4/party, do not.
     */
    String GAME_CONFIG = "/v4/party/gameconfig";
    String GAME_START = "v4/party/gamestart";
    String GAME_LAUNCH = "v4/party/gamelaunch";
    String GAME_JOIN = "v4/party/gamejoin";
    String GAME_CANCEL = "v4/party/gamecancel";
    String GAME_ROUND_OVER = "v4/party/gameroundover";
    String GAME_OVER = "v4/party/gameover";
    //上传日志
    String LOG_REPORT = "user/log/upload";


    /**
     * USER_LOGIN (v3/login), USER_LOGIN_THIRD (login/v4/third) and USER_LOGIN_CODE (v3/codelogin)
     * are three separate paths that do not share one prefix.
     */
    String USER_LOGIN = "v3/login";

    //    缓存登录用户信息
    String CACHE_USER_LOGIN = "v1/getlogintoken";

    //    第三方登录
    String USER_LOGIN_THIRD = "login/v4/third";
    //    验证码登录
    String USER_LOGIN_CODE = "v3/codelogin";
    //    注册-校验昵称
    String USER_JOIN_CHECK_NICKNAME = "v3/join/checknickname";
    /**
     * JOIN_VERIFY_NICKNAME (join/v3/verifynickname) is a different path from
     * USER_JOIN_CHECK_NICKNAME (v3/join/checknickname); the segments come in a different order.
     */
    String JOIN_VERIFY_NICKNAME = "join/v3/verifynickname";
    /**
     * 注册-间接开户
     */
    String USER_JOIN = "v3/join";
    //    注册-发送验证码
    String USER_JOIN_SEND_CODE = "v3/join/sendcode";

    //    注册-验证验证码
    String USER_CHECK_CODE = "v3/join/checkcode";

    //    注册-设置密码
    String USER_JOIN_SETPASSWORD = "v3/join/setpassword";

    //    注册-设置info
    String USER_JOIN_SETINFO = "v3/join/setinfo";

    //    推荐列表
    String RECOMMEND_LIST = "recommend/v1/newuser";
    /**
     * RECOMMEND_SAY_HI (chat/v1/sayhi) and V1_SAY_HELLO (v1/sayhello) are two different paths.
     */
    String RECOMMEND_SAY_HI = "chat/v1/sayhi";
    //    Eden=所有动态
    String WORLD_LIST = "feed/v1/list";
    //    Eden -他人动态列表
    String OTHER_FEED_LIST = "feed/v1/userfeedlist";
    //    Eden -点赞
    String WORLD_LIKE_USER = "feed/v1/thumb";
    //    Eden -点赞列表
    String WORLD_LIKE_LIST = "feed/v1/thumblist";
    //    Eden -动态详情
    String WORLD_DETAIL = "feed/v1/detail";
    //    Eden - 评论列表
    String WORLD_COMMENT_LIST = "feed/v1/comments";
    //    Eden - 关注
    String WORLD_FOLLOW_USER = "user/v1/follow";
    //    Eden - 取消关注
    String WORLD_UNFOLLOW_USER = "user/v1/unfollow";

    //    Eden - 举报
    String USER_REPORT = "v1/user/report";

    //    设置用户位置
    String SET_USER_LOCATION = "v1/profile/setuserlocaltion";
    //  获取推送token失败上报
    String REPORT_GET_DEVICE_TOKEN_FAIL = "device/v1/uplogs";
    String HALL_GET_ROLE = "hall/getRole";
    String HALL_GET_GAME_ID = "game/v2/getgameid";
    String HALL_GAME_LIST = "cool/sud/game/list";
    /**
     * HALL_GET_GAME_ID and HALL_GAME_DETAIL use game/v2, while PARTY_GET_GAME_ID and
     * PARTY_GAME_DETAIL use game/v1 for the same last segments. HALL_GAME_LIST, by contrast, sits
     * under cool/sud/game.
     */
    String HALL_GAME_DETAIL = "game/v2/detail";
    //------首页-----ACTIVITY_CONFIG
    String ACTIVITY_CONFIG = "cool/actscene/activityconfinfo";

    // 首页-新版
    String V5_HOME_INDEX = "hall/v5/home/index";
    // 金币消耗
    String RANK_LIST = "rich/rankingList";
    String GIFT_CONFIG = "v1/gift/config";
    String SVGA_CONFIG = "v1/gift/svgaconfig";
    /**
     * H5GAME_LIST starts with '/' and sits under cool/wecogame, the prefix of the token paths at
     * the top. GAME_LIST (h5game/v1/list) is a separate path.
     */
    String H5GAME_LIST = "/cool/wecogame/list";
    // 送礼
    String SEND_GIFT = "rich/gift/give";

    //    周星榜单
    String WEEK_STAR_RANKING = "weekly/v1/getGiftIds";
    String HALL_RANK_LIST = "hall/rankingList";
    String USER_BADGE_STATUS = "/user/badge/status";
    String USER_BADGE_CLICK = "/user/badge/click";
    /**
     * The three /user paths here start with '/', while WORLD_FOLLOW_USER and the other user/v1
     * paths above do not.
     */
    String GET_BLACK_STATUS = "/user/v1/getblockstatus";

    //获取国家区号
    String GET_COUNTRY_CODE = "/utils/v1/getcountrycode";
    //获取绑定信息
    String BIND_INFO = "/join/v4/bindinfo";
    //获取用户昵称
    String GET_NICK_NAME = "/join/v1/getnickname";

    //充值奖励活动
    String RECHARGE_RWARDS_ACTIVITY = "cool/rechargerewards/activity";
    /**
     * The detail path differs from RECHARGE_RWARDS_ACTIVITY only in its last segment,
     * detailactivity against activity.
     */
    String RECHARGE_RWARDS_DETAIL_ACTIVITY = "cool/rechargerewards/detailactivity";
    String USER_GET_WEALTH_LEVEL = "v1/user/getwealthlevel";
    String CAROUSEL_LIST = "eden/luckynotify/list";
    //盲盒配置
    String BLINDBOX_LIST = "blindbox/v1/list";
    String BLINDBOX_GIVE = "blindbox/v1/give";
    // 获取RTM token
    String GET_RTM_TOKEN = "user/v1/data/token";

    /**
     * REPORT_MEMORY and REPORT_DEVICE_INFO send device data to different paths; only the second
     * starts with '/'.
     */
    String REPORT_MEMORY = "v1/reportmemory";

    //------集结号----------------------  集结号（WORLD -- Message）
    // 消息
    String FEED_MESSAGES = "v1/messages";
    String FEED_MESSAGES_NEW = "feed/v1/message";
    // 点赞
    String FEED_THUMBS = "v1/feed/thumbs";
    // 发布新的集结号
    String POST_FEED = "feed/v1/post";
    // 发布新的集结号的图片
    String POST_FEED_UPDATEI_FEEDIMAGE = "feed/v1/updatefeedimages";
    // 集结号详情
    String FEED_DETAIL = "v3/feed/detail";
    // 世界
    String FEED_WORLD = "v3/world";
    // 集结号
    String FEEDS = "v3/feeds";
    // 我的
    String FEED_MINE = "v3/myfeeds";
    // 举报
    String FEED_REPORT = "v1/feed/report";
    // 屏蔽 - 黑名单
    String FEED_SHIELD = "v1/user/shield";
    // 删除
    String FEED_DETELE = "v1/feed/delete";
    // 回复评论
    String FEED_COMMENT = "v3/feed/comment";
    // 删除评论
    String FEED_DETELECOMMENT = "feed/v1/deletecomment";
    // TAG
    String TAGS = "feed/v2/gettags";
    // TOPIC
    String WORLD_TOPICS = "eden/topics";
    String WORLD_TOPIC_DETAIL = "eden/topic/detail";
    String WORLD_TOPIC_DETAIL_FEEDS = "eden/topic/feeds";
    String SEARCH_TOPICS = "eden/search/topics";
    /**
     * The topic and search paths all sit under eden/ with no version segment, unlike the feed/v1
     * and v3 paths of the same group.
     */
    String SEARCH_FEEDS = "eden/search/feeds";

    //------------------钻石兑换记录---------------------
    String DIAMOND_EXCHANGE_HISTORY = "v1/wallet/diamondrecords";
    /**
     * The version sits in the middle, as in /user/v1/updatedevice, and the path begins with '/'.
     */
    String REPORT_DEVICE_INFO = "/user/v1/updatedevice";
    String GIFT_ALL = "mall/all/gift/list";

    //------------------礼物榜单---------------------------------------------------------
    String GIFT_BILLBOARD_CONFIG = "v1/gift/billboardconfig";
    String GIFT_BILLBOARD = "v1/gift/billboard";
    /**
     * The three billboard paths share the v1/gift/billboard stem, and the config and history forms
     * only add a suffix to it.
     */
    String GIFT_BILLBOARD_HISTORY = "v1/gift/billboardhistory";

    //------------------礼物缪墙---------------------------------------------------------
    String GIFT_WALL = "v2/gift/mygiftwall";

    //------------------特权列表---------------------------------------------------------
    String PRIVILEGE_LIST="privilege/v1/list";
    //------------------vip支付校验---------------------------------------------------------
    String RICH_IAP_VERIFY = "rich/iap/vipVerify";
    /**
     * RICH_IAP_VERIFY, RICH_IAP_GETPAYENABLE and RICH_IAP_VERIFY_NOBLE sit under rich/iap, while
     * IAP_VERIFY uses v1/iap/verify.
     */
    String RICH_IAP_GETPAYENABLE = "rich/iap/getpayenable";
    //------------------贵族支付校验---------------------------------------------------------
    String RICH_IAP_VERIFY_NOBLE = "rich/iap/nobleverify";
    //语音房送礼
    String GIFT_HALLGIVE = "v1/gift/hallgive";

    //语言拓展聊天房活动tab数据 --房间是否是BOSS房判断条件
    String HALL_BOSS_RANKING = "/hall/bossRanking";
    //-------------------礼物--------------------------
    String GIFT_GIVE = "v1/gift/give";
    String GIFT_MY_GIFTS = "v1/gift/mygifts";
    String GIFT_MALL_LIST = "mall/gift/list";
    String GIFT_MALL_SEND = "mall/gift/send";
    /**
     * GIFT_GIVE, GIFT_HALLGIVE and GIFT_MALL_SEND are three separate gift sending paths.
     * GROWUP_ACTIVE_ONLINETIME shares growup/v1 with the growth system paths at the end.
     */
    String GROWUP_ACTIVE_ONLINETIME = "growup/v1/activeonlinetime";
    //-------------------房间操作日志--------------------------
    String HALL_OPERATE_LOGS = "/hall/operatelogs";
    //-------------------用户搜索--------------------------
    String USER_SEARCH = "v1/user/search";
    //-------------------VIP详情--------------------------
    String USER_VIP_DETAIL = "user/vip/detail";
    //语音房礼物榜---------------------------------------------------------------------
    String GIFT_RANK_LIST = "hall/hallGiftRanKingList";
    //语音房礼物榜规则---------------------------------------------------------------------
    String GIFT_RANK_RULE = "hall/hallGiftRanKingListRule";
    //语音房收礼数量---------------------------------------------------------------------
    String GIFT_RANK_NUM = "hall/hallGetGiftsNums";
    //推荐聊天室
    String RECOMMEND_CHATROOM = "dailytask/v1/chatroomrecommend";

    //----------------------------每日任务----------------------------------------------------------------------
    String DAILY_CONFIG_INFO = "dailytask/v2/config";
    String DAILY_SIGNIN = "dailytask/v1/signin";
    /**
     * The daily task paths mix versions: config and reward use v2, while sign-in and
     * RECOMMEND_CHATROOM use v1.
     */
    String DAILY_TASK_REWARD = "dailytask/v2/reward";


    //----------------------------成长体系----------------------------------------------------------------------

    //----------------------------成长体系详情----------------------------------------------------------------------
    String GROW_SYSTEM_DETAIL = "growup/v1/detail";
    //----------------------------成长体系领取达成阶段奖励----------------------------------------------------------------------
    String GROW_SYSTEM_GET_REWARD = "growup/v1/getreward";

}
