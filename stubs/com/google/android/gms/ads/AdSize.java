// A stand-in for Google Mobile Ads (AdSize), used because no registry here serves that library.
// Holds a banner size in dp; the adaptive size is the given width at a fixed 50 dp height.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private static final int BANNER_HEIGHT_DP = 50;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is fixed at 50 dp; the SDK works out the adaptive height per device.
        return new AdSize(Math.max(width, 0), BANNER_HEIGHT_DP);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
