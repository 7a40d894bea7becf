/*
 * Shows a paged list of gift records for one direction, received or given, with a horizontal
 * header row of give scenes from ConfigManager that filters the list. initData reads the type
 * argument and requests the first page. Tapping a scene marks only that scene, stores its
 * from_scene, resets currentPage to 1 and requests again. Each request posts type, from_scene and
 * currentPage to v1/gift/mygifts, and onRequestSuccess stores is_more and replaces or appends
 * records. Success and failure both end in setEmptyLayout, which stops the refresh and load-more
 * indicators and shows or hides the empty view.
 */
package com.fenrivel.android.avatalk.ui.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseRecyclerListFragment;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.databinding.FragmentGiftRecordListBinding;
import com.fenrivel.android.avatalk.model.GiftRecordModel;
import com.fenrivel.android.avatalk.model.GiftRecordResponse;
import com.fenrivel.android.avatalk.model.config.GiftGiveSceneModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftRecordFragment extends BaseRecyclerListFragment {
    /**
     * Argument key that newInstance writes the record type under and initData reads it back from.
     */
    public static final String KEY_TYPE = "type";
    /**
     * The two values sent as the request's type field; convert compares type against TYPE_RECEIVE
     * to pick the "from" title, and any other value gets the "to" title.
     */
    public static final String TYPE_RECEIVE = "RECEVIED";
    public static final String TYPE_SENDED = "GIVE";

    private BaseQuickAdapter<GiftRecordModel, BaseViewHolder> giftRecordAdapter;
    /**
     * Replaced in initData by the value stored in the fragment arguments.
     */
    private String type = TYPE_RECEIVE;
    /**
     * Last is_more value from the server; onLoadMore requests another page only while it is above
     * zero, and it stays 0 until the first successful response.
     */
    private int is_more;

    /**
     * Scene filter sent with every request; empty until a header scene is tapped, then that
     * scene's from_scene.
     */
    private String from_scene = "";
    /**
     * Backs the header adapter; the select flags on these same objects decide which scene is drawn
     * as selected.
     */
    List<GiftGiveSceneModel> giftGiveSceneModels = new ArrayList<>();

    /**
     * Records gathered across pages; handed to giftRecordAdapter by setList after each response
     * that carries a list.
     */
    private List<GiftRecordModel> giftRecordModelList = new ArrayList<>();

    /**
     * Puts the type into the arguments Bundle, which Android restores when it recreates the
     * fragment, so initData can read it either way.
     */
    public static GiftRecordFragment newInstance(String type) {
        GiftRecordFragment fragment = new GiftRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Bound in onCreateView; initBindView reads the empty-state views from it.
     */
    private FragmentGiftRecordListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class; binding it here, before initBindView, gives access
        // to the included empty layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentGiftRecordListBinding.bind(view);
        initBindView();
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gift_record_list;
    }

    @Override
    public void initData() {
        super.initData();
        // The type must be known before the first request, since getGiftRecords sends it.
        type = getArguments().getString(KEY_TYPE);
        getGiftRecords();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // initAdapter has to come first because initGiftListHeader attaches its header to
        // giftRecordAdapter.
        initAdapter();
        initGiftListHeader();
    }

    /**
     * 头部赠送场景选择列表
     */
    private void initGiftListHeader() {
        giftGiveSceneModels = ConfigManager.newInstance().getGiftGiveScene();
        // Inflated without a parent; it becomes the header view of the record adapter, not part of
        // the fragment layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_select_give_scene, null);
        if (view == null) {
            return;
        }

        RecyclerView scenRecycleView = view.findViewById(R.id.recycler_view);
        if (scenRecycleView == null) {
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        scenRecycleView.setLayoutManager(linearLayoutManager);
        scenRecycleView.setAdapter(headerAdapter);

        headerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions outside the scene list, for example position 3 when there are
                // 3 scenes.
                if (position < 0 || position >= giftGiveSceneModels.size()) {
                    return;
                }
                // Clearing every flag first leaves only the tapped scene marked.
                udpateHeaderGiveSceneStatus();
                GiftGiveSceneModel giftGiveSceneModel = giftGiveSceneModels.get(position);
                giftGiveSceneModel.setSelect(true);
                // A full refresh is needed because the previously selected item changed too.
                headerAdapter.notifyDataSetChanged();
                from_scene = giftGiveSceneModel.getFrom_scene();
                // Going back to page 1 makes onRequestSuccess replace the list instead of
                // appending the new scene's records to the old ones.
                currentPage = 1;
                getGiftRecords();
            }
        });

        // Fills the header with the scene list, then places the header row above the records.
        headerAdapter.setList(giftGiveSceneModels);
        giftRecordAdapter.addHeaderView(view);
    }

    private void udpateHeaderGiveSceneStatus() {
        for (GiftGiveSceneModel giftGiveSceneModel : giftGiveSceneModels) {
            giftGiveSceneModel.setSelect(false);
        }
    }

    /**
     * Created along with the fragment, so it exists before initGiftListHeader attaches it; a
     * selected scene gets the primary text colour and selected background, and every other scene
     * gets the normal ones.
     */
    private BaseQuickAdapter<GiftGiveSceneModel, BaseViewHolder> headerAdapter = new BaseQuickAdapter<GiftGiveSceneModel, BaseViewHolder>(R.layout.item_give_scene) {
        @Override
        protected void convert(BaseViewHolder helper, GiftGiveSceneModel item) {
            if (helper == null || item == null) {
                return;
            }
            helper.setText(R.id.give_scene_name, item.getScene_name());
            if (item.isSelect()) {
                helper.setTextColor(R.id.give_scene_name, ResourcesUtils.getColor(R.color.textColorPrimary2));
                helper.setBackgroundResource(R.id.give_scene_name, R.drawable.bg_btn_option_selected);
            } else {
                helper.setTextColor(R.id.give_scene_name, ResourcesUtils.getColor(R.color.color_normal_text));
                helper.setBackgroundResource(R.id.give_scene_name, R.drawable.bg_btn_option_normal);
            }
        }
    };

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // With is_more of 1 another page is requested; with 0 no request is made.
        if (is_more > 0) {
            getGiftRecords();
        } else {
            // Nothing to load, so the load-more indicator is stopped after a one-second delay
            // instead.
            recycler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.finishLoadMore();
                }
            }, 1000);
        }
    }

    private void initAdapter() {
        giftRecordAdapter = new BaseQuickAdapter<GiftRecordModel, BaseViewHolder>(R.layout.item_gift_record) {
            @Override
            protected void convert(BaseViewHolder helper, GiftRecordModel item) {
                if (helper == null || item == null) {
                    return;
                }

                String title;
                // Both title templates take the gift name, the count and the nickname in that
                // order; only the wording differs by direction.
                if (type.equals(TYPE_RECEIVE)) {
                    title = ResourcesUtils.getStr(R.string.title_gift_give_from, new String[]{item.getGift_name(), String.valueOf(item.getNum()), item.getNickname()});
                } else {
                    title = ResourcesUtils.getStr(R.string.title_gift_give_to, new String[]{item.getGift_name(), String.valueOf(item.getNum()), item.getNickname()});
                }
                helper.setText(R.id.item_record_title, title);
                helper.setText(R.id.item_record_desc, item.getDesc());
                helper.setText(R.id.item_record_time, item.getCreated());

                ImageView giftView = helper.findView(R.id.item_gift_view);
                // The icon is loaded only when its URL is non-empty and the image view exists.
                if (!TextUtils.isEmpty(item.getGift_icon()) && giftView != null) {
                    GlideUtil.Companion.loadSmallImage(getContext(), item.getGift_icon(), null, null, null, giftView, null);
                }

                // Only CHAT, GIFT, ANSWER and CHATROOM set the scene label. Any other value hides
                // the label.
                helper.setGone(R.id.item_from_scene, false);
                String scene = item.getFrom_scene();
                // A null scene is mapped to an empty string, because switching on a null String
                // throws, and it falls through to default.
                switch (scene == null ? "" : scene) {
                    case "CHAT":
                        helper.setText(R.id.item_from_scene, ResourcesUtils.getStr(R.string.chat));
                        helper.setTextColor(R.id.item_from_scene, ResourcesUtils.getColor(R.color.color_text_chat));
                        helper.setBackgroundResource(R.id.item_from_scene, R.drawable.bg_label_record_chat);
                        break;
                    case "GIFT":
                        helper.setText(R.id.item_from_scene, ResourcesUtils.getStr(R.string.gift));
                        helper.setTextColor(R.id.item_from_scene, ResourcesUtils.getColor(R.color.color_text_gift));
                        helper.setBackgroundResource(R.id.item_from_scene, R.drawable.bg_label_record_gift);
                        break;
                    case "ANSWER":
                        helper.setText(R.id.item_from_scene, ResourcesUtils.getStr(R.string.str_answer));
                        helper.setTextColor(R.id.item_from_scene, ResourcesUtils.getColor(R.color.color_text_answer));
                        helper.setBackgroundResource(R.id.item_from_scene, R.drawable.bg_label_record_answer);
                        break;
                    case "CHATROOM":
                        helper.setText(R.id.item_from_scene, ResourcesUtils.getStr(R.string.chat_room));
                        helper.setTextColor(R.id.item_from_scene, ResourcesUtils.getColor(R.color.color_text_chatroom));
                        helper.setBackgroundResource(R.id.item_from_scene, R.drawable.bg_label_record_chatroom);
                        break;
                    default:
                        helper.setGone(R.id.item_from_scene, true);
                        break;
                }
            }
        };
        setListAdapter(giftRecordAdapter);
    }

    /**
     * The reply arrives in onRequestSuccess, matched by the URL suffix.
     */
    private void getGiftRecords() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("from_scene", this.from_scene);
        map.put("page", this.currentPage);
        sendRequest("v1/gift/mygifts", JsonUtils.getJsonParams(map));
    }

    @Override
    public void onRequestSuccess(String url, String response, Object... objs) {
        super.onRequestSuccess(url, response, objs);
        // Responses for other URLs are left to the base class.
        if (url.endsWith("v1/gift/mygifts")) {
            Result<GiftRecordResponse> data = JsonUtils.fromResultJson(response, GiftRecordResponse.class);
            if (data != null && data.data != null) {
                is_more = data.data.getIs_more();
                if (data.data.getData() != null) {
                    // Page 1 replaces the list so a refresh or a new scene filter starts clean.
                    // Later pages append to it. is_more above is updated even when the record list
                    // is null, but the adapter is only touched
                    // when the list is present.
                    if (currentPage == 1) {
                        // An empty first page still clears the list, so setEmptyLayout then shows
                        // the empty view.
                        giftRecordModelList.clear();
                        if (!data.data.getData().isEmpty()) {
                            giftRecordModelList.addAll(data.data.getData());
                        }
                    } else {
                        giftRecordModelList.addAll(data.data.getData());
                    }
                    // setList is handed the same accumulated list each time, followed by a full
                    // redraw.
                    giftRecordAdapter.setList(giftRecordModelList);
                    giftRecordAdapter.notifyDataSetChanged();
                }
            }
            // Runs even when parsing gives null, so the indicators always stop after a reply.
            setEmptyLayout();
        }
    }

    @Override
    public void onRequestFailure(String url, String errCode, String errMsg, String response, Object... objs) {
        super.onRequestFailure(url, errCode, errMsg, response, objs);
        // A failed request also stops the indicators; rows already loaded stay and keep the empty
        // view hidden.
        setEmptyLayout();
    }

    private void setEmptyLayout() {

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (giftRecordAdapter != null && emptyLayout != null) {
            // Counts only the record items, so the scene header alone still counts as empty.
            int size = giftRecordAdapter.getData() != null ? giftRecordAdapter.getData().size() : 0;
            if (size == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Copies the included empty-state views into fields for setEmptyLayout; needs binding, so it
     * runs only after the bind in onCreateView.
     */
    private void initBindView() {
        emptyImage = binding.empty.emptyImage;
        emptyText = binding.empty.emptyText;
        emptyImageLl = binding.empty.emptyImageLl;
        emptyLayout = binding.empty.emptyLayout;
    }

    RelativeLayout emptyLayout;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout emptyImageLl;
}
