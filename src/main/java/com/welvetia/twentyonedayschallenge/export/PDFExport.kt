/*
 * Writes a challenge as an A4 PDF, using iText, to the content URI carried by an Intent. export
 * builds the document from top to bottom: a centered title, the challenge name, the day count with
 * start date, a three-column overview table with one cell per pair from CommonUtil.calculateDays,
 * then a four-column details table with one row per day. The private helpers set up each table and
 * each cell style with its padding and borders, and the file-level fonts set the text styles. The
 * caller gets callback.success() or callback.error(message), and then always completed() from the
 * finally block.
 */
package com.welvetia.twentyonedayschallenge.export

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.enums.DaysElementType
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.util.CommonUtil
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter

import timber.log.Timber
import java.io.IOException
import java.io.OutputStream

/**
 * Shared text styles; each one takes effect only when passed to a Paragraph, Phrase or Chunk
 * constructor.
 */
private val TITLE_FONT = Font(Font.FontFamily.HELVETICA, 16F, Font.BOLD)

private val SUB_TITLE_FONT = Font(Font.FontFamily.HELVETICA, 18F, Font.BOLD)

private val HEADER_FONT = Font(Font.FontFamily.HELVETICA, 14F, Font.BOLD)

private val NORMAL_FONT = Font(Font.FontFamily.HELVETICA, 12F, Font.NORMAL)

private val NORMAL_FONT_BOLD = Font(Font.FontFamily.HELVETICA, 12F, Font.BOLD)

private val OVERVIEW_NUMBER_FONT = Font(Font.FontFamily.HELVETICA, 20F, Font.NORMAL)

private val TABLE_HEADER_FONT = Font(Font.FontFamily.HELVETICA, 12F, Font.BOLD)

/**
 * Needs the Context for the content resolver and colour resources; every export outcome goes to
 * callback.
 */
class PDFExport(
    private val context: Context,
    private val callback: ExportCallback
) {

    // Runs on the calling thread. A null intent.data throws inside the try, so it ends in
    // callback.error like any other failure.
    fun export(intent: Intent, challenge: Challenge) {
        var outputStream: OutputStream? = null
        try {
            val document = Document()
            // Order is left, right, top, bottom, in points: 24pt at the sides and 32pt at the top
            // and bottom.
            document.setMargins(24F, 24F, 32F, 32F)
            document.setPageSize(PageSize.A4)
            // The stream from openOutputStream is handed to the writer and closed through it, or
            // on the error path. If openOutputStream returns null, getInstance fails and the error
            // path runs.
            outputStream = context.contentResolver.openOutputStream(intent.data!!)
            val writer = PdfWriter.getInstance(document, outputStream)
            writer.setFullCompression()
            // Must follow getInstance and come before any add; iText rejects content added to a
            // document that is not open.
            document.open()

            // Title
            val title = Paragraph("Day Challenge", SUB_TITLE_FONT)
            title.alignment = Element.ALIGN_CENTER
            document.add(title)

            // Set Empty line
            document.add(Paragraph(" "))

            // Name of Challenge
            val challengeName = Paragraph(challenge.name, TITLE_FONT)
            challengeName.alignment = Element.ALIGN_CENTER
            challengeName.spacingAfter = 10F
            document.add(challengeName)

            // Total Days
            val totalDays = Paragraph(
                challenge.totalDays.toString() + " Days Challenge\nDate Started: " + challenge.dateStarted?.let { CommonUtil.formatDate("MMMM dd, yyyy", it.time) },
                NORMAL_FONT
            )
            // If dateStarted is null, the ?.let gives null and the line reads "Date Started:
            // null". For 21 days it starts "21 Days Challenge".
            totalDays.alignment = Element.ALIGN_CENTER
            totalDays.spacingAfter = 10F
            document.add(totalDays)

            // Overview
            val overviewTitle = Paragraph("Overview", HEADER_FONT)
            overviewTitle.alignment = Element.ALIGN_CENTER
            overviewTitle.spacingAfter = 10F
            document.add(overviewTitle)
            val overviewTable =
                createOverviewTableWithoutHeader(totalColumn = 3, columnWidth = floatArrayOf(1F, 1F, 1F))
            overviewTable.spacingBefore = 10F
            // Cells fill rows from left to right, three per row, so the order from calculateDays
            // sets where each count appears.
            CommonUtil.calculateDays(challenge).forEach { day ->
                val phrase = Phrase()
                when (day.first) {
                    DaysElementType.TODO -> {
                        phrase.add(Chunk(day.second.toString(), OVERVIEW_NUMBER_FONT))
                        // The label chunk has no font of its own, so it falls back to the default
                        // font rather than OVERVIEW_NUMBER_FONT.
                        phrase.add(Chunk("\nTodo"))
                    }
                    DaysElementType.COMPLETED -> {
                        phrase.add(Chunk(day.second.toString(), OVERVIEW_NUMBER_FONT))
                        phrase.add(Chunk("\nCompleted"))
                    }
                    DaysElementType.INCOMPLETE -> {
                        phrase.add(Chunk(day.second.toString(), OVERVIEW_NUMBER_FONT))
                        phrase.add(Chunk("\nIncomplete"))
                    }
                }
                overviewTable.addCell(
                    createCellOverviewData(
                        phrase
                    )
                )
            }

            document.add(overviewTable)
            // Widths are relative, with a sum of 3.0. That gives the swatch column about 1.7%, Day
            // 14%, Status about 17.7% and the name/notes column about 66.7% of the full page
            // width.
            val detailsTable = createDetailsTableWithHeader(
                totalColumn = 4,
                columnWidth = floatArrayOf(0.05F, 0.42F, 0.53F, 2F)
            )

            // Table Header
            arrayOf("", "Day", "Status", "Challenge Name and Notes").forEach { data ->
                if (data.isEmpty()) {
                    // A borderless blank header cell sits above the colour-swatch column.
                    detailsTable.addCell(PdfPCell(Phrase("")).also {
                        it.borderWidth = 0F
                    })
                } else {
                    detailsTable.addCell(createCellHeader(data))
                }
            }
            // A totalDays of zero or less adds no rows, and only the header row is written.
            for (day in 1..challenge.totalDays) {
                // first throws NoSuchElementException when a day has no record, which aborts the
                // export through the catch block.
                val dayRecord = challenge.dayRecords.first { it.dayNumber == day }
                detailsTable.addCell(PdfPCell(Phrase("")).also {
                    it.backgroundColor = BaseColor(when (CommonUtil.determineDayRecordStatus(dayRecord)) {
                        DaysElementType.TODO -> ContextCompat.getColor(context, R.color.lightGray20)
                        DaysElementType.COMPLETED -> Color.parseColor(dayRecord.challenge.target.color)
                        DaysElementType.INCOMPLETE -> ContextCompat.getColor(context, R.color.overlay)
                    })
                    it.borderWidth = 0F
                })
                detailsTable.addCell(createCellDetailsData(day.toString()))
                detailsTable.addCell(createCellDetailsData(when (CommonUtil.determineDayRecordStatus(dayRecord)) {
                    DaysElementType.TODO -> "Todo"
                    DaysElementType.COMPLETED -> "Completed"
                    DaysElementType.INCOMPLETE -> "Incomplete"
                }))
                val phrase = Phrase()
                phrase.add(Chunk(dayRecord.dayChallengeName, NORMAL_FONT_BOLD))
                // Only notes whose dayNumber matches this row are added, each on its own line. For
                // example, two notes for day 3 show under day 3's name as two "- " lines in
                // NORMAL_FONT.
                if (challenge.notes.isNotEmpty()) {
                    challenge.notes.filter { day == it.dayNumber }.forEach { note ->
                        phrase.add(Chunk("\n- " + note.notes, NORMAL_FONT))
                    }
                }
                detailsTable.addCell(createCellDetailsData(phrase))
            }

            document.add(detailsTable)
            // Closing the document finishes the PDF and closes the output stream through the
            // writer; success is reported only after this.
            document.close()
            writer.close()
            callback.success()
        } catch (exception: Exception) {
            Timber.e(exception)
            // The error path closes the stream directly, because the writer may never have been
            // created. A failure while closing is only logged.
            try {
                outputStream?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
            // localizedMessage can be null, which is why error accepts String?.
            callback.error(exception.localizedMessage)
        } finally {
            // Runs after success and after error alike, so callers can clear progress state here.
            callback.completed()
        }
    }

    private fun createOverviewTableWithoutHeader(totalColumn: Int, columnWidth: FloatArray): PdfPTable {
        return PdfPTable(totalColumn).also {
            it.widthPercentage = 80F
            it.setWidths(columnWidth)
        }
    }

    // headerRows = 1 repeats the first row (Day/Status/Notes) at the top of each page the table
    // spans.
    private fun createDetailsTableWithHeader(totalColumn: Int, columnWidth: FloatArray): PdfPTable {
        return PdfPTable(totalColumn).also {
            it.widthPercentage = 100F
            it.setWidths(columnWidth)
            it.headerRows = 1
        }
    }

    // Header cells keep only their top and bottom borders, and the 12pt vertical padding makes
    // them taller than data rows.
    private fun createCellHeader(header: String): PdfPCell {
        return PdfPCell(Phrase(header, TABLE_HEADER_FONT)).also {
            it.horizontalAlignment = Element.ALIGN_LEFT
            it.verticalAlignment = Element.ALIGN_MIDDLE
            // With the ascender in use, ALIGN_MIDDLE centres the visible glyphs rather than the
            // line box.
            it.setUseAscender(true)
            it.paddingLeft = 4F
            it.paddingRight = 4F
            it.paddingTop = 12F
            it.paddingBottom = 12F
            it.borderWidthLeft = 0F
            it.borderWidthRight = 0F
        }
    }

    // Overview cells have no borders and centred content, so the three counts read as
    // free-standing figures.
    private fun createCellOverviewData(phrase: Phrase): PdfPCell {
        return PdfPCell(phrase).also {
            it.horizontalAlignment = Element.ALIGN_CENTER
            it.verticalAlignment = Element.ALIGN_MIDDLE
            it.setUseAscender(true)
            it.paddingLeft = 4F
            it.paddingRight = 4F
            it.paddingTop = 6F
            it.paddingBottom = 6F
            it.borderWidth = 0F
        }
    }

    // This overload keeps the fonts already set on the phrase's chunks, as in the bold day name
    // followed by normal-weight notes.
    private fun createCellDetailsData(phrase: Phrase): PdfPCell {
        return PdfPCell(phrase).also {
            it.horizontalAlignment = Element.ALIGN_LEFT
            it.verticalAlignment = Element.ALIGN_MIDDLE
            it.setUseAscender(true)
            it.paddingLeft = 4F
            it.paddingRight = 4F
            it.paddingTop = 10F
            it.paddingBottom = 10F
            it.borderWidthLeft = 0F
            it.borderWidthRight = 0F
        }
    }

    // This overload has the same layout as the Phrase overload but wraps plain text in
    // NORMAL_FONT.
    private fun createCellDetailsData(header: String): PdfPCell {
        return PdfPCell(Phrase(header, NORMAL_FONT)).also {
            it.horizontalAlignment = Element.ALIGN_LEFT
            it.verticalAlignment = Element.ALIGN_MIDDLE
            it.setUseAscender(true)
            it.paddingLeft = 4F
            it.paddingRight = 4F
            it.paddingTop = 10F
            it.paddingBottom = 10F
            it.borderWidthLeft = 0F
            it.borderWidthRight = 0F
        }
    }
}
