/*
 * Shows a gift wall for one user as a three-column grid with a header row, listing every gift from
 * the gift configuration with how many of each that user has received. Two independent loads fill
 * it: the gift configuration, which supplies the grid items with counts reset to zero, and the
 * "v2/gift/mygiftwall" request, which supplies per-gift received totals plus the overall price.
 * Both finish by calling updateGiftModelList, so the counts are merged into the grid whichever
 * load completes second. Tapping a gift opens its detail dialog, and the title-bar right text
 * opens gift records only on the user's own wall.
 */
package com.fenrivel.android.avatalk.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseRecyclerListActivity;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.ActivityGiftWallBinding;
import com.fenrivel.android.avatalk.dialog.GiftDetailDialog;
import com.fenrivel.android.avatalk.model.GiftWallItem;
import com.fenrivel.android.avatalk.model.GiftWallModel;
import com.fenrivel.android.avatalk.model.config.GiftConfig;
import com.fenrivel.android.avatalk.mvvm.giftbackpack.model.GiftModel;
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftConfigManager;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftWallActivity extends BaseRecyclerListActivity implements View.OnClickListener {

    /**
     * Latest per-gift totals from the gift wall response, kept so they can be merged again once
     * the gift configuration arrives.
     */
    private List<GiftWallItem> giftWallItemList = new ArrayList<>();
    /**
     * Adapter data: the configured gifts, whose receiveTotal values are filled in from
     * giftWallItemList.
     */
    protected List<GiftModel> giftModelList = new ArrayList<>();
    private String total = "0";
    private String price = "0";
    private String userId;

    private TextView headerTextView;
    IconfontTextView headerLeft;
    TextView headerTitle;
    IconfontTextView headerRight;
    TextView titleRightText;
    RelativeLayout titleBar;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout emptyImageLl;
    RelativeLayout emptyLayout;

    /**
     * Renders one grid cell; name and icon are only set when present, and the cell background
     * signals whether the gift was received.
     */
    private BaseQuickAdapter<GiftModel, BaseViewHolder> adapter = new BaseQuickAdapter<GiftModel, BaseViewHolder>(R.layout.item_gift_wall) {
        @Override
        protected void convert(BaseViewHolder holder, GiftModel model) {

            if (holder == null || model == null) {
                return;
            }

            ImageView itemGiftView = holder.findView(R.id.item_gift_view);
            TextView itemGiftName = holder.findView(R.id.item_gift_name);
            TextView itemGiftAmount = holder.findView(R.id.item_gift_amount);
            View itemGiftLayout = holder.findView(R.id.item_gift_layout);

            if (!TextUtils.isEmpty(model.getIcon()) && itemGiftView != null) {
                GlideUtil.Companion.loadMiddleImage(GiftWallActivity.this, model.getIcon(), null, null, null, itemGiftView, null);
            }
            if (!TextUtils.isEmpty(model.getName()) && itemGiftName != null) {
                itemGiftName.setText(model.getName());
            }

            if (itemGiftAmount != null && itemGiftLayout != null) {
                itemGiftAmount.setText(String.valueOf(model.getReceiveTotal()));
                // For example, a receiveTotal of 3 shows "3" on the purple background, while 0
                // shows "0" on the gray one.
                if (model.getReceiveTotal() > 0) {
                    itemGiftLayout.setBackgroundResource(R.drawable.bg_entity_purple);
                } else {
                    itemGiftLayout.setBackgroundResource(R.drawable.bg_entity_gray);
                }
            }
        }
    };

    private ActivityGiftWallBinding binding;

    /**
     * The "uid" extra key must match the key read back in initView.
     */
    public static void startToView(Context context, String userId) {
        Intent intent = new Intent(context, GiftWallActivity.class);
        intent.putExtra("uid", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are pulled from the binding before ImmersionBar runs, because titleBarMarginTop
        // needs the title bar to push it below the status bar.
        binding = ActivityGiftWallBinding.inflate(getLayoutInflater());
        initBindView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(binding.header.titleBar)
                .init();

        setContentView(binding.getRoot());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gift_wall;
    }

    @Override
    public View getTopView() {
        return titleBar;
    }

    @Override
    protected void initData() {
        super.initData();
        // With no "uid" extra, the wall falls back to the logged-in user's own uid.
        if (TextUtils.isEmpty(userId)) {
            userId = UserInfoManager.getInstance().getUid();
        }
        initGiftList();
        getGiftWall(userId, true);
    }

    @Override
    public void onPullRefresh() {
        super.onPullRefresh();
        // Pull-to-refresh reloads only the wall totals, without the loading dialog, and keeps the
        // already loaded gift configuration.
        getGiftWall(userId, false);
    }

    @Override
    public void initView() {
        super.initView();

        if (headerTitle != null) {
            headerTitle.setText(R.string.gift);
        }
        if (titleRightText != null) {
            if (getIntent() != null) {
                userId = getIntent().getStringExtra("uid");
            }

            // Only the owner of the wall sees the records entry; INVISIBLE keeps its space in the
            // title bar.
            if (UserInfoManager.getInstance().isMySelf(userId)) {
                titleRightText.setTextSize(16);
                titleRightText.setText(R.string.record);
            } else {
                titleRightText.setVisibility(View.INVISIBLE);
            }
        }

        setListAdapter(adapter);
        addHeaderView();
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Three gifts per row.
        return new GridLayoutManager(this, 3);
    }

    /**
     * 获取礼物配置信息
     */
    public void initGiftList() {

        GiftConfigManager.getInstance().getGiftConfig(new GiftConfigManager.GetGiftConfigCallback() {
            @Override
            public void callback(GiftConfig model) {

                // A missing or empty configuration leaves the current list untouched.
                if (model == null) {
                    return;
                }

                List<GiftModel> giftModelList = model.getConfig();

                if (giftModelList == null || giftModelList.isEmpty()) {
                    return;
                }

                GiftWallActivity.this.giftModelList.clear();

                for (GiftModel giftModel : giftModelList) {
                    // Counts are zeroed first so that only totals from the wall response show as
                    // received.
                    giftModel.setReceiveTotal(0);
                }

                GiftWallActivity.this.giftModelList.addAll(giftModelList);

                if (adapter != null) {
                    adapter.setList(GiftWallActivity.this.giftModelList);
                }

                // Merges wall totals that may have arrived before this callback.
                updateGiftModelList();

            }
        });
    }

    /**
     * 从giftWallItemList中更新giftModelList
     */
    private void updateGiftModelList() {
        // Nothing to merge until both the configuration and the wall response are present; the
        // later of the two triggers the merge.
        if (giftWallItemList.isEmpty() || giftModelList.isEmpty()) {
            return;
        }

        for (GiftWallItem wallItem : giftWallItemList) {
            // Wall entries are matched to configured gifts by gift id; entries with no matching
            // gift are skipped, and gifts absent from the response keep the count they already
            // had.
            GiftModel itemModel = GiftConfigManager.getInstance().getGiftModelById(giftModelList, wallItem.getGift_id());

            if (itemModel != null) {
                itemModel.setReceiveTotal(StringUtils.toInt(wallItem.getTotal()));
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 添加header
     */
    private void addHeaderView() {
        // The header is only added when its text view exists, so headerTextView is non-null
        // whenever the header is shown.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_view_gift_wall, null);
        if (headerView != null) {
            headerTextView = headerView.findViewById(R.id.item_text);
            if (headerTextView != null && adapter != null) {
                adapter.addHeaderView(headerView);

            }
        }
    }

    /**
     * 设置header
     * price
     */
    private void setHeaderView() {

        if (headerTextView != null) {
            String min = getString(R.string.received) + ": ";
            String max = " " + getString(R.string.diamond);

            SpannableString spanText = new SpannableString(min + price + max);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourcesUtils.getColor(R.color.textColorPrimary));
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spanText.setSpan(styleSpan, min.length(), min.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanText.setSpan(foregroundColorSpan, min.length(), min.length() + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void getGiftWall(String uid, boolean showLoading) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", uid);

        // The first load uses the request with a loading dialog; refreshes use the one without,
        // since the refresh indicator already shows progress.
        if (showLoading) {
            sendRequest("v2/gift/mygiftwall", JsonUtils.getJsonParams(param));
        } else {
            sendRequestWithoutDialog("v2/gift/mygiftwall", JsonUtils.getJsonParams(param));
        }
    }

    @Override
    public void onRequestSuccess(String tag, String response, Object... object) {
        super.onRequestSuccess(tag, response, object);
        // The tag is matched by suffix, so it only needs to end with the endpoint path.
        if (tag.endsWith("v2/gift/mygiftwall")) {
            Result<GiftWallModel> giftWallResult = JsonUtils.fromResultJson(response, GiftWallModel.class);
            // An unparsable response or one without data is handled the same way as a failed
            // request.
            if (giftWallResult == null || giftWallResult.data == null) {
                setEmptyLayout();
                return;
            }

            price = giftWallResult.data.getPrice();
            total = giftWallResult.data.getTotal();
            // The header shows the wall's overall price.
            setText(headerTextView, price);

            // If the response has no item list, the previous totals stay in place.
            if (giftWallResult.data.getData() != null) {
                giftWallItemList.clear();
                giftWallItemList.addAll(giftWallResult.data.getData());
                updateGiftModelList();
            }
        }
    }

    @Override
    public void onRequestFailure(String tag, String code, String message, String response, Object... object) {
        super.onRequestFailure(tag, code, message, response, object);

        if (tag.endsWith("v2/gift/mygiftwall")) {
            setEmptyLayout();
        }
    }

    /**
     * Stops any running refresh or load-more animation, then shows the empty view only when the
     * adapter holds no gifts at all, so a failed wall request over a loaded configuration still
     * shows the gifts with their counts.
     */
    private void setEmptyLayout() {

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        if (adapter != null && emptyLayout != null) {
            int size = adapter.getData() != null ? adapter.getData().size() : 0;

            if (size == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        } else {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Drops taps that follow too quickly after a previous one.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.header_left) {  // 返回键
            onBackPressed();

        } else if (viewId == R.id.title_right_text) {
            GiftRecordsActivity.actionToView(this);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // Positions outside giftModelList are ignored, so a tap on anything that is not a gift
        // opens no dialog.
        if (position >= 0 && !giftModelList.isEmpty() && position < giftModelList.size()) {
            GiftModel model = giftModelList.get(position);
            new GiftDetailDialog(this, model).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Copies the included header and empty-view widgets into fields and wires the back and records
     * clicks to onClick.
     */
    private void initBindView() {
        headerLeft = binding.header.headerLeft;
        headerTitle = binding.header.headerTitle;
        headerRight = binding.header.headerRight;
        titleRightText = binding.header.titleRightText;
        titleBar = binding.header.titleBar;
        emptyImage = binding.empty.emptyImage;
        emptyText = binding.empty.emptyText;
        emptyImageLl = binding.empty.emptyImageLl;
        emptyLayout = binding.empty.getRoot();

//      标题栏
        setOnclickListener(headerLeft, this);
        setOnclickListener(titleRightText, this);
    }
}
