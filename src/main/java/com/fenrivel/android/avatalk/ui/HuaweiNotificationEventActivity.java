/*
 * Handles the tap on a push notification through getIntentData, both on creation and when a new
 * intent reaches an existing instance. It pulls the custom payload and push id out of the intent
 * extras. When the main activity is already running, it records the open event with a channel tag
 * and routes the parsed BannerModel to the current activity. Otherwise it starts the app's launch
 * intent with the same extras. Every branch finishes this activity, so it never stays on screen.
 */
package com.fenrivel.android.avatalk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.activity.ActivityManage;
import com.fenrivel.android.avatalk.base.model.BannerModel;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.utils.ActivityUtils;
import com.fenrivel.android.avatalk.utils.AppJumpHelper;

/**
 * 华为推送通知事件
 */
public class HuaweiNotificationEventActivity extends BaseActivity {

    private final String TAG = "HuaweiNotificationEvent_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtils.i(TAG, "HuaweiNotificationEventActivity()创建~");

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The same handling runs again from onNewIntent, so a later notification tap delivered to
        // this instance is not lost.
        getIntentData(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        getIntentData(intent);
    }

    /**
     * 获取Intent数据
     */
    private void getIntentData(Intent intent){

        // No intent or no extras means there is no payload, so the activity just closes.
        if(intent == null || intent.getExtras() == null){
            finish();
            return;
        }

        Bundle bundle = intent.getExtras();
        //解析华为推送参数(自定义数据)
        String pushExtra = JsonUtils.parseHuaPushParams(bundle);

        // Without a custom payload, the else branch only closes the activity and sends no event.
        if(!TextUtils.isEmpty(pushExtra)){

            //解析华为推送参数(推送id)
            String pushId = JsonUtils.parseHuaPushParamsPushId(bundle);

            LogUtils.i(TAG, "HuaWeiPush pushExtra：-------->" + pushExtra + ",PushId:" + pushId);

            // Decides between routing inside the already running app and relaunching it from its
            // launch intent.
            if(ActivityUtils.isExistMainActivity(this)){

                // finish() only schedules the close, so the jump below still runs, using the
                // activity ActivityManage reports as current.
                finish();

                //获取当前的activity
                FragmentActivity currentActivity = ActivityManage.getInstance().getCurrentActivity();
                BannerModel bannerModel = JsonUtils.fromJson(pushExtra, BannerModel.class);

                // A payload that does not parse into a BannerModel closes the activity with no
                // event and no jump.
                if(bannerModel != null){

                    //推送的通知事件
                    AppJumpHelper.Companion.appJumpByPushOnEvent(bannerModel, pushId, "HUAWEI");

                    //应用跳转
                    AppJumpHelper.Companion.jumpAction(currentActivity, bannerModel, "push通知", null);
                }

            }else{
                finish();

                //启动主页的activity
                Intent intentPackage = getPackageManager().getLaunchIntentForPackage("com.fenrivel.android.avatalk");
                // Copying the whole bundle onto the launch intent lets the started app see the
                // same push extras.
                intentPackage.putExtras(bundle);
                startActivity(intentPackage);
            }
        }else{
            finish();
        }
    }
}
