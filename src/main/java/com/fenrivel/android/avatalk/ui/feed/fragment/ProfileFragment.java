/*
 * Shows a user's profile section: a four-column gift-wall grid whose header holds the interest-tag
 * flow layout, the received coin and gift totals, an NFT grid and a tag guide. onCreateView binds
 * the layout and grabs the gift grid. initView builds the header and both adapters. initData reads
 * the uid from arguments and, for the logged-in user, loads local user info into the tags and the
 * guide. Each onResume requests the gift wall with a cached version. onRequestSuccess caches the
 * result per uid in SPUtils and falls back to that cache when a response has no data. Tag taps log
 * analytics, and only the profile owner goes on to navToInterestTagPage.
 */
package com.fenrivel.android.avatalk.ui.feed.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseFragment;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.divider.GridDividerItemDecoration;
import com.fenrivel.android.avatalk.databinding.FragmentProfileLayoutBinding;
import com.fenrivel.android.avatalk.event.BaseEvent;
import com.fenrivel.android.avatalk.model.GiftWallItem;
import com.fenrivel.android.avatalk.model.GiftWallModel;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.model.UserInterest;
import com.fenrivel.android.avatalk.ui.gift.GiftWallActivity;
import com.fenrivel.android.avatalk.ui.mine.adapter.NftLookListAdapter;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.view.CollapsableFlowLayout;
import com.fenrivel.android.avatalk.view.NewGuideView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileFragment extends BaseFragment {
    /**
     * Used as a prefix with the uid to build per-user SPUtils keys, e.g. "gift_config" + "42"
     * gives "gift_config42".
     */
    private static String GIFT_CONFIG = "gift_config";
    private static String VERSION_CONFIG = "version_config";
    private FragmentProfileLayoutBinding binding;

    private int nftMaxSize = 8;
    /**
     * Gates the NFT tips click in initHeaderView.
     */
    private boolean isShowNftList = false;

    private CollapsableFlowLayout mFlowLayout;

    RecyclerView mGiftRecyclerView;
    RecyclerView mNftRecyclerView;
    NftLookListAdapter nftLookListAdapter;
    TextView mReceiveCoin;
    TextView mReceiveGift;
    IconfontTextView mTagArrow;
    TextView nftEmptyText;
    IconfontTextView nftArrowText;
    private String mUid;
    private View mHeaderView;
    private UserInfo mUserInfo;
    private NewGuideView tagGuideView;

    /**
     * The uid is stored with putSerializable under "userInfo" and read back with getString in
     * initData. An empty uid leaves the fragment without arguments, so mUid stays null and gift
     * requests are skipped.
     */
    public static ProfileFragment newInstance(String uid) {
        ProfileFragment fragment = new ProfileFragment();
        if (!TextUtils.isEmpty(uid)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("userInfo", uid);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Replaces the user info and rebuilds the tag row; initTagData returns early if the fragment
     * is destroyed or has no context.
     */
    public void setmUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        initTagData(mUserInfo);
    }


    public ProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root comes from BaseFragment; initBindView must run after binding is set because it
        // reads giftView from it.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentProfileLayoutBinding.bind(root);
        initBindView();
        return root;
    }

    @Override
    public void initView(View view) {
        if (mGiftRecyclerView != null) {
            mGiftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mGiftRecyclerView.setAdapter(giftAdapter);
        }
        // Must run before setMaxLines, because initHeaderView is what assigns mFlowLayout.
        initHeaderView();
        // Limits the tag flow to two lines in its collapsed state.
        mFlowLayout.setMaxLines(2);
        // The NFT adapter is created even when the header has no NFT grid.
        nftLookListAdapter = new NftLookListAdapter();
        if (mNftRecyclerView != null) {
            mNftRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            // A transparent 12dp divider adds spacing between NFT cells.
            final GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(DisplayUtils.dp2px(12), ResourcesUtils.getColor(R.color.transparent));
            mNftRecyclerView.addItemDecoration(gridDividerItemDecoration);
            mNftRecyclerView.setAdapter(nftLookListAdapter);
        }

    }


    /**
     * Created as a field initializer, so it already exists when initView attaches it and
     * initHeaderView adds the header. Each cell shows the gift icon when its URL is non-empty,
     * hides the name, and shows the received total on a gray background.
     */
    private BaseQuickAdapter<GiftWallItem, BaseViewHolder> giftAdapter = new BaseQuickAdapter<GiftWallItem, BaseViewHolder>(R.layout.item_gift_wall_profile) {
        @Override
        protected void convert(BaseViewHolder viewHolder, GiftWallItem giftModel) {
            if (viewHolder == null || giftModel == null) {
                return;
            }
            ImageView giftImageView = viewHolder.findView(R.id.item_gift_view);
            if (!TextUtils.isEmpty(giftModel.getIcon())) {
                GlideUtil.Companion.loadSmallImage(getContext(), giftModel.getIcon(), null, null, null, giftImageView, null);
            }
            viewHolder.setGone(R.id.item_gift_name, true);
            TextView amountText = viewHolder.findView(R.id.item_gift_amount);
            View giftLayout = viewHolder.findView(R.id.item_gift_layout);
            if (amountText != null && giftLayout != null) {
                amountText.setText(String.valueOf(giftModel.getTotal()));
                giftLayout.setBackgroundResource(R.drawable.bg_entity_gray);
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profile_layout;
    }

    /**
     * Only the owner's own profile is filled from local data here; other users' tags come from a
     * v1/userinfo response or from setmUserInfo.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            mUid = getArguments().getString("userInfo");
            if (!TextUtils.isEmpty(mUid) && UserInfoManager.getInstance().isMySelf(mUid)) {
                mUserInfo = UserInfoManager.getInstance().getUserInfo();
                initTagData(mUserInfo);
                // Runs after mUserInfo is set, because initGuideView decides through isMySelf,
                // which reads mUserInfo.
                initGuideView();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initHeaderView() {
        // Inflated without a parent and added as the gift adapter's header, so it scrolls together
        // with the gift grid.
        mHeaderView = View.inflate(getContext(), R.layout.view_profile_header, null);
        if (giftAdapter != null) {
            giftAdapter.addHeaderView(mHeaderView);
        }
        mFlowLayout = mHeaderView.findViewById(R.id.collapsingFlowLayout);
        mReceiveGift = mHeaderView.findViewById(R.id.receiveGift);
        mReceiveCoin = mHeaderView.findViewById(R.id.receiveCoin);
        mTagArrow = mHeaderView.findViewById(R.id.tagArrow);
        tagGuideView = mHeaderView.findViewById(R.id.tagGuide);
        mNftRecyclerView = mHeaderView.findViewById(R.id.nftView);
        nftEmptyText = mHeaderView.findViewById(R.id.nft_empty_text);
        nftArrowText = mHeaderView.findViewById(R.id.nftArrow);
        View nftTipsView = mHeaderView.findViewById(R.id.Nft_tips);

        nftTipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts only when the NFT list flag is on and user info has loaded.
                if (isShowNftList && mUserInfo != null) {
                    navToNftListPage(mUserInfo.getNickname(), mUserInfo.getUid());
                }
            }
        });
        mHeaderView.findViewById(R.id.giftViewBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is logged even when mUid is empty; only the gift-wall
                // navigation needs a uid.
                onGiftReceiveEvent();
                if (!TextUtils.isEmpty(mUid)) {
                    //跳转到礼物墙
                    GiftWallActivity.startToView(getActivity(), mUid);
                    onEvent("me_giftwall_click_event");
                }
            }
        });

        mHeaderView.findViewById(R.id.tagBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any viewer's tap is logged, but only the owner proceeds.
                onTagEvent();
                if (!isMySelf()) {
                    return;
                }
                navToInterestTagPage();

            }
        });

        mHeaderView.findViewById(R.id.collapsingFlowLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTagEvent();
                if (!isMySelf()) {
                    return;
                }
                navToInterestTagPage();
            }
        });
    }

    /**
     * Both analytics events send whether the viewed uid is the logged-in user and the uid itself.
     */
    private void onTagEvent() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("is_me", UserInfoManager.getInstance().isMySelf(mUid));
        map.put("user_id", mUid);
        ThinkDataManager.Companion.getInstance().onEvent("homepage_tags_click_event", map);
    }


    private void onGiftReceiveEvent() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("is_me", UserInfoManager.getInstance().isMySelf(mUid));
        map.put("user_id", mUid);
        ThinkDataManager.Companion.getInstance().onEvent("homepage_giftsreceived_event", map);
    }


    /**
     * Returns early if the fragment is destroyed, the user info is null or there is no context, so
     * late network callbacks do not touch views.
     */
    private void initTagData(UserInfo userInfo) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        if (userInfo == null || getContext() == null) {
            return;
        }
        // Hides the tag arrow for other users' profiles; this method never makes it visible again.
        if (!isMySelf()) {
            setVisibility(mTagArrow, View.GONE);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(DisplayUtils.dp2px(5), DisplayUtils.dp2px(5), DisplayUtils.dp2px(5), DisplayUtils.dp2px(5));
        // Clears the flow layout and adds the arrow-down icon as its toggle view; any exception
        // while building the toggle is printed and not rethrown.
        if (mFlowLayout != null) {
            mFlowLayout.removeAllViews();
            isMySelf();
            try {
                IconfontTextView iconfontTextView = new IconfontTextView(getContext());
                iconfontTextView.setText(ResourcesUtils.getString(R.string.iconf_arrow_down));
                iconfontTextView.setBackgroundResource(R.drawable.bg_entity_gray);
                iconfontTextView.setGravity(Gravity.CENTER_VERTICAL);
                iconfontTextView.setPadding(DisplayUtils.dp2px(5), DisplayUtils.dp2px(2),
                        DisplayUtils.dp2px(5), DisplayUtils.dp2px(2));
                iconfontTextView.setTextColor(ResourcesUtils.getColor(R.color.theme_color_blue));
                mFlowLayout.addToggleView(iconfontTextView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one single-line tag chip with the given layout params, 5dp horizontal padding, a gray
     * background and blue text.
     */
    private TextView getInterestTagView(String name, LinearLayout.LayoutParams lp) {
        TextView textView = new TextView(getContext());
        textView.setText(name);
        textView.setSingleLine(true);
        textView.setLayoutParams(lp);
        textView.setPadding(DisplayUtils.dp2px(5), 0, DisplayUtils.dp2px(5), 0);
        textView.setBackgroundResource(R.drawable.bg_entity_gray);
        textView.setTextColor(ResourcesUtils.getColor(R.color.theme_color_blue));
        return textView;
    }

    /**
     * Does nothing for an empty uid. Otherwise it sends the version saved by the last successful
     * gift-wall response for this uid alongside the uid.
     */
    public void initGiftData(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("uid", uid);

        paramsMap.put("version", SPUtils.getInstance().getString(VERSION_CONFIG + uid));
        sendRequest("v2/gift/mygiftwall", JsonUtils.getJsonParams(paramsMap));
    }


    @Override
    public void onRequestSuccess(String reqUrl, String response, Object... args) {
        super.onRequestSuccess(reqUrl, response, args);
        // Drops responses that arrive after the fragment is destroyed. Responses are routed by URL
        // suffix.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        if (reqUrl.endsWith("v1/userinfo")) {
            Result<UserInfo> result = JsonUtils.fromResultJson(response, UserInfo.class);
            if (result != null && result.data != null) {
                mUserInfo = result.data;
                initTagData(mUserInfo);
            }
        } else if (reqUrl.endsWith("v2/gift/mygiftwall")) {
            Result<GiftWallModel> result = JsonUtils.fromResultJson(response, GiftWallModel.class);
            if (result != null && result.data != null) {
                //缓存一下数据
                SPUtils.getInstance().put(VERSION_CONFIG + mUid, result.data.getVersion());
                SPUtils.getInstance().put(GIFT_CONFIG + mUid, JsonUtils.toJson(result.data));
                setGiftData(result.data);
            } else {
                //读取缓存配置
                String giftConfig = SPUtils.getInstance().getString(GIFT_CONFIG + mUid);
                if(TextUtils.isEmpty(giftConfig)){
                    return;
                }
                GiftWallModel model = JsonUtils.fromJson(giftConfig, GiftWallModel.class);
                if(model!=null){
                    setGiftData(model);
                }

            }
        }
    }

    /**
     * Updates both totals, but replaces the grid list only when the model has item data; otherwise
     * the previous list stays.
     */
    private void setGiftData(GiftWallModel model) {
        if (model != null) {
            setText(mReceiveCoin, model.getPrice());
            setText(mReceiveGift, model.getTotal());
            if (giftAdapter != null && model.getData() != null) {
                giftAdapter.setList(model.getData());
            }
        }
    }

    /**
     * A null list sends an empty array. Otherwise each tag contributes its tag id, e.g. tags with
     * ids 3 and 7 send interest [3,7].
     */
    private void updateTags(List<UserInterest> interestList) {
        List<UserInterest> temp = interestList == null ? new ArrayList<>() : interestList;
        JsonArray array = new JsonArray();
        for (UserInterest tag : temp) {
            array.add(tag.getTag_id());
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("interest", array);
        sendRequest("v2/profile/update", JsonUtils.getJsonParams(paramsMap));
    }

    /**
     * Handled on the main thread and only on the owner's profile; an EVENT_INTEREST_TAG event
     * rebuilds the tags from UserInfoManager, and other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserInfo(BaseEvent event) {
        if (!isMySelf()) {
            return;
        }
        switch (event.getType()) {
            case "EVENT_INTEREST_TAG":
                initTagData(UserInfoManager.getInstance().getUserInfo());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the gift wall every time the fragment resumes.
        initGiftData(mUid);
    }

    private boolean isMySelf() {
        // Returns false until user info has loaded, so owner-only actions stay off until then.
        if (mUserInfo == null) {
            return false;
        }
        return UserInfoManager.getInstance().isMySelf(mUserInfo.getUid());
    }

    private void initGuideView() {
        if (tagGuideView == null) {
            return;
        }
        // Shows the tag guide to the owner; for anyone else it calls setViewGone(false).
        if (isMySelf()) {
            tagGuideView.showGuide();
        } else {
            tagGuideView.setViewGone(false);
        }
    }

    /**
     * Package-private and final so ProfileTagClickListener can call it; it hides the tag guide and
     * logs the tag click event.
     */
    final void navToInterestTagPage() {
        if (tagGuideView != null) {
            tagGuideView.setViewGone();
        }
        onEvent("me_profile_tags_click_event");
    }

    /**
     * Reads the interest-tag limit from ConfigManager.
     */
    private int getTagLimit() {
        return ConfigManager.newInstance().getInterestTagsLimit();
    }

    private void navToNftListPage(String nickName, String uid) {
    }

    private void initBindView() {
        mGiftRecyclerView = this.binding.giftView;
    }
}
