// Replaces Fast-Android-Networking's StringRequestListener (com.amitshekhar.android:
// android-networking 1.0.x, not served): the outcome of getAsString, on the main thread.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
