/*
 * Runs when a push notification is opened. The activity finishes itself at once, then reads the
 * intent's extra_data JSON and parses it into a BannerModel. It passes that model to
 * AppJumpHelper.jumpAction, tagged as a push source, together with whatever activity
 * ActivityManage reports as current. A missing intent, an empty extra or an unparsable model leads
 * to no jump.
 */
package com.fenrivel.android.avatalk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.activity.ActivityManage;
import com.fenrivel.android.avatalk.base.model.BannerModel;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.utils.AppJumpHelper;

/**
 * 应用友盟推送打开应用事件
 */
public class AppUmengPushEventActivity extends BaseActivity {

    private final String TAG = "AppUmengPushEventTAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "AppUmengPushEventActivity创建");

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // finish() only schedules the close, so the rest of onCreate still runs and performs the
        // jump.
        finish();

        //获取当前的activity
        FragmentActivity currentActivity = ActivityManage.getInstance().getCurrentActivity();

        if(getIntent() != null){

            String extraData = getIntent().getStringExtra("extra_data");

            Log.i(TAG, "extra_data: " + extraData);

            // TextUtils.isEmpty treats null and "" alike, so either value skips parsing and the
            // jump.
            if(!TextUtils.isEmpty(extraData)){

                BannerModel bannerModel = JsonUtils.fromJson(extraData, BannerModel.class);
                if(bannerModel != null){
                    AppJumpHelper.Companion.jumpAction(currentActivity, bannerModel, "push通知", null);
                }
            }
        }
    }
}
