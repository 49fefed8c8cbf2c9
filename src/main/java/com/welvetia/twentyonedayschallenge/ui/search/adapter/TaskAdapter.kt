/*
 * Shows day-record search results in a RecyclerView, each row labelled "Day N" with an optional
 * challenge name. A linked challenge also sets the row's circle, check icon and description. The
 * constructor's ArrayList is kept as the same object, and notifyOnItemsChanged clears and refills
 * it before a full redraw. Rows register no click handling.
 */
package com.welvetia.twentyonedayschallenge.ui.search.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.databinding.ItemTaskSearchBinding

class TaskAdapter(private val dayRecords: ArrayList<DayRecord>): RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder =
        TaskViewHolder(ItemTaskSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(dayRecords[position])
    }

    override fun getItemCount(): Int = dayRecords.size

    fun notifyOnItemsChanged(list: List<DayRecord>) {
        dayRecords.apply {
            clear()
            addAll(list)
        }
        // This redraws every row, because nothing records which items changed.
        notifyDataSetChanged()
    }

    class TaskViewHolder(private val binding: ItemTaskSearchBinding): RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(dayRecord: DayRecord) {
            with(itemView) {
                with (StringBuilder()) {
                    append("Day ${dayRecord.dayNumber}")
                    // The name is added only if it is non-null and non-empty. Day 5 with no name
                    // gives "Day 5", and with a name gives "Day 5 • name".
                    if (dayRecord.dayChallengeName?.isNotEmpty() == true) append(" • ${dayRecord.dayChallengeName}")
                    binding.dayChallengeNameTextView.text = this
                }

                // With no linked challenge the block is skipped, so the circle, check icon and
                // description keep these plain values rather than a recycled row's.
                binding.circleView.setCircleColor(ContextCompat.getColor(context, R.color.overlay))
                binding.circleView.borderColor = ContextCompat.getColor(context, R.color.overlay)
                binding.checkIconImageView.visibility = View.GONE
                binding.descriptionTextView.text = ""
                with(dayRecord.challenge.target ?: return@with) {
                    // Only completed days are filled with the challenge colour. Other days keep
                    // the overlay fill under a coloured border (set next), so they appear as
                    // outlined circles.
                    binding.circleView.setCircleColor(if (dayRecord.completed) Color.parseColor(color) else ContextCompat.getColor(itemView.context, R.color.overlay))
                    binding.circleView.borderColor = Color.parseColor(color)
                    // The check icon's visibility follows the same completed flag as the fill, so
                    // it shows only on filled circles.
                    binding.checkIconImageView.visibility = if (dayRecord.completed) View.VISIBLE else View.GONE
                    binding.descriptionTextView.text = name
                }
            }
        }
    }
}
