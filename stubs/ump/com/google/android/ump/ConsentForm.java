// Replaces UMP's ConsentForm (com.google.android.ump:user-messaging-platform, not served): only its
// dismissal callback is used.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** formError is null when the form was dismissed normally or was not needed. */
        void onConsentFormDismissed(FormError formError);
    }
}
