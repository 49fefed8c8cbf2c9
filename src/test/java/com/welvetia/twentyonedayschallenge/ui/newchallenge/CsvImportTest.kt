/*
 * Robolectric tests of the new-challenge screen's CSV dialog: exporting the template and importing
 * one day task per row. pick opens the dialog, presses a button and takes the document-picker
 * request that the screen started. It then returns a file Uri as that request's result, so both
 * directions run without a real picker. csv writes the import files used as input.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.welvetia.twentyonedayschallenge.AppRun
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.app
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.await
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.click
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.days
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.press
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.tasks
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The CSV template download and the import of day tasks on the new-challenge screen. */
@RunWith(RobolectricTestRunner::class)
class CsvImportTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    /** Opens the CSV dialog, presses [button] and answers the document picker with [file]. */
    private fun pick(screen: NewChallengeActivity, button: Int, file: File): Intent {
        click(screen.findViewById(R.id.importCsvImageView))
        press(button)
        // nextStartedActivityForResult removes the picker request from the queue. Its intent is
        // returned so the tests can check whether it creates or opens a document.
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        // The result's data Uri names the file: the export writes to it and the import reads from
        // it.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        await()
        return picker
    }

    /**
     * Each row gets a trailing newline. With no rows the file is empty.
     */
    private fun csv(vararg rows: String) = File.createTempFile("tasks", ".csv").apply { writeText(rows.joinToString("") { "$it\n" }) }

    @Test
    fun templateDownloadsAndImportedRowsFillTheDayTasks() {
        val screen = EditFixture.open(0)
        val template = File(app.cacheDir, "template.csv")
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick(screen, DialogInterface.BUTTON_POSITIVE, template).action)
        // The template has 5 lines, and the first is a placeholder for the day 1 task.
        assertEquals(5, template.readLines().size)
        assertEquals("<Change with Day 1 Challenge Name>", template.readLines()[0])
        assertEquals(app.getString(R.string.csv_successfully_generated), ShadowToast.getTextOfLatestToast())

        // 7 rows set the day count to 7 and fill the tasks in row order.
        val rows = (1..7).map { "Stretch $it min" }.toTypedArray()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick(screen, DialogInterface.BUTTON_NEUTRAL, csv(*rows)).action)
        assertEquals("7", days(screen))
        assertEquals(rows.toList(), tasks(screen))
    }

    @Test
    fun emptyFileShowsItsMessage() {
        val screen = EditFixture.open(0)
        pick(screen, DialogInterface.BUTTON_NEUTRAL, csv())
        assertEquals(app.getString(R.string.when_empty_csv_import_message), ChallengeFixture.message())
        // After an empty file the message is shown and the day count stays at 21, its value on a
        // new screen.
        assertEquals("21", days(screen))
    }

    @Test
    fun fewerRowsThanTheSliderMinimumKeepItsFiveDays() {
        val screen = EditFixture.open(0)
        pick(screen, DialogInterface.BUTTON_NEUTRAL, csv("Walk", "Read", "Swim"))
        // Three rows are fewer than the slider's minimum of 5, so the count stays at 5 and the
        // last two task fields are empty.
        assertEquals("5", days(screen))
        assertEquals(listOf("Walk", "Read", "Swim", "", ""), tasks(screen))
        AppRun.shot(screen, "csv-three-rows") // the slider draws, so its value lies in its range
    }
}
