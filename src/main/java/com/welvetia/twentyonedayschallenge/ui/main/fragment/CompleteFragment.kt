/*
 * Shows, in a two-column grid, the challenges returned by
 * challengeRepository.findAllByCompletedDayRecord(), and opens ChallengeDisplayActivity for a
 * tapped one. onViewCreated builds the adapter, runs the query, then listens on RxBus, where any
 * ChallengeEvent or DayRecordEvent reruns the whole query. The query runs on the io scheduler and
 * its result is handled on the main thread, which hides or shows the view and refills the adapter.
 * The query and both bus subscriptions share compositeDisposable, which onDestroyView clears
 * before it drops the binding.
 */
package com.welvetia.twentyonedayschallenge.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentCompleteBinding
import com.welvetia.twentyonedayschallenge.event.ChallengeEvent
import com.welvetia.twentyonedayschallenge.event.DayRecordEvent
import com.welvetia.twentyonedayschallenge.navigator.navigateToChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.main.adapter.ChallengeAdapter
import com.welvetia.twentyonedayschallenge.util.RxBus

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class CompleteFragment : Hilt_CompleteFragment() {

    companion object {
        const val TAG = "CompleteFragment"
    }

    /**
     * Throws while _binding is null, which is before onCreateView and after onDestroyView, so
     * views may be touched only between those two calls.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentCompleteBinding? = null

    @Inject
    lateinit var challengeRepository: ChallengeRepository
    private lateinit var adapter: ChallengeAdapter
    /**
     * One container for the query and both bus listeners, so a single clear() stops all of them.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setUpAdapter must run first, because the query's success handler writes into adapter.
        setUpAdapter()
        initChallenges()
        setUpObservers()
    }

    private fun setUpAdapter() {
        adapter = ChallengeAdapter(ArrayList<Challenge>(), true, makeAdapterListener())
        binding.challengesRecyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.challengesRecyclerView.adapter = adapter
        binding.challengesRecyclerView.setHasFixedSize(true)
    }

    private fun initChallenges() {
        // Every call adds a new subscription to compositeDisposable, and results arrive on the
        // main thread so the binding can be touched.
        challengeRepository.findAllByCompletedDayRecord()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    Timber.e(throwable)
                },
                onSuccess = { challenges ->
                    if (challenges.isEmpty()) {
                        // An empty result hides the whole parent layout, and the adapter still
                        // receives the empty list below.
                        binding.parentLayout.visibility = View.GONE
                    } else {
                        binding.parentLayout.visibility = View.VISIBLE
                    }
                    adapter.notifyOnItemsChanged(challenges)

                }
            ).apply {
                compositeDisposable.add(this)
            }
    }

    private fun setUpObservers() {
        // The event's content is not read, and each event reloads the full list.
        val challengeEventDisposable = RxBus.listen(ChallengeEvent::class.java).subscribe {
            initChallenges()
        }
        val dayRecordEventDisposable = RxBus.listen(DayRecordEvent::class.java).subscribe {
            initChallenges()
        }
        compositeDisposable.addAll(challengeEventDisposable, dayRecordEventDisposable)
    }

    private fun makeAdapterListener(): ChallengeAdapter.Listener {
        return object : ChallengeAdapter.Listener {
            override fun onClickChallengeItem(challenge: Challenge) {
                // Only the id is passed, and requireContext throws if the fragment is no longer
                // attached.
                requireContext().navigateToChallengeDisplayActivity(
                    ChallengeDisplayActivity.Params(
                        challengeId = challenge.id
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing cancels the pending query and both bus subscriptions before _binding is set to
        // null below, and keeps the container open for the next view of this instance.
        compositeDisposable.clear()
        _binding = null
    }
}
