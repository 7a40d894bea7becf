/*
 * Checks runtime permissions and the draw-over-other-apps permission, and when one is missing
 * shows an AlertDialog whose positive button opens a settings screen: the app details page for
 * runtime permissions, the system overlay screen, or a MIUI permission editor when RomUtils
 * reports MIUI. Both dialog paths share one lazily built mPermissionDialog per helper instance, so
 * a helper keeps showing whichever dialog it built first. Separate methods throttle prompts
 * through SPUtils: one overlay prompt per calendar day, and notification reminders every seven or
 * three days, each recording the time it fires. getPermissionTip maps a list of denied permissions
 * to a message.
 */
package com.fenrivel.android.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.RomUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.TimeUtils;
import com.fenrivel.android.common.R;

import java.lang.reflect.Method;
import java.util.List;

public class PermissionHelper {
    /**
     * PERMISSION_MAIN further down holds the same two storage entries as
     * PERMISSION_READ_WRITE_STORAGE.
     */
    public static String[] PERMISSION_PHONE_STATE = { Manifest.permission.READ_PHONE_STATE };


    /**
     * 申请录音权限
     */
    public static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * 存储申请
     */
    public static String[] PERMISSION_READ_WRITE_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * 相机和录音权限
     */
    public static String[] PERMISSION_CAMERA_AUDIO = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    /**
     * 相机权限
     */
    public static String[] PERMISSION_CAMERA = {
            Manifest.permission.CAMERA
    };


    /**
     * 主页面权限申请
     */
    public static String[] PERMISSION_MAIN = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Builds a new helper on every call rather than returning a shared one, so each result has its
     * own mPermissionDialog, and a dialog built through one instance is never reused by another.
     */
    public static PermissionHelper getInstance(){
        return new PermissionHelper();
    }

    public PermissionHelper() {
    }

    /**
     * Returns true below API 23, where runtime grants don't exist, and otherwise whether the
     * permission is granted, checked against the application context from BaseApp. It never
     * requests the permission; on denial it only offers the settings dialog, and only when
     * isShowSetDialog is true and the activity is non-null and not finishing.
     */
    public boolean checkPermission(Activity activity, String permission, boolean isShowSetDialog) {
        boolean check = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(BaseApp.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(activity , permission , isShowSetDialog);
                check = false;
            }
        }

        return check;
    }

    /**
     * Built on first need by showPermissionDialog or showWindowPermissionDialog and kept for the
     * helper's life; whichever runs first fixes the message and button actions that both methods
     * show afterward.
     */
    private Dialog mPermissionDialog;

    /**
     * Both storage permissions map to one label, and anything other than storage, camera or audio
     * falls back to the literal "all", which is then formatted into the settings hint.
     */
    private String getPermissionName(String permission){
        String name = "";

        if(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)){
            name = ResourcesUtils.getStr(R.string.external_storage);
        }else if(Manifest.permission.CAMERA.equals(permission)){
            name = ResourcesUtils.getStr(R.string.camera);
        }else if(Manifest.permission.RECORD_AUDIO.equals(permission)){
            name = ResourcesUtils.getStr(R.string.audio_permission);
        }else{
            name = "all";
        }

        return name;
    }

    private void showPermissionDialog(Activity activity, String permission, boolean isShowSetDialog) {
        if (activity != null && !activity.isFinishing() && isShowSetDialog) {
            // Only the first call builds the dialog, so the permission named in the hint is the
            // one passed on that first call.
            if (this.mPermissionDialog == null) {
                String mPermissionHint = String.format(ResourcesUtils.getStringResource(R.string.please_manually_set_turn_on_permissions), getPermissionName(permission));
                this.mPermissionDialog = new AlertDialog.Builder(activity).
                        setMessage(mPermissionHint)
                        .setPositiveButton(ResourcesUtils.getStringResource(R.string.Set_up), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses the dialog before leaving for settings, then opens
                                // this app's details page, where the permission can be granted by
                                // hand.
                                cancelPermissionDialog();
                                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageURI);
                                activity.startActivity(intent);
                            }
                        }).setNegativeButton(ResourcesUtils.getStringResource(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                cancelPermissionDialog();

                            }
                        })
                        .create();
            }

            this.mPermissionDialog.show();
        }

    }

    /**
     * Called only from the button listeners, when the dialog is known to exist.
     */
    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

    /**
     * 判断是否获取弹窗权限
     */
    public boolean hasOverlayPermission(Activity activity, boolean isShowDialog){
        // Below API 23 overlay drawing needs no grant, so the answer is true; a null activity also
        // yields true because the check is skipped. Unlike canDrawOverlays, this calls
        // Settings.canDrawOverlays directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }else  if (activity != null && !Settings.canDrawOverlays(activity)) {
            if (isShowDialog){
                // MIUI devices get the floating-window wording, others the general tip.
                String hint = activity.getResources().getString(R.string.str_permission_tips);
                if (RomUtils.isMiui()){
                    hint = activity.getResources().getString(R.string.str_permission_floating_window);
                }
                showWindowPermissionDialog(activity,hint);
            }
            return false;
        }

        return true;

    }


    /**
     * 获取弹窗权限
     */
    public void getOverlayPermission(Activity activity){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (activity == null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }

        // Passing false keeps canDrawOverlays from showing its own dialog, so this method alone
        // decides whether to prompt.
        if (canDrawOverlays(activity,false))
            return;

        // hasShowToday records today's date whenever it returns false, so this prompt appears at
        // most once per calendar day: the first call on a day shows it, and a second call the same
        // day returns here.
        if (hasShowToday()){
            return;
        }


        String hint = activity.getResources().getString(R.string.str_permission_tips);
        if (RomUtils.isMiui()){
            hint = activity.getResources().getString(R.string.str_permission_floating_window);
        }

        showWindowPermissionDialog(activity,hint);

        // Stores a true flag under OverlayPermission after the prompt is shown.
        SPUtils.getInstance().put("OverlayPermission",true);
    }


    private void showWindowPermissionDialog(Activity activity,String message) {
        if (activity != null && !activity.isFinishing()) {
            // Shares the lazily built dialog with showPermissionDialog; the positive button routes
            // MIUI devices to the MIUI permission editor and all others to the system overlay
            // screen.
            if (mPermissionDialog == null) {
                mPermissionDialog = new AlertDialog.Builder(activity).
                        setMessage(message)
                        .setPositiveButton(ResourcesUtils.getStringResource(R.string.Set_up), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                cancelPermissionDialog();

                                if (RomUtils.isMiui()){
                                    gotoMiuiPermission(activity);
                                }else {
                                    gotoSystemAlertWindowPermission(activity);
                                }
                            }
                        }).setNegativeButton(ResourcesUtils.getStringResource(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                cancelPermissionDialog();

                            }
                        })
                        .create();
            }

            this.mPermissionDialog.show();
        }

    }

    /**
     * Compares today's date, formatted with DATE_FORMAT_YYYY_MM_DD, with the string stored under
     * "permission". A missing or different value means not shown today: the method stores today's
     * date and returns false, so the very call that answers false marks the day as used. Only a
     * matching date returns true.
     */
    public boolean hasShowToday(){
        boolean hasShow = true;
        String currentTime = TimeUtils.getCurrentTime(TimeUtils.DATE_FORMAT_YYYY_MM_DD);

        String timeStamp = SPUtils.getInstance().getString("permission");
        if (TextUtils.isEmpty(timeStamp) || !currentTime.equals(timeStamp)){
            hasShow = false;
            SPUtils.getInstance().put("permission",currentTime);
        }

        return hasShow;
    }

    /**
     * Seven days in milliseconds, 7 × 24 × 60 × 60 × 1000 = 604,800,000; the conversation interval
     * below is three days, 259,200,000.
     */
    private static final long PROMPT_FOR_ENABLE_NOTIFICATION_TIME_INTERVAL             = 7 * 24 * 60 * 60 * 1000L;
    private static final long PROMPT_FOR_ENABLE_NOTIFICATION_TIME_INTERVAL_CONVERSATION             = 3 * 24 * 60 * 60 * 1000L;
    private static final String KEY_OPEN_NOTIFICATION_SETTING_DIALOG      = "open_notification_setting";
    private static final String KEY_OPEN_NOTIFICATION_CONVERSATION_SETTING_DIALOG      = "open_notification_conversation_setting";

    /**
     * 判断是否需要显示【每隔7天】提醒，需要时记录本次显示时间
     */
    public boolean hasShowOpenMessage(){
        boolean shouldShow = false;

        long showTime = SPUtils.getInstance().getLong(KEY_OPEN_NOTIFICATION_SETTING_DIALOG,0);
        //现在时间
        long currentTime = System.currentTimeMillis();

        long timeOutTimeStamp = PROMPT_FOR_ENABLE_NOTIFICATION_TIME_INTERVAL;

        // A stored 0, the default when the key is absent, means never shown, so the reminder is
        // due. Otherwise it is due only when strictly more than seven days have passed: stored T
        // and called at T + 604,800,000 gives false, one millisecond later gives true. A negative
        // stored value matches neither branch and never triggers.
        if (showTime == 0 ){
            shouldShow = true;
        }else if (showTime > 0 && currentTime - showTime > timeOutTimeStamp){
            shouldShow = true;
        }

        // Recording the current time when returning true makes the next reminder wait a full
        // interval from now.
        if (shouldShow) {
            SPUtils.getInstance().put(KEY_OPEN_NOTIFICATION_SETTING_DIALOG, currentTime);
        }
        return shouldShow;
    }

    /**
     * 判断是否需要显示【每隔3天】提醒，需要时记录本次显示时间
     */
    public boolean hasConversationShowOpenMessage() {
        //超过72小时没有接受到消息的提醒

        boolean shouldShow = false;

        long showTime = SPUtils.getInstance().getLong(KEY_OPEN_NOTIFICATION_CONVERSATION_SETTING_DIALOG, 0);
        //现在时间
        long currentTime = System.currentTimeMillis();

        long timeOutTimeStamp = PROMPT_FOR_ENABLE_NOTIFICATION_TIME_INTERVAL_CONVERSATION;

        // Same rule as hasShowOpenMessage, but with the three-day interval and its own key, so the
        // two reminders are throttled independently.
        if (showTime == 0) {
            shouldShow = true;
        } else if (showTime > 0 && currentTime - showTime > timeOutTimeStamp) {
            shouldShow = true;
        }

        if (shouldShow) {
            SPUtils.getInstance().put(KEY_OPEN_NOTIFICATION_CONVERSATION_SETTING_DIALOG, currentTime);
        }
        return shouldShow;
    }

    /**
     * 跳转到弹窗授权界面
     *
     * */
    private void gotoSystemAlertWindowPermission(Activity activity){
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // The result comes back to the activity's onActivityResult with request code 0.
            activity.startActivityForResult(intent,0);
        }
    }

    /**
     * 跳转小米权限设置页
     */
    private  void gotoMiuiPermission(Context context) {
        // Tries the MIUI permission editor under one activity class, then under a second class
        // name, and finally the app details page. Each return ends the chain once startActivity
        // succeeds; an exception from the last fallback is not caught and reaches the caller.
        try {
            Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            localIntent.putExtra("extra_pkgname", context.getPackageName());
            context.startActivity(localIntent);
            return;
        } catch (Exception e) {
            try {
                Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                localIntent.putExtra("extra_pkgname", context.getPackageName());
                context.startActivity(localIntent);
                return;
            } catch (Exception exception) {
                // 否则跳转到应用详情
                context.startActivity(getAppDetailSettingIntent());
            }
        }
    }

    /**
     * 跳转华为权限设置页
     */
    private  void gotoHuaweiPermission(Context context) {
        // Opens the Huawei system manager's permission screen in a new task; if that throws, the
        // stack trace is printed and the app details page opens instead, with no catch around that
        // fallback.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");  //华为权限管理
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {

            e.printStackTrace();

            // 抛出异常就直接打开设置页面
            context.startActivity(getAppDetailSettingIntent());
        }
    }

    /**
     * 获取应用详情页面intent
     */
    public static Intent getAppDetailSettingIntent() {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this intent, and the package
        // comes from the BaseApp context, so the page is this app's own details.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", BaseApp.getContext().getPackageName(), null));
        return localIntent;
    }



    /**
     * Returns whether the app may draw over other apps. On API 23 and up it calls
     * Settings.canDrawOverlays through reflection and shows the window dialog when access is
     * denied and isShowDialog is true; any reflection failure is logged and counted as allowed.
     * Below 23 it asks AppOpsManager.checkOp through reflection instead and never shows a dialog.
     */
    public boolean canDrawOverlays(Activity activity ,boolean isShowDialog){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                final Method method = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                boolean isAllowed = (boolean) method.invoke(null, activity);

                if (!isAllowed){
                    if (isShowDialog){
                        String hint = activity.getResources().getString(R.string.str_permission_tips);
                        if (RomUtils.isMiui()){
                            hint = activity.getResources().getString(R.string.str_permission_floating_window);
                        }

                        showWindowPermissionDialog(activity,hint);
                    }
                }

                LogUtils.i("isFloatWindowOpAllowed allowed: " + isAllowed);
                return isAllowed;
            } catch (final Exception e) {
                LogUtils.e(String.format("getDeclaredMethod:canDrawOverlays! Error:%s, etype:%s", e.getMessage(), e.getClass().getCanonicalName()));
                return true;
            }


        }else{

            // Starts as allowed, so a missing checkOp method or a failed call leaves the answer
            // true; only a result other than MODE_ALLOWED turns it false.
            boolean isAllowed = true;
            final Object property = activity.getSystemService(Context.APP_OPS_SERVICE);
            Method method = null;
            try {
                method = Class.forName("android.app.AppOpsManager").getMethod("checkOp", int.class, int.class, String.class);
            } catch (final NoSuchMethodException e) {
                LogUtils.e(String.format("NoSuchMethodException method:checkOp! Error:%s", e.getMessage()));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (method != null) {
                try {
                    final int op = 24; // OP_SYSTEM_ALERT_WINDOW = 24;
                    final int result = (int) method.invoke(property, op, activity.getApplicationInfo().uid, activity.getPackageName());
                    isAllowed = result == AppOpsManager.MODE_ALLOWED;
                } catch (final Exception e) {
                    LogUtils.e(String.format("call checkOp failed: %s etype:%s", e.getMessage(), e.getClass().getCanonicalName()));
                }
            }

            LogUtils.i("isFloatWindowOpAllowed allowed: " + isAllowed);
            return isAllowed;
        }
    }


    /**
     * Scans the denied list in order and stops at the first storage or audio permission, which
     * picks the matching tip; for example [CAMERA, RECORD_AUDIO] gives the microphone tip. Other
     * permissions are skipped, and a null, empty or unmatched list keeps the general
     * open_permissions text.
     */
    public static String getPermissionTip(List<String> deniedPermissions){
        String hint = ResourcesUtils.getStr(R.string.open_permissions);
        if (deniedPermissions != null && deniedPermissions.size() != 0){
            for (String permission : deniedPermissions) {
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)){
                    hint = ResourcesUtils.getStr(R.string.tips_need_read_and_write_permission);
                    break;
                } else if (Manifest.permission.RECORD_AUDIO.equals(permission)){
                    hint = ResourcesUtils.getStr(R.string.tips_need_microphone_permission);
                    break;
                }
            }
        }
        return hint;
    }

}
