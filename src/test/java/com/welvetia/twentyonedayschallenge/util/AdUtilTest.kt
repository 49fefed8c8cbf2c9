package com.welvetia.twentyonedayschallenge.util

import android.app.Application
import androidx.preference.PreferenceManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The consent rule over the IABTCF strings the consent service stores: ads need consent
 * to purpose 1 with Google (vendor 755) consenting, and purposes 2, 7, 9, 10 by consent or legitimate
 * interest. Needs no database, so it runs on a plain Application, also where ObjectBox cannot load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdUtilTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * 754 zeros and then the flag, so the flag is character 755, Google's vendor position.
     */
    private fun vendor(on: Boolean) = "0".repeat(754) + if (on) "1" else "0"

    private fun canShowAds(purposes: String, vendorConsent: Boolean, purposesLI: String = "", vendorLI: Boolean = false): Boolean {
        // commit writes synchronously, so canShowAds reads these values.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("IABTCF_PurposeConsents", purposes)
            .putString("IABTCF_VendorConsents", vendor(vendorConsent))
            .putString("IABTCF_PurposeLegitimateInterests", purposesLI)
            .putString("IABTCF_VendorLegitimateInterests", vendor(vendorLI))
            .commit()
        return AdUtil.canShowAds(app)
    }

    @Test
    fun adsNeedStorageConsentAndTheOtherPurposesByConsentOrLegitimateInterest() {
        // Not GDPR until IABTCF_gdprApplies is 1.
        assertFalse(AdUtil.isGDPR(app))
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("IABTCF_gdprApplies", 1).commit()
        assertTrue(AdUtil.isGDPR(app))

        assertTrue(canShowAds("1111111111", vendorConsent = true))
        // Without consent to purpose 1, the other purposes are not enough.
        assertFalse(canShowAds("0111111111", vendorConsent = true))
        // Legitimate interest cannot replace consent to purpose 1 or Google's vendor consent.
        assertFalse(canShowAds("1111111111", vendorConsent = false, purposesLI = "1111111111", vendorLI = true))
        // Consent to purpose 1, plus legitimate interest in purposes 2, 7, 9 and 10 with Google's
        // legitimate-interest flag, allows ads.
        assertTrue(canShowAds("1000000000", vendorConsent = true, purposesLI = "0100001011", vendorLI = true))
        // The same, but without purpose 10, refuses ads.
        assertFalse(canShowAds("1000000000", vendorConsent = true, purposesLI = "0100001010", vendorLI = true))
        // Nothing stored means no ads.
        assertFalse(canShowAds("", vendorConsent = false))
    }
}
