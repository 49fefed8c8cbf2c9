/*
 * Receives the reminder alarm broadcast and reads the reminder model from the intent. It schedules
 * the same reminder for the next day first. It then posts a notification only when the current
 * hour equals the reminder's hour and the notification preference is on. Any failure along the way
 * is logged, and the broadcast ends quietly.
 */
package com.welvetia.twentyonedayschallenge.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.Calendar

import com.welvetia.twentyonedayschallenge.data.model.viewmodel.ReminderViewModel
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.notification.Notification
import com.welvetia.twentyonedayschallenge.util.ReminderUtil

import timber.log.Timber

class ReminderReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // Broadcasts with any other action are ignored.
        if (intent.action == ReminderUtil.ACTION_DAYS_CHALLENGE_REMINDER) {
            createReminderNotification(context, intent)
        }

    }

    private fun createReminderNotification(context: Context, intent: Intent) {
        try {
            // A missing bundle or model makes !! throw. The catch below logs it, and in that case
            // no reminder is rescheduled or shown.
            val bundle = intent.getBundleExtra(ReminderUtil.EXTRA_BUNDLE_REMINDER_MODEL)!!
            val reminderModel = bundle.getParcelable<ReminderViewModel>(ReminderUtil.EXTRA_REMINDER_MODEL)!!

            // Rescheduling happens before the hour check, so an alarm delivered late still keeps
            // the daily chain going.
            ReminderUtil.setNextDayReminder(context, reminderModel)

            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
            }
            val rightNow = calendar.get(Calendar.HOUR_OF_DAY)
            // Only the hour is compared. For a reminder at hour 9, an alarm at 9:59 posts the
            // notification, while one at 10:05 returns silently.
            if (rightNow != reminderModel.hourOfDay) {
                return
            }
            val preferences = PreferencesHelper.customPreference(context)

            val showNotification = PreferencesHelper.getNotification(preferences)
            val showVibrate = PreferencesHelper.getVibrate(preferences)

            if (showNotification)
                // uniqueNumber is the notification id, so a reminder repeated with the same number
                // replaces its previous notification.
                Notification.createGroupNotification(context, reminderModel.uniqueNumber,
                        showVibrate, reminderModel.challengeName)
        } catch (e: Exception) {
            // Exceptions are logged and not rethrown, so the receiver never crashes on bad input.
            Timber.e(e)
        }
    }
}
