/*
 * Shows a bottom sheet listing every challenge that the repository's findAll returns, and picking
 * one publishes a CopyChallengeEvent with that challenge's id and closes the sheet. onCreateView
 * binds the layout, and onViewCreated then builds the adapter before starting the load, because
 * the load's success callback writes into that adapter. The query runs on the io scheduler and
 * delivers its result on the main thread. Its subscription sits in a CompositeDisposable, which is
 * disposed in onDestroyView at the same time as the binding is cleared.
 */
package com.welvetia.twentyonedayschallenge.ui.newchallenge.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentCopyChallengeSheetBinding
import com.welvetia.twentyonedayschallenge.event.CopyChallengeEvent
import com.welvetia.twentyonedayschallenge.ui.newchallenge.adapter.ChallengeAdapter
import com.welvetia.twentyonedayschallenge.util.RxBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class CopyChallengeSheetFragment : Hilt_CopyChallengeSheetFragment() {

    @Inject
    lateinit var challengeRepository: ChallengeRepository

    private var _binding: FragmentCopyChallengeSheetBinding? = null
    /**
     * Throws if read before onCreateView inflates the layout or after onDestroyView sets _binding
     * back to null.
     */
    private val binding get() = _binding!!
    private val compositeDisposable = CompositeDisposable()
    private lateinit var adapter: ChallengeAdapter


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The rounded background is set in the show listener because the dialog's internal bottom
        // sheet view is looked up only once the dialog is shown; the cast throws if that view is
        // missing or is not a FrameLayout.
        dialog.setOnShowListener {
            val bottomSheetInternal =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheetInternal.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_background)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCopyChallengeSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpAdapter()
        initChallenges()

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setUpAdapter() {
        // The adapter starts empty, and rows appear only after initChallenges hands it the loaded
        // list.
        adapter = ChallengeAdapter(arrayListOf(), makeAdapterListener())
        with(binding.challengesRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified reference is needed because inside with(recyclerView) a plain adapter
            // would mean the RecyclerView's own property.
            adapter = this@CopyChallengeSheetFragment.adapter
            setHasFixedSize(true)
        }
    }

    private fun makeAdapterListener(): ChallengeAdapter.Listener {
        return object : ChallengeAdapter.Listener {
            override fun onClickChallengeItem(challenge: Challenge) {
                // Only the challenge id is sent on the bus, not the Challenge object, and the
                // sheet closes right after publishing.
                RxBus.publish(CopyChallengeEvent(challenge.id))
                dismiss()
            }

        }
    }

    private fun initChallenges() {
        // Treated as a single result, so onSuccess fires at most once; an error is only logged and
        // the list stays empty.
        val disposable = challengeRepository.findAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onSuccess = { adapter.notifyOnItemsChanged(it) }
            )
        compositeDisposable.add(disposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing drops a load that is still in flight, so its result is never delivered after
        // the view is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        _binding = null
    }

    companion object {
        const val TAG = "CopyChallengeSheetFragment"
    }
}
