/*
 * Each test schedules a reminder's alarm through ReminderUtil, fires it with ShadowAlarmManager
 * and drains the main looper so the receiver runs. It then checks the re-armed alarm and any
 * notification posted. The reminder's uniqueNumber is the PendingIntent request code that finds
 * the alarm and also the notification id that is read back. Every fire call therefore uses its own
 * number, so alarms and notifications from earlier calls in the same test are not picked up.
 * Settings are changed through PreferencesHelper before firing.
 */
package com.welvetia.twentyonedayschallenge.receiver

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.ReminderViewModel
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity
import com.welvetia.twentyonedayschallenge.util.ReminderUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * A reminder's alarm fires through the manifest's ReminderReceiver: it re-arms for tomorrow, and
 * notifies with the challenge's name when the hour is the reminder's and the notification setting
 * is on, vibrating with the vibrate setting.
 * Needs no database, so it runs on a plain Application (also on Arm).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReminderReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val prefs = PreferencesHelper.customPreference(app)

    /** Sets the reminder's alarm as the app does, fires it, and returns its notification if any. */
    private fun fire(hour: Int, number: Int): Notification? {
        // Allows exact alarms before scheduling, so the test does not depend on the platform
        // default for that permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ReminderUtil.setReminderConditionally(app, ReminderViewModel(hourOfDay = hour, uniqueNumber = number, enable = true, challengeName = "Read"))
        // A lambda, not a value: the alarm is looked up again after firing, when it must carry
        // tomorrow's trigger time. single fails if zero alarms, or more than one, use this request
        // code.
        val alarm = { alarms.scheduledAlarms.single { shadowOf(it.operation).requestCode == number } }
        alarms.fireAlarm(alarm())
        shadowOf(Looper.getMainLooper()).idle()
        // The trigger time is converted to local time and compared without seconds or nanos.
        // Firing a reminder for hour 7 must leave the alarm at 07:00 on the day after today.
        val next = LocalDateTime.ofInstant(Instant.ofEpochMilli(alarm().triggerAtTime), ZoneId.systemDefault())
        assertEquals(LocalDate.now().plusDays(1).atTime(hour, 0), next.withSecond(0).withNano(0))
        return notifications.getNotification(number)
    }

    @Test
    fun firedAlarmNotifiesRearmsForTomorrowAndOpensHome() {
        // The current hour makes the hour check pass, so a notification must be posted.
        val notification = fire(LocalDateTime.now().hour, 11)!!
        assertEquals("Read", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        notification.contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun hourAndNotificationSettingDecideWhetherItNotifies() {
        // Uses the next hour, wrapping 23 to 0, so the hour differs and nothing is posted. fire
        // still asserts that the alarm was re-armed.
        assertNull(fire((LocalDateTime.now().hour + 1) % 24, 13))
        // notification is an extension property declared inside PreferencesHelper, so it is
        // reachable only within with(PreferencesHelper).
        with(PreferencesHelper) { prefs.notification = false }
        // The hour matches this time, but the notification setting is off, so again nothing is
        // posted.
        assertNull(fire(LocalDateTime.now().hour, 14))
    }

    @Test
    fun reminderVibratesOnlyWithTheVibrateSetting() {
        val manager = app.getSystemService(NotificationManager::class.java)
        with(PreferencesHelper) { prefs.vibrate = false }
        // Vibration is read from the channel the notification was posted on, because from Android
        // 8 it is a channel setting. The two fires use different numbers and opposite settings.
        assertFalse(manager.getNotificationChannel(fire(LocalDateTime.now().hour, 15)!!.channelId).shouldVibrate())
        with(PreferencesHelper) { prefs.vibrate = true }
        assertTrue(manager.getNotificationChannel(fire(LocalDateTime.now().hour, 16)!!.channelId).shouldVibrate())
    }
}
