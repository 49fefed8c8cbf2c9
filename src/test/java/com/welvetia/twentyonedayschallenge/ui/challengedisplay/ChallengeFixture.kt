package com.welvetia.twentyonedayschallenge.ui.challengedisplay

import android.Manifest
import android.app.AlarmManager
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ncorti.slidetoact.SlideToActView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.data.model.Quote
import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import com.welvetia.twentyonedayschallenge.ui.main.adapter.ChallengeAdapter
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import io.objectbox.Box
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** Saves started challenges through ObjectBox and drives the screens and dialogs of a challenge's jobs. */
object ChallengeFixture {
    val app get() = RuntimeEnvironment.getApplication()

    /** [days] days started [daysAgo] days ago (today is day daysAgo + 1), the first [done] completed. */
    fun started(days: Int, daysAgo: Long, done: Int = 0, reminder: Boolean = false, note: Boolean = false): Challenge {
        // Midnight local time, so daysAgo counts calendar days: with daysAgo = 2 the start is two
        // midnights back and today is day 3.
        val start = LocalDate.now().minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant()
        val challenge = Challenge(name = "Read", totalDays = days, dateStarted = Date.from(start))
        (1..days).forEach {
            // Day numbers start at 1. With done = 3, days 1 to 3 are completed with a completion
            // date, and the rest are open with a null date.
            challenge.dayRecords.add(DayRecord(dayChallengeName = "Task $it", dayNumber = it, completed = it <= done, dateCompleted = if (it <= done) Date() else null))
        }
        if (reminder) challenge.reminders.add(Reminder(hourOfDay = 7, minute = 30, enable = true))
        if (note) challenge.notes.add(Note(notes = "Slept well", dayNumber = 1, dateAdded = Date()))
        // put gives the challenge its id, so the returned instance can be passed to display(id)
        // and challenge(id).
        box<Challenge>().put(challenge)
        return challenge
    }

    inline fun <reified T> box(): Box<T> = ObjectBox.boxStore.boxFor(T::class.java)

    fun challenge(id: Long): Challenge = box<Challenge>().get(id)

    /** The home screen of a returning user who allowed (or not) notifications and exact alarms; today's quote is stored. */
    fun home(allow: Boolean = true): MainActivity {
        val today = LocalDate.now()
        // Dated with today's day, month and year, matching the "today's quote is stored" the doc
        // promises.
        box<Quote>().put(Quote(quoteId = "q", content = "Well begun is half done.", dayOfMonth = today.dayOfMonth, month = today.monthValue, year = today.year))
        PreferencesHelper.setUserName(PreferencesHelper.customPreference(app), "Robin")
        if (allow) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // One flag sets both the notification grant and the exact-alarm state, so a test can't
        // allow one without the other.
        ShadowAlarmManager.setCanScheduleExactAlarms(allow)
        return AppRun.launch<MainActivity>(MainActivity.getIntent(app)).get()
    }

    fun display(id: Long): ChallengeDisplayActivity =
        AppRun.launch<ChallengeDisplayActivity>(ChallengeDisplayActivity.getIntent(app, ChallengeDisplayActivity.Params(id))).get()

    /** The challenges a home list (fragment tag MainFragment or CompleteFragment) shows. */
    fun homeList(main: MainActivity, tag: String) = (main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        .findViewById<RecyclerView>(R.id.challengesRecyclerView).adapter as ChallengeAdapter).challenges.map { it.id }

    /** Alarms set for [reminder]: its unique number is the request code. */
    fun alarms(reminder: Reminder) = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { shadowOf(it.operation).requestCode == reminder.uniqueNumber }

    /** Taps the card at [position] of a list, once the list has been laid out. */
    fun clickCard(list: RecyclerView, position: Int) {
        // Lets the list lay out first. An unlaid position has no view holder, and the !! then
        // throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        click(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    fun click(view: View) {
        view.performClick()
        AppRun.settle()
    }

    /** Presses a button of the dialog shown last. */
    fun press(which: Int = DialogInterface.BUTTON_POSITIVE) {
        // The latest dialog may be an AppCompat or a framework AlertDialog. Any other kind fails
        // the cast.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which)
            else -> (dialog as android.app.AlertDialog).getButton(which)
        }.performClick()
        AppRun.settle()
    }

    fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /** Drags the slider's knob to its other end and lets its animation finish. */
    fun slide(view: SlideToActView) {
        // Touches at mid-height, half a height in from the knob's end. For example, width 300 and
        // height 60 slide from 30 to 300, or reversed from 270 to 0.
        val y = view.height / 2f
        val (from, to) = if (view.isReversed) view.width - y to 0f else y to view.width.toFloat()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        // Five seconds of main-looper time lets the slide animation and its completion callback
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AppRun.settle()
    }
}
