/*
 * Builds and shows the app's dialogs from layout resources and passes button clicks back to
 * listeners supplied by the caller. Most public builders create a Dialog with R.style.DialogTheme,
 * inflate a layout, bind text and click handlers, and then hand the dialog to one of three show
 * helpers. showDialog gives a 300 dp window, its gravity variant gives a 286.5 dp window placed by
 * the caller, and showDialogBottom gives a full-width sheet at the bottom that closes on an
 * outside touch. Each helper skips showing for a finishing or, in most cases, backgrounded
 * Activity, yet the builders still return the dialog object. Closing goes through dismissDialog,
 * which checks state first, or straight through Dialog.dismiss, and some builders leave closing to
 * the caller's shared click listener.
 */
package com.fenrivel.android.avatalk.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.model.BaseUserModel;
import com.fenrivel.android.avatalk.base.model.NobleInfo;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;
import com.fenrivel.android.avatalk.model.MenuInfo;
import com.fenrivel.android.avatalk.mvvm.mall.MallNav;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.voice.adapter.BaseMultiChoiceAdapter;
import com.fenrivel.android.avatalk.voice.adapter.ChangeVoiceAdapter;

import java.util.Calendar;

/**
 * The outer class keeps no field besides the SAMSUNG constant, so each returned Dialog belongs to
 * its caller, and only that reference can close it later.
 */
public class DialogUtils {

    /**
     * Compared with Build.BRAND through equals, so only an exact, case-sensitive match selects the
     * relaxed check in the public showDialog.
     */
    private static final String SAMSUNG = "samsung";

    /**
     * 所有dialog的展示出口
     */
    public static void showDialog(final Context context, Dialog dialog) {
        // A null context or dialog makes this a silent no-op, and builders that call it still
        // return the unshown dialog to their caller.
        if (context == null || dialog == null) {
            return;
        }
        // For the SAMSUNG brand only isFinishing blocks the show. On every other brand
        // AppUtils.isForeground must also hold, so a backgrounded Activity gets no dialog. A
        // non-Activity context skips both checks and always shows.
        if (SAMSUNG.equals(Build.BRAND)) {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
        } else {
            if (context instanceof Activity && (((Activity) context).isFinishing() || !AppUtils.isForeground((Activity) context))) {
                return;
            }
        }
        // The window settings below run after show(), so they are applied to the window that is
        // already displayed. An outside touch will not close the dialog, but the Dialog default
        // still lets the back key cancel it unless the caller turns that off.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // DisplayUtils.dp2px turns 300 dp into pixels for the current screen, while the height
        // wraps the content, so taller content grows the window downward and upward around its
        // position.
        lp.width = DisplayUtils.dp2px(context, 300);// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 所有dialog的展示出口
     */
    private static void showDialog(final Context context, Dialog dialog,int gravity) {
        // Unlike the public showDialog there is no brand check: isFinishing and
        // AppUtils.isForeground both apply on every device.
        if (context == null || dialog == null ) {
            return;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || !AppUtils.isForeground((Activity) context))) {
            return;
        }
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // At density 3.0 the value is 859.5, which dp2px rounds to 860px.
        lp.width = DisplayUtils.dp2px(context, 286.5f);// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // gravity is any Gravity value from the caller, for example Gravity.BOTTOM or
        // Gravity.CENTER, and decides where the narrower window sits on screen.
        lp.gravity = gravity;
        window.setAttributes(lp);
    }

    /**
     * 所有dialog的展示出口
     */
    private static void showDialogBottom(final Context context, Dialog dialog) {
        // Same null and Activity checks as the gravity variant, with no brand exception.
        if (context == null || dialog == null) {
            return;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || !AppUtils.isForeground((Activity) context))) {
            return;
        }
        dialog.show();
        // Unlike the other two helpers, an outside touch closes these sheets. That counts as a
        // cancel, so an OnCancelListener on the dialog runs, while button listeners do not.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width plus bottom gravity makes the window a sheet along the bottom edge. The
        // height is left as the window already has it from the theme.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }
    /**
     * 默认使用DialogTheme 这样统一样式
     */
    public static Dialog dialogBuilder(final Activity context, CharSequence Content) {
        // Taking an Activity lets the finishing check happen before anything is built, so a
        // finishing Activity yields null here rather than an unshown dialog.
        if (context == null || context.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View content = LayoutInflater.from(context).inflate(R.layout.single_button_dialog_layout, null);
        dialog.setContentView(content);
        TextView contentText = content.findViewById(R.id.content);
        TextView btn = content.findViewById(R.id.button);
        contentText.setText(Content);
        // The single button only closes the dialog through dismissDialog, and no caller listener
        // hears about it.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context,dialog);
            }
        });
        showDialog(context,dialog);
        return dialog;
    }

    /**
     * 默认使用DialogTheme 这样统一样式
     */
    public static Dialog dialogBuilder(final Context context, CharSequence title, CharSequence content,
                                       CharSequence positiveText,
                                       final DialogInterface.OnClickListener positiveListener,
                                       CharSequence negativeText,
                                       final DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener onCancelListener) {
        // Only a null context returns null. A finishing Activity still gets a dialog object back,
        // which showDialog then declines to show.
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.comm_dialog_layout, null);
        dialog.setContentView(mContentView);
        TextView tv_content = (TextView) mContentView.findViewById(R.id.tv_content);
        TextView tv_sure = (TextView) mContentView.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) mContentView.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        Space spaceBtn = (Space) mContentView.findViewById(R.id.space_btn);

        // Empty means null or zero length, as TextUtils.isEmpty defines it. The title is hidden in
        // that case, but setText still runs on the hidden view.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        tv_content.setText(content);
        // spaceBtn is hidden when either button is hidden, so it shows only when both positiveText
        // and negativeText are non-empty. Example: positiveText "OK" with a null negativeText
        // leaves only tv_sure visible and no spacer.
        if (TextUtils.isEmpty(positiveText)) {
            tv_sure.setVisibility(View.GONE);
            spaceBtn.setVisibility(View.GONE);
        }
        tv_sure.setText(positiveText);
        // dismissDialog runs first, and then the listener gets the dialog and BUTTON_POSITIVE. A
        // null listener makes the button a plain close.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context,dialog);
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        if (TextUtils.isEmpty(negativeText)) {
            tv_cancel.setVisibility(View.GONE);
            spaceBtn.setVisibility(View.GONE);
        }
        tv_cancel.setText(negativeText);
        // Mirrors the positive button: dismissDialog first, then BUTTON_NEGATIVE to the listener
        // if one was given.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context,dialog);
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        // Button clicks go through dismiss, not cancel, so this listener fires only on cancel
        // paths such as the back key, never on tv_sure or tv_cancel.
        if (onCancelListener!=null){
            dialog.setOnCancelListener(onCancelListener);
        }
        showDialog(context,dialog);

        return dialog;
    }

    /**
     * 默认使用DialogTheme 这样统一样式
     */
    public static Dialog dialogBuilder(final Context context, CharSequence title, CharSequence content,
                                       CharSequence positiveText,
                                       final DialogInterface.OnClickListener positiveListener,
                                       CharSequence nativeText,
                                       final DialogInterface.OnClickListener nagtiveListener) {
        // Delegates with a null cancel listener, so cancelling by the back key closes the dialog
        // without any callback.
        return dialogBuilder(context, title, content, positiveText, positiveListener, nativeText, nagtiveListener, null);
    }

    /**
     * 默认使用DialogTheme 这样统一样式
     */
    public static Dialog dialogBuilder(final Context context, CharSequence title, View content,
                                       CharSequence positiveText,
                                       final DialogInterface.OnClickListener positiveListener,
                                       CharSequence negativeText,
                                       final DialogInterface.OnClickListener negativeListener, DialogInterface.OnCancelListener onCancelListener) {
        if (context == null) {
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        // Reuses comm_dialog_layout but hides its text body and shows layout_content instead,
        // which then receives the caller's View.
        View mContentView = LayoutInflater.from(context).inflate(R.layout.comm_dialog_layout, null);
        dialog.setContentView(mContentView);
        mContentView.findViewById(R.id.tv_content).setVisibility(View.GONE);
        TextView tv_sure = (TextView) mContentView.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) mContentView.findViewById(R.id.tv_cancel);
        TextView tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        Space spaceBtn = (Space) mContentView.findViewById(R.id.space_btn);
        ViewGroup container = (ViewGroup) mContentView.findViewById(R.id.layout_content);
        container.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        // The view is added with MATCH_PARENT in both directions. An Android view that already has
        // a parent cannot be added again, so each call needs a detached view. A null view leaves
        // the container visible but empty.
        if (content != null) {
            container.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // The button, spacer and listener rules match the text-content overload above, including
        // dismiss before callback and the spacer showing only with both buttons.
        if (TextUtils.isEmpty(positiveText)) {
            tv_sure.setVisibility(View.GONE);
            spaceBtn.setVisibility(View.GONE);
        }
        tv_sure.setText(positiveText);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context,dialog);
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        if (TextUtils.isEmpty(negativeText)) {
            tv_cancel.setVisibility(View.GONE);
            spaceBtn.setVisibility(View.GONE);
        }
        tv_cancel.setText(negativeText);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context,dialog);
                if (negativeListener != null) {
                    negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });
        // As above, this listener fires only when the dialog is cancelled, not when a button
        // dismisses it.
        if (onCancelListener!=null){
            dialog.setOnCancelListener(onCancelListener);
        }
        showDialog(context,dialog);

        return dialog;
    }

    /**
     * 默认使用DialogTheme 这样统一样式
     */
    public static Dialog dialogBuilder(final Context context, CharSequence title, View content,
                                       CharSequence positiveText,
                                       final DialogInterface.OnClickListener positiveListener,
                                       CharSequence nativeText,
                                       final DialogInterface.OnClickListener nagtiveListener) {
        // Delegates with a null cancel listener, like the text-content short form.
        return dialogBuilder(context, title, content, positiveText, positiveListener, nativeText, nagtiveListener, null);
    }

    /**
     * 仅有退出按钮的dialog
     */
    public static Dialog dialogBuilder(final Context context, CharSequence title, boolean boldTitle,CharSequence content,
                                       CharSequence sureText,
                                       boolean showClose, final DialogInterface.OnClickListener listener) {
        if (context == null) {
            return null;
        }

        // simple_button_dialog_layout has one action button, tv_sure, and a close view whose
        // visibility follows showClose.
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.simple_button_dialog_layout, null);
        dialog.setContentView(mContentView);

        TextView tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) mContentView.findViewById(R.id.tv_content);
        TextView tv_sure = (TextView) mContentView.findViewById(R.id.tv_sure);
        View mCloseView = mContentView.findViewById(R.id.close);
        // The close view only dismisses the dialog. The caller's listener is on the sure
        // button.
        mCloseView.setVisibility(showClose?View.VISIBLE:View.GONE);
        mCloseView.setOnClickListener(v -> dismissDialog(context, dialog));

        // The title view is shown or hidden both ways here. boldTitle sets fake bold on the
        // TextView's paint, which thickens the strokes of the current font rather than switching
        // fonts, and it is only applied when a title is present.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            if (boldTitle){
                tv_title.getPaint().setFakeBoldText(true);
            }
            tv_title.setText(title);
        }

        // Content visibility also follows emptiness in both directions, and the text is set either
        // way.
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
        }
        tv_content.setText(content);

        // An empty sureText keeps the label that the layout gives tv_sure.
        if (!TextUtils.isEmpty(sureText)) {
            tv_sure.setText(sureText);
        }

        // The listener always receives BUTTON_POSITIVE, since this is the only action button, and
        // a null listener leaves a plain close.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context,dialog);
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        showDialog(context,dialog);

        return dialog;
    }

    /**
     * 仅有退出按钮的dialog
     */
    public static Dialog dialogBuilder(final Context context, CharSequence title, boolean boldTitle,CharSequence content,
                                       CharSequence sureText,
                                        int gravity,final DialogInterface.OnClickListener listener,DialogInterface.OnClickListener closeListener) {
        if (context == null) {
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.simple_button_dialog_layout, null);
        dialog.setContentView(mContentView);
        TextView tv_title = (TextView) mContentView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) mContentView.findViewById(R.id.tv_content);
        TextView tv_sure = (TextView) mContentView.findViewById(R.id.tv_sure);
        // Here the close view keeps the visibility the layout gives it. A click dismisses and then
        // calls closeListener with which set to 0, a value that matches none of the
        // DialogInterface button constants, so listeners can tell a close from the sure button.
        View mCloseView = mContentView.findViewById(R.id.close);
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context,dialog);
                if (closeListener != null) {
                    closeListener.onClick(dialog, 0);
                }
            }
        });

        // Title, bold flag, content and sureText follow the same rules as the overload above.
        if (TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            if (boldTitle){
                tv_title.getPaint().setFakeBoldText(true);
            }
            tv_title.setText(title);
        }

        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
        }
        tv_content.setText(content);
        if (!TextUtils.isEmpty(sureText)) {
            tv_sure.setText(sureText);
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context,dialog);
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        // The private gravity variant places this dialog, so the width is 286.5 dp rather than 300
        // dp and the SAMSUNG exception does not apply.
        showDialog(context,dialog,gravity);

        return dialog;
    }

    /**
     * Callbacks for the feed more sheet. addFeedMoreDialog can call all three, while blockDialog
     * calls only the report and block methods.
     */
    public interface OnFeedMoreInfoListener {
        void onShareClicked();
        void onReportClicked();
        void onBlockClicked();
    }

    /**
     * Callbacks for addFeedMoreDialogInDetail, whose click handler calls the delete friend,
     * unfollow, report and block methods after dismissing.
     */
    public interface OnFeedMoreDetailInfoListener {
        void onDeleteFriendClicked();
        void onUnfollowFriendClicked();
        void onReportClicked();
        void onBlockClicked();
        void onAddFriendClicked();
    }

    /**
     * Called by deleteFeedMoreDialog after its sheet has been dismissed.
     */
    public interface OnFeedDeleteInfoListener {
        void onDeleteClicked();
    }

    /**
     * Called by deleteCommentDialog after its sheet has been dismissed.
     */
    public interface OnCommentDeleteInfoListener {
        void onDeleteClicked();
    }

    public interface OnFeedBlockConfirmListener {
        void onFeedBlockConfirmClicked();
    }

    /**
     * Takes the same arguments as the gravity overload of dialogBuilder but inflates
     * common_dialog_one_button_close, which uses the ids btn_sure and btn_close.
     */
    public static Dialog CommonDialogBuilder(final Context context, CharSequence title, boolean boldTitle, CharSequence content,
                                        CharSequence sureText, int gravity, final DialogInterface.OnClickListener listener, DialogInterface.OnClickListener closeListener) {
        if (context == null) {
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.common_dialog_one_button_close, null);
        dialog.setContentView(mContentView);
        TextView tv_title = mContentView.findViewById(R.id.tv_title);
        TextView tv_content = mContentView.findViewById(R.id.tv_content);
        TextView tv_sure = mContentView.findViewById(R.id.btn_sure);
        View mCloseView = mContentView.findViewById(R.id.btn_close);
        // Close dismisses and then passes which as 0 to closeListener, the same convention as the
        // gravity overload of dialogBuilder.
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context,dialog);
                if (closeListener != null) {
                    closeListener.onClick(dialog, 0);
                }
            }
        });

        // Only the non-empty case touches the title, so an empty title keeps the layout's own
        // visibility and text. The same holds for content and sureText below.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            if (boldTitle){
                tv_title.getPaint().setFakeBoldText(true);
            }
            tv_title.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        if (!TextUtils.isEmpty(sureText)) {
            tv_sure.setText(sureText);
        }

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(context,dialog);
                if (listener != null) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        // The private gravity variant gives this dialog its 286.5 dp width and the caller's
        // placement.
        showDialog(context,dialog,gravity);

        return dialog;
    }
    public static Dialog saveImgDialog(final Context context,Constants.OnConfirmOrCancleListnener positiveListener){
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_save_img, null);
        dialog.setContentView(mContentView);
        TextView tv_save = mContentView.findViewById(R.id.tv_save);
        TextView tv_cancel = mContentView.findViewById(R.id.tv_cancel);

        // Save closes with Dialog.dismiss directly, skipping dismissDialog's state checks, and
        // then calls onConfirm. positiveListener is used with no null check, so callers must pass
        // one.
        tv_save.setOnClickListener(v->{
            dialog.dismiss();
            positiveListener.onConfirm();
        });
        // Cancel only closes. The listener hears nothing of it, nor of an outside touch, which
        // also closes this bottom sheet.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        showDialogBottom(context,dialog);

        return dialog;
    }

    /***
     * 设置帖子发布的隐私
     */
    public static Dialog setPrivacyDialog(final Context context, int privacy, Constants.OnChoosePrivacyListnener positiveListener){
        if (context == null) {
            return null;
        }
        LogUtils.d("privacy=="+privacy);
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_privacy, null);
        dialog.setContentView(mContentView);
        LinearLayout layout_top = mContentView.findViewById(R.id.layout_top);
        LinearLayout layout_center = mContentView.findViewById(R.id.layout_center);
        LinearLayout layout_bottom = mContentView.findViewById(R.id.layout_bottom);

        ImageView img_top = mContentView.findViewById(R.id.img_top);
        ImageView img_center = mContentView.findViewById(R.id.img_center);
        ImageView img_bottom = mContentView.findViewById(R.id.img_bottom);
        View tv_cancel = mContentView.findViewById(R.id.tv_cancel);

        // privacy selects the visible check image: 1 marks layout_top, 2 marks layout_center and 3
        // marks layout_bottom. Any other value leaves all three images as the layout defines them.
        if (privacy == 1) {
            LogUtils.d("0000");
            img_top.setVisibility(View.VISIBLE);
            img_center.setVisibility(View.GONE);
            img_bottom.setVisibility(View.GONE);
        }else if (privacy == 2) {
            LogUtils.d("1111");
            img_top.setVisibility(View.GONE);
            img_center.setVisibility(View.VISIBLE);
            img_bottom.setVisibility(View.GONE);
        }else if (privacy == 3) {
            LogUtils.d("2222");
            img_top.setVisibility(View.GONE);
            img_center.setVisibility(View.GONE);
            img_bottom.setVisibility(View.VISIBLE);
        }
        // One handler serves all four views by id. Each choice passes a string resource label and
        // the same code that the marks use, 1 to 3, so the chosen code can be passed back as
        // privacy next time. The listener runs before dismiss.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.layout_top) {
                    positiveListener.onChoose(context.getString(R.string.public_string),1);
                    dialog.dismiss();
                } else if (id == R.id.layout_center) {
                    positiveListener.onChoose(context.getString(R.string.only_friends),2);
                    dialog.dismiss();
                } else if (id == R.id.layout_bottom) {
                    positiveListener.onChoose(context.getString(R.string.private_string),3);
                    dialog.dismiss();
                } else if (id == R.id.tv_cancel) {
                    dialog.dismiss();
                }

            }
        };

        layout_top.setOnClickListener(listener);
        layout_center.setOnClickListener(listener);
        layout_bottom.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);

        showDialogBottom(context,dialog);

        return dialog;
    }

    public static Dialog showBottomLogoutDialog(final Context context,View.OnClickListener listenner) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_setting, null);
        dialog.setContentView(mContentView);
        TextView tv_logout = mContentView.findViewById(R.id.tv_logout);
        TextView tv_cancel = mContentView.findViewById(R.id.tv_cancel);

        // Both buttons share the caller's listener and nothing here closes the dialog, so the
        // listener must tell tv_logout from tv_cancel by view id and dismiss the returned dialog
        // itself.
        tv_logout.setOnClickListener(listenner);
        tv_cancel.setOnClickListener(listenner);

        showDialogBottom(context, dialog);

        return dialog;
    }

    public static Dialog addFeedMoreDialogInDetail(final Context context, boolean isFriend,boolean isFollow, final OnFeedMoreDetailInfoListener listenner) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_feed_more_in_detail, null);
        dialog.setContentView(mContentView);
        TextView tv_friend = mContentView.findViewById(R.id.tv_friend);
        TextView tv_follow = mContentView.findViewById(R.id.tv_follow);
        TextView tv_report = mContentView.findViewById(R.id.tv_report);
        TextView tv_block = mContentView.findViewById(R.id.tv_block);
        TextView tv_cancel = mContentView.findViewById(R.id.tv_cancel);
        // The report row depends on the NobleInfo that UserInfoManager holds when the sheet is
        // built. Noble users get NobleInfo's quick-report text in color_ffaf4b, and others get the
        // plain report string in textColorBtn.
        NobleInfo nobleInfo = UserInfoManager.getInstance().getNobleInfo();

        Boolean isNoble = nobleInfo.isNoble();
        if (isNoble) {
            tv_report.setText(NobleInfo.Companion.getNobleQuickReportText());
            tv_report.setTextColor(ResourcesUtils.getColor(R.color.color_ffaf4b));
        }else {
            tv_report.setText(R.string.report);
            tv_report.setTextColor(ResourcesUtils.getColor(R.color.textColorBtn));
        }

        // isFriend and isFollow only control the visibility and labels of their own rows. The
        // report, block and cancel rows keep the visibility the layout gives them.
        if (isFriend){
            tv_friend.setText(ResourcesUtils.getString(R.string.delete_friend));
            tv_friend.setVisibility(View.VISIBLE);
        }else {
            tv_friend.setVisibility(View.GONE);
        }

        if (isFollow){
            tv_follow.setText(ResourcesUtils.getString(R.string.unfollow));
            tv_follow.setVisibility(View.VISIBLE);
        }else {
            tv_follow.setVisibility(View.GONE);
        }

        // Each action dismisses first and then calls its callback. Cancel also sends the
        // world_more_cancel_click_event statistics event before dismissing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_friend) {
                    dialog.dismiss();
                    listenner.onDeleteFriendClicked();
                } else if (id == R.id.tv_follow) {
                    dialog.dismiss();
                    listenner.onUnfollowFriendClicked();
                } else if (id == R.id.tv_report) {
                    dialog.dismiss();
                    listenner.onReportClicked();
                } else if (id == R.id.tv_block) {
                    dialog.dismiss();
                    listenner.onBlockClicked();
                } else if (id == R.id.tv_cancel) {
                    StatisticsUtil.onEvent("world_more_cancel_click_event");
                    dialog.dismiss();
                }
            }
        };

        // Rows hidden above still get the handler, but a view that is GONE receives no clicks.
        tv_friend.setOnClickListener(listener);
        tv_report.setOnClickListener(listener);
        tv_block.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
        tv_follow.setOnClickListener(listener);

        showDialogBottom(context, dialog);

        return dialog;
    }

    public static Dialog addFeedMoreDialog(final Context context, final OnFeedMoreInfoListener listenner) {
        // The two-argument form keeps the block row visible.
        return addFeedMoreDialog(context,false,listenner);
    }

    public static Dialog addFeedMoreDialog(final Context context, boolean hiddenBlock, final OnFeedMoreInfoListener listenner) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_feed_more, null);
        dialog.setContentView(mContentView);
        TextView tv_share = mContentView.findViewById(R.id.tv_share);
        TextView tv_report = mContentView.findViewById(R.id.tv_report);
        TextView tv_block = mContentView.findViewById(R.id.tv_block);
        TextView tv_cancel = mContentView.findViewById(R.id.tv_cancel);
        // The noble report text and color are chosen as in addFeedMoreDialogInDetail.
        NobleInfo nobleInfo = UserInfoManager.getInstance().getNobleInfo();
        Boolean isNoble = nobleInfo.isNoble();
        if (isNoble) {
            tv_report.setText(NobleInfo.Companion.getNobleQuickReportText());
            tv_report.setTextColor(ResourcesUtils.getColor(R.color.color_ffaf4b));
        }else {
            tv_report.setText(R.string.report);
            tv_report.setTextColor(ResourcesUtils.getColor(R.color.textColorBtn));
        }
        // hiddenBlock set to true removes the block row entirely. False, which the two-argument
        // overload passes, shows it.
        tv_block.setVisibility(hiddenBlock ? View.GONE : View.VISIBLE);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_share) {
                    dialog.dismiss();
                    listenner.onShareClicked();
                } else if (id == R.id.tv_report) {
                    dialog.dismiss();
                    listenner.onReportClicked();
                } else if (id == R.id.tv_block) {
                    dialog.dismiss();
                    listenner.onBlockClicked();
                } else if (id == R.id.tv_cancel) {
                    dialog.dismiss();
                }
            }
        };

        tv_share.setOnClickListener(listener);
        tv_report.setOnClickListener(listener);
        tv_block.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);

        showDialogBottom(context, dialog);

        return dialog;
    }

    public static Dialog deleteCommentDialog(final Context context, final OnCommentDeleteInfoListener listenner) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_delete, null);
        dialog.setContentView(mContentView);
        TextView tv_delete = mContentView.findViewById(R.id.tv_delete);
        TextView tv_cancel = mContentView.findViewById(R.id.tv_cancel);

        // Delete dismisses before calling back, and cancel only dismisses. Both use Dialog.dismiss
        // directly rather than dismissDialog.
        View.OnClickListener listener = v -> {
            int id = v.getId();
            if (id == R.id.tv_delete) {
                dialog.dismiss();
                listenner.onDeleteClicked();
            } else if (id == R.id.tv_cancel) {
                dialog.dismiss();
            }
        };

        tv_delete.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);

        showDialogBottom(context, dialog);

        return dialog;
    }

    public static Dialog deleteFeedMoreDialog(final Context context, final OnFeedDeleteInfoListener listenner) {
        if (context == null) {
            return null;
        }

        // Same flow as deleteCommentDialog, with the dialog_feed_delete layout and
        // OnFeedDeleteInfoListener as the callback.
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_feed_delete, null);
        dialog.setContentView(mContentView);
        TextView tv_delete = mContentView.findViewById(R.id.tv_delete);
        TextView tv_cancel = mContentView.findViewById(R.id.tv_cancel);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_delete) {
                    dialog.dismiss();
                    listenner.onDeleteClicked();
                } else if (id == R.id.tv_cancel) {
                    dialog.dismiss();
                }
            }
        };

        tv_delete.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);

        showDialogBottom(context, dialog);

        return dialog;
    }

    public static Dialog blockDialog(final Context context, final OnFeedMoreInfoListener listenner) {
        if (context == null) {
            return null;
        }
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_match_block, null);
        dialog.setContentView(mContentView);
        // Only tv_report, tv_block and tv_cancel are looked up, so onShareClicked is never reached
        // from this dialog.
        TextView tv_report = mContentView.findViewById(R.id.tv_report);
        TextView tv_block = mContentView.findViewById(R.id.tv_block);
        TextView tv_cancel = mContentView.findViewById(R.id.tv_cancel);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_report) {
                    // The report button in this dialog calls onReportClicked, and the block button
                    // calls onBlockClicked. Both listeners run before dismiss, which is the
                    // reverse of the other bottom dialogs.
                    listenner.onReportClicked();
                    dialog.dismiss();
                } else if (id == R.id.tv_block) {
                    listenner.onBlockClicked();
                    dialog.dismiss();
                } else if (id == R.id.tv_cancel) {
                    dialog.dismiss();
                }
            }
        };

        tv_report.setOnClickListener(listener);
        tv_block.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);

        showDialogBottom(context, dialog);

        return dialog;
    }

    public static Dialog showCommonDialog(Context context, String title, String content, String btnText,
                                   View.OnClickListener confirmListenner,View.OnClickListener cancelListenner) {
        // Forwards to DialogUtil with cancelListenner placed ahead of confirmListenner, btnText in
        // the fifth slot and null in the fourth.
        return DialogUtil.showCommonDialog(context,title,content,null,btnText,true,cancelListenner,confirmListenner);
    }

    public static Dialog showCommonDialog(Context context,String content, String btnText,
                                          View.OnClickListener confirmListenner) {
        // Only content, btnText and the confirm listener are forwarded. Title, the fourth slot and
        // the cancel listener are null.
        return DialogUtil.showCommonDialog(context,null,content,null,btnText,true,null,confirmListenner);
    }

    public static Dialog showCommonDialog(Context context,String content,
                                          View.OnClickListener cancelListenner,View.OnClickListener confirmListenner) {
        // Both text slots and the title are null, so only the content and the two listeners reach
        // DialogUtil.
        return DialogUtil.showCommonDialog(context,null,content,null,null,true,cancelListenner,confirmListenner);
    }

    public static Dialog showCommonUserInfoDialog(Context context, BaseUserModel userInfo, String content,
                                          String btnText,
                                          View.OnClickListener cancelListener,
                                          View.OnClickListener confirmListener) {

        // Empty content returns null as well as a null context or userInfo, so callers must handle
        // null even when the context is live.
        if (context == null || userInfo == null || TextUtils.isEmpty(content)) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_user, null);
        dialog.setContentView(mContentView);
        ImageView iv_head = mContentView.findViewById(R.id.iv_user_head);
        // The avatar loads through GlideUtil from getOriginalHeadUrl into iv_head, and the other
        // arguments are passed as null.
        GlideUtil.Companion.loadSmallImage(context,userInfo.getOriginalHeadUrl(),null,null,null,iv_head,null);
        TextView tv_nick = mContentView.findViewById(R.id.dialog_tv_nickname);
        tv_nick.setText(userInfo.getNickname());
        View genderView = mContentView.findViewById(R.id.dialog_item_gander);
        IconfontTextView gander_tv = mContentView.findViewById(R.id.dialog_tv_gander);
        TextView age_tv = mContentView.findViewById(R.id.dialog_tv_age);
        // UserViewHelper fills in the gender view and the age text from isMan and getAge.
        UserViewHelper.setAgeGander(genderView,gander_tv,userInfo.isMan(),age_tv,userInfo.getAge());


        TextView contentView = (TextView)mContentView.findViewById(R.id.tv_common_content);
        if (!TextUtils.isEmpty(content)&&contentView!=null){
            contentView.setText(content);
        }

        TextView tv_common_cancel = (TextView)mContentView.findViewById(R.id.tv_common_cancel);
        TextView tv_common_confirm = (TextView)mContentView.findViewById(R.id.tv_common_confirm);
        // An empty btnText keeps the layout's confirm label. The cancel label is never changed
        // here.
        if (!TextUtils.isEmpty(btnText)){
            tv_common_confirm.setText(btnText);
        }
        // Both buttons dismiss directly and then pass the clicked view to their listener. Either
        // listener may be null.
        tv_common_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (cancelListener!=null){
                    cancelListener.onClick(v);
                }
            }
        });
        tv_common_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (confirmListener!=null){
                    confirmListener.onClick(v);
                }
            }
        });

        // The public showDialog displays this one, so the 300 dp width and the SAMSUNG rule apply.
        showDialog(context,dialog);

        return dialog;
    }

    /**
     * 退出登录
     */
    public static Dialog logOutDialog(final Context context, View.OnClickListener listenner) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        dialog.setContentView(mContentView);
        TextView cancelLogoutBtn = mContentView.findViewById(R.id.tv_cancel_logout);
        TextView confirmLogoutBtn = mContentView.findViewById(R.id.tv_confirm_logout);

        // Like the bottom logout sheet, both buttons share one listener that must close the dialog
        // itself, but this one is a 300 dp dialog shown through showDialog.
        cancelLogoutBtn.setOnClickListener(listenner);
        confirmLogoutBtn.setOnClickListener(listenner);

        showDialog(context, dialog);

        return dialog;
    }

    public static Dialog showChangeVoiceDialog(Context context, int   gender,BaseMultiChoiceAdapter.OnVoiceItemClick listener) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_change_person_voice, null);
        dialog.setContentView(mContentView);

        TextView tv_cancel = mContentView.findViewById(R.id.tv_cancel);
        // Only cancel closes this sheet here. Item clicks go to the listener through
        // ChangeVoiceAdapter.
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        RecyclerView recyclerView = mContentView.findViewById(R.id.recycler_view);
        // A horizontal list that is not reversed, and gender is handed to ChangeVoiceAdapter
        // unchanged.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ChangeVoiceAdapter adapter = new ChangeVoiceAdapter(context, gender);
        adapter.setOnVoiceItemClick(listener);
        recyclerView.setAdapter(adapter);

        showDialogBottom(context, dialog);

        return dialog;
    }

    public static Dialog showChangePersonDialog(Context context, View.OnClickListener listenner) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.change_person_dialog, null);
        dialog.setContentView(mContentView);
        TextView nextPersonBtn = mContentView.findViewById(R.id.tv_next_person);
        TextView willStayBtn = mContentView.findViewById(R.id.tv_will_stay);

        // The listener is shared and nothing here dismisses, as with showBottomLogoutDialog. The
        // ids to test are tv_next_person and tv_will_stay.
        nextPersonBtn.setOnClickListener(listenner);
        willStayBtn.setOnClickListener(listenner);

        showDialogBottom(context, dialog);

        return dialog;
    }

    public static Dialog showLeaveChatRoomDialog(Context context, View.OnClickListener keepListener, View.OnClickListener leaveListener) {
        // With no DialogBuilder every label stays as dialog_bottom_on_back defines it.
        return showLeaveChatRoomDialog(context, keepListener, leaveListener, null);
    }

    public static Dialog showLeaveChatRoomDialog(Context context, View.OnClickListener keepListener, View.OnClickListener leaveListener, DialogBuilder builder) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_on_back, null);
        dialog.setContentView(mContentView);
        TextView keepChatBtn = mContentView.findViewById(R.id.tv_keep);
        TextView leaveChatBtn = mContentView.findViewById(R.id.tv_leave);
        TextView cancelBtn = mContentView.findViewById(R.id.tv_cancel);

        // DialogBuilder fields start at 0, and only values above 0 are used as string resource
        // ids, so unset labels keep the layout text. Example: new
        // DialogBuilder().setButtonText2(id) relabels tv_leave only.
        if (builder != null) {
            if (builder.getButtonText1() > 0) {
                keepChatBtn.setText(builder.getButtonText1());
            }
            if (builder.getButtonText2() > 0) {
                leaveChatBtn.setText(builder.getButtonText2());
            }
            if (builder.getCancelText() > 0) {
                cancelBtn.setText(builder.getCancelText());
            }
        }

        // Keep and leave dismiss first and then call their listener if one is set. Cancel only
        // dismisses, and neither listener hears about it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_keep) {
                    dialog.dismiss();
                    if (keepListener != null) {
                        keepListener.onClick(v);
                    }
                } else if (v.getId() == R.id.tv_leave) {
                    dialog.dismiss();
                    if (leaveListener != null) {
                        leaveListener.onClick(v);
                    }
                } else if (v.getId() == R.id.tv_cancel) {
                    dialog.dismiss();
                }
            }
        };

        keepChatBtn.setOnClickListener(listener);
        leaveChatBtn.setOnClickListener(listener);
        cancelBtn.setOnClickListener(listener);

        showDialogBottom(context, dialog);

        return dialog;
    }

    public static Dialog leavePartyDialog(Context context, View.OnClickListener listenner) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_party_leave, null);
        dialog.setContentView(mContentView);
        ImageView crossBtn = mContentView.findViewById(R.id.img_close);
        TextView addBtn = mContentView.findViewById(R.id.tv_confirm_add);

        // img_close and tv_confirm_add share the caller's listener, and the dialog stays open
        // until the caller dismisses the returned reference.
        crossBtn.setOnClickListener(listenner);
        addBtn.setOnClickListener(listenner);

        showDialog(context, dialog);

        return dialog;
    }

    public static Dialog leaveChatDialog(Context context, View.OnClickListener listenner) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_chat_leave, null);
        dialog.setContentView(mContentView);
        ImageView crossBtn = mContentView.findViewById(R.id.img_close);
        TextView addBtn = mContentView.findViewById(R.id.tv_confirm_add);

        // Same wiring as leavePartyDialog with the dialog_chat_leave layout, so the listener must
        // tell img_close from tv_confirm_add and close the dialog itself.
        crossBtn.setOnClickListener(listenner);
        addBtn.setOnClickListener(listenner);

        showDialog(context, dialog);

        return dialog;
    }

    public static Dialog addFriendRequestDialog(Context context, View.OnClickListener listenner) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_friend_request, null);
        dialog.setContentView(mContentView);
        ImageView crossBtn = mContentView.findViewById(R.id.img_close);
        TextView addBtn = mContentView.findViewById(R.id.tv_confirm_add);

        // Same shared-listener wiring as leavePartyDialog, shown through the 300 dp showDialog.
        crossBtn.setOnClickListener(listenner);
        addBtn.setOnClickListener(listenner);

        showDialog(context, dialog);

        return dialog;
    }

    public static Dialog addFriendResponseDialog(Context context, String name, View.OnClickListener listenner) {
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_friend_response, null);
        dialog.setContentView(mContentView);
        ImageView crossBtn = mContentView.findViewById(R.id.img_close);
        TextView acceptBtn = mContentView.findViewById(R.id.tv_confirm_accept);
        TextView responseMsgView = (TextView) mContentView.findViewById(R.id.send_request_tv);
        // The message is name, one space, then the friend_request string. Java string
        // concatenation turns a null name into the text null at the front.
        responseMsgView.setText(name + " " + context.getResources().getString(R.string.friend_request));

        crossBtn.setOnClickListener(listenner);
        acceptBtn.setOnClickListener(listenner);

        showDialog(context, dialog);

        return dialog;
    }

    public static Dialog showEdit(Context context, final OnGetGraphicsListener listenner){
        if (context == null) {
            return null;
        }

        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_layout, null);
        dialog.setContentView(mContentView);
        ImageView crossBtn = mContentView.findViewById(R.id.img_close);
        EditText editText = mContentView.findViewById(R.id.edit);
        TextView acceptBtn = mContentView.findViewById(R.id.tv_confirm_add);

        crossBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon goes through dismissDialog, so it only dismisses while the
                // Activity is alive and the dialog is showing.
                dismissDialog(context,dialog);
            }
        });
        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss, and the dialog stays up until the caller closes the
                // returned reference. The listener receives the EditText's own Editable, so later
                // typing shows through it.
                if (listenner!=null){
                    listenner.onGetGraphicsCode(editText.getText());
                }
            }
        });

        showDialog(context, dialog);

        return dialog;
    }

    public static Dialog showDatePicker(Context context, OnTimeSelectListener listener) {
        // Only YEAR is changed, so the earliest selectable date is today's month and day in 1950.
        // The range ends now, and the initial selection is also now.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, 1950);

        Calendar endCalendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(context, listener)
                .setCancelText(" ").
                        setTitleBgColor(ResourcesUtils.getColor(R.color.white)).
                        setBgColor(0xFFEEEEEE).
                        setRangDate(startCalendar, endCalendar)
                .setDate(endCalendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(true)
                .isDialog(true)
                .setSubmitText(ResourcesUtils.getString(R.string.done))
                .setSubmitColor(ResourcesUtils.getColor(R.color.textColorPrimary))
                .setLabel("", "", "", "", "", "")
                .build();
        // With zero side margins, the picker spans the full width at the bottom.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);
        Dialog mDialog = pvTime.getDialog();
        // LanguageUtil.setConfiguration runs after the picker is built and before its dialog is
        // shown.
        LanguageUtil.getInstance().setConfiguration();
        // A null dialog from the picker is returned as null without showing. Otherwise
        // mDialog.show() runs directly rather than through the show helpers, so no Activity state
        // checks apply here.
        if (mDialog != null) {

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            mDialog.show();
        }
        return mDialog;
    }

    /**
     * 关闭dialog，对状态加以判断
     */
    public static void dismissDialog(final Context context, Dialog dialog) {
        try {
            // A null context or dialog, a dialog that is not showing, and a destroyed or finishing
            // Activity all skip dismiss. Only the last case is logged.
            if (context == null || dialog == null || !dialog.isShowing()) {
                return;
            }

            // A non-Activity context dismisses with no lifecycle check.
            if (context instanceof Activity) {
                if (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing()){
                    dialog.dismiss();
                } else {
                    LogUtils.e("the activity is destoryed or finishing:" + context);
                }
            } else {
                dialog.dismiss();
            }

        } catch (Exception e) {
            // Any exception thrown while checking state or dismissing is caught and printed, so
            // callers never see it.
            e.printStackTrace();
        }
    }

    /**
     * 快速匹配次数不足阶段的弹窗显示
     */
    public static void showLackMatchTimesDialog(final Context context) {
        // The Dialog that DialogUtil returns is discarded, so no reference reaches the caller. The
        // click listener opens the mall host page through MallNav.INSTANCE with a fixed string
        // argument.
        DialogUtil.showCommonDialog(context,
                ResourcesUtils.getString(R.string.score_lack_limit_tip),
                ResourcesUtils.getString(R.string.cancel),
                ResourcesUtils.getString(R.string.confirm), null, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MallNav mallNav = MallNav.INSTANCE;
                mallNav.navToMallHostPage(context, "其他");
            }
        });
    }

    /**
     * Holds up to three string resource ids for showLeaveChatRoomDialog, and an id of 0, the
     * default, keeps the layout label. Setters return this so calls can chain.
     */
    public static class DialogBuilder {
        private int buttonText1;
        private int buttonText2;
        private int cancelText;

        public DialogBuilder setButtonText1(int strResId) {
            buttonText1 = strResId;
            return this;
        }

        public DialogBuilder setButtonText2(int strResId) {
            buttonText2 = strResId;
            return this;
        }

        /**
         * setCancel stores into cancelText, which getCancelText reads back for tv_cancel.
         */
        public DialogBuilder setCancel(int strResId) {
            cancelText = strResId;
            return this;
        }

        public int getButtonText1() {
            return buttonText1;
        }

        public int getButtonText2() {
            return buttonText2;
        }

        public int getCancelText() {
            return cancelText;
        }
    }

    /**
     * showEdit calls this with the EditText's live Editable each time the confirm view is tapped.
     */
    public interface OnGetGraphicsListener{
        void onGetGraphicsCode(Editable editable);
    }

    public interface OnItemClickListener {
        void onItem(MenuInfo menuInfo);
    }
}
