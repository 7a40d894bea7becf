/*
 * Declares the app's Koin dependency graph as two modules and exposes a lazily built list of
 * modules. viewModelModule registers screen view models, each from a prebuilt definition value
 * except the camera one. repositoryModule registers app-wide singletons: mostly repositories, plus
 * a few shared helpers. Definitions are keyed by the type their lambda returns, so a view model
 * that resolves a repository by type gets the one instance from repositoryModule, provided both
 * modules are loaded into the same Koin application. Declaring these values builds nothing;
 * instances are created only when something asks for them.
 */
package unnamed

import com.fenrivel.android.avatalk.mvvm.anchor.domain.AnchorCenterRepository
import com.fenrivel.android.avatalk.mvvm.banner.domain.BannerRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.ChatRoomGameRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.ChatRoomPersonalCardRepository
import com.fenrivel.android.avatalk.mvvm.chatroom.domain.MusicRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallBaseRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallRepository
import com.fenrivel.android.avatalk.mvvm.hall.domain.HallSettingRepository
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
import com.fenrivel.android.avatalk.mvvm.tribe.domain.TribeRepository
import com.fenrivel.android.avatalk.mvvm.vip.domain.VipSubscribeRepository
import com.fenrivel.android.avatalk.mvvm.world.domain.WorldRepository

import com.fenrivel.android.avatalk.mvvm.camera.viewmodel.CameraViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The screens' view models, one definition object each (their repositories come from
 * repositoryModule). Koin keeps one per ViewModelStoreOwner that asks.
 */
val viewModelModule: Module = module {
    // Each entry passes a ready-made Definition value rather than a constructor call, so what the
    // view model injects and how it is built live in that value. The registered key is the
    // Definition's return type, inferred by the compiler, so the alphabetical order of this list
    // has no effect on lookup for distinct types.
    viewModel(definition = accountScopeViewModel)
    viewModel(definition = AccountViewModelDefinition)
    viewModel(definition = ActDialogViewModelDefinition)
    viewModel(definition = ActivityEventViewModelDefinition)
    // Values named with a Factory suffix register exactly like the Definition ones, since it is
    // the viewModel call, not the name, that sets the lifetime.
    viewModel(definition = AlbumViewModelFactory)
    viewModel(definition = anchorAssignViewModel)
    viewModel(definition = anchorCenterViewModel)
    viewModel(definition = anchorManagerViewModel)
    viewModel(definition = anchorRecordViewModel)
    viewModel(definition = AudioBookViewModelFactory)
    viewModel(definition = AvatalkBaseViewModelDefinition)
    viewModel(definition = bannerViewModel)
    viewModel(definition = CacheUserInfoViewModelDefinition)
    viewModel(definition = ChatRoomGameViewModelDefinition)
    viewModel(definition = CommentListViewModelDefinition)
    viewModel(definition = CommonSharedViewModelDefinition)
    viewModel(definition = ContactListViewModelDefinition)
    viewModel(definition = ConversationViewModelDefinition)
    viewModel(definition = DailyTaskDialogViewModelDefinition)
    viewModel(definition = FeedDetailViewModelDefinition)
    viewModel(definition = GameCenterViewModelFactory)
    viewModel(definition = GiftSharedViewModelDefinition)
    viewModel(definition = GiftViewModelDefinition)
    viewModel(definition = GroupChatViewModelDefinition)
    viewModel(definition = GrowSystemViewModelDefinition)
    viewModel(definition = H5GameViewModelDefinition)
    viewModel(definition = HallCharmCounterViewModelDefinition)
    viewModel(definition = HallFollowViewModelDefinition)
    viewModel(definition = HallFragmentCallViewModelDefinition)
    viewModel(definition = HallMessageGroupViewModelDefinition)
    // Lowercase names such as this one are definition values too, and their casing changes nothing
    // about how they register.
    viewModel(definition = hallNewGameViewModel)
    viewModel(definition = HallPkViewModelDefinition)
    viewModel(definition = HallSettingViewModelDefinition)
    viewModel(definition = HallViewModelDefinition)
    viewModel(definition = LoginViewModelDefinition)
    viewModel(definition = LongImageTextViewModelDefinition)
    viewModel(definition = mallHostViewModel)
    viewModel(definition = mallPurchaseDialogViewModel)
    viewModel(definition = mallScopeViewModel)
    viewModel(definition = medalViewModel)
    viewModel(definition = MusicPlayViewModelDefinition)
    viewModel(definition = MusicScanViewModelDefinition)
    viewModel(definition = MyQRCodeDidViewModelDefinition)
    viewModel(definition = MyQRCodeViewModelDefinition)
    viewModel(definition = MyQRCodeWalletViewModelDefinition)
    viewModel(definition = NewLoginViewModelDefinition)
    viewModel(definition = newRegisterViewModel)
    viewModel(definition = PartyPersonalCardViewModelDefinition)
    viewModel(definition = PraiseListViewModelDefinition)
    viewModel(definition = QRScanResultViewModelDefinition)
    viewModel(definition = QRScanViewModelDefinition)
    viewModel(definition = RankViewModelDefinition)
    viewModel(definition = rechargeViewModel)
    viewModel(definition = RedBoxViewModelFactory)
    viewModel(definition = riskControlViewModel)
    viewModel(definition = SearchTribeViewModelDefinition)
    viewModel(definition = SingleChatViewModelDefinition)
    viewModel(definition = TextTranslationViewModelDefinition)
    viewModel(definition = TmpUserInfoViewModelFactory)
    viewModel(definition = TopicViewModelDefinition)
    viewModel(definition = TribeApplyListViewModelDefinition)
    viewModel(definition = TribeDetailViewModelDefinition)
    viewModel(definition = TribeListViewModelDefinition)
    viewModel(definition = tribeRankViewModel)
    viewModel(definition = TribeRuleViewModelDefinition)
    viewModel(definition = TribeScopeViewModelDefinition)
    viewModel(definition = tribeStudioViewModel)
    viewModel(definition = UserInfoEditViewModelDefinition)
    viewModel(definition = UserInfoViewModelDefinition)
    viewModel(definition = VHomeViewModelDefinition)
    viewModel(definition = vipSubscribeViewModel)
    viewModel(definition = WecoEventViewModelDefinition)
    viewModel(definition = WordsViewModelDefinition)
    viewModel(definition = WorldShareViewModelDefinition)
    viewModel(definition = WorldViewModelDefinition)
    // This is the only inline definition in this module. It calls the no-argument constructor, so
    // this view model receives nothing from the container, and a new instance is made for each
    // owner that does not already hold one.
    viewModel { CameraViewModel() }
}

/**
 * single makes one instance per started Koin application, created on first lookup rather than at
 * startup and reused by every later lookup of that type. The inline entries call no-argument
 * constructors, so they take nothing from the container.
 */
val repositoryModule = module {
    //APP登录
    single { LoginRepository() }
    //世界动态
    single { WorldRepository() }
    //话题
    single(definition = TopicRepositoryDefinition)
    //上传资源
    single(definition = PublishRepositoryDefinition)
    //游戏中心
    single(definition = GameCenterRepositoryDefinition)
    //每日任务
    single(definition = DailyTaskRepositoryDefinition)
    // This entry has no label comment. Like the daily task entry above, it is keyed by whatever
    // type GrowSystemRepositoryDefinition returns.
    single(definition = GrowSystemRepositoryDefinition)
    //首页
    single(definition = HomeRepositoryDefinition)
    //礼物
    single(definition = GiftRepositoryDefinition)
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
    // HallBaseRepository and HallSettingRepository are singletons separate from HallRepository. A
    // lookup of each type gets its own instance, and this registration gives them no shared state.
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
    single(definition = HallNewGameRepositoryDefinition)
    //账单
    single(definition = AccountRepositoryDefinition)
    //分享
    single(definition = ShareRepositoryDefinition)
    //活动
    single(definition = ActionEventRepositoryDefinition)
    //长文
    single(definition = LongImageTextRepositoryDefinition)
    //H5游戏
    single(definition = H5GameRepositoryDefinition)
    //有声书
    single(definition = AudioBookRepositoryDefinition)

    // This is not a repository, yet it shares the repository lifetime: one instance for the app,
    // built when first requested.
    single(definition = WecoShareManagerDefinition)
    // InstantCacheDefinition is a Definition<InstantCache>, so lookups by InstantCache resolve to
    // this one shared instance.
    single(definition = InstantCacheDefinition)

    //路由方式
    single(definition = RouterInstantCacheDefinition)
    // This is registered with single rather than viewModel, so every lookup gets the same app-wide
    // instance instead of one kept in, and cleared with, a ViewModelStoreOwner's store.
    single(definition = FriendRecommendViewModelDefinition)
    //红包
    single(definition = RedBoxRepositoryDefinition)

}

/**
 * Built on first access and then cached. Kotlin's default lazy is synchronized, so concurrent
 * callers get the same list. WecoModuleListProvider puts the game modules after these two.
 */
val wecoModuleList: List<Module> by lazy {
    // This runs once, on the first read, and every later read returns the same list object. If
    // WecoModuleListProvider throws, nothing is cached and the next read calls it again.
    WecoModuleListProvider()
}
