/*
 * Turns a BannerModel description (from banners, pushes or configs) into navigation. jumpAction is
 * the entry point: it checks that the activity is alive, parses the optional data payload into a
 * BannerDataModel and picks a source label. It then sends the request by type to appJumpAction for
 * in-app screens keyed by action, to h5JumpAction for a web view or H5 game dialog, or to deeplink
 * or startBrowser. subscribeNoble and taskCenterH5 build their models from ConfigManager entries
 * and feed h5JumpAction directly. The companion also keeps one shared h5GameDialog reference used
 * by showH5GameDialog and closeH5GameDialog, and the JumpType and JumpAction constants are the
 * strings these dispatches match.
 */
package com.fenrivel.android.avatalk.utils

import android.content.Context
import com.fenrivel.android.avatalk.base.utils.DeviceUtils
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.ConfigManager
import com.fenrivel.android.avatalk.base.activity.ActivityManage
import com.fenrivel.android.avatalk.base.activity.AppManager
import com.fenrivel.android.avatalk.base.ext.loge
import com.fenrivel.android.avatalk.base.model.BannerDataModel
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.base.model.NobleEnum
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager
import com.fenrivel.android.avatalk.dialog.InviteCodeDialog
import com.fenrivel.android.avatalk.http.HttpUtils
import com.fenrivel.android.avatalk.http.ResponseListener
import com.fenrivel.android.avatalk.model.RecommendRoomModel
import com.fenrivel.android.avatalk.mvvm.activityevent.ui.ActivityEventAllActivity
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity
import com.fenrivel.android.avatalk.mvvm.anchor.ui.AnchorMainActivity
import com.fenrivel.android.avatalk.mvvm.chatroom.helper.RoomGameHelper
import com.fenrivel.android.avatalk.mvvm.gamecenter.data.GameData
import com.fenrivel.android.avatalk.mvvm.growsystem.ui.GrowSystemPage
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallJoinManager
import com.fenrivel.android.avatalk.mvvm.hall.ui.HallFollowPage
import com.fenrivel.android.avatalk.mvvm.hall.ui.dialog.H5GameDialogFragment
import com.fenrivel.android.avatalk.mvvm.login.LoginManager
import com.fenrivel.android.avatalk.mvvm.mall.MallNav
import com.fenrivel.android.avatalk.mvvm.medal.ui.MedalActivity
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity
import com.fenrivel.android.avatalk.mvvm.message.ui.ContactListActivity
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.rank.ui.RankActivity
import com.fenrivel.android.avatalk.mvvm.topic.ui.TopicActivity
import com.fenrivel.android.avatalk.mvvm.tribe.ui.TribeMainActivity
import com.fenrivel.android.avatalk.mvvm.vip.ui.VipSubscribeActivity
import com.fenrivel.android.avatalk.mvvm.world.ui.FeedMessageListActivity
import com.fenrivel.android.avatalk.mvvm.world.ui.FollowFansListActivity
import com.fenrivel.android.avatalk.mvvm.world.ui.WorldDetailActivity
import com.fenrivel.android.avatalk.pay.AppGoldRechargeManager
import com.fenrivel.android.avatalk.pay.AppVipSubManager
import com.fenrivel.android.avatalk.router.WecoRouter
import com.fenrivel.android.avatalk.ui.WecoMainActivity
import com.fenrivel.android.avatalk.ui.gift.GiftRecordsActivity
import com.fenrivel.android.avatalk.ui.goldcoin.MyBillListActivity
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity
import com.fenrivel.android.avatalk.ui.goldcoin.dialog.FirstRechargeRewardsDialog
import com.fenrivel.android.avatalk.ui.profile.SBProfileUserActivity
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.game_common.play.GameEnterConfirmDialog
import com.fenrivel.android.model_library.config.CommConfig
import com.fenrivel.android.model_library.model.share.GameInviteInfo
import org.json.JSONObject

/**
 * Has no instance state; every entry point sits in the companion object, so callers use
 * AppJumpHelper.jumpAction(...) and similar calls without creating an instance.
 */
class AppJumpHelper  {

    companion object{



        /**
         * Logs the join event with the given source, then opens the noble H5 page only when the
         * noble config and its link are both non-null; otherwise nothing happens. The query sent
         * is "default=<level>": a user whose noble_level is 0 or below gets
         * NobleEnum.VISCOUNT.level, while a user at level 3 gets "default=3".
         */
        fun subscribeNoble(c: FragmentActivity?,fromScene:String){
            ThinkDataManager.getInstance().onEvent("join_nobility_event", mapOf("source" to fromScene))
            val noble = ConfigManager.newInstance().getNobleConfig()
            val userNoble = UserInfoManager.getInstance().nobleInfo
            noble?.link?.let {
                h5JumpAction(c,BannerModel(JumpType.H5,it,noble.title),
                    BannerDataModel(zip_url = noble.zip_url, dir_name = noble.dir_name),fromScene,
                    ext_data = "default="+if(userNoble.noble_level<=0) NobleEnum.VISCOUNT.level else userNoble.noble_level)
            }
        }

        /**
         * Opens the task centre H5 page from ConfigManager, with tab passed as the route, so it
         * becomes a "#tab" fragment when the page URL has none. Nothing opens when the config or
         * its link is null.
         */
        fun taskCenterH5(c: FragmentActivity?,tab:String?,fromScene:String){
            val taskH5 = ConfigManager.newInstance().getTaskCenterH5()
            taskH5?.link?.let {h5Url ->
                h5JumpAction(c, BannerModel(JumpType.H5, h5Url, taskH5.title), BannerDataModel(zip_url = taskH5.zip_url, dir_name = taskH5.dir_name),fromScene,route = tab)
            }
        }

        /**
         * Public dispatcher. Nothing runs, and push extras are not cleared, when the activity is
         * null or finishing. The callback reaches only the APP branch, where it reports unknown
         * actions. A type outside the four JumpType values matches no branch and is dropped
         * without notice.
         */
        fun jumpAction(activity: FragmentActivity?, bannerModel: BannerModel?, fromScene: String? = null, callback:((actionError:String)->Unit)? = null ) {
            if (activity != null && !activity.isFinishing) {
                bannerModel?.apply {
                    LogUtils.i("AppJumpHelper","Action:$action")
                    LogUtils.i("AppJumpHelper","Data:$data")
                    // This return is inside the inline apply lambda, so it leaves jumpAction
                    // itself and skips clearPushExtraParams below.
                    if (StringUtils.isEmpty(type)) {
                        "BannerModel's type is Empty".loge()
                        return
                    }
                    var dataModel: BannerDataModel? = null
                    // The payload is first parsed from its string form; if that gives null, the
                    // object itself is passed to the other JsonUtils.fromJson overload. A null
                    // data leaves dataModel null, and each branch treats that as having no extra
                    // fields.
                    data?.let {
                        dataModel = JsonUtils.fromJson(it.toString(), BannerDataModel::class.java)
                        if (dataModel == null) {
                            dataModel = JsonUtils.fromJson(it, BannerDataModel::class.java)
                        }
                    }
                    // A non-blank "from" inside the payload takes priority over the caller's
                    // scene. For example, from = "" and fromScene = "banner" gives "banner", while
                    // from = "push" gives "push".
                    val realFrom = if(dataModel?.from.isNullOrBlank()) fromScene else dataModel?.from

                    when (this.type) {
                        JumpType.APP -> appJumpAction(activity, bannerModel, dataModel, realFrom, callback)
                        JumpType.H5 -> {
                            val userNoble = UserInfoManager.getInstance().nobleInfo
                            h5JumpAction(activity, bannerModel,dataModel,realFrom)
                            StatisticsUtil.onEvent("h5")
                        }
                        // DEEPLINK and APP_WEB use only bannerModel.link and ignore the parsed
                        // payload.
                        JumpType.DEEPLINK -> {
                            deeplink(activity, link)
                        }
                        JumpType.APP_WEB -> {
                            startBrowser(activity, link)
                        }
                    }
                }
                // Runs after any dispatched type, and also when bannerModel is null, so push
                // extras are used for one jump only.
                AppJumpParamsHelper.getInstance()?.clearPushExtraParams()
            }
        }

        /**
         * Chooses among three URL sources. The action "H5_GAME" opens a game dialog. Otherwise,
         * with a payload, a locally stored H5 package is preferred and the remote link is the
         * fallback. Without a payload, only the remote link is used. route and ext_data decorate
         * the URL, and a non-empty title selects WebViewActivity.startUrl instead of
         * startUrlNoTitle.
         */
        private fun h5JumpAction(activity: FragmentActivity?, bannerModel: BannerModel?,bannerDataModel: BannerDataModel?,fromScene:String? = null,route:String? = null,ext_data:String? = null) {
            if (activity != null && !activity.isFinishing && bannerModel != null) {
                // Compares against a literal action string that has no constant in JumpAction. An
                // H5_GAME request without a payload opens nothing.
                var isH5Game = bannerModel.action == "H5_GAME"
                if (isH5Game) {
                    bannerDataModel?.run {
                        val gameModel = GameData(game_id ?: "", bannerModel.link ?: "", app_id ?: "")
                        // The game id and app id come from the payload, and the game URL comes
                        // from the banner link. fromScene is used as the fragment tag. showNow
                        // commits the fragment at once rather than queueing it.
                        val dialog = H5GameDialogFragment(gameModel, "", true)
                        dialog.showNow(activity.supportFragmentManager, fromScene)
                    }
                } else {
                    bannerDataModel?.run {
                        // When H5Manager reports a package for dir_name and zip_url, the URL comes
                        // from getH5Url(dir_name). If that returns null or empty, no page opens at
                        // all, and the remote link is not tried.
                        if(H5Manager.h5PageExist(dir_name, zip_url)) {
                            var url = H5Manager.getH5Url(dir_name) ?: ""
                            if(url.isNotEmpty()){
                                // The route is added only when the URL has no '#'. For example,
                                // "index.html" with route "task" becomes "index.html#task", while
                                // "index.html#home" is left as it is.
                                if(!route.isNullOrEmpty())url = if(url.contains("#")) url else{ "$url#$route"}
                                // ext_data joins with '&' when the URL already contains '?', and
                                // with '?' otherwise. For example, "page?a=1" plus "default=2"
                                // gives "page?a=1&default=2".
                                if(!ext_data.isNullOrEmpty())url = if(url.contains("?")) "$url&$ext_data" else "$url?$ext_data"
                                bannerModel.title?.takeIf { it.isNotEmpty() }?.let {title ->
                                    WebViewActivity.startUrl(activity, title, url, fromScene)
                                }?: let {
                                    WebViewActivity.startUrlNoTitle(activity, url ?: "", fromScene)
                                }
                            }
                        }else{
                            // Same decoration as the local branch, but starting from
                            // bannerModel.link. An empty link opens nothing, though the download
                            // below still starts.
                            var url = bannerModel.link ?: ""
                            if(url.isNotEmpty()){
                                if(!route.isNullOrEmpty())url = if(url.contains("#")) url else{ "$url#$route"}
                                if(!ext_data.isNullOrEmpty())url = if(url.contains("?")) "$url&$ext_data" else "$url?$ext_data"
                                bannerModel.title?.takeIf { it.isNotEmpty() }?.let {title ->
                                    WebViewActivity.startUrl(activity, title, url, fromScene)
                                }?: let {
                                    WebViewActivity.startUrlNoTitle(activity, url ?: "", fromScene)
                                }
                            }
                            // Called after the remote page has been started, asking H5Manager to
                            // fetch zip_url into dir_name for this activity.
                            H5Manager.downLoadH5Page(activity, zip_url, dir_name)
                        }
                    }?:kotlin.run {
                        var url = bannerModel.link ?: ""
                        if(url.isNotEmpty()){
                            if(!ext_data.isNullOrEmpty())url = if(url.contains("?")) "$url&$ext_data" else "$url?$ext_data"
                            bannerModel.title?.takeIf { it.isNotEmpty() }?.let {title ->
                                WebViewActivity.startUrl(activity, title, url, fromScene)
                            }?: let {
                                WebViewActivity.startUrlNoTitle(activity, url ?: "", fromScene)
                            }
                        }
                    }
                }
            }
        }


        /**
         * Handles JumpType.APP by matching the action string. The source label falls back to the
         * fixed literal "其他" when fromScene is null, although a few branches read fromScene
         * directly with their own fallback. Branches that need payload fields do nothing when
         * model or the field is null. An action with no branch is reported through the callback.
         */
        private fun appJumpAction(a: FragmentActivity?, bannerModel: BannerModel?, model: BannerDataModel?, fromScene: String? = null,callback: ((actionError:String)->Unit)? = null ) {
            var activity = a
            val from = fromScene ?: "其他"
            if (activity != null && !activity.isFinishing) {
                bannerModel?.apply {
                    LogUtils.i("AppJumpHelper","页面跳转类型:->"+bannerModel.type)
                    LogUtils.i("AppJumpHelper","Action->"+bannerModel.action)
                    LogUtils.i("AppJumpHelper","Data数据->"+bannerModel.data)
                    // A non-local return from jumpAction's apply chain as well. An empty action
                    // ends the whole jump silently and never invokes the callback.
                    if (StringUtils.isEmpty(action)) {
                        return
                    }
                    when (action) {
                        // The recommended room is fetched from the server first, so the room opens
                        // asynchronously.
                        JumpAction.CHATROOM_RECOMMEND -> {
                            jumpRecommendChatRoom(activity)
                        }
                        JumpAction.MEET_U -> UIHelper.uiMeetYouMatch(activity,from)
                        JumpAction.ORDER_RECEIVED ->  GiftRecordsActivity.actionToView(activity,0)
                        JumpAction.ORDER_SEND ->  GiftRecordsActivity.actionToView(activity,1)
                        // Opens the player only when the payload carries audio_book.
                        JumpAction.AUDIO_BOOK_PLAYER ->   model?.audio_book?.let { book ->
                            WecoRouter.getInstant().openAudioPlay(book)
                        }
                        // Uses the application context and the package name from WecoModule rather
                        // than the activity, together with the build channel.
                        JumpAction.APP_STORE->   DeviceUtils.startAppStore(WecoModule.context, WecoModule.context.packageName, CommConfig.APP_CHANNEL);
                        JumpAction.FOLLOW_HALL_LIST -> HallFollowPage.startTo(activity)
                        // The update dialog shows only when the payload's message has a non-empty
                        // value. isForceUpdate is read from the same payload, and the dialog title
                        // is the tips string resource.
                        JumpAction.APP_UPGRADE -> model?.apply {
                            message?.let {
                                if(!TextUtils.isEmpty(it.getValue())){
                                    AppUpdateHelper.getInstance().showUpdateDialog(activity, ResourcesUtils.getString(R.string.tips),it.getValue(),isForceUpdate,null)
                                }
                            }
                        }
                        // The invite-code popup is centred horizontally and does not move up with
                        // the soft keyboard.
                        JumpAction.INVITE_CODE_INPUT -> XPopup.Builder(activity).isCenterHorizontal(true).moveUpToKeyboard(false).asCustom(InviteCodeDialog(activity)).show()
                        JumpAction.PUBLISH_FEED -> AlbumHomeActivity.navToAlbumHomePage(activity,"其他")
                        // topic_id must parse as a positive Int. A missing or non-numeric id gives
                        // 0 and nothing opens; for example, "42" logs the join event and opens
                        // topic 42, while "abc" does nothing.
                        JumpAction.TOPIC_DETAIl -> model?.apply {
                            val topicId = try {
                                topic_id?.toInt() ?: 0
                            }catch (e:Exception){
                                0
                            }
                            if(topicId >0 ){
                                ThinkDataManager.getInstance().onEvent("join_topic_details_event", mapOf("source" to (fromScene ?: "")))
                                topicId?.apply {
                                    TopicActivity.navToTopicDetailPage(activity,topicId)
                                }
                            }
                        }
                        JumpAction.HALL_ACTIVITY_NOTICE -> ActivityEventAllActivity.start(activity,from)
                        JumpAction.FRIEND_LIST -> ContactListActivity.start(activity, jumpType = 1)
                        // The order matters here. The current activity is finished only if its
                        // class name contains AppSchemeActivity, then a SplashActivity on top is
                        // finished. Only after both steps is the top activity read again, so the
                        // confirm dialog attaches to whatever screen remains.
                        JumpAction.GAME_JOIN_ALERT ->{
                            /**
                             * TopActivity is AppSchemeActivity,finish it
                             * 找到topActivity AppSchemeActivity进行关闭
                             */
                            var topActivity: FragmentActivity? = activity
                            topActivity?.run {
                                // The match is a substring check on localClassName, so any class
                                // whose name contains that text counts.
                                if(!localClassName.contains("AppSchemeActivity")){
                                    topActivity = null
                                }
                            }
                            topActivity?.apply {
                                AppManager.get().finishActivity(this)
                            }
                            // Read after the scheme activity is finished, so this is the activity
                            // now on top.
                            var topFragmentActivity = AppManager.get().getTopFragmentActivity();
                            /**
                             * TopActivity is SplashActivity,finish it
                             */
                            topFragmentActivity?.run {
                                topFragmentActivity = if(localClassName.contains("SplashActivity")) topFragmentActivity else null
                            }
                            topFragmentActivity?.apply {
                                LogUtils.d("AppJumpHelper","topActivity is SplashActivity ,finish it");
                                AppManager.get().finishActivity(this)
                            }
                            // The invite is built even from a null payload, with null fields. The
                            // following check then skips the dialog unless the game carries a
                            // non-empty id.
                            val gameInvite = GameInviteInfo(model?.game_info,model?.match_rule,model?.room_id)
                            gameInvite.game?.id?.takeUnless { it.isNullOrEmpty() }?.apply {
                                // Read once more because the splash activity may just have been
                                // finished.
                                topFragmentActivity = AppManager.get().getTopFragmentActivity()
                                LogUtils.d("AppJumpHelper","topActivity : "+topFragmentActivity?.localClassName);
                                topFragmentActivity?.apply {
                                    supportFragmentManager?.apply {
                                        val dialog = GameEnterConfirmDialog()
                                        dialog.show(this,gameInvite)
                                    }
                                }
                            }
                        }
                        JumpAction.GAME_CENTER ->{
                            // openGameCenter receives a GameData only when the payload's game_id
                            // is non-empty, and null otherwise. Each localized name tries
                            // getEnName or getArName first, then getValue, then "". Every other
                            // missing field becomes "".
                            UIHelper.openGameCenter(activity,model?.game_id?.takeUnless { it.isNullOrEmpty() } ?.run {
                                model?.run {
                                    GameData(
                                        game_source ?: "",
                                        game_name?.getEnName() ?: game_name?.getValue() ?:"",
                                        game_name?.getArName() ?: game_name?.getValue() ?:"",
                                        game_id ?: "",
                                        game_link ?: "",
                                        app_id ?: "",
                                        zip_version ?: "",
                                        zip_url ?: "",
                                        zip_md5 ?: ""
                                    )
                                }
                            }
                            )
                        }
                        // cate_pid defaults to 0 when the payload or field is missing, and that
                        // value goes to navToBagPage together with the category.
                        JumpAction.PACKAGE -> {
                            var catePid = 0
                            runCatching {
                                catePid = model?.cate_pid ?: 0
                            }.onSuccess {
                                MallNav.navToBagPage(activity,catePid,from)
                            }.onFailure {
                                MallNav.navToBagPage(activity,from)
                            }
                        }
                        JumpAction.STORE -> {
                            // cate_type must parse as an Int. A missing or non-numeric value gives
                            // 0, which opens the mall home, while "5" opens the detail page for
                            // category 5 with cate_name or "".
                            val cate_type = try {
                                model?.cate_type?.toInt() ?: 0
                            }catch (e:Exception){
                                0
                            }
                            if(cate_type == 0){
                                MallNav.navToMallHostPage(activity,from)
                            }else{
                                MallNav.navToMallCateDetailPage(activity,cate_type,model?.cate_name ?:"")
                            }
                        }
                        // The integer passed to navToRankPage differs between the three rank
                        // actions: 2 here, 0 for RANKING_RECEIVED and 1 for RANKING_SEND. A
                        // non-empty period is lowercased, so "WEEKLY" becomes "weekly"; an empty
                        // or missing period gives "daily".
                        JumpAction.HALL_RANKING ->{
                            if(model?.period?.isNotEmpty() == true){
                                RankActivity.navToRankPage(activity,2,model?.period?.lowercase() ?: "daily")
                            }else{
                                RankActivity.navToRankPage(activity,2,"daily")
                            }
                        }
                        JumpAction.RANKING_RECEIVED ->{
                            if(model?.period?.isNotEmpty() == true){
                                RankActivity.navToRankPage(activity,0,model?.period?.lowercase() ?: "daily")
                            }else{
                                RankActivity.navToRankPage(activity,0,"daily")
                            }
                        }
                        JumpAction.RANKING_SEND ->{
                            if(model?.period?.isNotEmpty() == true){
                                RankActivity.navToRankPage(activity,1,model.period?.lowercase() ?: "daily")
                            }else{
                                RankActivity.navToRankPage(activity,1,"daily")
                            }
                        }

                        JumpAction.EDIT_PROFILE -> UserInfoNav.navToEditMineInfoPage(activity)
                        JumpAction.WORLD -> WecoMainActivity.start(activity,"feed",from)
                        JumpAction.WORLD_NOTICE -> FeedMessageListActivity.start(activity,from,from)
                        // Both lists are for the logged-in user's uid. The last argument is 1 for
                        // fans and 0 for follows.
                        JumpAction.FANS -> FollowFansListActivity.startActivity(activity, UserInfoManager.getInstance().uid, 1)
                        JumpAction.FOLLOW -> FollowFansListActivity.startActivity(activity, UserInfoManager.getInstance().uid, 0)
                        // The dialog receives both the raw banner and the parsed payload.
                        JumpAction.FIRST_RECHARGE ->  FirstRechargeRewardsDialog.showDialog(
                            activity,
                            bannerModel,
                            model
                        )
                        JumpAction.RECHARGE ->   RechargeActivity.navToGoldRechargePage(activity,from)
                        JumpAction.DIAMOND ->  RechargeActivity.navToDiamondRechargePage(activity,from)
                        JumpAction.VIP -> VipSubscribeActivity.navToVipSubscribePage(
                            activity,
                            from
                        )
                        JumpAction.APP_PAY -> {
                            // Without product_id, return@apply leaves only this apply block, so
                            // jumpAction still clears push extras. pay_type "goldcoin" starts a
                            // coin purchase and "vip" a subscription; any other value does
                            // nothing. Both result callbacks are empty, so the outcome is not
                            // handled here.
                            var productId = model?.product_id ?: return@apply
                            model.pay_type?.apply {
                                when (this) {
                                    "goldcoin" -> {
                                        AppGoldRechargeManager.get().appGoldRecharge(productId) {  }
                                    }
                                    "vip" -> {
                                        AppVipSubManager.get().appSubscribeVip(productId,"统一跳转"){}
                                    }
                                }
                            }
                        }
                        JumpAction.BILL -> {
                            // Payload type 1, 2 and 3 pick the gold, diamond and cash bill lists.
                            // A missing type counts as 1, and any other number also opens the gold
                            // list.
                            when (model?.type ?: 1) {
                                1 -> MyBillListActivity.navToGoldRechargePage(activity)
                                2 -> MyBillListActivity.navToDiamondRechargePage(activity)
                                3 -> MyBillListActivity.navToCashRechargePage(activity)
                                else -> MyBillListActivity.navToGoldRechargePage(activity)
                            }
                        }

                        // Joins the hall only when hall_id is non-empty, passing the source and
                        // the payload's show_type.
                        JumpAction.HALL -> model?.apply {
                            if (!TextUtils.isEmpty(hall_id)) {
                                HallJoinManager.instance.intoHall(activity, hall_id,from,show_type)
                            }
                        }
                        // Both medal branches use fromScene with "banner" as the fallback, not the
                        // generic from label, and both open the current user's medals.
                        JumpAction.MEDAL -> MedalActivity.start(activity, "medal_wall", UserInfoManager.getInstance().getUid(), fromScene ?: "banner")
                        JumpAction.MEDAL_RANKING -> MedalActivity.start(activity, "medal_rank", UserInfoManager.getInstance().getUid(), fromScene ?: "banner")
                        JumpAction.DAOJOININAPP -> {
                        }
                        JumpAction.WEALTH -> GrowSystemPage.startTo(activity)
                        JumpAction.FEED -> model?.feed_id?.let { feedId ->
                            WorldDetailActivity.start(activity, feedId,null,from)
                        }
                        // Opens the profile only when user_id is non-empty and checkIsLogin passes
                        // for this activity.
                        JumpAction.FIRST_MEET -> model?.apply {
                            if (!TextUtils.isEmpty(user_id)) {
                                if (UserInfoManager.getInstance().checkIsLogin(activity)) {
                                    SBProfileUserActivity.start(activity, user_id, "", "List_item")
                                }
                            }
                        }
                        JumpAction.HOST -> AnchorMainActivity.navToAnchorCenter(activity)
                        // as the game part's jump (game_common's AppJumpHelper) opens it
                        JumpAction.WELFARE_CENTER -> com.fenrivel.android.game_common.router.RouterCenter.home(
                            tabTag = JumpAction.WELFARE_CENTER, lotteryActId = model?.activity_id)
                        // Goes through the login check in startNewMainActivity, so a logged-out
                        // user lands on login instead.
                        JumpAction.HOME -> {
                            startNewMainActivity(activity)
                        }
                        // Opens the main screen on the "message" tab through startMainActivity,
                        // which applies the login and home-page-switch checks.
                        JumpAction.MESSAGE_CONVERSATION_LIST -> {
                            startMainActivity(activity, "message", from)
                        }
                        // A payload with guild_id opens that tribe. A payload without it, or no
                        // payload at all, opens the tribe page without an id.
                        JumpAction.TRIBE -> {
                            model?.let {
                                val guildId = it.guild_id
                                if(guildId != null){
                                    TribeMainActivity.navToTribePage(activity,guildId,from)
                                }else{
                                    TribeMainActivity.navToTribePage(activity,from)
                                }
                            }?:TribeMainActivity.navToTribePage(activity,from)
                        }
                        // Unlike TRIBE, the audit page needs a guild_id; without one nothing
                        // opens.
                        JumpAction.TRIBE_AUDIT -> {
                            model?.let {
                                val guildId = it.guild_id
                                if(guildId != null){
                                    TribeMainActivity.navToTribeAuditPage(activity,guildId)
                                }
                            }
                        }
                        // A one-to-one chat needs a non-empty user_id. The group branch below
                        // passes group_id without such a check, and the boolean argument marks the
                        // chat as a group.
                        JumpAction.USER_CHAT_C2C -> {
                            model?.apply {
                                if (!TextUtils.isEmpty(user_id)) {
                                    ChatMainActivity.startChat(activity, user_id, chat_name, false, from)
                                }
                            }
                        }
                        JumpAction.USER_CHAT_GROUP -> {
                            model?.apply {
                                ChatMainActivity.startChat(activity, group_id, chat_name, true, from)
                            }
                        }
                        JumpAction.USER_FEED -> {
                            model?.apply {
                                if (!TextUtils.isEmpty(user_id)) {
                                    UserInfoNav.navToUserInfoPage(activity, user_id, from)
                                }
                            }
                        }
                        else -> {
                            // The message carries the type and action separated by CRLF, so a
                            // caller can tell which string had no branch.
                            callback?.invoke("type=${type}\r\naction=$action\t not exists")
                        }
                    }
                }
            }
        }

        // 跳转到推荐的语音房
        private fun jumpRecommendChatRoom(activity: FragmentActivity?) {
            // If the given activity fails isSafeRunning, the current activity from ActivityManage
            // is used only for the progress dialog. The hall join in the response still uses the
            // original activity.
            var currentActivity = activity
            if(!ActivityUtils.isSafeRunning(activity)){
                currentActivity = ActivityManage.getInstance().currentActivity
            }
            currentActivity?.apply {
                ProgressDialogManager.instance.showProgressDialog(this)
            }
            val params = JSONObject()
            // The request body is an empty JSON object, and the call runs on the application
            // context.
            HttpUtils.post(WecoModule.context, "dailytask/v1/chatroomrecommend", params,
                object : ResponseListener {
                    override fun onSuccess(url: String?, result: String?, vararg objects: Any?) {
                        ProgressDialogManager.instance.dismissProgressDialog()
                        // hallId comes from party_id inside the result's data, and is null when
                        // the result cannot be parsed or has no data.
                        val roomModel = JsonUtils.fromResultJson<RecommendRoomModel>(result, RecommendRoomModel::class.java)?.data
                        val hallId = roomModel?.let {
                            roomModel.party_id
                        }
                        LogUtils.i("AppJumpHelper","jumpRecommendHall hallId:${hallId}")

                        activity?.apply {
                            HallJoinManager.instance.intoHall(activity, hallId)
                        }
                    }
                    // Both outcomes dismiss the progress dialog first. A failure is passed to
                    // ErrorUtil with the original activity.
                    override fun onFailure(url: String?, errCode: String?, errMsg: String?, data: String?, vararg objects: Any?) {
                        ProgressDialogManager.instance.dismissProgressDialog()
                        ErrorUtil.handleError(activity, url, errCode, errMsg)
                        LogUtils.e("AppJumpHelper","onFailure:$url")
                    }
                }
            )
        }

        /**
         * 隐式启动跳转指定url
         */
        fun startJumpByScheme(context: Context?, url:String){
            // A URL nothing can handle throws ActivityNotFoundException, which is caught and printed.
            val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                context?.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * Opens the URL with ACTION_VIEW. Any exception from parsing or starting is caught and
         * printed, so the caller is never told whether anything opened.
         */
        fun startBrowser(context: Context?, url:String?) {
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Parses an intent URI with flags 0 and adds CATEGORY_BROWSABLE. It clears component and
         * selector, so the target is resolved only from the action, data and categories. It starts
         * the intent only when the app package manager finds a matching activity, using
         * FLAG_ACTIVITY_NEW_TASK. Parse errors are caught and printed.
         */
        private fun deeplink(context: Context?, deepLink:String?) {
            try {
                val packageManager = WecoModule.context.packageManager ?: return
                val intent =  Intent.parseUri(deepLink,0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                if (intent.resolveActivity(packageManager) != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(intent)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Gives the label used for analytics: the action for APP jumps and the type otherwise. For
         * example, type "APP" with action "VIP" gives "VIP", and type "H5" gives "H5". It returns
         * null when the model is null or its type is empty.
         */
        fun getJumpType(bannerModel: BannerModel?): String? {
            if (bannerModel != null && !StringUtils.isEmpty(bannerModel.type)) {
                var bannerDataModel: BannerDataModel? = null
                bannerModel.data?.let {
                    bannerDataModel = JsonUtils.fromJson(
                        it.toString(),
                        BannerDataModel::class.java
                    )
                    if (bannerDataModel == null) {
                        bannerDataModel = JsonUtils.fromJson(
                            it,
                            BannerDataModel::class.java
                        )
                    }
                }
                return if (JumpType.APP == bannerModel.type) {
                    bannerModel.action
                } else {
                    bannerModel.type
                }
            }
            return null
        }

        /**
         * A logged-out user is sent to login. A logged-in user gets WecoMainActivity on the given
         * tab only when no home-page switch is stored and isWeb3User is false, or when a switch is
         * stored, currentSwitchIsWeb3 is false and currentSwitchIsWeb2 is true.
         */
        fun startMainActivity(context: Context?, tab: String?, from: String?) {
            if (!UserInfoManager.getInstance().isLogin) {
                LoginManager.getInstance().navToLogin(context)
            } else {
                if (TextUtils.isEmpty(UserInfoManager.getInstance().currentSwitchHomePageModel)) {
                    if (UserInfoManager.getInstance().isWeb3User) {
                    } else {
                        WecoMainActivity.start(context, tab, from)
                    }
                } else {
                    if(UserInfoManager.getInstance().currentSwitchIsWeb3) {
                    } else {
                        if (UserInfoManager.getInstance().currentSwitchIsWeb2) {
                            WecoMainActivity.start(context, tab, from)
                        }
                    }
                }
            }
        }

        /**
         * Same login gate as startMainActivity, but it calls WecoMainActivity.startNew and applies
         * no home-page switch checks.
         */
        fun startNewMainActivity(context: Context?, fromRegist:Boolean = false) {
            if (!UserInfoManager.getInstance().isLogin) {
                LoginManager.getInstance().navToLogin(context)
            } else {
                WecoMainActivity.startNew(context)
            }
        }

        /**
         * The one H5 game dialog created by showH5GameDialog, kept in the companion so that a
         * later show or close reaches the same instance.
         */
        private var h5GameDialog: H5GameDialogFragment? = null

        /**
         * When RoomGameHelper already has a game with a different gameid, a confirm dialog naming
         * both games appears on the current activity, and confirming opens the new game. The same
         * game, or no current game, opens directly.
         */
        private fun openH5GameDialog(model: GameData) {
            if (RoomGameHelper.instance.mCurGame != null && RoomGameHelper.instance.mCurGame!!.gameid != model.gameid) {
                val message = ResourcesUtils.getString(R.string.sure_to_close_current_game_and_start,model.name,RoomGameHelper.instance.mCurGame?.name)
                val confirm = ResourcesUtils.getString(R.string.confirm)
                DialogUtil.showCommonDialog(ActivityManage.getInstance().currentActivity,message,confirm) {
                    showH5GameDialog(model)
                }
            } else {
                showH5GameDialog(model)
            }
        }

        /**
         * Any visible earlier dialog is closed before RoomGameHelper.mCurGame is set to the new
         * model. The new dialog then attaches to ActivityManage's current activity with the tag
         * "H5Game", and showNow commits it at once.
         */
        fun showH5GameDialog(model: GameData) {
            closeH5GameDialog()
            RoomGameHelper.instance.mCurGame = model
            h5GameDialog = H5GameDialogFragment(model,"")
            h5GameDialog?.showNow(ActivityManage.getInstance().currentActivity.supportFragmentManager, "H5Game")
        }


        /**
         * Closes through closeWindow only when the stored dialog exists and is visible; a hidden
         * or never-shown dialog is left alone.
         */
        fun closeH5GameDialog() {
            if (h5GameDialog != null && h5GameDialog!!.isVisible) {
                h5GameDialog?.closeWindow()
            }
        }

        /**
         * Logs a push click with the jump label from getJumpType. A null label becomes "", and a
         * null push id becomes "".
         */
        fun appJumpByPushOnEvent(bannerModel: BannerModel?,pushPid:String?,pushChannel:String){
            val type = getJumpType(bannerModel)
            ThinkDataManager.getInstance().onEvent("push_click_event", mapOf("jump" to if(type.isNullOrEmpty()) "" else type, "push_id" to (pushPid ?: ""), "channel" to pushChannel))
        }
    }

    /**
     * The values jumpAction compares with BannerModel.type. A type that matches none of them is
     * ignored there.
     */
    interface JumpType {
        companion object {
            /**
             * 跳转类型 APP/H5/DEEPLINK
             */
            const val APP = "APP"
            const val H5 = "H5"

            /**
             * deeplink
             */
            const val DEEPLINK = "DEEPLINK"

            /**
             * 用浏览器打开
             */
            const val APP_WEB = "APP_WEB"
        }
    }

    /**
     * The values appJumpAction compares with BannerModel.action when the type is APP. Values
     * without a branch there, such as SERIES_LIST, SERIES_DETAIL, GAME and DAOJOIN, end in its
     * error callback.
     */
    interface JumpAction {
        companion object {

            /**
             * Handled by asking the server for a recommended room and then joining it as a hall.
             */
            const val CHATROOM_RECOMMEND = "CHATROOM_RECOMMEND"
            const val MEET_U = "MEET_U"
            const val ORDER_RECEIVED = "ORDER_RECEIVED"
            const val ORDER_SEND = "ORDER_SEND"
            const val AUDIO_BOOK_PLAYER = "AUDIO_BOOK_PLAYER"
            const val APP_STORE = "APP_STORE"
            const val FOLLOW_HALL_LIST = "FOLLOW_HALL_LIST"
            const val APP_UPGRADE = "APP_UPGRADE"
            /**
             * The string value keeps its lowercase final letter, so payloads must send exactly
             * this spelling to reach the topic branch.
             */
            const val TOPIC_DETAIl = "TOPIC_DETAIl"
            const val FRIEND_LIST = "FRIEND_LIST"
            const val PUBLISH_FEED = "PUBLISH_FEED"
            const val HALL_ACTIVITY_NOTICE = "HALL_ACTIVITY_NOTICE"
            /**
             * Handled by closing a scheme or splash activity on top and then showing the game
             * enter confirmation for the payload's game.
             */
            const val GAME_JOIN_ALERT = "GAME_JOIN_ALERT"
            const val INVITE_CODE_INPUT = "INVITE_CODE_INPUT"
            const val DIAMOND = "DIAMOND"
            const val RANKING_SEND = "RANKING_SEND"
            const val RANKING_RECEIVED = "RANKING_RECEIVED"
            const val HALL_RANKING = "HALL_RANKING"
            const val EDIT_PROFILE = "EDIT_PROFILE"
            const val WORLD = "WORLD"
            const val WORLD_NOTICE = "WORLD_NOTICE"
            const val FANS = "FANS"
            const val FOLLOW = "FOLLOW"

            /**
             * 首充送
             */
            const val FIRST_RECHARGE = "FIRST_RECHARGE"

            /**
             * 购买金币充值提转卡单独的一个页面
             */
            const val RECHARGE = "RECHARGE"

            /**
             * 会员开通付费界面
             */
            const val VIP = "VIP"
            /**
             * Expects product_id and a pay_type of "goldcoin" or "vip" in the payload; other pay
             * types do nothing.
             */
            const val APP_PAY = "APP_PAY"

            /**
             * 财务中心的流水，不止是充值记录
             */
            const val BILL = "BILL"

            /**
             * 系列列表页
             */
            const val SERIES_LIST = "SERIES_LIST"

            /**
             * 系列详情页
             */
            const val SERIES_DETAIL = "SERIES_DETAIL"

            /**
             * H5游戏界面
             */
            const val GAME = "GAME"

            /**
             * 游戏大厅
             */
            const val GAME_CENTER = "GAME_CENTER"

            /**
             * 大厅页面
             */
            const val HALL = "HALL"

            /**
             * 荣誉勋章
             */
            const val MEDAL = "MEDAL"

            /**
             * 荣誉勋章排行榜
             */
            const val MEDAL_RANKING = "MEDAL_RANKING"
            const val DAOJOIN = "DAOJOIN"
            const val DAOJOININAPP = "DAOJOININAPP"

            /**
             * 财富成长体系
             */
            const val WEALTH = "WEALTH"

            /**
             * 跳转到feed详情
             */
            const val FEED = "FEED"

            /**
             * 打开用户资料页
             */
            const val FIRST_MEET = "FIRST_MEET"

            /**
             * 跳转到主播中心界面
             */
            const val HOST = "HOST"

            /** The welfare centre (WecoMainActivity's tab), on the lottery of data's activity_id. */
            const val WELFARE_CENTER = "WELFARE_CENTER"

            /**
             * 跳转到首页
             */
            const val HOME = "HOME"

            /**
             * 跳转到消息列表
             */
            const val MESSAGE_CONVERSATION_LIST = "MESSAGE_CONVERSATION_LIST"

            /**
             * 跳转到家族主页
             */
            const val TRIBE = "TRIBE"

            /**
             * 跳转到家族审核申请页
             */
            const val TRIBE_AUDIT = "TRIBE_AUDIT"

            /**
             * 进入单聊界面
             */
            const val USER_CHAT_C2C = "USER_CHAT_C2C"

            /**
             * 进入群聊
             */
            const val USER_CHAT_GROUP = "USER_CHAT_GROUP"

            /**
             * 跳转到个人主页
             */
            const val USER_FEED = "USER_FEED"

            /**
             * 跳转到背包
             */
            const val PACKAGE = "PACKAGE"

            /**
             * 跳转到商店
             */
            const val STORE = "STORE"
        }
    }

}
