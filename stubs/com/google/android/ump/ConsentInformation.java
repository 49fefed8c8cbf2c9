// A stand-in for Google's User Messaging Platform (ConsentInformation), used because no registry here
// serves that library. No consent service: an update succeeds at once with status NOT_REQUIRED and
// no form is ever available; reset() goes back to UNKNOWN.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {

    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    static final ConsentInformation INSTANCE = new ConsentInformation();

    private volatile int consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // This ignores params and never calls onFailure; the real service may report REQUIRED or
        // fail.
        consentStatus = ConsentStatus.NOT_REQUIRED;
        if (onSuccess != null) onSuccess.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
    }
}
