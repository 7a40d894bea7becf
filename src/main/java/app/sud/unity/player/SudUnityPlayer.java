/*
 * A Unity player view with a transparent background that passes all touch, generic motion and key
 * events straight to Unity through injectEvent. Its kill only logs. setContextByReflect rebinds
 * the player and several of its internal helpers to another Android Context by writing their
 * private fields through the ZipUtils2.util reflection helpers.
 */
package app.sud.unity.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.unity3d.player.AudioVolumeHandler;
import com.unity3d.player.Camera2Wrapper;
import com.unity3d.player.HFPStatus;
import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.OrientationLockListener;
import com.unity3d.player.UnityPlayer;

import app.util.ZipUtils2;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.logger.SudLogger;

public class SudUnityPlayer extends UnityPlayer {
    public static final String LOG_TAG = "SudMGP if";

    public SudUnityPlayer(Context context, IUnityPlayerLifecycleEvents callback) {
        super(context, callback);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void kill() {
        // super.kill is not called, so UnityPlayer's own kill logic never runs through this
        // method.
        LogUtils.file("SudUnityPlayer", "SudUnityPlayer kill");
        SudLogger.d(LOG_TAG, "SudUnityPlayer kill");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Returning injectEvent's result tells the view system whether Unity consumed the event.
        return injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return injectEvent(event);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return injectEvent(event);
    }

    /**
     * 通过反射，将当前的Context替换成新的Context
     */
    public void setContextByReflect(Context context) {
        // UnityPlayer 对象的 mContext 成员
        ZipUtils2.util.setField(UnityPlayer.class, this, "mContext", context);
        // Unity的View对象 也需要更新
        ZipUtils2.util.setField(View.class, this, "mContext", context);

        // Each helper is fetched by its private field name and updated only when present, so
        // helpers not yet created are skipped.
        Object m_HFPStatus = ZipUtils2.util.getField(UnityPlayer.class, this, "m_HFPStatus");
        if (m_HFPStatus != null) {
            ZipUtils2.util.setField(HFPStatus.class, m_HFPStatus, "a", context);
        }

        Object m_Camera2Wrapper = ZipUtils2.util.getField(UnityPlayer.class, this, "m_Camera2Wrapper");
        if (m_Camera2Wrapper != null) {
            ZipUtils2.util.setField(Camera2Wrapper.class, m_Camera2Wrapper, "a", context);
        }

        // The GL view is a separate View whose own mContext also has to follow the new Context.
        Object mGlView = ZipUtils2.util.getField(UnityPlayer.class, this, "mGlView");
        if (mGlView != null) {
            ZipUtils2.util.setField(View.class, mGlView, "mContext", context);
        }

        Object m_AudioVolumeHandler = ZipUtils2.util.getField(UnityPlayer.class, this, "m_AudioVolumeHandler");
        if (m_AudioVolumeHandler != null) {
            // The volume handler keeps the Context one level deeper, in field a of its inner
            // object, so that object's runtime class is used for the lookup.
            Object audioInnerObject = ZipUtils2.util.getField(AudioVolumeHandler.class, m_AudioVolumeHandler, "a");
            if (audioInnerObject != null) {
                ZipUtils2.util.setField(audioInnerObject.getClass(), audioInnerObject, "a", context);
            }
        }

        Object m_OrientationLockListener = ZipUtils2.util.getField(UnityPlayer.class, this, "m_OrientationLockListener");
        if (m_OrientationLockListener != null) {
            ZipUtils2.util.setField(OrientationLockListener.class, m_OrientationLockListener, "b", context);
        }
    }
}
