/*
 * Forwards Timber logs of any priority except VERBOSE, DEBUG and INFO to Crashlytics as recorded
 * non-fatal exceptions, with priority, tag and message attached as custom keys.
 */
@file:JvmName("TimberCrashlyticsTreeKt")

package com.welvetia.twentyonedayschallenge.timber

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

const val CRASHLYTICS_KEY_PRIORITY = "priority"

const val CRASHLYTICS_KEY_TAG = "tag"

const val CRASHLYTICS_KEY_MESSAGE = "message"

class TimberCrashlyticsTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) return

        FirebaseCrashlytics.getInstance().apply {
            setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority)
            tag?.let { setCustomKey(CRASHLYTICS_KEY_TAG, it) }
            setCustomKey(CRASHLYTICS_KEY_MESSAGE, message)
            // With no throwable, the message is wrapped in a new Exception so the log still shows
            // up as a recorded exception; its stack trace starts inside this method.
            if (throwable == null) recordException(Exception(message)) else recordException(throwable)
        }
    }
}
