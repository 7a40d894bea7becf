/*
 * Bottom dialog that shows the text held by LogViewHelper, refreshes it when an EventBus
 * MessageEvent with code 0 arrives, and clears it when the clean button is pressed. It registers
 * with the default EventBus in the constructor, and again in show if needed, and unregisters in
 * dismiss, so a dismissed dialog gets no events until it is shown again.
 */
package com.fenrivel.android.avatalk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseBottomDialog;
import com.fenrivel.android.avatalk.databinding.DialogShowLogBinding;
import com.fenrivel.android.avatalk.event.MessageEvent;
import com.fenrivel.android.avatalk.utils.LogViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowLogDialog extends BaseBottomDialog implements View.OnClickListener {

    private DialogShowLogBinding binding;
    Button btnClean;
    TextView tvBuild;
    TextView tvShowLog;

    public ShowLogDialog(Context context) {
        super(context);
        // Registering here means events arrive even before the first show.
        EventBus.getDefault().register(this);
    }

    @Override
    public void show() {
        // The isRegistered check prevents a second registration after the constructor's, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // The isRegistered check keeps a repeated dismiss from unregistering a subscriber that is
        // no longer registered.
        super.dismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_show_log;
    }

    @Override
    protected void initView() {
        super.initView();

        binding = DialogShowLogBinding.bind(getRootView());
        initBindView();
        // The view is filled with the current log once, then kept current by onMessageEvent.
        tvShowLog.setText(LogViewHelper.getInstance().getLog());
        uiBuildText();
    }


    private void uiBuildText() {
        // Fixed label; nothing here changes it.
        tvBuild.setText("正式环境");
    }


    @Override
    public void onClick(View v) {
        // initBindView registers only btnClean here, so such a click clears both the stored log
        // and the view.
        if (tvShowLog != null) {
            LogViewHelper.getInstance().cleanLog();
            tvShowLog.setText("");
        }
    }


    /**
     * Delivered on the main thread, so setText runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent message) {
        if (message == null) {
            return;
        }
        // code 0 signals that the log content changed
        if (message.getCode() == 0) {
            tvShowLog.setText(LogViewHelper.getInstance().getLog());
        }
    }

    private void initBindView() {

        btnClean = binding.btnClean;
        tvBuild = binding.tvBuild;
        tvShowLog = binding.tvShowLog;
        setOnclickListener(btnClean, this);
    }


}
