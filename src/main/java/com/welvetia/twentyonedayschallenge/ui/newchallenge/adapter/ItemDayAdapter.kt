/*
 * Shows one editable row per DayRecord, labelled with its day number, and forwards an apply tap to
 * Listener with that day and the trimmed typed name. The bound record is stored as the row's tag,
 * and NewChallengeActivity reads both the tag and the text field back when saving, because typed
 * text is not written into the record here.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.databinding.ItemDayBinding

class ItemDayAdapter(
    val dayRecords: ArrayList<DayRecord>,
    private val listener: Listener
) : RecyclerView.Adapter<ItemDayAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemDayBinding.inflate(layoutInflater, parent, false)

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(dayRecords[position], listener)
    }

    override fun getItemCount() = dayRecords.size

    class ItemViewHolder(private val binding: ItemDayBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dayRecord: DayRecord, listener: Listener) = with(itemView) {
            this.tag = dayRecord
            binding.daysChallengeInputLayout.hint = "${context.getString(R.string.day)} ${dayRecord.dayNumber} ${context.getString(R.string.challenge_lower_c)}"
            binding.dayChallengeEditText.setText(dayRecord.dayChallengeName)

            binding.applyChallengeButton.setOnClickListener {
                // Empty or blank input is ignored; other input is trimmed before it is passed to
                // the listener.
                if (binding.dayChallengeEditText.text.isNullOrBlank()) {
                    // Do nothing
                } else {
                    listener.onClickPrepopulateChallengeButton(dayRecord.dayNumber, binding.dayChallengeEditText.text.toString().trim())
                }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a row's holder is not reused for another position,
     * and 21 days give 21 view types.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun notifyOnItemsChanged(dayRecords: ArrayList<DayRecord>) {
        // The progress bar is hidden on every update. The given list is copied after the adapter's
        // own list is cleared, so passing dayRecords itself would leave the adapter empty.
        listener.hideProgressBar()
        this.dayRecords.clear()
        this.dayRecords.addAll(dayRecords)
        notifyDataSetChanged()
    }

    interface Listener {
        fun onClickPrepopulateChallengeButton(dayNumber: Int, dayChallengeName: String)
        fun hideProgressBar()
    }
}
