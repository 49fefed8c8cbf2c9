/*
 * Shows each challenge in a caller-owned list as a card and lets the user drag cards to reorder
 * them or swipe them away, changing that same list in place. Each card shows the number of
 * completed days, an optional circular progress bar and a counter of elapsed days out of the
 * total, all tinted with the challenge's colour. Moves and removals change the held list first and
 * then notify the RecyclerView. Clicks and completed moves are reported through Listener. The list
 * can also be refilled as a whole.
 */
package com.welvetia.twentyonedayschallenge.ui.main.adapter

import android.animation.AnimatorInflater
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.databinding.ItemChallengeBinding
import com.welvetia.twentyonedayschallenge.helper.ItemTouchHelperAdapter
import com.welvetia.twentyonedayschallenge.util.ColorUtil
import com.welvetia.twentyonedayschallenge.util.CommonUtil
import java.time.LocalDate
import java.time.ZoneId
import java.util.Collections

class ChallengeAdapter(val challenges: ArrayList<Challenge>, private val showProgressBar: Boolean, private val listener: Listener)
    : RecyclerView.Adapter<ChallengeAdapter.ChallengeViewHolder>(), ItemTouchHelperAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        val binding = ItemChallengeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChallengeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        holder.bind(challenges[position], showProgressBar)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not captured at bind time, because
            // onItemMove reorders cards without rebinding them, so a captured position would point
            // at the wrong challenge.
            listener.onClickChallengeItem(challenges[holder.adapterPosition])
        }
    }

    override fun getItemCount(): Int = challenges.size


    /**
     * Adjacent swaps shift every item in between by one. For example, moving from 1 to 3 swaps
     * (1,2) and then (2,3), so the dragged item ends at 3 and the former items 2 and 3 move down
     * to 1 and 2.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(challenges, i, i + 1)
            }
        } else {
            // Moving up mirrors this: from 3 to 1 swaps (3,2) and then (2,1).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(challenges, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        // This runs once for every move callback, so a long drag can report many times.
        listener.onSwappedChallenges()
        return true
    }

    override fun onItemDismiss(position: Int) {
        // Removal is not reported to the listener. Only the view is told.
        challenges.removeAt(position)
        notifyItemRemoved(position)
    }


    /**
     * Copies into the held list rather than replacing it, so the caller holding the list from
     * challenges sees the new items. Passing that same list here would clear it before
     * copying, leaving it empty.
     */
    fun notifyOnItemsChanged(challenges: List<Challenge>) {
        this.challenges.clear()
        this.challenges.addAll(challenges)
        notifyDataSetChanged()
    }

    interface Listener {
        fun onClickChallengeItem(challenge: Challenge)
        /**
         * The empty default means implementers only have to handle clicks.
         */
        fun onSwappedChallenges() {}
    }

    class ChallengeViewHolder(private val binding: ItemChallengeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(challenge: Challenge, showProgressBar: Boolean) {
            val mStateListAnimator = AnimatorInflater.loadStateListAnimator(itemView.context, R.animator.lift_on_touch)
            binding.root.stateListAnimator = mStateListAnimator
            binding.root.setOnLongClickListener {
                onLongClickCard(itemView.context)
            }
            binding.challengeNameTextView.text = challenge.name
            binding.circularProgressBar.progressBarColor = Color.parseColor(challenge.color)
            // Same color with a low alpha prefix for the background parts
            binding.circularProgressBar.backgroundProgressBarColor = Color.parseColor(challenge.color.replace("#", ColorUtil.DEFAULT_CIRCLE_COLOR_OPACITY))
            binding.circleView.setCircleColor(Color.parseColor(challenge.color.replace("#", ColorUtil.DEFAULT_CIRCLE_COLOR_OPACITY)))
            binding.daysChallengeCompletedTextView.setTextColor(ColorStateList.valueOf(Color.parseColor(challenge.color)))
            // Only day records marked completed are counted. A count of zero is shown as "--".
            val completedDays = challenge.dayRecords.count {
                it.completed
            }
            binding.daysChallengeCompletedTextView.text = completedDays.takeIf {
                it != 0
            }?.toString() ?: "--"
            // When the progress bar is disabled it is held at 0 rather than hidden.
            binding.circularProgressBar.progress = if (showProgressBar) CommonUtil.computeAccumulatedPercentage(completedDays, challenge.totalDays) else 0f

            // The start timestamp is turned into a local date in the device's time zone. The
            // counter is capped at totalDays, so a result of 25 with totalDays 21 shows "21/21". A
            // missing start date shows the not-started string.
            binding.daysChallengeCounterTextView.text = challenge.dateStarted?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate()?.let {
                val days = CommonUtil.countDaysBetweenInclusiveEndDate(it, LocalDate.now())
                (if (days > challenge.totalDays) challenge.totalDays else days).toString() + "/" + challenge.totalDays
            } ?: itemView.context.getString(R.string.not_started)
        }


        /**
         * Returning true consumes the long press, so no ordinary click follows the shake.
         */
        private fun onLongClickCard(context: Context): Boolean {
            val animShake: Animation = AnimationUtils.loadAnimation(context, R.anim.shake)
            binding.root.startAnimation(animShake)
            return true
        }


    }
}
