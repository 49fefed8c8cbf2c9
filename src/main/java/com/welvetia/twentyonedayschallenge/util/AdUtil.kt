/*
 * Sizes anchored adaptive banner ads and decides, from IAB TCF consent values in the default
 * shared preferences, whether ads and personalized ads may be shown. getAdSize converts a width in
 * pixels to dp and asks the ads SDK for a banner of that width. If either sizing path throws, it
 * falls back to the full display width. canShowAds and canShowPersonalizedAds read four consent
 * strings and the vendor flags at position 755. They combine per-purpose checks through
 * hasConsentFor and hasConsentOrLegitimateInterestFor, both built on hasAttribute's one-based
 * lookup of '1' characters.
 */
package com.welvetia.twentyonedayschallenge.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.widget.FrameLayout
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdSize
import timber.log.Timber

object AdUtil {
    const val LIMITER_BEFORE_SHOW_INTERSTITIAL_AD = 10

    /**
     * The ad unit ID for a banner ad.
     */
    val bannerUnitId: String
        get() = "ca-app-pub-0000000000000000/0000000000"

    /**
     * The ad unit ID for an interstitial ad.
     */
    val interstitialAdUnitId: String
        get() = "ca-app-pub-0000000000000000/1111111111"

    /**
     * Returns an adaptive banner sized to the container's width in dp, or the screen's before the
     * container is laid out, e.g. 1080 px at density 3.0 gives 360.
     */
    fun getAdSize(context: Context, container: FrameLayout): AdSize {
        // There are two paths by API level: up to R the width comes from a Display's
        // DisplayMetrics, and above R from the window's current bounds. Both divide pixels by
        // density, e.g. a 720 px container at density 2.0 gives 360 dp.
        try {
            // Determine the screen width (less decorations) to use for the ad width.
            // If the ad hasn't been laid out, default to the full screen width.
            return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                // At exactly R this inner check takes context.display; below R it reads the
                // deprecated default display from the activity's window manager.
                val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.display
                } else {
                    val windowManager = (context as Activity).windowManager
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay
                }
                val outMetrics = DisplayMetrics()
                display?.getRealMetrics(outMetrics)
                val density = outMetrics.density
                // The container's width once it has been laid out, else the display's.
                val adWidthPixels = container.width.takeIf { it > 0 }?.toFloat() ?: outMetrics.widthPixels.toFloat()
                // The conversion truncates toward zero, so 1079 px at density 3.0 gives 359 dp,
                // not 360.
                val adWidth = (adWidthPixels / density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
            } else {
                val bounds = (context as Activity).windowManager.currentWindowMetrics.bounds
                var adWidthPixels = container.width.toFloat()
                // A container that has not been laid out reports width 0, so the window bounds'
                // width is used instead.
                if (adWidthPixels == 0f) {
                    adWidthPixels = bounds.width().toFloat()
                }
                val adWidth =
                    (adWidthPixels / context.getResources().displayMetrics.density).toInt()
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
            }
        } catch (ex: Exception) {
            // A failure in either path is logged, and the size is rebuilt from the display's full
            // width, ignoring the container.
            Timber.e(ex)
            val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.display
            } else {
                val windowManager = (context as Activity).windowManager
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay
            }
            val outMetrics = DisplayMetrics()
            display?.getRealMetrics(outMetrics)
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context,
                (outMetrics.widthPixels / outMetrics.density).toInt()
            )
        }
    }

    /**
     * Returns true only when the stored IABTCF_gdprApplies int is 1; a missing key reads as 0 and
     * gives false.
     */
    fun isGDPR(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getInt("IABTCF_gdprApplies", 0) == 1
    }

    fun canShowAds(context: Context): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Missing keys become empty strings, and hasAttribute is false for any positive index on
        // an empty string, so with no stored consent this returns false.
        val purposeConsents = preferences.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendorConsents = preferences.getString("IABTCF_VendorConsents", "") ?: ""
        val vendorLI = preferences.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposeLI = preferences.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""

        val googleId = 755
        // Vendor consent and vendor legitimate interest are each read once at position 755 and
        // reused for every purpose below.
        val hasGoogleVendorConsent = hasAttribute(vendorConsents, index = googleId)
        val hasGoogleVendorLI = hasAttribute(vendorLI, index = googleId)

        // Minimum required for non-personalized ads
        return hasConsentFor(
            listOf(1),
            purposeConsent = purposeConsents,
            hasVendorConsent = hasGoogleVendorConsent
        )
                &&
                hasConsentOrLegitimateInterestFor(
                    listOf(2, 7, 9, 10),
                    purposeConsent = purposeConsents,
                    purposeLI = purposeLI,
                    hasVendorConsent = hasGoogleVendorConsent,
                    hasVendorLI = hasGoogleVendorLI
                )
    }

    /**
     * Works like canShowAds, except that purposes 3 and 4 also need explicit consent alongside
     * purpose 1; purposes 2, 7, 9 and 10 still accept either basis.
     */
    fun canShowPersonalizedAds(context: Context): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val purposeConsents = preferences.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendorConsents = preferences.getString("IABTCF_VendorConsents", "") ?: ""
        val vendorLI = preferences.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposeLI = preferences.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""

        val googleId = 755
        val hasGoogleVendorConsent = hasAttribute(vendorConsents, index = googleId)
        val hasGoogleVendorLI = hasAttribute(vendorLI, index = googleId)

        return hasConsentFor(
            listOf(1, 3, 4),
            purposeConsent = purposeConsents,
            hasVendorConsent = hasGoogleVendorConsent
        )
                &&
                hasConsentOrLegitimateInterestFor(
                    listOf(2, 7, 9, 10),
                    purposeConsent = purposeConsents,
                    purposeLI = purposeLI,
                    hasVendorConsent = hasGoogleVendorConsent,
                    hasVendorLI = hasGoogleVendorLI
                )
    }

    /**
     * Looks up the one-based position index in a string of flag characters; a string shorter than
     * index gives false. For example, "1101" gives true for index 1, false for 3 and false for 5.
     */
    private fun hasAttribute(input: String, index: Int): Boolean {
        return input.length >= index && input[index - 1] == '1'
    }

    private fun hasConsentFor(
        purposes: List<Int>, purposeConsent: String, hasVendorConsent: Boolean
    ): Boolean {
        // Every listed purpose must have a '1' in the consent string and the vendor must have
        // consent; an empty purpose list leaves only the vendor check.
        return purposes.all { p ->
            hasAttribute(purposeConsent, index = p)
        } && hasVendorConsent
    }

    private fun hasConsentOrLegitimateInterestFor(
        purposes: List<Int>,
        purposeConsent: String,
        purposeLI: String,
        hasVendorConsent: Boolean,
        hasVendorLI: Boolean
    ): Boolean {
        // For each purpose, either legitimate interest for both the purpose and the vendor, or
        // consent for both, is enough, so different purposes may pass on different bases. Purpose
        // consent paired only with vendor legitimate interest does not count, and an empty list
        // returns true.
        return purposes.all { p ->
            (hasAttribute(purposeLI, index = p) && hasVendorLI) ||
                    (hasAttribute(purposeConsent, index = p) && hasVendorConsent)
        }
    }
}
