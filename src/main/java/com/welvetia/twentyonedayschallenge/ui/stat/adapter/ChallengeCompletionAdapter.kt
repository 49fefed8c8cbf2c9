/*
 * RecyclerView adapter that lists each challenge with its colour, name and completion percentage,
 * and reports a tapped row's Challenge to the Listener. It keeps the ArrayList it is given and
 * refills that same list in notifyOnItemsChanged. Because of this, the caller's list and the
 * adapter always hold the same items.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.CompletionHolderViewModel
import com.welvetia.twentyonedayschallenge.databinding.ItemChallengeCompletionBinding

/**
 * viewModels is the caller's mutable list, held without copying, so changes made elsewhere show up
 * only after a notify call.
 */
class ChallengeCompletionAdapter(
    private val viewModels: ArrayList<CompletionHolderViewModel>,
    private val listener: Listener
) : RecyclerView.Adapter<ChallengeCompletionAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ItemChallengeCompletionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val viewModel = viewModels[position]
        holder.bind(viewModel)

        holder.itemView.setOnClickListener {
            // adapterPosition is read at click time because the bound position can be stale after
            // the list changes; a row with none yet ignores the tap.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) listener.onClickItem(viewModels[current].challenge)
        }
    }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    /**
     * Replaces every item and redraws every row; passing an empty list leaves the list empty.
     */
    fun notifyOnItemsChanged(viewModels: List<CompletionHolderViewModel>) {
        this.viewModels.clear()
        this.viewModels.addAll(viewModels)
        this.notifyDataSetChanged()
    }

    class ItemViewHolder(private val binding: ItemChallengeCompletionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: CompletionHolderViewModel) {
            itemView.apply {
                // parseColor throws IllegalArgumentException if the challenge colour is not a
                // valid colour string such as "#FF0000".
                binding.circleView.setBorderColor(Color.parseColor(viewModel.challenge.color))

                binding.challengeNameTextView.text = viewModel.challenge.name
                binding.percentageTextView.text = StringBuilder()
                    .apply {
                        // toInt truncates toward zero, so a percent of 66.9 shows as "66%".
                        append(viewModel.percent.toInt())
                        append("%")
                    }
            }
        }

    }

    /**
     * Implemented by the host, which receives the Challenge of the tapped row.
     */
    interface Listener {
        fun onClickItem(challenge: Challenge)
    }
}
