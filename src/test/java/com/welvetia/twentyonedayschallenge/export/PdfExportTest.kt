/*
 * Exports a stored five-day challenge from its display screen. The test opens the overflow popup,
 * picks the export item through the popup's listener, and takes the document-picker intent the
 * screen starts for a result. It answers that intent with a file in the app's cache. Finally it
 * reads the written PDF back with iText's text extractor and looks for the challenge's name,
 * tasks, states and note.
 */
package com.welvetia.twentyonedayschallenge.export

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.welvetia.twentyonedayschallenge.ObjectBoxAvailable
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeFixture
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.app
import com.welvetia.twentyonedayschallenge.ui.newchallenge.EditFixture.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Exporting a challenge to PDF from its display screen's menu. */
@RunWith(RobolectricTestRunner::class)
class PdfExportTest {
    companion object {
        @ClassRule @JvmField val objectBox = ObjectBoxAvailable()
    }

    @Test
    fun challengeIsWrittenToThePickedPdf() {
        // The phrases checked at the end come from what this fixture stores: five days, two of
        // them done, and a note reading "Felt good".
        val saved = EditFixture.stored("Read daily", 5, done = 2)
        val display = ChallengeFixture.display(saved.id)
        EditFixture.click(display.findViewById(R.id.moreSettingImageView))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Invokes the popup's click listener directly with the export item, as a tap on that entry
        // would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_export_to_pdf))
        await()

        val picker = shadowOf(display).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        // The suggested file name is the challenge name with ".pdf" appended.
        assertEquals("Read daily.pdf", picker.getStringExtra(Intent.EXTRA_TITLE))
        val pdf = File(app.cacheDir, "export.pdf")
        // Replies as the system picker would, with RESULT_OK and a file Uri in cacheDir. The test
        // can then open the same file by path.
        shadowOf(display).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        await()

        assertEquals(app.getString(R.string.pdf_successfully_exported), ShadowToast.getTextOfLatestToast())
        val reader = PdfReader(pdf.path)
        // iText numbers pages from 1. Text from every page is joined, so each expected phrase may
        // appear on any page.
        val text = (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(reader, it) }
        listOf("Read daily", "5 Days Challenge", "Task 1", "Task 5", "Completed", "Todo", "- Felt good").forEach {
            assertTrue("PDF lacks \"$it\"", it in text)
        }
    }
}
