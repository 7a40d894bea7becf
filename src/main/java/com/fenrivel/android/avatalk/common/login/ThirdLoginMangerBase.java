/*
 * Runs third-party sign-in for Snapchat, Google, Facebook and Twitter, with empty Huawei hooks,
 * and reports one outcome to a ThirdLoginCallback. doLogin stores the provider and callback, then
 * starts the matching provider flow on the UI thread. Results come back through SDK listeners, or
 * through onActivityResult, which the host activity must forward. Every path ends in
 * callLoginByToken, callTwitterV1LoginByToken or doLoginFailure. Each doLogin overwrites the
 * shared loginType, callback, isLogging and retryTimes fields on the singleton, so a later login
 * replaces the earlier one's callback.
 */
package com.fenrivel.android.avatalk.common.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.LoginStatusCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.fenrivel.android.avatalk.base.app.BaseApp;
import com.fenrivel.android.avatalk.base.utils.AppUtils;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils;
import com.fenrivel.android.avatalk.base.utils.ToastUtil;
import com.fenrivel.android.avatalk.base.widget.dialog.ProgressDialogManager;
import com.fenrivel.android.avatalk.common.R;
import com.fenrivel.android.avatalk.common.ThirdLoginManger;
import com.snapchat.kit.sdk.SnapLogin;
import com.snapchat.kit.sdk.core.controller.LoginStateController;
import com.snapchat.kit.sdk.login.models.MeData;
import com.snapchat.kit.sdk.login.models.UserDataResponse;
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Arrays;
import java.util.Objects;

public class ThirdLoginMangerBase {

    /**
     * Error codes handed to ThirdLoginCallback.doLoginFailure. CODE_LOGIN_CANCEL covers Facebook
     * onCancel, Google CANCELED and Snapchat polling that runs out; CODE_LOGIN_FAIL covers the
     * other failures. A missing Google Play Services install reports -1 instead.
     */
    public static final int CODE_LOGIN_FAIL = 1;
    public static final int CODE_LOGIN_CANCEL = 2;
    /**
     * Public so a Huawei flow can launch with it; onActivityResult routes this code to
     * handleHuaweiLoginResult.
     */
    public static final int CODE_REQUEST_HUAWEI_SIGN_IN = 8888;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult. A
     * result with 140 reaches TwitterAuthClient only through the branch that tests for this value.
     */
    private static final int CODE_REQUEST_GOOGLE_SIGN_IN = 1004;
    private static final int CODE_REQUEST_TWITTER_SIGN_IN = 140;
    private static final int CODE_REQUEST_TWITTER_V2_SIGN_IN = 141;
    /**
     * Upper bound on Snapchat re-checks after resume. Each check waits 500 ms and checks run at
     * retryTimes 0 through 15, so polling gives up after 16 checks, about 8 seconds.
     */
    public static final int DEFAULT_RETRY_TIME = 15;
    /**
     * Extra keys read from the CustomTabOAuth2Activity result intent in handleTwitterLoginResult.
     */
    public static final String PARAM_TWITTER_V2_CODE = "PARAM_TWITTER_V2_CODE";
    public static final String PARAM_TWITTER_V2_STATE = "PARAM_TWITTER_V2_STATE";
    private static final String TAG = ThirdLoginMangerBase.class.getName();

    /**
     * Created anew by each Facebook login. onActivityResult forwards any request code it does not
     * otherwise match to this manager while it is non-null.
     */
    private CallbackManager mCallbackManager;
    private TwitterAuthClient mTwitterAuthClient;

    /**
     * Created lazily by getInstance as the ThirdLoginManger subclass.
     */
    protected static ThirdLoginManger instance;
    /**
     * Reset to 0 by every doLogin, so each login gets the full Snapchat polling budget.
     */
    private int retryTimes = 0;

    /**
     * True from doLogin until a success or failure is reported; onResume only polls Snapchat while
     * it is set.
     */
    private boolean isLogging;
    private ThirdLoginType loginType;
    private ThirdLoginCallback callback;


    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * null test is repeated inside so that only one instance is created.
     */
    public static ThirdLoginManger getInstance() {
        if (instance == null) {
            synchronized (ThirdLoginMangerBase.class) {
                if (instance == null) {
                    instance = new ThirdLoginManger();
                }
            }
        }
        return instance;
    }

    /**
     * A null Google server id makes doLoginGoogle fall back to R.string.server_client_id. The
     * Twitter key and secret are passed as empty strings.
     */
    public void doLogin(FragmentActivity mContext, ThirdLoginType loginType, ThirdLoginCallback callback) {
        doLogin(mContext, loginType, null, "", "", callback);
    }

    public void doLogin(FragmentActivity mContext, ThirdLoginType loginType, String googleServerId,
                        String twitterApiKey, String twitterApiSecret, ThirdLoginCallback callback) {
        // A null callback or type is ignored: nothing starts and no failure is reported.
        if (callback != null && loginType != null) {
            this.loginType = loginType;
            this.callback = callback;
            isLogging = true;

            retryTimes = 0;
            // Provider flows start on the UI thread. isSafeRunning is checked again inside because
            // the activity may finish before the runnable runs.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isSafeRunning(mContext)) {
                        return;
                    }
                    // Types without a case here (NONE, INSTAGRM, TWITTER_V2, VISITOR, EMAIL,
                    // PHONE) start nothing and leave isLogging true.
                    switch (loginType) {
                        case SNAPCHAT:
                            doLoginSnapchat(mContext);
                            break;
                        case HUAWEI:
                            doLoginHuawei(mContext);
                            break;
                        case GOOGLE:
                            doLoginGoogle(mContext, googleServerId);
                            break;
                        case FACEBOOK:
                            doLoginFacebook(mContext);
                            break;
                        case TWITTER:
                            doLoginTwitter(mContext, twitterApiKey, twitterApiSecret);
                            break;
                    }
                }
            });
        }
    }

    /**
     * The host calls this from its own onResume. While a Snapchat login is pending, it waits 500
     * ms and then checks whether the user is logged in. The Handler binds to the calling thread's
     * looper.
     */
    public void onResume(final FragmentActivity mContext) {
        if (loginType == ThirdLoginType.SNAPCHAT && isLogging) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doLoginSnapchatByLoggedIn(mContext);
                }
            }, 500);
        }
    }

    /**
     * 授权后，获取到相应的token等数据后，调用此方法，通知界面
     */
    public void callLoginByToken(ThirdLoginType type, String token) {
        LogUtils.d("callLoginByToken-->type=" + type.getChannel());

        // Clears isLogging before notifying, so a later onResume does not poll Snapchat again.
        isLogging = false;
        ThirdLoginModel model = new ThirdLoginModel();
        model.setLoginType(type);
        model.setToken(token);

        if (callback != null) {
            // A null or empty token turns the success path into a CODE_LOGIN_FAIL failure.
            if (TextUtils.isEmpty(token)) {
                callback.doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
            } else {
                callback.doLoginSuccess(model);
            }
        }
    }

    /**
     * OAuth 1 variant that also carries the token secret, user id and user name. Only the token is
     * tested for emptiness.
     */
    public void callTwitterV1LoginByToken(ThirdLoginType type, String token, String tokenSecrect, String userId, String userName) {
        LogUtils.d("callLoginByToken-->type=" + type.getChannel()
                + ",userId=" + userId
                + ",userName=" + userName);

        isLogging = false;
        if (callback != null) {
            if (TextUtils.isEmpty(token)) {
                callback.doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
            } else {
                ThirdLoginModel model = new ThirdLoginModel();
                model.setLoginType(type);
                model.setToken(token);
                model.setTwitterOAuth1TokenSecret(tokenSecrect);
                model.setUserId(userId);
                model.setUserName(userName);

                callback.doLoginSuccess(model);
            }
        }
    }

    /**
     * 登录失败时调用此方法，通知界面
     */
    public void doLoginFailure(int errorCode, String errorMsg) {
        LogUtils.d("doLoginFailure-->errorCode=" + errorCode + ",errorMsg=" + errorMsg);

        // Cleared even when no callback is set, so pending Snapchat polling stops at the next
        // onResume.
        isLogging = false;
        if (callback != null) {
            callback.doLoginFailure(errorCode, errorMsg);
        }
    }

    /**
     * Empty in this class, so a HUAWEI login does nothing unless this is overridden.
     */
    public void doLoginHuawei(FragmentActivity mContext) {

    }

    public void handleHuaweiLoginResult(int requestCode, Intent data) {

    }

    /**
     * Registers a login-state listener and then starts the token grant. Success fetches user
     * details; failure or logout reports CODE_LOGIN_FAIL. The onResume polling path can also reach
     * getSnapUserDetails.
     */
    public void doLoginSnapchat(final FragmentActivity mContext){
        SnapLogin.getLoginStateController(mContext)
                .addOnLoginStateChangedListener(
                        new LoginStateController.OnLoginStateChangedListener() {
                            @Override
                            public void onLoginSucceeded() {
                                dismissProgressDialog();

                                LogUtils.d("SnapkitLogin was successful");
                                getSnapUserDetails(mContext);
                            }

                            @Override
                            public void onLoginFailed() {
                                dismissProgressDialog();

                                LogUtils.d("SnapkitLogin was unsuccessful");
                                doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
                            }

                            @Override
                            public void onLogout() {
                                dismissProgressDialog();
                                LogUtils.d("SnapkitLogin User logged out");
                                doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
                            }
                        });

        // Start the Snapchat authorization flow
        SnapLogin.getAuthTokenManager(mContext).startTokenGrant();
    }

    /**
     * One polling step. Example: the first check runs with retryTimes 0; if the user is not logged
     * in, it becomes 1 and onResume posts another check. Once a check fails at retryTimes 15, it
     * reports CODE_LOGIN_CANCEL.
     */
    private void doLoginSnapchatByLoggedIn(FragmentActivity mContext) {
        if (!isSafeRunning(mContext)) {
            return;
        }

        if (SnapLogin.isUserLoggedIn(mContext)) {
            LogUtils.d("SnapkitLogin --> The user is logged in");

            getSnapUserDetails(mContext);
        } else {
            if (retryTimes < DEFAULT_RETRY_TIME) {
                retryTimes++;
                onResume(mContext);
                LogUtils.d("SnapkitLogin --> retryTimes = " + retryTimes);
            } else {
                dismissProgressDialog();
                doLoginFailure(CODE_LOGIN_CANCEL,ResourcesUtils.getStr(R.string.login_cancel));
            }
        }
    }

    /**
     * Shows a progress dialog and queries the user's external id, display name and Bitmoji avatar.
     * Only the external id is passed on as the token.
     */
    private void getSnapUserDetails(FragmentActivity mContext) {
        if (!isSafeRunning(mContext)) {
            return;
        }

        ProgressDialogManager.Companion.getInstance().showProgressDialog(mContext);

        // Define the GraphQL query to fetch data for the user
        String query = "{me{externalId, displayName, bitmoji{avatar}}}";
        SnapLogin.fetchUserData(
                mContext,
                query,
                null,
                new FetchUserDataCallback() {
                    @Override
                    public void onSuccess(UserDataResponse userDataResponse) {
                        dismissProgressDialog();
                        // A null response, data or me object returns after hiding the dialog
                        // without notifying the callback, and isLogging stays true.
                        if (userDataResponse == null || userDataResponse.getData() == null) {
                            return;
                        }

                        LogUtils.d("SnapkitLogin --> onSuccess");

                        MeData meData = userDataResponse.getData().getMe();
                        if (meData == null) {
                            return;
                        }

                        LogUtils.d("meData==" + meData.getDisplayName());
                        LogUtils.d("meData==" + meData.getExternalId());
                        LogUtils.d("meData==" + (meData.getBitmojiData() != null
                                ? meData.getBitmojiData().getAvatar() : null));

                        callLoginByToken(ThirdLoginType.SNAPCHAT, meData.getExternalId());
                    }

                    @Override
                    public void onFailure(boolean isNetworkError, int statusCode) {
                        dismissProgressDialog();

                        LogUtils.d("SnapkitLogin --> No user data fetched " + statusCode);
                        doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
                    }
                });
    }

    /**
     * Shared by every Facebook login. Success requires a non-null, unexpired access token;
     * otherwise it reports CODE_LOGIN_FAIL.
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            LogUtils.d("facebookCallback: onSuccess loginResult=" + loginResult.toString());
            AccessToken accessToken = loginResult.getAccessToken();
            boolean isAvalidToken = (accessToken != null && (!accessToken.isExpired()));
            if (isAvalidToken) {
                callLoginByToken(ThirdLoginType.FACEBOOK, accessToken.getToken());
            } else {
                doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
            }
        }

        @Override
        public void onCancel() {
            LogUtils.e("facebookCallback: onCancel ");
            doLoginFailure(CODE_LOGIN_CANCEL, ResourcesUtils.getStr(R.string.login_cancel));
        }

        @Override
        public void onError(FacebookException error) {
            LogUtils.e("facebookCallback: failed code = " + error.toString());
            doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
        }
    };

    /**
     * A fresh CallbackManager is registered before the login starts, so the activity result
     * forwarded by onActivityResult reaches facebookCallback. Read access is requested for
     * public_profile and email.
     */
    public void doLoginFacebook(final FragmentActivity mContext) {
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, facebookCallback);
        LoginManager.getInstance().logInWithReadPermissions(mContext, Arrays.asList("public_profile", "email"));
        // Only logs the existing login status; the login outcome still arrives through
        // facebookCallback.
        LoginManager.getInstance().retrieveLoginStatus(mContext, new LoginStatusCallback() {
            @Override
            public void onCompleted(AccessToken accessToken) {
                LogUtils.w("facebook retrieveLoginStatus onCompleted:" + accessToken.getUserId());
            }

            @Override
            public void onFailure() {
                LogUtils.e("facebook retrieveLoginStatus onFailure: No access token could be retrieved for the user");
            }

            @Override
            public void onError(Exception exception) {
                LogUtils.e("facebook retrieveLoginStatus onError:" + exception.getMessage());
            }
        });
    }

    private void doLoginFacebookByToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isAvalidToken = (accessToken != null && (!accessToken.isExpired()));
        if (isAvalidToken) {
            callLoginByToken(ThirdLoginType.FACEBOOK, accessToken.getToken());
        }
    }

    /**
     * @param serverId IDs can be obtained from the API Console:
     *                 Navigate to the Credentials page, click on the relevant OAuth client ID,
     *                 and then key the string in the Client ID field from Google API Console.
     */
    public void doLoginGoogle(final FragmentActivity mContext, String serverId) {
        // Without usable Google Play Services, it fails with code -1 and does not launch the
        // sign-in intent.
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(mContext);
        if (resultCode != ConnectionResult.SUCCESS) {
            doLoginFailure(-1, ResourcesUtils.getStr(R.string.google_service_unable));
            return;
        }

        String clientId;
        // A null or empty serverId falls back to the client id in the string resources.
        if (serverId == null || serverId.isEmpty()) {
            clientId = ResourcesUtils.getStr(R.string.server_client_id);
        } else {
            clientId = serverId;
        }

        // requestIdToken makes the account carry an id token, which handleSignInResult passes on
        // as the login token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestProfile()
                .requestEmail()
                .build();
        GoogleSignInClient client = GoogleSignIn.getClient(mContext, gso);
        Intent signInIntent = client.getSignInIntent();
        // The result returns with CODE_REQUEST_GOOGLE_SIGN_IN, which onActivityResult routes to
        // handleSignInResult.
        mContext.startActivityForResult(signInIntent, CODE_REQUEST_GOOGLE_SIGN_IN);
    }

    public void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when the sign-in task failed, so failure status codes
            // go to the catch block.
            GoogleSignInAccount googleAccount = completedTask.getResult(ApiException.class);
            if (googleAccount == null) {
                // A null account reports CODE_LOGIN_FAIL with the internet-error message rather
                // than the generic failure text.
                doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.error_internet));
                return;
            }

            callLoginByToken(ThirdLoginType.GOOGLE, googleAccount.getIdToken());
        } catch (ApiException e) {
            LogUtils.e("signInResult: failed code = " + e.getStatusCode());
            e.printStackTrace();

            // Shows the API status message as a toast, then maps CANCELED to CODE_LOGIN_CANCEL and
            // every other status to CODE_LOGIN_FAIL.
            ToastUtil.showToast(e.getStatusMessage());
            if (CommonStatusCodes.CANCELED == e.getStatusCode()) {
                doLoginFailure(CODE_LOGIN_CANCEL, ResourcesUtils.getStr(R.string.login_cancel));
            } else {
                doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
            }
        }
    }

    /**
     * When the Twitter app is installed, it uses OAuth 1 through the Twitter SDK with the given
     * consumer key and secret. Otherwise it goes straight to the OAuth 2 custom-tab flow.
     */
    public void doLoginTwitter(FragmentActivity mContext, String consumerKey, String consumerSecret) {
        boolean twitterInstalled = AppUtils.checkTwitterInstalled(mContext);
        if (twitterInstalled) {
            twitterOauth1(mContext, consumerKey, consumerSecret);
        } else {
            twitterOauth2(mContext);
        }
    }

    private void twitterOauth1(FragmentActivity mContext, String consumerKey, String consumerSecret) {
        TwitterConfig config = new TwitterConfig.Builder(mContext)
                .logger(new DefaultLogger(Log.WARN))
                .twitterAuthConfig(new TwitterAuthConfig(consumerKey, consumerSecret))
                .debug(false)
                .build();
        // Re-initialises the Twitter SDK on every call with the supplied consumer key and secret.
        Twitter.initialize(config);

        mTwitterAuthClient = new TwitterAuthClient();
        mTwitterAuthClient.authorize(mContext, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
                    @Override
                    public void success(Result<TwitterSession> twitterSessionResult) {
                        LogUtils.d("twitter", "twitter login success");
                        // Concatenation turns the numeric user id into a string.
                        String user_id = "" + twitterSessionResult.data.getUserId();
                        String user_name = twitterSessionResult.data.getUserName();
                        TwitterAuthToken token = twitterSessionResult.data.getAuthToken();
                        String access_token = token.token;
                        String tokenSecret = token.secret;

                        LogUtils.d("twitter", "twitter login success: user_id=" + user_id
                                + "; user_name=" + user_name);

                        // An empty or null access token reports failure instead of success.
                        boolean isAvalidToken = (access_token != null && (!access_token.isEmpty()));
                        if (isAvalidToken) {
                            callTwitterV1LoginByToken(ThirdLoginType.TWITTER, access_token, tokenSecret, user_id, user_name);
                        } else {
                            doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
                        }
                    }

                    @Override
                    public void failure(TwitterException e) {
                        if (e != null) {
                            LogUtils.e("twitter", "twitter login failure:" + e.getMessage());
                            // Falls back to OAuth 2 only for this exact message or a null
                            // exception. Other failures are logged and the callback is not
                            // notified.
                            if (Objects.equals(e.getMessage(), "Failed to get request token")) {//降级oauth 2.0授权
                                twitterOauth2(mContext);
                            }
                        } else {
                            twitterOauth2(mContext);
                        }
                    }
                }
        );
    }

    private void twitterOauth2(FragmentActivity mContext) {
        // The activity returns with CODE_REQUEST_TWITTER_V2_SIGN_IN, which onActivityResult routes
        // to handleTwitterLoginResult.
        mContext.startActivityForResult(new Intent(mContext, CustomTabOAuth2Activity.class), CODE_REQUEST_TWITTER_V2_SIGN_IN);
    }

    /**
     * Any result other than RESULT_OK fails. On success, the authorization code, not an access
     * token, becomes the TWITTER_V2 token. The state value is only logged.
     */
    private void handleTwitterLoginResult(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
            return;
        }

        String code = data.getStringExtra(PARAM_TWITTER_V2_CODE);
        String state = data.getStringExtra(PARAM_TWITTER_V2_STATE);
        LogUtils.d("twitter", "twitter OAuth login success: state=" + state);

        boolean isAvalidToken = (code != null && (!code.isEmpty()));
        if (isAvalidToken) {
            callLoginByToken(ThirdLoginType.TWITTER_V2, code);
        } else {
            doLoginFailure(CODE_LOGIN_FAIL, ResourcesUtils.getStr(R.string.login_failed));
        }
    }

    /**
     * The host activity must forward its results here. A 140 result arrives while no Twitter
     * client exists fails its branch and falls through to the Facebook CallbackManager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_REQUEST_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else if (requestCode == CODE_REQUEST_TWITTER_SIGN_IN && mTwitterAuthClient != null) {
            mTwitterAuthClient.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == CODE_REQUEST_TWITTER_V2_SIGN_IN) {
            handleTwitterLoginResult(resultCode, data);
        } else if (requestCode == CODE_REQUEST_HUAWEI_SIGN_IN) {
            // Hands resultCode to the handler's requestCode parameter.
            handleHuaweiLoginResult(resultCode, data);
        } else {
            if (mCallbackManager != null) {
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void logoutHuawei() {

    }

    /**
     * Clears the Snapchat token through the application context, logs out of Facebook and calls
     * the Huawei hook. Google and Twitter sessions are not touched here.
     */
    public void logout() {
        SnapLogin.getAuthTokenManager(BaseApp.Companion.getContext()).clearToken();
        LoginManager.getInstance().logOut();

        logoutHuawei();
    }

    public void dismissProgressDialog() {
        ProgressDialogManager.Companion.getInstance().dismissProgressDialog();
    }

    public boolean isSafeRunning(FragmentActivity mContext) {
        // False for a null, finishing or destroyed activity. Callers then return without starting
        // UI work.
        return !(mContext == null || mContext.isFinishing() || mContext.isDestroyed());
    }

    /**
     * After this call, results still arriving are dropped: callLoginByToken and doLoginFailure
     * find no callback, and Facebook results are no longer forwarded. isLogging is not reset.
     */
    public void clearCallBack() {
        this.callback = null;
        this.mCallbackManager = null;
        this.mTwitterAuthClient = null;
    }
}
