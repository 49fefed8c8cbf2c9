/*
 * Checks the remove-ads purchase from three entry points, with ObjectBox available through the
 * class rule. The settings link opens the purchase screen, which reports billing as unavailable. A
 * report on the purchase screen's manager makes the app premium and hides the banner on a
 * statistics screen that was already open. Main's own billing manager, read by reflection, ignores
 * a pending purchase but restores an owned one. Every report goes through report(): the listener
 * is called with OK, AppRun settles, then the main looper runs 300 ms ahead.
 */
package com.welvetia.twentyonedayschallenge.ui.purchase

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.event.PurchaseSuccessfulEvent
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import com.welvetia.twentyonedayschallenge.ui.main.bottomsheet.click
import com.welvetia.twentyonedayschallenge.ui.main.bottomsheet.launchMain
import com.welvetia.twentyonedayschallenge.ui.main.bottomsheet.openSettings
import com.welvetia.twentyonedayschallenge.ui.purchase.billing.BillingManager
import com.welvetia.twentyonedayschallenge.ui.stat.StatisticActivity
import com.welvetia.twentyonedayschallenge.util.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import java.time.Duration

/** The remove-ads purchase: Play Billing is the real library, with no Play Store behind it. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferencesHelper.customPreference(app)
    /**
     * One OK result is built once and reused for every report.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    /** What Play reports for the remove-ads product; purchaseState 4 is a pending payment. */
    private fun removeAds(state: Int) = Purchase(
        """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"com.welvetia.twentyonedayschallenge_remove_ads",
        "purchaseTime":1,"purchaseState":$state,"purchaseToken":"token","acknowledged":false}""", "signature")

    /** Reports [purchases] through the manager's Play Billing listener, as the library would. */
    private fun report(manager: BillingManager, vararg purchases: Purchase) {
        // The vararg becomes the list the listener receives; called with no purchases, it reports
        // an empty list.
        manager.onPurchasesUpdated(ok, purchases.toList())
        AppRun.settle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun removeAdsFromSettingsSaysBillingIsUnavailable() {
        val main = launchMain().get()
        openSettings(main).click(R.id.removeAdTextView)
        // follow() returns the activity the click started; the !! fails the test if the click
        // started nothing.
        val screen = AppRun.follow<PurchaseActivity>()!!.get()
        val error = screen.findViewById<TextView>(R.id.error_layout)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(app.getString(R.string.error_billing_unavailable), error.text.toString())
        assertFalse(PreferencesHelper.isPremium(prefs))
    }

    @Test
    fun aReportedPurchaseIsAcknowledgedAndMakesTheAppPremium() {
        val stats = AppRun.launch<StatisticActivity>(StatisticActivity.getIntent(app)).get()
        // The banner is kept as a reference, so its visibility can be read again after the
        // purchase without relaunching statistics.
        val banner = stats.findViewById<FrameLayout>(R.id.adsContainer).getChildAt(0)
        // This precondition makes the GONE check at the end prove a change rather than a banner
        // that never showed.
        assertEquals(View.VISIBLE, banner.visibility)
        val screen = AppRun.launch<PurchaseActivity>(PurchaseActivity.getIntent(app)).get()
        val logs = ArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message }
        }
        Timber.plant(tree)
        val successes = RxBus.listen(PurchaseSuccessfulEvent::class.java).test()
        // State 0 is a completed payment, the case that should be acknowledged and grant premium.
        report(screen.getBillingManager(), removeAds(0))
        Timber.uproot(tree)
        assertTrue(logs.toString(), logs.any { it.startsWith("onAcknowledgePurchaseResponse") })
        assertTrue(PreferencesHelper.isPremium(prefs))
        assertTrue(screen.isPremiumPurchased())
        successes.assertValueCount(1)
        // The statistics screen opened before the purchase hides its banner while it stays open.
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun mainActivityRestoresAnOwnedPurchaseButNotAPendingOne() {
        val main = launchMain().get()
        // Reflection reads the private mBillingManager field by name, so renaming that field
        // breaks this test only at run time.
        val manager = MainActivity::class.java.getDeclaredField("mBillingManager")
            .apply { isAccessible = true }.get(main) as BillingManager
        // A pending purchase (state 4) must leave premium off.
        report(manager, removeAds(4))
        assertFalse(PreferencesHelper.isPremium(prefs))
        // The same product reported as completed now turns premium on, on the same manager.
        report(manager, removeAds(0))
        assertTrue(PreferencesHelper.isPremium(prefs))
    }
}
