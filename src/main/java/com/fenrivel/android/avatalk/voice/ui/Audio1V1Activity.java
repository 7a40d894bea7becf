/*
 * Runs the one-to-one voice call screen for either the caller or the callee, and moves it through
 * three states: outgoing call, incoming call and connected. The static starters build the intent.
 * initData checks the call model, sets the title and buttons, registers the local and remote
 * invitation listeners on Audio1V1Manager and starts the ring sound. Listener callbacks, the
 * conversation/state response and button clicks either reach joinRoom, which switches to
 * TYPE_CALL_ON and starts the one-second timer, or set the leave flags and finish. onPause and
 * onResume swap this screen for a floating window while a call is live, and onDestroy cancels or
 * refuses a pending invitation, leaves the room and unregisters what it registered.
 */
package com.fenrivel.android.avatalk.voice.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.agora.AgoraRTCManager;
import com.fenrivel.android.avatalk.agora.listener.RtcAudioVolumeListener;
import com.fenrivel.android.avatalk.agora.model.AudioVolume;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.SensorHelper;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.textbanner.TextBannerView;
import com.fenrivel.android.avatalk.base.widget.vip.VipView;
import com.fenrivel.android.avatalk.chat.ChatManager;
import com.fenrivel.android.avatalk.chat.audio.Audio1V1FloatManager;
import com.fenrivel.android.avatalk.chat.audio.Audio1V1Manager;
import com.fenrivel.android.avatalk.chat.audio.listener.Local1V1Listener;
import com.fenrivel.android.avatalk.chat.audio.listener.Remote1V1Listener;
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1CallModel;
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1SocketStateModel;
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1StateModel;
import com.fenrivel.android.avatalk.chat.audio.model.UpdateChatTimeModel;
import com.fenrivel.android.avatalk.chat.meetu.model.ErrorResult;
import com.fenrivel.android.avatalk.databinding.ActivitySingleVoiceBinding;
import com.fenrivel.android.avatalk.dialog.voicedialog.VoiceChangeDialog;
import com.fenrivel.android.avatalk.event.MessageEvent;
import com.fenrivel.android.avatalk.model.Result;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.model.config.AgoraVoiceChangeModel;
import com.fenrivel.android.avatalk.mvvm.mall.tmpuserinfo.TmpUserInfoViewModel;
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav;
import com.fenrivel.android.avatalk.mvvm.riskcontrol.ui.ComplaintActivity;
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository;
import com.fenrivel.android.avatalk.mvvm.share.viewmodel.CommonSharedViewModel;
import com.fenrivel.android.avatalk.ui.WecoMainActivity;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.utils.PermissionHelper;
import com.fenrivel.android.avatalk.utils.RotationUtils;
import com.fenrivel.android.avatalk.utils.StatusBarUtil;
import com.fenrivel.android.avatalk.utils.StringUtils;
import com.fenrivel.android.avatalk.utils.TimeUtils;
import com.fenrivel.android.avatalk.utils.sound.MediaPlayerManager;
import com.fenrivel.android.avatalk.view.ToastUtils;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements View.OnClickListener so that a single onClick handles, by view id, every button that
 * initBindView registers.
 */
public class Audio1V1Activity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = Audio1V1Activity.class.getCanonicalName();

    /**
     * Passed to WecoMainActivity when the call shrinks into the floating window, so the main
     * screen is opened with this value.
     */
    public static final String AUDIOCALL = "AudioCall";
    /**
     * Extra key that initData reads for the call side; startReceiveCall writes TYPE_BEING_CALLED
     * under it.
     */
    public static final String PARAM_TYPE = "type";
    /**
     * Extra key under which startCall1V1 writes TYPE_CALL; initData reads PARAM_TYPE instead and
     * defaults to TYPE_CALL when that key is absent.
     */
    public static final String CALL_TYPE = "callType";
    /**
     * Extra key for the Parcelable Audio1V1CallModel that initData requires to have a friend id
     * and a channel.
     */
    public static final String PARAM_USER = "user_model";
    /**
     * 被呼叫中
     **/
    public final static int TYPE_BEING_CALLED = 1;
    /**
     * 呼叫中
     **/
    public final static int TYPE_CALL = 2;
    /**
     * 呼叫成功
     **/
    public final static int TYPE_CALL_ON = 3;

    /**
     * Handled in onActivityResult: only RESULT_OK with non-null data reaches rechageTime, and
     * every other result is ignored.
     */
    public static final int REQUEST_CODE_RECHARGE = 1000;
    /**
     * When the report page returns RESULT_OK, onActivityResult leaves the call screen.
     */
    private static final int REQUEST_CODE_REPORT = 1001;
    /**
     * Unlike REQUEST_CODE_RECHARGE, any result other than RESULT_OK with data makes
     * onActivityResult leave the call.
     */
    public static final int REQUEST_CODE_NEED_RECHARGE = 1002;
    /**
     * 通话计时（秒）
     **/
    private volatile int mTimeCount;
    /**
     * True only from joinRoom until leaveRoom or an ending callback; the timer runnable and
     * showpopWindow do nothing while it is false.
     */
    private volatile boolean isCalling = false;

    /**
     * The other party's id, copied from the model's friend id; uiVoiceChange matches speaker ids
     * against it, and onDestroy clears it first.
     */
    private String mCurUserId;
    /**
     * Channel from the call model, used by the start and end requests, by cancel and refuse, and
     * by the conversation/state join.
     */
    private String mChannel;
    /**
     * Filled from the other party's profile in updateRightUserInfo; qUserId is the id the profile
     * button navigates to.
     */
    private String qUserId, qNickName;

    /**
     * Chooses the title, the visible buttons, the hang-up branch and what tryInterruptCall does;
     * joinRoom and startTimeCount both set it to TYPE_CALL_ON.
     */
    private int callType = TYPE_CALL;
    private boolean mute = false;
    /**
     * Starts as true, so initView shows the selected hands-free icon before the user toggles
     * anything.
     */
    private boolean handsFree = true;
    /**
     * Bound to the looper of the thread that constructs the activity; it runs the one-second timer
     * ticks.
     */
    private Handler mTimeHandler = new Handler(Looper.myLooper());
    /**
     * Set to true by leaveRoom and by every ending invitation callback.
     */
    private volatile boolean mWillLeave = false;

    /**
     * Starts true and, together with isCalling, gates the timer runnable.
     */
    private boolean mIsConnected = true;//调用成功

    /**
     * This flag and the next record that init1V1Call registered the listeners, so onDestroy
     * unregisters only what was registered.
     */
    private boolean isRegisterLocal = false;
    private boolean isRegisterRemote = false;
    /**
     * True while an invitation is pending. tryInterruptCall cancels or refuses only while it is
     * set, and accept, end callbacks, joinRoom and hang-up clear it.
     */
    private boolean is1V1Connecting = false;
    /**
     * Set true in onResume and false on hang-up, so the pause caused by finishing after a hang-up
     * does not open the floating window.
     */
    private boolean canShowPopwindow;
    /**
     * Cleared just before opening the report page, so showpopWindow opens the floating window
     * without moving the task to the back; onResume sets it again.
     */
    private boolean canMoveTaskToBack;
    private Audio1V1CallModel userModel;
    /**
     * The last profile handed to updateRightUserInfo, which may be null.
     */
    private UserInfo userInfoRight;
    /**
     * Only the caller sets this; event code 37 calls startChat only when it is true.
     */
    private boolean isLocalInvite;
    /**
     * Cached from RotationUtils in initTextBannerView; onResume and onPause use it to start and
     * stop the banner animation.
     */
    private boolean canShowRotation;
    private TmpUserInfoViewModel mTmpUserInfoViewModel;
    private CommonSharedViewModel mCommonSharedViewModel;
    RelativeLayout rlHeaderView;
    TextBannerView tvBanner;
    LinearLayout llVoiceView;
    TextView headerTitle;
    LinearLayout leftHeadViewLl;
    LinearLayout leftVipLl;
    LinearLayout changeVoiceLl;
    TextView changeVoiceTv;
    ImageView leftUserIconView;
    ImageView rightUserIconView;
    TextView leftNickTv;
    TextView mLeftVipTv;
    VipView mLeftVipView;
    ImageView mLeftSexIv;
    TextView mLeftExtraTv;
    LinearLayout rightHeadViewLl;
    LinearLayout informationLl;
    TextView mRightNickTv;
    TextView mRightVipTv;
    VipView mRightVipView;
    ImageView mRightSexIv;
    LinearLayout mRightVipLl;
    TextView mRightExtraTv;
    TextView voiceChatTipsTv;
    GifImageView mLeftVoiceIv;
    GifImageView mRightVoiceIv;
    TextView voiceConnectTips;
    TextView mTimerTitleTv;
    TextView mTimeTv;
    TextView voiceBtnRecharge;
    IconfontTextView headerLeft;
    IconfontTextView headerRight2;
    IconfontTextView headerRight;
    RelativeLayout rightContainerRl;
    LinearLayout voiceMuteLl;
    LinearLayout voiceHangUpLl;
    LinearLayout voiceAnswerLl;
    LinearLayout voiceHandsFreeLl;

    IconfontTextView voiceMuteIcon;
    IconfontTextView voiceHangUpIcon;
    IconfontTextView voiceAnswerIcon;
    IconfontTextView voiceHandsFreeIcon;

    LinearLayout textBannerLl;
    LinearLayout availableTimeLl;
    TextView informationTv;
    IconfontTextView changeVoiceIcon;
    IconfontTextView informationIcon;

    /**
     * Copies the binding's views into fields, and must run after inflation because initView,
     * initData and the listeners read these fields. Each view registered below is one that onClick
     * handles by id.
     */
    private void initBindView() {
        rlHeaderView = binding.rlHeaderView;
        llVoiceView = binding.llVoiceView;
        headerLeft = binding.header.headerLeft;
        headerTitle = binding.header.headerTitle;
        headerRight2 = binding.header.headerRight2;
        headerRight = binding.header.headerRight;

        mTimerTitleTv = binding.timerTitleTv;
        voiceConnectTips = binding.voiceConnectTips;
        mTimeTv = binding.voiceChatTimerTv;
        voiceBtnRecharge = binding.voiceBtnRecharge;
        leftUserIconView = binding.userLayout.leftUserIconView;
        mLeftVoiceIv = binding.userLayout.chatVoiceLeft;
        leftHeadViewLl = binding.userLayout.leftHeadViewLl;
        leftNickTv = binding.userLayout.leftNickTv;
        mLeftVipTv = binding.userLayout.leftVipTv;
        mLeftVipView = binding.userLayout.leftVipView;
        mLeftSexIv = binding.userLayout.leftSexIv;
        leftVipLl = binding.userLayout.leftVipLl;
        mLeftExtraTv = binding.userLayout.leftExtraTv;
        changeVoiceTv = binding.userLayout.changeVoiceTv;
        changeVoiceLl = binding.userLayout.changeVoiceLl;

        rightUserIconView = binding.userLayout.rightUserIconView;
        mRightVoiceIv = binding.userLayout.chatVoiceRight;
        rightHeadViewLl = binding.userLayout.rightHeadViewLl;
        mRightNickTv = binding.userLayout.rightNickTv;
        mRightVipTv = binding.userLayout.rightVipTv;
        mRightVipView = binding.userLayout.rightVipView;
        mRightSexIv = binding.userLayout.rightSexIv;
        mRightVipLl = binding.userLayout.rightVipLl;
        mRightExtraTv = binding.userLayout.rightExtraTv;
        informationLl = binding.userLayout.informationLl;
        voiceChatTipsTv = binding.userLayout.voiceChatTipsTv;
        rightContainerRl = binding.userLayout.rightContainerRl;

        voiceMuteIcon = binding.voiceMuteIcon;
        voiceHangUpIcon = binding.voiceHangUpIcon;
        voiceAnswerIcon = binding.voiceAnswerIcon;
        voiceHandsFreeIcon = binding.voiceHandsFreeIcon;

        tvBanner = binding.voiceSystemTips;
        availableTimeLl = binding.availableTimeLl;
        informationTv = binding.userLayout.informationTv;
        changeVoiceIcon = binding.userLayout.changeVoiceIcon;
        informationIcon = binding.userLayout.informationIcon;

        voiceMuteLl = binding.voiceMuteLl;
        voiceHangUpLl = binding.voiceHangUpLl;
        voiceAnswerLl = binding.voiceAnswerLl;
        voiceHandsFreeLl = binding.voiceHandsFreeLl;
        textBannerLl = binding.textBannerLl;

        setOnclickListener(binding.header.headerRight2, this);
        setOnclickListener(binding.header.headerRight, this);
        setOnclickListener(binding.userLayout.changeVoiceLl, this);
        setOnclickListener(binding.availableTimeLl, this);
        setOnclickListener(binding.userLayout.informationLl, this);
        setOnclickListener(binding.voiceMuteLl, this);
        setOnclickListener(binding.voiceHangUpLl, this);
        setOnclickListener(binding.voiceAnswerLl, this);
        setOnclickListener(binding.voiceHandsFreeLl, this);
        // Dark status bar text, with the title bar pushed below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(binding.header.titleBar)
                .init();
    }


    /**
     * Caller-side invitation callbacks. Each one that changes state moves to the UI thread with
     * runOnUiThread, because it touches views and the flags that the click and lifecycle code
     * read.
     */
    private Local1V1Listener mLocal1V1Listener = new Local1V1Listener() {
        @Override
        public void onLocal1V1Accepted(LocalInvitation data) {
            LogUtils.i(TAG, "1v1::onLocal1V1Accepted");
            runOnUiThread(() -> {
                is1V1Connecting = false;
                // Joining needs the RTC token from the caller's model; a missing invitation, model
                // or token finishes the screen without joining.
                if (data == null || userModel == null || StringUtils.isEmpty(userModel.getRtctoken())) {
                    finish();
                    return;
                }
                // Joins the channel id carried by the accepted invitation, with the caller's own
                // token.
                joinRoom(data.getChannelId(), userModel.getRtctoken());
            });
        }

        @Override
        public void onLocal1V1Cancel() {
            LogUtils.i(TAG, "1v1::onLocal1V1Cancel");
            runOnUiThread(() -> {
                is1V1Connecting = false;
                mWillLeave = true;
                isCalling = false;
                // showTipsAndLeave schedules a finish after one second, but the finish() right
                // after closes the screen at once.
                showTipsAndLeave(getResources().getString(R.string.audio_cancelled));
                finish();
            });
        }

        @Override
        public void onLocal1V1Timeout() {
            LogUtils.i(TAG, "1v1::onLocal1V1Timeout");
            runOnUiThread(() -> {
                mWillLeave = true;
                isCalling = false;
                is1V1Connecting = false;
                showTipsAndLeave(getResources().getString(R.string.call_timeout));
                finish();
            });
        }

        @Override
        public void onLocal1V1ReceiveRefuse(LocalInvitation data) {
            LogUtils.i(TAG, "1v1::onLocal1V1ReceiveRefuse");
            runOnUiThread(() -> {
                mWillLeave = true;
                isCalling = false;
                is1V1Connecting = false;
                showTipsAndLeave(getResources().getString(R.string.str_declined_invitation));
                finish();
            });
        }

        @Override
        public void onLocal1V1Fail(ErrorResult errorCode) {
            LogUtils.i(TAG, "1v1::onLocal1V1Fail");
            runOnUiThread(() -> {
                mWillLeave = true;
                isCalling = false;
                is1V1Connecting = false;
                // Any local failure shows the payment-failure text, whatever the ErrorResult
                // holds.
                showTipsAndLeave(getResources().getString(R.string.str_payment_failure));
                finish();
            });
        }

        // Hang-up notices on this side are only logged; ending a connected call runs through
        // onMessageEvent and the hang-up button.
        @Override
        public void onLocalReceiveHangUp(UpdateChatTimeModel data) {
            LogUtils.i(TAG, "1v1::onLocalReceiveHangUp");
        }
    };

    /**
     * Callee-side invitation callbacks. On accept, the callee does not join directly:
     * remoteAcceptCall asks the server, and the join follows in onRequestSuccess.
     */
    private Remote1V1Listener mRemote1V1Listener = new Remote1V1Listener() {
        @Override
        public void onRemote1V1Received(RemoteInvitation data) {
            LogUtils.i(TAG, "1v1::onRemote1V1Received");
        }

        @Override
        public void onRemote1V1Accepted(RemoteInvitation data) {
            LogUtils.i(TAG, "1v1::onRemote1V1Accepted:");
            runOnUiThread(() -> {
                is1V1Connecting = false;
                if (data == null) {
                    finish();
                    return;
                }
                // Posts state ACCEPT for the invitation's channel; the token used by joinRoom
                // comes from that response.
                remoteAcceptCall(data.getChannelId());
            });
        }

        @Override
        public void onRemote1V1Refuse(RemoteInvitation data) {
            // A refusal finishes at once, with no toast and no delayed leave.
            LogUtils.i(TAG, "1v1::onRemote1V1Refuse");
            runOnUiThread(() -> {
                mWillLeave = true;
                isCalling = false;
                is1V1Connecting = false;
                finish();
            });
        }

        // Only logged, so a receive timeout leaves the screen open until another event closes it.
        @Override
        public void onRemote1V1ReceiveTimeout(Audio1V1SocketStateModel data) {
            LogUtils.i(TAG, "1v1::onRemote1V1ReceiveTimeout");
        }

        @Override
        public void onRemote1V1ReceiveCanceled(RemoteInvitation data) {
            LogUtils.i(TAG, "1v1::onRemote1V1ReceiveCanceled");
            runOnUiThread(() -> {
                mWillLeave = true;
                isCalling = false;
                is1V1Connecting = false;
                showTipsAndLeave(getResources().getString(R.string.audio_cancelled));
                finish();
            });
        }

        @Override
        public void onRemote1V1Fail(ErrorResult errorCode) {
            LogUtils.i(TAG, "1v1::onRemote1V1Fail");
            runOnUiThread(() -> {
                mWillLeave = true;
                isCalling = false;
                is1V1Connecting = false;
                showTipsAndLeave(getResources().getString(R.string.str_payment_failure));
                finish();
            });
        }

        @Override
        public void onRemote1V1ReceiveHangUp(UpdateChatTimeModel data) {
            LogUtils.i(TAG, "1v1::onRemote1V1ReceiveHangUp");
        }
    };


    /**
     * Reopens the call screen, for example from the floating window. REORDER_TO_FRONT brings a
     * running instance forward, and NEW_TASK allows a non-Activity context. The intent has no
     * extras, so a freshly created instance finishes in initData.
     */
    public static void startToView(Context context) {
        Intent intent = new Intent(context, Audio1V1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * 音频呼叫
     */
    public static void startCall1V1(Activity context, String friendId, Audio1V1CallModel callModel) {
        if (ButtonUtils.isFastDoubleClick() || context == null) {
            return;
        }
        PermissionHelper mPermissionHelper = new PermissionHelper();
        if (mPermissionHelper.checkPermission(context, Manifest.permission.RECORD_AUDIO, false)) {
            Intent intent = new Intent(context, Audio1V1Activity.class);
            intent.putExtra(CALL_TYPE, TYPE_CALL);
            if (callModel != null) {
                // The friend id becomes mCurUserId in initData. A null model is still sent, and
                // initData then finishes the screen.
                callModel.setFriendId(friendId);
            }
            intent.putExtra(PARAM_USER, callModel);
            context.startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(context, PermissionHelper.PERMISSION_AUDIO, 1);
        }
    }

    /**
     * 被呼叫方
     */
    public static void startReceiveCall(Context context, Audio1V1CallModel bean) {
        Intent intent = new Intent(context, Audio1V1Activity.class);
        intent.putExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        intent.putExtra(PARAM_USER, bean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private ActivitySingleVoiceBinding binding;

    /**
     * Keeps the screen on for the whole call. The binding is inflated and bound before
     * setContentView, the ViewModels are created, and the sensor registered here is released in
     * onDestroy and in leave.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setDarkMode(this);
        binding = ActivitySingleVoiceBinding.inflate(getLayoutInflater());
        initBindView();

        mTmpUserInfoViewModel = new ViewModelProvider(this).get(TmpUserInfoViewModel.class);
        mCommonSharedViewModel = new ViewModelProvider(this, new CommonSharedViewModel.ViewModeFactory(new ShareRepository())).get(CommonSharedViewModel.class);
        setContentView(binding.getRoot());
        SensorHelper.getInstance().registerSensor(this);
        requiresPermissions();
    }

    /**
     * 申请录音权限
     */
    private void requiresPermissions() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            ActivityCompat.requestPermissions(this, perms, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsDenied below when a
        // permission is refused.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Logs the request code and how many permissions were denied.
        LogUtils.d("onPermissionsDenied:" + requestCode + ":" + perms.size());
        EasyPermissions.somePermissionPermanentlyDenied(this, perms);
    }

    @Override
    public boolean isFilterFloatWindow() {
        return true;
    }

    @Override
    public void initData() {
        is1V1Connecting = false;
        Intent intent = getIntent();
        if (intent == null) {
            ToastUtils.showTop(this, "UserInfo is illegal");
            finish();
            return;
        }
        // Defaults to TYPE_CALL, so an intent without PARAM_TYPE is treated as an outgoing call.
        callType = intent.getIntExtra(PARAM_TYPE, TYPE_CALL);
        userModel = intent.getParcelableExtra(PARAM_USER);
        if (userModel == null || StringUtils.isEmpty(userModel.getFriendId()) || StringUtils.isEmpty(userModel.getChannel())) {
            ToastUtils.showTop(this, "UserInfo is illegal");
            finish();
            return;
        }

        mCurUserId = userModel.getFriendId();
        mChannel = userModel.getChannel();
        initTitleView();
        updateCallIcon();
        addVoiceChangeListener();
        // 更新右侧UI 如果是收到呼叫 则去查询userinfo详情接口
        init1V1Call();

    }

    /**
     * The title depends on the side. The left header slot is hidden, header_right_2 becomes the
     * shrink button and header_right the more menu used for reporting.
     */
    public void initTitleView() {
        if (callType == TYPE_BEING_CALLED) {
            headerTitle.setText(getResources().getString(R.string.str_invite_call));
        } else {
            headerTitle.setText(getResources().getString(R.string.str_waiting_response));
        }
        headerLeft.setVisibility(View.INVISIBLE);
        headerRight2.setText(R.string.iconf_scale);
        headerRight2.setVisibility(View.VISIBLE);
        headerRight.setText(R.string.iconf_more_menu);
        headerRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        //初始化左侧用户布局
        updateLeftUserInfo();
        //初始化右侧用户布局
        updateRightAlpha(0.5f);
        initTextBannerView();
        if (null != voiceHandsFreeIcon && handsFree) {
            voiceHandsFreeIcon.setText(R.string.iconf_hands_free_select);

        }
        mTmpUserInfoViewModel.getProfileLiveData().observe(this, userInfoListModel -> {
            if (userInfoListModel != null && userInfoListModel.isSuccess()) {
                updateRightUserInfo(userInfoListModel.getResponse());
            }
        });

    }

    //初始化1V1通话逻辑
    private void init1V1Call() {
        if (callType == TYPE_CALL) {
            isLocalInvite = true;
            is1V1Connecting = true;
            isRegisterLocal = true;
            isRegisterRemote = true;
            Audio1V1Manager.INSTANCE.registerLocalListener(mLocal1V1Listener);
            Audio1V1Manager.INSTANCE.registerRemoteListener(mRemote1V1Listener);
            startMusic();
            // 呼叫
            sendLocalCallCheckout(userModel);
            updateOtherUserInfo(mCurUserId);
        } else if (callType == TYPE_BEING_CALLED) {
            is1V1Connecting = true;
            isRegisterLocal = true;
            isRegisterRemote = true;
            Audio1V1Manager.INSTANCE.registerLocalListener(mLocal1V1Listener);
            Audio1V1Manager.INSTANCE.registerRemoteListener(mRemote1V1Listener);
            startMusic();
            //来电
            updateOtherUserInfo(mCurUserId);
        } else if (callType == TYPE_CALL_ON) {
            //已接通
            is1V1Connecting = false;
        }
    }

    /**
     * After 500 ms, stops any sound that is playing and then starts the call sound, so two sounds
     * never overlap.
     */
    private void startMusic() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaPlayerManager.getInstance().stopSound();
                MediaPlayerManager.getInstance().startSound(MediaPlayerManager.SOUNR_CALL_OR_ANSER, true);

            }
        }, 500);
    }

    /**
     * Stops the sound after the same 500 ms delay that startMusic uses.
     */
    private void stopMusic() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MediaPlayerManager.getInstance().stopSound();
            }
        }, 500);
    }

    /**
     * Does nothing when no profile is cached. The VIP label shows only for a grade above 0. The
     * extra line is "Age", the age, then "/" and the interests when present; for example, age 25
     * with interests "Music" gives "Age25/Music".
     */
    private void updateLeftUserInfo() {
        UserInfo userInfoCache = UserInfoManager.getInstance().getUserInfo();
        if (userInfoCache == null) {
            return;
        }
        GlideUtil.Companion.loadMiddleImage(this, userInfoCache.getAvatar_url(), null, null, null, leftUserIconView, null);
        leftNickTv.setText(userInfoCache.getNickname());
        if (null != mLeftSexIv) {
            if (userInfoCache.isMan()) {
                mLeftSexIv.setImageResource(R.mipmap.chat_voice_male);
            } else {
                mLeftSexIv.setImageResource(R.mipmap.chat_female_white);
            }
        }

        if (!TextUtils.isEmpty(userInfoCache.getGrade()) && Integer.parseInt(userInfoCache.getGrade()) > 0) {
            mLeftVipTv.setText(getResources().getString(R.string.vip) + " " + userInfoCache.getGrade());
            mLeftVipTv.setVisibility(View.VISIBLE);
        } else {
            mLeftVipTv.setVisibility(View.GONE);
        }
        mLeftVipView.setUserVipStatus(userInfoCache.getVip_info());
        userInfoCache.setNickNameColor(leftNickTv, R.color.white);
        StringBuilder sb = new StringBuilder();
        String realInterestString = userInfoCache.getInterestString();
        String age = "Age";
        sb.append(age).append(userInfoCache.getAge());
        if (!TextUtils.isEmpty(realInterestString)) {
            sb.append("/").append(realInterestString);
        }
        mLeftExtraTv.setText(sb);

    }

    /**
     * Stores the profile even when it is null, then returns. Sex, VIP and name colour are set only
     * when mRightSexIv exists. qUserId is set here for the profile button, and the waiting tip is
     * hidden.
     */
    private void updateRightUserInfo(UserInfo userInfoCache) {
        userInfoRight = userInfoCache;
        if (userInfoCache == null) {
            return;
        }
        GlideUtil.Companion.loadMiddleImage(this, userInfoCache.getAvatar_url(), null, null, null, rightUserIconView, null);
        mRightNickTv.setText(userInfoCache.getNickname());
        if (null != mRightSexIv) {
            if (userInfoCache.isMan()) {
                mRightSexIv.setImageResource(R.mipmap.chat_voice_male);
            } else {
                mRightSexIv.setImageResource(R.mipmap.chat_female_white);
            }
            if (!TextUtils.isEmpty(userInfoCache.getGrade()) && Integer.parseInt(userInfoCache.getGrade()) > 0) {
                mRightVipTv.setText(getResources().getString(R.string.vip) + " " + userInfoCache.getGrade());
                mRightVipTv.setVisibility(View.VISIBLE);
            } else {
                mRightVipTv.setVisibility(View.GONE);
            }
            mRightVipView.setUserVipStatus(userInfoCache.getVip_info());
            userInfoCache.setNickNameColor(mRightNickTv, R.color.white);
        }
        qUserId = userInfoCache.getUid();
        qNickName = userInfoCache.getNickname();

        StringBuilder sb = new StringBuilder();
        String realInterestString = userInfoCache.getInterestString();
        String age = "Age";
        sb.append(age).append(userInfoCache.getAge());
        if (!TextUtils.isEmpty(realInterestString)) {
            sb.append("/").append(realInterestString);
        }
        mRightExtraTv.setText(sb);
        voiceChatTipsTv.setVisibility(View.GONE);
    }


    /**
     * 设置右侧图片透明度 以及不可点击
     *
     * @param alpha 透明度
     */
    private void updateRightAlpha(float alpha) {
        rightUserIconView.setAlpha(alpha);
        mRightVoiceIv.setAlpha(alpha);
        mRightExtraTv.setAlpha(alpha);
        mRightSexIv.setAlpha(alpha);
        mRightVipTv.setAlpha(alpha);
        mRightNickTv.setAlpha(alpha);
        headerRight2.setAlpha(alpha);
        informationTv.setAlpha(alpha);
        informationIcon.setAlpha(alpha);
        informationLl.setEnabled(alpha == 1.0f);
        headerRight2.setEnabled(alpha == 1.0f);
    }

    /**
     * 显示轮播多条文字布局
     */

    private void initTextBannerView() {
        canShowRotation = RotationUtils.newInstance().canShowRotation();
        if ((null == tvBanner) || !canShowRotation) {
            textBannerLl.setVisibility(View.GONE);
        } else {
            textBannerLl.setVisibility(View.VISIBLE);
            tvBanner.setDatas(RotationUtils.newInstance().getRotationText());
            RotationUtils.newInstance().saveShowTime();
        }
    }

    /**
     * Swaps the connecting tip for the timer and schedules the first tick one second later. It
     * also sets TYPE_CALL_ON, so updateCallIcon shows mute and hands-free, and enables the right
     * half.
     */
    public void startTimeCount() {
        voiceConnectTips.setVisibility(View.GONE);
        mTimerTitleTv.setVisibility(View.VISIBLE);
        mTimeTv.setVisibility(View.VISIBLE);
        availableTimeLl.setVisibility(View.GONE);
        mTimeHandler.postDelayed(mTimeCountRunnable, 1000);
        callType = TYPE_CALL_ON;
        updateCallIcon();
        updateRightAlpha(1.0f);
        headerTitle.setText(getResources().getString(R.string.chat_fragment_title));
    }

    /**
     * Counts one second and posts itself again while isCalling and mIsConnected hold. Once
     * leaveRoom clears isCalling, the next tick stops the chain. For example, after 65 ticks
     * secondToTime receives 65.
     */
    private Runnable mTimeCountRunnable = new Runnable() {
        @Override
        public void run() {
            if (isCalling && mIsConnected) {

                updateTimeCount();

                if (mTimeTv != null) {
                    mTimeTv.setText(TimeUtils.secondToTime(mTimeCount));
                }

                mTimeHandler.postDelayed(mTimeCountRunnable, 1000);
            }
        }
    };

    /**
     * 更新计时器
     */
    public synchronized void updateTimeCount() {
        mTimeCount++;
    }

    /**
     * The hang-up button is never hidden here. Incoming shows answer, outgoing shows neither extra
     * button, and connected shows mute and hands-free.
     */
    private void updateCallIcon() {
        switch (callType) {
            case TYPE_BEING_CALLED:
                voiceAnswerLl.setVisibility(View.VISIBLE);
                voiceMuteLl.setVisibility(View.GONE);
                voiceHandsFreeLl.setVisibility(View.GONE);
                break;
            case TYPE_CALL:
                voiceAnswerLl.setVisibility(View.GONE);
                voiceMuteLl.setVisibility(View.GONE);
                voiceHandsFreeLl.setVisibility(View.GONE);
                break;
            case TYPE_CALL_ON:
                voiceAnswerLl.setVisibility(View.GONE);
                voiceMuteLl.setVisibility(View.VISIBLE);
                voiceHandsFreeLl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * The result arrives through the profile LiveData observed in initView, not as a return value.
     */
    private void updateOtherUserInfo(String userId) {
        mTmpUserInfoViewModel.getUserInfo(userId);
    }

    /**
     * Sent without a progress dialog; only the caller sends it, from event code 37.
     */
    private void startChat() {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", mChannel);
        sendRequestWithoutDialog("v1/conversation/start", JsonUtils.getJsonParams(params));
    }

    /**
     * 被呼叫方接受
     */
    private void remoteAcceptCall(String channelId) {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", channelId);
        params.put("state", "ACCEPT");
        sendRequest("v1/conversation/state", JsonUtils.getJsonParams(params));
    }

    /**
     * Tells the server the conversation on mChannel has ended, without a progress dialog.
     */
    private void endChat() {
        Map<String, Object> params = new HashMap<>();
        params.put("channel", mChannel);
        sendRequestWithoutDialog("v1/conversation/end", JsonUtils.getJsonParams(params));
    }

    @Override
    public void onRequestSuccess(String url, String result, Object... extra) {
        super.onRequestSuccess(url, result, extra);
        LogUtils.i(TAG, "onRequestSuccess--> url=" + url);
        LogUtils.i(TAG, "onRequestSuccess--> " + result);
        //请求 开始聊天接口
        if (url.endsWith("v1/chat/start")) {

            //请求状态接口
        } else if (url.endsWith("v1/conversation/state")) {
            Result mResult = JsonUtils.fromResuultJson(result, Audio1V1StateModel.class);
            if (mResult == null || mResult.data == null) {
                finish();
                return;
            }
            Audio1V1StateModel audio1V1ResponseModel = (Audio1V1StateModel) mResult.data;
            joinRoom(mChannel, audio1V1ResponseModel.getRtctoken());
        }
    }

    @Override
    public void onRequestFailure(String url, String errorCode, String msg, String result, Object... extra) {
        LogUtils.i(TAG, "onRequestFail--> url=" + url);
        LogUtils.i(TAG, "onRequestFail--> " + result);
        requestCallback = true;
        dismissProgressDialog();
        if (url != null && url.endsWith("v1/conversation/state")) {
            showTipsAndLeave(getResources().getString(R.string.str_payment_failure));
        } else {
            ErrorUtil.handleError(this, url, errorCode, msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //轮播
        if (null != tvBanner && canShowRotation) {
            tvBanner.startViewAnimator();
        }
        canShowPopwindow = true;
        canMoveTaskToBack = true;
        hidePopWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //轮播
        if (null != tvBanner && canShowRotation) {
            tvBanner.stopViewAnimator();
        }

        showpopWindow();
    }


    @Override
    protected void onDestroy() {
        mCurUserId = "";
        stopMusic();
        tryInterruptCall();
        hidePopWindow();
        SensorHelper.getInstance().unRegisterSensor(this);
        if (Audio1V1Manager.INSTANCE.isOnline()) {
            leaveRoom();
        }
        if (isRegisterLocal) {
            Audio1V1Manager.INSTANCE.unRegisterLocalListener(mLocal1V1Listener);
        }
        if (isRegisterRemote) {
            Audio1V1Manager.INSTANCE.unRegisterRemoteListener(mRemote1V1Listener);
        }
        removeVoiceChangeListener();
        finishEvent();
        super.onDestroy();
    }

    /**
     * Sends the analytics event for the end of a call.
     */
    private void finishEvent() {
        ThinkDataManager.Companion.getInstance().onEvent("messages_chat_end_call");
    }

    /**
     * Acts only while an invitation is pending: the caller cancels it and the callee refuses it. A
     * connected call is not affected here.
     */
    private void tryInterruptCall() {
        if (is1V1Connecting) {
            if (callType == Audio1V1Activity.TYPE_CALL) {
                // 呼叫
                Audio1V1Manager.INSTANCE.local1V1Cancel(mChannel);
            } else if (callType == Audio1V1Activity.TYPE_BEING_CALLED) {
                // 被呼
                Audio1V1Manager.INSTANCE.remote1V1Refuse(mChannel);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RECHARGE) {
            if (resultCode == RESULT_OK && data != null) {
                rechageTime(data);
            }
        } else if (requestCode == REQUEST_CODE_NEED_RECHARGE) {
            if (resultCode == RESULT_OK && data != null) {
                rechageTime(data);
            } else {
                leave();
            }
        } else if (requestCode == REQUEST_CODE_REPORT && resultCode == RESULT_OK) {
            leave();
        }
    }

    private void rechageTime(Intent data) {
    }

    @Override
    public String getDialogPageKey() {
        return "C2C_CALL";
    }

    @Override
    public void onBackPressed() {
        // 通话页屏蔽返回键
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.change_voice_ll) {
            onEvent("user_call_change_voice_event");
            showChangeVoiceDialog();

        } else if (i == R.id.information_ll) {
            onEvent("user_call_jumptoinfo_event");
            UserInfoNav.INSTANCE.navToUserInfoPage(this, qUserId, null);
        } else if (i == R.id.header_right_2) {
            // 聊天时
            showpopWindow();
            if(isShowPopWindow) {
                WecoMainActivity.Companion.start(this, AUDIOCALL);
            }
            onEvent("user_call_narrow_event");

        } else if (i == R.id.header_right) {
            // Cleared first, so the onPause caused by the report page opens the floating window
            // without moving the task to the back.
            canMoveTaskToBack = false;
            ComplaintActivity.Companion.reportUser(this, mCurUserId, "ReportSource_MessagePrivateChat");
            onEvent("user_call_click_more_event");

        } else if (i == R.id.voice_mute_ll) {
            // Toggles the engine's mute along with the icon; while muted, the left indicator is
            // reset to the idle image.
            mute = !mute;
            AgoraRTCManager.getInstance().muteAudio(mute, false);
            if (mute) {
                voiceMuteIcon.setText(R.string.iconf_mute_phone_select);
                mLeftVoiceIv.setImageResource(R.mipmap.icon_voicechat_online);
            } else {
                voiceMuteIcon.setText(R.string.iconf_mute_phone);
            }
            onEvent("user_call_mute_event");

        } else if (i == R.id.voice_hang_up_ll) {
            // Clearing is1V1Connecting stops tryInterruptCall from cancelling a second time in
            // onDestroy. Clearing canShowPopwindow stops the pause from finish() opening the
            // floating window. A connected call also ends the conversation and leaves the room.
            is1V1Connecting = false;
            canShowPopwindow = false;
            switch (callType) {
                case Audio1V1Activity.TYPE_CALL:
                    // 呼叫
                    Audio1V1Manager.INSTANCE.local1V1Cancel(mChannel);
                    MediaPlayerManager.getInstance().stopSound();
                    break;
                case Audio1V1Activity.TYPE_BEING_CALLED:
                    // 被呼
                    Audio1V1Manager.INSTANCE.remote1V1Refuse(mChannel);
                    MediaPlayerManager.getInstance().stopSound();
                    break;
                case Audio1V1Activity.TYPE_CALL_ON:
                    endChat();
                    leaveRoom();
                    leave();
                    break;
            }
            onEvent("user_call_hangup_event");
            finish();
        } else if (i == R.id.voice_answer_ll) {
            // When ChatManager.isChattingDialog returns true, the answer is dropped; otherwise the
            // callee accepts, and onRemote1V1Accepted continues the flow.
            if (ChatManager.isChattingDialog(this, ChatManager.ChatType.TYPE_1V1)) {
                return;
            }
            Audio1V1Manager.INSTANCE.remote1V1Accept();
            onEvent("user_call_answer_event");
        } else if (i == R.id.voice_hands_free_ll) {
            // Uses the same ChatManager guard as answering; passing it flips the speaker route and
            // its icon.
            if (ChatManager.isChattingDialog(this, ChatManager.ChatType.TYPE_1V1)) {
                return;
            }
            handsFree = !handsFree;
            Audio1V1Manager.INSTANCE.setHandsFree(handsFree);
            if (handsFree) {
                voiceHandsFreeIcon.setText(R.string.iconf_hands_free_select);
            } else {
                voiceHandsFreeIcon.setText(R.string.iconf_hands_free_phone);
            }
            onEvent("user_call_onspeaker_event");
        }
    }

    /**
     * Shows a toast at the top, then runs leave, whose finish comes after one second.
     */
    public void showTipsAndLeave(String str) {
        toastTop(str);
        leave();
    }

    /**
     * 显示Popwindow频道房间
     */
    private volatile boolean isShowPopWindow;
    /**
     * Opens the floating window with argument 2 only during a live call, when it is not already
     * shown and is allowed. It then moves the task to the back unless the report page is being
     * opened.
     */
    private synchronized void showpopWindow() {
        if (!isCalling) {
            return;
        }
        if (!isShowPopWindow && canShowPopwindow) {
            Audio1V1FloatManager.INSTANCE.openFloatWindow(2);
            isShowPopWindow = true;
            //点击缩放回到首页
            if (canMoveTaskToBack){
                moveTaskToBack(true);
            }
        }
    }

    /**
     * Only tears down a floating window that this screen opened, and resets the flag so it can be
     * opened again.
     */
    private void hidePopWindow() {
        if (isShowPopWindow) {
            isShowPopWindow = false;
            Audio1V1FloatManager.INSTANCE.onDestory();
        }
    }

    /**
     * 显示变声dialog
     */
    private void showChangeVoiceDialog() {
        new VoiceChangeDialog(this, new VoiceChangeDialog.OnDialogItemClickListener() {
            @Override
            public void onItem(AgoraVoiceChangeModel bean) {
                doChangeVoice(bean);
            }
        }).show();
    }


    /**
     * Only updates the label: a null choice is ignored, and an empty name keeps the current text.
     */
    public void doChangeVoice(AgoraVoiceChangeModel voiceInfo) {
        if (voiceInfo == null) {
            return;
        }

        if (changeVoiceTv != null && !TextUtils.isEmpty(voiceInfo.getName())) {
            changeVoiceTv.setText(voiceInfo.getName());
        }
    }

    /**
     * Stops the sound, closes the floating window and releases the sensor, then finishes after one
     * second. It does not leave the RTC room, so connected paths call leaveRoom first.
     */
    private void leave() {
        stopMusic();
        hidePopWindow();
        SensorHelper.getInstance().unRegisterSensor(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }


    /**
     * 离开实时通话
     */
    private void leaveRoom() {
        mWillLeave = true;
        isCalling = false;
        Audio1V1Manager.INSTANCE.leaveChatRoom();

    }

    /**
     * 进入实时通话
     */
    private void joinRoom(String channelId, String rtctoken) {
        isCalling = true;
        is1V1Connecting = false;
        callType = TYPE_CALL_ON;
        Audio1V1Manager.INSTANCE.joinChatRoom(channelId, rtctoken);
        startTimeCount();
        MediaPlayerManager.getInstance().pauseSound();
        MediaPlayerManager.getInstance().stopSound();
    }

    // 作为呼叫方
    private void sendLocalCallCheckout(Audio1V1CallModel data) {
        if (data == null) {
            return;
        }
        Audio1V1Manager.INSTANCE.setLocalCallCountTime(data.getTimeout());
        Audio1V1Manager.INSTANCE.local1V1StartCall(mCurUserId, data.getChannel());

        onEvent("user_call_dial_event");
        if (data.getOther_userinfo() != null) {
            updateRightUserInfo(data.getOther_userinfo());
        }
    }

    /**
     * Runs on the main thread. Code 36 leaves the room and closes the screen. Code 37, on the
     * caller side only, uploads the "USER_VOICE" record and starts the chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        LogUtils.i(TAG, "onMessageEvent:" + event.getCode());
        if (event.getCode() == 36) {
            leaveRoom();
            leave();
        } else if (event.getCode() == 37) {
            if (isLocalInvite) {
                mCommonSharedViewModel.uploadData("USER_VOICE", 1, UserInfoManager.getInstance().getUid());
                startChat();
            }
        }
    }

    /**
     * Turns engine volume reports into speaking indicators on the UI thread. Uid 0 is the local
     * speaker and counts only above volume 30, while remote uids count at any volume. For example,
     * local 20 and remote 1234 at 5 give {"1234"}. A total above 30 also pulses the floating
     * window.
     */
    private void addVoiceChangeListener() {
        // 添加语音音高监听，可用来检查是否启动 嗓音
        AgoraRTCManager.getInstance().setRtcAudioVolumeListener(new RtcAudioVolumeListener() {
            @Override
            public void onAudioVolumeIndication(List<AudioVolume> speakers, int totalVolume) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.i(TAG, "onAudioVolumeIndication:" + totalVolume);
                        if (speakers != null && !speakers.isEmpty()) {

                            UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
                            if (userInfo == null || userInfo.getUid() == null) {
                                return;
                            }

                            Set<String> ids = new HashSet<>();
                            for (AudioVolume speaker : speakers) {
                                if (speaker.getUid() == 0) {//自己的声音
                                    if (speaker.volume > 30) {
                                        ids.add(userInfo.getUid());
                                    }
                                } else {
                                    ids.add(String.valueOf(speaker.getUid()));
                                }
                            }

                            // 将语音音高结果发送给悬浮窗
                            if (totalVolume > 30) {
                                Audio1V1FloatManager.INSTANCE.notifyVoiceChange();
                            }

                            uiVoiceChange(ids);
                        }
                    }
                });

            }
        });
    }

    /**
     * Clears the engine's volume listener, so reports after destruction no longer reach this
     * screen.
     */
    private void removeVoiceChangeListener() {
        AgoraRTCManager.getInstance().setRtcAudioVolumeListener(null);
    }


    /**
     * 音量更新UI
     *
     * @param keys 正在说话的用户id
     */
    private void uiVoiceChange(Set<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        //右侧用户发声
        if (mRightVoiceIv != null) {
            if (!TextUtils.isEmpty(mCurUserId) && keys.contains(mCurUserId)) {
                if (mRightVoiceIv.getDrawable() instanceof GifDrawable) {
                    GifDrawable drawable = (GifDrawable) mRightVoiceIv.getDrawable();
                    drawable.setLoopCount(100);//动画播放多次
                    if (!drawable.isRunning()) {
                        drawable.start();
                    }
                } else {
                    mRightVoiceIv.setImageResource(R.mipmap.speaking);
                }
            } else {
                mRightVoiceIv.setImageResource(R.mipmap.icon_voicechat_online);
            }
        }
        //左侧用户发声
        if (mLeftVoiceIv != null) {
            if (!mute) {
                UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
                if (userInfo != null && keys.contains(userInfo.getUid())) {
                    if (mLeftVoiceIv.getDrawable() instanceof GifDrawable) {
                        GifDrawable drawable = (GifDrawable) mLeftVoiceIv.getDrawable();
                        if (drawable != null) {
                            drawable.setLoopCount(100);//动画播放多次
                            if (!drawable.isRunning()) {
                                drawable.start();
                            }
                        }
                    } else {
                        mLeftVoiceIv.setImageResource(R.mipmap.speaking);
                    }

                } else {
                    mLeftVoiceIv.setImageResource(R.mipmap.icon_voicechat_online);
                }
            } else {
                mLeftVoiceIv.setImageResource(R.mipmap.icon_voicechat_online);
            }
        }
    }

}
