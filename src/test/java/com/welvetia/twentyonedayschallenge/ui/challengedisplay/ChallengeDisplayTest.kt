/*
 * Opens the display screen for a challenge that ChallengeFixture stored as started. The first test
 * checks each day card's colour and which days open DayChallengeActivity. The second restarts the
 * challenge from the restart button, then reads the stored challenge, its notes and its alarms
 * back to confirm what the restart cleared.
 */
package com.welvetia.twentyonedayschallenge.ui.challengedisplay

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.alarms
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.app
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.box
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.challenge
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.click
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.press
import com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The days of a started challenge and restarting it. */
@RunWith(RobolectricTestRunner::class)
class ChallengeDisplayTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    @Test
    fun daysAreToldApartAndOnlyPastOrTodayOpen() {
        // Five days, started 2 days ago, with 1 done, so today is day 3. Card 0 shows the
        // challenge colour. Cards 1 and 2 are open, and cards 3 and 4 are future days in
        // lightGray20.
        val saved = ChallengeFixture.started(days = 5, daysAgo = 2, done = 1)
        val display = ChallengeFixture.display(saved.id)
        assertEquals("Read", display.findViewById<TextView>(R.id.challengeNameTextView).text)
        val days = display.findViewById<FlexboxLayout>(R.id.daysFlexboxLayout)
        val colours = (0 until days.childCount).map { (days.getChildAt(it) as MaterialCardView).cardBackgroundColor.defaultColor }
        val open = ContextCompat.getColor(app, R.color.overlay)
        assertEquals(listOf(Color.parseColor(saved.color), open, open, ContextCompat.getColor(app, R.color.lightGray20), ContextCompat.getColor(app, R.color.lightGray20)), colours)

        // Child index 2 is day 3, today, which opens DayChallengeActivity.
        click(days.getChildAt(2))
        val today = AppRun.follow<DayChallengeActivity>()!!.get()
        assertEquals("Day 3", today.findViewById<TextView>(R.id.dayNumberTextView).text.toString())

        // Child index 3 is day 4, a future day. No activity starts, and the message ends with the
        // day number 4.
        click(days.getChildAt(3))
        assertNull(AppRun.follow<DayChallengeActivity>())
        assertEquals(app.getString(R.string.cannot_view_future_challenge) + " 4", ChallengeFixture.message())
    }

    @Test
    fun restartClearsDaysDeletesNotesAndStopsReminders() {
        val saved = ChallengeFixture.started(days = 5, daysAgo = 2, done = 2, reminder = true, note = true)
        // Home is opened first, and exactly one alarm is then expected for the reminder, so the
        // restart has an alarm to cancel.
        ChallengeFixture.home()
        val reminder = challenge(saved.id).reminders.single()
        assertEquals(1, alarms(reminder).size)

        val display = ChallengeFixture.display(saved.id)
        click(display.findViewById(R.id.restartImageView))
        // Confirms the restart dialog; the checks below read what was stored afterwards.
        press()

        val restarted = challenge(saved.id)
        // No start date means the challenge counts as not started again.
        assertNull(restarted.dateStarted)
        assertTrue(restarted.dayRecords.none { it.completed || it.dateCompleted != null })
        assertEquals(0L, box<Note>().count())
        assertTrue(restarted.reminders.none { it.enable })
        assertTrue(alarms(reminder).isEmpty())
        assertTrue(display.isFinishing)
    }
}
