/*
 * Lets the user exchange diamonds for gold coins from a list of options and shows the current
 * diamond balance. initData fetches the wallet state, whose reply fills the option list, a footer
 * note, the cached user profile and the balance text; pull-to-refresh repeats that fetch. Tapping
 * an option opens a confirm dialog, and confirming checks the cached diamond count before sending
 * the exchange request. An exchange reply updates the cached profile and balance, shows a toast,
 * and posts a GoldCoinChangeEvent on the default EventBus for any subscribers. mProductInfo is
 * read once in initView and shared by both reply paths.
 */
package com.fenrivel.android.avatalk.ui.goldcoin;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseFragment;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.ToastUtil;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;
import com.fenrivel.android.avatalk.databinding.FragmentDiamondRechargeLayoutBinding;
import com.fenrivel.android.avatalk.event.GoldCoinChangeEvent;
import com.fenrivel.android.avatalk.model.DiamondExchangeResponse;
import com.fenrivel.android.avatalk.model.DiamondInfo;
import com.fenrivel.android.avatalk.model.DiamondResponse;
import com.fenrivel.android.avatalk.model.Result;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.ui.goldcoin.adapter.DiamondExchangeAdapter;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/***
 * @desc Fragment of  diamond recharge details
 */
public class DiamondRechargeFragment extends BaseFragment {

    private FragmentDiamondRechargeLayoutBinding binding;

    /**
     * Created with the fragment, so it exists before initView attaches it and before any reply
     * arrives.
     */
    private DiamondExchangeAdapter mDiamondAdapter = new DiamondExchangeAdapter();

    RecyclerView mDiamondRechargeList;

    TextView tvDiamond;

    /**
     * User profile from UserInfoManager, read once in initView. Replies update its diamond and
     * gold-coin counts and save it back with putProfile.
     */
    private UserInfo mProductInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDiamondRechargeLayoutBinding.bind(view);
        return view;
    }


    @Override
    public void initView(View view) {
        initBindingView();
        mDiamondRechargeList.setLayoutManager(new LinearLayoutManager(getContext()));
        mDiamondRechargeList.setAdapter(mDiamondAdapter);

        // Clicks reported by the adapter lead to the confirmation dialog rather than exchanging
        // directly.
        mDiamondAdapter.setDiamondExchangeClickListener(exchangeDiamond -> {
            showExchangeConfirmDialog(exchangeDiamond);
        });
        // If this is null, wallet replies skip the profile update and exchangeDiamond returns
        // without doing anything.
        mProductInfo = UserInfoManager.getInstance().getUserInfo();
        // Only pull-to-refresh is used, with no paging; refreshing reruns initData.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            initData();
        });
    }

    /***
     *  设置钻石
     */
    private void updateDiamondCount(long d){

        setText(tvDiamond, String.valueOf(d));

    }

    @Override
    public void initData() {
        sendRequest("v1/wallet/diamond", null);
    }

    @Override
    public void onRequestSuccess(String url, String result, Object... args) {
        // Replies are matched by URL suffix. "v1/wallet/diamondexchange" does not end with
        // "v1/wallet/diamond", so each reply reaches only one branch.
        if (url.endsWith("v1/wallet/diamond")) {
            // The refresh spinner is stopped as soon as the reply arrives, before parsing, so it
            // closes even if the data is unusable.
            binding.smartRefreshLayout.finishRefresh();
            Result<DiamondResponse> response = JsonUtils.fromResultJson(result, Result.class, DiamondResponse.class);
            if (mDiamondAdapter != null && response != null && response.getData() != null) {
                // Options and footer change only when the list is non-empty; an empty list keeps
                // the previous options on screen.
                if (response.getData().getConf() != null
                        && response.getData().getConf().size() > 0)//可以兑换的钻石list
                {
                    mDiamondAdapter.setList(response.getData().getConf());
                    showFootView(response.getData().getContent());
                }
                // Stores both balances in the shared profile, so later readers of UserInfoManager
                // see the server values.
                if (mProductInfo != null) {
                    mProductInfo.setGold_coin(response.getData().getGold_coin());
                    mProductInfo.setDiamond(response.getData().getDiamond());
                    UserInfoManager.getInstance().putProfile(mProductInfo);
                }
                // The balance text is updated even when mProductInfo is null.
                updateDiamondCount(response.getData().getDiamond());
            }
        }
        if (url.endsWith("v1/wallet/diamondexchange")) {
            // Closes the progress dialog opened by exchangeDiamond.
            dismissProgressDialog();
            Result<DiamondExchangeResponse> response = JsonUtils.fromResultJson(result, Result.class, DiamondExchangeResponse.class);
            if (response != null && response.getData() != null) {
                String message = ResourcesUtils.getString(R.string.diamond_exchange_success);

                ToastUtil.showTop(getContext(), message);
                if (mProductInfo != null) {
                    mProductInfo.setDiamond(response.getData().getDiamond());
                    mProductInfo.setGold_coin(response.getData().getGold_coin());
                    UserInfoManager.getInstance().putProfile(mProductInfo);
                }
                updateDiamondCount(response.getData().getDiamond());

                /***
                 * notify Diamonds change
                 */
                EventBus.getDefault().post(new GoldCoinChangeEvent("DIAMOND"));

                onEvent("me_wallet_diamond_exchange_success_event");
            }
        }
    }

    @Override
    public void onRequestFailure(String url, String errCode, String msg, String result, Object... args) {
        super.onRequestFailure(url, errCode, msg, result, args);
        // A failed wallet request ends the refresh spinner; a failed exchange only reports the
        // fail event here.
        if (url.endsWith("v1/wallet/diamond")) {
            binding.smartRefreshLayout.finishRefresh();
        }
        if (url.endsWith("v1/wallet/diamondexchange")) {
            onEvent("me_wallet_diamond_exchange_fail_event");
        }
    }

    /***
     *  Update displayed diamonds
     */
    @Subscribe
    public void diamondNotify(){

        // Reads the balance from the stored profile rather than from a reply, and does nothing
        // until the view is bound.
        UserInfo  user = UserInfoManager.getInstance().getUserInfo();
        if(user != null && tvDiamond != null) {
            tvDiamond.setText(String.valueOf(user.getDiamond()));
        }
    }

    /**
     * @desc 钻石兑换提示
     */
    private void showFootView(String content)
    {
        // Without content or an attached context no footer is built, so any earlier footer stays.
        if (TextUtils.isEmpty(content) || getContext() == null) {
            return;
        }
        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.setMarginStart(DisplayUtils.dp2px(15));
        linearParams.topMargin = DisplayUtils.dp2px(15);
        tv.setTextAppearance(getContext(), R.style.common_tv_normal_style);
        tv.setLayoutParams(linearParams);
        // content is interpreted as HTML markup.
        tv.setText(Html.fromHtml(content));
        if (mDiamondAdapter != null) {
            // Existing footers are removed first, so repeated refreshes keep a single note under
            // the list.
            mDiamondAdapter.removeAllFooterView();
            mDiamondAdapter.addFooterView(tv);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_diamond_recharge_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showExchangeConfirmDialog(DiamondInfo item) {
        if (item == null) {
            return;
        }
        onEvent("me_wallet_diamond_exchange_click_event");
        // Fills the tip string with the option's diamond cost and the gold coins it gives, in that
        // order.
        String content = String.format(ResourcesUtils.getString(R.string.diamond_exchange_tip), item.getDiamond(),
                item.getExchange_goldcoin());

        String confirmText = ResourcesUtils.getString(R.string.confirm);
        String cancelText = ResourcesUtils.getString(R.string.cancel);
        // Only the confirm action has a listener; it runs the exchange and then reports the
        // confirm event.
        DialogUtil.showCommonDialog(getContext(), content, cancelText, confirmText, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exchangeDiamond(item);
                        onEvent("me_wallet_diamond_exchange_confirm_event");
                    }
                });

    }

    /***
     *  Exchange diamonds (confirmation dialog)
     * @param diamond  DiamondInfo Model
     */
    private void exchangeDiamond(DiamondInfo diamond) {
        if (diamond == null || mProductInfo == null) {
            return;
        }
        // Local check against the cached balance. With 50 diamonds and an option costing 100, a
        // toast is shown and no request is sent.
        if (mProductInfo.getDiamond() < diamond.getDiamond()) {
            String message = ResourcesUtils.getString(R.string.diamond_less_tip);
            ToastUtil.showTop(getContext(), message);
            return;
        }
        showProgressDialog();
        Map<String, Object> params = new HashMap<>();
        // Only the option's conf_id is sent, to identify the chosen option.
        params.put("conf_id", diamond.getConf_id());
        sendRequest("v1/wallet/diamondexchange", JsonUtils.getJsonParams(params));
    }

    private void initBindingView() {
        mDiamondRechargeList = binding.DiamondRechargeList;
        tvDiamond = binding.tvDiamond;
    }
}
