/*
 * Drives the reminder sheet of a challenge's display screen and checks both the saved Reminder
 * rows and the alarms scheduled for them. Each test stores a started challenge with
 * ChallengeFixture, opens ChallengeDisplayActivity, taps the bell icon to show the sheet by its
 * tag, then clicks its rows. Every click and dialog press goes through ChallengeFixture.click or
 * press, which settle the app afterwards so assertions see finished work. Alarms are matched to a
 * reminder through its uniqueNumber, used as the request code of the alarm's PendingIntent.
 */
package com.welvetia.twentyonedayschallenge.ui.challengedisplay

import android.app.TimePickerDialog
import android.view.View
import android.widget.TextView
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.alarms
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.app
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.box
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.click
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.press
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** Reminders of a challenge: each change sets or cancels its alarm while the home screen runs. */
@RunWith(RobolectricTestRunner::class)
class ReminderSheetTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    /**
     * Casts the latest dialog to TimePickerDialog, so the test fails here if the sheet opened
     * anything else, sets the time, then presses the positive button so the sheet saves it.
     */
    private fun pickTime(hour: Int, minute: Int) {
        (ShadowDialog.getLatestDialog() as TimePickerDialog).updateTime(hour, minute)
        press()
    }

    /**
     * Turns each alarm of the reminder into (hour, minute) in the default time zone, dropping the
     * date. A reminder at 7:30 yields listOf(7 to 30) whether it fires today or tomorrow; two
     * alarms would give a two-element list.
     */
    private fun alarmTime(reminder: Reminder) = alarms(reminder).map {
        Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }.let { c -> c.get(Calendar.HOUR_OF_DAY) to c.get(Calendar.MINUTE) }
    }

    @Test
    fun addEditSwitchAndDeleteSetAndCancelAlarms() {
        val saved = ChallengeFixture.started(days = 5, daysAgo = 0)
        // Launching home first grants the notification permission and exact-alarm scheduling
        // (allow defaults to true) before the display screen opens.
        ChallengeFixture.home()
        val display = ChallengeFixture.display(saved.id)
        click(display.findViewById(R.id.notificationImageView))
        val sheet = display.supportFragmentManager.findFragmentByTag("ReminderSheetFragment")!!.requireView()
        assertEquals(app.getString(R.string.empty_reminder), sheet.findViewById<TextView>(R.id.messageTextView).text)

        click(sheet.findViewById(R.id.addButton))
        pickTime(7, 30)
        // single() fails if the add saved no reminder or more than one.
        val reminder = box<Reminder>().all.single()
        assertTrue(reminder.enable)
        assertEquals(listOf(7 to 30), alarmTime(reminder))

        // Tapping the time reopens the picker on the same reminder: the row is updated and its
        // alarm replaced, so the list still holds one alarm, now at 8:15.
        click(sheet.findViewById(R.id.reminderTextView))
        pickTime(8, 15)
        assertEquals(listOf(8 to 15), alarmTime(reminder))
        assertEquals(8, box<Reminder>().get(reminder.id).hourOfDay)

        // The checkable row toggles enable. The first tap cancels the alarm and hides the check
        // mark; the second sets the alarm again at the edited time.
        click(sheet.findViewById(R.id.reminderCheckableLayout))
        assertTrue(alarms(reminder).isEmpty())
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.checkImageView).visibility)
        click(sheet.findViewById(R.id.reminderCheckableLayout))
        assertEquals(listOf(8 to 15), alarmTime(reminder))

        // Delete asks for confirmation first; press() confirms, after which the row, its alarm and
        // the list entry are gone.
        click(sheet.findViewById(R.id.deleteReminderImageView))
        press()
        assertEquals(0L, box<Reminder>().count())
        assertTrue(alarms(reminder).isEmpty())
        assertEquals(app.getString(R.string.empty_reminder), sheet.findViewById<TextView>(R.id.messageTextView).text)
    }

    @Test
    fun aChallengeThatFailsToLoadTakesNoReminder() {
        val saved = ChallengeFixture.started(days = 5, daysAgo = 0)
        val display = ChallengeFixture.display(saved.id)
        // Removed after the screen has loaded, so the open sheet refers to a challenge that can no
        // longer be read.
        box<Challenge>().remove(saved.id)
        click(display.findViewById(R.id.notificationImageView))
        val sheet = display.supportFragmentManager.findFragmentByTag("ReminderSheetFragment")!!.requireView()
        click(sheet.findViewById(R.id.addButton))
        // The add is refused: no time picker appears and no reminder is stored.
        assertFalse(ShadowDialog.getLatestDialog() is TimePickerDialog)
        assertEquals(0L, box<Reminder>().count())
    }
}
