/*
 * Wraps the NotificationChannel constructor in a static call, m(s, sequence, i); the m with no
 * arguments does nothing.
 */
package com.welvetia.twentyonedayschallenge.util

import android.app.NotificationChannel

object `AdUtil$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(s: String?, sequence: CharSequence?, i: Int): NotificationChannel {
        return NotificationChannel(s, sequence, i)
    }

    @JvmStatic
    fun m() {
    }
}
