/*
 * Gift picker for a chat party: it shows gifts in a selectable grid, lets the user pick one and a
 * count, and posts the choice to the gift endpoint. Arguments from startFragment are read in
 * initData into partyId, mFrom and the single recipient in sendUids. initView then wires the views
 * and the adapter and shows the user's coin balance. Item clicks keep exactly one gift checked in
 * selectGiftModel, and the plus and minus buttons change giftNum. The send button combines these
 * into one request.
 */
package com.fenrivel.android.avatalk.ui.chatroom.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseSizeFragment;
import com.fenrivel.android.avatalk.base.model.GiftModel;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.DialogPartyGiftsListBinding;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：礼物列表
 */
public class GiftsFragment extends BaseSizeFragment implements View.OnClickListener {
	/**
	 * Bound in onCreateView; initBindView reads it, so onCreateView must run before initView.
	 */
	private DialogPartyGiftsListBinding binding;

	RecyclerView itemGiftRecycler;
	TextView itemPrice;
	IconfontTextView itemGoldArrow;
	IconfontTextView itemCut;
	TextView itemGiftNum;
	IconfontTextView itemAdd;
	Button btnSend;
	private BaseQuickAdapter<GiftModel,BaseViewHolder> giftsAdapter;
	private String partyId;
	private GiftModel selectGiftModel;
	/**
	 * Starts at 0 and is changed only by the plus and minus buttons, so a send with no taps posts
	 * a count of 0.
	 */
	private int giftNum; //赠送的礼物数量
	private List<GiftModel> giftModelList = new ArrayList<>();
	/**
	 * Holds at most the one uid taken from the arguments, and is serialized as a JSON array when
	 * sending.
	 */
	private List<String> sendUids = new ArrayList<>();
	/**
	 * Replaced in initData by the "From" argument; if a bundle lacks that key, Bundle.getString
	 * yields null and the default is lost.
	 */
	private String mFrom="CHATROOM";
	public GiftsFragment() {
	}
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		binding = DialogPartyGiftsListBinding.bind(view);
		return view;
	}

	public static GiftsFragment newInstance(Bundle bundle) {
		GiftsFragment fragment = new GiftsFragment();
		if (bundle != null) {
			fragment.setArguments(bundle);
		}
		return fragment;
	}

	/**
	 * The bundle keys "uid", "PartyId" and "From" must match those read in initData. The fragment
	 * replaces whatever is in the container viewId. commitAllowingStateLoss lets the commit run
	 * even after the activity has saved its state, at the cost of losing the transaction if that
	 * state is restored.
	 */
	public static void startFragment(FragmentActivity fa,String uid,String partyId,String from,int viewId){
		Bundle bundle = new Bundle();
		bundle.putString("uid",uid);
		bundle.putString("PartyId",partyId);
		bundle.putString("From",from);
		GiftsFragment giftsFragment=GiftsFragment.newInstance(bundle);
		fa.getSupportFragmentManager().beginTransaction()
				.replace(viewId, giftsFragment).commitAllowingStateLoss();
	}

	@Override
	public void initData() {
		super.initData();
		Bundle arguments=getArguments();
		if(arguments!=null){
			partyId=arguments.getString("PartyId");
			mFrom=arguments.getString("From");
			String uid=arguments.getString("uid");
			// An empty or missing uid leaves sendUids empty, which later makes sendGift return
			// without sending.
			if(!TextUtils.isEmpty(uid)){
				sendUids.add(uid);
			}
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.dialog_party_gifts_list;
	}

	@Override
	public void initView(View view) {
		initBindView();
		initAdapter();
		initGiftList();
		initRecyclerView();
		// The balance is shown only if a user is logged in; otherwise the price text keeps its
		// layout value.
		UserInfo user = UserInfoManager.getInstance().getUserInfo();
		if (user!=null){
			itemPrice.setText(String.valueOf(user.getGold_coin()));
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.item_gold_arrow){
			RechargeActivity.navToGoldRechargePage(getActivity(),"送礼");
		}else if(id == R.id.item_cut){
			// The count never goes below 0. For example, from 1 a tap gives 0 and the button stays
			// enabled; the next tap greys and disables it instead of decrementing.
			if(giftNum <= 0){
				itemCut.setTextColor(ResourcesUtils.getColor(R.color.color_normal_text));
				itemCut.setEnabled(false);
				return;
			}
			giftNum --;
			itemGiftNum.setText(String.valueOf(giftNum));
		}else if(id == R.id.item_add){
			giftNum ++;
			itemGiftNum.setText(String.valueOf(giftNum));
			// Any increase re-enables the minus button that the zero case disabled.
			itemCut.setTextColor(ResourcesUtils.getColor(R.color.colorPrimary));
			itemCut.setEnabled(true);
		}else if(id == R.id.btn_send){
			sendGift();
		}
	}

	private void sendGift() {
		if(selectGiftModel == null){
			toastTop(R.string.tips_select_gift);
			return;
		}
		// A missing party or recipient returns silently, without the toast shown for a missing
		// gift.
		if(TextUtils.isEmpty(partyId) || sendUids.isEmpty()) return;
		Map<String,Object> params = new HashMap<>();
		params.put("gift_id",selectGiftModel.getGiftId());
		params.put("num",giftNum);
		params.put("uids", JsonUtils.toJson(sendUids));
		params.put("from_scene",mFrom);
		params.put("party_id",partyId);
		// The result arrives through the base class callbacks, onRequestSuccess or
		// onRequestFailure.
		sendRequest("v1/gift/give",JsonUtils.getJsonParams(params));

	}

	@Override
	public void onRequestSuccess(String requestTag, String resultString, Object... requestCode) {
		super.onRequestSuccess(requestTag, resultString, requestCode);
	}

	@Override
	public void onRequestFailure(String requestTag, String httpCode, String errorMsg, String resultString, Object... requestCode) {
		super.onRequestFailure(requestTag, httpCode, errorMsg, resultString, requestCode);
	}

	/**
	 * Clears every flag so that the click handler can then set exactly one, keeping the selection
	 * single.
	 */
	private void updateGiftListCheckStatus(){
		if(giftModelList == null || giftModelList.isEmpty()) return;
		for (GiftModel model:giftModelList){
			model.setCheck(false);
		}
	}

	private void initRecyclerView() {
		if(itemGiftRecycler == null) return;
		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		// This overrides the vertical orientation passed to the constructor, giving two rows that
		// scroll sideways.
		layoutManager.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
		itemGiftRecycler.setLayoutManager(layoutManager);
		itemGiftRecycler.setAdapter(giftsAdapter);
	}

	private void initAdapter() {
		(giftsAdapter = new BaseQuickAdapter<GiftModel, BaseViewHolder>(R.layout.dialog_party_gifts_item) {
			@Override
			protected void convert(BaseViewHolder helper, GiftModel item) {
				if(helper == null || item == null) return;
				helper.setText(R.id.item_gift_name,item.getName());
				ImageView view = helper.findView(R.id.item_gift_view);
				GlideUtil.Companion.loadSmallImage(GiftsFragment.this.mContext,item.getIcon(),null,null,null,view,null);
				// The checked item gets the bordered background. Both branches set a background
				// because recycled holders may carry the other state.
				if(item.isCheck()){
					helper.setBackgroundResource(R.id.item_gift, R.drawable.bg_gray_entity_primary_boder);
				}else {
					helper.setBackgroundResource(R.id.item_gift,R.drawable.bg_entity_gray);
				}

			}
		}).setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				updateGiftListCheckStatus();
				if (position >= 0 && position < giftModelList.size()){
					selectGiftModel = giftModelList.get(position);
					if(selectGiftModel != null){
						selectGiftModel.setCheck(true);
					}

				}
				// Refreshes all items, because the previously checked item also changed and its
				// position is not tracked.
				giftsAdapter.notifyDataSetChanged();
			}
		});
	}

	public void initGiftList(){

	}

	private void initBindView() {
		itemGiftRecycler = binding.itemGiftRecycler;
		itemPrice = binding.itemPrice;
		itemGoldArrow = binding.itemGoldArrow;
		itemCut = binding.itemCut;
		itemGiftNum = binding.itemGiftNum;
		itemAdd = binding.itemAdd;
		btnSend = binding.btnSend;

		setOnclickListener(binding.itemGoldArrow, this);
		setOnclickListener(binding.itemCut, this);
		setOnclickListener(binding.itemAdd, this);
		setOnclickListener(binding.btnSend, this);
	}


}
