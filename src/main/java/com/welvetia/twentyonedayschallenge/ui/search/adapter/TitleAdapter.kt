/*
 * Shows challenge search results in a RecyclerView. Each row holds the challenge name, whether and
 * when it started, its length in days, and a completion mark worked out from the start date and
 * today's date. The constructor's ArrayList is kept as the same object and replaced in place by
 * notifyOnItemsChanged. Taps pass the challenge at the row's current position to the Listener.
 */
package com.welvetia.twentyonedayschallenge.ui.search.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.databinding.ItemTitleSearchBinding
import com.welvetia.twentyonedayschallenge.util.CommonUtil
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

class TitleAdapter(private val challenges: ArrayList<Challenge>, private val listener: Listener): RecyclerView.Adapter<TitleAdapter.TitleViewHolder>() {

    interface Listener { fun onClickItem(challenge: Challenge) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder =
        TitleViewHolder(ItemTitleSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.bind(challenges[position])
        holder.itemView.setOnClickListener {
            // The position is looked up at tap time, so a row that has moved reports the challenge
            // it now shows.
            listener.onClickItem(challenges[holder.adapterPosition])
        }
    }

    override fun getItemCount(): Int = challenges.size

    fun notifyOnItemsChanged(challenges: List<Challenge>) {
        this.challenges.apply {
            clear()
            addAll(challenges)
        }
        notifyDataSetChanged()
    }

    class TitleViewHolder(private val binding: ItemTitleSearchBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(challenge: Challenge) {
            with(itemView) {
                binding.challengeNameTextView.text = challenge.name
                // The second branch runs only when dateStarted is non-null, which is why the !!
                // below is reached with a value. The pattern gives the short weekday, two-digit
                // day, short month and four-digit year in the device locale.
                binding.challengeStateTextView.text = if (challenge.dateStarted == null) context.getString(R.string.not_started)
                    else with (SimpleDateFormat("E, dd MMM yyyy", Locale.getDefault())) dateFormat@{
                        with (StringBuilder()) {
                            append("${context.getString(R.string.started)} • ")
                            append(this@dateFormat.format(challenge.dateStarted!!))
                        }
                    }

                with(StringBuilder()) {
                    // With totalDays 21 the label reads "21 days".
                    append("${challenge.totalDays} ")
                    append("days")
                    binding.totalDaysTextView.text = this
                }

                with(determineChallengeDaysCompletion(challenge)) {
                    binding.checkIconImageView.visibility = if (this) View.VISIBLE else View.GONE
                    // The border always takes the challenge colour, while the fill and the check
                    // icon depend on the completion result.
                    binding.circleView.borderColor = Color.parseColor(challenge.color)
                    binding.circleView.setCircleColor(when (this) {
                        true -> Color.parseColor(challenge.color)
                        false -> ContextCompat.getColor(context, R.color.overlay)
                    })
                }
            }
        }

        /**
         * Returns true only when the day count from the start date to today is greater than
         * totalDays. For example, with totalDays 21, a count of 22 gives true and a count of 21
         * gives false. A challenge that has not started is never complete.
         */
        private fun determineChallengeDaysCompletion(challenge: Challenge): Boolean {
            if (challenge.dateStarted == null) return false
            with(challenge) {
                dateStarted?.let {
                    // The start Date is turned into a calendar date in the device time zone, so
                    // the count compares whole days with LocalDate.now().
                    val date = it.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                    val dateToday = LocalDate.now()
                    val countDays = CommonUtil.countDaysBetweenInclusiveEndDate(date, dateToday)
                    return countDays > totalDays
                }
            }

            return false
        }
    }
}
