package com.welvetia.twentyonedayschallenge.data.model.viewmodel

import com.welvetia.twentyonedayschallenge.data.model.Challenge
import java.time.LocalDate

/**
 * There may be multiple challenges on one day
 *
 * This class is used by the adapter
 */
class TimelineChallengeItem(val challenge: Challenge) : AbstractTimeline() {

    override fun getItemViewType() = TYPE_CHALLENGE_ITEM

    companion object {
        /**
         * Returns an empty list when the date has no entry; otherwise newest dateStarted first.
         */
        fun toList(map: Map<LocalDate, List<Challenge>>, localDate: LocalDate): List<TimelineChallengeItem> {
            return map[localDate]?.map { TimelineChallengeItem(it) }?.toList()?.sortedByDescending { it.challenge.dateStarted } ?: emptyList()
        }
    }
}
