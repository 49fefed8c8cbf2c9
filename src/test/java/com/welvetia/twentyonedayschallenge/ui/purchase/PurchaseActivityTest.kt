/*
 * Drives the remove-ads purchase screen under Robolectric through two outcomes. With no billing
 * service, the error view shows the unavailable text and premium stays off. A purchase handed
 * straight to the screen's billing manager is acknowledged, sets the premium flag and posts one
 * success event. Each test gets a fresh screen from screen(). The purchase test plants a Timber
 * tree and subscribes to RxBus before reporting, so nothing sent during the report is lost.
 */
package com.welvetia.twentyonedayschallenge.ui.purchase

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.event.PurchaseSuccessfulEvent
import com.welvetia.twentyonedayschallenge.util.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber
import java.time.Duration

/**
 * The remove-ads purchase screen on the real Play Billing library, with no Play Store behind it.
 * The screen needs no database, so it runs on a plain Application (also on Arm). Only the test's own
 * call reports a purchase.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Premium is read from this same preferences object, so the assertions see whatever the screen
     * wrote.
     */
    private val prefs = PreferencesHelper.customPreference(app)

    /**
     * get() hands back the launched activity itself, so tests can read its views and call its
     * methods.
     */
    private fun screen() = AppRun.launch<PurchaseActivity>(PurchaseActivity.getIntent(app)).get()

    @Test
    fun withoutPlayStoreBillingIsUnavailable() {
        val error = screen().findViewById<TextView>(R.id.error_layout)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(app.getString(R.string.error_billing_unavailable), error.text.toString())
        assertFalse(PreferencesHelper.isPremium(prefs))
    }

    @Test
    fun aReportedPurchaseIsAcknowledgedAndMakesTheAppPremium() {
        val screen = screen()
        // Collects every logged message while the tree is planted, so the test can look for the
        // acknowledge callback's message.
        val logs = ArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logs += message }
        }
        Timber.plant(tree)
        // test() records each event it receives, so assertValueCount(1) below proves exactly one
        // success, not merely at least one.
        val successes = RxBus.listen(PurchaseSuccessfulEvent::class.java).test()
        // What Play reports for the remove-ads product; purchaseState 0 is a completed payment.
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"com.welvetia.twentyonedayschallenge_remove_ads",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"token","acknowledged":false}""", "signature")
        // The listener is called directly with an OK result, as the library would call it once
        // Play reported a purchase.
        screen.getBillingManager().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(), listOf(purchase))
        AppRun.settle()
        // Advances the main looper 300 ms, so tasks posted with a delay up to then run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Timber's trees are global, so the tree is removed before asserting; otherwise it would
        // keep collecting messages after this test.
        Timber.uproot(tree)
        // Passing the collected messages as the failure text shows what was logged when no
        // acknowledge response appears.
        assertTrue(logs.toString(), logs.any { it.startsWith("onAcknowledgePurchaseResponse") })
        assertTrue(PreferencesHelper.isPremium(prefs))
        assertTrue(screen.isPremiumPurchased())
        successes.assertValueCount(1)
    }
}
