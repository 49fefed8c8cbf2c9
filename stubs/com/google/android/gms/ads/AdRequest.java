// A stand-in for Google Mobile Ads (AdRequest), used because no registry here serves that library.
// It carries nothing: no request ever reaches an ad server.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
