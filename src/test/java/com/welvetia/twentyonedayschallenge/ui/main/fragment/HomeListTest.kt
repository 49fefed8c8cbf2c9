/*
 * Robolectric tests of the home screen's two challenge grids, run at a fixed screen size against
 * the ObjectBox store that the class rule provides. Each test launches MainActivity through
 * HomeRun and drives it with clicks, a long-press drag or an RxBus event. It then checks the
 * grid's card names and texts against what the store holds. The private helpers build on each
 * other: tap clicks and then calls HomeRun.settle, openSheet taps the filter button and returns
 * the category sheet's view, and filterBy checks one chip on that sheet and applies it. Stored
 * challenges are changed directly through HomeRun.challenges and the DayRecord box, so the lists
 * pass only if they reload from the store.
 */
package com.welvetia.twentyonedayschallenge.ui.main.fragment

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.event.DayRecordEvent
import com.welvetia.twentyonedayschallenge.ui.category.CategoryActivity
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.main.HomeRun
import com.welvetia.twentyonedayschallenge.ui.main.HomeRun.card
import com.welvetia.twentyonedayschallenge.ui.main.HomeRun.grid
import com.welvetia.twentyonedayschallenge.ui.main.HomeRun.names
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** The home lists: MainFragment's grid with its chips and category filter, and CompleteFragment's. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HomeListTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    /**
     * Reads the text of the view with the given id inside one card, and throws if the card has no
     * such view.
     */
    private fun cardText(card: View, id: Int) = card.findViewById<TextView>(id).text.toString()

    private fun tap(view: View) {
        // performClick runs the view's click listener at once. HomeRun.settle follows every tap,
        // so callers can assert straight after tap without settling again.
        view.performClick()
        HomeRun.settle()
    }

    private fun openSheet(main: MainActivity): View {
        tap(main.findViewById(R.id.filterCategoryButton))
        // The sheet is found by its fragment tag after the tap. The cast throws if no fragment has
        // that tag, and requireView throws if the sheet has no view yet.
        return (main.supportFragmentManager.findFragmentByTag("CategorySheetFragment") as DialogFragment).requireView()
    }

    /**
     * single throws unless exactly one chip in the sheet's group has the given text, so a missing
     * or duplicated category name fails here.
     */
    private fun chip(sheet: View, name: String) =
        sheet.findViewById<ViewGroup>(R.id.categoriesChipGroup).children.map { it as Chip }.single { it.text.toString() == name }

    private fun filterBy(main: MainActivity, category: String) {
        // Each call opens a new sheet and taps one chip. Other chips keep whatever check state the
        // sheet opened with.
        val sheet = openSheet(main)
        tap(chip(sheet, category))
        tap(sheet.findViewById(R.id.applyFilterButton))
    }

    /** The first stored challenge, started today with its first day completed. */
    private fun firstChallengeStartedAndDoneToday(): Challenge {
        // Date() is the current time, so the challenge counts as started today; put writes the new
        // start date back to the store.
        val done = HomeRun.challenges.all.first().apply { dateStarted = Date() }
        HomeRun.challenges.put(done)
        // Day 1 is marked done and written through the DayRecord box itself. single fails unless
        // the challenge has exactly one record with day number 1.
        ObjectBox.boxStore.boxFor(DayRecord::class.java).put(done.dayRecords.single { it.dayNumber == 1 }.apply { completed = true })
        return done
    }

    private fun namesIn(category: String) =
        HomeRun.challenges.all.filter { c -> c.categories.any { it.name == category } }.map { it.name }.toSet()

    @Test
    fun tappingAToDoCardStartsItAndTheChipsSplitTheList() {
        // The first to-do card is started through its confirm dialog. After that, the ongoing chip
        // must show only that card and the to-do chip must show the rest.
        val main = HomeRun.launch()
        val list = grid(main)
        val name = names(list).first()!!
        tap(card(list, name))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's day count is the stored challenge's number of day records; for example, 21
        // records give "start this 21 day challenge".
        val days = HomeRun.challenges.all.single { it.name == name }.dayRecords.size
        assertEquals("Do you want to start this $days day challenge?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertNotNull(HomeRun.challenges.all.single { it.name == name }.dateStarted)
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so only
        // later starts stay for later checks.
        assertEquals(ChallengeDisplayActivity::class.java.name, shadowOf(HomeRun.app).nextStartedActivity.component!!.className)

        tap(main.findViewById(R.id.ongoingChip))
        assertEquals(listOf(name), names(list))
        // The challenge was started today with no day done, so the counter reads "1/" plus the
        // total and the completed field shows "--".
        assertEquals("1/$days", cardText(card(list, name), R.id.daysChallengeCounterTextView))
        assertEquals("--", cardText(card(list, name), R.id.daysChallengeCompletedTextView))
        tap(main.findViewById(R.id.todoChip))
        // 17 to-do cards remain, because the started challenge has left the to-do list.
        assertEquals(17, names(list).size)
        assertEquals(main.getString(R.string.not_started), cardText(card(list, names(list).first()!!), R.id.daysChallengeCounterTextView))
    }

    @Test
    fun aChallengeDoneTodayMovesToTheCompletedList() {
        HomeRun.launch()
        val done = firstChallengeStartedAndDoneToday()
        // The store is changed between the two launches, so this second activity builds its lists
        // from the updated data.
        val main = HomeRun.launch()
        val completed = grid(main, R.id.completedFragmentContainerView)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.parentLayout).visibility)
        assertEquals(listOf(done.name), names(completed))
        // One completed day shows as "1" on the completed card.
        assertEquals("1", cardText(card(completed, done.name!!), R.id.daysChallengeCompletedTextView))
        assertEquals(17, names(grid(main)).size)
        // A challenge done today is in the completed grid and absent from the main grid.
        assertTrue(done.name !in names(grid(main)))
    }

    @Test
    fun theListsLoadAndFollowEventsAfterTheirViewsAreMadeAgain() {
        val main = HomeRun.launch()
        val shown = names(grid(main))
        // Only the two list fragments get new views. The same names must come back, so loading
        // cannot depend on the first view creation.
        AppRun.remakeViews(main.supportFragmentManager.fragments.filter { it is MainFragment || it is CompleteFragment })
        HomeRun.settle()
        assertEquals(shown, names(grid(main)))

        val done = firstChallengeStartedAndDoneToday()
        // No relaunch follows the store change; only this event announces it. The completed grid
        // therefore updates only if the remade views still listen on the bus.
        RxBus.publish(DayRecordEvent())
        HomeRun.settle()
        assertEquals(listOf(done.name), names(grid(main, R.id.completedFragmentContainerView)))
    }

    @Test
    fun theCategorySheetFiltersTheList() {
        val main = HomeRun.launch()
        filterBy(main, "7 day")
        // The category id is not known in advance, so it is read from a challenge tagged "7 day".
        // The saved filter must then hold exactly that one id.
        val sevenDay = HomeRun.challenges.all.first { it.name in namesIn("7 day") }.categories.single { it.name == "7 day" }
        assertEquals(listOf(sevenDay.id), PreferencesHelper.getActiveFilteredCategoryIds(HomeRun.app))
        assertEquals(namesIn("7 day"), names(grid(main)).toSet())
        // The main screen's own chip group shows only the active filter.
        assertEquals(listOf("7 day"), main.findViewById<ViewGroup>(R.id.categoriesChipGroup).children.map { (it as Chip).text.toString() }.toList())

        val sheet = openSheet(main)
        // The reopened sheet lists 13 chips and shows the applied one as checked.
        assertEquals(13, sheet.findViewById<ViewGroup>(R.id.categoriesChipGroup).childCount)
        assertTrue(chip(sheet, "7 day").isChecked)
        // Clear followed by apply drops the filter: all 18 challenges return, and the saved id
        // list is empty.
        tap(sheet.findViewById(R.id.clearButton))
        tap(sheet.findViewById(R.id.applyFilterButton))
        assertEquals(18, names(grid(main)).size)
        assertEquals(emptyList<Long>(), PreferencesHelper.getActiveFilteredCategoryIds(HomeRun.app))
        // The add button on a newly opened sheet leads to CategoryActivity.
        tap(openSheet(main).findViewById(R.id.addButton))
        assertEquals(CategoryActivity::class.java.name, shadowOf(HomeRun.app).nextStartedActivity.component!!.className)
    }

    /** Long-presses [from] until the grid picks it up, then drags it past the middle of [to]. */
    private fun drag(list: RecyclerView, from: View, to: View) {
        // left and top are relative to the RecyclerView that gets the events, so this is the
        // card's centre in the list's coordinates.
        val x = from.left + from.width / 2f
        val y = from.top + from.height / 2f
        val down = SystemClock.uptimeMillis()
        // Every event shares one down time, so together they form one gesture. x moves by the
        // given offset and y stays on the row.
        fun touch(action: Int, dx: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Idling 200 ms past the long-press timeout lets the long press fire, and the grid picks
        // up the card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200L))
        // The offset ends a quarter width past the middle of the target. For example, with
        // from.left=0, to.left=500 and width=400, dx is 600, so the centre moves from 200 to 800,
        // past the target's centre at 700.
        val dx = to.left - from.left + from.width / 4f
        // Four moves of a quarter each, with 50 ms of idling after each, give the grid a gradual
        // drag rather than one jump.
        for (step in 1..4) {
            touch(MotionEvent.ACTION_MOVE, dx * step / 4)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        touch(MotionEvent.ACTION_UP, dx)
        HomeRun.settle()
    }

    @Test
    fun draggingACardWhileFilteredKeepsTheOtherChallengesInPlace() {
        val main = HomeRun.launch()
        // The full order before filtering, highest sortOrder first, is the baseline for the swap
        // check.
        val before = HomeRun.challenges.all.sortedByDescending { it.sortOrder }.map { it.name }
        filterBy(main, "7 day")
        val list = grid(main)
        // Destructuring takes the first two names of the filtered grid, so the filter must leave
        // at least two cards.
        val (first, second) = names(list)
        drag(list, card(list, first!!), card(list, second!!))
        assertEquals(listOf(second, first), names(list))
        val after = HomeRun.challenges.all.sortedByDescending { it.sortOrder }
        // Swapping two cards in the filtered view must swap only those two in the full order;
        // every other challenge keeps its place.
        assertEquals(before.map { if (it == first) second else if (it == second) first else it }, after.map { it.name })
        // All 18 sortOrder values must stay distinct after the reorder, so no two challenges tie.
        assertEquals(18, after.map { it.sortOrder }.distinct().size)
    }
}
