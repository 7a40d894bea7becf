/*
 * Static entry points for sharing. showMeetUShareDialog shows a preview of a generated image and
 * opens the share dialog over it with an image model; any click in the share dialog closes the
 * preview. showShareDialog checks the model and the activity and builds an AvatalkShareDialog with
 * the in-app item set to the world feed. Its custom item saves the image to the gallery when
 * storage permission is held.
 */
package com.fenrivel.android.avatalk.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.share.model.ShareModel;
import com.fenrivel.android.avatalk.share.platformImpl.BasePlatformShare;
import com.fenrivel.android.avatalk.utils.FileUtils;
import com.fenrivel.android.avatalk.utils.ScreenShotUtils;

import pub.devrel.easypermissions.EasyPermissions;

public class AvatalkShareUtils {

    public static final String SHARE_TYPE_LINK = "link";
    public static final String SHARE_TYPE_TEXT = "text";
    public static final String SHARE_TYPE_IMAGE = "img";
    public static final String SHARE_TYPE_USER = "user";


    /**
     * Builds the preview dialog but does not show it; it is sized to 80% width and 95% height, so
     * a 1080x2340 screen gives 864x2223.
     */
    private static Dialog showScreenShotDialog(Context mContext, String shareType) {
        final Dialog mDialog = new Dialog(mContext, R.style.DialogTheme);
        View mContentView = View.inflate(mContext, R.layout.view_screen_shot_dialog, null);
        mDialog.setContentView(mContentView);
        Display mDisplay = BasePlatformShare.getActivityFromContext(mContext).getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams mLayoutParams = mDialog.getWindow().getAttributes();
        mLayoutParams.width = (int) (mDisplay.getWidth() * 0.8f);  //宽度为屏幕的 80%
        mLayoutParams.height = (int) (mDisplay.getHeight() * 0.95f);  //高度为屏幕的 95%
        mLayoutParams.dimAmount = 0.5f;
        mDialog.getWindow().setAttributes(mLayoutParams);
        mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mContentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        ImageView mImageView = mContentView.findViewById(R.id.Image);
        Bitmap mBitmap = ScreenShotUtils.createMeetUBitmap(mContext, shareType);
        // If no bitmap is produced, the image view keeps whatever the layout defines.
        if (null != mBitmap) {
            mImageView.setImageBitmap(mBitmap);
        }
        return mDialog;
    }

    // 弹出dialog 并且调用分享
    public static void showMeetUShareDialog(final Activity context, String shareType) {
        final Dialog mScreenDialog = AvatalkShareUtils.showScreenShotDialog(context, shareType);
        if (mScreenDialog != null) {
            mScreenDialog.show();
        }

        final ShareModel model = new ShareModel();
        model.setType(ShareType.IMAGE);
        // A second bitmap is generated from the same shareType instead of reusing the preview's.
        model.setBitmap(ScreenShotUtils.createMeetUBitmap(context, shareType));

        // Both optional items are shown, and the listener closes the preview after any click in
        // the share dialog, including cancel.
        showShareDialog(context, true, true, model, new AvatalkShareDialog.onShareClickListener() {
            @Override
            public void onShareClick(ShareModel shareModel) {
                if (mScreenDialog != null) {
                    mScreenDialog.dismiss();
                }
            }
        });
    }


    public static void showShareDialog(final Activity context, boolean showCustomerShare, boolean showAppItemShare, final ShareModel model, AvatalkShareDialog.onShareClickListener mListener) {
        // Returns without showing anything for a null model or a missing, finishing or destroyed
        // activity.
        if (null == model) {
            return;
        }
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return;
        }
        AvatalkShareDialog shareDialog = new AvatalkShareDialog(context, model);
        shareDialog.setBackgroundDark();
        shareDialog.setAppShareItemVisible(showAppItemShare ? View.VISIBLE : View.GONE);
        shareDialog.setCustomerShareItemVisible(showCustomerShare ? View.VISIBLE : View.GONE);
        // Forces the in-app item to APP_WORLD, which overwrites the model's platform.
        shareDialog.setAppSharePlatform(SharePlatform.APP_WORLD);
        shareDialog.setCustomerShareClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context.isFinishing() || context.isDestroyed()) {
                    return;
                }
                // Without the permission, this click only requests it with code 101 and saves
                // nothing; the activity receives the result.
                if (EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    FileUtils.saveImageToGallery(context, model.getBitmap());
                } else {
                    ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                }
                // The event is recorded whether or not the image was saved.
                StatisticsUtil.onEvent("meetu_share_save_photo_click_event");
            }
        });
        shareDialog.setOnShareClickListener(mListener);
        // Checked again just before show, because showing a dialog on a finishing or destroyed
        // activity fails.
        if (context.isFinishing() || context.isDestroyed()) {
            return;
        }
        shareDialog.show();
    }


}
