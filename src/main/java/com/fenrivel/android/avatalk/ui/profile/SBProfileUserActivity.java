/*
 * Shows a user's profile page: a header with the user's details and friend controls, a list with
 * that user's latest feed, and a chat panel docked at the bottom. onCreate builds the VIP view
 * model and starts observing it. initView builds the header and the adapter, and initData sends
 * two requests through getFeed. The latestfeed response fills the list and header, sets the friend
 * relation, and then starts the chat fragment. The VIP list response repaints the header from
 * mUserInfo when that has already arrived, so whichever response comes second gives the full
 * header. EventBus events insert published feeds, shift the layout and forward permission
 * requests.
 */
package com.fenrivel.android.avatalk.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.BaseRecyclerListActivity;
import com.fenrivel.android.avatalk.base.EventMessage;
import com.fenrivel.android.avatalk.base.model.VipUserListResponse;
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.databinding.ActivityProfileUserSbBinding;
import com.fenrivel.android.avatalk.databinding.HeaderProfileInfoBinding;
import com.fenrivel.android.avatalk.event.BaseEvent;
import com.fenrivel.android.avatalk.event.VisibilityChange;
import com.fenrivel.android.avatalk.listener.ILoginCallBackListener;
import com.fenrivel.android.avatalk.model.FeedInfo;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.model.rsp.LastFeedRsp;
import com.fenrivel.android.avatalk.mvvm.message.ui.SBProfileChatFragment;
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav;
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity;
import com.fenrivel.android.avatalk.mvvm.vip.domain.VipSubscribeRepository;
import com.fenrivel.android.avatalk.mvvm.vip.viewmodel.VipSubscribeViewModel;
import com.fenrivel.android.avatalk.ui.feed.FeedCachesUtils;
import com.fenrivel.android.avatalk.ui.feed.adapter.FeedCommonAdapter;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.DialogUtils;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.view.NewGuideView;
import com.fenrivel.android.avatalk.view.ToastUtils;
import com.fenrivel.android.im.uikit.event.PermissionEvent;
import com.fenrivel.android.im.uikit.model.ChatInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the feed adapter's more-listener (onMagguaChange), the chat fragment's message-count
 * listener (onMessCount) and the click handler for the header views.
 */
public class SBProfileUserActivity extends BaseRecyclerListActivity implements FeedCommonAdapter.OnMaguaChangeListener, SBProfileChatFragment.OnMessageCountListener, View.OnClickListener {
    /**
     * Values of the "from" extra. onAddFriendEvent compares them exactly, while onRequestSuccess
     * checks "List_item" without regard to case.
     */
    public static final String LIST_ITEM = "List_item";
    public static final String TOP_POP = "Top_pop";
    NewGuideView addFriendGuide;
    private ActivityProfileUserSbBinding binding;
    LinearLayout chatLayout;
    /**
     * Uid of the profile being viewed, read from the intent only when isMyself is false. It is the
     * target of the feed, VIP, friend, block and report requests and the chat id.
     */
    String gustUid;
    View headView;
    ImageView headerAddFriend;
    private HeaderProfileInfoBinding headerBinding;
    ImageView imgHeadBg;
    ImageView imgHeaderSex;
    ImageView imgHeaderUser;
    TextView infoHeader;
    private int initHeight;

    /**
     * Boxed flag set in initIntentData and unboxed in initHeadView and onMessageEvent, so it must
     * be set before either runs.
     */
    Boolean isMyself;
    private boolean keyBoardShow;
    LinearLayout layoutGuist;
    LinearLayout layoutReplays;
    SmartRefreshLayout layout_refresh;
    FeedCommonAdapter mAdapter;
    private String mFrom;
    private View mRootView;
    /**
     * Userinfo from the last latestfeed response, kept so the VIP observer can repaint the header
     * later.
     */
    UserInfo mUserInfo;
    VipSubscribeViewModel mVipSubscribeViewModel;
    /**
     * Set by the VIP observer to the list entry whose uid equals gustUid; if several match, the
     * last one wins.
     */
    VipUserListResponse.VipUser mVipUser;
    TextView nameHeaderProfile;
    private String nickname;
    ImageView onlineHeader;
    private String relation;
    View titleMenu;
    View titleView;
    TextView tvNumFriends;
    TextView tvNumRecords;
    TextView tvReplays;
    /**
     * Filled only on the signed-in user's own page, from UserInfoManager.
     */
    UserInfo userInfo;
    LinearLayout userLayout;
    TextView vipHeader;
    VipView vipView;
    /**
     * Passed to the FeedCommonAdapter constructor as its comment count.
     */
    int comment_more_num = 3;
    int is_more = 0;
    private int chatBottom = Integer.MAX_VALUE;
    /**
     * Lets the adapter send the user to the home login screen when an action needs a signed-in
     * user.
     */
    private ILoginCallBackListener iLoginCallBackListener = new ILoginCallBackListener() {
        @Override
        public void gotoLogin() {
            UserInfoManager.getInstance().gotoHomeLogin(SBProfileUserActivity.this);
        }
    };

    /**
     * Copies the header binding's views into fields so the other methods can reach them;
     * headerBinding must already be bound. The title menu is wired separately in initHeadView, and
     * only for other users' pages.
     */
    private void initHeaderBindView() {
        this.imgHeadBg = this.headerBinding.imgHeadBg;
        this.imgHeaderUser = this.headerBinding.imgHeaderUser;
        this.titleView = this.headerBinding.titleView;
        this.nameHeaderProfile = this.headerBinding.nameHeaderProfile;
        this.imgHeaderSex = this.headerBinding.imgHeaderSex;
        this.vipView = this.headerBinding.vipView;
        this.vipHeader = this.headerBinding.vipHeader;
        this.onlineHeader = this.headerBinding.onlineHeader;
        this.infoHeader = this.headerBinding.infoHeader;
        this.headerAddFriend = this.headerBinding.headerProfileAddFriend;
        this.tvNumFriends = this.headerBinding.tvNumFriends;
        this.tvNumRecords = this.headerBinding.tvNumRecords;
        this.userLayout = this.headerBinding.userLayout;
        this.layoutGuist = this.headerBinding.layoutGuist;
        this.tvReplays = this.headerBinding.tvReplays;
        this.titleMenu = this.headerBinding.titleMenu;
        this.layoutReplays = this.headerBinding.layoutReplays;
        this.addFriendGuide = this.headerBinding.addFriendGuide;
        setOnclickListener(this.layoutGuist, this);
        setOnclickListener(this.headerBinding.imgBack, this);
        setOnclickListener(this.imgHeaderUser, this);
    }

    /**
     * Always sets isMyself to false, so this entry point only opens another user's page. nickName
     * becomes the chat name, and from drives analytics and the chat scene.
     */
    public static void start(Context context, String gust, String nickName, String from) {
        Intent intent = new Intent(context, SBProfileUserActivity.class);
        intent.putExtra("isMyself", false);
        intent.putExtra("gustUid", gust);
        intent.putExtra("nickname", nickName);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Passes an empty "from". onAddFriendEvent then logs nothing, and because "" is not
     * "List_item", the chat scene becomes "".
     */
    public static void start(Context context, String gust, String nickName) {
        start(context, gust, nickName, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("onCreate---ProfileUserActivity");
        // The binding must be inflated before setContentView uses its root. The view model is
        // scoped to this activity through a factory that is given a new repository.
        this.binding = ActivityProfileUserSbBinding.inflate(getLayoutInflater());
        this.mVipSubscribeViewModel = new ViewModelProvider(this, new VipSubscribeViewModel.ViewModeFactory(new VipSubscribeRepository())).get(VipSubscribeViewModel.class);
        initBindView();
        setContentView(this.binding.getRoot());
        // The observer is bound to this activity's lifecycle, so it stops delivering once the
        // activity is destroyed.
        initObserve();
    }

    private void initObserve() {
        this.mVipSubscribeViewModel.getGetVipUserListLiveData().observe(this, model -> {
            // Only a successful, non-empty list changes anything. The whole list is scanned rather
            // than stopping at the first match.
            if (model.isSuccess()) {
                VipUserListResponse response = model.getResponse();
                if (response != null && response.getUser_list() != null && !response.getUser_list().isEmpty()) {
                    for (VipUserListResponse.VipUser user : response.getUser_list()) {
                        if (SBProfileUserActivity.this.gustUid.equals(user.getUid())) {
                            SBProfileUserActivity.this.mVipUser = user;
                        }
                    }
                    if (SBProfileUserActivity.this.mUserInfo != null) {
                        SBProfileUserActivity.this.initUser(SBProfileUserActivity.this.mUserInfo);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_profile_user_sb;
    }

    @Override
    public View getTopView() {
        return this.titleView;
    }

    /**
     * This reads isMyself, so initIntentData must run first. The header is inflated without a
     * parent because the adapter adds it as a list header.
     */
    void initHeadView() {
        this.mRootView = findViewById(R.id.root_view);
        // The title bar's own top view is hidden, and the header inside the list provides the
        // title area.
        this.topView = this.binding.headerTitle.topView;
        this.topView.setVisibility(View.GONE);
        this.headView = LayoutInflater.from(this).inflate(R.layout.header_profile_info, null);
        this.headerBinding = HeaderProfileInfoBinding.bind(this.headView);
        initHeaderBindView();
        // On your own page the stats row and replays are shown. On someone else's page the
        // add-friend row and the menu button (report or block) are shown instead.
        if (this.isMyself) {
            this.userLayout.setVisibility(View.VISIBLE);
            this.layoutGuist.setVisibility(View.GONE);
            this.layoutReplays.setVisibility(View.VISIBLE);
            this.titleMenu.setVisibility(View.GONE);
        } else {
            this.layoutReplays.setVisibility(View.GONE);
            this.userLayout.setVisibility(View.GONE);
            this.layoutGuist.setVisibility(View.VISIBLE);
            this.titleMenu.setVisibility(View.VISIBLE);
            this.titleMenu.setOnClickListener(this);
        }
    }

    @Override
    public int getInputLayoutResId() {
        // Gives the base activity the id of the chat input container.
        return R.id.chat_input_layout;
    }

    private void initBindView() {
    }

    /**
     * Does nothing for null. It is called both from the latestfeed response and from the VIP
     * observer, so it must be safe to repeat.
     */
    private void initUser(UserInfo userInfo2) {
        if (userInfo2 != null) {
            FeedCommonAdapter feedCommonAdapter = this.mAdapter;
            if (feedCommonAdapter != null) {
                feedCommonAdapter.setmUserInfo(userInfo2);
            }
            LogUtils.d("userInfo.getNickname()==" + userInfo2.getNickname());
            LogUtils.d("userInfo.getGender()==" + userInfo2.getGender());
            // Falls back to looking the name view up in the content view if the header field is
            // not yet set.
            if (this.nameHeaderProfile == null) {
                this.nameHeaderProfile = (TextView) findViewById(R.id.name_header_profile);
            }
            TextView textView = this.nameHeaderProfile;
            if (textView != null) {
                textView.setText(userInfo2.getNickname());
            }
            this.vipView.setUserVipStatus(userInfo2.getVip_info());
            userInfo2.setNickNameColor(this.nameHeaderProfile, R.color.white);
            if (!TextUtils.isEmpty(userInfo2.getAvatar_url())) {
                GlideUtil.Companion.loadMiddleImage(WecoApp.getContext(), userInfo2.getAvatar_url(), null, null, null, this.imgHeaderUser, null);
            }
            // Any gender other than "man", including null, picks the female icon and background.
            this.imgHeaderSex.setImageResource("man".equals(userInfo2.getGender()) ? R.mipmap.male_white : R.mipmap.female_white);
            this.imgHeadBg.setImageResource("man".equals(userInfo2.getGender()) ? R.mipmap.bg_profile_male : R.mipmap.bg_profile_female);
            // The grade is parsed as an int. Empty or <= 0 hides the label, and "3" shows the VIP
            // string followed by " 3".
            if (TextUtils.isEmpty(userInfo2.getGrade()) || Integer.parseInt(userInfo2.getGrade()) <= 0) {
                this.vipHeader.setVisibility(View.GONE);
            } else {
                this.vipHeader.setText(getResources().getString(R.string.vip) + " " + userInfo2.getGrade());
                this.vipHeader.setVisibility(View.VISIBLE);
            }
            this.infoHeader.setText(userInfo2.getUserDescription(this));
            // The online dot shows only when the online value is exactly "1".
            this.onlineHeader.setVisibility("1".equals(userInfo2.getOnline()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void initData() {
        LogUtils.d("isMyself==" + this.isMyself);
        LogUtils.d("userInfo==" + this.userInfo);
        getFeed();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row opens the viewed user's info page, whatever the position.
        super.onItemClick(adapter, view, position);
        UserInfoNav.INSTANCE.navToUserInfoPage(this, this.gustUid, null);
    }

    @Override
    public void initIntentData() {
        boolean booleanExtra = getIntent().getBooleanExtra("isMyself", false);
        this.isMyself = Boolean.valueOf(booleanExtra);
        // On your own page the signed-in user is needed. Without one, a logged-out toast is shown
        // and the activity finishes, and the guest extras are never read.
        if (booleanExtra) {
            this.userInfo = UserInfoManager.getInstance().getUserInfo();
            if (this.userInfo == null) {
                toastTop(WecoApp.getContext().getResources().getString(R.string.log_out));
                finish();
                return;
            }
            return;
        }
        this.gustUid = getIntent().getStringExtra("gustUid");
        this.nickname = getIntent().getStringExtra("nickname");
        this.mFrom = getIntent().getStringExtra("from");
    }

    @Override
    public void initView() {
        // initHeadView must run before the adapter is built, because the adapter takes headView as
        // its header.
        super.initView();
        ImmersionBar.with(this).titleBarMarginTop(this.binding.headerTitle.left).init();
        LogUtils.d("init");
        this.chatLayout = (LinearLayout) findViewById(R.id.user_profile_chat);
        this.layout_refresh = (SmartRefreshLayout) findViewById(R.id.layout_refresh);
        initHeadView();
        this.mAdapter = new FeedCommonAdapter(R.layout.item_feed_comments_common, this.comment_more_num, null, true);
        this.mAdapter.setiLoginCallBackListener(this.iLoginCallBackListener);
        this.mAdapter.setOnMaguaChangeListener(this);
        // Keeps the header visible while the list is still empty, before the latestfeed response
        // arrives.
        this.mAdapter.setHeaderWithEmptyEnable(true);
        this.mAdapter.addHeaderView(this.headView);
        this.mAdapter.setNewData(new ArrayList());
        setListAdapter(this.mAdapter);
        this.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        LogUtils.d("onPullRefresh");
        // Resets paging to the first page before refetching.
        this.currentPage = 1;
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // On the signed-in user's own page, a feed published while it is open is inserted at the
        // top of the list.
        if (eventMessage.getEvent_action().equals("EVENT_FEED_PUBLISH")) {
            try {
                if (this.isMyself && eventMessage.getData() instanceof FeedInfo) {
                    // Index 0 puts the new feed above any feed that is already listed. Errors,
                    // including a missing adapter, are only printed.
                    this.mAdapter.addData(0, (FeedInfo) eventMessage.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, so listeners of "recommendRefresh" learn that this page
        // closed.
        EventBus.getDefault().post(new BaseEvent("recommendRefresh"));
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Taps that ButtonUtils treats as a fast double click are ignored.
        if (!ButtonUtils.isFastDoubleClick()) {
            int id = view.getId();
            if (id == R.id.layout_guist) {
                // Adding a friend hides the guide, logs both analytics events, sends the request
                // and then logs the event for the source screen. The header's friend state changes
                // only when the request succeeds.
                this.addFriendGuide.setViewGone();
                onEvent("stranger_add_friend_click_event");
                HashMap<String, String> map = new HashMap<>();
                map.put("source", "破冰页");
                ThinkDataManager.Companion.getInstance().onEvent("otherpage_add_friends_event", map);
                addFriend(this.gustUid);
                onAddFriendEvent();
            } else if (id == R.id.img_back) {
                onBackPressed();
            } else if (id == R.id.img_header_user) {
                onEvent("stranger_avatar_click_event");
                UserInfoNav.INSTANCE.navToUserInfoPage(this, this.gustUid, null);
            } else if (id == R.id.title_menu) {
                // Of the dialog's callbacks, only report and block do anything here.
                DialogUtils.addFeedMoreDialogInDetail(this, false, false, new DialogUtils.OnFeedMoreDetailInfoListener() {
                    @Override
                    public void onAddFriendClicked() {
                    }

                    @Override
                    public void onReportClicked() {
                        ComplaintActivity.Companion companion = ComplaintActivity.Companion;
                        SBProfileUserActivity sBProfileUserActivity = SBProfileUserActivity.this;
                        // The report is tagged with the fixed source "ReportSource_Chat".
                        companion.reportUser(sBProfileUserActivity, sBProfileUserActivity.gustUid, "ReportSource_Chat");
                    }

                    @Override
                    public void onBlockClicked() {
                        SBProfileUserActivity.this.initBlockDialog();
                    }

                    @Override
                    public void onUnfollowFriendClicked() {
                    }

                    @Override
                    public void onDeleteFriendClicked() {
                    }
                });
            }
        }
    }

    /**
     * A JSONException while building the parameters is only printed, and the request is still sent
     * with whatever was added.
     */
    private void addFriend(String uid) {
        JSONObject param = new JSONObject();
        try {
            param.put("uid", uid);
            param.put("from_source", "recommend");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest("v1/friends/add", param);
    }

    /**
     * Sends two independent requests. latestfeed is handled in onRequestSuccess and the VIP list
     * in the observer from initObserve, and they may complete in either order.
     */
    void getFeed() {
        JSONObject param = new JSONObject();
        try {
            param.put("uid", this.gustUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest("v2/latestfeed", param, "", new Object[0]);
        ArrayList<String> uidList = new ArrayList<>();
        uidList.add(this.gustUid);
        this.mVipSubscribeViewModel.getVipUserList(uidList);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initBlockDialog() {
        FeedCachesUtils.getInstance().showBlockDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SBProfileUserActivity.this.blockUser();
            }
        });
    }

    public void blockUser() {
        // Without a target uid, a try-later toast is shown and no request is sent.
        if (TextUtils.isEmpty(this.gustUid)) {
            ToastUtils.showTop(WecoApp.getContext(), R.string.try_later);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("uid", this.gustUid);
        // The map is turned into JSON parameters for the shield request.
        sendRequest("v1/user/shield", JsonUtils.getJsonParams(params));
    }

    @Override
    public void onRequestSuccess(String url, String tag, Object... obj) {
        // The response body arrives in tag, which is parsed as LastFeedRsp below.
        super.onRequestSuccess(url, tag, obj);
        // After a successful add, the header icon is set to pending and disabled. The guest layout
        // is marked selected and disabled but stays visible.
        if (url.endsWith("v1/friends/add")) {
            // After a successful add, the state is the same pending one that updateRelationShip
            // sets for WAIT or SENT.
            updateHeaderAddFriendImage(R.mipmap.add_friend_wait, false);
            updateLayoutGuistStatus(true, false, 0);
        } else if (url.endsWith("v2/latestfeed")) {
            try {
                LastFeedRsp rsp = JsonUtils.fromJson(tag, LastFeedRsp.class);
                if (rsp != null) {
                    LastFeedRsp.Data data = rsp.getData();
                    if (data != null) {
                        FeedInfo feed = data.getFeed();
                        // The list is replaced only by a feed with a fid. Otherwise the current
                        // rows stay in place.
                        if (feed != null && !TextUtils.isEmpty(feed.getFid())) {
                            List<FeedInfo> perList = new ArrayList<>();
                            perList.add(feed);
                            this.mAdapter.setNewData(new ArrayList(perList));
                        }
                        UserInfo userinfo = data.getUserinfo();
                        if (userinfo != null) {
                            this.mUserInfo = userinfo;
                            initUser(userinfo);
                            // The relation is saved before updateRelationShip, which reads the
                            // field rather than taking a parameter.
                            this.relation = userinfo.getRelation();
                            updateRelationShip();
                        }
                    }
                }
                // Posted to the list so the chat fragment's height is worked out after layout,
                // when the measured view heights are no longer 0. Every successful latestfeed
                // response, refreshes included, calls startBottomFragment again.
                this.recycler.post(new Runnable() {
                    @Override
                    public void run() {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setId(SBProfileUserActivity.this.gustUid);
                        chatInfo.setChatName(SBProfileUserActivity.this.nickname);
                        String str = "破冰页";
                        // A from of "List_item" in any case keeps the fixed default scene. Any
                        // other value, such as "Top_pop", is passed through as it is.
                        if (!"List_item".equalsIgnoreCase(SBProfileUserActivity.this.mFrom)) {
                            str = SBProfileUserActivity.this.mFrom;
                        }
                        chatInfo.setFromScene(str);
                        SBProfileChatFragment.Companion.startBottomFragment(SBProfileUserActivity.this, R.id.user_profile_chat_container, chatInfo, SBProfileUserActivity.this.updateFragmentHeight(), SBProfileUserActivity.this);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the height left below the title, the list and the chat row, minus the navigation
     * bar. For example, 2400 - 200 - 900 - 150 - 130 = 1020 px. It returns 0 when the container
     * has no layout params.
     */
    private int updateFragmentHeight() {
        ViewGroup.LayoutParams lp = this.binding.userProfileChatContainer.getLayoutParams();
        if (lp == null) {
            return 0;
        }
        int windowHeight = DisplayUtils.getWindowRealHeight();
        int headTitleHeight = this.binding.headerTitle.getRoot().getHeight();
        int layoutRefreshHeight = this.binding.layoutRefresh.getHeight();
        int userProfileChatHeight = this.binding.userProfileChat.getHeight();
        int naviBar = ImmersionBar.getNavigationBarHeight(this);
        LogUtils.d("updateFragmentHeight=", "lp.height=" + lp.height + ",windowHeight:" + windowHeight + ",headTitleHeight:" + headTitleHeight + ",layoutRefreshHeight:" + layoutRefreshHeight + ",userProfileChatHeight:" + userProfileChatHeight + ",navigationBar:" + naviBar);
        return windowHeight - headTitleHeight - layoutRefreshHeight - userProfileChatHeight - naviBar;
    }

    private void updateRelationShip() {
        // An empty relation leaves the current state alone. The checks are substring matches in a
        // fixed order, so a value containing both "WAIT" and "MY_FRIEND" shows as pending.
        if (!TextUtils.isEmpty(this.relation)) {
            if (this.relation.contains("WAIT") || this.relation.contains("SENT")) {
                updateHeaderAddFriendImage(R.mipmap.add_friend_wait, false);
                updateLayoutGuistStatus(true, false, 0);
            } else if (this.relation.contains("BOTH_FRIEND") || this.relation.contains("MY_FRIEND")) {
                updateHeaderAddFriendImage(R.mipmap.added_friend, false);
                updateLayoutGuistStatus(true, false, 0);
            } else if (this.relation.contains("STRANGER") || this.relation.contains("OTHER_FRIEND")) {
                updateHeaderAddFriendImage(R.mipmap.add_friend, true);
                updateLayoutGuistStatus(false, true, 0);
            } else {
                // Any unknown relation is treated like STRANGER: the add icon is enabled and the
                // row is active.
                updateHeaderAddFriendImage(R.mipmap.add_friend, true);
                updateLayoutGuistStatus(false, true, 0);
            }
        }
    }

    /**
     * Guards against a header that has not been built, because responses can arrive before
     * initView has run.
     */
    private void updateHeaderAddFriendImage(int resId, boolean enabled) {
        if (this.headerAddFriend != null) {
            this.headerAddFriend.setImageResource(resId);
            this.headerAddFriend.setEnabled(enabled);
        }
    }

    /**
     * visibility is applied as given. Every caller in this class passes 0 (View.VISIBLE).
     */
    private void updateLayoutGuistStatus(boolean selected, boolean enabled, int visibility) {
        if (this.layoutGuist != null) {
            this.layoutGuist.setSelected(selected);
            this.layoutGuist.setEnabled(enabled);
            this.layoutGuist.setVisibility(visibility);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only for request code 101 when the result intent reports isSuccess.
        if (requestCode == 101 && data != null && data.getBooleanExtra("isSuccess", false)) {
            this.currentPage = 1;
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestPermissionEvent(PermissionEvent event) {
        // Forwards the requested permission to the base class with the rationale text and request
        // code 0.
        requestPermissions(getString(R.string.apply_for_permission_content), 0, event.getPermission());
    }

    /**
     * No threadMode is set, so this runs on the posting thread. It changes views, so it must be
     * posted from the main thread. GONE clears the top margin; any other value shifts the root
     * up by 300dp.
     */
    @Subscribe
    public void onVisibilityChange(VisibilityChange change) {
        if (change.visibility == View.GONE) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.mRootView.getLayoutParams();
            layoutParams.topMargin = DisplayUtils.dp2px(0.0f);
            this.mRootView.setLayoutParams(layoutParams);
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) this.mRootView.getLayoutParams();
        layoutParams2.topMargin = DisplayUtils.dp2px(-300.0f);
        this.mRootView.setLayoutParams(layoutParams2);
    }

    @Override
    public void onMagguaChange() {
        onEvent("stranger_more_click_event");
        UserInfoNav.INSTANCE.navToUserInfoPage(this, this.gustUid, null);
    }

    private void onAddFriendEvent() {
        // Only the exact TOP_POP and LIST_ITEM values log an event. Any other or empty source logs
        // nothing.
        if (!TextUtils.isEmpty(this.mFrom)) {
            if (TOP_POP.equals(this.mFrom)) {
                onEvent("index_user_add_friend_click_event");
            } else if (LIST_ITEM.equals(this.mFrom)) {
                onEvent("home_list_add_friend_click_event");
            }
        }
    }

    @Override
    public void onMessCount(int mess_count) {
        // The add-friend guide is shown only when the reported count is exactly 1.
        if (mess_count == 1) {
            this.addFriendGuide.showGuide();
        }
    }
}
