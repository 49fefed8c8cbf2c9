/*
 * Shows challenges as rows with a colored circle border, the name and the day count, and reports a
 * tapped row's challenge to Listener. The list is replaced wholesale through notifyOnItemsChanged,
 * which copies the given items into the adapter's own list and redraws every row.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.databinding.ItemChallengeCopyBinding

class ChallengeAdapter(
    private val challenges: ArrayList<Challenge>,
    private val listener: Listener
) : RecyclerView.Adapter<ChallengeAdapter.ChallengeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemChallengeCopyBinding.inflate(layoutInflater, parent, false)

        return ChallengeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        holder.bind(challenges[position])
        holder.itemView.setOnClickListener {
            // Reads the holder's position at click time, not the bound one, so it follows the row
            // after later list changes.
            listener.onClickChallengeItem(challenges[holder.adapterPosition])
        }
    }

    override fun getItemCount() = challenges.size

    class ChallengeViewHolder(private val binding: ItemChallengeCopyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(challenge: Challenge) = with(itemView) {
            // challenge.color must be a string Color.parseColor accepts, or binding throws.
            binding.circleView.borderColor = Color.parseColor(challenge.color)
            binding.challengeNameTextView.text = challenge.name
            binding.totalDaysTextView.text = "${challenge.totalDays} days"
        }
    }

    fun notifyOnItemsChanged(challenges: List<Challenge>) {
        this.challenges.clear()
        this.challenges.addAll(challenges)
        notifyDataSetChanged()
    }

    interface Listener {
        fun onClickChallengeItem(challenge: Challenge)
    }
}
