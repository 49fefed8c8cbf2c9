/*
 * Lists challenges whose name contains the search text and opens a started challenge on tap.
 * Queries come from RxBus SearchEvents into search. search loads the matches on the io scheduler
 * and delivers them to the adapter on the main thread. The current query survives the view:
 * onViewCreated reruns it, so a remade view shows the same results. One CompositeDisposable holds
 * both the event subscription and the running lookup, and it is cleared in onDestroyView.
 */
package com.welvetia.twentyonedayschallenge.ui.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentTitleBinding
import com.welvetia.twentyonedayschallenge.event.SearchEvent
import com.welvetia.twentyonedayschallenge.navigator.navigateToChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.search.adapter.TitleAdapter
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
 * Title tab of the search screen: challenges whose name contains the query.
 */
@AndroidEntryPoint
class TitleFragment : Hilt_TitleFragment() {

    private var _binding: FragmentTitleBinding? = null
    /**
     * Throws if read when no view exists, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: TitleAdapter

    @Inject
    lateinit var challengeRepository: ChallengeRepository

    private val compositeDisposable = CompositeDisposable()
    /**
     * The running lookup; removing it from compositeDisposable disposes it before a new one
     * starts.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Empty at first, so the first view shows no rows until a SearchEvent arrives.
     */
    private var query = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTitleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before search, which writes to it on every path.
        setUpAdapter()
        setUpObservers()
        search(query)
    }

    private fun setUpAdapter() {
        adapter = TitleAdapter(ArrayList(), makeAdapterListener())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private fun setUpObservers() {
        // Every SearchEvent from RxBus reruns search with its query, for as long as the view
        // lives.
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

        // Lookup errors are logged and the list is left unchanged.
        searchDisposable = challengeRepository.findAllByName(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { adapter.notifyOnItemsChanged(it) }
            )
            .addTo(compositeDisposable)
    }

    private fun makeAdapterListener(): TitleAdapter.Listener {
        return object : TitleAdapter.Listener {
            override fun onClickItem(challenge: Challenge) {
                // A challenge with no start date shows a dialog instead of opening; a challenge
                // created but never started, for example, stays on this screen.
                if (challenge.dateStarted == null) showChallengeNotStartedDialog()
                else requireContext().navigateToChallengeDisplayActivity(
                    ChallengeDisplayActivity.Params(challenge.id))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared rather than disposed, so a view created again can subscribe anew.
        compositeDisposable.clear()
        // Drops the binding so nothing reads a destroyed view through it.
        _binding = null
    }
}
