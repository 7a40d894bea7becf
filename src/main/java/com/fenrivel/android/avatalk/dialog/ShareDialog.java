/*
 * Shows a full-screen bottom dialog of share targets, optionally with a preview of an image file,
 * and turns each target click into a ShareUtils call plus statistics events. Every constructor
 * stores its inputs and then calls initDialog, which inflates the layout, wires clicks through
 * initBindView and sizes the window, so fields that initDialog reads, such as showimg and imgFile,
 * must be set before that call. In onClick, shareType picks text or image sharing. setPartyId and
 * setPartyName are called after construction and feed the invite-friends target.
 */
package com.fenrivel.android.avatalk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.databinding.DialogShareNewBinding;
import com.fenrivel.android.avatalk.ui.add_friends.InviteFriendsActivity;
import com.fenrivel.android.avatalk.utils.ShareUtils;
import com.fenrivel.android.avatalk.view.ToastUtils;

import java.io.File;

/**
 * Bottom sheet that lists share targets. Only ShareDialog(Activity, String, String) sets shareType
 * to 1, so the share buttons send text and use the Facebook link path; the image-file ones share
 * the image.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {


    private DialogShareNewBinding binding;
    private final Activity mContext;
    private ImageView imageView;
    private View inviteFriendsView;
    private OnItemClickListener mListener;
    /**
     * Sent to the invite-friends target; it stays null unless setPartyId receives a non-empty id.
     */
    private String partyId;
    /**
     * 1 sends text and 2 sends imgFile; onClick treats any value other than 1 as image sharing.
     */
    int shareType;
    /**
     * When true, initDialog makes the top image visible and loads imgFile into it if the file
     * exists; the (File, String) constructor leaves it false.
     */
    boolean showimg = false;
    /**
     * Null in the text constructor, which is only reached by branches that check shareType first.
     */
    File imgFile;
    /**
     * Passed to the Twitter statistics event; the (File, boolean) constructor leaves it null.
     */
    private String mEventId;
    /**
     * Stays "" unless setPartyName receives a non-empty name.
     */
    private String partyName = "";
    /**
     * Defaults to "", so image dialogs pass an empty string to the "more" share.
     */
    String text = "";

    /**
     * Image share without a preview, since showimg keeps its default false.
     */
    public ShareDialog(Activity context, File imgFile, String eventId) {
        super(context, R.style.bottom_dialog);
        mContext = context;
        shareType = 2;
        this.imgFile = imgFile;
        mEventId = eventId;
        initDialog(context);
    }

    /**
     * Text share; the Snapchat, Facebook and Twitter branches send this text because shareType is
     * 1.
     */
    public ShareDialog(Activity context, String text, String eventId) {
        super(context, R.style.bottom_dialog);
        mContext = context;
        shareType = 1;
        this.text = text;
        mEventId = eventId;
        initDialog(context);
    }

    public ShareDialog(Activity context, File img, boolean isShare) {
        super(context, R.style.bottom_dialog);
        mContext = context;
        showimg = isShare;
        shareType = 2;
        imgFile = img;
        // initDialog runs last because it reads showimg and imgFile.
        initDialog(context);
    }

    public ShareDialog(Activity context, File path, boolean isShowImg, String eventId) {
        super(context, R.style.bottom_dialog);
        mContext = context;
        showimg = isShowImg;
        shareType = 2;
        mEventId = eventId;
        imgFile = path;
        initDialog(context);
    }

    void initDialog(Activity context) {

        // initBindView runs before setContentView; it only needs the binding, which already wraps
        // rootView.
        View rootView = View.inflate(context, R.layout.dialog_share_new, null);
        binding = DialogShareNewBinding.bind(rootView);
        initBindView();
        setContentView(rootView);
        // The container background is transparent_half behind a loaded preview and translucent
        // otherwise.
        View containerView = rootView.findViewById(R.id.dialog_container);
        imageView = rootView.findViewById(R.id.img_top);
        imageView.setVisibility(showimg ? View.VISIBLE : View.GONE);
        inviteFriendsView = rootView.findViewById(R.id.item_share_friends);
        // The preview loads only when requested and the file exists; a missing file leaves the
        // image view visible with no image set here, on the translucent background.
        if (showimg && imgFile != null && imgFile.exists()) {
            Uri uri;
            // On API 24 and up the image is addressed through the FileProvider with authority
            // "<package name>.provider"; older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", imgFile);
            } else {
                uri = Uri.fromFile(imgFile);
            }
            imageView.setImageURI(uri);
            containerView.setBackgroundColor(context.getResources().getColor(R.color.transparent_half));
        } else {
            containerView.setBackgroundColor(context.getResources().getColor(R.color.translucent));
        }
        // context is typed Activity, so the instanceof test only rules out null; the window is
        // resized only while the activity is not finishing.
        if (context instanceof Activity && !context.isFinishing()) {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full-width, full-height window anchored at the bottom.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // Back press and taps outside both close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Stores the listener and returns this so the call can be chained after construction.
     */
    public ShareDialog setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
        return this;
    }


    @Override
    public void onClick(View v) {
        // A click rejected by the double-click check returns before dismiss, so the dialog stays
        // open.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // dismiss runs before the id checks, so cancel, bottom and top-image clicks only close the
        // dialog, and every share target starts after the dialog is gone.
        dismiss();
        int id = v.getId();
        if (id == R.id.item_share_friends) {//分享好友
            // partyId is null and partyName "" unless the setters were called with non-empty
            // values.
            InviteFriendsActivity.inviteToChatRoom(mContext, partyId, partyName);
            StatisticsUtil.onEvent("chatroom_share_click_event");
            StatisticsUtil.onEvent("chatroom_share_app_click_event");
        } else if (id == R.id.item_share_more) {//分享更多平台
            // Passes the configured share text together with text, which is "" for image dialogs;
            // shareType is not checked here.
            ShareUtils.shareSystemUrl(ConfigManager.newInstance().getShareText(), text);
            StatisticsUtil.onEvent("chatroom_share_click_event");
        } else if (id == R.id.item_share_snapchat) {//分享snapchat
            StatisticsUtil.onEvent("chatroom_share_click_event");
            StatisticsUtil.onEvent("chatroom_share_snapchat_click_event");
            // A missing app shows a toast and returns without sharing; the dialog is already
            // dismissed at this point.
            if (!appInstalledOrNot("com.snapchat.android", mContext)) {
                ToastUtils.showTop(mContext,mContext.getResources().getString(R.string.un_installed));
                return;
            }
            if (shareType == 1) {
                ShareUtils.shareSystemText(mContext, text, "com.snapchat.android");
            } else {
                ShareUtils.shareSystemImg(mContext, imgFile, "com.snapchat.android");
            }
        } else if (id == R.id.item_share_facebook) {//分享facebook
            StatisticsUtil.onEvent("chatroom_share_click_event");
            StatisticsUtil.onEvent("chatroom_share_facebook_click_event");
            //是否安装应用判断
            if (!appInstalledOrNot("com.facebook.katana", mContext)) {
                ToastUtils.showTop(mContext,mContext.getResources().getString(R.string.un_installed));
                return;
            }
            // The Facebook SDK dialog is built on the hosting activity and handed to ShareUtils
            // for either a link or an image share.
            com.facebook.share.widget.ShareDialog shareDialog = new com.facebook.share.widget.ShareDialog(mContext);
            if (shareType == 1) {
                ShareUtils.shareFaceBookLink(shareDialog, text);
            } else {
                ShareUtils.shareFaceBookImage(mContext, shareDialog, imgFile);
            }
        } else if (id == R.id.item_share_twitter) {//分享twitter
            StatisticsUtil.onEvent("chatroom_share_click_event");
            StatisticsUtil.onEvent("chatroom_share_twitter_click_event");
            if (!appInstalledOrNot("com.twitter.android", mContext)) {
                ToastUtils.showTop(mContext,mContext.getResources().getString(R.string.un_installed));
                return;
            }
            if (shareType == 1) {
                ShareUtils.shareSystemText(mContext, text, "com.twitter.android");
            } else {
                ShareUtils.shareSystemImg(mContext, imgFile, "com.twitter.android");
            }
            // Only the Twitter branch logs mEventId, and only after the share call, so a missing
            // app skips it.
            StatisticsUtil.onEvent(mEventId, "Twitter");
        } else if (v.getId() == R.id.dialog_cancel || v.getId() == R.id.bottom) {
        } else if (v.getId() == R.id.img_top) {
        }
    }

    /**
     * getPackageInfo throws when the package is not installed; any exception, or a null result,
     * counts as not installed.
     */
    private boolean appInstalledOrNot(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            installed = packageInfo != null;
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Empty ids are ignored and keep the earlier value; a non-empty id also makes the
     * invite-friends target visible, since initDialog has already looked it up.
     */
    public void setPartyId(String partyId) {
        if (!TextUtils.isEmpty(partyId)) {
            this.partyId = partyId;
            if (inviteFriendsView != null)
                inviteFriendsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty names are ignored, so partyName keeps its last non-empty value or "".
     */
    public void setPartyName(String partyName) {
        if (!TextUtils.isEmpty(partyName)) {
            this.partyName = partyName;
        }
    }

    /**
     * setOnItemClickListener stores an implementation of this.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    /**
     * Skips null views, so a missing item in the binding does not throw.
     */
    private void setOnclickListener(View view, View.OnClickListener onClickListener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(onClickListener);
    }

    /**
     * Every share item, the cancel view, the bottom area and the top image send their clicks to
     * onClick.
     */
    private void initBindView() {
        setOnclickListener(binding.share.itemShareFriends, this);
        setOnclickListener(binding.share.itemShareSnapchat, this);
        setOnclickListener(binding.share.itemShareFacebook, this);
        setOnclickListener(binding.share.itemShareTwitter, this);
        setOnclickListener(binding.share.itemShareMore, this);
        setOnclickListener(binding.dialogCancel, this);
        setOnclickListener(binding.bottom, this);
        setOnclickListener(binding.imgTop, this);
    }


}
