// A stand-in for Google Mobile Ads (InterstitialAd), used because no registry here serves that library.
// There is no ad server: load() never fills, so no callback is made and no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        // Never fills; the callers have no failure callback to tell.
    }

    public void show(Activity activity) {
        // Nothing to show.
    }
}
