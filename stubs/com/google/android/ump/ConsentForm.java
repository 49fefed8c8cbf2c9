// A stand-in for Google's User Messaging Platform (ConsentForm), used because no registry here serves
// that library. The stand-in never loads a form, so no instance is ever made.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener onDismissed);
}
