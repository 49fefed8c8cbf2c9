package com.welvetia.twentyonedayschallenge.data.model.viewmodel

import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import java.time.LocalDate

/**
 * There may be multiple records on one day, and of different state (todo, completed etc.)
 * This class is used by the adapter
 */
class TimelineDayItem(val dayRecord: DayRecord) : AbstractTimeline() {

    override fun getItemViewType() = TYPE_DAY_ITEM

    companion object {
        /**
         * Returns an empty list when the date has no entry; otherwise most recent dateCompleted
         * first.
         */
        fun toList(map: Map<LocalDate, List<DayRecord>>, localDate: LocalDate): List<TimelineDayItem> {
            return map[localDate]?.map { TimelineDayItem(it) }?.toList()?.sortedByDescending { it.dayRecord.dateCompleted } ?: emptyList()
        }
    }
}
