/*
 * Decides whether runtime permissions and the draw-over-other-apps permission are granted, and
 * shows an AlertDialog that sends the user to the matching settings screen when one is missing.
 * checkPermission and the overlay checks both feed into one cached dialog field, so whichever
 * dialog an instance builds first is the one it keeps showing. Static helpers build the
 * app-details settings intent and pick a message for a list of denied permissions. hasShowToday,
 * hasShowOpenMessage and hasConversationShowOpenMessage throttle prompts using timestamps stored
 * through SPUtils; each one records the new time whenever it allows a prompt.
 */
package com.fenrivel.android.avatalk.utils;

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
import androidx.core.content.ContextCompat;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.RomUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;

import java.lang.reflect.Method;
import java.util.List;

public class PermissionHelper {

    public static String[] PERMISSION_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
    public static String[] PERMISSION_AUDIO = {Manifest.permission.RECORD_AUDIO};
    public static String[] PERMISSION_READ_WRITE_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] PERMISSION_CAMERA_AUDIO = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    public static String[] PERMISSION_CAMERA = {Manifest.permission.CAMERA};

    /** 监测授权信息 */
    public static String[] PERMISSION_MAIN = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Built lazily by showPermissionDialog or showWindowPermissionDialog and then reused, so a
     * later call on the same instance shows the first message even if a different permission or
     * tip is passed.
     */
    private Dialog mPermissionDialog;

    /**
     * Returns a fresh object on every call, so the cached dialog lives only as long as the caller
     * keeps this instance.
     */
    public static PermissionHelper getInstance() {
        return new PermissionHelper();
    }

    /**
     * 动态检查权限是否被授予
     *
     * @return true己授权
     */
    public boolean checkPermission(Activity context, String permission, boolean isShowDialog) {
        boolean ret = true;
        // Below API 23 permissions are granted at install time, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The grant is checked against the application context; the Activity is used only to
            // host the dialog.
            if (ActivityCompat.checkSelfPermission(WecoApp.getContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(context, permission, isShowDialog);
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Maps a permission to a localized label for the settings prompt; both storage permissions
     * share one label, and anything unrecognised yields the literal "all".
     */
    private String getPermissionName(String permission) {
        String name = null;
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            name = com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.external_storage);
        } else if (Manifest.permission.CAMERA.equals(permission)) {
            name = com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.camera);
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            name = com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.audio_permission);
        } else {
            name = "all";
        }
        return name;
    }

    private void showPermissionDialog(Activity context, String permission, boolean isShowDialog) {
        if (context != null && !context.isFinishing()) {
            // A denied check with isShowDialog false still returns false from checkPermission,
            // just silently.
            if (!isShowDialog)
                return;
            if (mPermissionDialog == null) {
                String permissionName = getPermissionName(permission);
                String tip = String.format(com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStringResource(R.string.please_manually_set_turn_on_permissions), permissionName);

                mPermissionDialog = new AlertDialog.Builder(context).setMessage(tip)
                        .setPositiveButton(com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStringResource(R.string.Set_up), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismisses before launching settings so the dialog does not
                                // linger over the activity when the user comes back.
                                PermissionHelper.this.cancelPermissionDialog();

                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package:" URI points the app-details screen at this app
                                // rather than at a generic list.
                                Uri uri = Uri.parse("package:" + context.getPackageName());
                                intent.setData(uri);
                                context.startActivity(intent);
                            }
                        }).setNegativeButton(com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStringResource(R.string.cancel), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionHelper.this.cancelPermissionDialog();
                            }
                        }).create();
            }
            mPermissionDialog.show();
        }
    }

    /**
     * 关闭权限对话框
     */
    private void cancelPermissionDialog() {
        // Only reached from the dialog's own buttons, so the field is already non-null here.
        mPermissionDialog.cancel();
    }

    /* ************************************************* 悬浮窗权限**************************************************** */
    // 挂悬浮窗权限
    public boolean hasOverlayPermission(final Activity context, boolean isNeedTip) {
        // Overlay permission does not exist as a runtime grant before API 23, so it counts as
        // held.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // A null context skips the check and falls through to true.
        if (context != null && !Settings.canDrawOverlays(context)) {
            if (isNeedTip) {
                String tip = context.getResources().getString(R.string.str_permission_tips);
                showWindowPermissionDialog(context, RomUtils.isMiui() ? context.getResources().getString(R.string.str_permission_floating_window) : tip);
            }
            return false;
        }

        return true;
    }

    /**
     * Prompts for the overlay permission at most once per calendar day, and only when it is
     * missing and the activity is still usable.
     */
    public void getOverlayPermission(final Activity context) {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        if (context == null || context.isFinishing() || context.isDestroyed()) return;
        // Passes false so canDrawOverlays only checks and does not open its own dialog, which
        // would duplicate the one below.
        if(canDrawOverlays(context,false)) return;

        // hasShowToday also stores today's date, so this call itself consumes the day's prompt
        // even before the dialog is shown.
        boolean hasShow = hasShowToday();
        if (hasShow) {
            return;
        }

        String tip = context.getResources().getString(R.string.str_permission_tips);
        showWindowPermissionDialog(context, RomUtils.isMiui() ? context.getResources().getString(R.string.str_permission_floating_window) : tip);
        // This flag is written but is not read anywhere in this class.
        SPUtils.getInstance().put("OverlayPermission", true);
    }

    private void showWindowPermissionDialog(Activity context, String tip) {
        if (context != null && !context.isFinishing()) {
            if (mPermissionDialog == null) {
                mPermissionDialog = new AlertDialog.Builder(context).setMessage(tip)
                        .setPositiveButton(com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStringResource(R.string.Set_up), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionHelper.this.cancelPermissionDialog();

                                // When RomUtils.isMiui() is true, the vendor permission editor is
                                // tried instead of the standard overlay settings screen.
                                if (RomUtils.isMiui()) {
                                    gotoMiuiPermission(context);
                                } else {
                                    gotoSystemAlertWindowPermission(context);
                                }
                            }
                        }).setNegativeButton(com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStringResource(R.string.cancel), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PermissionHelper.this.cancelPermissionDialog();
                            }
                        }).create();
            }
            mPermissionDialog.show();
        }
    }

    /**
     * Compares today's date string with the one saved under "permission"; for example "2" saved
     * earlier and the same string now returns true, while any other stored value or none returns
     * false.
     */
    public boolean hasShowToday() {
        String TAG_DATE_FORMAT_YYYY_MM_DD = TimeUtils.DATE_FORMAT_YYYY_MM_DD;
        String currentTime = TimeUtils.getCurrentTime(TAG_DATE_FORMAT_YYYY_MM_DD);
        String timeStr = SPUtils.getInstance().getString("permission");
        if (!TextUtils.isEmpty(timeStr)) {
            if (currentTime.equals(timeStr)) {
                return true;
            }
        }
        // Storing the current date on the false path means a second call the same day returns
        // true.
        SPUtils.getInstance().put("permission", currentTime);
        return false;
    }


    /**
     * Allows the notification prompt the first time and then once every 7 days (604,800,000 ms),
     * saving the time whenever it returns true.
     */
    public boolean hasShowOpenMessage() {
        long dateTime = SPUtils.getInstance().getLong("open_notification_setting", 0);
        long newDateTime = System.currentTimeMillis();
        // Example: with a stored time of 0 it returns true and saves now; 8 days later the
        // difference exceeds 604,800,000 ms and it returns true again, while 6 days later it
        // returns false.
        if (dateTime == 0 || (dateTime > 0 && (newDateTime - dateTime) > 7 * 24 * 60 * 60 * 1000)) {
            SPUtils.getInstance().put("open_notification_setting", newDateTime);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Same throttling pattern as hasShowOpenMessage, but on its own key with a 3-day window
     * (259,200,000 ms).
     */
    public boolean hasConversationShowOpenMessage() {
        long dateTime = SPUtils.getInstance().getLong("open_notification_conversation_setting", 0);
        long newDateTime = System.currentTimeMillis();
        if (dateTime == 0 || (dateTime > 0 && (newDateTime - dateTime) > 3 * 24 * 60 * 60 * 1000)) {
            SPUtils.getInstance().put("open_notification_conversation_setting", newDateTime);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Opens the standard overlay-permission screen for this package; the request code 0 result is
     * not handled in this class.
     */
    private void gotoSystemAlertWindowPermission(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 0);
    }


    /**
     * Tries two activity names in turn for the vendor permission editor, and falls back to the
     * app-details screen if both fail to start.
     */
    private void gotoMiuiPermission(Context context) {
        try {
            Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            localIntent.putExtra("extra_pkgname", context.getPackageName());
            context.startActivity(localIntent);
        } catch (Exception e) {
            try {
                Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                localIntent.putExtra("extra_pkgname", context.getPackageName());
                context.startActivity(localIntent);
            } catch (Exception e1) {
                // 否则跳转到应用详情
                context.startActivity(getAppDetailSettingIntent());
            }
        }
    }

    /**
     * Not called within this class; if the vendor component cannot be started, it falls back to
     * the app-details screen.
     */
    private void gotoHuaweiPermission(Context context) {
        try {

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
            // 否则跳转到应用详情
            context.startActivity(getAppDetailSettingIntent());
        }
    }

    /**
     * 获取应用详情页面intent
     */
    public static Intent getAppDetailSettingIntent() {
        // FLAG_ACTIVITY_NEW_TASK lets this intent start even from a non-Activity context, because
        // the package name comes from the application context.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        String str = "package";
        localIntent.setData(Uri.fromParts(str, WecoApp.getContext().getPackageName(), null));
        return localIntent;
    }


    /**
     * 通过反射来判断弹窗权限是否已开
     */
    public boolean canDrawOverlays(Activity act, boolean openSetting) {
        // Starts as true, so any failure to check is treated as permission granted.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                // Invokes the static Settings.canDrawOverlays through reflection; a null receiver
                // is used because the method is static.
                result = (boolean) canDrawOverlays.invoke(null, act);
                if (!result && openSetting) {
                    String tip = act.getResources().getString(R.string.str_permission_tips);
                    showWindowPermissionDialog(act, RomUtils.isMiui() ? act.getResources().getString(R.string.str_permission_floating_window) : tip);
                }
                LogUtils.i("isFloatWindowOpAllowed allowed: " + result);
            } catch (Exception e) {
                LogUtils.e(String.format("getDeclaredMethod:canDrawOverlays! Error:%s, etype:%s", e.getMessage(), e.getClass().getCanonicalName()));
                // Any reflection or invocation failure reports the permission as granted.
                return true;
            }
            return result;
        } else {
            // The branch below API 23 asks AppOpsManager.checkOp through reflection, passing the
            // op code, this app's uid and its package name.
            Object systemService = act.getSystemService(Context.APP_OPS_SERVICE);

            Class clazz = null;
            Method method = null;
            try {
                clazz = Class.forName("android.app.AppOpsManager");
                method = clazz.getMethod("checkOp", int.class, int.class, String.class);
            } catch (NoSuchMethodException e) {
                LogUtils.e(String.format("NoSuchMethodException method:checkOp! Error:%s", e.getMessage()));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // If the method lookup failed, result stays true.
            if (method != null) {
                try {
                    int mode = (Integer) method.invoke(systemService, 24,
                            act.getApplicationInfo().uid, act.getPackageName());
                    // Only MODE_ALLOWED counts as granted; every other mode returns false.
                    result = (mode == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    LogUtils.e(String.format("call checkOp failed: %s etype:%s", e.getMessage(), e.getClass().getCanonicalName()));
                }
            }
        }
        // Reached only on the branch below API 23, because the API 23 branch has already returned.
        LogUtils.i("isFloatWindowOpAllowed allowed: " + result);
        return result;
    }

    /**
     * Picks a hint from the first storage or microphone permission in the list, in list order; a
     * null or empty list, or one with neither, gets the generic open-permissions text.
     */
    public static String getPermissionTip(List<String> permList) {
        if(permList == null||permList.size() == 0){
            return com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.open_permissions);
        }

            String tip = "";
            for (String perm : permList) {
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(perm) || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(perm)) {
                    tip = tip + com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.tips_need_read_and_write_permission);
                    // Returns at the first match, so with both storage and audio present,
                    // whichever comes first decides the hint.
                    return tip;
                } else if (Manifest.permission.RECORD_AUDIO.equals(perm)) {
                    tip = com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.tips_need_microphone_permission);
                    return tip;
                }
            }
            // The loop never adds to tip without returning, so reaching here always uses the
            // generic text.
            if(TextUtils.isEmpty(tip)){
                tip = com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getStr(R.string.open_permissions);
            }
            return tip;

    }

    /**
     * Checks READ_CONTACTS against the application context without showing any dialog.
     */
    public static boolean hasContactsContactPermission() {
        int result = ContextCompat.checkSelfPermission(BaseApp.getContext(), Manifest.permission.READ_CONTACTS);
        return result == PackageManager.PERMISSION_GRANTED;
    }


}
