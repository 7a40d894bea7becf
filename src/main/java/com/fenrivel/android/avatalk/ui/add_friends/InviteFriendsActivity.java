/*
 * Lets the user pick recent IM conversations and send them an invite to a party room. The room id
 * and name arrive as intent extras. initView builds the adapters, asks TIMRelationHelper for
 * conversations, friends and groups, and sets up the search box. The conversation callback fills
 * two lists that share the same ConversationInfo objects. Row taps and select-all toggle their
 * check flags, and checkSelect rebuilds selectItemList and the send button label from those flags.
 * Send builds one invite message, delivers it to each selected id, shows a toast and leaves after
 * a delay.
 */
package com.fenrivel.android.avatalk.ui.add_friends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.ActivityInviteFriendsBinding;
import com.fenrivel.android.avatalk.im.helper.GetIMConversationCallback;
import com.fenrivel.android.avatalk.im.helper.GetIMGroupCallback;
import com.fenrivel.android.avatalk.im.helper.GetIMRelationshipCallback;
import com.fenrivel.android.avatalk.im.helper.TIMRelationHelper;
import com.fenrivel.android.avatalk.im.model.IMFriendInfo;
import com.fenrivel.android.avatalk.im.model.IMGroupInfo;
import com.fenrivel.android.avatalk.model.SelectItemModel;
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallGlobalManager;
import com.fenrivel.android.avatalk.ui.add_friends.adapter.NewFriendListAdapter;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.im.uikit.model.ConversationInfo;
import com.fenrivel.android.im.uikit.model.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友入房页面
 */
public class InviteFriendsActivity extends BaseActivity implements GetIMRelationshipCallback, GetIMGroupCallback, GetIMConversationCallback, View.OnClickListener {

    private ActivityInviteFriendsBinding binding;
    IconfontTextView headerLeft;
    TextView headerTitle;
    IconfontTextView headerRight;
    EditText etSearch;
    IconfontTextView tvEditClean;
    IconfontTextView tvSearch;
    TextView tvCancel;
    IconfontTextView tvAllSelect;
    LinearLayout fragmentInviteFriendSearchContainer;
    ImageView emptyImage;
    TextView emptyText;
    LinearLayout emptyLayout;
    RecyclerView fragmentInviteFriendFriendList;
    RecyclerView fragmentInviteFriendResultList;
    Button btnSend;

    /**
     * Set in initEditText and used to show or hide the soft keyboard as the search field gains or
     * loses focus.
     */
    private InputMethodManager manager;
    /**
     * Drives the tappable conversation list; its rows come from imConversationList.
     */
    private NewFriendListAdapter conversationListAdapter; //会话适配器
    /**
     * Drives the result list, filled from imAllInfoList; this adapter gets no click listener.
     */
    private NewFriendListAdapter allInfoListAdapter; //所有数据适配器

    /**
     * Opens the invite screen for a room; initData reads the two extras back under the same keys.
     */
    public static void inviteToChatRoom(Context context, String partyId, String partyName) {
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        intent.putExtra("PartyId", partyId);
        intent.putExtra("PartyName", partyName);
        context.startActivity(intent);
    }

    //房间id
    private String partyId;
    private String partyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated before initBindView so its view references exist; setContentView
        // then attaches the root.
        binding = ActivityInviteFriendsBinding.inflate(getLayoutInflater());
        initBindView();
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra yields null here, replacing the "" default of partyName.
        partyId = getIntent().getStringExtra("PartyId");
        partyName = getIntent().getStringExtra("PartyName");
    }

    @Override
    public void initView() {
        super.initView();

        setText(headerTitle, R.string.invite_friends);

        setVisibility(headerRight, View.INVISIBLE);

        // The adapters are created before the IM requests, since the conversation callback pushes
        // data into them and skips any that are still null.
        initAdapter();
        initIMRelationList();
        initEditText();
    }

    /**
     * 初始化IM会话、好友和群组列表
     */
    private void initIMRelationList(){
        // Results come back through the three callback methods below, one per request.
        TIMRelationHelper.getInstance().getConversationList(this);
        TIMRelationHelper.getInstance().getTIMFriendList(this);
        TIMRelationHelper.getInstance().getTIMGroupList(this);
    }

    /**
     * 获取IM会话列表
     */
    @Override
    public void getConversationCallback(List<ConversationInfo> relationList) {

        // A null or empty result leaves the current lists and the empty view as they are.
        if(relationList != null && !relationList.isEmpty()){
            //会话数据适配器
            imConversationList.clear();
            imConversationList.addAll(relationList);
            if(conversationListAdapter != null){
                conversationListAdapter.setNewData(imConversationList);
            }

            //全部数据适配器
            imAllInfoList.clear();
            // addAll copies references, so both lists hold the same ConversationInfo objects, and
            // a check flag set through one list shows in the other.
            imAllInfoList.addAll(relationList);
            if(allInfoListAdapter != null){
                allInfoListAdapter.setNewData(imAllInfoList);
            }

            // Hides the empty placeholder once there is at least one conversation.
            setVisibility(emptyLayout, View.GONE);
        }
    }

    /**
     * 获取IM聊天好友
     */
    @Override
    public void getFriendCallback(List<IMFriendInfo> relationList) {
        if(relationList != null && !relationList.isEmpty()){

        }
    }

    /**
     * 获取IM群组
     */
    @Override
    public void getGroupCallback(List<IMGroupInfo> relationList) {

    }

    //IM会话列表
    List<ConversationInfo> imConversationList = new ArrayList<>();
    //所有的IM会话列表
    List<ConversationInfo> imAllInfoList = new ArrayList<>();
    //选中的
    private List<SelectItemModel> selectItemList = new ArrayList<>();
    /**
     * Number of entries in selectItemList; checkSelect keeps it equal to the list size and uses it
     * in the send button label.
     */
    private int selectNum = 0;
    /**
     * Toggled on each select-all tap; it is not derived from the rows' actual check states.
     */
    private boolean allSelect = false;//false表示未全选  true表示全选

    private void initAdapter(){
        conversationListAdapter = new NewFriendListAdapter();
        fragmentInviteFriendFriendList.setLayoutManager(new LinearLayoutManager(this));
        fragmentInviteFriendFriendList.setAdapter(conversationListAdapter);
        conversationListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes imConversationList, which is the list this adapter was given.
                ConversationInfo conversationInfo = imConversationList.get(position);
                // Flips this row's check flag; the full redraw and checkSelect then update the
                // rows and the send button together.
                conversationInfo.setCheck(!conversationInfo.isCheck());
                conversationListAdapter.notifyDataSetChanged();
                checkSelect();
            }
        });

        // A second list view with its own adapter, drawn from the all-conversations list.
        allInfoListAdapter = new NewFriendListAdapter();
        fragmentInviteFriendResultList.setLayoutManager(new LinearLayoutManager(this));
        fragmentInviteFriendResultList.setAdapter(allInfoListAdapter);
    }



    private void initEditText(){
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Shows the keyboard when the search field gains focus and hides it when focus leaves; the
        // null checks guard the callback.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (manager != null && etSearch != null) {
                    if (hasFocus) {
                        manager.showSoftInput((etSearch), InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        manager.hideSoftInputFromWindow(etSearch.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                    }
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void sendInvite() {

        // The message is built once and reused for every recipient.
        MessageInfo msgInfo = HallGlobalManager.Companion.getInstance().buildPartyInviteMessage(partyId, partyName);

        //发送房间邀请
        for (SelectItemModel item : selectItemList) {
            // A null group flag counts as a one-to-one chat, so only an explicit true sends to a
            // group.
            HallGlobalManager.Companion.getInstance().sendInviteToRoomMeesage(item.getId(), (item.isGroup() != null && item.isGroup()), msgInfo, null);
        }

        // The success toast appears as soon as the sends are issued; with a null last argument, no
        // per-send callback is passed.
        toastTop(R.string.tip_invite_success);

        // After 1.5 seconds the screen goes back, giving the toast time to be seen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 1500);
    }

    @Override
    public void onRequestSuccess(String url, String result, Object... extra) {
        super.onRequestSuccess(url, result, extra);
        // Responds to the room-invite endpoint the same way as sendInvite, but goes back after 1
        // second.
        if (url.endsWith("v3/party/sendinvite")) {
            toastTop(R.string.tip_invite_success);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 1000);
        }
    }

    @Override
    public void onRequestFailure(String url, String errorCode, String error, String result, Object... extra) {
        super.onRequestFailure(url, errorCode, error, result, extra);
    }

    /**
     * Calls finish() after the default back handling; the header arrow and the delayed post-send
     * step both come through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonUtils judges too quick after the previous one are dropped before any id
        // is checked.
        if (ButtonUtils.isFastDoubleClick())
            return;
        int id = v.getId();
        if (id == R.id.header_left) {
            onBackPressed();
        } else if (id != R.id.tv_edit_clean && id != R.id.tv_cancel) {
            // Apart from the back arrow, only select-all and send act; clicks on the clean button,
            // the cancel button and the search field reach no branch.
            if (id == R.id.tv_all_select) {
                allSelect();
            } else if (id == R.id.btn_send) {
                // With nothing selected, the send tap does nothing.
                if(selectItemList.isEmpty()){
                    return;
                }
                sendInvite();
            }
        }
    }

    /**
     * 选择回调
     */
    public void checkSelect() {
        // Rebuilds the selection from scratch, so repeated calls never duplicate entries.
        selectItemList.clear();
        selectNum = 0;
        for (ConversationInfo conversation : imConversationList) {
            // Checked conversations with an empty id are skipped. Example: three checked rows, one
            // of them without an id, give two items and a count of 2.
            if(conversation.isCheck() && !TextUtils.isEmpty(conversation.getId())){
                SelectItemModel item = new SelectItemModel();
                item.setId(conversation.getId());
                item.setName(conversation.getTitle());
                item.setGroup(conversation.isGroup());
                selectItemList.add(item);
                selectNum++;
            }
        }
        // The button is enabled only with at least one valid selection, and the label adds the
        // count in parentheses: 3 gives the send text followed by " (3)".
        if(btnSend != null) {
            if (selectNum > 0) {
                btnSend.setEnabled(true);

                btnSend.setText(ResourcesUtils.getString(R.string.send) + " (" + selectNum + ")");
            } else {
                btnSend.setEnabled(false);

                btnSend.setText(ResourcesUtils.getString(R.string.send));
            }
        }
    }

    /**
     * 全选和取消全选
     */
    private void allSelect() {
        // Example: starting from false, the first tap checks every row and shows the selected icon
        // in the primary colour; the next tap clears them all and restores the normal icon.
        allSelect = !allSelect;

        for (ConversationInfo conversation : imConversationList) {
            conversation.setCheck(allSelect);
        }

        conversationListAdapter.notifyDataSetChanged();

        tvAllSelect.setText(allSelect ? R.string.iconf_selected : R.string.iconf_select);
        tvAllSelect.setTextColor(allSelect ? ResourcesUtils.getColor(R.color.colorPrimary) : ResourcesUtils.getColor(R.color.color_normal_text));

        //全选和取消全选时都检查一次选中情况
        checkSelect();
    }

    /**
     * Copies the binding's views into fields, routes clicks to onClick and sets up the status bar
     * with the header's top margin; it runs from onCreate before setContentView.
     */
    private void initBindView(){
        headerLeft = binding.header.headerLeft;
        headerTitle = binding.header.headerTitle;
        headerRight = binding.header.headerRight;
        etSearch = binding.etSearch;
        tvEditClean = binding.tvEditClean;
        tvSearch = binding.tvSearch;
        tvCancel = binding.tvCancel;
        tvAllSelect = binding.tvAllSelect;
        fragmentInviteFriendSearchContainer = binding.fragmentInviteFriendSearchContainer;
        emptyImage = binding.empty.emptyImage;
        emptyText = binding.empty.emptyText;
        emptyLayout = binding.empty.emptyLayout;
        fragmentInviteFriendFriendList = binding.fragmentInviteFriendFriendList;
        fragmentInviteFriendResultList = binding.fragmentInviteFriendResultList;
        btnSend = binding.btnSend;

        setOnclickListener(headerLeft, this);
        setOnclickListener(binding.etSearch, this);
        setOnclickListener(tvEditClean, this);
        setOnclickListener(tvCancel, this);
        setOnclickListener(tvAllSelect, this);
        setOnclickListener(btnSend, this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(binding.header.titleBar)
                .init();
    }
}
