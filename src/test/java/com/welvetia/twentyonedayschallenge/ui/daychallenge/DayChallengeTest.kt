/*
 * Exercises DayChallengeActivity: revealing and completing a day, undoing a completion, and
 * adding, editing and deleting notes through its note sheet. Challenges come from
 * ChallengeFixture.started, so day records are named "Task n" and the first done days are already
 * completed. Screens are reached either from the challenge display's day grid, where AppRun.follow
 * picks up the activity the click started, or directly with open(). day() reloads the record from
 * the store on every call, so assertions see what the screen saved rather than an object read
 * earlier.
 */
package com.welvetia.twentyonedayschallenge.ui.daychallenge

import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import com.anupkumarpanwar.scratchview.ScratchView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.card.MaterialCardView
import com.ncorti.slidetoact.SlideToActView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.event.ShowAdEvent
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.app
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.box
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.click
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.homeList
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.press
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.slide
import com.welvetia.twentyonedayschallenge.util.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A day of a challenge and its notes. */
@RunWith(RobolectricTestRunner::class)
class DayChallengeTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    /**
     * Reads the challenge again by id and picks the record with that day number; single throws if
     * none or several match.
     */
    private fun day(challengeId: Long, number: Int) = ChallengeFixture.challenge(challengeId).dayRecords.single { it.dayNumber == number }

    /**
     * Passes only the record's id, so the screen loads the record itself and sees any later
     * removal.
     */
    private fun open(record: DayRecord) = AppRun.launch<DayChallengeActivity>(DayChallengeActivity.getIntent(app, DayChallengeActivity.Params(record.id))).get()

    @Test
    fun scratchedTaskSlidToCompleteUpdatesDisplayAndHome() {
        // Started two days ago, today is day 3, which is the grid's child at index 2.
        val saved = ChallengeFixture.started(days = 5, daysAgo = 2)
        val home = ChallengeFixture.home()
        assertTrue(saved.id in homeList(home, "MainFragment"))
        val display = ChallengeFixture.display(saved.id)
        val days = display.findViewById<FlexboxLayout>(R.id.daysFlexboxLayout)
        // Clicking the day card starts DayChallengeActivity; AppRun.follow gives that started
        // screen, and !! fails the test if none was started.
        click(days.getChildAt(2))
        val today = AppRun.follow<DayChallengeActivity>()!!.get()

        val scratch = today.findViewById<ScratchView>(R.id.scratch_view)
        // An uncompleted day opens hidden under the scratch view with the scratch prompt, while
        // the task name is already set beneath it.
        assertFalse(scratch.isRevealed)
        assertEquals(app.getString(R.string.scratch_to_see_today_challenge), today.findViewById<TextView>(R.id.subHeaderTextView).text)
        assertEquals("Task 3", today.findViewById<TextView>(R.id.dayChallengeNameTextView).text)
        // The skip button reveals the task without scratching.
        click(today.findViewById(R.id.skipScratchButton))
        assertTrue(scratch.isRevealed)

        // Subscribed before sliding so the ShowAdEvent posted on completion is recorded.
        val ads = RxBus.listen(ShowAdEvent::class.java).test()
        // slide drags the knob end to end, then idles the main looper five seconds so the
        // completion animation and its callbacks run.
        slide(today.findViewById(R.id.slideToActView))
        assertTrue(day(saved.id, 3).completed)
        assertNotNull(day(saved.id, 3).dateCompleted)
        ads.assertValueCount(1)
        // Completion closes the day screen, colours the day card with the challenge's colour and
        // moves the challenge from the MainFragment list to the CompleteFragment list.
        assertTrue(today.isFinishing)
        assertEquals(Color.parseColor(saved.color), (days.getChildAt(2) as MaterialCardView).cardBackgroundColor.defaultColor)
        assertFalse(saved.id in homeList(home, "MainFragment"))
        assertTrue(saved.id in homeList(home, "CompleteFragment"))
    }

    @Test
    fun slidingBackOnACompletedDayMakesItIncomplete() {
        // done = 3 marks days 1 to 3 completed, so today's day 3 opens already revealed, with the
        // completed header and a reversed slider.
        val saved = ChallengeFixture.started(days = 5, daysAgo = 2, done = 3)
        val today = open(day(saved.id, 3))
        assertTrue(today.findViewById<ScratchView>(R.id.scratch_view).isRevealed)
        assertEquals(app.getString(R.string.challenge_completed), today.findViewById<TextView>(R.id.subHeaderTextView).text)
        val slider = today.findViewById<SlideToActView>(R.id.slideToActView)
        assertTrue(slider.isReversed)

        // slide sees isReversed and drags right to left, which marks the day incomplete and clears
        // its completion date.
        slide(slider)
        assertFalse(day(saved.id, 3).completed)
        assertNull(day(saved.id, 3).dateCompleted)
    }

    @Test
    fun notesAreAddedEditedAndDeletedAfterConfirmation() {
        val saved = ChallengeFixture.started(days = 5, daysAgo = 2)
        val today = open(day(saved.id, 3))
        click(today.findViewById(R.id.notesImageView))
        val sheet = today.supportFragmentManager.findFragmentByTag("NoteSheetFragment")!!.requireView()
        // Read each time it is called; the safe calls allow the message view to be missing once
        // notes are listed.
        val message = { sheet.findViewById<TextView>(R.id.messageTextView)?.text?.toString() }
        assertEquals(app.getString(R.string.empty_notes), message())

        click(sheet.findViewById(R.id.addButton))
        val input = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.noteEditText)
        // OK on an empty field keeps the dialog open and sets the empty-notes text as the field's
        // error instead of saving.
        press()
        assertEquals(app.getString(R.string.empty_notes), input.error?.toString())
        input.setText("Read ten pages")
        press()
        val note = box<Note>().all.single()
        // The note is stored with the open record's day number, 3.
        assertEquals(3, note.dayNumber)
        assertEquals("Read ten pages", sheet.findViewById<TextView>(R.id.noteTextView).text.toString())

        // Tapping the note text opens the same dialog for editing; the change is saved to the same
        // id and shown in the list.
        click(sheet.findViewById(R.id.noteTextView))
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.noteEditText).setText("Read twenty pages")
        press()
        assertEquals("Read twenty pages", box<Note>().get(note.id).notes)
        assertEquals("Read twenty pages", sheet.findViewById<TextView>(R.id.noteTextView).text.toString())

        // Delete is confirmed in a second dialog before the note is removed and the empty message
        // returns.
        click(sheet.findViewById(R.id.deleteNoteImageView))
        press()
        assertEquals(0L, box<Note>().count())
        assertEquals(app.getString(R.string.empty_notes), message())
    }

    @Test
    fun aDayRecordThatFailsToLoadTakesNoNoteAndClosesItsScreen() {
        val record = day(ChallengeFixture.started(days = 5, daysAgo = 2).id, 3)
        val today = open(record)
        // Removed after the screen loaded, so the sheet opens for a record that can no longer be
        // read.
        box<DayRecord>().remove(record.id)
        click(today.findViewById(R.id.notesImageView))
        val sheet = today.supportFragmentManager.findFragmentByTag("NoteSheetFragment")!!.requireView()
        click(sheet.findViewById(R.id.addButton))
        // The latest dialog has no note field, so no note editor was opened.
        assertNull(ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.noteEditText))
        assertEquals(0L, box<Note>().count())

        // Opening the screen again for the removed record makes it finish at once.
        assertTrue(open(record).isFinishing)
    }
}
