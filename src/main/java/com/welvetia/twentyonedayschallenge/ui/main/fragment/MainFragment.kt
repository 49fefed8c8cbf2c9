/*
 * Shows the user's challenges in a two-column grid, narrowed by categories saved in preferences
 * and by an ongoing/to-do chip group, and lets the user start, open, reorder or unfilter them.
 * onViewCreated builds the adapter, loads the list, draws the category chips and then subscribes
 * to RxBus events. Every reload takes one path: read the saved category ids, load those categories
 * from ObjectBox, query the repository on the io scheduler, filter the result by the checked chip
 * on the main thread and hand it to the adapter. All Rx subscriptions share one
 * CompositeDisposable, and the view binding is only valid between onCreateView and onDestroyView.
 */
package com.welvetia.twentyonedayschallenge.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.enums.ChangeType
import com.welvetia.twentyonedayschallenge.data.model.Category
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentMainBinding
import com.welvetia.twentyonedayschallenge.event.AutoArchiveChallengeEvent
import com.welvetia.twentyonedayschallenge.event.CategoryChange
import com.welvetia.twentyonedayschallenge.event.ChallengeEvent
import com.welvetia.twentyonedayschallenge.event.DayRecordEvent
import com.welvetia.twentyonedayschallenge.event.FilterTaskByCategories
import com.welvetia.twentyonedayschallenge.event.InitialDataEvent
import com.welvetia.twentyonedayschallenge.helper.OnStartDragListener
import com.welvetia.twentyonedayschallenge.helper.SimpleItemTouchHelperCallback
import com.welvetia.twentyonedayschallenge.navigator.navigateToChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.main.adapter.ChallengeAdapter
import com.welvetia.twentyonedayschallenge.ui.main.bottomsheet.CategorySheetFragment
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.RxBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements OnStartDragListener so whoever holds this listener can begin a drag through the
 * ItemTouchHelper built in setUpAdapter.
 */
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment(), OnStartDragListener {

    companion object {
        const val TAG = "MainFragment"
    }

    /**
     * Set in onCreateView and nulled in onDestroyView; the binding getter below throws if it is
     * read outside that window.
     */
    private var _binding: FragmentMainBinding? = null
    private val binding: FragmentMainBinding
        get() = _binding!!

    /**
     * Assigned in setUpAdapter, which must run before initChallenges because the query's success
     * callback writes into it.
     */
    private lateinit var adapter: ChallengeAdapter
    @Inject lateinit var challengeRepository: ChallengeRepository
    /**
     * Stays null until setUpAdapter attaches it to the grid; onStartDrag asserts it is set.
     */
    private var mItemTouchHelper: ItemTouchHelper? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter must exist before initChallenges, and the chips are built
        // from the same saved ids the query reads.
        setUpAdapter()
        initChallenges()
        initActiveFilteredCategories()
        setUpObservers()
        binding.apply {
            filterCategoryButton.setOnClickListener(filterCategoryClickListener)
            // Any change of checked chip runs a fresh query rather than refiltering the shown
            // list, and segregateChallengeItems reads the checked id when the result arrives.
            challengeFilterChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                initChallenges()
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //region FUNCTIONS
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun setUpAdapter() {
        // Starts with an empty list; the first query result replaces it.
        adapter = ChallengeAdapter(ArrayList(), false, makeAdapterListener())
        binding.challengesRecyclerView.apply {
            layoutManager = GridLayoutManager(this@MainFragment.context, 2)
            adapter = this@MainFragment.adapter
            setHasFixedSize(true)
        }
        // Touch gestures on the grid go through this callback, which is given the same adapter the
        // grid shows.
        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(this.adapter)
        mItemTouchHelper = ItemTouchHelper(callback).also {
            it.attachToRecyclerView(binding.challengesRecyclerView)
        }
    }

    private fun initActiveFilteredCategories() {
        // Old chips are removed first, so calling this again after each filter change does not
        // stack duplicate chips.
        binding.categoriesChipGroup.removeAllViews()
        for (category in getActiveFilteredCategoriesFromPreference()) {
            // Inflated without a parent, so the chip gets its layout params when addView adds it
            // to the group.
            val chip = layoutInflater.inflate(R.layout.item_input_chip, null) as Chip
            // toInt keeps only the low 32 bits of the Long category id.
            chip.id = category.id.toInt()
            // The tag carries the whole Category so chipClickListener can recover its id when the
            // chip is removed.
            chip.tag = category
            chip.text = category.name.toString()
            chip.setOnClickListener(chipClickListener)
            binding.categoriesChipGroup.addView(chip)
        }
    }

    /**
     * Drops one id from the saved list and writes the list back as JSON; when the saved list is
     * null or empty nothing is written.
     */
    internal fun removeItemInActiveFilteredCategories(categoryId: Long) {
        val activeFilteredCategoryIds = PreferencesHelper.getActiveFilteredCategoryIds(requireContext())
        if (!activeFilteredCategoryIds.isNullOrEmpty()) {
            activeFilteredCategoryIds.remove(categoryId)
            PreferencesHelper.setFilteredCategoryIds(PreferencesHelper.customPreference(requireContext()), Gson().toJson(activeFilteredCategoryIds))
        }
    }

    /**
     * Replaces the stored list outright, so for example ids 3 and 7 are saved as the JSON array
     * [3,7].
     */
    private fun saveActiveFilteredCategoryIds(ids: ArrayList<Long>) {
        PreferencesHelper.setFilteredCategoryIds(PreferencesHelper.customPreference(requireContext()), Gson().toJson(ids))
    }

    /**
     * Only DELETE touches preferences, removing the deleted category's id from the filter; other
     * change types and a null category leave the stored ids as they are, though callers still
     * reload.
     */
    private fun updateActiveFilteredCategoryIds(type: ChangeType, category: Category?) {
        when(type) {
            ChangeType.DELETE -> {
                category?.let {
                    val activeFilteredCategoryIds = PreferencesHelper.getActiveFilteredCategoryIds(requireContext())
                        .also { idsList -> if (idsList.contains(category.id)) idsList.remove(category.id) }
                    saveActiveFilteredCategoryIds(activeFilteredCategoryIds)
                }
            }
            else -> return
        }
    }

    /**
     * Turns the saved ids into Category objects by looking them up in the ObjectBox Category box;
     * these objects feed both the chips and the repository query.
     */
    private fun getActiveFilteredCategoriesFromPreference(): ArrayList<Category> {
        val activeFilteredCategoryIds = PreferencesHelper.getActiveFilteredCategoryIds(requireContext())
        val activeFilteredCategories = ArrayList<Category>()
        ObjectBox.boxStore.boxFor(Category::class.java).get(activeFilteredCategoryIds).forEach {
            activeFilteredCategories.add(it)
        }
        return activeFilteredCategories
    }

    /**
     * Runs on every filter change and bus event; each call adds its own disposable, and an error
     * is only logged, leaving the shown list unchanged.
     */
    internal fun initChallenges() {
        val activeFilteredCategories = getActiveFilteredCategoriesFromPreference()
        val disposable = challengeRepository.findAllByCategoriesDesc(activeFilteredCategories)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onSuccess = {
                adapter.notifyOnItemsChanged(segregateChallengeItems(it))
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Filters by the chip checked when the result arrives: ongoing keeps challenges with a start
     * date, to-do keeps those without, and no checked chip keeps all; with A started and B not,
     * ongoingChip gives [A].
     */
    private fun segregateChallengeItems(items: List<Challenge>): List<Challenge> {
        return when(binding.challengeFilterChipGroup.checkedChipId) {
            R.id.ongoingChip -> { items.filter { it.dateStarted != null } }
            R.id.todoChip -> { items.filter { it.dateStarted == null } }
            else -> items
        }
    }

    /**
     * Each event kind triggers a reload; the filter and category events first rewrite the saved
     * ids and then rebuild the chips from them.
     */
    private fun setUpObservers() {
        val disposableChallengeEvent = RxBus.listen(ChallengeEvent::class.java).subscribe {
            initChallenges()
        }

        val disposableFilterTaskByCategories = RxBus.listen(FilterTaskByCategories::class.java).subscribe {
            // Saving must come before initChallenges, which reads the ids back from preferences.
            saveActiveFilteredCategoryIds(it.categoryIds)
            initChallenges()
            initActiveFilteredCategories()
        }

        val disposableCategoryChange = RxBus.listen(CategoryChange::class.java).subscribe {
            updateActiveFilteredCategoryIds(it.type, it.category)
            initChallenges()
            initActiveFilteredCategories()
        }

        val disposableDayRecordEvent = RxBus.listen(DayRecordEvent::class.java).subscribe {
            initChallenges()
        }

        val disposableInitialDataEvent = RxBus.listen(InitialDataEvent::class.java).subscribe {
            initChallenges()
        }

        val disposableAutoArchiveEvent = RxBus.listen(AutoArchiveChallengeEvent::class.java).subscribe {
            initChallenges()
        }
        compositeDisposable.addAll(disposableChallengeEvent, disposableFilterTaskByCategories, disposableCategoryChange, disposableDayRecordEvent, disposableInitialDataEvent, disposableAutoArchiveEvent)
    }

    /**
     * A tap on an unstarted challenge (no dateStarted) asks to start it, while a started one opens
     * its display screen; a finished drag persists the adapter's new order.
     */
    private fun makeAdapterListener(): ChallengeAdapter.Listener {
        return object : ChallengeAdapter.Listener {
            override fun onClickChallengeItem(challenge: Challenge) {
                when {
                    (challenge.dateStarted == null) -> { showStartChallengeDialog(challenge) }
                    else -> { navigateToChallengeDisplayActivity(requireContext(), ChallengeDisplayActivity.Params(challengeId = challenge.id)) }
                }
            }

            override fun onSwappedChallenges() {
                updateSortOrder(adapter.challenges)
            }
        }
    }

    /**
     * The day count is the size of the challenge's dayRecords, so 21 records give a message
     * reading "... 21 day ..." between the two localized strings.
     */
    private fun showStartChallengeDialog(challenge: Challenge) {
        val subMessage = StringBuilder().apply {
            append(getString(R.string.do_you_want_to_start_this))
            append(" ")
            append(challenge.dayRecords.size)
            append(" day ")
            append(getString(R.string.challenge_lower_c))
            append("?")
        }
        AlertDialog.Builder(requireContext())
            .setTitle(challenge.name)
            .setMessage(subMessage)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                challenge.dateStarted = Date()
                startChallenge(challenge)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Saves the challenge and, only once the update completes, opens its display screen and
     * publishes a ChallengeEvent, which makes this fragment's own listener reload the grid.
     */
    private fun startChallenge(challenge: Challenge) {
        challengeRepository.update(challenge)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onComplete = {
                navigateToChallengeDisplayActivity(requireContext(), ChallengeDisplayActivity.Params(challengeId = challenge.id))
                RxBus.publish(ChallengeEvent(challenge.id, ChangeType.UPDATE))
            })
            .also {
                compositeDisposable.add(it)
            }
    }

    private fun updateSortOrder(challenges: List<Challenge>) {
        // The shown challenges share out their own sortOrder values, largest first, in their new
        // order. That matches the descending order in which findAllByCategoriesDesc returns them,
        // so a drag survives the next reload, and challenges hidden by a filter keep their places.
        val sortOrders = challenges.map { it.sortOrder }.sortedDescending()
        // Assignment goes by position: shown values 5, 9, 2 sort to 9, 5, 2, so the first tile
        // gets 9, the second 5 and the third 2, whichever direction the loop runs.
        for (i in challenges.size - 1 downTo 0) {
            val challenge = challenges[i]
            challenge.sortOrder = sortOrders[i]
        }
        // All shown challenges are saved in one call, and no reload follows here; the adapter
        // already shows the new order.
        challengeRepository.update(challenges)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .also {
                compositeDisposable.add(it)
            }
    }

    //endregion

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // Requires setUpAdapter to have run and a non-null view holder, since both values are
        // asserted.
        mItemTouchHelper!!.startDrag(viewHolder!!)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //region Listeners
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private val filterCategoryClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            // The sheet opens with the currently saved categories so it can show the existing
            // filter.
            val activeFilteredCategories = getActiveFilteredCategoriesFromPreference()
            CategorySheetFragment.newInstance(activeFilteredCategories).show(requireActivity().supportFragmentManager, CategorySheetFragment.TAG)
        }
    }

    private val chipClickListener = object : View.OnClickListener {
        // Fades the tapped chip out over 250 ms and only then removes it, drops its id from the
        // saved filter and reloads.
        override fun onClick(view: View?) {
            view ?: return
            val animation = AlphaAnimation(1f, 0f).apply { duration = 250 }.also {
                it.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationRepeat(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.categoriesChipGroup.removeView(view)
                        // Only chips built in initActiveFilteredCategories get this listener, and
                        // each of them carries a Category tag.
                        val categoryChip = view as Chip
                        val category = categoryChip.tag as Category
                        removeItemInActiveFilteredCategories(category.id)
                        initChallenges()
                    }
                })
            }
            view.startAnimation(animation)
        }
    }

    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared, not disposed, so the subscriptions this same fragment instance makes after the
        // view comes back (initChallenges, startChallenge, updateSortOrder, the RxBus listeners)
        // still deliver.
        compositeDisposable.clear()
        // Nulled after the subscriptions are cleared, so the binding getter fails on any access
        // until the next onCreateView.
        _binding = null
    }
}
