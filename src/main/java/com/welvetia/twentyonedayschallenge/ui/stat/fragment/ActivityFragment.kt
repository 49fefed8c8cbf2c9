/*
 * Shows challenge statistics: how many challenges were started, a total-days figure, a pie chart
 * splitting days into completed, incomplete and to-do, and a list of challenges ranked by
 * completion percentage, with an adaptive banner ad for non-premium users. Each statistic comes
 * from its own repository call that runs on the IO scheduler, respects the include-archive
 * preference and delivers its result to the main thread. Every subscription goes into one
 * CompositeDisposable. Challenge, day-record and reload events re-run all the queries, while a
 * purchase event only re-checks the ad container.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.CompletionHolderViewModel
import com.welvetia.twentyonedayschallenge.data.model.viewmodel.PieChartViewModel
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentActivityBinding
import com.welvetia.twentyonedayschallenge.event.ChallengeEvent
import com.welvetia.twentyonedayschallenge.event.DayRecordEvent
import com.welvetia.twentyonedayschallenge.event.PurchaseSuccessfulEvent
import com.welvetia.twentyonedayschallenge.event.ReloadStatisticEvent
import com.welvetia.twentyonedayschallenge.ui.config.ChartConfig
import com.welvetia.twentyonedayschallenge.ui.stat.adapter.ChallengeCompletionAdapter
import com.welvetia.twentyonedayschallenge.ui.stat.bottomsheet.CompletionSheetFragment
import com.welvetia.twentyonedayschallenge.util.AdUtil
import com.welvetia.twentyonedayschallenge.util.CommonUtil
import com.welvetia.twentyonedayschallenge.util.ContextUtil
import com.welvetia.twentyonedayschallenge.util.RxBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import java.time.ZoneId
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt injects challengeRepository when the fragment attaches, so the queries started from
 * onViewCreated can already use it.
 */
@AndroidEntryPoint
class ActivityFragment : Hilt_ActivityFragment() {

    private lateinit var adapter: ChallengeCompletionAdapter
    /**
     * Guards the one-time banner load in the global layout listener and is reset in onDestroyView.
     */
    private var initialLayoutComplete = false
    /**
     * A new instance is built for each view in initBannerAd and destroyed in onDestroyView.
     */
    private lateinit var adView: AdView
    private var _binding: FragmentActivityBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. The !! throws if it is read outside that
     * window.
     */
    private val binding get() = _binding!!
    /**
     * Holds the query and event-bus subscriptions of the current view, so their callbacks stop
     * touching binding once the view is gone.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Replaced with a freshly configured model each time the pie chart is redrawn.
     */
    private var pieChartModel = AAChartModel()

    @Inject
    lateinit var challengeRepository: ChallengeRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before initUI, because initChallengeCompletion's success callback
        // writes to the lateinit adapter. Observers are registered last, after the first load has
        // started.
        initBannerAd()
        setUpAdapter()
        initUI()
        setUpObservers()
    }

    private fun initBannerAd() {
        // The AdView is built with the activity resolved from the fragment's context.
        adView = AdView(ContextUtil.getActivity(requireContext()))
        binding.adsContainer.addView(adView)
        // The flag makes the banner load once, after the container has a measured width for the
        // adaptive size; the listener then removes itself.
        binding.adsContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!initialLayoutComplete) {
                    initialLayoutComplete = true
                    loadBanner()
                    evaluateAdContainerVisibility()
                }
                // The listener removes itself on its first call, so it fires at most once per
                // view.
                binding.adsContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun loadBanner() {
        // Premium users skip the load entirely, so the AdView stays empty.
        if (PreferencesHelper.isPremium(PreferencesHelper.customPreference(requireContext()))) return

        // Any exception while setting the unit id or size, or while loading, is logged and leaves
        // the banner unloaded.
        try {
            adView.apply {
                adUnitId = AdUtil.bannerUnitId
                // The adaptive size is derived from the container, which is why loading waits for
                // the first layout.
                setAdSize(AdUtil.getAdSize(ContextUtil.getActivity(requireContext()), binding.adsContainer))
                val adRequest: AdRequest = AdRequest.Builder().build()
                loadAd(adRequest)
            }
        } catch (exp: Exception) {
            Timber.e(exp)
        }
    }

    private fun evaluateAdContainerVisibility() {
        // Premium status is read fresh on each call, so a purchase event can hide the ad without
        // recreating the view.
        val isHidden = PreferencesHelper.isPremium(PreferencesHelper.customPreference(requireContext()))
        Timber.d("evaluateAdContainerVisibility: %s", isHidden)
        adView.visibility = if (isHidden) GONE else VISIBLE
        // A height of 0 collapses the container for premium users; otherwise it wraps the banner.
        binding.adsContainer.layoutParams.height =
            if (!isHidden) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    }

    private fun setUpAdapter() {
        // Starts empty; initChallengeCompletion fills it through notifyOnItemsChanged.
        adapter = ChallengeCompletionAdapter(arrayListOf(), makeAdapterListener())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun makeAdapterListener() = object : ChallengeCompletionAdapter.Listener {
        override fun onClickItem(challenge: Challenge) {
            // Opens the completion bottom sheet for the tapped challenge on the activity's
            // fragment manager.
            CompletionSheetFragment.newInstance(challenge.id).show(
                requireActivity().supportFragmentManager,
                CompletionSheetFragment.TAG
            )
        }
    }

    private fun initTotalChallengeStarted() {
        // This preference decides whether archived challenges are included in the statistics.
        val statIncludeArchive =
            PreferencesHelper.getStatIncludeArchive(PreferencesHelper.customPreference(requireContext()))
        val single =
            challengeRepository.countDateStartedNotNull(statIncludeArchive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable =
            single.subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { total ->
                    binding.challengeStartedTextView.text = total.toString()
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun initTotalDays() {
        val statIncludeArchive =
            PreferencesHelper.getStatIncludeArchive(PreferencesHelper.customPreference(requireContext()))
        val single =
            challengeRepository.countDateStartedNotNullAndDayRecords(statIncludeArchive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable =
            single.subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { total ->
                    binding.totalDaysTextView.text = total.toString()
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun initUI() {
        // The four queries run independently, so their results can arrive in any order.
        initTotalChallengeStarted()
        initTotalDays()
        initPieData()
        initChallengeCompletion()
    }

    private fun setUpObservers() {
        // Each refresh event starts a new round of queries whose disposables join the same
        // container; nothing here cancels a round that is still running.
        compositeDisposable.addAll(
            RxBus.listen(ChallengeEvent::class.java)
                .subscribe {
                    initUI()
                },
            RxBus.listen(DayRecordEvent::class.java)
                .subscribe {
                    initUI()
                },
            RxBus.listen(ReloadStatisticEvent::class.java)
                .subscribe {
                    initUI()
                },
            RxBus.listen(PurchaseSuccessfulEvent::class.java)
                .subscribe {
                    // A purchase only collapses the container; the already-loaded banner is not
                    // reloaded.
                    evaluateAdContainerVisibility()
                }
        )
    }

    private fun initPieData() {
        val statIncludeArchive =
            PreferencesHelper.getStatIncludeArchive(PreferencesHelper.customPreference(requireContext()))
        val single =
            challengeRepository.findAllByDateStartedNotNull(statIncludeArchive)
                .map { list ->
                    val viewModels = ArrayList<PieChartViewModel>()
                    list.forEach {
                        // Example with totalDays 21: if countPast comes out as 30 it is capped to
                        // 21, so 15 completed days give 6 incomplete and 0 to-do. If countPast is
                        // 8 with 5 completed, the result is 3 incomplete and 13 to-do.
                        val totalCompleted = it.dayRecords.count { dayRecord -> dayRecord.completed }
                        // The !! throws on a missing start date, and an exception inside map
                        // reaches onError, so the chart would not update.
                        val startDate = it.dateStarted!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                        // LocalDate.now() uses the system default zone, the same zone used to
                        // convert startDate.
                        val today = LocalDate.now()
                        // Days elapsed so far, capped at the challenge length
                        val countPast =
                            CommonUtil.countDaysBetweenInclusiveEndDate(
                                startDate,
                                today
                            ).let { countPast -> if (countPast > it.totalDays) it.totalDays else countPast.toInt() }
                        // Elapsed days without a completed record count as incomplete.
                        val totalIncomplete = countPast - totalCompleted
                        val totalTodo = it.totalDays - countPast
                        viewModels.add(
                            PieChartViewModel(
                                challengeId = it.id,
                                totalCompleted = totalCompleted,
                                totalIncomplete = totalIncomplete,
                                totalTodo = totalTodo
                            )
                        )
                    }
                    return@map viewModels
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable =
            single.subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { viewModels ->
                    displayNoDataOnPieChartOnDemand(viewModels)
                    setUpPieChartView(viewModels = viewModels)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun setUpPieChartView(viewModels: List<PieChartViewModel>) {
        // Starting from a fresh base model keeps earlier draws from leaking into this one. The
        // next line depends on this, because configurePieChartModel builds on the pieChartModel
        // field.
        pieChartModel = ChartConfig.setUpPieChartModel()
        pieChartModel = configurePieChartModel(viewModels)
        binding.pieChartView.aa_drawChartWithChartModel(pieChartModel)
    }

    private fun displayNoDataOnPieChartOnDemand(viewModels: List<PieChartViewModel>) {
        binding.pieChartView.visibility = if (viewModels.isEmpty()) GONE else VISIBLE
        binding.pieChartNoDataTextView.visibility = if (viewModels.isEmpty()) VISIBLE else GONE
    }

    private fun displayNoDataOnRecyclerViewOnDemand(viewModels: List<CompletionHolderViewModel>) {
        binding.recyclerView.visibility = if (viewModels.isEmpty()) GONE else VISIBLE
        binding.recyclerViewNoDataTextView.visibility = if (viewModels.isEmpty()) VISIBLE else GONE
    }

    private fun configurePieChartModel(viewModels: List<PieChartViewModel>): AAChartModel {
        // The three slices are totals across all listed challenges, not per challenge.
        val totalCompleted = viewModels.sumOf { it.totalCompleted }
        val totalIncomplete = viewModels.sumOf { it.totalIncomplete }
        val totalTodo = viewModels.sumOf { it.totalTodo }

        return pieChartModel
            .colorsTheme(
                arrayOf(
                    "#0c9674",
                    "#EE3d41",
                    "#f0bf52"
                )
            )
            .series(
                arrayOf(
                    AASeriesElement()
                        .name(getString(R.string.total_days))
                        .innerSize("40%")
                        .data(
                            arrayOf(
                                arrayOf(getString(R.string.completed), totalCompleted),
                                arrayOf(getString(R.string.incomplete), totalIncomplete),
                                arrayOf(getString(R.string.to_do), totalTodo)
                            )
                        )
                )
            )
    }

    private fun initChallengeCompletion() {
        val statIncludeArchive =
            PreferencesHelper.getStatIncludeArchive(PreferencesHelper.customPreference(requireContext()))
        val single =
            challengeRepository.findAllByDateStartedNotNull(statIncludeArchive)
                .map { list ->
                    list
                        .map { challenge ->
                            val totalCompleted =
                                challenge.dayRecords.count { dayRecord -> dayRecord.completed }
                            // The percentage comes from completed days against the challenge's
                            // full length, not against days elapsed so far.
                            val percent =
                                CommonUtil.computeAccumulatedPercentage(
                                    totalCompleted,
                                    challenge.totalDays
                                )
                            CompletionHolderViewModel(
                                challenge = challenge,
                                percent = percent
                            )
                        }
                        .toList()
                        .sortedByDescending { viewModel ->
                            viewModel.percent
                        }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable =
            single.subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { viewModels ->
                    adapter.notifyOnItemsChanged(viewModels)
                    displayNoDataOnRecyclerViewOnDemand(viewModels)
                }
            )
        compositeDisposable.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view may be recreated with this same instance, so the container is cleared rather
        // than disposed and takes the new view's subscriptions.
        compositeDisposable.clear()
        // The new view gets a new banner, loaded after its first layout.
        adView.destroy()
        // Resetting the flag lets the listener registered for the next view load that view's
        // banner.
        initialLayoutComplete = false
        _binding = null
    }

    companion object {
        /**
         * Fragment tag identifying this screen.
         */
        const val TAG = "ActivityFragment"
    }
}
