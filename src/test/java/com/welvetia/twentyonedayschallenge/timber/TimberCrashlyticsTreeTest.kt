package com.welvetia.twentyonedayschallenge.timber

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

/**
 * Error reporting: with the tree BaseApplication plants, warnings and errors reach the
 * Crashlytics stand-in (which writes each report to the log under "Crashlytics"); lower levels do not.
 * Needs no database, so it runs on a plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimberCrashlyticsTreeTest {
    /**
     * Reports are read back from Robolectric's log under the tag "Crashlytics".
     */
    private fun reports() = ShadowLog.getLogsForTag("Crashlytics")

    /**
     * The tree is uprooted after each test so it cannot report during later tests.
     */
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun warningsAndErrorsAreReportedWithTheirKeysAndLowerLevelsAreNot() {
        Timber.uprootAll() // the application of an earlier test in this JVM may have planted its own
        Timber.plant(TimberCrashlyticsTree())
        Timber.tag("Home").i("opened")
        Timber.d("loaded")
        // Info and debug produce no report.
        assertTrue(reports().isEmpty())

        val failure = IllegalStateException("no quote")
        Timber.tag("Quote").e(failure)
        // An error's throwable is passed on unchanged, with the tag written into the message.
        assertSame(failure, reports().single().throwable)
        assertTrue(reports().single().msg, reports().single().msg.contains("tag=Quote"))

        Timber.w("slow start")
        // A warning logged without a throwable is reported with one that carries its message.
        assertEquals("slow start", reports().last().throwable.message)
        assertTrue(reports().last().msg, reports().last().msg.contains("message=slow start"))
    }
}
