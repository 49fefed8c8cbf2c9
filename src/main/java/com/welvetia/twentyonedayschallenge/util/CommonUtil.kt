package com.welvetia.twentyonedayschallenge.util

import android.content.Context
import android.text.format.DateFormat
import com.welvetia.twentyonedayschallenge.data.enums.DaysElementType
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Random

object CommonUtil {

    /**
     * Checks if a given [LocalDate] is within a range defined by two other [LocalDate]s.
     * The range is inclusive of the startDate and endDate.
     *
     * @param localDate The date to check.
     * @param startDate The start date of the range.
     * @param endDate The end date of the range.
     * @return `true` if `localDate` is within the range (inclusive), otherwise `false`.
     */
    fun isWithinRangeInclusive(localDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean {
        return localDate == startDate || localDate == endDate || (localDate.isAfter(startDate) && localDate.isBefore(endDate))
    }

    fun formatHourMin(context: Context, localTime: LocalTime): CharSequence {
        return if (DateFormat.is24HourFormat(context)) localTime.format(DateTimeFormatter.ofPattern("HH:mm"))
        else localTime.format(DateTimeFormatter.ofPattern("hh:mm a"))
    }

    fun generateRandomUniqueNumber(): Int {
        return (System.currentTimeMillis() + Random().nextLong()).toInt()
    }

    fun countDaysBetweenInclusiveEndDate(startDate: LocalDate, endDate: LocalDate): Long {
        return ChronoUnit.DAYS.between(startDate, endDate) + 1
    }

    fun isToday(localDate: LocalDate): Boolean {
        return LocalDate.now().compareTo(localDate) == 0
    }

    fun formatDate(format: String, inTimeMillis: Long): String {
        return DateFormat.format(format, inTimeMillis).toString()
    }

    fun calculateDays(challenge: Challenge): ArrayList<Pair<DaysElementType, Int>> {
        // Count completed days
        val completedDays = challenge.dayRecords.count { it.completed }

        // Get start date in LocalDate format
        val startDate = challenge.dateStarted!!.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        // Get the current date
        val currentDate = LocalDate.now()

        // Calculate the number of days between the start date and the current date
        val daysSinceStart = countDaysBetweenInclusiveEndDate(startDate, currentDate).let {
            if (it > challenge.totalDays) challenge.totalDays.toLong() else it
        }

        // Calculate remaining days
        val remainingDays = challenge.totalDays - daysSinceStart.toInt()

        // Calculate incomplete days (unfinished days)
        val incompleteDays = daysSinceStart.toInt() - completedDays

        // Prepare results in an ordered list
        return arrayListOf<Pair<DaysElementType, Int>>().apply {
            add(Pair(DaysElementType.COMPLETED, completedDays))
            add(Pair(DaysElementType.INCOMPLETE, incompleteDays))
            add(Pair(DaysElementType.TODO, remainingDays))
        }
    }

    fun determineDayRecordStatus(dayRecord: DayRecord): DaysElementType {
        if (dayRecord.completed) {
            return DaysElementType.COMPLETED
        }

        // Convert start date to LocalDate
        val startDate = dayRecord.challenge.target.dateStarted!!.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        // Calculate the due date by adding day_number days to the start date
        val dueDate = LocalDate.from(startDate).plusDays(dayRecord.dayNumber.toLong()).minusDays(1)

        // Get the current date
        val currentDate = LocalDate.now()

        // Check if the due date falls between the start date and today (inclusive)
        return if (isWithinRangeInclusive(dueDate, startDate, currentDate)) {
            DaysElementType.INCOMPLETE
        } else {
            DaysElementType.TODO
        }
    }

    fun computeAccumulatedPercentage(progress: Int, target: Int): Float {
        return (progress.toFloat() / target) * 100
    }
}
