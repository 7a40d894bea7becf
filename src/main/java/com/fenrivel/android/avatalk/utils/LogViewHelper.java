/*
 * Keeps one process-wide, in-memory debug log and can show it through a floating view whose label
 * opens a ShowLogDialog. Lines passed to addLog are filtered by two stored preference toggles and
 * then announced with a MessageEvent; getLog reads the buffer and cleanLog resets it. The single
 * instance holds the buffer, the current view and the dialog, so add and remove should get the
 * same root layout. While showLog is false nothing is inflated or recorded.
 */
package com.fenrivel.android.avatalk.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.dialog.ShowLogDialog;
import com.fenrivel.android.avatalk.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class LogViewHelper {
    private static LogViewHelper instance;
    public static String LOCAL_PATH = BaseApp.BasePath;// 本地路径
    public static String LOCAL_PATH_LOG = BaseApp.BasePath + "/log.txt";// 本地日志路径

    /**
     * Entries are separated by a blank line, and the shown code never trims the buffer.
     */
    private StringBuilder log = new StringBuilder();
    protected ShowLogDialog showLogDialog;
    protected View logView;

    private boolean showLog = false;

    public static LogViewHelper getInstance() {
        if (instance == null) {
            synchronized (LogViewHelper.class) {
                if (instance == null) {
                    instance = new LogViewHelper();
                }
            }
        }
        return instance;
    }

    public void addLogView(Context context, FrameLayout mRootFloatWindowView) {
        if (!showLog) {
            return;
        }
        if (context != null) {
            // Inflated without a parent, so it appears only through the addView call below; each
            // call replaces the stored reference.
            logView = LayoutInflater.from(context).inflate(R.layout.view_log_float, null);
            if(logView != null) {
                View tvClose = logView.findViewById(R.id.tv_log);
                if (tvClose != null) {
                    tvClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showLogDialog = new ShowLogDialog(context);
                            if (showLogDialog != null) {
                                if (showLogDialog.isShowing()) {
                                    showLogDialog.dismiss();
                                    showLogDialog = null;
                                } else {
                                    showLogDialog.show();
                                }
                            }
                        }
                    });
                }
            }
        }
        if (mRootFloatWindowView != null && logView != null) {
            mRootFloatWindowView.addView(logView);
        }
    }

    public void removeLogView(FrameLayout mRootFloatWindowView) {
        if (mRootFloatWindowView != null && logView != null) {
            mRootFloatWindowView.removeView(logView);
            // Closes the dialog together with the view so it does not outlive the floating window;
            // logView keeps its reference.
            if (showLogDialog != null && showLogDialog.isShowing()) {
                showLogDialog.dismiss();
                showLogDialog = null;
            }
        }
    }

    public void addLog(String log1) {
        if (!showLog) {
            return;
        }
        if (!SPUtils.getInstance().getBoolean("system_log_toggle", false)) {
            return;
        }

        // With statistics-only mode on, only lines starting with StatisticsUtil.statics_prefix are
        // kept; otherwise every line is kept.
        if (SPUtils.getInstance().getBoolean("statics_log_toggle", false)) {
            if (log1.startsWith(StatisticsUtil.statics_prefix)) {
                log.append("\n\n" + log1);
            }
        } else {
            log.append("\n\n" + log1);
        }

        // Posted after the filter, so it fires even when the line was dropped.
        EventBus.getDefault().post(new MessageEvent(0, ""));
    }

    public String getLog() {
        return log.toString();
    }

    public void cleanLog() {
        // Replaces the builder rather than clearing it; strings returned by earlier getLog calls
        // are unaffected.
        log = new StringBuilder();
    }


}
