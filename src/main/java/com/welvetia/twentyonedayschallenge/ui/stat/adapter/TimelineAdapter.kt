/*
 * Adapter for a mixed timeline of date headers, challenge entries and day records, each drawn by
 * its own view holder. getItemViewType asks the item itself for its type. onCreateViewHolder uses
 * that type to pick a layout, and onBindViewHolder casts both the holder and the item to the
 * matching classes. The adapter keeps the caller's ArrayList and refills it in
 * notifyOnItemsChanged. Taps on day rows and challenge rows go to Listener, while header rows set
 * no click handler.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.AbstractTimeline
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.TimelineChallengeItem
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.TimelineDayItem
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.TimelineHeader
import com.welvetia.twentyonedayschallenge.databinding.ItemTimelineChallengeBinding
import com.welvetia.twentyonedayschallenge.databinding.ItemTimelineDayBinding
import com.welvetia.twentyonedayschallenge.databinding.ItemTimelineHeaderBinding
import com.welvetia.twentyonedayschallenge.util.CommonUtil
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * timelines is shared with the caller and is cleared and refilled in place by
 * notifyOnItemsChanged.
 */
class TimelineAdapter(
    private val timelines: ArrayList<AbstractTimeline>,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than a header or a challenge item is a day item
        return when (viewType) {
            AbstractTimeline.TYPE_HEADER -> HeaderViewHolder(
                ItemTimelineHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            AbstractTimeline.TYPE_CHALLENGE_ITEM -> ChallengeItemViewHolder(
                ItemTimelineChallengeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> DayItemViewHolder(
                ItemTimelineDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * The cast relies on each item's itemViewType matching its class: TYPE_HEADER for
     * TimelineHeader, TYPE_CHALLENGE_ITEM for TimelineChallengeItem, any other value for
     * TimelineDayItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read before dispatching, and each holder casts it back to the concrete class
        // that its view type implies.
        val timeline = timelines[position]

        when (getItemViewType(position)) {
            AbstractTimeline.TYPE_HEADER -> (holder as HeaderViewHolder).bind(timeline)
            AbstractTimeline.TYPE_CHALLENGE_ITEM -> (holder as ChallengeItemViewHolder).bind(
                timeline,
                listener
            )
            else -> (holder as DayItemViewHolder).bind(timeline, listener)
        }

    }

    override fun getItemCount(): Int {
        return timelines.size
    }

    /**
     * Each item chooses its own type. That type must not change while the item is in the list, or
     * a recycled holder would receive an item of the wrong class.
     */
    override fun getItemViewType(position: Int): Int {
        return timelines[position].getItemViewType()
    }

    /**
     * Replaces the whole list and redraws everything; an empty list clears the timeline.
     */
    fun notifyOnItemsChanged(timelines: List<AbstractTimeline>) {
        this.timelines.clear()
        this.timelines.addAll(timelines)
        this.notifyDataSetChanged()
    }

    class HeaderViewHolder(private val binding: ItemTimelineHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(timeline: AbstractTimeline) {
            itemView.apply {
                val header = timeline as TimelineHeader
                binding.headerTextView.text = getFormattedDate(context, header.localDate)
            }
        }

        /**
         * Shows the "today" string for the current date, "MMM d" for other dates in the current
         * year, and "MMM d, yyyy" for dates in any other year. For example, a date in an earlier
         * year gets its year appended.
         */
        private fun getFormattedDate(context: Context, localDate: LocalDate): StringBuilder {
            return StringBuilder().apply {
                if (CommonUtil.isToday(localDate)) {
                    append(context.getString(R.string.today))
                } else {
                    val pattern =
                        if (LocalDate.now().year != localDate.year) "MMM d, yyyy" else "MMM d"
                    append(
                        CommonUtil.formatDate(
                            pattern,
                            localDate.atTime(LocalTime.MIDNIGHT).atZone(ZoneId.systemDefault()).toInstant()
                                .toEpochMilli()
                        )
                    )
                }
            }
        }
    }

    class DayItemViewHolder(private val binding: ItemTimelineDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(timeline: AbstractTimeline, listener: Listener) {
            itemView.apply {
                val dayItem = timeline as TimelineDayItem
                // The fill and the border both use the target challenge's colour; parseColor
                // throws if that string is not a valid colour.
                binding.circleView.setCircleColor(Color.parseColor(dayItem.dayRecord.challenge.target.color))
                binding.circleView.setBorderColor(Color.parseColor(dayItem.dayRecord.challenge.target.color))
                val dayText = StringBuilder().apply {
                    append("Day ")
                    append(dayItem.dayRecord.dayNumber)
                    // The bullet and name are added only when the name is neither null nor empty,
                    // so a record gives "Day 3 • Name" or just "Day 3".
                    if (dayItem.dayRecord.dayChallengeName?.isNotEmpty() == true) {
                        append(" \u2022 ")
                        append(dayItem.dayRecord.dayChallengeName)
                    }
                }
                binding.dayChallengeNameTextView.text = dayText
                binding.descriptionTextView.text = dayItem.dayRecord.challenge.target.name

                // The click listener is reset on every bind, so a recycled row always reports the
                // record it currently shows.
                this.setOnClickListener {
                    listener.onClickDayRecordItem(dayItem.dayRecord)
                }
            }
        }
    }

    class ChallengeItemViewHolder(private val binding: ItemTimelineChallengeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(timeline: AbstractTimeline, listener: Listener) {
            itemView.apply {
                val challengeItem = timeline as TimelineChallengeItem
                binding.circleView.setBorderColor(Color.parseColor(challengeItem.challenge.color))
                binding.challengeNameTextView.text = challengeItem.challenge.name
                // Yields e.g. "21 days".
                binding.totalDaysTextView.text =
                    StringBuilder().apply { append(challengeItem.challenge.totalDays).append(" days") }

                // Reset on every bind so the tap reports the challenge currently shown in this
                // row.
                setOnClickListener {
                    listener.onClickChallengeItem(challengeItem.challenge)
                }
            }
        }

    }

    /**
     * Implemented by the host; day rows report their DayRecord and challenge rows report their
     * Challenge.
     */
    interface Listener {
        fun onClickDayRecordItem(dayRecord: DayRecord)
        fun onClickChallengeItem(challenge: Challenge)
    }
}
