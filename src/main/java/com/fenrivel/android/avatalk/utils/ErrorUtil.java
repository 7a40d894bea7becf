package com.fenrivel.android.avatalk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.fenrivel.android.avatalk.R;
import com.fenrivel.android.avatalk.base.utils.LogUtils;
import com.fenrivel.android.avatalk.base.utils.ToastUtil;

/**
 * Shows the user what went wrong with a request: the server's message, or for a transport failure
 * (no network, a body that was not JSON) the app's own text; and turns Play Billing result codes into
 * the text of a failed payment.
 */
public class ErrorUtil {

    private static final String TAG = "ErrorUtil";

    /** Transport failures the HTTP layer reports with negative codes (HttpConstants). */
    private static final String STATE_FAILED = "-100";
    private static final String STATE_JSON_ERROR = "-200";
    private static final String STATE_NET_ERROR = "-300";

    /** A failed request to url: its message is shown briefly. */
    public static void handleError(Context context, String url, String code, String msg) {
        LogUtils.e(TAG, "request failed: url=" + url + " code=" + code + " msg=" + msg);
        show(context, false, code, msg);
    }

    /** A failed request: its message is shown, for longer when longToast is true. */
    public static void handleError(Context context, boolean longToast, String code, String msg) {
        LogUtils.e(TAG, "request failed: code=" + code + " msg=" + msg);
        show(context, longToast, code, msg);
    }

    private static void show(Context context, boolean longToast, String code, String msg) {
        if (context == null) {
            return;
        }
        String text = msg;
        if (TextUtils.isEmpty(text)) {
            if (STATE_NET_ERROR.equals(code) || STATE_FAILED.equals(code) || STATE_JSON_ERROR.equals(code)) {
                text = context.getString(R.string.error_internet);
            } else {
                return;
            }
        }
        if (longToast) {
            ToastUtil.showTopLong(context, text);
        } else {
            ToastUtil.showTop(context, text);
        }
    }

    /**
     * The text for a failed Play Billing purchase: a known billing code gets the app's text, any
     * other failure the message given, else the generic payment failure.
     */
    public static String getPayFailureStr(int code, String error) {
        Context context = com.fenrivel.android.avatalk.base.app.BaseApp.getContext();
        switch (code) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return context.getString(R.string.pay_user_canceled);
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                return context.getString(R.string.error_internet);
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return context.getString(R.string.pay_billing_unavailable);
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return context.getString(R.string.pay_item_unavailable);
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return context.getString(R.string.pay_item_already_owned);
            default:
                return TextUtils.isEmpty(error) ? context.getString(R.string.str_payment_failure) : error;
        }
    }
}
