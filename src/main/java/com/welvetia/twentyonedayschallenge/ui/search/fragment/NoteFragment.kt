/*
 * Lists notes whose text matches the search query and opens the matching day or challenge on tap.
 * Queries arrive as RxBus SearchEvents and go to search. search runs the repository lookup on the
 * io scheduler and hands the results to the adapter on the main thread. The last query is kept in
 * a field, so when the view is made again, onViewCreated reruns it and the list comes back without
 * a new event. All subscriptions share one CompositeDisposable, which onDestroyView clears. The
 * adapter must exist before search runs, and the call order in onViewCreated ensures this.
 */
package com.welvetia.twentyonedayschallenge.ui.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.data.repository.NoteRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentNoteBinding
import com.welvetia.twentyonedayschallenge.event.SearchEvent
import com.welvetia.twentyonedayschallenge.navigator.navigateToChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.navigator.navigateToDayChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.search.adapter.NoteAdapter
import com.welvetia.twentyonedayschallenge.util.RxBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Notes tab of the search screen: notes whose text contains the query.
 */
@AndroidEntryPoint
class NoteFragment : Hilt_NoteFragment() {

    private var _binding: FragmentNoteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: NoteAdapter

    @Inject
    lateinit var noteRepository: NoteRepository

    private val compositeDisposable = CompositeDisposable()
    /**
     * The lookup in flight, kept apart so the next search can remove it from compositeDisposable,
     * which also disposes it.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Outlives the view: onViewCreated searches this again, so after the view is destroyed and
     * remade with "yoga" typed, the list refills with the "yoga" notes.
     */
    private var query = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapter first, since search below calls it at once, even for a blank query.
        setUpAdapter()
        setUpObservers()
        search(query)
    }

    private fun setUpAdapter() {
        // Starts empty; search fills it through notifyOnItemsChanged.
        adapter = NoteAdapter(ArrayList(), makeAdapterListener())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private fun setUpObservers() {
        // Each SearchEvent posted while the view exists restarts the search; the subscription is
        // dropped along with the view.
        val searchEventObserver = RxBus.listen(SearchEvent::class.java).subscribe {
            search(it.query)
        }
        compositeDisposable.add(searchEventObserver)
    }

    /**
     * A new query drops the one still running, so only the latest query fills the list; a blank
     * query empties it.
     */
    private fun search(query: String) {
        this.query = query
        searchDisposable?.let { compositeDisposable.remove(it) }
        if (query.isBlank()) {
            adapter.notifyOnItemsChanged(emptyList())
            return
        }

        // A failed lookup is only logged, leaving the list as it was.
        searchDisposable = noteRepository.findAllByNote(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { adapter.notifyOnItemsChanged(it) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * A note belongs to a day of its challenge (matched by day number, as the note sheet does), so
     * a tap opens that day; a note with no matching day opens its challenge.
     */
    private fun makeAdapterListener(): NoteAdapter.Listener {
        return object : NoteAdapter.Listener {
            override fun onClickItem(note: Note) {
                // A note with no linked challenge does nothing on tap.
                val challenge = note.challenge.target ?: return
                val dayRecord = challenge.dayRecords.firstOrNull { it.dayNumber == note.dayNumber }
                if (dayRecord != null) requireContext().navigateToDayChallengeActivity(
                    DayChallengeActivity.Params(dayRecord.id))
                else requireContext().navigateToChallengeDisplayActivity(
                    ChallengeDisplayActivity.Params(challenge.id))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared rather than disposed, so a view created again can subscribe anew.
        compositeDisposable.clear()
        _binding = null
    }
}
