/*
 * Shows archived challenges in a two-column grid and keeps that grid current. Once the view
 * exists, the fragment builds the adapter, loads archived challenges on an IO thread and hands
 * them to the adapter on the main thread. It then reloads the whole list on every RxBus
 * ChallengeEvent or DayRecordEvent. Tapping an unstarted challenge offers to move it back to the
 * to-do list; tapping a started one opens its display screen. One CompositeDisposable holds all
 * subscriptions and is disposed with the view.
 */
package com.welvetia.twentyonedayschallenge.ui.archive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.enums.ChangeType
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentArchiveBinding
import com.welvetia.twentyonedayschallenge.event.ChallengeEvent
import com.welvetia.twentyonedayschallenge.event.DayRecordEvent
import com.welvetia.twentyonedayschallenge.navigator.navigateToChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity
import com.welvetia.twentyonedayschallenge.ui.main.adapter.ChallengeAdapter
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.RxBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class ArchiveFragment : Hilt_ArchiveFragment() {

    companion object {
        const val TAG = "ArchiveFragment"
    }

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentArchiveBinding? = null

    private val binding get() = _binding!!

    private lateinit var adapter: ChallengeAdapter

    @Inject
    lateinit var challengeRepository: ChallengeRepository

    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentArchiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpAdapter()
        initChallenges()
        setUpObservers()
    }

    private fun setUpAdapter() {
        // The adapter starts empty and gets its items through notifyOnItemsChanged once the query
        // succeeds.
        adapter = ChallengeAdapter(ArrayList(), false, makeAdapterListener())
        binding.challengesRecyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.challengesRecyclerView.adapter = adapter
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // re-measuring on updates.
        binding.challengesRecyclerView.setHasFixedSize(true)
    }

    private fun initChallenges() {
        // Asks only for challenges whose archive flag is true. On error the message is logged and
        // the grid keeps what it last showed.
        challengeRepository.findAllByArchive(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { adapter.notifyOnItemsChanged(it) }
            )
            .addTo(compositeDisposable)

    }

    private fun setUpObservers() {
        // The event's content is ignored and any event triggers a full reload. Whatever thread the
        // event arrives on, initChallenges moves the query to IO and the adapter update to the
        // main thread.
        val challengeEventObserver =
            RxBus.listen(ChallengeEvent::class.java).subscribe {
                initChallenges()
            }

        val dayRecordEventObserver =
            RxBus.listen(DayRecordEvent::class.java).subscribe {
                initChallenges()
            }

        compositeDisposable.addAll(challengeEventObserver, dayRecordEventObserver)
    }

    private fun makeAdapterListener(): ChallengeAdapter.Listener {
        return object : ChallengeAdapter.Listener {
            override fun onClickChallengeItem(challenge: Challenge) {
                // A null dateStarted marks a challenge that was never begun, so only such
                // challenges get the move-back dialog. Any other challenge opens its display
                // screen by id.
                if (challenge.dateStarted == null) showMoveChallengeOnTodoListDialog(challenge)
                else requireContext().navigateToChallengeDisplayActivity(
                    ChallengeDisplayActivity.Params(challenge.id))
            }
        }
    }

    private fun showMoveChallengeOnTodoListDialog(challenge: Challenge) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.confirmation)
            .setMessage(R.string.do_you_want_to_move_on_todo_list)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                unarchiveChallenge(challenge)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * Writes straight to the ObjectBox store with the archive flag cleared, then publishes an
     * UPDATE event. This fragment's own ChallengeEvent listener receives that event and reloads,
     * which drops the challenge from the archived list.
     */
    private fun unarchiveChallenge(challenge: Challenge) {
        val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
        box.put(challenge.apply { archive = false })
        RxBus.publish(ChallengeEvent(challenge.id, ChangeType.UPDATE))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops any running query and both bus subscriptions, so no callback reaches the
        // binding after it is cleared below.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()

        _binding = null
    }
}
