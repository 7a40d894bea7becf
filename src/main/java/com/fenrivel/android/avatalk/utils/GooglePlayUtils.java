package com.fenrivel.android.avatalk.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens Google Play's page where the user manages (renews, fixes the payment of, cancels) the app's
 * subscriptions.
 */
public class GooglePlayUtils {

    private static final String SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions";

    public static void transferToGooglePlaySubscriptions(Context context) {
        if (context == null) {
            return;
        }
        Uri uri = Uri.parse(SUBSCRIPTIONS_URL).buildUpon()
                .appendQueryParameter("package", context.getPackageName())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no browser and no Play Store
        }
    }
}
