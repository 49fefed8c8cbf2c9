@file:JvmName("TimberCrashlyticsTreeKt")

package com.welvetia.twentyonedayschallenge.timber

/**
 * Custom key names attached to each Crashlytics report by TimberCrashlyticsTree.
 */
const val CRASHLYTICS_KEY_PRIORITY = "priority"

const val CRASHLYTICS_KEY_TAG = "tag"

const val CRASHLYTICS_KEY_MESSAGE = "message"
