package com.fenrivel.android.im.uikit.component.input;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fenrivel.android.im.uikit.base.BaseInputFragment;
import com.fenrivel.android.im.uikit.component.input.reply.ViewReplyContent;
import com.fenrivel.android.im.uikit.databinding.WecoInputLayoutBinding;
import com.fenrivel.android.im.uikit.event.PermissionEvent;
import com.fenrivel.android.im.uikit.interfaces.ChatInputHandler;
import com.fenrivel.android.im.uikit.interfaces.IInputLayout;
import com.fenrivel.android.im.uikit.model.ChatInfo;
import com.fenrivel.android.im.uikit.model.InputMoreActionUnit;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The views of the chat input bar (weco_input_layout) and its switches; InputLayout adds what the
 * buttons do.
 */
public abstract class InputLayoutUI extends LinearLayout implements IInputLayout {

    /** checkPermission: the camera. */
    protected static final int CAPTURE = 1;
    /** checkPermission: the microphone. */
    protected static final int AUDIO_RECORD = 2;

    private final WecoInputLayoutBinding binding;
    protected FragmentActivity mActivity;
    protected InputMoreView mInputMoreView;
    protected View mInputLayoutUI;
    protected ViewReplyContent replyView;
    protected Button mSendAudioButton;
    protected ChatInputHandler mChatInputHandler;
    protected boolean mSendEnable;
    protected ChatInfo mChatInfo;
    protected boolean mIsSingleChat;
    protected final List<InputMoreActionUnit> mInputMoreActionList = new ArrayList<>();
    protected View.OnClickListener mMoreInputEvent;
    protected BaseInputFragment mMoreInputFragment;
    protected boolean mCaptureDisable;
    private boolean mVideoRecordDisable;
    private boolean mSendFileDisable;
    protected boolean mSendPhotoDisable;

    public InputLayoutUI(Context context) {
        this(context, null);
    }

    public InputLayoutUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mActivity = findActivity(context);
        binding = WecoInputLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mInputMoreView = binding.inputMoreGroups;
        mInputLayoutUI = binding.inputConstraintLayout;
        replyView = binding.viewReplyContentLayout;
        initViews();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public WecoInputLayoutBinding getBinding() {
        return binding;
    }

    /** Wires the bar's buttons; InputLayout adds its own listeners on top. */
    protected void initViews() {
        binding.emojiInputBtn.setOnClickListener(v -> onClick(v));
        binding.addInputBtn.setOnClickListener(v -> onClick(v));
        binding.giftInputBtn.setOnClickListener(v -> onClick(v));
        binding.audioInputBtn.setOnClickListener(v -> onClick(v));
        disableTextSend(binding.inputEditText.getText() == null || binding.inputEditText.getText().toString().trim().isEmpty());
    }

    /** The click handling of the bar's buttons. */
    public abstract void onClick(View v);

    public ChatInputHandler getMChatInputHandler() {
        return mChatInputHandler;
    }

    public void setMChatInputHandler(ChatInputHandler handler) {
        mChatInputHandler = handler;
    }

    public void setSingleChat(Boolean singleChat) {
        mIsSingleChat = Boolean.TRUE.equals(singleChat);
    }

    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
    }

    public void showTextInputView(int visibility) {
        binding.inputEditText.setVisibility(visibility);
    }

    public void setSendTextBtnColor(int color) {
        binding.sendTextBtn.setTextColor(color);
    }

    /**
     * Whether the permission of type (CAPTURE, AUDIO_RECORD) is granted; when not, the screen on
     * top is asked to request it (PermissionEvent) and false is returned.
     */
    protected boolean checkPermission(int type) {
        String permission = type == CAPTURE ? Manifest.permission.CAMERA : Manifest.permission.RECORD_AUDIO;
        if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        EventBus.getDefault().post(new PermissionEvent(permission));
        return false;
    }

    protected abstract void startCapture();

    protected abstract void startVideoRecord();

    protected abstract void startVideoCall();

    protected abstract void startAudioCall();

    protected abstract void startSendFile();

    protected abstract void startSendPhoto();

    protected abstract void startGroupLive();

    public abstract void disableSendGift(boolean disable);

    public abstract void disableMoreFunction(boolean disable);

    public abstract void disableFacePanelSendGift(boolean disable);

    @Override
    public void disableCaptureAction(boolean disable) {
        mCaptureDisable = disable;
    }

    @Override
    public void disableVideoRecordAction(boolean disable) {
        mVideoRecordDisable = disable;
    }

    @Override
    public void disableAudioInput(boolean disable) {
        binding.audioInputBtn.setVisibility(disable ? GONE : VISIBLE);
    }

    @Override
    public void disableSendFileAction(boolean disable) {
        mSendFileDisable = disable;
    }

    @Override
    public void disableSendPhotoAction(boolean disable) {
        mSendPhotoDisable = disable;
    }

    @Override
    public void disableEmojiInput(boolean disable) {
        binding.emojiInputBtn.setVisibility(disable ? GONE : VISIBLE);
    }

    @Override
    public void disableMoreInput(boolean disable) {
        binding.addInputBtn.setVisibility(disable ? GONE : VISIBLE);
    }

    @Override
    public void disableTextInput(boolean disable) {
        binding.inputEditText.setVisibility(disable ? GONE : VISIBLE);
    }

    @Override
    public void disableTextSend(boolean disable) {
        mSendEnable = !disable;
        binding.sendTextBtn.setEnabled(!disable);
        binding.sendTextBtn.setAlpha(disable ? 0.5f : 1f);
    }

    @Override
    public void addAction(InputMoreActionUnit action) {
        if (action != null) mInputMoreActionList.add(action);
    }

    @Override
    public void replaceMoreInput(View.OnClickListener listener) {
        mMoreInputEvent = listener;
    }

    @Override
    public void replaceMoreInput(BaseInputFragment fragment) {
        mMoreInputFragment = fragment;
    }

    @Override
    public EditText getInputText() {
        return binding.inputEditText;
    }

    @Override
    public boolean enableVideoCall() {
        return !mVideoRecordDisable && mIsSingleChat;
    }

    @Override
    public boolean enableAudioCall() {
        return mIsSingleChat;
    }
}
