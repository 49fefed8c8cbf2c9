package com.welvetia.twentyonedayschallenge.data.model.viewmodel

/**
 * Used in the timeline adapter to fill out list of timeline to display
 */
abstract class AbstractTimeline {
    /**
     * Distinct view type ids the adapter switches on; each subclass returns exactly one.
     */
    companion object {
        const val TYPE_HEADER: Int = 0
        const val TYPE_CHALLENGE_ITEM : Int = 1
        const val TYPE_DAY_ITEM : Int = 2
    }

    /**
     * Must return one of the TYPE_ constants above.
     */
    abstract fun getItemViewType(): Int
}
