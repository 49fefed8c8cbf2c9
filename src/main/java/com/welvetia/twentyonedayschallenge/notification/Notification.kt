/*
 * Posts one reminder notification and a group summary that stacks it with the other reminders.
 * Tapping either one returns to MainActivity. On Oreo and later, the channel is created before
 * anything is posted, because posting needs an existing channel. The child is posted under the
 * caller's id, and the summary is then posted under a fixed id.
 */
package com.welvetia.twentyonedayschallenge.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.ui.main.MainActivity

/**
 * Child and summary share this key, so the system shows them as one group.
 */
private const val GROUP_KEY_CHALLENGE_NOTIFICATION =
        "com.welvetia.twentyonedayschallenge.notification.Notification.GROUP_KEY_CHALLENGE_NOTIFICATION"
/**
 * Every call reposts the summary under this id, which replaces the previous one. A child
 * notificationId of 1 would be overwritten by the summary.
 */
private const val GROUP_NOTIFICATION_ID = 1

object Notification {
    fun createGroupNotification(context: Context, notificationId: Int, vibrate: Boolean, title: String?) {

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        
        // If MainActivity is already in the task, the activities above it are cleared and the
        // existing instance receives the intent instead of a new one being created.
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // Request code 0 and an equal intent make every reminder share one PendingIntent.
        // FLAG_IMMUTABLE is only passed from API 23, where it exists. Apps targeting Android 12
        // must state mutability.
        val pendingIntent = PendingIntent.getActivity(
                context, 0, intent,
                if (SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
        )
       
        // On Oreo and later the channel decides vibration and keeps what it was created with, so
        // reminders that vibrate go to a channel of their own.
        val channelId = if (vibrate) "days_challenge_vibrate_channel_id" else NotificationChannelUnit.ChannelId.CHANNEL_ID

        // The summary builder is set up here, but it is only posted after the child.
        val groupNotification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setContentTitle(title)
                .setSound(null)
                .setGroupSummary(true)
                .setGroup(GROUP_KEY_CHALLENGE_NOTIFICATION)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        
        if (SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(channelId,
                    NotificationChannelUnit.ChannelName.CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.apply {
                setShowBadge(true)
                // A silent channel matches setSound(null) on the builders, which only counts below
                // Oreo.
                setSound(null, null)
                enableVibration(vibrate)
                // A vibration pattern starts with a delay and then alternates on and off times:
                // wait 200 ms, vibrate 200 ms, pause 200 ms.
                if (vibrate) vibrationPattern = longArrayOf(200, 200, 200)
                // Public visibility shows the full title on the lock screen.
                lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
                description = NotificationChannelUnit.ChannelDescription.CHANNEL_DESCRIPTION
            }
            // Creating a channel whose id already exists does not change its vibration or sound.
            // Only the name and description are updated.
            mNotificationManager.createNotificationChannel(mChannel)
        }

        val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setContentTitle(title)
                .setSound(null)
                .setGroup(GROUP_KEY_CHALLENGE_NOTIFICATION)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        // This builder setting only takes effect below Oreo. From Oreo on, the channel's settings
        // apply.
        if (vibrate)
            builder.setVibrate(longArrayOf(200, 200, 200))

        // The child is posted before the summary so the group has a member when its summary
        // appears.
        mNotificationManager.notify(notificationId, builder.build())
        mNotificationManager.notify(GROUP_NOTIFICATION_ID, groupNotification.build())

    }



}
