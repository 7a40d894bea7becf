/*
 * Shows a bottom dialog for writing an activity notice and choosing its start time, then posts it
 * to the create endpoint. An embedded time picker keeps selectActivityDateTime up to date as
 * formatted text, and the confirm handler turns that text into seconds for the request. Pressing
 * the cancel button saves unsent text as a draft in SPUtils under KEY_NO_SAVE_NOTICE_FLAG; the
 * draft is restored on the next open and cleared after a successful post. On success the new
 * notice's id is passed to the DataCallBack.
 */
package com.fenrivel.android.avatalk.ui.chatroom.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseBottomDialog;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.TimeUtils;
import com.fenrivel.android.avatalk.databinding.DialogBottomActivityNoticeReleaseBinding;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.model.notice.NoticeActivityCreateModel;
import com.fenrivel.android.avatalk.utils.DataCallBack;
import com.fenrivel.android.avatalk.base.utils.DeviceUtils;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ActivityNoticeReleaseDialog extends BaseBottomDialog implements View.OnClickListener {

    private Activity context;
    private static final String TAG = ActivityNoticeReleaseDialog.class.getSimpleName();

    /**
     * Sent as party_id. setmPartyId must be called before confirming, otherwise the request
     * carries a null party_id.
     */
    private String mPartyId;
    private DataCallBack dataCallBack;

    EditText contentEditText;
    TextView activityDescriptionText;
    TextView selectedDateText;
    FrameLayout mFrameLayout;
    Button releaseActivityBtn;

    private TimePickerView pvTime;
    /**
     * Start time as text in getTime's "yyyy-MM-dd  HH:mm" pattern; it is parsed back on confirm.
     */
    private String selectActivityDateTime;
    public static final String KEY_NO_SAVE_NOTICE_FLAG = "no_save_content";

    private DialogBottomActivityNoticeReleaseBinding binding;

    /**
     * Set once the user moves the picker. While it is false, confirm recomputes the default start
     * time at the moment of the press.
     */
    private boolean timePickerChanged = false;

    public ActivityNoticeReleaseDialog(Activity context) {
        super(context);
        this.context = context;
        binding = DialogBottomActivityNoticeReleaseBinding.bind(getRootView());
        // initBindView must run before initViews, because initTimePicker uses mFrameLayout as the
        // picker's container and initViews fills contentEditText.
        initBindView();
        setBackgroundDark();
        initViews();
        // Displays the picker as soon as the dialog is built; setDecorView in initTimePicker
        // places it inside mFrameLayout.
        pvTime.show(selectedDateText, false);
    }

    public void setmPartyId(String mPartyId) {
        this.mPartyId = mPartyId;
    }

    public void setDataCallBack(DataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_bottom_activity_notice_release;
    }

    private void initViews() {
        initTimePicker();
        contentEditText.setCursorVisible(true);
        String noSaveNoticeContentStr = SPUtils.getInstance().getString(KEY_NO_SAVE_NOTICE_FLAG);
        // Restoring the draft triggers the TextWatcher, which enables the release button and
        // updates the counter.
        if (!TextUtils.isEmpty(noSaveNoticeContentStr)) {
            contentEditText.setText(noSaveNoticeContentStr);
        }
        getRootView().setOnClickListener(v -> {
            DeviceUtils.INSTANCE.hideSoftInput(context, contentEditText);
        });
        // Touching outside does not close the dialog. A cancel by the back key only logs an event
        // and does not save the draft, unlike the cancel button.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> {
            StatisticsUtil.onEvent("activity_go_back_click_event");
        });

    }

    @Override
    public void onClick(View view) {
        // Taps that come too close together on any of the three views are ignored.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.select_time_layout) {
            DeviceUtils.INSTANCE.hideSoftInput(context, contentEditText);
        } else if (id == R.id.cancel) {//点击取消按钮
            StatisticsUtil.onEvent("activity_go_back_click_event");
            String content = contentEditText.getText().toString();
            // An empty field stores "", so an older draft is not restored next time.
            if (!TextUtils.isEmpty(content)) {
                SPUtils.getInstance().put(KEY_NO_SAVE_NOTICE_FLAG, content);
            } else {
                SPUtils.getInstance().put(KEY_NO_SAVE_NOTICE_FLAG, "");
            }
            dismiss();
        } else if (id == R.id.btn_confirm) {//点击确定发布按钮
            StatisticsUtil.onEvent("activity_release_click_event");
            String content = contentEditText.getText().toString();
            // If the picker never moved, the default is recomputed as now plus 31 minutes. This
            // keeps the time inside the picker's range even if the dialog has been open a while.
            if (!timePickerChanged) {
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.add(Calendar.MINUTE, 31);
                selectActivityDateTime = getTime(selectedDate.getTime());
            }
            // TimeUtils.DATE_FORMAT_YYYY_MM_DD_HM must parse the text getTime produces.
            // Date.getTime is in milliseconds, so dividing by 1000 gives seconds; for example,
            // 90000 ms becomes "90".
            Date selectActivityDate = TimeUtils.parseString(selectActivityDateTime, TimeUtils.DATE_FORMAT_YYYY_MM_DD_HM);
            String activityStartTime = String.valueOf(selectActivityDate.getTime() / 1000L);
            activityNoticeCreate(mPartyId, activityStartTime, content);
        }
    }

    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        // The earliest allowed start is 31 minutes from now and the latest is 7 days from now. The
        // same start time is also the default selection.
        startDate.add(Calendar.MINUTE, 31);
        selectActivityDateTime = getTime(startDate.getTime());
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 7);
        LogUtils.i(TAG, "开始时间：" + getTime(startDate.getTime()));
        LogUtils.i(TAG, "结束时间：" + getTime(endDate.getTime()));
        // The submit callback is empty; the selection is tracked only through the change listener
        // below.
        pvTime = new TimePickerBuilder(context, (date, v) -> {
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Each wheel change updates the stored text, shows it and switches its color.
                timePickerChanged = true;
                selectActivityDateTime = getTime(date);
                selectedDateText.setText(selectActivityDateTime);
                selectedDateText.setTextColor(ResourcesUtils.getColor(R.color.textColorPrimary2));
            }
        })
                .setCancelText(" ")
                .setTitleBgColor(ResourcesUtils.getColor(R.color.white))//标题背景颜色
                .setDate(startDate)//设置默认日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒
                .isCyclic(false)//是否循环滚动
                .setOutSideCancelable(false)//点击外部是否dismiss
                .isDialog(false)//是否显示为对话框样式
                .setDecorView(mFrameLayout)
                .setSubmitText(ResourcesUtils.getString(R.string.done))
                .setLabel("", "", "", "", "", "")
                .build();
        pvTime.setKeyBackCancelable(false);//系统返回键监听屏蔽掉
    }

    private String getTime(Date date) {
        // A new formatter is made on each call and uses the default locale and time zone. The two
        // spaces between date and time are part of the pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        return format.format(date);
    }

    /**
     * 创建活动提醒
     */
    private void activityNoticeCreate(String partyId, String createTime, String noticeContent) {
        Map<String, Object> map = new HashMap<>();
        map.put("party_id", partyId);
        // start_time is the seconds value built in onClick.
        map.put("start_time", createTime);
        map.put("content", noticeContent);
        showProgressDialog(context);
        HttpUtils.post(getContext(), "v1/activitynotice/create", JsonUtils.getJsonParams(map), new ResponseListener() {
            @Override
            public void onSuccess(String tag, String response, Object... extras) {
                dismissProgressDialog(context);
                // The dialog closes on any success, before the response is parsed. The callback
                // gets code 0 and the id only when the id is present.
                dismiss();
                StatisticsUtil.onEvent("activity_release_success_event");
                Result<NoticeActivityCreateModel> result = JsonUtils.fromResultJson(response, NoticeActivityCreateModel.class);
                if (result != null && result.getData() != null && dataCallBack != null && !TextUtils.isEmpty(result.getData().getActivity_notice_id())) {
                    dataCallBack.callBack(0, result.getData().getActivity_notice_id());
                }
                // Clearing the draft after success keeps the posted text from being restored next
                // time.
                SPUtils.getInstance().put(KEY_NO_SAVE_NOTICE_FLAG, "");
            }

            @Override
            public void onFailure(String tag, String responseCode, String message, String response, Object... extras) {
                dismissProgressDialog(context);
                if (!TextUtils.isEmpty(responseCode) && responseCode.equals("21001")) {//21001 活动时间冲突
                    StatisticsUtil.onEvent("activity_release_fail_time_conflict_event");
                }
                // Every failure, a time conflict included, goes to the shared error handler, and
                // the dialog stays open with its text.
                ErrorUtil.handleError(getContext(), tag, responseCode, message);
            }
        });
    }

    private void initBindView() {
        contentEditText = binding.editActivityDesc;
        activityDescriptionText = binding.textActivityDesc;
        selectedDateText = binding.selectedDateTime;
        mFrameLayout = binding.fragmenFragment;
        releaseActivityBtn = binding.btnConfirm;

        // All three views route their clicks to onClick.
        setOnclickListener(binding.selectTimeLayout, this);
        setOnclickListener(binding.cancel, this);
        setOnclickListener(binding.btnConfirm, this);

        //编辑框的监听事件
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable content) {
                // The button is enabled only for non-empty text, and the counter shows the text's
                // length; for example, "abc" shows "3". Clearing the field shows "0" and disables
                // the button.
                if (!TextUtils.isEmpty(content)) {
                    releaseActivityBtn.setEnabled(true);
                    activityDescriptionText.setText(String.valueOf(content.length()));
                } else {
                    releaseActivityBtn.setEnabled(false);
                    activityDescriptionText.setText("0");
                }
            }
        });
    }

}
