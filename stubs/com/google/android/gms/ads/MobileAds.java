// A stand-in for Google Mobile Ads (MobileAds), used because no registry here serves that library.
// There is no ad server: initialize() does nothing but report completion at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) listener.onInitializationComplete();
    }
}
