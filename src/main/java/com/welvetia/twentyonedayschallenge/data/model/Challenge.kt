/*
 * Defines the ObjectBox challenge entity and its relations: reminders, notes and day records are
 * backlinks resolved from each child's challenge field, while categories is a many-to-many list
 * owned by the challenge. A companion helper buckets started challenges by calendar day.
 */
package com.welvetia.twentyonedayschallenge.data.model

import com.welvetia.twentyonedayschallenge.util.ColorUtil
import io.objectbox.BoxStore
import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

// Challenge entity
@Entity
data class Challenge(
    @Id
    var id: Long = 0,
    var name: String? = null,
    var color: String = ColorUtil.DEFAULT_COLOR,
    var totalDays: Int = 0,
    var dateStarted: Date? = null,
    var archive: Boolean = false,
    var sortOrder: Int = 0
) {
    /**
     * Filled from Reminder.challenge; set up here as ObjectBox's build plugin would, so it works on
     * new and loaded challenges alike.
     */
    @Backlink(to = "challenge")
    @JvmField var reminders: ToMany<Reminder> = ToMany(this, Challenge_.reminders)

    @Backlink(to = "challenge")
    @JvmField var notes: ToMany<Note> = ToMany(this, Challenge_.notes)

    @Backlink(to = "challenge")
    @JvmField var dayRecords: ToMany<DayRecord> = ToMany(this, Challenge_.dayRecords)

    /**
     * Has no backlink, so these links are stored and edited through the challenge itself.
     */
    @JvmField var categories: ToMany<Category> = ToMany(this, Challenge_.categories)

    @JvmField @Transient var __boxStore: BoxStore? = null

    companion object {
        /**
         * Drops challenges with no start date and converts in the device's zone, so a start at
         * 23:30 UTC lands on the next day at UTC+1.
         */
        fun groupByDateStarted(challenges: List<Challenge>): Map<LocalDate, List<Challenge>> {
            return challenges
                .filter { it.dateStarted != null } // Exclude challenges with null dateStarted
                .groupBy {
                    // Convert java.util.Date to LocalDate
                    it.dateStarted!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                }
        }
    }
}
