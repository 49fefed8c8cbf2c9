/*
 * Shows, in a bottom sheet, the notes written for one day of a challenge and lets the user add,
 * edit and delete them. The day record id arrives through the arguments set by newInstance. initUI
 * loads that record off the main thread, keeps its challenge, and fills the notes layout with that
 * challenge's notes for the record's day, newest first. Every add, edit or delete writes straight
 * to the ObjectBox store and then calls initUI again, so the list is rebuilt from stored data. The
 * view binding is usable only between onCreateView and onDestroyView.
 */
package com.welvetia.twentyonedayschallenge.ui.daychallenge.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.data.repository.DayRecordRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentNoteSheetBinding
import com.welvetia.twentyonedayschallenge.util.ObjectBox

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

/**
 * Bundle key under which newInstance stores the day record id and onCreate reads it back.
 */
private const val DAY_RECORD_ID =
    "com.welvetia.twentyonedayschallenge.ui.daychallenge.bottomsheet.NoteSheetFragment.DAY_RECORD_ID"

@AndroidEntryPoint
class NoteSheetFragment : Hilt_NoteSheetFragment() {

    private var _binding: FragmentNoteSheetBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView sets
     * _binding back to null.
     */
    private val binding get() = _binding!!

    @Inject lateinit var dayRecordRepository: DayRecordRepository

    /**
     * The challenge that owns the loaded day record. It is assigned only in initUI's success
     * callback, so code reading it must check that it is initialized or run after a load.
     */
    private lateinit var challenge: Challenge
    /**
     * Stays 0 when no arguments are set, and findById is then asked for id 0.
     */
    private var dayRecordId: Long = 0L

    /**
     * Collects the load subscriptions made by initUI so that onDestroyView can dispose of them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns 0 when the key is absent.
        arguments?.let {
            dayRecordId = it.getLong(DAY_RECORD_ID)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The container with id design_bottom_sheet is looked up once the dialog is shown and gets
        // the curved-edge drawable as its background.
        dialog.setOnShowListener {
            val frameLayout = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            frameLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_background)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNoteSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUI()

        binding.cancelButton.setOnClickListener { dismiss() }
        // A new note goes into the loaded challenge, so adding waits for the day record.
        binding.addButton.setOnClickListener { if (::challenge.isInitialized) showNoteDialog(null) }
    }

    private fun initUI() {
        // The query runs on the IO scheduler, and its result is delivered on the main thread
        // because the callback changes views.
        val single = dayRecordRepository.findById(dayRecordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // On success, the record's day number selects the notes. For day 3, only notes with
        // dayNumber 3 are kept, then sorted so the latest dateAdded comes first. Errors are only
        // logged, and the layout stays as it was.
        val disposable = single.subscribeBy(
            onError = { Timber.e(it) },
            onSuccess = { dayRecord ->
                challenge = dayRecord.challenge.target
                initNotes(
                    notes = dayRecord.challenge.target.notes.filter { it.dayNumber == dayRecord.dayNumber }.sortedByDescending { it.dateAdded }
                )
            }
        )
        // Each call to initUI adds one more disposable, and all of them are released in
        // onDestroyView.
        compositeDisposable.add(disposable)
    }

    private fun initNotes(notes: List<Note>) {
        // An empty list shows a single placeholder message; otherwise one row is built per note.
        if (notes.isEmpty()) {
            inflateEmptyNote()
        } else {
            inflateNotes(notes)
        }
    }

    private fun inflateNotes(notes: List<Note>) {
        // The layout is cleared first because initUI runs again after every change, and the old
        // rows would otherwise stay alongside the new ones.
        binding.notesLayout.removeAllViews()
        notes.forEach {
            val rootView = layoutInflater.inflate(R.layout.item_note, null)
            // The row and its two clickable views carry the Note as their tag, and each click
            // handler reads the note back from the tag of the clicked view.
            rootView.tag = it
            rootView.findViewById<TextView>(R.id.noteTextView).text = it.notes
            rootView.findViewById<TextView>(R.id.noteTextView).tag = it
            rootView.findViewById<TextView>(R.id.noteTextView).setOnClickListener { view ->
                val note = view.tag as Note
                showNoteDialog(note)
            }
            rootView.findViewById<ImageView>(R.id.deleteNoteImageView).tag = it
            rootView.findViewById<ImageView>(R.id.deleteNoteImageView).setOnClickListener { view ->
                val note = view.tag as Note
                deleteNoteConfirmation(note)
            }
            binding.notesLayout.addView(rootView)
        }
    }

    private fun inflateEmptyNote() {
        binding.notesLayout.removeAllViews()
        // The view is inflated against notesLayout without attaching, so it gets that parent's
        // layout params; addView then attaches it.
        val emptyView = layoutInflater.inflate(R.layout.empty_layout, binding.notesLayout, false)
        emptyView.findViewById<TextView>(R.id.messageTextView).text = getString(R.string.empty_notes)
        binding.notesLayout.addView(emptyView)
    }

    private fun deleteNoteConfirmation(note: Note) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.confirmation)
        builder.setMessage(R.string.are_you_sure_to_delete_this_note)
        // Yes removes the note from the store by id and reloads the list. No only closes the
        // dialog.
        builder.setPositiveButton(R.string.yes) { dialog, _ ->
            deleteNote(note.id)
            initUI()
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Removes the note by id from the Note box directly, not through the challenge's notes
     * relation.
     */
    private fun deleteNote(id: Long) {
        ObjectBox.boxStore
            .boxFor(Note::class.java)
            .remove(id)
    }

    /**
     * A put of a note whose id is already stored overwrites that stored note.
     */
    private fun updateNote(note: Note) {
        ObjectBox.boxStore
            .boxFor(Note::class.java)
            .put(note)
    }

    /**
     * Putting the challenge also stores the notes newly added to its notes relation, and this is
     * how a new note gets saved.
     */
    private fun saveNote(challenge: Challenge) {
        ObjectBox.boxStore
            .boxFor(Challenge::class.java)
            .put(challenge)
    }

    /**
     * One dialog serves both cases: a null note means create, and a non-null note means edit with
     * its text filled in. The title and the save path both depend on which case it is.
     */
    private fun showNoteDialog(note: Note?) {
        val builder = AlertDialog.Builder(requireContext())
        val rootView = layoutInflater.inflate(R.layout.note_dialog_layout, null)
        builder.setTitle(if (note == null) R.string.new_word else R.string.update)
        builder.setView(rootView)

        val noteEditText = rootView.findViewById<EditText>(R.id.noteEditText).also {
            if (note != null) it.setText(note.notes)
        }
        // Clicking the field clears an error left by an earlier empty save.
        noteEditText.setOnClickListener { noteEditText.error = null }

        builder.setPositiveButton(R.string.save, null)
        builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        // The positive button is wired after showing so an empty note keeps the dialog open.
        dialog.setOnShowListener {
            (it as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener {
                    // Empty text becomes null, so a single isNullOrEmpty check rejects it; text
                    // made only of spaces passes this check.
                    val newNote =
                        if (noteEditText.text.isEmpty()) null else noteEditText.text.toString()
                    if (newNote.isNullOrEmpty()) {
                        noteEditText.error = getString(R.string.empty_notes)
                        noteEditText.requestFocus()
                        return@setOnClickListener
                    }
                    if (note == null) {
                        // A new note is attached through the challenge's notes relation, and
                        // putting the challenge stores it. The add button opens this dialog only
                        // once initUI has loaded challenge.
                        challenge.notes.add(composeNote(newNote))
                        saveNote(challenge = challenge)
                    } else {
                        // An edit changes the Note object held in the row's tag and puts it back
                        // under the same id.
                        note.notes = newNote
                        updateNote(note)
                    }
                    // The list is reloaded before the dialog closes, so it shows the saved change.
                    initUI()
                    dialog.dismiss()
                }
        }
        dialog.show()
    }

    private fun composeNote(note: String): Note {
        // Finds the day number by matching dayRecordId among the challenge's day records. For
        // example, id 12 on the record for day 5 gives dayNumber 5. If no record matches, the note
        // is stored with a null dayNumber, and initUI's day filter then leaves it out.
        val dayNumber = challenge.dayRecords.firstOrNull { it.id == dayRecordId }?.dayNumber
        // The creation time is what initUI sorts on to put the newest notes first.
        val currentDate = Date()
        return Note(notes = note, dayNumber = dayNumber, dateAdded = currentDate)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels a pending load, so its callback does not reach the binding after it is
        // set to null.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        _binding = null
    }

    companion object {
        const val TAG = "NoteSheetFragment"

        /**
         * Puts the day record id into the fragment arguments, which Android keeps when it
         * recreates the fragment; onCreate reads the id back from there.
         */
        @JvmStatic
        fun newInstance(dayRecordId: Long) =
            NoteSheetFragment().apply {
                arguments = Bundle().apply {
                    putLong(DAY_RECORD_ID, dayRecordId)
                }
            }
    }
}
