/*
 * A timeline list entry holding a date that reports the header view type.
 */
package com.welvetia.twentyonedayschallenge.data.model.viewmodel

import java.time.LocalDate

class TimelineHeader(val localDate: LocalDate) : AbstractTimeline() {
    override fun getItemViewType(): Int {
        return TYPE_HEADER
    }
}
