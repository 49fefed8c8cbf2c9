package com.welvetia.twentyonedayschallenge.receiver

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.alarms
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.app
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.box
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.click
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture.press
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import com.welvetia.twentyonedayschallenge.util.ReminderUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/** The reminder alarm firing (J15) and the permission prompts it needs at launch (J16). */
@RunWith(RobolectricTestRunner::class)
class ReminderAlarmTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Saves a challenge with an enabled reminder at [hour], sets its alarm as the app does and lets it fire. */
    private fun fire(hour: Int): Reminder {
        val challenge = ChallengeFixture.challenge(ChallengeFixture.started(days = 5, daysAgo = 0).id)
        challenge.reminders.add(Reminder(hourOfDay = hour, minute = 0, enable = true))
        box<Challenge>().put(challenge)
        val reminder = challenge.reminders.single()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ReminderUtil.setReminderConditionally(app, Reminder.toViewModel(reminder))
        shadowOf(app.getSystemService(AlarmManager::class.java)).fireAlarm(alarms(reminder).single())
        shadowOf(Looper.getMainLooper()).idle()
        val next = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(alarms(reminder).single().triggerAtTime), ZoneId.systemDefault())
        assertEquals(LocalDate.now().plusDays(1).atTime(hour, 0), next.withSecond(0).withNano(0))
        return reminder
    }

    @Test
    fun firedAlarmNotifiesRearmsForTomorrowAndOpensHome() {
        val reminder = fire(LocalDateTime.now().hour)
        val notification = notifications.getNotification(reminder.uniqueNumber)
        assertEquals("Read", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertArrayEquals(longArrayOf(200, 200, 200), notification.vibrate)

        notification.contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsAndHourDecideWhetherItNotifies() {
        val prefs = PreferencesHelper.customPreference(app)
        with(PreferencesHelper) { prefs.vibrate = false }
        assertNull(notifications.getNotification(fire(LocalDateTime.now().hour).uniqueNumber).vibrate)

        assertNull(notifications.getNotification(fire((LocalDateTime.now().hour + 1) % 24).uniqueNumber))

        with(PreferencesHelper) { prefs.notification = false }
        assertNull(notifications.getNotification(fire(LocalDateTime.now().hour).uniqueNumber))
    }

    @Test
    fun launchAsksForNotificationsAndExactAlarms() {
        val main = ChallengeFixture.home(allow = false)
        val request = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppRun.settle()
        assertEquals(app.getString(R.string.if_you_want_to_allow_send_notification_you_can_change_it_from_app_settings), ShadowToast.getTextOfLatestToast())

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.app_need_set_alarm_permission_message), ChallengeFixture.message())
        click(dialog.findViewById(R.id.checkBox))
        press()
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(main).nextStartedActivity.action)
        assertFalse(PreferencesHelper.getShowScheduleExactAlarmDialog(PreferencesHelper.customPreference(app)))

        ChallengeFixture.home(allow = false)
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
