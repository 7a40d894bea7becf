/*
 * Builds and launches system intents for taking a photo, picking one from the gallery and cropping
 * one. Each intent has a private builder plus an Activity overload and a Fragment overload that
 * start it for a result under the caller's request code. The camera and album builders show a
 * toast and return null on failure, and the launchers then return without starting anything. On
 * Android N and above, file Uris handed to other apps go through a FileProvider with a hard-coded
 * authority. uriToPath turns a file or content Uri into a filesystem path through the MediaStore
 * DATA column.
 */
package com.fenrivel.android.avatalk.utils.photos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.view.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * Description: 自己写了用于系统拍照、相册、裁剪的功能
 */
public class PhotoUtils {

    /**
     * 判断相机是否可用
     *
     * @param context
     * @return true可用，false不可用
     */
    public static boolean isCameraUseAble(Context context) {
        // Reports only whether the device declares the camera hardware feature; it does not check
        // for an app that can take pictures.
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * 获取去相机页面的Intent
     *
     * @param context
     * @param saveFile 保存文件的路径
     * @return
     */
    private static Intent getToCameraIntent(Context context, File saveFile) {
        // Two checks in order: camera hardware first, then at least one activity that handles
        // ACTION_IMAGE_CAPTURE; each failure shows its own toast before returning null.
        if (!isCameraUseAble(context)) {
            ToastUtils.showTop(context, R.string.cube_photo_no_camera);
            return null;
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The lint suppression covers the package-visibility warning; from Android 11 the query
        // only lists apps visible to this package.
        @SuppressLint("QueryPermissionsNeeded")
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // An empty list means no app can take the picture, and starting the intent anyway would
        // throw ActivityNotFoundException.
        if (infos == null || infos.size() == 0) {
            ToastUtils.showTop(context, R.string.cube_photo_can_not_use_camera);
            return null;
        }

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.messcat.zaixin.provider", saveFile);
        } else {
            uri = Uri.fromFile(saveFile);
        }
        // With EXTRA_OUTPUT the camera app writes the image into saveFile, so the caller reads
        // that file after the result and need not rely on the returned Intent's data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /**
     * 去相机的页面
     *
     * @param activity
     * @param saveFile    保存文件的路径
     * @param requestCode 请求码，等待界面返回得到照片
     */
    public static void toCamera(Activity activity, File saveFile, int requestCode) {
        // A null intent means a toast has already been shown, so returning here is enough.
        Intent intent = getToCameraIntent(activity, saveFile);
        if (intent == null) {
            return;
        }

        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 去相机的页面
     *
     * @param fragment
     * @param saveFile    保存文件的路径
     * @param requestCode 请求码，等待界面返回得到照片
     */
    public static void toCamera(Fragment fragment, File saveFile, int requestCode) {
        // Same flow as the Activity overload, but the result is delivered to the fragment's
        // onActivityResult.
        Intent intent = getToCameraIntent(fragment.getContext(), saveFile);
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 获取去相册中选择照片的intent
     *
     * @param context
     * @return
     */
    private static Intent getToAlbumIntent(Context context) {
        Intent intent = null;
        try {
            //这句代表打开相册中所有的图片
            intent = new Intent(Intent.ACTION_PICK, null);
            // ACTION_PICK over the external images collection lets the user choose one image; the
            // result carries a content Uri that uriToPath can resolve.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

            return intent;
        } catch (Exception e) {
            ToastUtils.showTop(context, R.string.cube_photo_can_not_open_album);
            return null;
        }
    }


    /**
     * 在activity中选择相册,注意startActivityForResult的data如果是null,必须再次调用该方法
     *
     * @param activity
     * @param requestCode
     */
    public static void toAlbum(Activity activity, int requestCode) {
        Intent intent = getToAlbumIntent(activity);
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 在fragment中选择相册,注意startActivityForResult的data如果是null,必须再次调用该方法
     *
     * @param fragment
     * @param requestCode
     */
    public static void toAlbum(Fragment fragment, int requestCode) {
        Intent intent = getToAlbumIntent(fragment.getContext());
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * 获取去相册裁剪的Intent
     *
     * @param context
     * @param srcFile  源文件的路径
     * @param destFile 保存文件的路径
     * @param size     裁剪的尺寸
     * @return
     */
    private static Intent getToCropIntent(Context context, File srcFile, File destFile, int size) {
        // The destination directory is created first so the crop app can write destFile; destFile
        // must include a parent directory, because getParentFile() is null for a bare file name.
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }

        // Unlike getToCameraIntent, this builder makes no resolve check and has no null return, so
        // toCrop starts the intent directly.
        Intent intent = new Intent("com.android.camera.action.CROP");


        Uri uri, destUri;
        // Only the source is wrapped by FileProvider with read permission; the destination stays a
        // file Uri in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.messcat.zaixin.provider", srcFile);
            destUri = Uri.fromFile(destFile);
        } else {
            uri = Uri.fromFile(srcFile);
            destUri = Uri.fromFile(destFile);
        }

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Fixed 1:1 aspect. size sets both output sides: size 300 gives 300x300, while size 0 or
        // any negative value falls back to 600x600.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size > 0 ? size : 600);
        intent.putExtra("outputY", size > 0 ? size : 600);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destUri);
        // Passes the enum name, the string JPEG, as the output format the crop app reads.
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        return intent;
    }

    /**
     * 裁剪
     *
     * @param activity
     * @param srcFile     源文件的路径
     * @param destFile    保存文件的路径
     * @param size        裁剪的尺寸
     * @param requestCode 请求码，等待界面返回得到裁剪好的照片
     */
    public static void toCrop(Activity activity, File srcFile, File destFile, int size, int requestCode) {

        // The cropped image lands in destFile; the caller reads it when onActivityResult arrives
        // with requestCode.
        Intent intent = getToCropIntent(activity, srcFile, destFile, size);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪
     *
     * @param fragment
     * @param srcFile     源文件的路径
     * @param destFile    保存文件的路径
     * @param size        裁剪的尺寸
     * @param requestCode 请求码，等待界面返回得到裁剪好的照片
     */
    public static void toCrop(Fragment fragment, File srcFile, File destFile, int size, int requestCode) {

        Intent intent = getToCropIntent(fragment.getContext(), srcFile, destFile, size);

        fragment.startActivityForResult(intent, requestCode);
    }


    /**
     * 根据uri获取图片路径
     *
     * @param context
     * @param uri
     * @return
     */
    public static String uriToPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        if (uri.toString().startsWith("file://")) {
            return uri.getPath();
        }

        Cursor cursor = null;
        // Only the DATA column is requested; if a provider lacks it, getColumnIndexOrThrow throws
        // and the method returns null.
        String[] projection = {MediaStore.Images.Media.DATA};
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                // Only the first row is read, and an empty cursor yields null; the cursor is
                // closed on every path that obtained one.
                if (cursor.moveToFirst()) {
                    String picturePath = cursor.getString(column_index);
                    cursor.close();
                    return picturePath;
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                cursor.close();
            }
        }
        return null;
    }
}
