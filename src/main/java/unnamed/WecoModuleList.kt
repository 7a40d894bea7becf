package unnamed

import com.fenrivel.android.avatalk.base.service.InstantCache
import com.fenrivel.android.avatalk.mvvm.account.domain.AccountRepository
import com.fenrivel.android.avatalk.mvvm.activityevent.domain.ActionEventRepository
import com.fenrivel.android.avatalk.mvvm.album.domain.PublishRepository
import com.fenrivel.android.avatalk.mvvm.anchor.domain.AnchorCenterRepository
import com.fenrivel.android.avatalk.mvvm.audio.domain.AudioBookRepository
import com.fenrivel.android.avatalk.mvvm.banner.domain.BannerRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.ChatRoomGameRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.ChatRoomPersonalCardRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.MusicRepository
import com.fenrivel.android.avatalk.mvvm.dailytask.domain.DailyTaskRepository
import com.fenrivel.android.avatalk.mvvm.gamecenter.domain.GameCenterRepository
import com.fenrivel.android.avatalk.mvvm.giftbackpack.domain.GiftRepository
import com.fenrivel.android.avatalk.mvvm.growsystem.domain.GrowSystemRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.H5GameRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallNewGameRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallSettingRepository
import com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.vm.RedBoxRepository
import com.fenrivel.android.avatalk.mvvm.home.domain.HomeRepository
import com.fenrivel.android.avatalk.mvvm.login.domain.LoginRepository
import com.fenrivel.android.avatalk.mvvm.mall.domain.MallRepository
import com.fenrivel.android.avatalk.mvvm.medal.domain.MedalRepository
import com.fenrivel.android.avatalk.mvvm.message.domain.ContactListRepository
import com.fenrivel.android.avatalk.mvvm.message.domain.SingleChatRepository
import com.fenrivel.android.avatalk.mvvm.message.domain.TextTranslationRepository
import com.fenrivel.android.avatalk.mvvm.mine.domain.UserRepository
import com.fenrivel.android.avatalk.mvvm.rank.domain.RankRepository
import com.fenrivel.android.avatalk.mvvm.recharge.domain.RechargeRepository
import com.fenrivel.android.avatalk.mvvm.riskcontrol.domain.RiskControlRepository
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository
import com.fenrivel.android.avatalk.mvvm.share.manager.WecoShareManager
import com.fenrivel.android.avatalk.mvvm.topic.domain.TopicRepository
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.vip.domain.VipSubscribeRepository
import com.fenrivel.android.avatalk.mvvm.world.domain.LongImageTextRepository
import com.fenrivel.android.avatalk.mvvm.world.domain.WorldRepository
import com.fenrivel.android.avatalk.viewmodel.FriendRecommendViewModel
import com.fenrivel.android.model_library.arouter.RouterInstantCache

import org.koin.dsl.module

/**
 * Every definition here is a Koin single: one instance per started Koin container, created on the
 * first request and then shared. No constructor takes arguments, so the order of the lines does
 * not affect resolution.
 */
val repositoryModule = module {
    //APP登录
    single { LoginRepository() }
    //世界动态
    single { WorldRepository() }
    //话题
    single { TopicRepository() }
    //上传资源
    single { PublishRepository() }
    //游戏中心
    single { GameCenterRepository() }
    //每日任务
    single { DailyTaskRepository() }
    single { GrowSystemRepository() }
    //首页
    single { HomeRepository() }
    //礼物
    single { GiftRepository() }
    //用户中心
    single { UserRepository() }
    //私聊详情
    single { SingleChatRepository() }
    //翻译
    single { TextTranslationRepository() }
    //联系人列表
    single { ContactListRepository() }
    //聊天室音乐
    single { MusicRepository() }
    //聊天室游戏列表
    single { ChatRoomGameRepository() }
    //大厅
    single { HallRepository() }
    // Each definition is keyed by its exact class, so asking for HallBaseRepository returns this
    // instance, never the HallRepository above. Adding a second definition of the same class would
    // clash with the existing key.
    single { HallBaseRepository() }
    single { HallSettingRepository() }
    //排行
    single { RankRepository() }
    //部落
    single { TribeRepository() }
    //聊天室个人信息
    single { ChatRoomPersonalCardRepository() }
    //主播中心
    single { AnchorCenterRepository() }
    //风控
    single { RiskControlRepository() }
    //商城
    single { MallRepository() }
    //充值
    single { RechargeRepository() }
    //勋章
    single { MedalRepository() }
    //vip订阅
    single { VipSubscribeRepository() }
    //Banner数据
    single { BannerRepository() }
    //游戏中心
    single { HallNewGameRepository() }
    //账单
    single { AccountRepository() }
    //分享
    single { ShareRepository() }
    //活动
    single { ActionEventRepository() }
    //长文
    single { LongImageTextRepository() }
    //H5游戏
    single { H5GameRepository() }
    //有声书
    single { AudioBookRepository() }

    // The share manager lives in the same container as the repositories, so it is created once and
    // shared by every caller.
    single { WecoShareManager() }
    // The explicit type argument matches the constructed class, so lookups by InstantCache resolve
    // to this one shared instance.
    single<InstantCache> { InstantCache() }

    //路由方式
    single<RouterInstantCache> { RouterInstantCache() }
    // Registered as single rather than viewModel, so every requester gets the same instance for
    // the container's lifetime, not one tied to a screen.
    single { FriendRecommendViewModel() }
    //红包
    single { RedBoxRepository() }

}
