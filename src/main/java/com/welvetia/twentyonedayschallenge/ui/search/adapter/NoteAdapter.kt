/*
 * Shows note search results in a RecyclerView, each row holding the note text and, when the note
 * has a linked challenge, that challenge's colour, day number and name. The adapter keeps the
 * ArrayList passed to its constructor as the same object, so notifyOnItemsChanged clears and
 * refills the caller's list too. Every bound row passes taps to the Listener with the note at the
 * row's current position.
 */
package com.welvetia.twentyonedayschallenge.ui.search.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.databinding.ItemNoteSearchBinding

class NoteAdapter(private val notes: ArrayList<Note>, private val listener: Listener): RecyclerView.Adapter<NoteAdapter.NoteViewHolder>() {

    interface Listener { fun onClickItem(note: Note) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder =
        NoteViewHolder(ItemNoteSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        holder.bind(notes[position])
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not taken from the position given to
            // onBindViewHolder, so a row that later moves still reports its own note.
            listener.onClickItem(notes[holder.adapterPosition])
        }
    }

    override fun getItemCount(): Int = notes.size

    fun notifyOnItemsChanged(notes: List<Note>) {
        this.notes.apply {
            clear()
            addAll(notes)
        }
        // No diff is computed, so every visible row is rebound after a replacement.
        notifyDataSetChanged()
    }

    class NoteViewHolder(private val binding: ItemNoteSearchBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(note: Note) {
            with(itemView) {
                binding.noteTextView.text = note.notes

                // With no linked challenge the block is skipped, so the row keeps these plain
                // values rather than a recycled row's.
                binding.noteDescriptionTextView.text = ""
                binding.circleView.borderColor = ContextCompat.getColor(context, R.color.overlay)
                // A null target leaves the block through return@with, so the defaults set just
                // above stay in place.
                with(note.challenge.target ?: return@with) {
                    binding.circleView.borderColor = Color.parseColor(color)
                    // For dayNumber 3 and a challenge named Run this reads "Day 3 • Run".
                    binding.noteDescriptionTextView.text = "Day ${note.dayNumber} • $name"
                }
            }
        }
    }

}
