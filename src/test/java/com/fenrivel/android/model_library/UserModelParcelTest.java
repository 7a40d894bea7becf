package com.fenrivel.android.model_library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.fenrivel.android.model_library.model.login.BaseUserModel;
import com.fenrivel.android.model_library.model.login.SmartIdInfo;
import com.fenrivel.android.model_library.model.login.VipInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // models only: the app itself is not started
public class UserModelParcelTest {

    @Test
    public void vipExpiryInSecondsIsReadAsMillis() {
        long inOneHourSeconds = System.currentTimeMillis() / 1000 + 3600;
        assertTrue(new VipInfo(1, false, null, null, inOneHourSeconds).isVip());
        assertFalse(new VipInfo(1, false, null, null, inOneHourSeconds - 7200).isVip());
        assertFalse(new VipInfo(0, false, null, null, inOneHourSeconds).isVip());
    }

    @Test
    public void userSurvivesParcelWithNestedModels() {
        BaseUserModel user = new BaseUserModel();
        user.setUid("42");
        user.setNickname("Nora");
        user.setSmart_id(new SmartIdInfo("777", 3));
        user.setVip_info(new VipInfo(2, true, null, null, System.currentTimeMillis() + 60_000));
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BaseUserModel back = BaseUserModel.CREATOR.createFromParcel(parcel);
        assertEquals("42", back.getUid());
        assertEquals("Nora", back.getNickname());
        assertEquals("777", back.getSmart_id().getId());
        assertTrue(back.getVip_info().isVip());
    }
}
