/*
 * Installs the app-wide VIP view click handler. On each click it looks up the current activity and
 * runs the login check with it. Only when that check returns true does it open the subscribe page,
 * passing vip标签 as the source.
 */
package com.fenrivel.android.avatalk.launcherTask;

import com.fenrivel.android.avatalk.base.activity.ActivityManage;
import com.fenrivel.android.avatalk.base.widget.vip.VipViewClickManager;
import com.fenrivel.android.avatalk.mvvm.vip.ui.VipSubscribeActivity;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.launchstarter.InitTask;

/**
 * 点击vip标签时跳转到vip订阅页
 */
public class InitVipViewTask extends InitTask {
    @Override
    public void run() {
        VipViewClickManager.Companion.getInstance().setOnVipViewClick(() -> {
            if (UserInfoManager.getInstance().checkIsLogin(ActivityManage.getInstance().getCurrentActivity())) {
                VipSubscribeActivity.Companion.navToVipSubscribePage(
                        ActivityManage.getInstance().getCurrentActivity(),
                        "vip标签");
            }
            // Returns null because the handler type has a return value; the navigation is the
            // whole effect.
            return null;
        });
    }
}
