// Replaces Fast-Android-Networking's Priority (com.amitshekhar.android:android-networking 1.0.x,
// not served): how urgent a request is.
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
