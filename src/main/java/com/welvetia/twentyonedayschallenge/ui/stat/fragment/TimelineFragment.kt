/*
 * Shows a timeline of challenge starts and completed day records in a RecyclerView, newest date
 * first. Each load queries the challenges and groups them and their day records by date on the IO
 * scheduler. It then hands the flattened list to the adapter on the main thread. Challenge,
 * day-record and reload-statistics events on the bus each repeat the whole load. Tapping a list
 * item opens the matching challenge or day screen by id, and all subscriptions share one
 * container.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.AbstractTimeline
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.TimelineChallengeItem
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.TimelineDayItem
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.TimelineHeader
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentTimelineBinding
import com.welvetia.twentyonedayschallenge.event.ChallengeEvent
import com.welvetia.twentyonedayschallenge.event.DayRecordEvent
import com.welvetia.twentyonedayschallenge.event.ReloadStatisticEvent
import com.welvetia.twentyonedayschallenge.navigator.navigateToChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.navigator.navigateToDayChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.stat.adapter.TimelineAdapter
import com.welvetia.twentyonedayschallenge.util.RxBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class TimelineFragment : Hilt_TimelineFragment() {

    companion object {
        const val TAG = "TimelineFragment"
    }

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentTimelineBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in setUpAdapter. Every load's success handler writes to it, so it must be set
     * before the first result arrives.
     */
    private lateinit var adapter: TimelineAdapter

    @Inject
    lateinit var challengeRepository: ChallengeRepository

    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpObservers()
        // setUpAdapter runs before initTimelineRecords because the load's success handler uses the
        // adapter.
        setUpAdapter()

        initTimelineRecords()
    }

    private fun setUpAdapter() {
        // Starts empty; rows arrive through notifyOnItemsChanged after each load.
        adapter = TimelineAdapter(ArrayList(), makeAdapterListener())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TimelineFragment.adapter
            setHasFixedSize(true)
        }
    }

    private fun makeAdapterListener() =
        object : TimelineAdapter.Listener {
            // Only the tapped item's id is handed to the next screen.
            override fun onClickChallengeItem(challenge: Challenge) {
                requireContext().navigateToChallengeDisplayActivity(
                    params = ChallengeDisplayActivity.Params(challengeId = challenge.id)
                )
            }

            override fun onClickDayRecordItem(dayRecord: DayRecord) {
                requireContext().navigateToDayChallengeActivity(
                    params = DayChallengeActivity.Params(dayRecordId = dayRecord.id)
                )
            }
        }

    private fun initTimelineRecords() {
        // Read again on every load, so a changed archive setting takes effect on the next reload,
        // such as one set off by ReloadStatisticEvent.
        val statIncludeArchive = PreferencesHelper.getStatIncludeArchive(
            PreferencesHelper.customPreference(
                requireContext()
            )
        )

        compositeDisposable.add(
            challengeRepository.findAllByDateStartedNotNull(
                statIncludeArchive)
                .map {
                    // Merge start dates and completion dates into one timeline, newest first
                    val challengeGroupBy = Challenge.groupByDateStarted(it)
                    // The day records of all returned challenges are pooled, so completions are
                    // grouped by date across challenges.
                    val recordList: MutableList<DayRecord> = mutableListOf()
                    it.forEach { challenge ->
                        recordList.addAll(challenge.dayRecords)
                    }

                    val recordGroupBy = DayRecord.groupByDateCompleted(recordList)
                    val challengeKeys = challengeGroupBy.keys.sortedDescending()
                    val recordKeys = recordGroupBy.keys.sortedDescending()

                    val dates: MutableList<LocalDate> = mutableListOf()
                    dates.addAll(challengeKeys)
                    dates.addAll(recordKeys)
                    val dateList = arrayListOf<AbstractTimeline>()

                    // toSet drops a date that appears in both key lists, and the final descending
                    // sort fixes the order. For example, starts on the 3rd and 1st plus
                    // completions on the 3rd and 2nd give the 3rd, 2nd and 1st, each with one
                    // header. Under the 3rd, the day items come before the challenge item.
                    dates.toSet().sortedDescending().forEach { localDate ->
                        dateList.add(TimelineHeader(localDate))
                        dateList.addAll(TimelineDayItem.toList(recordGroupBy, localDate))
                        dateList.addAll(TimelineChallengeItem.toList(challengeGroupBy, localDate))
                    }

                    // The mapping runs on the IO scheduler because it sits above observeOn; only
                    // the finished list crosses to the main thread.
                    dateList
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                    },
                    onSuccess = {
                        adapter.notifyOnItemsChanged(it)
                    }
                )
        )
    }

    private fun setUpObservers() {
        // Each event starts a new load whose subscription joins the same container. A load that is
        // still running is not cancelled, and each result replaces the adapter's items as it
        // arrives.
        compositeDisposable.addAll(
            RxBus.listen(ChallengeEvent::class.java).subscribe {
                initTimelineRecords()
            },
            RxBus.listen(DayRecordEvent::class.java).subscribe {
                initTimelineRecords()
            },
            RxBus.listen(ReloadStatisticEvent::class.java).subscribe {
                initTimelineRecords()
            },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Bus subscriptions are disposed too, so events after the view is gone trigger no reload
        // against a null binding. Cleared, not disposed, so the container takes the subscriptions
        // of a view this instance makes again.
        compositeDisposable.clear()
        // Releases the view; the binding getter throws until onCreateView runs again.
        _binding = null
    }
}
