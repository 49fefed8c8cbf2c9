/*
 * Checks MainActivity through HomeRun: first-launch seeding of categories and challenges, the
 * greeting and quote header, the permission prompts, navigation to other screens and the
 * double-Back exit. Each test launches the screen with HomeRun.launch, which stores the user name
 * and settles the loopers before returning. The helpers read views as strings and take started
 * intents from the shadow application in the order they were started.
 */
package com.welvetia.twentyonedayschallenge.ui.main

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Quote
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.stat.StatisticActivity
import com.welvetia.twentyonedayschallenge.util.InitialData
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The main screen: data of the first launch, the header, permission prompts, navigation and Back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    /**
     * A getter, so every use asks the current box store for the Quote box.
     */
    private val quotes get() = ObjectBox.boxStore.boxFor(Quote::class.java)

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * A quote is today's only when day, month and year all match the local date.
     */
    private fun isToday(quote: Quote) = LocalDate.now().let {
        quote.dayOfMonth == it.dayOfMonth && quote.month == it.monthValue && quote.year == it.year
    }

    /**
     * Takes the next started intent and checks that every bit of flags is set on it; with the
     * default 0 nothing is checked. Returns the component's class name, or the action when the
     * intent names no component.
     */
    private fun started(flags: Int = 0): String {
        val intent = shadowOf(HomeRun.app).nextStartedActivity
        assertEquals(flags, intent.flags and flags)
        return intent.component?.className ?: intent.action!!
    }

    @Test
    fun firstLaunchSavesTheInitialDataOnce() {
        val main = HomeRun.launch()
        val categories = ObjectBox.boxStore.boxFor(Category::class.java)
        assertEquals(InitialData.getInitialCategories().map { it.name }, categories.all.sortedBy { it.sortOrder }.map { it.name })
        // The first launch seeds 18 challenges, all shown in MainFragment's grid.
        assertEquals(18L, HomeRun.challenges.count())
        assertEquals(18, HomeRun.names(HomeRun.grid(main)).size)
        // A second launch seeds nothing more: the counts match those after the first launch.
        HomeRun.launch()
        assertEquals(13L, categories.count())
        assertEquals(18L, HomeRun.challenges.count())
    }

    @Test
    fun headerGreetsTheUserAndShowsTodaysQuote() {
        val main = HomeRun.launch()
        assertEquals(main.getString(R.string.hello), text(main, R.id.greetingTextView))
        assertEquals("Robin", text(main, R.id.userNameTextView))
        val quote = quotes.all.single()
        // The single stored quote is dated today and has an id starting with stub-quote-.
        assertTrue(isToday(quote) && quote.quoteId.startsWith("stub-quote-"))
        assertEquals(quote.content, text(main, R.id.quoteTextView))
        assertEquals(quote.author, text(main, R.id.quoteAuthorTextView))

        // A last usage three days back turns the greeting into welcome back; the stored quote is
        // reused, so there is still one row.
        PreferencesHelper.setDateAppLastUsage(HomeRun.prefs, Instant.now().minus(3, ChronoUnit.DAYS).toEpochMilli())
        val back = HomeRun.launch()
        assertEquals(main.getString(R.string.welcome_back), text(back, R.id.greetingTextView))
        assertEquals(quote.content, text(back, R.id.quoteTextView))
        assertEquals(1L, quotes.count())
    }

    @Test
    fun aQuoteStoredOnAnEarlierDayIsStillShownToday() {
        val yesterday = LocalDate.now().minusDays(1)
        // Seven quotes dated yesterday. After launch one quote is today's and shown, while the
        // count stays 7, so one older row gives way when today's is saved.
        quotes.put((1..7).map {
            Quote(quoteId = "stub-quote-$it", content = "old", dayOfMonth = yesterday.dayOfMonth, month = yesterday.monthValue, year = yesterday.year)
        })
        val main = HomeRun.launch()
        val today = quotes.all.single { isToday(it) }
        assertEquals(today.content, text(main, R.id.quoteTextView))
        assertEquals(7L, quotes.count())
    }

    @Test
    fun notificationAndExactAlarmPromptsAtStart() {
        val main = HomeRun.launch()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Denying the notification permission shows a toast pointing to the app settings.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(main.getString(R.string.if_you_want_to_allow_send_notification_you_can_change_it_from_app_settings), ShadowToast.getTextOfLatestToast())

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Ticking the exact-alarm dialog's checkbox stores at once that the dialog should not be
        // shown again, before any button is pressed.
        dialog.findViewById<CheckBox>(R.id.checkBox)!!.performClick()
        assertFalse(PreferencesHelper.getShowScheduleExactAlarmDialog(HomeRun.prefs))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        HomeRun.settle() // the dialog hands the click on through the main looper
        // Confirming starts the system screen for exact alarms, matched by its action since it
        // names no component.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, started())
    }

    @Test
    fun bottomNavigationSwitchesHomeAndStatistics() {
        val main = HomeRun.launch()
        // The floating button starts NewChallengeActivity; each bottom navigation item starts the
        // other screen with REORDER_TO_FRONT, bringing an existing instance forward.
        main.findViewById<View>(R.id.floatingActionButton).performClick()
        assertEquals(NewChallengeActivity::class.java.name, started())
        main.findViewById<View>(R.id.nav_statistic).performClick()
        assertEquals(StatisticActivity::class.java.name, started(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        val statistics = AppRun.launch<StatisticActivity>(StatisticActivity.getIntent(HomeRun.app)).get()
        statistics.findViewById<View>(R.id.nav_home).performClick()
        assertEquals(MainActivity::class.java.name, started(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }

    @Test
    fun backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        val main = HomeRun.launch()
        main.onBackPressed()
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast())
        // Waiting 2.1 seconds lets the first press lapse, so the second press only opens a new
        // window; the third, within two seconds of it, finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
