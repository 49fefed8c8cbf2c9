// A stand-in for Google's User Messaging Platform (UserMessagingPlatform), used because no registry
// here serves that library. One shared ConsentInformation; loading a form always fails, as no
// consent form is available here.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.INSTANCE;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        if (onFailure != null) onFailure.onConsentFormLoadFailure(new FormError(0, "No consent form is available"));
    }
}
