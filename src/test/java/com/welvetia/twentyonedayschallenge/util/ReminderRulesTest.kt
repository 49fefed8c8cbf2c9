package com.welvetia.twentyonedayschallenge.util

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import com.welvetia.twentyonedayschallenge.data.enums.DaysElementType
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.ReminderViewModel
import com.welvetia.twentyonedayschallenge.receiver.ReminderReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * The rules the reminder and progress jobs rest on, which need no database: when ReminderUtil sets
 * an alarm, that re-setting replaces it and cancelling finds it, and how CommonUtil counts the days
 * of a started challenge. Runs on a plain Application, also where ObjectBox cannot load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * single() fails unless exactly one alarm is scheduled, so a second set call must replace the
     * first. It also checks the target receiver and the hour and minute.
     */
    private fun at(viewModel: ReminderViewModel): LocalDateTime {
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(ReminderReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        return LocalDateTime.ofInstant(Date(alarm.triggerAtTime).toInstant(), ZoneId.systemDefault())
            .also { assertEquals(viewModel.hourOfDay to viewModel.minute, it.hour to it.minute) }
    }

    @Test
    fun alarmIsSetForTheNextTimeOfDayAndReplacedOrCancelledByItsNumber() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val now = LocalDateTime.now()
        val passed = ReminderViewModel(hourOfDay = 0, minute = 0, uniqueNumber = 42, challengeName = "Run")
        val ahead = passed.copy(hourOfDay = 23, minute = 59)
        // Ends early near midnight: at 00:00 that time has not passed yet, and from 23:58 the
        // 23:59 time or the date may change before the checks.
        if (now.hour == 0 && now.minute == 0 || now.hour == 23 && now.minute >= 58) return

        // 00:00 has already passed today, so the alarm goes to tomorrow.
        ReminderUtil.setReminderConditionally(app, passed)
        assertEquals(LocalDate.now().plusDays(1), at(passed).toLocalDate())
        ReminderUtil.setReminderConditionally(app, ahead)
        assertEquals(LocalDate.now(), at(ahead).toLocalDate())
        // Tomorrow, even though today's 23:59 is still ahead.
        ReminderUtil.setNextDayReminder(app, ahead)
        assertEquals(LocalDate.now().plusDays(1), at(ahead).toLocalDate())

        // A different challenge name still cancels the alarm set with number 42, so the name takes
        // no part in the match.
        ReminderUtil.cancelReminder(app, 42, ReminderUtil.createReminderIntent(app, ahead.copy(challengeName = "Other")))
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun noAlarmWithoutTheExactAlarmPermission() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        ReminderUtil.setReminderConditionally(app, ReminderViewModel(hourOfDay = 8, uniqueNumber = 7))
        assertNull(alarms.peekNextScheduledAlarm())
    }

    @Test
    fun daysOfAStartedChallengeAreCountedUpToItsLength() {
        // Gives the second value of each pair, for a challenge started at local midnight
        // startedDaysAgo days back with its first completed records done.
        fun days(total: Int, startedDaysAgo: Long, completed: Int) = CommonUtil.calculateDays(
            Challenge(totalDays = total, dateStarted = Date.from(LocalDate.now().minusDays(startedDaysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant())).apply {
                dayRecords.addAll((1..total).map { DayRecord(dayNumber = it, completed = it <= completed) })
            }
        ).map { it.second }
        // Started two days ago: today is day 3, two days done, one missed, the rest to do.
        assertEquals(listOf(2, 1, 18), days(21, startedDaysAgo = 2, completed = 2))
        // Long past its end: every day counts as elapsed, nothing is left to do.
        assertEquals(listOf(3, 2, 0), days(5, startedDaysAgo = 30, completed = 3))
        assertEquals(DaysElementType.COMPLETED, CommonUtil.determineDayRecordStatus(DayRecord(completed = true)))
    }
}
