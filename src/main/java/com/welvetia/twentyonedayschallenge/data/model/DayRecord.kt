/*
 * Models one numbered day of a challenge as an ObjectBox entity tied to its Challenge through a
 * ToOne link, with helpers that build unfinished day lists numbered from 1 and group finished days
 * by calendar date.
 */
package com.welvetia.twentyonedayschallenge.data.model

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

import java.time.LocalDate
import java.time.ZoneId

import java.util.Date

@Entity
data class DayRecord(
  @Id var id: Long = 0,
  var dayChallengeName: String? = null,
  var dayNumber: Int = 0,
  var completed: Boolean = false,
  var dateCompleted: Date? = null,
) {
  @JvmField var challenge: ToOne<Challenge> = ToOne(this, DayRecord_.challenge)

  @JvmField @Transient var __boxStore: BoxStore? = null

  companion object {

    fun groupByDateCompleted(dayRecords: List<DayRecord>): Map<LocalDate, List<DayRecord>> {
      // Records without a completion date are dropped first, which keeps the !! below from
      // failing; dates map through the device's default time zone.
      return dayRecords.filter { it.dateCompleted != null }
        .groupBy { dayRecord ->
          dayRecord.dateCompleted!!.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        }
    }

    /**
     * This function prepopulate day records using day numbers only
     * */
    fun prePopulateDayRecordsWithDayNumberOnly(totalDays: Int): ArrayList<DayRecord> {
      return arrayListOf<DayRecord>().apply {
        (1..totalDays).forEach {
          add(DayRecord(dayNumber = it))
        }
      }
    }

    /**
     * This function prepopulate day records using challenge names
     * */
    fun prePopulateDayRecordsWithName(dayChallenges: List<String>): ArrayList<DayRecord> {
      return arrayListOf<DayRecord>().apply {
        (1..dayChallenges.size).forEach {
          // Day n takes name n-1, so three names give days 1 to 3.
          add(DayRecord(dayNumber = it, dayChallengeName =  dayChallenges[it - 1]))
        }
      }
    }
  }
}
