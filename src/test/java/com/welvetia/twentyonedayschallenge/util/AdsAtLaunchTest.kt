/*
 * Launches the main screen with ObjectBox available and checks three things it manages. First, the
 * interstitial counter rises on each ShowAdEvent and resets at the tenth, with no counting for
 * premium. Second, when GDPR applies, a stored consent is reset once the grant is more than 30
 * days old, unless the user is premium. Third, the review request is counted per launch and made
 * at the sixtieth launch. Each check reads the shared preferences object prefs after the screen
 * has acted.
 */
package com.welvetia.twentyonedayschallenge.util

import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.google.android.play.core.review.ReviewException
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.adTriggerCount
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.appReviewCount
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper.consentDateGrantedMillis
import com.welvetia.twentyonedayschallenge.event.ShowAdEvent
import com.welvetia.twentyonedayschallenge.ui.main.bottomsheet.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration
import java.util.concurrent.TimeUnit

/** What MainActivity does about ads, consent and reviews, with the ads and consent stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsAtLaunchTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesHelper.customPreference(app)

    /** A completed day as DayChallengeActivity reports it; the main screen acts 300 ms later. */
    private fun completeADay() {
        RxBus.publish(ShowAdEvent())
        // Running the main looper 300 ms ahead lets the delayed reaction happen before the counter
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun theInterstitialComesEveryTenCompletionsAndNotForPremium() {
        launchMain()
        // Nine completions raise the counter from 0 to 9 without showing an ad.
        repeat(9) { completeADay() }
        assertEquals(9, prefs.adTriggerCount)
        // The tenth completion brings the counter back to 0.
        completeADay()
        assertEquals(0, prefs.adTriggerCount)
        PreferencesHelper.setPremium(prefs, true)
        // Once premium, a completion leaves the counter at 0.
        completeADay()
        assertEquals(0, prefs.adTriggerCount)
    }

    @Test
    fun consentIsResetMoreThanThirtyDaysAfterAGrantThatAllowsNoAds() {
        // Marks GDPR as applying through the IABTCF flag in the default shared preferences.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("IABTCF_gdprApplies", 1).commit()
        val consent = UserMessagingPlatform.getConsentInformation(app)
        fun launchGrantedDaysAgo(days: Long): Int {
            // The grant time is written before each launch, so each launch sees that age.
            prefs.consentDateGrantedMillis = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)
            launchMain()
            return consent.consentStatus
        }
        // No IABTCF purpose strings are stored here, so the grant allows no ads. At 30 days it is
        // still kept.
        assertEquals(ConsentStatus.NOT_REQUIRED, launchGrantedDaysAgo(30))
        // At 31 days the consent status goes back to UNKNOWN, which means it was reset.
        assertEquals(ConsentStatus.UNKNOWN, launchGrantedDaysAgo(31))
        PreferencesHelper.setPremium(prefs, true)
        // For a premium user the consent is not reset, even at 31 days.
        assertEquals(ConsentStatus.NOT_REQUIRED, launchGrantedDaysAgo(31))
    }

    @Test
    fun reviewIsAskedAtTheSixtiethLaunchAndTheCountStartsAgain() {
        val failures = ArrayList<Throwable>()
        val tree = object : Timber.Tree() {
            // Only review failures are collected, so other logged messages do not affect the
            // counts below.
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (t is ReviewException) failures += t }
        }
        Timber.plant(tree)
        // 58 means the next launch is the 59th and the one after it the 60th.
        prefs.appReviewCount = 58
        launchMain()
        // The 59th launch only counts up; no review is requested and nothing fails.
        assertEquals(59, prefs.appReviewCount)
        assertEquals(0, failures.size)
        // Without a Play Store, Play's review library answers the request with a failure.
        val main = launchMain().get()
        Timber.uproot(tree)
        // The 60th launch requests a review, and the counter starts again from 0.
        assertEquals(0, prefs.appReviewCount)
        assertEquals(1, failures.size)
        // The failed review request does not close the main screen, which still shows the user's
        // name.
        assertFalse(main.isFinishing)
        assertEquals("Robin", main.findViewById<TextView>(R.id.userNameTextView).text.toString())
    }
}
