/*
 * Robolectric tests of NewChallengeActivity in edit mode, reached from a challenge's display
 * screen, and of its delete action. Each test stores challenges through EditFixture.stored and
 * drives the screens with the fixture's click and press helpers. It then reads the ObjectBox boxes
 * to check what was saved or removed. The edit test also checks the display screen that stays
 * underneath. The delete test follows the MainActivity it starts and checks that screen's list.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import com.welvetia.twentyonedayschallenge.ui.main.adapter.ChallengeAdapter
import com.welvetia.twentyonedayschallenge.ui.main.fragment.MainFragment
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.app
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.await
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.box
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.click
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.days
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.press
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.taskFields
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Editing a challenge from its display screen and deleting it from the edit screen. */
@RunWith(RobolectricTestRunner::class)
class EditChallengeTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    @Test
    fun editFromDisplaySavesNameDaysAndTasks() {
        // Five days with the first one done, so the edit must keep day 1's completed flag.
        val saved = EditFixture.stored("Read", 5, done = 1)
        val display = ChallengeFixture.display(saved.id)
        click(display.findViewById(R.id.editButton))
        // follow returns the activity that the edit button started, and await lets its delayed day
        // list build before the fields are read.
        val edit = AppRun.follow<NewChallengeActivity>()!!.get()
        await()
        val name = edit.findViewById<EditText>(R.id.challengeNameEditText)
        assertEquals(app.getString(R.string.edit), edit.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("Read", name.text.toString())
        assertEquals("5", days(edit))
        assertEquals((1..5).map { "Task $it" }, tasks(edit))

        name.setText("Read more")
        // One increment takes the count from 5 to 6 and adds an empty sixth field.
        click(edit.findViewById(R.id.incrementSeekBarButton))
        // taskFields lists fields in day order, so index 0 is day 1 and index 5 is the new day 6.
        taskFields(edit).let { it[0].setText("Chapter 1"); it[5].setText("Chapter 6") }
        click(edit.findViewById(R.id.saveButton))

        val edited = box<Challenge>().get(saved.id)
        assertEquals("Read more", edited.name)
        assertEquals(6, edited.totalDays)
        val records = edited.dayRecords.sortedBy { it.dayNumber }
        // Days 2 to 5 keep their stored "Task n" names.
        assertEquals(listOf("Chapter 1", "Task 2", "Task 3", "Task 4", "Task 5", "Chapter 6"), records.map { it.dayChallengeName })
        // Day 1 was done before the edit and stays completed even though its name changed.
        assertTrue(records[0].completed)
        // The replaced records are deleted, not left in the box without a challenge.
        assertEquals(6, box<DayRecord>().count())
        // The display screen under the edit screen shows the new name without a relaunch.
        assertEquals("Read more", display.findViewById<TextView>(R.id.challengeNameTextView).text.toString())
    }

    @Test
    fun deleteRemovesTheChallengeWithItsDaysAndShowsMain() {
        PreferencesHelper.setUserName(PreferencesHelper.customPreference(app), "Robin")
        val kept = EditFixture.stored("Walk the dog", 5)
        // With two days done, stored also adds a note, so the delete must remove notes too.
        val gone = EditFixture.stored("Read aloud", 7, done = 2)
        val edit = EditFixture.open(gone.id)
        val delete = edit.findViewById<View>(R.id.deleteImageView)
        assertEquals(View.VISIBLE, delete.visibility)
        click(delete)
        // press confirms the delete dialog with its positive button.
        press()

        assertNull(box<Challenge>().get(gone.id))
        // Every day record left points to kept.id, so all of the deleted challenge's records are
        // gone.
        assertEquals(listOf(kept.id), box<DayRecord>().all.map { it.challenge.targetId }.distinct())
        // kept was stored with done = 0 and so has no note, which means zero notes shows that the
        // deleted challenge's note went too.
        assertEquals(0, box<Note>().count())
        assertTrue(edit.isFinishing)
        // Main comes back to the top: the display screen of the deleted challenge under it goes.
        val next = shadowOf(app).peekNextStartedActivity()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The mask tests only the CLEAR_TOP bit, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val main = AppRun.follow<MainActivity>()!!.get()
        await()
        val home = main.supportFragmentManager.findFragmentByTag(MainFragment.TAG)!!.requireView().findViewById<RecyclerView>(R.id.challengesRecyclerView)
        // Names come from the adapter's data rather than its views, so the check does not depend
        // on which cards are laid out.
        val names = (home.adapter as ChallengeAdapter).challenges.map { it.name }
        assertTrue("Walk the dog" in names)
        assertTrue("Read aloud" !in names)
    }
}
