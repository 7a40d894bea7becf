/*
 * Shows one activity notice as a dialog and, for a viewer who has not yet joined, lets them sign
 * up. The constructor stores the notice and the mode, binds the views and then fills them. Anchor
 * mode gets a single confirm button, while viewer mode shows the owner and picks its buttons by
 * join status. Confirming as an unjoined viewer posts a join request, and on success an event
 * carrying the notice is posted on the default EventBus. Callers construct the dialog and then
 * call showDialog, which sizes the window once it is showing.
 */
package com.fenrivel.android.avatalk.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseDialog;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.databinding.DialogLookActivityNoticeLayoutBinding;
import com.fenrivel.android.avatalk.event.CalendarSetEvent;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.model.notice.NoticeDetail;
import com.fenrivel.android.avatalk.model.notice.NoticeDetailOwner;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.view.AvatarFrameView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LookActivityNoticeDialog extends BaseDialog implements View.OnClickListener {

    private DialogLookActivityNoticeLayoutBinding binding;

    LinearLayout userInfoLayout;

    AvatarFrameView avatarView;
    TextView userNickText;
    TextView contentTV;

    TextView memberdateTv;
    TextView memberCountTv;

    TextView cancel;
    TextView confirm;
    private Activity context;

    private NoticeDetail noticeDetail;

    /**
     * When true the dialog is in anchor mode: no owner info, no cancel button, no statistics
     * events, and confirm only closes the dialog.
     */
    private boolean isAnchorActivity = false;

    public LookActivityNoticeDialog(Activity context, NoticeDetail noticeDetail, boolean isAnchor) {
        super(context);
        // Both fields must be set before init, because initData reads noticeDetail and
        // isAnchorActivity.
        this.context = context;
        this.noticeDetail = noticeDetail;
        this.isAnchorActivity = isAnchor;
        init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_look_activity_notice_layout;
    }

    private void init() {
        // Binding comes first because initData writes into the bound views.
        binding = DialogLookActivityNoticeLayoutBinding.bind(getRootView());
        initBindView();
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel closes the dialog in both modes, but the click is counted only in viewer mode.
        if (id == R.id.tv_common_cancel) {
            //取消按钮 点击返回
            if (!isAnchorActivity) {
                StatisticsUtil.onEvent("activity_deatil_cancel_click_event");
            }
            dismiss();
        } else if (id == R.id.tv_common_confirm) {
            dismiss();
            if (!isAnchorActivity) {
                // 确认按钮
                if (!isSignUp()) {
                    StatisticsUtil.onEvent("activity_deatil_apply_click_event");
                    // 报名
                    signUpActivityNotice();

                }
            }
        }
    }

    public void initData() {
        if (!TextUtils.isEmpty(noticeDetail.getContent()) && null != contentTV) {
            contentTV.setText(noticeDetail.getContent());
        }
        if (!TextUtils.isEmpty(noticeDetail.getStart_time_tips()) && null != memberdateTv) {
            memberdateTv.setText(noticeDetail.getStart_time_tips());
        }
        // The count is shown even when it is zero; for example, a sign-up count of 12 becomes the
        // text "12".
        if (null != memberCountTv) {
            memberCountTv.setText(String.valueOf(noticeDetail.getSign_up_count()));
        }

        NoticeDetailOwner owner_info = noticeDetail.getOwner_info();


        //如果是主播活动  直接展示
        if (isAnchorActivity) {
            // 主播 隐藏user info区域
            userInfoLayout.setVisibility(View.GONE);
            // 主播 活动 隐藏取消按钮 只显示 确定 按钮 点击统一退出
            confirm.setText(ResourcesUtils.getString(R.string.ok));
            cancel.setVisibility(View.GONE);
        } else {
            // 非主播 显示user info区域
            userInfoLayout.setVisibility(View.VISIBLE);
            // Avatar and nickname are set only when the notice has owner info; otherwise the
            // layout's defaults stay visible.
            if (owner_info != null) {
                avatarView.setHeadImage(owner_info.getHeadimg_w48_url(), true);
                userNickText.setText(owner_info.getNickname());
            }
            // Each branch logs a different statistics event when the data is filled in, not when
            // the dialog is shown.
            if (isSignUp()) {
                //如果已经报名  隐藏取消按钮 只有一个确定按钮 显示 确定 ,
                //点击统一退出
                confirm.setText(ResourcesUtils.getString(R.string.ok));
                cancel.setVisibility(View.GONE);

                StatisticsUtil.onEvent("activity_deatil_applied_click_event");
            } else {
                // 如果未报名  确认按钮 取消按钮显示  显示 报名 / 取消
                confirm.setText(ResourcesUtils.getString(R.string.activity_join_it));
                cancel.setVisibility(View.VISIBLE);

                StatisticsUtil.onEvent("activity_deatil_click_event");
            }
        }
        // showDialog later turns touch-outside cancelling off again, so once the dialog is shown
        // only the back key still cancels it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    /**
     * 判断 是否已报名参加活动
     */
    private boolean isSignUp() {
        // Only a join_status of exactly 1 counts as joined; any other value, or a missing notice,
        // is treated as not joined.
        if (null != noticeDetail) {
            if (noticeDetail.getJoin_status() == 1) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 报名参加活动
     */
    private void signUpActivityNotice() {
        // Without a notice id no request is sent and the user sees nothing.
        if (null == this.noticeDetail || TextUtils.isEmpty(this.noticeDetail.getActivity_notice_id())) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("activity_notice_id", this.noticeDetail.getActivity_notice_id());
        // The progress indicator is dismissed in both the success and the failure callback.
        showProgressDialog(context);
        HttpUtils.post(getContext(), "v1/activitynotice/join", JsonUtils.getJsonParams(data), new ResponseListener() {

            @Override
            public void onSuccess(String url, String response, Object... extra) {
                dismissProgressDialog(context);
                // 报名成功, 回调通知界面 更新{报名/取消}按钮状态
                activityNoticeJoinSuccess();
            }

            @Override
            public void onFailure(String url, String errorCode, String errorMsg, String errorResponse, Object... extra) {
                dismissProgressDialog(context);
                // A failure posts no event and leaves the notice unchanged; showing the error is
                // left to ErrorUtil.
                ErrorUtil.handleError(getContext(), url, errorCode, errorMsg);
            }
        });
    }


    /**
     * 活动公告报名成功
     */
    private void activityNoticeJoinSuccess() {
        // The event is built from the notice this dialog was created with.
        EventBus.getDefault().post(new CalendarSetEvent(noticeDetail));
        dismiss();
    }

    public void showDialog() {
        show();
        // This runs after initData, so it overrides the touch-outside setting made there.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Window attributes are applied after show. The width is a fixed 300dp converted to pixels
        // for the device, and the height wraps the content.
        params.width = DisplayUtils.dp2px(getContext(), 300.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    private void initBindView() {
        userInfoLayout = binding.userInfoLayout;
        avatarView = binding.ivUserHead;
        userNickText = binding.tvUsername;
        contentTV = binding.tvCommonContent;
        memberdateTv = binding.noticeMemberDate;
        memberCountTv = binding.noticeMemberCount;

        cancel = binding.tvCommonCancel;
        confirm = binding.tvCommonConfirm;

        // Both buttons go to onClick, which tells them apart by view id.
        if (null != cancel) {
            cancel.setOnClickListener(this);
        }
        if (null != confirm) {
            confirm.setOnClickListener(this);
        }
    }
}
