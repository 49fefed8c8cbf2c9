/*
 * Groups the notification channel's fixed id, its user-visible name and its description as string
 * constants in nested interfaces.
 */
package com.welvetia.twentyonedayschallenge.notification;

public interface NotificationChannelUnit {
    interface ChannelId {
        String CHANNEL_ID="days_challenge_channel_id";
    }

    interface ChannelName {
        String CHANNEL_NAME="21 Days Challenge";
    }

    interface ChannelDescription {
        String CHANNEL_DESCRIPTION="Days challenge notification";
    }
}
