/*
 * Provides a base for fragments that inflate a layout, bind a shared header (back button, title,
 * right image, top bar) and then run subclass setup in the fixed order initView, initListener,
 * initData from onViewCreated. Network calls go through HttpUtils with the single responseListener
 * field, which forwards to onRequestSuccess and onRequestFailure. Both of those dismiss the
 * progress dialog that sendRequest may have shown, so subclasses overriding them should call
 * super. The request and download helpers first check isSafeRunning and hop to the UI thread when
 * called from another thread. Permission results come back through EasyPermissions into the
 * PermissionCallbacks methods, and EventBus registration is opt-in through useEventBus and paired
 * between onCreateView and onDestroyView.
 */
package com.fenrivel.android.avatalk.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.utils.ButtonUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ProgressResponseListener;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.avatalk.base.utils.DeviceUtils;
import com.fenrivel.android.avatalk.utils.DialogUtils;
import com.fenrivel.android.avatalk.utils.ErrorUtil;
import com.fenrivel.android.avatalk.utils.FileUtils;
import com.fenrivel.android.avatalk.utils.MD5Utils;
import com.fenrivel.android.avatalk.utils.sound.MediaPlayerManager;
import com.fenrivel.android.avatalk.view.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public abstract class BaseFragment extends Fragment implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    /**
     * Set to the host activity in onCreateView and cleared in onDestroyView, so it is null outside
     * the view lifecycle; the permission helpers and the denied-permission dialog use it.
     */
    protected Context mContext;
    /**
     * Header views looked up by fixed ids in onViewCreated; each is null when the layout has no
     * view with that id, which is why setTitle and initListener null-check them.
     */
    public View topView;
    public ImageView rightImage;
    public IconfontTextView leftImage;
    public TextView titleTv;
    public View rootView;
    /**
     * Created fresh in each onCreateView; messages it receives are forwarded to this fragment's
     * handleMessage while the fragment is still reachable.
     */
    public BaseFragment.MyHandler mHandler;
    protected Dialog progressDialog;

    public BaseFragment() {
    }

    /**
     * Layout inflated in onCreateView; subclasses must return a valid layout resource.
     */
    public abstract int getLayoutResId();

    /**
     * Called from onViewCreated after the header views are looked up and before initListener and
     * initData, so subclasses can already use leftImage, titleTv and topView here.
     */
    public abstract void initView(View view);

    /**
     * Wires the back arrow to the activity's onBackPressed and, when a top view exists, lets
     * ImmersionBar fit it under a transparent status bar with a white navigation bar; subclasses
     * overriding this should call super to keep both.
     */
    public  void initListener() {
        if (leftImage != null){
            leftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click can arrive while the activity is finishing, and this check keeps
                    // getActivity() from being null on the next line.
                    if (isSafeRunning())
                        getActivity().onBackPressed();
                }
            });
        }

        if (getTopView() != null) {
            ImmersionBar.with(this).titleBar(getTopView())
                    .transparentStatusBar()
                    .navigationBarColor(R.color.white)
                    .init();
        }
    }

    /**
     * Overridable so a subclass can hand ImmersionBar a different bar than the one found by
     * R.id.top_view.
     */
    public View getTopView() {
        return topView;
    }

    /**
     * Last setup hook, run after initListener; empty by default.
     */
    public  void initData() {
    }

    public void setTitle(CharSequence title){
        if(titleTv != null)
        titleTv.setText(title);
    }

    /**
     * Zero is treated as no resource and leaves the title unchanged.
     */
    public void setTitle(int title){
        if(title != 0 && titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * Shows the shared dialog with a null message, hosted in this fragment's child fragment
     * manager.
     */
    public void showProgressDialog() {
        ProgressDialogManager.getInstance().showProgressDialog(null,getChildFragmentManager());
    }
    /**
     * Subclasses return true to be registered with the default EventBus for the life of the view;
     * the value is read in both onCreateView and onDestroyView, so it must not change between
     * them.
     */
    public boolean useEventBus() {
        return false;
    }
    /**
     * Returns true when the fragment consumed the back press; the default leaves it unhandled.
     */
    public boolean onBackPressed() {
        return false;
    }

    @CallSuper
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Captured before inflation so code in the later setup hooks can use mContext.
        this.mContext = this.getActivity();
        this.rootView = inflater.inflate(this.getLayoutResId(), container, false);
        // A new handler per view creation, keeping only a weak reference back to the fragment.
        this.mHandler = new BaseFragment.MyHandler(this);
        // Registration here and unregistration in onDestroyView keep the two balanced across view
        // recreation.
        if(useEventBus()) {
            EventBus.getDefault().register(this);
        }
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any sound playing through the shared MediaPlayerManager stops when the fragment leaves
        // the foreground.
        MediaPlayerManager.getInstance().stopSound();
    }

    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Header ids are looked up before initView so that hook can use them.
        this.leftImage = view.findViewById(R.id.header_left);
        this.rightImage = view.findViewById(R.id.right);
        this.titleTv = view.findViewById(R.id.title);
        topView = view.findViewById(R.id.top_view);
        this.initView(view);
        this.initListener();
        this.initData();
    }

    public void showProgressDialog(String message) {
        ProgressDialogManager.getInstance().showProgressDialog(message,getChildFragmentManager());

    }

    /**
     * Dismisses through the same singleton that showed the dialog; called from onDestroy and from
     * both request callbacks.
     */
    protected void dismissProgressDialog() {
        ProgressDialogManager.getInstance().dismissProgressDialog();

    }

    public void onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog from outliving the fragment.
        this.dismissProgressDialog();
        super.onDestroy();
    }

    public void onDestroyView() {
        super.onDestroyView();
        if(useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // After this point mContext is null, so helpers that read it must not run between
        // onDestroyView and the next onCreateView.
        this.mContext = null;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Builds a path-style hint from string resources joined by '-' (settings, application, app
     * name, open permissions) with functionDes appended directly to the last part, and offers a
     * button that opens the app's system settings page while cancel runs cancelEvent.
     */
    public void showPermissionDeniedDialog(String functionDes, DialogInterface.OnClickListener cancelEvent) {
        String resString = this.getResourceString(R.string.setting);
        resString = resString + "-" + this.getResourceString(R.string.application) + "-" + this.getString(R.string.app_name) + "-" + this.getResourceString(R.string.open_permissions) + functionDes;
        DialogUtils.dialogBuilder(this.mContext, this.getResourceString(R.string.apply_for_permission), resString, this.getResourceString(R.string.to_set_up), (dialog1, which) -> {
            DeviceUtils.INSTANCE.startAppSettings(BaseFragment.this.mContext);
        }, this.getResourceString(R.string.cancel), cancelEvent);
    }

    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * When every permission in perms is already held, onPermissionsGranted is called at once with
     * the same request code, so callers handle both paths in one place; otherwise EasyPermissions
     * shows tip as the rationale with confirm and cancel buttons before asking the system.
     */
    public void requestPermissions(String tip, int requestCode, String... perms) {
        if (EasyPermissions.hasPermissions(this.mContext, perms)) {
            // A null or empty perms becomes an empty list rather than null.
            this.onPermissionsGranted(requestCode, perms != null && perms.length > 0 ? Arrays.asList(perms) : new ArrayList());
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, requestCode, perms).setRationale(tip).setPositiveButtonText(this.getResourceString(R.string.confirm)).setNegativeButtonText(this.getResourceString(R.string.cancel)).build());
        }

    }

    /**
     * An empty dialog message means no progress dialog is shown.
     */
    protected void sendRequest(String url, JSONObject jsonObj, Object... obj) {
        this.sendRequest(url, jsonObj, "", obj);
    }
    /**
     * Posts without showing a progress dialog.
     */
    protected void sendRequestWithoutDialog(String url, JSONObject jsonObj, String dialogMessage, Object... obj) {
        if (this.isSafeRunning()) {
            // HttpUtils.post is only started on the main thread; from another thread the call is
            // posted with runOnUiThread.
            if (isMainThread()) {
                HttpUtils.post(this.getContext(), url, jsonObj, this.responseListener, obj);
            } else {
                this.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        HttpUtils.post(BaseFragment.this.getContext(), url, jsonObj, BaseFragment.this.responseListener, obj);
                    }
                });
            }

        }
    }
    protected void sendRequest(String url, JSONObject jsonObj, String dialogMessage, Object... obj) {
        if (this.isSafeRunning()) {
            // The dialog is shown only for a non-empty message, before the post starts, and is
            // dismissed by onRequestSuccess or onRequestFailure.
            if (!TextUtils.isEmpty(dialogMessage)) {
                this.showProgressDialog(dialogMessage);
            }

            if (isMainThread()) {
                HttpUtils.post(this.getContext(), url, jsonObj, this.responseListener, obj);
            } else {
                this.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        HttpUtils.post(BaseFragment.this.getContext(), url, jsonObj, BaseFragment.this.responseListener, obj);
                    }
                });
            }

        }
    }

    /**
     * GET form of sendRequest with query params, using the same dialog, thread handling and
     * responseListener.
     */
    protected void sendRequestGet(String url, Map<String, String> params, String dialogMessage, Object... obj) {
        if (this.isSafeRunning()) {
            if (!TextUtils.isEmpty(dialogMessage)) {
                this.showProgressDialog(dialogMessage);
            }

            if (isMainThread()) {
                HttpUtils.get(this.getContext(), url, params, this.responseListener, obj);
            } else {
                this.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        HttpUtils.get(BaseFragment.this.getContext(), url, params, BaseFragment.this.responseListener, obj);
                    }
                });
            }

        }
    }

    /**
     * Always shows the progress dialog and downloads into the photo directory under fileName,
     * passing url through ConfigManager.getResourceUrl; results go to the caller's listener, not
     * to onRequestSuccess, so dismissing the dialog is up to that listener.
     */
    protected void sendRequestDownloadImage(String url, String fileName, ProgressResponseListener responseListener) {
        if (this.isSafeRunning()) {
            this.showProgressDialog();
            if (isMainThread()) {
                HttpUtils.download(this.getContext(), ConfigManager.newInstance().getResourceUrl(url), FileUtils.getPhotoDirectoryString(this.getContext()), fileName, responseListener);
            } else {
                this.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        HttpUtils.download(BaseFragment.this.getContext(), ConfigManager.newInstance().getResourceUrl(url), FileUtils.getPhotoDirectoryString(BaseFragment.this.getContext()), fileName, responseListener);
                    }
                });
            }
        }
    }

    protected void sendRequestDownloadImage(final String url, final ProgressResponseListener responseListener) {
        if (this.isSafeRunning()) {
            String _url = ConfigManager.newInstance().getResourceUrl(url);
            // The name is the MD5 of the resolved URL plus the type taken from the original url,
            // so the same image always maps to the same file and a later call can reuse it.
            final String fileName = MD5Utils.getMD5(_url) + FileUtils.getFileTypeName(url);
            final File _file = new File(FileUtils.getPhotoDirectoryString(this.getContext()), fileName);
            if (isMainThread()) {
                downloadImage(responseListener, _url, fileName, _file);
            } else {
                this.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        downloadImage(responseListener, _url, fileName, _file);
                    }
                });
            }

        }
    }

    /**
     * A file already on disk short-circuits: the listener gets its path at once and no dialog is
     * shown; otherwise the download writes to that same name so the next call finds it.
     */
    private void downloadImage(ProgressResponseListener responseListener, String _url, String fileName, File _file) {
        if (_file.exists()) {
            if (responseListener != null) {
                responseListener.onDownloadComplete(_file.getAbsolutePath());
            }
        } else {
            this.showProgressDialog();
            HttpUtils.download(this.getContext(), _url, FileUtils.getPhotoDirectoryString(this.getContext()), fileName, responseListener);
        }
    }

    /**
     * True only while the host activity exists and is neither finishing nor destroyed; the request
     * helpers, toasts and both request callbacks check this first.
     */
    public boolean isSafeRunning() {
        return this.getActivity() != null && !this.getActivity().isFinishing() && !this.getActivity().isDestroyed();
    }

    public boolean isMainThread() {
        // A thread without a looper gets null from myLooper, so it counts as off the main thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public void toastTop(CharSequence message) {
        if (this.isSafeRunning()) {
            ToastUtils.showTop(this.getActivity(), message);
        }

    }
    public void toastTop(int messageId) {
       if (this.isSafeRunning()) {
            ToastUtils.showTop(this.getActivity(), messageId);
        }

    }
    /**
     * Default success handling only dismisses the dialog; overrides should call super to keep
     * that.
     */
    public void onRequestSuccess(String url, String result, Object... obj){
        if(!isSafeRunning())return;
        this.dismissProgressDialog();
    }
   public void onRequestFailure(String url, String resultCode, String errorMessage, String result, Object... obj){
       if(!isSafeRunning())return;
       this.dismissProgressDialog();
       // Besides dismissing the dialog, passes the result code and message to ErrorUtil with the
       // host activity.
       ErrorUtil.handleError(BaseFragment.this.getActivity(), url, resultCode, errorMessage);
   }
    /**
     * Shared by every post and get helper here; it only forwards, so overriding onRequestSuccess
     * and onRequestFailure is how subclasses see results, with the url argument available to tell
     * requests apart.
     */
    ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onSuccess(String url, String result, Object... obj) {
            onRequestSuccess( url, result,obj);
        }

        @Override
        public void onFailure(String url, String resultCode, String errorMessage, String result, Object... obj) {
           onRequestFailure( url, resultCode, errorMessage,result,obj);
        }
    };

    // Holds the fragment weakly so queued messages don't keep it alive.
    public static final class MyHandler extends Handler {
        private WeakReference<BaseFragment> weakReference;

        public MyHandler(BaseFragment baseFragment) {
            this.weakReference = new WeakReference(baseFragment);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages arriving after the fragment has been garbage collected are dropped.
            if (this.weakReference != null && this.weakReference.get() != null) {
                this.weakReference.get().handleMessage(msg);
            }

        }
    }

    /**
     * Reads through the application context, so it works even when the fragment is detached and
     * getActivity() is null.
     */
    public String getResourceString(int id) {
        return WecoApp.getContext().getString(id);
    }

    public String getResourceString(int id, Object... args) {
        return WecoApp.getContext().getString(id, args);
    }

    /**
     * Also resolved through the application context, so it is usable while the fragment is
     * detached.
     */
    public int getColor(int id) {
        return WecoApp.getContext().getResources().getColor(id);
    }

    public Drawable getDrawable(int id) {
        return WecoApp.getContext().getResources().getDrawable(id);
    }


    protected void onViewClicked(View view) {
        ButtonUtils.isFastDoubleClick();

    }



    protected void setText(TextView textView, CharSequence value) {
        // Null views and empty values are ignored, so the existing text stays rather than being
        // cleared.
        if (textView == null || TextUtils.isEmpty(value)) {
            return;
        }
        textView.setText(value);

    }
    protected void setText(TextView textView, int id) {
        // Zero or negative ids are ignored and leave the text as it is.
        if (textView == null || id<=0) {
            return;
        }
        textView.setText(id);

    }
    /**
     * The id is a color resource resolved through ResourcesUtils, not a color value; zero or
     * negative leaves the color unchanged.
     */
    protected void setTextColor(TextView textView, int id) {
        if (textView == null || id<=0) {
            return;
        }
        textView.setTextColor(ResourcesUtils.getColor(id));

    }
    protected void setVisibility(View view, int visibility) {
        if (view == null ) {
            return;
        }
        view.setVisibility(visibility);
    }
    protected void setOnclickListener(View view, View.OnClickListener listener) {
        if (view == null ) {
            return;
        }
        view.setOnClickListener(listener);
    }

    /**
     * Forwards an analytics event name to StatisticsUtil; the two-argument form adds a channel.
     */
    public void onEvent(String event){
        StatisticsUtil.onEvent(event);
    }
    public void onEvent(String event,String channel){
        StatisticsUtil.onEvent(event,channel);
    }

    /**
     * Receives messages posted to mHandler; empty by default, so subclasses override it to act on
     * them.
     */
    public void handleMessage(Message msg) {
    }


}
