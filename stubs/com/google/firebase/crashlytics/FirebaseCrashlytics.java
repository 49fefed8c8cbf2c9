// A stand-in for Firebase Crashlytics, used because no registry here serves that library.
// No crash-report service: each recorded exception is written with the custom keys set so far to
// android.util.Log (tag "Crashlytics"). It never throws.
package com.google.firebase.crashlytics;

import android.util.Log;
import java.util.Map;
import java.util.TreeMap;

public final class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> keys = new TreeMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, int value) {
        setCustomKey(key, String.valueOf(value));
    }

    public synchronized void setCustomKey(String key, String value) {
        if (key != null) keys.put(key, String.valueOf(value));
    }

    public void recordException(Throwable throwable) {
        try {
            String keyText;
            synchronized (this) {
                keyText = keys.toString();
            }
            Log.w(TAG, "non-fatal report, keys " + keyText, throwable);
        } catch (Throwable ignored) {
            // A report must never break the caller.
        }
    }
}
