/*
 * Seeds challenges, opens the statistics screen and reads its Activity and Timeline tabs through
 * their fragments' views. On the Activity tab it reads the started count, the total days, the pie
 * values taken from the AAChartView model and the per-challenge percentage rows. It also toggles
 * the archive switch on the settings sheet and checks that archived challenges are counted. On the
 * Timeline tab it reads dated headers and day rows, newest first. The last test remakes both tabs'
 * views and checks they still load and refresh on a DayRecordEvent.
 */
package com.welvetia.twentyonedayschallenge.ui.stat

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.google.android.material.tabs.TabLayout
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.event.DayRecordEvent
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.main.bottomsheet.SettingSheetFragment
import com.welvetia.twentyonedayschallenge.ui.stat.StatFixtures.rows
import com.welvetia.twentyonedayschallenge.ui.stat.StatFixtures.saveChallenge
import com.welvetia.twentyonedayschallenge.ui.stat.StatFixtures.texts
import com.welvetia.twentyonedayschallenge.ui.stat.fragment.ActivityFragment
import com.welvetia.twentyonedayschallenge.ui.stat.fragment.TimelineFragment
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StatisticActivityTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun open() = AppRun.launch<StatisticActivity>(StatisticActivity.getIntent(app)).get()

    /**
     * first() throws if the tab's fragment is missing, and requireView() throws if its view is not
     * created.
     */
    private inline fun <reified T : Fragment> StatisticActivity.tab(): View =
        supportFragmentManager.fragments.first { it is T }.requireView()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Returns the number at index 1 of each data point in the chart's only series. single() fails
     * unless there is exactly one series, and the chart type must be Pie.
     */
    private fun View.slices(): List<Any?> {
        val model = findViewById<AAChartView>(R.id.pieChartView).chartModel
        assertEquals(AAChartType.Pie, model.chartType)
        return (model.series.single() as AASeriesElement).data.map { (it as Array<*>)[1] }
    }

    @Test
    fun activityTabCountsStartedChallengesAndIncludesArchiveWhenSet() {
        // Run: 21 days, started 2 days ago, with day 1 done 2 days ago and day 2 done yesterday,
        // so days 1 to 3 have been reached.
        saveChallenge("Run", startedDaysAgo = 2, done = mapOf(1 to 2L, 2 to 1L))
        // Read: 7 days, archived, with every day done; day n was done 30 − n days ago.
        saveChallenge("Read", startedDaysAgo = 30, totalDays = 7, archive = true, done = (1..7).associateWith { 30L - it })
        saveChallenge("Swim", startedDaysAgo = null)
        val stat = open()
        val view = stat.tab<ActivityFragment>()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Only Run counts: Read is archived and Swim has no start date. That gives 1 started
        // challenge and 21 total days.
        assertEquals("1", view.text(R.id.challengeStartedTextView))
        assertEquals("21", view.text(R.id.totalDaysTextView))
        // For Run: 2 completed, 1 reached but not done (day 3), and 21 − 3 = 18 still to do.
        assertEquals(listOf(2, 1, 18), view.slices())
        // 2 of 21 is 9.5%, shown as "9%", so the fraction is dropped rather than rounded.
        assertEquals(listOf(listOf("9%", "Run")), rows(list))

        list.getChildAt(0).performClick()
        AppRun.settle()
        // Tapping a row shows the completion sheet under the tag "CompletionSheetFragment"; the !!
        // fails if it was not shown.
        val sheet = stat.supportFragmentManager.findFragmentByTag("CompletionSheetFragment")!!.requireView()
        assertEquals("Run", sheet.text(R.id.titleTextView))
        assertEquals(listOf("Completed", "2", "Incomplete", "1", "To do", "18"), texts(sheet.findViewById(R.id.completionHolderLayout)))

        // The settings sheet is shown directly on the statistics screen, so its archive switch can
        // be used here.
        SettingSheetFragment().show(stat.supportFragmentManager, "settings")
        AppRun.settle()
        // The switch is clicked on the sheet's own view; the Activity view captured earlier is
        // then read again without reopening the screen.
        stat.supportFragmentManager.findFragmentByTag("settings")!!.requireView().findViewById<View>(R.id.statisticArchiveSwitch).performClick()
        AppRun.settle()
        // With the archive included, 2 challenges are started and 21 + 7 = 28 total days are
        // counted.
        assertEquals("2", view.text(R.id.challengeStartedTextView))
        assertEquals("28", view.text(R.id.totalDaysTextView))
        // Completed rises to 2 + 7 = 9, while Read adds nothing to incomplete or to do.
        assertEquals(listOf(9, 1, 18), view.slices())
        // Read at 100% is listed above Run at 9%.
        assertEquals(listOf(listOf("100%", "Read"), listOf("9%", "Run")), rows(list))
    }

    @Test
    fun activityTabShowsNoDataWithoutStartedChallenges() {
        saveChallenge("Swim", startedDaysAgo = null)
        val view = open().tab<ActivityFragment>()
        assertEquals("0", view.text(R.id.challengeStartedTextView))
        assertEquals(View.GONE, view.findViewById<View>(R.id.pieChartView).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.pieChartNoDataTextView).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.recyclerView).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.recyclerViewNoDataTextView).visibility)
    }

    @Test
    fun timelineTabListsStartsAndDoneDaysUnderTheirDates() {
        // Day 1 was done on the start date, 2 days ago, and day 3 was done today, so the timeline
        // has two date groups.
        saveChallenge("Run", startedDaysAgo = 2, done = mapOf(1 to 2L, 3 to 0L), tasks = listOf("Warm up", "Jog", "Stretch"))
        val stat = open()
        stat.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppRun.settle()
        val list = stat.tab<TimelineFragment>().findViewById<RecyclerView>(R.id.recyclerView)
        val started = LocalDate.now().minusDays(2)
        // The year is added only when the start date falls in an earlier year, so the header text
        // is matched either way.
        val pattern = if (started.year == LocalDate.now().year) "MMM d" else "MMM d, yyyy"
        // Newest first: a "Today" header with day 3, then the start-date header with day 1 and the
        // challenge's start row.
        assertEquals(
            listOf(
                listOf("Today"), listOf("Day 3 \u2022 Stretch", "Run"),
                listOf(DateTimeFormatter.ofPattern(pattern, Locale.US).format(started)),
                listOf("Day 1 \u2022 Warm up", "Run"), listOf("Run", "21 days")
            ),
            rows(list)
        )
        // Child 4 is the start row ("Run", "21 days"); tapping it opens the challenge display.
        list.getChildAt(4).performClick()
        assertEquals(ChallengeDisplayActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabsLoadAndFollowEventsAfterTheirViewsAreMadeAgain() {
        val run = saveChallenge("Run", startedDaysAgo = 2, done = mapOf(1 to 2L))
        val stat = open()
        stat.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppRun.settle()
        // Both tabs' views are remade. The lambdas below fetch the current views through tab() on
        // each call, so they never read a discarded view.
        AppRun.remakeViews(stat.supportFragmentManager.fragments.filter { it is ActivityFragment || it is TimelineFragment })
        val slices = { stat.tab<ActivityFragment>().slices() }
        val timeline = { stat.tab<TimelineFragment>().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount }
        assertEquals("1", stat.tab<ActivityFragment>().text(R.id.challengeStartedTextView))
        val slicesBefore = slices()
        // With only day 1 done on the start date, the timeline holds 3 items: one date header, the
        // day 1 row and the start row.
        assertEquals(3, timeline())

        // The day record is written straight to the ObjectBox box, so only the published event
        // below can tell the tabs to reload.
        ObjectBox.boxStore.boxFor(DayRecord::class.java).put(run.dayRecords.single { it.dayNumber == 2 }.apply { completed = true; dateCompleted = StatFixtures.day(1) })
        RxBus.publish(DayRecordEvent())
        AppRun.settle()
        assertNotEquals(slicesBefore, slices())
        // Day 2, done yesterday, adds its own date header and a day row: 3 + 2 = 5.
        assertEquals(5, timeline())
    }
}
