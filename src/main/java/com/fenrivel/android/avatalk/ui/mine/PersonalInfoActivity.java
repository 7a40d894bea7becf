/*
 * Lets the signed-in user edit nickname, birthday and country and send them to the server.
 * initView fills the fields from the cached UserInfo and the cached country name. The birthday
 * picker and country dialog write into mBirthday and mLocationBean, while nickName is read from
 * the text box each time checkSubmit runs. Save posts these fields to the profile update endpoint.
 * Only onRequestSuccess pushes the nickname to the IM profile, stores the updated UserInfo,
 * broadcasts a user-change event and closes the screen.
 */
package com.fenrivel.android.avatalk.ui.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.BaseActivity;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.widget.IconfontTextView;
import com.fenrivel.android.avatalk.databinding.ActivityPersonalInfoBinding;
import com.fenrivel.android.avatalk.event.BaseEvent;
import com.fenrivel.android.avatalk.location.bean.LocationBean;
import com.fenrivel.android.avatalk.location.ui.CountryListDialog;
import com.fenrivel.android.avatalk.model.Result;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.mvvm.message.domain.SingleChatRepository;
import com.fenrivel.android.avatalk.mvvm.message.viewmodel.SingleChatViewModel;
import com.fenrivel.android.avatalk.mvvm.share.domain.ShareRepository;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.CachedUtils;
import com.fenrivel.android.avatalk.utils.DialogUtils;
import com.fenrivel.android.avatalk.utils.JsonUtils;
import com.fenrivel.android.avatalk.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.utils.TimeUtils;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    IconfontTextView headerLeft;
    TextView headerTitle;
    IconfontTextView headerRight;
    RelativeLayout titleBar;
    EditText tvNickName;
    LinearLayout personalInfoLl;
    TextView tvBirthday;
    TextView tvCountry;
    LinearLayout personalBirthdayLl;
    Button btnSave;
    /**
     * Date picker built on the first birthday tap and reused on later taps.
     */
    private Dialog mDialog;
    /**
     * Birthday as a yyyy-MM-dd string, taken from the profile or the picker; while it is empty,
     * checkSubmit fails.
     */
    private String mBirthday;
    private String nickName;
    private UserInfo userInfo;
    private SingleChatViewModel mSingleChatViewModel;
    private ActivityPersonalInfoBinding binding;
    private V2TIMFriendInfoResult mV2TIMFriendInfoResult;
    /**
     * Stays null until a country is chosen in the dialog; submit caches the country name and icon
     * only when it is set.
     */
    private LocationBean mLocationBean;

    /**
     * Starts the screen with no extras, since every value is read from UserInfoManager and
     * SPUtils.
     */
    public static void actionToView(Context context) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The view model is built through its factory with both repositories; here it only pushes
        // the new nickname to the IM profile after a successful save.
        this.mSingleChatViewModel = new ViewModelProvider(this, new SingleChatViewModel.ViewModeFactory(new SingleChatRepository(), new ShareRepository())).get(SingleChatViewModel.class);
        // initView reads its views from binding, so binding has to be set before that runs.
        binding = ActivityPersonalInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        super.initView();
        // Has to come first because every following line uses fields that initBindView assigns.
        initBindView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(binding.header.titleBar)
                .init();
        headerTitle.setText(R.string.personal_information);
        headerRight.setVisibility(View.GONE);
        // With no cached user, both fields stay empty and saving stays blocked until a birthday is
        // picked and a nickname typed.
        userInfo = UserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            nickName = userInfo.getNickname();
            tvNickName.setText(nickName);
            mBirthday = userInfo.getBirthday();
            tvBirthday.setText(mBirthday);
        }
        tvNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-runs checkSubmit, which also refreshes nickName with the
                // trimmed text.
                if (checkSubmit()) {
                    btnSave.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The country label comes from the SP cache that submit writes, not from userInfo; an
        // empty cache shows the unknown-location text.
        String countryName = SPUtils.getInstance().getString(CachedUtils.INSTANCE.countryNameCachedSpKey());
        if (TextUtils.isEmpty(countryName)) {
            tvCountry.setText(R.string.location_unknown);
        } else {
            tvCountry.setText(countryName);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            onBackPressed();
        } else if (id == R.id.personal_birthday_ll) {
            chooseBirthday();
        } else if (id == R.id.personal_countrylist_ll) {
            showLocationList();
        } else if (id == R.id.btn_save) {
            // Valid input is submitted; otherwise the button is disabled until a later edit or
            // birthday pick enables it again. The analytics event is logged in both cases.
            if (checkSubmit()) {
                submit();
            } else {
                btnSave.setEnabled(false);
            }
            onEvent("me_edit_save_click_event");
        }
    }

    /**
     * True only if the birthday and the trimmed nickname are both non-empty, and it stores that
     * trimmed nickname as a side effect. Example: text "  Ann " with a birthday set gives nickName
     * "Ann" and true; text "   " gives false.
     */
    private boolean checkSubmit() {
        if (TextUtils.isEmpty(mBirthday)) {
            return false;
        }

        nickName = tvNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            return false;
        }

        return true;
    }

    private void submit() {
        // The cache is written before the request is sent, so the country label changes even if
        // the server later rejects the update.
        if (mLocationBean != null) {
            SPUtils.getInstance().put(CachedUtils.INSTANCE.countryNameCachedSpKey(), mLocationBean.getCountry());
            SPUtils.getInstance().put("KEY_USER_LOCATION_COUNTRY_ICON", mLocationBean.getIcon());
        }
        // Request body: birthday, nickname and a "location" entry carrying the chosen place.
        Map<String, Object> map = new HashMap<>();
        map.put("birthday", mBirthday);
        map.put("nickname", nickName);
        try {
            JSONObject jsonObject = new JSONObject();
            // Concatenating with "" turns each value into a string; a null field becomes the text
            // "null".
            jsonObject.put("lng", "" + mLocationBean.getLongitude());
            jsonObject.put("lat", "" + mLocationBean.getLatitude());
            jsonObject.put("country_code", "" + mLocationBean.getCode());
            jsonObject.put("country", "" + mLocationBean.getCountry());
            jsonObject.put("province", "" + mLocationBean.getProvince());
            jsonObject.put("city", "" + mLocationBean.getCity());
            jsonObject.put("district", "" + mLocationBean.getDistrict());
            jsonObject.put("feature", "" + mLocationBean.getFeature());
            // String.format("%s") uses the object's toString, so location is sent as a nested JSON
            // string rather than as an object.
            map.put("location", String.format("%s", jsonObject));
        } catch (Exception e) {
            LogUtils.e("" + e);
        }
        // The reply arrives asynchronously in onRequestSuccess or onRequestFailure, matched by
        // this URL.
        sendRequest("v2/profile/update", JsonUtils.getJsonParams(map));
    }

    @Override
    public void onRequestSuccess(String url, String result, Object... mark) {
        super.onRequestSuccess(url, result, mark);
        // Matched by suffix, so any base URL in front of the path still hits this branch.
        if (url.endsWith("v2/profile/update")) {
            // The nickname reaches the IM profile only once the server has accepted it.
            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
            info.setNickname(nickName);
            mSingleChatViewModel.setSelfInfo(info);
            if (userInfo != null) {
                userInfo.setNickname(nickName);
                userInfo.setBirthday(mBirthday);
                // Only the party info id is taken from the reply; nickname and birthday come from
                // the local edits.
                Result<UserInfo> userInfoResult = JsonUtils.fromResuultJson(result, UserInfo.class);
                if (userInfoResult != null && userInfoResult.data != null && userInfoResult.data.getParty_info() != null && !TextUtils.isEmpty(userInfoResult.data.getParty_info().getId())) {
                    // Adopt the server's party info when none is cached; otherwise overwrite only
                    // its id and keep the other cached fields.
                    if (userInfo.getParty_info() == null) {
                        userInfo.setParty_info(userInfoResult.data.getParty_info());
                    } else {
                        userInfo.getParty_info().setId(userInfoResult.data.getParty_info().getId());
                    }
                }
                // Stored before the event is posted, so listeners that read UserInfoManager on
                // EVENT_CHANGE_USER see the new values.
                UserInfoManager.getInstance().putProfile(userInfo);
                EventBus.getDefault().post(new BaseEvent("EVENT_CHANGE_USER"));
            }
            finish();
            toastTop(R.string.saved_successfully);
        }
    }

    @Override
    public void onRequestFailure(String url, String code, String error, String body, Object... mark) {
        // Nothing beyond base handling, so the screen stays open with the user's edits for another
        // try.
        super.onRequestFailure(url, code, error, body, mark);
    }

    public void chooseBirthday() {
        // The first tap builds the picker through DialogUtils and keeps it; later taps show the
        // same instance, so the listener set here stays in effect.
        if (mDialog == null) {
            mDialog = DialogUtils.showDatePicker(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is formatted as yyyy-MM-dd, and the save button is
                    // re-evaluated against the new birthday.
                    mBirthday = TimeUtils.getTime(date, TimeUtils.DATE_FORMAT_YYYY_MM_DD);
                    tvBirthday.setText(mBirthday);
                    btnSave.setEnabled(checkSubmit());
                }
            });
        } else {
            mDialog.show();
        }
    }

    void showLocationList() {
        // A fresh dialog is created on every tap, each with its own selection listener.
        CountryListDialog countryListDialog = new CountryListDialog();
        countryListDialog.setOnCountrySelectedListener(locationBean -> {
            // Stored even when null; a null or country-less choice shows the unknown-location
            // text.
            mLocationBean = locationBean;
            if (locationBean != null && !TextUtils.isEmpty(locationBean.getCountry())) {
                tvCountry.setText(locationBean.getCountry());
            } else {
                tvCountry.setText(ResourcesUtils.getString(R.string.location_unknown));
            }
            // The listener is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });
        countryListDialog.show(getSupportFragmentManager(), "countryListDialog", this);
    }

    /**
     * Copies views out of the binding into fields and routes four of them to onClick, which
     * dispatches by view id.
     */
    private void initBindView() {
        headerLeft = binding.header.headerLeft;
        headerTitle = binding.header.headerTitle;
        headerRight = binding.header.headerRight;
        titleBar = binding.header.titleBar;
        tvNickName = binding.tvNickName;
        personalInfoLl = binding.personalInfoLl;
        tvBirthday = binding.tvBirthday;
        tvCountry = binding.tvCountry;
        personalBirthdayLl = binding.personalBirthdayLl;
        btnSave = binding.btnSave;

        setOnclickListener(headerLeft, this);
        setOnclickListener(personalBirthdayLl, this);
        setOnclickListener(binding.personalCountrylistLl, this);
        setOnclickListener(btnSave, this);
    }
}
