/*
 * Seeds challenges with StatFixtures.saveChallenge, opens search from the statistics screen's
 * search button and types a query into the toolbar's SearchView. It then reads the rows of the
 * title, task and note result lists. Each list is found through its fragment type, and rows()
 * returns the texts of each laid-out row. Taps on results are checked through the next started
 * activity: a title opens the challenge display, a note opens the day screen, and an unstarted
 * challenge only shows a dialog.
 */
package com.welvetia.twentyonedayschallenge.ui.search

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.search.fragment.NoteFragment
import com.welvetia.twentyonedayschallenge.ui.search.fragment.TaskFragment
import com.welvetia.twentyonedayschallenge.ui.search.fragment.TitleFragment
import com.welvetia.twentyonedayschallenge.ui.stat.StatFixtures.rows
import com.welvetia.twentyonedayschallenge.ui.stat.StatFixtures.saveChallenge
import com.welvetia.twentyonedayschallenge.ui.stat.StatisticActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * rows() only sees children the RecyclerView has laid out, so the screen size is fixed to one
 * whose lists lay out all the expected rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchActivityTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Opens search from the statistics screen's search button and types [query] in the toolbar. */
    private fun search(query: String): SearchActivity {
        // Each search starts from a fresh statistics screen, so the test passes through the real
        // search button.
        val stat = AppRun.launch<StatisticActivity>(StatisticActivity.getIntent(app)).get()
        stat.findViewById<View>(R.id.searchImageView).performClick()
        // The !! fails the test if tapping the search button started no SearchActivity.
        val search = AppRun.follow<SearchActivity>()!!.get()
        val item = search.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search)
        (item.actionView as SearchView).setQuery(query, false)
        // Lets the search results load into the three lists before anyone reads them.
        AppRun.settle()
        return search
    }

    private inline fun <reified T> SearchActivity.list(): RecyclerView =
        supportFragmentManager.fragments.first { it is T }.requireView().findViewById(R.id.recyclerView)

    /**
     * Robolectric removes the intent it returns, so each call yields the next started activity;
     * the !! fails if none was started.
     */
    private fun nextStarted() = shadowOf(app).nextStartedActivity.component!!.className

    @Test
    fun typedQueryFindsTitlesTasksAndNotes() {
        saveChallenge("Morning run", startedDaysAgo = 1, totalDays = 3, done = mapOf(1 to 1L),
            tasks = listOf("Run 2 km", "Rest", "Run 3 km"), notes = mapOf(2 to "Run felt easy"))
        saveChallenge("Read", startedDaysAgo = 1, totalDays = 3, tasks = listOf("Chapter 1"), notes = mapOf(1 to "Good book"))
        // "run" matches "Morning run" and the tasks "Run 2 km" and "Run 3 km", so matching ignores
        // case. Nothing in "Read" matches.
        val search = search("run")

        val titles = search.list<TitleFragment>()
        assertEquals(listOf("Morning run"), rows(titles).map { it[0] })
        val tasks = rows(search.list<TaskFragment>())
        // The task rows are compared as a set, so only their content is checked, not their order.
        // Day 2 "Rest" does not match and is left out.
        assertEquals(setOf(listOf("Day 1 \u2022 Run 2 km", "Morning run"), listOf("Day 3 \u2022 Run 3 km", "Morning run")), tasks.toSet())
        val notes = search.list<NoteFragment>()
        // A note row shows the note text, then "Day 2 • Morning run". The note "Good book" has no
        // match.
        assertEquals(listOf(listOf("Run felt easy", "Day 2 \u2022 Morning run")), rows(notes))

        titles.getChildAt(0).performClick()
        assertEquals(ChallengeDisplayActivity::class.java.name, nextStarted())
        notes.getChildAt(0).performClick()
        assertEquals(DayChallengeActivity::class.java.name, nextStarted())
    }

    @Test
    fun tappingAnUnstartedChallengeSaysItIsNotStarted() {
        saveChallenge("Swim", startedDaysAgo = null, totalDays = 3)
        val titles = search("swim").list<TitleFragment>()
        // A challenge with no start date shows "Not started" and its length, "3 days".
        assertEquals(listOf(listOf("Swim", "Not started", "3 days")), rows(titles))
        titles.getChildAt(0).performClick()
        AppRun.settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.this_challenge_is_not_yet_started),
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // The tap only showed the dialog; no activity was started.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
