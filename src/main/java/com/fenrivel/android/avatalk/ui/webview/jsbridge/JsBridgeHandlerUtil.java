/*
 * Connects a bridged WebView's page scripts to native app features. The constructor stores the
 * host activity and the bridge view, and initRegisterHandler then registers one named handler for
 * each action the page may call. Each handler takes the page's string payload, usually JSON parsed
 * into a model, and then does one of three things: it answers at once through its
 * CallBackFunction, it answers later from an HTTP listener or a dialog button, or it only performs
 * a side effect such as opening a screen. Every register method skips registration when the bridge
 * view is null. The noble-subscription handler also keeps its callback in a public field, so code
 * outside the handler can answer the page later.
 */
package com.fenrivel.android.avatalk.ui.webview.jsbridge;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.app.WecoApp;
import com.fenrivel.android.avatalk.base.ConfigManager;
import com.fenrivel.android.avatalk.base.activity.ActivityManage;
import com.fenrivel.android.avatalk.base.model.BannerModel;
import com.fenrivel.android.avatalk.base.model.NobleLevelInfoModel;
import com.fenrivel.android.avatalk.base.model.Result;
import com.fenrivel.android.avatalk.base.thinkdata.ThinkDataManager;
import com.fenrivel.android.avatalk.base.umeng.StatisticsUtil;
import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.fenrivel.android.avatalk.base.utils.DisplayUtils;
import com.fenrivel.android.avatalk.base.utils.JsonUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.SPUtils;
import com.fenrivel.android.avatalk.base.utils.ToastUtil;
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil;
import com.fenrivel.android.avatalk.base.widget.dialog.DialogUtil;
import com.fenrivel.android.avatalk.dialog.PayChannelBottomDialog;
import com.fenrivel.android.avatalk.http.HttpUtils;
import com.fenrivel.android.avatalk.http.ResponseListener;
import com.fenrivel.android.model_library.model.config.EvnModel;
import com.fenrivel.android.model_library.model.web.JsRequestApiModel;
import com.fenrivel.android.model_library.model.config.ScreenFrameInfo;
import com.fenrivel.android.avatalk.model.ShareActionModel;
import com.fenrivel.android.avatalk.model.ShushuEventModel;
import com.fenrivel.android.avatalk.model.UserInfo;
import com.fenrivel.android.avatalk.model.UserInfoReponse;
import com.fenrivel.android.avatalk.model.WebResponseDialogModel;
import com.fenrivel.android.avatalk.mvvm.message.ui.ChatMainActivity;
import com.fenrivel.android.avatalk.mvvm.share.ui.dialog.CommonSharedNobleDialog;
import com.fenrivel.android.avatalk.mvvm.share.ui.dialog.CommonSharedWeb2Dialog;
import com.fenrivel.android.avatalk.share.ShareType;
import com.fenrivel.android.avatalk.share.model.ShareModel;
import com.fenrivel.android.avatalk.ui.goldcoin.RechargeActivity;
import com.fenrivel.android.avatalk.user.UserInfoManager;
import com.fenrivel.android.avatalk.utils.AppJumpHelper;
import com.fenrivel.android.avatalk.utils.BitmapUtil;
import com.fenrivel.android.avatalk.utils.LogViewHelper;
import com.fenrivel.android.avatalk.utils.StringUtils;
import com.fenrivel.android.avatalk.widget.webview.common.ComBridgeWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * A host creates one instance per bridged WebView and calls initRegisterHandler. The protected
 * fields let subclasses register further handlers against the same activity and view.
 */
public class JsBridgeHandlerUtil {

    /**
     * This is the target of every registerHandler call below. When it is null, each register
     * method returns without registering anything and without error.
     */
    protected ComBridgeWebView bridgeWebView;
    /**
     * The host activity is used for display metrics, dialogs and navigation. The recharge and jump
     * handlers drop their action when it is null or finishing.
     */
    protected FragmentActivity mContext;

    //js调用appactionSubscribeNobleEvent
    public CallBackFunction appActionSubscribeNobleCallback = null;
    /**
     * Only stores the two references. No handler exists on the view until initRegisterHandler or
     * an individual register method runs.
     */
    public JsBridgeHandlerUtil(FragmentActivity mContext, ComBridgeWebView bridgeWebView) {
        this.mContext = mContext;
        this.bridgeWebView = bridgeWebView;
    }

    /**
     * These are the action names shared with the page scripts. A page reaches a native handler
     * only by the exact string, so renaming a value changes the contract with every page that uses
     * the old name.
     */
    public static final String JS_ACTION_HIDDEN_NAVBAR = "hiddenNavBar";

    public static final String JS_ACTION_SHOW_NAVBAR = "showNavBar";

    public static final String JS_ACTION_SET_STATUS_BAR_STYLE = "setStatusBarStyle";

    public static final String JS_ACTION_RECHARGE = "rechargeAction";

    public static final String JS_ACTION_BACK = "backAction";

    public static final String JS_ACTION_JUMP = "jumpAction";

    public static final String JS_ACTION_SHARE = "shareAction";

    public static final String JS_ACTION_REQUEST_API = "requestApi";

    public static final String JS_ACTION_REFRESH_USER_INFO = "refreshUserInfo";

    public static final String JS_ACTION_ON_EVENT = "onEvent";

    public static final String JS_ACTION_SYSTEM_TIME = "getSystemTimeAction";

    public static final String JS_ACTION_TOAST = "toast";

    public static final String JS_ACTION_TOAST_DIALOG = "toastDialog";

    public static final String JS_ACTION_GET_ENV_CONFIG = "getEnvConfigInfo";
    public static final String JS_ACTION_GET_USERINFO = "getUserInfo";
    public static final String JS_ACTION_GET_ACCESS_TOKEN = "getAccessToken";
    public static final String JS_ACTION_GET_DATA = "getData";

    /**
     * These keys belong to the two analytics handlers backed by ThinkDataManager. The first
     * records a named event with its properties, and the second starts timing an event by name.
     */
    public static final String JS_ACTION_SHUSHU_EVENT = "trackEvent";
    public static final String JS_ACTION_SHUSHU_EVENT_BEGIN = "trackEventTimeBegin";

    /**
     * This handler keeps its callback in appActionSubscribeNobleCallback and also passes it to the
     * pay-channel dialog. The handler itself never replies.
     */
    public static final String APP_ACTION_SUBSCRIBE_NOBLE_EVENT = "appActionSubscribeNobleEvent";



    /**
     * Registers sixteen handlers, each under a distinct key, so the order of these calls does not
     * change which handler answers which action.
     */
    public void initRegisterHandler() {

        registerGetEnvConfigInfoActionHandler();
        registerGetUserInfoActionHandler();
        registerGetAccessTokenActionHandler();
        registerGetDataActionHandler();
        registerRechargeActionActionHandler();
        registerJumpActionActionHandler();
        registerRequestApiActionHandler();
        registerRefreshUserInfoActionHandler();
        registerOnEventActionHandler();
        registerShareActionHandler();
        registerSystemTimeHandler();
        registerToastHandler();
        registerDialogHandler();
        registerShushuEvent();
        registerShushuEventBegin();
        registerSubscribeNobleEvent();
    }

    /**
     * 获取环境信息接口
     */
    public void registerGetEnvConfigInfoActionHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_GET_ENV_CONFIG, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("JS_ACTION_GET_ENV_CONFIG-->" + data);
                    // The model is rebuilt on every request, so the window sizes describe the
                    // window at the moment of the call.
                    EvnModel evnModel = getEnvConfigInfo();
                    // getEnvConfigInfo always returns a new object, so the only case with no reply
                    // is a null callback.
                    if (evnModel != null && function != null) {
                        String userResult = JsonUtils.toJson(evnModel);
                        LogUtils.d("getEnvConfigInfo-->"+userResult);
                        function.onCallBack(userResult);
                    }
                }
            });
        }
    }

    /**
     * Builds the environment payload. It holds the window size as DisplayUtils reports it, the
     * title-bar and status-bar heights converted from pixels to dip, the resource base URL, a
     * language code and the app version name.
     */
    private EvnModel getEnvConfigInfo() {
        ScreenFrameInfo info = new ScreenFrameInfo();
        info.setView_height(DisplayUtils.getWindowHeight(mContext));
        info.setView_width(DisplayUtils.getWindowWidth(mContext));
        // The dimension is cut to whole pixels before conversion. For example, 144.6 px becomes
        // 144 px, which px2dip turns into about 48 dip at a density of 3.0.
        final float navigationBarHeight = (int) ResourcesUtils.getDimenValue(R.dimen.title_bar_height);
        info.setNavigation_bar_height(DisplayUtils.px2dip(mContext, navigationBarHeight));
        // The status-bar height in pixels, reported to the page as safe_top in dip, so content can
        // start below the status bar.
        final float sa = ImmersionBar.getStatusBarHeight(mContext);
        info.setSafe_top(DisplayUtils.px2dip(mContext, sa));
        EvnModel evnModel = new EvnModel();
        evnModel.setScreen_frame_info(info);
        evnModel.setBaseUrl(ConfigManager.newInstance().getBaseResourceUrl());
        // Every language that is not English is reported as ar, so the page only ever sees en or
        // ar.
        String language = LanguageUtil.getInstance().isEnglish() ? "en" : "ar";
        evnModel.setLanguage(language);
        evnModel.setCv(AppUtils.getVersionName(mContext));
        return evnModel;
    }

    /**
     * 获取用户信息接口
     */
    public void registerGetUserInfoActionHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_GET_USERINFO, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("JS_ACTION_GET_USERINFO-->" + data);
                    // Reads the profile held by UserInfoManager. When none is held, the page's
                    // callback never fires.
                    UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
                    if (userInfo != null && function != null) {
                        String userResult = JsonUtils.toJson(userInfo);
                        LogUtils.d("getUserInfo-->"+userResult);
                        function.onCallBack(userResult);
                    }
                }
            });
        }
    }

    /**
     * 获取用户 getAccessToken信息接口
     */
    public void registerGetAccessTokenActionHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_GET_ACCESS_TOKEN, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("JS_ACTION_GET_ACCESS_TOKEN-->" + data);
                    // Unlike getUserInfo, this handler replies even when the token is null,
                    // because only the callback is checked.
                    String accessToken = UserInfoManager.getInstance().getAccessToken();
                    if (function!=null){
                        function.onCallBack(JsonUtils.toJson(accessToken));
                    }
                }
            });
        }
    }

    /**
     * 获取缓存数据接口
     */
    public void registerGetDataActionHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_GET_DATA, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("JS_ACTION_GET_DATA-->" + data);
                    // The value comes from the shared-preferences key Data. The page's payload is
                    // only logged and never used to pick a key.
                    String dataCache = SPUtils.getInstance().getString("Data");
                    LogUtils.d("GetData -- >data="+dataCache);
                    function.onCallBack(dataCache);
                }
            });
        }
    }

    public void registerRechargeActionActionHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_RECHARGE, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("JS_ACTION_RECHARGE-->" + data);
                    if (mContext != null && !mContext.isFinishing()) {
                        // Opens the gold recharge page with an empty second argument. The page
                        // gets no reply.
                        RechargeActivity.navToGoldRechargePage(mContext,"");
                    }
                }
            });
        }
    }

    public void registerJumpActionActionHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_JUMP, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("JS_ACTION_JUMP-->" + data);
                    // The payload must match BannerModel's JSON shape, so a page can reuse the
                    // app's banner routing. A failed parse or a finishing activity drops the
                    // request without a reply.
                    BannerModel bannerModel = JsonUtils.fromJson(data, BannerModel.class);
                    if (bannerModel != null && mContext != null && !mContext.isFinishing()) {
                        AppJumpHelper.Companion.jumpAction(mContext, bannerModel, bannerModel.getTitle(), null);
                    }
                }
            });
        }
    }

    /**
     * Sends an HTTP POST on the page's behalf. The page names an API path and its parameters, and
     * the reply carries only the status and the data.
     */
    public void registerRequestApiActionHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_REQUEST_API, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("Tracer_JS_ACTION_REQUEST_API-->" + data);
                    // Empty or malformed JSON gives null. In that case no request is made and the
                    // callback is never answered.
                    JsRequestApiModel requestApiModel = JsonUtils.fromJson(data, JsRequestApiModel.class);
                    if (requestApiModel != null) {
                        // The page's parameters are turned into a JSON params object and posted to
                        // the path the page gave, using the application context.
                        HttpUtils.post(WecoApp.getContext(), requestApiModel.getApi(), JsonUtils.getJsonParams(
                                requestApiModel.getParameters()), true, new ResponseListener() {

                            @Override
                            public void onSuccess(String url, String result, Object... arguments) {
                                LogUtils.d("Tracer_收到接口回调成功 = " + result);
                                // 服务器返回的数据
                                Result result2 = JsonUtils.fromResultJson(result, Object.class);
                                if (result2 != null) {
                                    // 返回给H5的数据
                                    Result returnData = new Result();
                                    returnData.setStatus(result2.status);
                                    // 仅把req中的data给webview，不要多余数据（如msg）等
                                    returnData.setData(JsonUtils.toJson(result2.data));

                                    // 回调H5的新接口
                                    if (function != null) {
                                        // The data was already serialized to a string, so it
                                        // arrives as an escaped string inside the outer JSON. For
                                        // example, data {"a":1} reaches the page as the string
                                        // {\"a\":1} in the data field.
                                        function.onCallBack(JsonUtils.toJson(returnData));
                                    }
                                } else {
                                    // An unparseable success body is sent through onFailure with a
                                    // null code and message and the raw body, so the page still
                                    // gets a reply.
                                    onFailure(url, null, null, result);
                                }
                            }

                            @Override
                            public void onFailure(String url, String errorCode, String message, String result, Object... arguments) {
                                if (function != null) {
                                    // A failure reply holds the code, message and raw body in a
                                    // Result, which is a different shape from the status-plus-data
                                    // reply of a success.
                                    function.onCallBack(JsonUtils.toJson(new Result(errorCode, message, result)));
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    public void registerRefreshUserInfoActionHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_REFRESH_USER_INFO, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("JS_ACTION_REFRESH_USER_INFO-->" + data);
                    // Posts an empty JSON body to /v3/profile. The payload from the page is
                    // ignored.
                    HttpUtils.post(WecoApp.getContext(), "/v3/profile", new JSONObject(), new ResponseListener() {

                        @Override
                        public void onSuccess(String url, String result, Object... arguments) {
                            UserInfoReponse userInfoReponse = JsonUtils.fromJson(result, UserInfoReponse.class);
                            if (userInfoReponse != null && userInfoReponse.data != null) {
                                // The app-wide profile is updated before the reply, so later
                                // getUserInfo calls return the refreshed data.
                                UserInfoManager.getInstance().putProfile(userInfoReponse.data);
                            }
                            if (function != null) {
                                // Replies with the raw server body even when parsing failed. This
                                // differs from requestApi, which cuts the body down to status and
                                // data.
                                function.onCallBack(result);
                            }
                        }

                        @Override
                        public void onFailure(String url, String errorCode, String message, String result, Object... arguments) {
                            if (function != null) {
                                function.onCallBack(JsonUtils.toJson(new Result(errorCode, message, result)));
                            }
                        }
                    });
                }
            });
        }
    }

    public void registerOnEventActionHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_ON_EVENT, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("JS onEvent-->" + data);
                    LogViewHelper.getInstance().addLog("JS onEvent-->" + data);

                    // An empty payload is logged but is neither sent to StatisticsUtil nor
                    // answered.
                    if (!TextUtils.isEmpty(data)) {
                        // The whole payload string is used as the event identifier.
                        StatisticsUtil.onEvent(data);
                        if (function != null) {
                            function.onCallBack("onEvent Success");
                        }
                    }
                }
            });
        }
    }

    public void registerShareActionHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_SHARE, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    LogUtils.d("JS_ACTION_SHARE-->" + data);
                    // An empty payload, or a payload that fails to parse, ends the handler with no
                    // dialog and no reply.
                    if (!TextUtils.isEmpty(data)) {
                        ShareActionModel shareActionModel = JsonUtils.fromJson(data, ShareActionModel.class);
                        if (null == shareActionModel) {
                            return;
                        }

                        ShareModel shareModel = new ShareModel();
                        shareModel.setShareText(shareActionModel.getDesc());
                        shareModel.setShareTitle(shareActionModel.getTitle());
                        shareModel.setLinkUrl(shareActionModel.getUrl());
                        shareModel.setBitmap(BitmapUtil.base64ToBitmap(shareActionModel.getImageBase64()));

                        if (!TextUtils.isEmpty(shareActionModel.getType())) {
                            if ("text".equals(shareActionModel.getType())) {
                                shareModel.setType(ShareType.TEXT);

                            } else if ("img".equals(shareActionModel.getType())) {
                                shareModel.setType(ShareType.IMAGE);

                            } else if ("link".equals(shareActionModel.getType())) {
                                shareModel.setType(ShareType.LINK);

                            } else if ("user".equals(shareActionModel.getType())) {
                                shareModel.setType(ShareType.CUSTOMER);

                            }

                        } else if (!TextUtils.isEmpty(shareActionModel.getUrl())) {
                            shareModel.setType(ShareType.LINK);

                        } else if (!TextUtils.isEmpty(shareActionModel.getImageBase64())) {
                            shareModel.setType(ShareType.IMAGE);

                        } else {
                            shareModel.setType(ShareType.TEXT);
                        }
                        // This is the only place this handler replies to the page, with true. It
                        // runs only when the contact-selection screen invokes it.
                        Function0<Unit> onDismissAction = () -> {
                            function.onCallBack("true");
                            return null;
                        };
                        // 1: share to a chat contact
                        final Function1<Integer, Unit> onConfirmAction = (Integer integer) -> {
                            // The dialog reports its choice as an integer. Only the value 1 starts
                            // contact selection, and every other value returns without doing
                            // anything.
                            if (integer.intValue() == 1) {
                                // Uses the current foreground activity rather than mContext. It
                                // shares as a link, with the image URL rather than base64 image
                                // data.
                                ChatMainActivity.Companion.startShareContactSelected(ActivityManage.getInstance().getCurrentActivity(),
                                        "link", null, shareActionModel.getTitle(), shareActionModel.getImageUrl(), shareActionModel.getDesc(), shareActionModel.getUrl(), onDismissAction);
                            }
                            return null;
                        };

                        //专属贵族分享  CommonSharedNobleDialog
                        if ( "user".equals(shareActionModel.getType()) && shareActionModel.getData() != null &&
                                shareActionModel.getData().getAction() != null && shareActionModel.getData().getAction().equals("Noble-Card")) {
                            // Chosen only when the type is user and data.action equals Noble-Card.
                            // The URL is passed to two separate parameters.
                            CommonSharedNobleDialog commonSharedNobleDialog =
                                    new CommonSharedNobleDialog( true, true,
                                            shareActionModel.getUrl(), shareActionModel.getUrl(), shareActionModel.getType(), null,
                                            shareActionModel.getTitle(), shareActionModel.getDesc(), shareActionModel.getImageUrl(),
                                            shareActionModel.getData(),shareActionModel.getConfig(), onConfirmAction);
                            // Shown on the fragment manager of the foreground activity from
                            // ActivityManage, with the tag CommonSharedDialog.
                            commonSharedNobleDialog.show(ActivityManage.getInstance().getCurrentActivity().getSupportFragmentManager(), "CommonSharedDialog");

                        }else{
                            // Every other share uses this dialog. It passes getContent rather than
                            // getDesc as the body text, and it passes an empty string where the
                            // noble dialog has no matching argument.
                            CommonSharedWeb2Dialog commonSharedDialog =
                                    new CommonSharedWeb2Dialog( true, true,
                                            shareActionModel.getUrl(), shareActionModel.getType(), null,
                                            shareActionModel.getTitle(), shareActionModel.getContent(),
                                            shareActionModel.getImageUrl(), null, "", shareActionModel.getData(),shareActionModel.getConfig(), onConfirmAction);
                            commonSharedDialog.show(ActivityManage.getInstance().getCurrentActivity().getSupportFragmentManager(), "CommonSharedDialog");

                        }
                    }
                }
            });
        }
    }

    public void registerSystemTimeHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_SYSTEM_TIME, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // Replies with milliseconds since the Unix epoch as a decimal string. The
                    // payload is ignored.
                    function.onCallBack(String.valueOf(System.currentTimeMillis()));
                }
            });
        }
    }

    public void registerToastHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_TOAST, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // The raw payload is the toast text, with no JSON parsing and no reply.
                    ToastUtil.showToast(data);
                }
            });
        }
    }

    public void registerDialogHandler() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_TOAST_DIALOG, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    // An empty or unparseable payload shows nothing and never replies. Otherwise
                    // the page gets yes from the first listener or no from the second, whichever
                    // DialogUtil fires.
                    if (!StringUtils.isEmpty(data)) {
                        WebResponseDialogModel dialogModel = JsonUtils.fromJson(data, WebResponseDialogModel.class);
                        if (dialogModel == null) {
                            return;
                        }
                        DialogUtil.showCommonDialog(mContext, dialogModel.getTitle(),
                                dialogModel.getContent(), dialogModel.getRightBtnText(), dialogModel.getLeftBtnText(), false,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        function.onCallBack("yes");
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        function.onCallBack("no");
                                    }
                                });
                    }
                }
            });
        }
    }

    public void registerShushuEvent() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_SHUSHU_EVENT, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    if (!StringUtils.isEmpty(data)) {
                        // The payload is expected to hold an event name and its properties, which
                        // are forwarded to ThinkDataManager.
                        ShushuEventModel shushuEventModel = JsonUtils.fromJson(data, ShushuEventModel.class);
                        if (shushuEventModel != null) {
                            ThinkDataManager.Companion.getInstance().tract(shushuEventModel.getName(), shushuEventModel.getProperties());
                            // A fixed success text is sent right after tract returns. It confirms
                            // only that the call was made.
                            function.onCallBack("trackEvent call success!");
                        }
                    }
                }
            });
        }
    }

    public void registerShushuEventBegin() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(JS_ACTION_SHUSHU_EVENT_BEGIN, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    if (!StringUtils.isEmpty(data)) {
                        ShushuEventModel shushuEventModel = JsonUtils.fromJson(data, ShushuEventModel.class);
                        if (shushuEventModel != null) {
                            // Only the name is used to start the timer. Any properties in the
                            // payload are ignored.
                            ThinkDataManager.Companion.getInstance().onTimeEvent(shushuEventModel.getName());
                            function.onCallBack("trackEventTimeBegin call success!");
                        }
                    }
                }
            });
        }
    }



    public void registerSubscribeNobleEvent() {
        if (bridgeWebView != null) {
            bridgeWebView.registerHandler(APP_ACTION_SUBSCRIBE_NOBLE_EVENT, new BridgeHandler() {
                @Override
                public void handler(String data, final CallBackFunction callback) {
                    // The field is overwritten on each call, so only the most recent request's
                    // callback is kept.
                    appActionSubscribeNobleCallback = callback;

                    // There is no empty check here. The parsed model, which may be null for bad
                    // JSON, goes straight to the dialog.
                    NobleLevelInfoModel subscribeinfo = JsonUtils.fromJson(data,NobleLevelInfoModel.class);

                    // The popup is centred horizontally and closes when the user touches outside
                    // it. The dialog is given the same callback that was stored above.
                    XPopup.Builder builder = new XPopup.Builder(mContext).isCenterHorizontal(true)
                            .dismissOnTouchOutside(true);
                    PayChannelBottomDialog payChannelBottomDialog = new PayChannelBottomDialog(mContext,
                            subscribeinfo, callback);
                    builder.asCustom(payChannelBottomDialog).show();

                }
            });
        }
    }


}
