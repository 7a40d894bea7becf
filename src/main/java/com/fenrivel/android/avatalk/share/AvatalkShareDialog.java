/*
 * Bottom dialog that shares one ShareModel to a chosen target: in-app sharing to the world feed or
 * to friends, SnapChat, Facebook, Twitter, the system share sheet by content type, or a custom
 * item supplied by the caller. initView binds the views and labels the in-app item from the
 * model's platform. onClick dispatches by view id and overwrites the model's platform before
 * calling a platform share class. Every click, including cancel, then notifies the
 * onShareClickListener and dismisses the dialog.
 */
package com.fenrivel.android.avatalk.share;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseBottomDialog;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.ViewAvatalkShareDialogBinding;
import com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity;
import com.fenrivel.android.avatalk.share.model.ShareModel;
import com.fenrivel.android.avatalk.share.platformImpl.FaceBookShare;
import com.fenrivel.android.avatalk.share.platformImpl.SnapChatShare;
import com.fenrivel.android.avatalk.share.platformImpl.TwitterShare;
import com.fenrivel.android.avatalk.ui.add_friends.InviteFriendsActivity;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.utils.ScreenShotUtils;
import com.fenrivel.android.avatalk.utils.ShareUtils;

/**
 * @description: 朋友圈分享弹框
 */
public class AvatalkShareDialog extends BaseBottomDialog implements View.OnClickListener {

    private ViewAvatalkShareDialogBinding binding;

    /**
     * These view fields are filled by initBindView from the view binding.
     */
    TextView mAppShareText;
    LinearLayout mAppShareItem;
    LinearLayout mCustomerShareItem;
    IconfontTextView mCustomerShareIcon;
    TextView mCustomerShareText;
    /**
     * The caller's model is mutated here: platform clicks and setAppSharePlatform overwrite its
     * platform.
     */
    private ShareModel mShareModel;

    /**
     * Called after any handled click, just before the dialog is dismissed.
     */
    private onShareClickListener mListener;

    /**
     * Handler the caller supplies for the custom item; this dialog takes no other action for that
     * item apart from the common listener and dismiss.
     */
    private View.OnClickListener onClickListener;

    @Override
    public int getLayoutResId() {
        return R.layout.view_avatalk_share_dialog;
    }

    public AvatalkShareDialog(@NonNull Context context, ShareModel shareModel) {
        super(context);
        this.mShareModel = shareModel;
    }

    @Override
    protected void initView() {
        super.initView();

        binding = ViewAvatalkShareDialogBinding.bind(getRootView());
        // Views are bound before the null check, so click handling is set up even when there is no
        // model.
        initBindView();
        if (null == mShareModel) {
            return;
        }

        // Here APP_WORLD is labelled share_title, while setAppSharePlatform labels it world; any
        // other platform keeps the label from the layout.
        if (SharePlatform.APP_WORLD == mShareModel.getPlatform()) {
            setText(mAppShareText, ResourcesUtils.getString(R.string.share_title));
        } else if (SharePlatform.APP_FRIEND == mShareModel.getPlatform()) {
            setText(mAppShareText, ResourcesUtils.getString(R.string.friends));
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.DialogCancel) {
            dismiss();
        } else if (viewId == R.id.CustomerShareItem) {
            if (null != onClickListener) {
                onClickListener.onClick(view);
            }
        } else if (viewId == R.id.AppShareItem) {
            shareApp();
        } else if (viewId == R.id.SnapChatShareItem) {
            // The platform is set before share so that the share implementation and the listener
            // see the chosen target.
            mShareModel.setPlatform(SharePlatform.SNAPCHAT);
            (new SnapChatShare(mContext)).share(mContext, mShareModel);
            StatisticsUtil.onEvent("meetu_share_snapchat_click_event");
        } else if (viewId == R.id.FacebookShareItem) {
            //添加统计，点击Facebook
            mShareModel.setPlatform(SharePlatform.FACEBOOK);
            (new FaceBookShare(mContext)).share(mContext, mShareModel);
            StatisticsUtil.onEvent("meetu_share_facebook_click_event");
        } else if (viewId == R.id.TwitterShareItem) {
            mShareModel.setPlatform(SharePlatform.TWITTER);
            (new TwitterShare()).share(mContext, mShareModel);
            StatisticsUtil.onEvent("meetu_share_twitter_click_event");
        } else if (viewId == R.id.MoreShareItem) {
            // A model type other than TEXT, IMAGE or LINK shares nothing, but the event is still
            // recorded.
            if (ShareType.TEXT == mShareModel.getType()) {
                ShareUtils.shareText(mContext, mShareModel.getShareText());
            } else if (ShareType.IMAGE == mShareModel.getType()) {
                ShareUtils.shareImage(mContext, mShareModel.getBitmap());
            } else if (ShareType.LINK == mShareModel.getType()) {
                ShareUtils.shareSystemUrl(mShareModel.getShareText(), mShareModel.getLinkUrl());
            }
            StatisticsUtil.onEvent("meetu_share_other_click_event");
        }

        // This also runs for DialogCancel and the custom item, so the listener fires on every
        // click, not only on a share.
        if (null != mListener) {
            mListener.onShareClick(mShareModel);
        }
        dismiss();
    }

    /**
     * APP_WORLD saves the model's bitmap under the name screenShot and opens the album home screen
     * with that result plus the link (for LINK) or the text. APP_FRIEND opens a chat-room invite
     * with the text. Any other platform does nothing.
     */
    private void shareApp() {
        if (null == mShareModel) {
            return;
        }
        if (SharePlatform.APP_WORLD == mShareModel.getPlatform()) {
            String meetU = ScreenShotUtils.saveBitmap(mShareModel.getBitmap(), "screenShot");
            if (ShareType.LINK == mShareModel.getType()) {
                AlbumHomeActivity.Companion.navToAlbumHomePageByMeetUShare(mContext, meetU, mShareModel.getLinkUrl());
            } else {
                AlbumHomeActivity.Companion.navToAlbumHomePageByMeetUShare(mContext, meetU, mShareModel.getShareText());
            }

            StatisticsUtil.onEvent("meetu_share_world_click_event");
        } else if (SharePlatform.APP_FRIEND == mShareModel.getPlatform()) {
            InviteFriendsActivity.inviteToChatRoom(mContext, mShareModel.getShareText(), "");
            StatisticsUtil.onEvent("chatroom_share_click_event");
        }
    }

    /**
     * Takes a View visibility value such as View.VISIBLE or View.GONE.
     */
    public void setAppShareItemVisible(int visible) {
        setViewVisible(mAppShareItem, visible);
    }

    /**
     * Only APP_FRIEND and APP_WORLD are accepted; the model is updated only if it is non-null, but
     * the label changes regardless.
     */
    public void setAppSharePlatform(SharePlatform sharePlatform) {
        if (SharePlatform.APP_FRIEND == sharePlatform || SharePlatform.APP_WORLD == sharePlatform) {
            if (null != mShareModel) {
                mShareModel.setPlatform(sharePlatform);
            }
            setText(mAppShareText, ResourcesUtils.getString(SharePlatform.APP_WORLD == sharePlatform ? R.string.world : R.string.friends));
        }
    }

    public void setCustomerShareItemVisible(int visible) {
        setViewVisible(mCustomerShareItem, visible);
    }

    public void setCustomerShareIcon(String iconFont) {
        setText(mCustomerShareIcon, iconFont);
    }

    public void setCustomerShareText(String shareText) {
        setText(mCustomerShareText, shareText);
    }

    public void setCustomerShareClick(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnShareClickListener(onShareClickListener listener) {
        this.mListener = listener;
    }

    private void initBindView() {
        mAppShareText = binding.AppShareText;
        mAppShareItem = binding.AppShareItem;

        mCustomerShareItem = binding.CustomerShareItem;
        mCustomerShareIcon = binding.CustomerShareIcon;
        mCustomerShareText = binding.CustomerShareText;

        // All seven clickable items are routed to this dialog's onClick.
        setOnclickListener(binding.DialogCancel, this);
        setOnclickListener(binding.CustomerShareItem, this);
        setOnclickListener(binding.AppShareItem, this);
        setOnclickListener(binding.SnapChatShareItem, this);
        setOnclickListener(binding.FacebookShareItem, this);
        setOnclickListener(binding.TwitterShareItem, this);
        setOnclickListener(binding.MoreShareItem, this);
    }

    /**
     * Package-private, so it is implemented from within this package, as AvatalkShareUtils does.
     */
    interface onShareClickListener {
        void onShareClick(ShareModel shareModel);
    }
}
