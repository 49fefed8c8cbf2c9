// A stand-in for Google Mobile Ads (InterstitialAdLoadCallback), used because no registry here serves
// that library. The stand-in's load() never fills, so onAdLoaded is never called.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
