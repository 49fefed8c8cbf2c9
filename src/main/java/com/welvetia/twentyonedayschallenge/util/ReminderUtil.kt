package com.welvetia.twentyonedayschallenge.util

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.ReminderViewModel
import com.welvetia.twentyonedayschallenge.receiver.ReminderReceiver
import java.util.Calendar
import timber.log.Timber

/**
 * This utility contains util functions to set or cancels reminder
 */
object ReminderUtil {
    const val EXTRA_REMINDER_MODEL =
        "com.welvetia.twentyonedayschallenge.util.ReminderUtil.EXTRA_REMINDER_MODEL"
    const val EXTRA_BUNDLE_REMINDER_MODEL =
        "com.welvetia.twentyonedayschallenge.util.ReminderUtil.EXTRA_BUNDLE_REMINDER_MODEL"
    const val ACTION_DAYS_CHALLENGE_REMINDER =
        "com.welvetia.twentyonedayschallenge.util.ReminderUtil.ACTION_DAYS_CHALLENGE_REMINDER"

    /**
     * This function is used to set next day reminder
     * @param context
     * @param viewModel Reminder viewmodel
     */
    fun setNextDayReminder(context: Context, viewModel: ReminderViewModel) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, viewModel.hourOfDay)
        calendar.set(Calendar.MINUTE, viewModel.minute)
        // This always adds one day, even when today's reminder time is still ahead. Seconds and
        // milliseconds stay at their current values, so the alarm fires up to a minute past the
        // chosen minute.
        calendar.add(Calendar.DATE, 1)
        evaluateCanScheduleAlarm(
            context, calendar.timeInMillis,
            viewModel.uniqueNumber, createReminderIntent(context, viewModel)
        )
    }

    /**
     * This function cancels the existing reminder and sets it again,
     * moving it to the next day if the time has already passed today
     * @param context
     * @param viewModel Reminder viewmodel
     */
    fun setReminderConditionally(context: Context, viewModel: ReminderViewModel) {
        // Cancelling first drops any alarm already pending for this request code, so a changed
        // time never leaves the old alarm firing alongside the new one.
        cancelReminder(context, viewModel.uniqueNumber, createReminderIntent(context, viewModel))
        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, viewModel.hourOfDay)
        calendar.set(Calendar.MINUTE, viewModel.minute)
        // If the reminder time has already passed today, it moves to tomorrow. For example, at
        // 18:30 with a reminder at 08:00, it is set for 08:00 the next day.
        if (calendar.timeInMillis < currentCalendar.timeInMillis) {
            calendar.add(Calendar.DATE, 1)
        }
        evaluateCanScheduleAlarm(
            context,
            calendar.timeInMillis,
            viewModel.uniqueNumber,
            createReminderIntent(context, viewModel)
        )
    }

    /**
     * This function creates reminder intent
     * @param context
     * @param viewModel Reminder viewmodel
     * @return Intent object
     */
    fun createReminderIntent(context: Context, viewModel: ReminderViewModel): Intent{
        // The model is wrapped in a Bundle under its own key and then put on the intent, so the
        // receiver must read the bundle extra first and then the parcelable.
        val bundle = Bundle()
        bundle.putParcelable(
            EXTRA_REMINDER_MODEL,
            viewModel
        )
        return Intent(context, ReminderReceiver::class.java).apply {
            // The action and component take part in matching PendingIntents, so cancelReminder
            // only finds the alarm when it builds the same intent and request code.
            action =
                ACTION_DAYS_CHALLENGE_REMINDER
            putExtra(EXTRA_BUNDLE_REMINDER_MODEL, bundle)
        }
    }

    /**
     * On Android S and above this function sets the alarm only if
     * exact alarms can be scheduled; on older versions it sets it directly
     * @param context
     * @param timeInMillis alarm time in milliseconds
     * @param requestCode unique number to identify the intent
     * @param intent to start broadcast receiver intent
     */
    private fun evaluateCanScheduleAlarm(context: Context, timeInMillis: Long,
                                         requestCode: Int, intent: Intent
    ) {
        val alarmMgr =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // From S on, setting an exact alarm without permission throws, so the reminder is
            // silently skipped when exact alarms are not allowed.
            if (alarmMgr.canScheduleExactAlarms()){
                setReminder(context,timeInMillis,requestCode,intent)
            }
        } else{
            setReminder(context,timeInMillis,requestCode,intent)
        }
    }

    /**
     * This function sets the reminder
     * @param context
     * @param timeInMillis alarm time in milliseconds
     * @param requestCode unique number to identify the intent
     * @param intent to start broadcast receiver intent
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setReminder(context: Context, timeInMillis: Long, requestCode: Int, intent: Intent) {
        try {
            val alarmMgr =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The request code and intent must match those used in cancelReminder for the cancel
            // to reach this alarm. FLAG_UPDATE_CURRENT replaces the extras of an existing match
            // with the new model.
            val alarmIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            else PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alarmMgr.setExact(
                    AlarmManager.RTC_WAKEUP,
                    timeInMillis,
                    alarmIntent
                )
            } else {
                // Unlike setExact, this still fires when the device is in Doze.
                alarmMgr.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    timeInMillis,
                    alarmIntent
                )
            }
        } catch (e: Exception) {
            // Any failure is only logged, so callers get no sign that the reminder was not set.
            Timber.e(e)
        }
    }

    /**
     * This function cancels the reminder
     * @param context
     * @param requestCode unique number to identify the intent
     * @param intent to start broadcast receiver intent
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun cancelReminder(context: Context, requestCode: Int, intent: Intent) {
        try {
            val alarmMgr =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // This must produce the same PendingIntent as setReminder. If it differs in flags or
            // intent, cancel matches nothing and the old alarm keeps firing.
            val alarmIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            else PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            alarmMgr.cancel(alarmIntent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
