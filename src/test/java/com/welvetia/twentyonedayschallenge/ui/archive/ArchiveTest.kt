/*
 * Covers the ways a challenge's archive flag changes. A challenge can be archived from the display
 * screen's menu and unarchived again from the archive screen. An archived challenge that never
 * started can be moved back to the to-do list. Finished challenges are auto-archived when home
 * launches. Challenges are put into ObjectBox through ChallengeFixture, and the activities a click
 * starts are picked up with AppRun.follow. Checks read the stored challenge again with
 * challenge(id) and compare the home list with the archive screen's adapter ids.
 */
package com.welvetia.twentyonedayschallenge.ui.archive

import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.alarms
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.app
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.box
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.challenge
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.click
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.clickCard
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.homeList
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.press
import com.welvetia.twentyonedayschallenge.ui.main.adapter.ChallengeAdapter
import com.welvetia.twentyonedayschallenge.util.ReminderUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowPopupMenu

/** Archive and unarchive from the display menu, the archive screen, and auto-archive at launch. */
@RunWith(RobolectricTestRunner::class)
class ArchiveTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    /**
     * Reads ids from the adapter's data in list order, not from row views, so no row needs to be
     * laid out.
     */
    private fun archived(archive: ArchiveActivity) =
        (archive.findViewById<RecyclerView>(R.id.challengesRecyclerView).adapter as ChallengeAdapter).challenges.map { it.id }

    /** Opens the display's menu and picks [item], which must be the one offered. */
    private fun menu(display: ChallengeDisplayActivity, item: Int) {
        click(display.findViewById(R.id.moreSettingImageView))
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Fails the test when the menu does not offer this item, for example unarchive on a
        // challenge that is not archived.
        assertTrue(menu.findItem(item).isVisible)
        menu.performIdentifierAction(item, 0)
        AppRun.settle()
    }

    @Test
    fun archivedFromTheMenuBrowsedAndUnarchived() {
        // Home is opened before the display screen. It stays underneath, so its list can be
        // checked after the display screen finishes.
        val saved = ChallengeFixture.started(days = 5, daysAgo = 2, reminder = true)
        val home = ChallengeFixture.home()
        // Taken before archiving, so its alarms can still be looked up after the reminder is
        // disabled.
        val reminder = challenge(saved.id).reminders.single()
        val display = ChallengeFixture.display(saved.id)
        menu(display, R.id.menu_archive)
        // Confirms the dialog that the archive item opens; only then is the flag stored.
        press()
        assertTrue(challenge(saved.id).archive)
        assertFalse(challenge(saved.id).reminders.single().enable)
        assertTrue(alarms(reminder).isEmpty())
        assertTrue(display.isFinishing)
        assertFalse(saved.id in homeList(home, "MainFragment"))

        click(home.findViewById(R.id.archiveUnarchiveImageView))
        // The archive screen is the activity that the home button's click started.
        val archive = AppRun.follow<ArchiveActivity>()!!.get()
        assertEquals(listOf(saved.id), archived(archive))
        clickCard(archive.findViewById(R.id.challengesRecyclerView), 0)
        val reopened = AppRun.follow<ChallengeDisplayActivity>()!!.get()
        menu(reopened, R.id.menu_unarchive)
        assertFalse(challenge(saved.id).archive)
        assertTrue(reopened.isFinishing)
        // The archive screen, still open under the closed display screen, must now list nothing,
        // so its list reflects the unarchive.
        assertEquals(emptyList<Long>(), archived(archive))
        assertTrue(saved.id in homeList(home, "MainFragment"))
    }

    @Test
    fun anArchivedChallengeNotStartedMovesBackToTheToDoList() {
        // Stored directly as archived with no start date, which is the case the card click treats
        // differently.
        val saved = Challenge(name = "Walk", totalDays = 5, archive = true).also { box<Challenge>().put(it) }
        val archive = AppRun.launch<ArchiveActivity>(ArchiveActivity.getIntent(app)).get()
        clickCard(archive.findViewById(R.id.challengesRecyclerView), 0)
        // Tapping this card asks to move the challenge to the to-do list instead of opening the
        // display screen.
        assertEquals(app.getString(R.string.do_you_want_to_move_on_todo_list), ChallengeFixture.message())
        press()
        assertFalse(challenge(saved.id).archive)
        assertEquals(emptyList<Long>(), archived(archive))
    }

    @Test
    fun finishedChallengesAreArchivedAtLaunchWithTheSettingOn() {
        // Set before home is created, because the archiving is checked right after launch.
        with(PreferencesHelper) { PreferencesHelper.customPreference(app).autoArchiveChallenge = true }
        // With 5 days started 5 days ago, today would be day 6, so the challenge is over and must
        // be archived. The next challenge, started 4 days ago, is on day 5, its last day, and must
        // stay.
        val finished = ChallengeFixture.started(days = 5, daysAgo = 5, reminder = true)
        val lastDay = ChallengeFixture.started(days = 5, daysAgo = 4)
        val reminder = challenge(finished.id).reminders.single()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ReminderUtil.setReminderConditionally(app, Reminder.toViewModel(reminder))

        val home = ChallengeFixture.home()
        assertTrue(challenge(finished.id).archive)
        assertFalse(challenge(lastDay.id).archive)
        assertFalse(challenge(finished.id).reminders.single().enable)
        assertTrue(alarms(reminder).isEmpty())
        assertFalse(finished.id in homeList(home, "MainFragment"))
        assertTrue(lastDay.id in homeList(home, "MainFragment"))
    }
}
