/*
 * Serves as the common parent for the app's screens, bundling lifecycle bookkeeping, a title bar,
 * permission prompts, HTTP calls with a progress dialog, swipe gestures, a floating 1v1 call view
 * and a forced-logout prompt. onCreate registers the activity with AppManager and EventBus, sets
 * gesture thresholds, registers the logout broadcast receiver and creates the share callback
 * manager, and onDestroy undoes each of these. Calling setContentView runs a fixed init chain that
 * subclasses fill in by overriding hooks such as initView and initData. Network results come back
 * through one shared responseListener, are moved to the UI thread and land in onRequestSuccess or
 * onRequestFailure, which subclasses override while calling super.
 */
package com.fenrivel.android.avatalk.base;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.androidnetworking.common.ANRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.activity.AppManager;
import com.fenrivel.android.avatalk.base.activity.CoreActivity;
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager;
import com.fenrivel.android.avatalk.chat.audio.Audio1V1FloatManager;
import com.fenrivel.android.avatalk.chat.audio.Audio1V1Manager;
import com.fenrivel.android.avatalk.chat.audio.model.Audio1V1FloatEvent;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ProgressResponseListener;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.im.model.IMModel;
import com.fenrivel.android.avatalk.mvvm.act_dialog.ActDialogManager;
import com.fenrivel.android.avatalk.mvvm.audio.manager.AudioBookKeepManager;
import com.fenrivel.android.avatalk.mvvm.hall.manager.HallKeepManager;
import com.fenrivel.android.avatalk.mvvm.login.LoginManager;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.base.utils.DeviceUtils;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.FileUtils;
import com.fenrivel.android.avatalk.utils.MD5Utils;
import com.fenrivel.android.avatalk.utils.PermissionHelper;
import com.fenrivel.android.avatalk.utils.StatusBarUtil;
import com.fenrivel.android.avatalk.view.ToastUtils;
import com.fenrivel.android.avatalk.voice.ui.Audio1V1Activity;
import com.fenrivel.android.avatalk.work.AppRunTimeManager;
import com.fenrivel.android.im.uikit.component.input.InputLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is its own GestureDetector listener, so initGesture passes this; of the listener
 * callbacks only onFling does any work, turning a fling into one of four direction hooks.
 */
public class BaseActivity extends CoreActivity implements EasyPermissions.PermissionCallbacks, GestureDetector.OnGestureListener {

    public TextView titleTv;
    public ImageView leftImageView;
    public ImageView rightImageView;
    public View topView;
    public View titleBar;
    // 表明是从哪个页面跳进来的
    public String mFrom;
    public CallbackManager callbackManager;
    /**
     * Set to true once any request handled through onRequestSuccess or onRequestFailure has
     * returned while the activity was still running; it is never reset here.
     */
    protected boolean requestCallback;
    private GlobalBroadcastReceiver accountLogoutReceiver;
    /**
     * Its value 100 matches the case label in handler's switch, so a message built by
     * GlobalBroadcastReceiver is routed to the logout branch.
     */
    private static int MSG_RECEIVER = 100;
    /**
     * Lets the logout dialog's click listener reach this activity from inside the anonymous class.
     */
    private BaseActivity mActivity;
    private ShareDialog shareDialog;

    /**
     * Both thresholds come from the system touch slop in onCreate: with a slop of 8 px the fling
     * must travel more than 16 px at a speed above 8 px/s.
     */
    private int verticalMinDistance;
    private int minVelocity;
    private GestureDetector mGestureDetector;

    /**
     * Holds the floating call view while it is attached to mRootFloatWindowView; null means it is
     * not attached, and resumeFloatWindow and onAudio1V1FloatEvent use this to avoid adding it
     * twice.
     */
    private View mChildFloat1V1Call;

    /** The floating 1v1 call window shown on this screen, or null. */
    public View getChildFloat1V1Call() {
        return mChildFloat1V1Call;
    }
    private View mChildFloatMeetuSession;

    private boolean isShowPermissionDialog; //是否正在显示权限提示框

    /**
     * Key under which ActDialogManager tracks dialogs for this screen; "ALL" makes onPause still
     * report the page while checkPageDialog skips it, and an empty key turns off both.
     */
    public String getDialogPageKey() {
        return "ALL";
    }

    /**
     * The order matters: EventBus registration and the gesture detector depend on hooks a subclass
     * overrides (useEventBus, requestGesture), and callbackManager is only created at the end, so
     * a subclass must call setContentView after super.onCreate for the share callback to bind to
     * it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppManager.Companion.get().addActivity(this);

        mActivity = this;

        if (useEventBus()) {
            // Registration works here because this class declares at least one @Subscribe method,
            // onAudio1V1FloatEvent; useEventBus must return the same value in onDestroy so the
            // unregister pairs up.
            EventBus.getDefault().register(this);
        }
        ViewConfiguration configuration = ViewConfiguration.get(this);
        verticalMinDistance = configuration.getScaledTouchSlop() * 2;
        minVelocity = configuration.getScaledTouchSlop();
        // requestGesture is read once here, so a subclass must return true from it at construction
        // time; otherwise mGestureDetector stays null and no fling hook ever fires.
        if (requestGesture())
            initGesture();

        mFrom = getIntent().getStringExtra("KEY_FROM");
        registerChatRoomReceiver();
        // Runs the IM login status check whenever the user is logged in, tagging the call with the
        // concrete screen name for logging.
        if (needReLoginIM()) {
            IMModel.checkTIMLoginStatus("BaseActivity页面：" + getClass().getSimpleName());
        }
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Subclasses can return false to skip the IM login check in onCreate.
     */
    public boolean needReLoginIM() {
        return UserInfoManager.getInstance().isLogin();
    }

    @Override
    protected void onResume() {
        // On every resume, syncs the floating call view, attaches the keep managers, reports the
        // logged-in uid to ThinkDataManager and asks for any page dialog for this screen.
        super.onResume();

        resumeFloatWindow();

        keepOnResume();

        shushuLoginEvent();

        checkPageDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();

        keepOnPause();

        // Reports every non-empty key, including the default "ALL", even though checkPageDialog
        // ignores "ALL" on resume.
        if (!TextUtils.isEmpty(getDialogPageKey())) {
            ActDialogManager.Companion.getInstance().onPagePause(getDialogPageKey());
        }
    }

    /**
     * Repeats the analytics login with the current uid on every resume while the user is logged
     * in.
     */
    private void shushuLoginEvent() {
        if (UserInfoManager.getInstance().isLogin()) {
            ThinkDataManager.Companion.getInstance().login(UserInfoManager.getInstance().getUid());
        }
    }

    protected void initIntentData() {

    }

    public void initView() {

    }

    /**
     * Looks up the shared title bar ids, each of which may be absent from the layout and then
     * stays null; when a title_bar view exists, the status bar is made transparent with a top
     * margin on that bar and dark status icons.
     */
    public void initTopView() {
        leftImageView = findViewById(R.id.left);
        titleTv = findViewById(R.id.title);
        rightImageView = findViewById(R.id.right);
        topView = findViewById(R.id.top_view);
        titleBar = findViewById(R.id.title_bar);

        if (titleBar != null) {
            ImmersionBar.with(this)
                    .titleBarMarginTop(titleBar)
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.white)
                    .init();
            StatusBarUtil.setLightMode(this);
        }
    }

    public View getTopView() {
        return topView;
    }

    @Override
    public void setTitle(CharSequence title) {
        // setText ignores an empty title, so passing "" keeps the current text.
        setText(titleTv, title);
    }

    @Override
    public void setTitle(int titleId) {
        setText(titleTv, titleId);
    }

    public void toastTop(CharSequence msg) {
        ToastUtils.showTop(WecoApp.getContext(), msg);
    }

    public void toastTop(int msgId) {
        ToastUtils.showTop(WecoApp.getContext(), msgId);
    }

    public void handleMessage(Message msg) {
    }

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity alive; once it
     * is collected, messages are dropped, otherwise they go to the activity's handleMessage, which
     * does nothing unless overridden.
     */
    public static final class MyHandler extends Handler {
        private WeakReference<BaseActivity> activityWeakReference;

        public MyHandler(BaseActivity activity) {
            activityWeakReference = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityWeakReference != null && activityWeakReference.get() != null)
                activityWeakReference.get().handleMessage(msg);
        }
    }

    protected void initData() {
    }

    /**
     * Does nothing unless the subclass returns true from useFackShare; the share dialog's result
     * comes back through onActivityResult, which forwards it to callbackManager, and then to the
     * three onFaceBook hooks.
     */
    void initFaceBookShare() {
        if (!useFackShare())
            return;
        shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {

                onFaceBookShareSuccess(result);
            }

            @Override
            public void onCancel() {
                onFaceBookCancel();
            }

            @Override
            public void onError(FacebookException error) {
                onFaceBookShareError(error);
            }
        });
    }

    protected void onFaceBookCancel() {
    }

    protected void onFaceBookShareError(FacebookException error) {
    }

    protected void onFaceBookShareSuccess(Sharer.Result result) {
    }

    public boolean useFackShare() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // callbackManager is null after onDestroy, so results arriving that late are not
        // forwarded.
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initIntentData();
        initTopView();
        initView();
        initListener();
        initData();
        initFaceBookShare();
    }

    public void initListener() {
        // The left title icon acts as back, so it goes through the AudioCall check in
        // onBackPressed.
        if (null != leftImageView) {
            leftImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // Applies the same transparent status bar setup as initTopView but anchored on top_view,
        // so a layout with both views gets the setup applied twice.
        if (getTopView() != null) {
            ImmersionBar.with(this)
                    .titleBarMarginTop(getTopView())
                    .statusBarColor(R.color.transparent)
                    .navigationBarColor(R.color.white)
                    .init();
            StatusBarUtil.setLightMode(this);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initIntentData();
        initTopView();
        initView();
        initListener();
        initData();
        initFaceBookShare();
    }


    public void dismissProgressDialog() {
        ProgressDialogManager.Companion.getInstance().dismissProgressDialog();
    }

    public void showProgressDialog() {
        ProgressDialogManager.Companion.getInstance().showProgressDialog(this);
    }

    public void showProgressDialog(String msg) {
        ProgressDialogManager.Companion.getInstance().showProgressDialog(msg, this);
    }

    /**
     * True only while the activity is neither finishing nor destroyed; dialogs and request
     * callbacks check it before touching the UI.
     */
    public boolean isSafeRunning() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: leave AppManager's stack, drop the logout receiver, close any
        // progress dialog, then leave EventBus before super.onDestroy.
        AppManager.Companion.get().removeActivityStack(this);
        unRegisterChatRoomReceiver();
        dismissProgressDialog();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        callbackManager = null;
        LogUtils.d("onDestroy-->" + getClass().getName());
        super.onDestroy();
    }

    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Every denial goes to the settings prompt, which shows at most one dialog at a time.
        showSetPermissionsDialog(perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Shown only when the app is in the foreground by AppUtils and the activity is running. The
     * message joins the settings, application, app name and open-permission strings with dashes
     * and appends functionDes. The listener argument is not used; the open button always launches
     * app settings and the cancel button has no listener.
     */
    public void showPermissionDeniedDialog(String functionDes, DialogInterface.OnClickListener listener) {
        if (AppUtils.isForeground(this) && isSafeRunning()) {
            String title = getString(R.string.open_permissions);
            String cancelString = getString(R.string.setting) + "-" + getString(R.string.application) + "-"
                    + getString(R.string.app_name) + "-" + getString(R.string.open_permissions) + functionDes;
            String openString = getString(R.string.to_set_up);
            String rightTxt = getString(R.string.cancel);
            DialogUtil.showCommonDialog(this, title, cancelString, openString,
                    rightTxt, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeviceUtils.INSTANCE.startAppSettings(BaseActivity.this);
                }
            }, null);
        }
    }

    /**
     * If every permission is already held, onPermissionsGranted is called at once with the same
     * request code, and a null perms becomes an empty list; otherwise the system prompt is shown
     * with the given rationale, or a default text when the rationale is empty.
     */
    public void requestPermissions(String rationale, int requestCode, String... perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            onPermissionsGranted(requestCode,
                    perms == null ? new ArrayList<String>() : Arrays.asList(perms));
        } else if(TextUtils.isEmpty(rationale)) {
            EasyPermissions.requestPermissions(this, getString(R.string.apply_for_permission_content), requestCode, perms);
        }else {
            EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
        }
    }

    /**
     * Each dialog-showing sender opens the shared progress dialog first; it is closed in
     * onRequestSuccess or onRequestFailure, which all of these reach through responseListener.
     */
    public ANRequest sendRequest(String api, JSONObject json, Object... args) {
        showProgressDialog();
        return HttpUtils.post(this, api, json, responseListener, args);
    }

    protected ANRequest sendRequest(String api, JSONObject json, String msg, Object... args) {
        showProgressDialog(msg);
        return HttpUtils.post(this, api, json, responseListener, args);
    }

    /**
     * Sends without a progress dialog; the msg argument of the second overload is not shown
     * anywhere.
     */
    protected ANRequest sendRequestWithoutDialog(String api, JSONObject json) {
        return HttpUtils.post(this, api, json, responseListener);
    }

    protected ANRequest sendRequestWithoutDialog(String api, JSONObject json,String msg,Object... args) {
        return HttpUtils.post(this, api, json, responseListener,args);
    }

    protected ANRequest sendRequestGet(String api, Map<String, String> paramsMap, String msg, Object... args) {
        showProgressDialog(msg);
        return HttpUtils.get(this, api, paramsMap, responseListener, args);
    }

    protected ANRequest sendRequestObj(String api, Object obj, String msg, Object... args) {
        showProgressDialog(msg);
        return HttpUtils.postObj(this, api, obj, responseListener, args);
    }

    protected ANRequest sendRequestJsonObj(String api, JSONObject jsonObject, String msg, Object... args) {
        showProgressDialog(msg);
        return HttpUtils.postJsonObj(this, api, jsonObject, responseListener, args);
    }

    protected ANRequest sendRequestUpload(String api, Map<String, File> listFile,
                                          Map<String, String> listParams, String msg, Object... args) {
        showProgressDialog(msg);
        return HttpUtils.upload(this, api, listFile, listParams, responseListener, args);
    }

    /**
     * Progress is reported to the caller's listener rather than responseListener, so closing the
     * progress dialog is left to that listener.
     */
    protected ANRequest sendRequestDownload(String api, String filePath, String fileName, ProgressResponseListener listener) {
        showProgressDialog();
        return HttpUtils.download(this, api, filePath, fileName, listener);
    }

    /**
     * Always downloads, even if the file already exists in the photo directory.
     */
    protected void sendRequestDownloadImage(String url, String fileName,
                                            ProgressResponseListener listener) {
        showProgressDialog();
        HttpUtils.download(this, ConfigManager.newInstance().getResourceUrl(url),
                FileUtils.getPhotoDirectoryString(this),
                fileName, listener);
    }

    /**
     * Caches by name: the file is the MD5 of the resolved resource URL plus the type suffix from
     * FileUtils.getFileTypeName(url), in the photo directory. If it exists, onDownloadComplete is
     * called synchronously with its absolute path and no dialog is shown; otherwise the download
     * starts with a progress dialog.
     */
    protected void sendRequestDownloadImage(String url,
                                            ProgressResponseListener listener) {
        String resourceUrl = ConfigManager.newInstance().getResourceUrl(url);
        String fileName = MD5Utils.getMD5(resourceUrl) + FileUtils.getFileTypeName(url);
        File file = new File(FileUtils.getPhotoDirectoryString(this), fileName);
        if (file.exists()) {
            if (null != listener) {
                listener.onDownloadComplete(file.getAbsolutePath());
            }
        } else {
            showProgressDialog();
            HttpUtils.download(this, resourceUrl,
                    FileUtils.getPhotoDirectoryString(this),
                    fileName, listener);
        }
    }

    /**
     * Shared by every sendRequest variant; HttpUtils may call back off the main thread, so both
     * paths post to runOnUiThread, which runs at once when already on the UI thread.
     */
    protected ResponseListener responseListener = new ResponseListener() {

        @Override
        public void onSuccess(final String api, final String result, final Object... parameter) {
            try {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        onRequestSuccess(api, result, parameter);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(final String api, final String errcode, final String errmsg, final String data,
                              final Object... parameter) {
            try {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        onRequestFailure(api, errcode, errmsg, data, parameter);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Subclasses override this and call super; when the activity is finishing or destroyed it
     * returns before dismissing, and onDestroy closes the dialog instead.
     */
    public void onRequestSuccess(String api, String result, Object... parameter) {
        if (!isSafeRunning())
            return;
        requestCallback = true;
        dismissProgressDialog();
    }

    /**
     * Same guard as onRequestSuccess, then passes the error to showErrorTips, which subclasses can
     * override to change how errors are shown.
     */
    public void onRequestFailure(String api, String errcode, String errmsg, String data, Object... parameter) {
        if (!isSafeRunning())
            return;
        requestCallback = true;
        dismissProgressDialog();
        showErrorTips(api, errcode, errmsg);
    }

    public void showErrorTips(String api, String errcode, String errmsg) {
        ErrorUtil.handleError(this, api, errcode, errmsg);
    }

    /**
     * Subclasses call super first; returning here only ends this method, so a subclass needs its
     * own check of ButtonUtils.isFastDoubleClick to skip a rapid second click.
     */
    protected void onViewClicked(View view) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
    }

    protected void setText(TextView textView, CharSequence msg) {
        if (null != textView && !TextUtils.isEmpty(msg)) {
            textView.setText(msg);
        }
    }

    protected void setText(TextView textView, int msg) {
        // Treats any id of 0 or below as "no text" and leaves the view unchanged.
        if (null != textView && msg > 0) {
            textView.setText(msg);
        }
    }

    protected void setTextColor(TextView textView, int color) {
        // color is a colour resource id resolved through ResourcesUtils, not an ARGB value; values
        // of 0 or below are ignored.
        if (null != textView && color > 0) {
            textView.setTextColor(ResourcesUtils.getColor(color));
        }
    }

    protected void setVisibility(View view, int state) {
        if (null != view) {
            view.setVisibility(state);
        }
    }

    protected void setOnclickListener(View view, View.OnClickListener onClickListener) {
        if (null != view) {
            view.setOnClickListener(onClickListener);
        }
    }

    /**
     * When the screen was opened from an ongoing audio call, the call screen is reopened before
     * the normal back action. Exceptions from super.onBackPressed are caught and printed instead
     * of crashing.
     */
    public void onBackPressed() {
        if ("AudioCall".equals(mFrom) && Audio1V1Manager.INSTANCE.isOnline()) {
            Audio1V1Activity.startToView(this);
        }
        try {
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the hall if inside one, finishes every tracked activity and stops the runtime
     * service, then kills each running process whose pid differs from this one; the calling
     * process itself is not killed here.
     */
    public void onBackPressedKillAppProcess() {
        if (HallKeepManager.Companion.get().isInHall()) {
            HallKeepManager.Companion.get().quitHall();
        }
        AppManager.Companion.get().finishAllActivity();
        AppRunTimeManager.Companion.get().stopRunTimeService();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess != null) {
                if (appProcess.pid != android.os.Process.myPid()) {
                    android.os.Process.killProcess(appProcess.pid);
                }
            }
        }
    }

    private void initGesture() {
        mGestureDetector = new GestureDetector(this, this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // result stays true if the gesture detector or super throws, so the event counts as
        // consumed.
        boolean result = true;
        try {
            if (mGestureDetector != null) {
                mGestureDetector.onTouchEvent(ev);
            }
            result = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 按下时若触点在输入框上方，则收起输入面板
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getInputLayoutResId() != -1) {
                InputLayout inputLayout = getWindow().getDecorView().findViewById(getInputLayoutResId());
                if (inputLayout != null && isShouldHideInput(inputLayout, ev)) {
                    if (!needToHideInput()) {
                        inputLayout.hideSoftInput();
                        inputLayout.hideInputMoreLayout();
                        inputLayout.resetFaceEmojiButton();
                    }
                }
            } else {
                if (getInputLayout() != null) {
                    InputLayout inputLayout = getInputLayout();
                    if (inputLayout != null && isShouldHideInput(inputLayout, ev)) {
                        if (!needToHideInput()) {
                            inputLayout.hideSoftInput();
                            inputLayout.hideInputMoreLayout();
                            inputLayout.resetFaceEmojiButton();
                        }
                    }
                }
            }
        }
        return result;
    }

    public int getInputLayoutResId() {
        return -1;
    }

    public InputLayout getInputLayout() {
        return null;
    }

    public boolean needToHideInput() {
        return false;
    }

    protected boolean requestGesture() {
        return false;
    }

    protected void onFlingLeft() {
    }

    protected void onFlingRight() {
    }

    protected void onFlingTop() {
    }

    protected void onFlingBottom() {
    }

    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * The larger of the horizontal and vertical travel picks the axis, and then direction and
     * thresholds pick the hook. Example with slop 8: from (200,100) to (150,110) at velocityX 500,
     * horizontal travel 50 beats 10, and 200-150=50 exceeds 16 with speed above 8, so onFlingLeft
     * runs. Always returns false so the fling is not consumed.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        if (e1 != null && e2 != null) {
            float x1 = e1.getX();
            float y1 = e1.getY();
            float x2 = e2.getX();
            float y2 = e2.getY();
            if (Math.abs(x1 - x2) > Math.abs(y1 - y2)) {
                if ((x1 - x2) > verticalMinDistance
                        && Math.abs(velocityX) > minVelocity) {
                    onFlingLeft();
                } else if ((x2 - x1) > verticalMinDistance
                        && Math.abs(velocityX) > minVelocity) {
                    onFlingRight();
                }
            } else {
                if ((y1 - y2) > verticalMinDistance
                        && Math.abs(velocityY) > minVelocity) {
                    onFlingTop();
                } else if ((y2 - y1) > verticalMinDistance
                        && Math.abs(velocityY) > minVelocity) {
                    onFlingBottom();
                }
            }
        }
        return false;
    }

    public void onLongPress(MotionEvent e) {
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        return false;
    }

    public void onShowPress(MotionEvent e) {
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Forwards to StatisticsUtil so subclasses can log events without importing it.
     */
    public void onEvent(String event) {
        StatisticsUtil.onEvent(event);
    }

    public void onEvent(String event, String channel) {
        StatisticsUtil.onEvent(event, channel);
    }

    /**
     * Registers at most once per activity; RECEIVER_NOT_EXPORTED limits it to broadcasts from this
     * app. Each live activity holds its own receiver, so one logout broadcast reaches all of them.
     */
    private void registerChatRoomReceiver() {
        if (accountLogoutReceiver == null) {
            accountLogoutReceiver = new GlobalBroadcastReceiver();
            IntentFilter filter = new IntentFilter(
                    "cn.messcat.action.broadcast.logout");
            ContextCompat.registerReceiver(this, accountLogoutReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Clears the field so a later registerChatRoomReceiver call would register again.
     */
    private void unRegisterChatRoomReceiver() {
        if (accountLogoutReceiver != null) {
            unregisterReceiver(accountLogoutReceiver);
        }
        accountLogoutReceiver = null;
    }

    private class GlobalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is handed to handler rather than handled here, so the logout steps run
            // through the main-thread message queue.
            if (handler != null && !TextUtils.isEmpty(action)) {
                Message msg = handler.obtainMessage();
                msg.what = MSG_RECEIVER;
                msg.obj = action;
                handler.sendMessage(msg);
            }
        }
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // String.valueOf turns a null obj into the text "null", which is not empty and matches
            // no case.
            String action = String.valueOf(msg.obj);
            switch (msg.what) {
                case 100: {
                    if (!TextUtils.isEmpty(action)) {
                        switch (action) {
                            // On the logout action: leave the hall and any online 1v1 room, log
                            // it, then ask for the logout dialog; only an activity that is in the
                            // foreground and running actually shows it.
                            case "cn.messcat.action.broadcast.logout": {
                                if (HallKeepManager.Companion.get().isInHall()) {
                                    HallKeepManager.Companion.get().quitHall();
                                }
                                if (Audio1V1Manager.INSTANCE.isOnline()) {
                                    Audio1V1Manager.INSTANCE.leaveChatRoom();
                                }
                                LogUtils.i("user_login_tag", "");
                                LogUtils.i("user_login_tag", "BaseActivity接收IM踢出登录通知-->登出弹窗~");
                                showQuitDialog();
                            }
                            break;
                        }
                    }
                }
            }
        }
    };

    /**
     * The dialog cannot be cancelled; its OK button logs the user out, finishes every activity and
     * opens the login screen, using mActivity as the context.
     */
    private void showQuitDialog() {
        if (AppUtils.isForeground(this) && isSafeRunning()) {
            DialogUtil
                    .showCommonDialogNotCancel(
                            this,
                            ResourcesUtils
                                    .getStr(R.string.str_account_logged_in_other_mobile),
                            ResourcesUtils.getStr(R.string.ok),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UserInfoManager.getInstance().logout(mActivity, "BaseActivity");
                                    AppManager.Companion.get().finishAllActivity();
                                    LoginManager.Companion.getInstance().navToLogin(mActivity);
                                }
                            });
        }
    }

    /**
     * Returns true when the touch's raw screen Y is at or above the view's top edge on screen:
     * with the input bar's top at 1600 px, a touch at 1200 px returns true and one at 1700 px
     * returns false. A null view returns false.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop);
            int top = leftTop[1];
            if (event.getRawY() <= top) {
                return true;
            }
        }
        return false;
    }

    /**
     * Brings the floating call view in line with Audio1V1FloatManager each time the screen
     * resumes: it is added when the status is 1 and not yet attached, and removed otherwise.
     * Screens for which isFilterFloatWindow is true are skipped.
     */
    private void resumeFloatWindow() {
        if (isFilterFloatWindow()) {
            return;
        }
        if (Audio1V1FloatManager.INSTANCE.getStatus() == 1) {
            if (mChildFloat1V1Call == null) {
                mChildFloat1V1Call = Audio1V1FloatManager.INSTANCE.addView(this);
                mRootFloatWindowView.addView(mChildFloat1V1Call);
            }
        } else {
            if (mChildFloat1V1Call != null) {
                mRootFloatWindowView.removeView(mChildFloat1V1Call);
                mChildFloat1V1Call = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudio1V1FloatEvent(Audio1V1FloatEvent event) {
        if (event == null) {
            return;
        }
        if (isFilterFloatWindow()) {
            return;
        }
        if (event.isLeaveRoom()) {
            if (mChildFloat1V1Call != null) {
                mRootFloatWindowView.removeView(mChildFloat1V1Call);
                mChildFloat1V1Call = null;
            }
        } else if (event.isJoinRoom()) {
            if (mChildFloat1V1Call == null && Audio1V1FloatManager.INSTANCE.getStatus() == 1) {
                mChildFloat1V1Call = Audio1V1FloatManager.INSTANCE.addView(this);
                mRootFloatWindowView.addView(mChildFloat1V1Call);
            }
        }

    }

    /**
     * keepOnResume and keepOnPause pair attach and detach on the hall and audio book managers; a
     * subclass overriding one should override the other to keep them balanced.
     */
    protected void keepOnResume() {
        HallKeepManager.Companion.get().onStartAttach(this);
        AudioBookKeepManager.INSTANCE.onStartAttach(this);
    }

    protected void keepOnPause() {
        HallKeepManager.Companion.get().onStopDetach(this);
        AudioBookKeepManager.INSTANCE.onStopDetach(this);
    }

    /**
     * The flag blocks a second dialog while one is open and is cleared by either button; the
     * second button also opens the app detail settings screen.
     */
    private void showSetPermissionsDialog(List<String> perms){
        if (isShowPermissionDialog) {
            return;
        }

        isShowPermissionDialog = true;

        DialogUtil.showCommonDialog(this, PermissionHelper.getPermissionTip(perms), ResourcesUtils.getStr(R.string.cancel), ResourcesUtils.getStr(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowPermissionDialog = false;
            }
        }, v -> {
            isShowPermissionDialog = false;
            startActivity(PermissionHelper.getAppDetailSettingIntent());
        });
    }

    /**
     * Runs on every resume; only a subclass key other than "ALL" and not empty asks
     * ActDialogManager to show dialogs for that page in the support fragment manager.
     */
    public void checkPageDialog() {
        if (TextUtils.isEmpty(getDialogPageKey())) {
            return;
        }
        if (!"ALL".equals(getDialogPageKey())) {
            ActDialogManager.Companion.getInstance().checkCurrentPageDialog(getSupportFragmentManager(), getDialogPageKey());
        }
    }

    /**
     * Returns 0 when any bit above the low 16 is set and the code unchanged otherwise: 42 gives
     * 42, while 0x10000 (65536) gives 0.
     */
    public int checkForValidRequestCode(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            return 0;
        }
        return requestCode;
    }
}
