/*
 * Shows the gold-coin recharge screen, which has a horizontal list of payment methods from the
 * checkout gateway request, a list of coin packages from the gold-coin config request, a banner
 * strip and the user's balance. initView wires up the view models, adapters and click handlers,
 * initData sends both requests, and onRequestSuccess fills each part as its response arrives. The
 * package list is bound twice per config response: first with server data, then again after store
 * SKU details add the currency and price. When the hosting RechargeActivity passes a needed gold
 * amount, the package nearest that amount is flagged, and a finished purchase closes the activity.
 * The balance text view is shared state that purchase callbacks, responses, resume and change
 * events all write.
 */
package com.fenrivel.android.avatalk.ui.goldcoin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseFragment;
import com.fenrivel.android.avatalk.base.activity.AppManager;
import com.fenrivel.android.avatalk.base.ext.ExtKt;
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager;
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager;
import com.fenrivel.android.avatalk.base.umeng.AppsFlyerUtils;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;
import com.fenrivel.android.avatalk.databinding.FragmentGoldRechargeLayoutBinding;
import com.fenrivel.android.avatalk.event.GoldCoinChangeEvent;
import com.fenrivel.android.avatalk.manager.RechargeNotifyManager;
import com.fenrivel.android.avatalk.model.GetGoldCoinReponse;
import com.fenrivel.android.avatalk.model.GoldCoinInfo;
import com.fenrivel.android.avatalk.model.Result;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.model.home.HomeBannerNoticeNewModel;
import com.fenrivel.android.avatalk.mvvm.banner.BannerViewModel;
import com.fenrivel.android.avatalk.mvvm.banner.domain.BannerRepository;
import com.fenrivel.android.avatalk.mvvm.h5.H5Manager;
import com.fenrivel.android.avatalk.mvvm.recharge.domain.RechargeRepository;
import com.fenrivel.android.avatalk.mvvm.recharge.viewmodel.RechargeViewModel;
import com.fenrivel.android.avatalk.pay.AppGoldRechargeManager;
import com.fenrivel.android.avatalk.pay.PayManager;
import com.fenrivel.android.avatalk.ui.goldcoin.adapter.GoldCoinAdapter;
import com.fenrivel.android.avatalk.ui.goldcoin.adapter.RechargeTypeAdapter;
import com.fenrivel.android.avatalk.ui.goldcoin.dialog.FirstRechargeRewardsDialog;
import com.fenrivel.android.avatalk.ui.goldcoin.dialog.RechargeHomeTipsPopup;
import com.fenrivel.android.avatalk.ui.goldcoin.itemdecoration.RechargeTypeDecoration;
import com.fenrivel.android.avatalk.ui.goldcoin.model.GetRechargeTypeDataModel;
import com.fenrivel.android.avatalk.ui.goldcoin.model.RechargeTypeModel;
import com.fenrivel.android.avatalk.ui.webview.WebViewActivity;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.AppJumpHelper;
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils;
import com.fenrivel.android.avatalk.view.GoldRechargeBottomView;
import com.fenrivel.android.avatalk.view.recharge.ContactServiceView;
import com.fenrivel.android.model_library.model.SubSkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoldRechargeFragment extends BaseFragment implements RechargeNotifyManager.OnRechargeListener {

    private FragmentGoldRechargeLayoutBinding binding;
    private GoldCoinAdapter goldCoinAdapter = new GoldCoinAdapter();

    private UserInfo mProductInfo;
    private GoldRechargeBottomView mGoldRechargeBottomView;
    /**
     * Package of the purchase in progress. buyItem sets it and the purchase callback clears it, so
     * the success dialog and the attribution event run once per selection.
     */
    private GoldCoinInfo selectGoldCoinInfo;
    /**
     * Coins the user still needs, copied from RechargeActivity. At 0 or below, no package is
     * flagged as nearest and a purchase does not close the activity.
     */
    private double userNeedGoldAmount = 0;
    /**
     * Maps the absolute difference between a package's coin count and userNeedGoldAmount to that
     * package. Packages with equal differences overwrite each other, so the last one added keeps
     * the key.
     */
    private final Map<Double, GoldCoinInfo> differenceMap = new HashMap<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view the base class inflated from getLayoutResId.
        binding = FragmentGoldRechargeLayoutBinding.bind(view);
        return view;
    }


    @Override
    public void initView(View view) {
        // Read before any request is sent, because setDataListToAdapter checks this amount when
        // the config response arrives.
        if (getActivity() instanceof RechargeActivity) {
            userNeedGoldAmount = ((RechargeActivity) getActivity()).userNeedGoldAmount;
        }
        // Registers for recharge notifications. onDestroy removes the listener.
        RechargeNotifyManager.Companion.getInstance().addListener(this);
        mRechargeViewModel = new ViewModelProvider(this, new RechargeViewModel.ViewModeFactory(new RechargeRepository())).get(RechargeViewModel.class);
        mBannerViewModel = new ViewModelProvider(this, new BannerViewModel.ViewModeFactory(new BannerRepository())).get(BannerViewModel.class);
        // Must run before the list setup below, which uses the mGoldRechargeListView field that
        // this call assigns.
        initBindingView();
        initRechargeType();
        initBanner();
        mGoldRechargeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mGoldRechargeListView.setAdapter(goldCoinAdapter);

        // Records the product id for analytics, then starts the purchase through buyItem.
        goldCoinAdapter.setPurchaseClickListener(goldCoinInfo -> {
            Map<String, String> map = new HashMap<>();
            map.put("product_id", goldCoinInfo.getProduct_id());
            map.put("os", "Android");
            ThinkDataManager.Companion.getInstance().onEvent("otherpage_click_gead_card_event", map);
            buyItem(goldCoinInfo);
        });

        if (getActivity() instanceof RechargeActivity) {
            RechargeActivity activity = (RechargeActivity) getActivity();
            // When the activity's mFrom equals this marker string, the first-recharge rewards
            // dialog opens with the banner models the activity holds.
            if ("首充活动".equals(activity.mFrom)) {
                FirstRechargeRewardsDialog.Companion.showDialog(getActivity(), activity.mBannerModel, activity.mBannerDataModel);
            }
        }
    }

    BannerViewModel mBannerViewModel;

    private void initBanner() {
        // A successful result with a response shows the banner and its list. A failed result hides
        // it. A successful result with a null response leaves the visibility as it was.
        mBannerViewModel.getBannerListLiveData().observe(this, bannerRealListModelRefreshResult -> {
            if (bannerRealListModelRefreshResult.isSuccess() && bannerRealListModelRefreshResult.getResponse() != null) {
                HomeBannerNoticeNewModel realResponse = bannerRealListModelRefreshResult.getResponse();
                if (realResponse != null) {
                    binding.banner.setVisibility(View.VISIBLE);
                    binding.banner.setBannerList(realResponse.getBanners());
                }
            } else {
                binding.banner.setVisibility(View.GONE);
            }
        });

        // Logs the banner title, then hands the banner model to AppJumpHelper. The return value
        // stands in for Kotlin's Unit.
        binding.banner.setOnBannerItemClick(bannerModel -> {
            Map<String, String> map = new HashMap<>();
            map.put("banner_title", bannerModel.getTitle());
            map.put("source", "充值界面");
            ThinkDataManager.Companion.getInstance().onEvent("home_click_banner_event", map);
            AppJumpHelper.Companion.jumpAction(getActivity(), bannerModel, "充值界面", null);
            return null;
        });

        // Loads the CHARGE banner list. onRechargeSuccess repeats this call after each recharge.
        mBannerViewModel.getBannerList("CHARGE", false);
    }

    /**
     * The popup is skipped when the fragment has no context, for example after it has been
     * detached during the posted delay.
     */
    private void showFirstInTips(View view) {
        if (getContext() != null) {
            new RechargeHomeTipsPopup(getContext())
                    .show(view);
        }
    }

    RechargeViewModel mRechargeViewModel;

    private RechargeTypeAdapter mRechargeTypeAdapter = new RechargeTypeAdapter();
    /**
     * Last gateway response. Both goH5 overloads read their URLs, H5 file name and zip URL from
     * it.
     */
    GetRechargeTypeDataModel mGetRechargeTypeDataModel;

    private void initRechargeType() {
        showSvga();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rechargeType.setLayoutManager(linearLayoutManager);
        binding.rechargeType.addItemDecoration(new RechargeTypeDecoration());
        binding.rechargeType.setAdapter(mRechargeTypeAdapter);
        // Opens the page for the clicked payment type only once the gateway data has loaded. The
        // selection highlight moves to the clicked position even when no page opens.
        mRechargeTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ThinkDataManager.Companion.getInstance().onEvent("otherpage_click_payment_event");
            if (getContext() != null && mGetRechargeTypeDataModel != null) {
                RechargeTypeModel item = mRechargeTypeAdapter.getItemOrNull(position);
                if (item != null) {
                    goH5(item);
                }
            }
            mRechargeTypeAdapter.setSelectedPosition(position);
            mRechargeTypeAdapter.notifyDataSetChanged();
        });
        // The third-party entry opens the recharge page with no payment type, using 500 as the
        // click trigger interval.
        ExtKt.clickWithTrigger(binding.thirdParty, 500, view -> {
            ThinkDataManager.Companion.getInstance().onEvent("otherpage_click_payment_event");
            goH5();
            return null;
        });
    }

    /**
     * Picks the page for one payment type. With no file name, it opens the remote URL for the
     * type. With a file name and a local package that h5PageExist finds, it opens the local page
     * with the type's parameters. Otherwise it opens the remote URL now and starts downloading the
     * package.
     */
    private void goH5(RechargeTypeModel mRechargeTypeModel) {
        String title = ResourcesUtils.getString(R.string.str_recharge_third);
        if (TextUtils.isEmpty(mGetRechargeTypeDataModel.getFile_name())) {
            WebViewActivity.startUrl(getContext(), title, mGetRechargeTypeDataModel.getH5Url(mRechargeTypeModel.getType()), "充值");
        } else {
            if (H5Manager.INSTANCE.h5PageExist(mGetRechargeTypeDataModel.getFile_name(), mGetRechargeTypeDataModel.getZip_url())) {
                WebViewActivity.startUrl(getContext(), title, H5Manager.INSTANCE.getRechargeH5Url(mGetRechargeTypeDataModel.getFile_name(), mGetRechargeTypeDataModel.getH5Params(mRechargeTypeModel.getType())), "充值");
            } else {
                WebViewActivity.startUrl(getContext(), title, mGetRechargeTypeDataModel.getH5Url(mRechargeTypeModel.getType()), "充值");
                H5Manager.INSTANCE.downLoadH5Page(getContext(), mGetRechargeTypeDataModel.getZip_url(), mGetRechargeTypeDataModel.getFile_name());
            }
        }
    }

    /**
     * Follows the same choice as the typed overload, but uses the no-type URL and no-type
     * parameters.
     */
    private void goH5() {
        String title = ResourcesUtils.getString(R.string.str_recharge_third);
        if (TextUtils.isEmpty(mGetRechargeTypeDataModel.getFile_name())) {
            WebViewActivity.startUrl(getContext(), title, mGetRechargeTypeDataModel.getH5UrlNoType(), "充值");
        } else {
            if (H5Manager.INSTANCE.h5PageExist(mGetRechargeTypeDataModel.getFile_name(), mGetRechargeTypeDataModel.getZip_url())) {
                WebViewActivity.startUrl(getContext(), title, H5Manager.INSTANCE.getRechargeH5Url(mGetRechargeTypeDataModel.getFile_name(), mGetRechargeTypeDataModel.getH5NoTypeParams()), "充值");
            } else {
                WebViewActivity.startUrl(getContext(), title, mGetRechargeTypeDataModel.getH5UrlNoType(), "充值");
                H5Manager.INSTANCE.downLoadH5Page(getContext(), mGetRechargeTypeDataModel.getZip_url(), mGetRechargeTypeDataModel.getFile_name());
            }
        }
    }

    private void showSvga() {
        // Sets the animation view's size from 92dp and the given scale. English plays the English
        // asset. Any other language also shifts the view by a -15dp end margin and plays the
        // Arabic asset.
        ViewAdapterUtils.INSTANCE.setSizeWithScale(binding.limitedOfferSvga, DisplayUtils.dp2px(92), null, 6.1666665f);
        if (LanguageUtil.getInstance().isEnglish()) {
            SvgaPlayManager.Companion.getINSTANCE().playSvga(binding.limitedOfferSvga, "recharge/Recharge_English.svga", false, null, null);
        } else {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.limitedOfferSvga.getLayoutParams();
            layoutParams.setMarginEnd(-DisplayUtils.dp2px(15));
            binding.limitedOfferSvga.setLayoutParams(layoutParams);
            SvgaPlayManager.Companion.getINSTANCE().playSvga(binding.limitedOfferSvga, "recharge/Recharge_Arab.svga", false, null, null);
        }
    }

    /**
     * This field and tvGold are assigned in initBindingView, and both are null until it runs.
     */
    RecyclerView mGoldRechargeListView;
    TextView tvGold;

    /**
     * Refreshes the balance from the cached user info and posts a change event only when a real
     * earlier value differs. For example, text "120" with 150 coins cached posts
     * GoldCoinChangeEvent("COIN") and then shows "150". Empty or non-numeric text leaves oldGold
     * at -1, so the first fill posts nothing.
     */
    private void updateGoldCount() {
        mProductInfo = UserInfoManager.getInstance().getUserInfo();
        if (mProductInfo != null) {
            if (tvGold != null) {
                Long oldGold = -1L;
                try {
                    oldGold = Long.parseLong(tvGold.getText().toString().trim());
                } catch (Exception e) {
                    // not a number yet: keep -1 so no change event is posted
                }
                if (oldGold.longValue() != -1L && oldGold.longValue() != mProductInfo.getGold_coin()) {
                    EventBus.getDefault().post(new GoldCoinChangeEvent("COIN"));
                }
                tvGold.setText(String.valueOf(mProductInfo.getGold_coin()));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the balance on every return to the screen, since it may have changed elsewhere.
        updateGoldCount();
    }

    @Override
    public void initData() {
        // Both requests share one progress dialog. The first response, success or failure,
        // dismisses it.
        showProgressDialog();
        sendRequest("rich/checkout/getway", null);
        sendRequest("v1/iap/getgoldcoinconfig", null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gold_recharge_layout;
    }

    /**
     * Ignores fast repeat taps. Otherwise it stores the selection and starts the purchase for its
     * product id. The callback shows the returned balance, shows the success dialog and
     * attribution event for the stored selection, requests the config again, and closes the
     * activity when a needed amount was given.
     */
    private void buyItem(GoldCoinInfo goldCoinInfo) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        selectGoldCoinInfo = goldCoinInfo;

        AppGoldRechargeManager.Companion.get().appGoldRecharge(goldCoinInfo.getProduct_id(), new Function1<com.fenrivel.android.avatalk.model.ProductsInfo, Unit>() {
            @Override
            public Unit invoke(com.fenrivel.android.avatalk.model.ProductsInfo userInfo) {
                if (userInfo != null) {
                    setText(tvGold, String.valueOf(userInfo.getGold_coin()));
                }
                if (selectGoldCoinInfo != null) {
                    String success = String.format(ResourcesUtils.getStr(R.string.coin_purchase_success_tip), selectGoldCoinInfo.getGoldcoin());
                    DialogUtil.showCommonDialogNotCancel(getContext(), success, null, null);
                    AppsFlyerUtils.onAFPurchaseEvent(selectGoldCoinInfo.getPrice(), "goldcoin", selectGoldCoinInfo.getProduct_id(), null);
                    selectGoldCoinInfo = null;
                }
                // Requesting the config again refreshes the package list and the server balance
                // after the purchase.
                sendRequest("v1/iap/getgoldcoinconfig", null);
                if (userNeedGoldAmount > 0) {
                    AppManager.Companion.get().finishActivity(requireActivity());
                }
                return null;
            }
        });
    }

    /**
     * Collects every package's product id for one store query. The callback ignores its code and
     * message arguments and passes only the details map on.
     */
    private void querySkuDetails(List<GoldCoinInfo> list) {
        List<String> skuList = new ArrayList<>();
        for (GoldCoinInfo info : list) {
            skuList.add(info.getProduct_id());
        }
        PayManager.Companion.getInstance().queryInappSkuDetails(skuList, new Function3<Map<String, SubSkuDetails>, Integer, String, Unit>() {
            @Override
            public Unit invoke(Map<String, SubSkuDetails> map, Integer num, String str) {
                GoldRechargeFragment.this.updateRechargeListData(list, map);
                return null;
            }
        });
    }

    /**
     * Copies the store currency code and price onto each package whose product id is in the map,
     * changing the same objects the adapter holds. Rebinding then shows the store prices.
     */
    private void updateRechargeListData(List<GoldCoinInfo> orignalDataList, Map<String, SubSkuDetails> skuDetailMaps) {
        for (GoldCoinInfo goldCoinInfo : orignalDataList) {
            String productId = goldCoinInfo.getProduct_id();
            if (goldCoinInfo != null && skuDetailMaps.containsKey(productId)) {
                SubSkuDetails googleModel = skuDetailMaps.get(productId);
                if (googleModel != null) {
                    goldCoinInfo.setCurrencyCode(googleModel.getPrice_currency_code());
                    goldCoinInfo.setGoogleQueryPrice(googleModel.getPrice());
                }
            }
        }
        setDataListToAdapter(orignalDataList);
    }

    private void setDataListToAdapter(List<GoldCoinInfo> orignalDataList) {
        // Cleared on every bind, because each config response binds twice and a stale difference
        // could otherwise win the match.
        differenceMap.clear();
        if (userNeedGoldAmount > 0) {
            for (GoldCoinInfo goldCoinInfo : orignalDataList) {
                getDifferenceMap(userNeedGoldAmount, goldCoinInfo);
            }
            matchApproachingGoldAmount();
        }
        goldCoinAdapter.setList(orignalDataList);
    }

    /**
     * For a need of 250 and packages of 100, 300 and 500 coins, the differences are 150, 50 and
     * 250. A null coin count counts as 0.
     */
    private void getDifferenceMap(double userNeedGoldAmount, GoldCoinInfo coinInfo) {
        double config = coinInfo.getGoldcoin() != null ? Double.parseDouble(coinInfo.getGoldcoin()) : 0;
        double difference = Math.abs(config - userNeedGoldAmount);
        differenceMap.put(difference, coinInfo);
    }

    /**
     * Sorts the boxed Double keys in ascending order and flags the package with the smallest
     * difference. In the example above, that is the 300-coin package.
     */
    private void matchApproachingGoldAmount() {
        Object[] array = differenceMap.keySet().toArray();
        Arrays.sort(array);
        GoldCoinInfo goldCoinInfo = differenceMap.get(array[0]);
        if (goldCoinInfo != null) {
            goldCoinInfo.setApproachingGoldAmount(true);
        }
    }

    @Override
    public void onRequestSuccess(String url, String json, Object... extras) {
        super.onRequestSuccess(url, json, extras);
        dismissProgressDialog();
        // Config response: binds the packages and queries their store details, updates the balance
        // in the text view and the user cache, then shows the quick-recharge block only when the
        // adapter has items.
        if (url.endsWith("v1/iap/getgoldcoinconfig")) {
            Result<GetGoldCoinReponse> reponse = JsonUtils.fromResultJson(json, Result.class, GetGoldCoinReponse.class);
            if (goldCoinAdapter != null && reponse != null && reponse.data != null) {
                if (reponse.data.getConfig() != null && reponse.data.getConfig().size() > 0) {
                    setDataListToAdapter(reponse.data.getConfig());
                    querySkuDetails(reponse.data.getConfig());
                }
                if (reponse.data.getGold_coin() != null) {
                    setText(tvGold, reponse.data.getGold_coin().toString());
                    UserInfoManager.getInstance().updateUserInfoGold(reponse.data.getGold_coin());
                }
                // Checking the footer count adds the contact-service view once, even though every
                // purchase requests the config again.
                if (getContext() != null && goldCoinAdapter.getFooterLayoutCount() == 0) {
                    ContactServiceView view = new ContactServiceView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DisplayUtils.dp2px(20);
                    layoutParams.bottomMargin = DisplayUtils.dp2px(15);
                    view.setLayoutParams(layoutParams);
                    goldCoinAdapter.addFooterView(view);
                }
                if (goldCoinAdapter.getItemCount() > 0) {
                    binding.quickRechargeContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.quickRechargeContainer.setVisibility(View.GONE);
                }
            }
        }
        // Gateway response: stores the model that goH5 needs and lists the payment types. The
        // container shows only when the adapter has items, which may come from an earlier response
        // if this one lacks a list.
        if (url.endsWith("rich/checkout/getway")) {
            Result<GetRechargeTypeDataModel> result = JsonUtils.fromResultJson(json, Result.class, GetRechargeTypeDataModel.class);
            if (result != null && result.data != null && result.data.getList() != null) {
                mGetRechargeTypeDataModel = result.data;
                mRechargeTypeAdapter.setList(result.data.getList());
            }
            if (mRechargeTypeAdapter.getItemCount() > 0) {
                // The "register" flag makes the tips popup show once per install. The popup is
                // posted 100 ms later so it anchors to a laid-out list, and the flag is saved at
                // once.
                if (!SPUtils.getInstance().getBoolean("register", false)) {
                    binding.rechargeType.postDelayed(() -> showFirstInTips(binding.rechargeType), 100);
                    SPUtils.getInstance().put("register", true);
                }
                binding.rechargeMethodContainer.setVisibility(View.VISIBLE);
            } else {
                binding.rechargeMethodContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRequestFailure(String url, String decodeJson, String errMessageReplace, String errCode, Object... extras) {
        super.onRequestFailure(url, decodeJson, errMessageReplace, errCode, extras);
        dismissProgressDialog();
        // A failed purchase verification is logged and sent as an analytics event.
        if (url.endsWith("v1/iap/verify")) {
            LogUtils.d("GooglePayTag", "GoldRechargeFragment-> GooglePay第四步，校验失败！");
            onEvent("currency_gold_coin_verify_failed_event");
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Shows the cached balance when any GoldCoinChangeEvent arrives. It does not compare values or
     * post again.
     */
    @Subscribe
    public void goldNotify(GoldCoinChangeEvent event) {
        UserInfo info = UserInfoManager.getInstance().getUserInfo();
        if (info != null) {
            if (tvGold != null) {
                tvGold.setText(String.valueOf(info.getGold_coin()));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initBindingView() {
        mGoldRechargeListView = binding.GoldRechargeList;
        tvGold = binding.tvGold;
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in initView.
        RechargeNotifyManager.Companion.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Reloads the banners after a recharge, since what the CHARGE banners show may depend on it.
     */
    @Override
    public void onRechargeSuccess() {
        if (mBannerViewModel != null) {
            mBannerViewModel.getBannerList("CHARGE", false);
        }
    }

}
