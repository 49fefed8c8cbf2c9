/*
 * Shows a bottom-sheet dialog with one challenge's name and one row per day-status count.
 * newInstance stores the challenge id in the arguments and onCreate reads it back. onViewCreated
 * then starts a repository lookup whose result fills the title and rebuilds the rows. The lookup's
 * subscription is disposed in onDestroyView before the binding is released.
 */
package com.welvetia.twentyonedayschallenge.ui.stat.bottomsheet

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.enums.DaysElementType
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.databinding.FragmentCompletionSheetBinding
import com.welvetia.twentyonedayschallenge.util.CommonUtil
import com.mikhaellopez.circleview.CircleView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/**
 * Bundle key that newInstance writes and onCreate reads. The fully qualified string keeps it apart
 * from other argument keys.
 */
private const val CHALLENGE_ID =
    "com.welvetia.twentyonedayschallenge.ui.stat.bottomsheet.CompletionSheetFragment.CHALLENGE_ID"

@AndroidEntryPoint
class CompletionSheetFragment : Hilt_CompletionSheetFragment() {

    companion object {
        const val TAG = "CompletionSheetFragment"

        @JvmStatic
        fun newInstance(challengeId: Long) = CompletionSheetFragment().apply {
            arguments = Bundle().apply { putLong(CHALLENGE_ID, challengeId) }
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentCompletionSheetBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays 0 when the fragment has no arguments, and the lookup then runs with 0.
     */
    private var challengeId: Long = 0L

    @Inject
    lateinit var challengeRepository: ChallengeRepository

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            challengeId = it.getLong(CHALLENGE_ID)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The Material container view is looked up once the dialog is shown, when the sheet layout
        // exists. Its background is then replaced with the rounded drawable.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.background = ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_background)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompletionSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initChallenge()

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun initChallenge() {
        // The lookup runs on the IO scheduler and delivers on the main thread, where views may be
        // touched. A failure is only logged, so the title and rows are never filled.
        compositeDisposable.add(
            challengeRepository.findById(challengeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                    },
                    onSuccess = { challenge ->
                        initTitle(challenge)
                        initCompletionDisplay(challenge)
                    }
                )
        )
    }

    private fun initCompletionDisplay(challenge: Challenge) {
        // Cleared first so that calling this again replaces the rows instead of appending to them.
        binding.completionHolderLayout.removeAllViews()
        // Each element is a pair whose first value is the day status, which picks the ring colour
        // and label, and whose second value is the number shown. For example, (COMPLETED, 5) gives
        // a row in the completed colour labelled completed, showing 5.
        CommonUtil.calculateDays(challenge).forEach {
            val view = layoutInflater.inflate(R.layout.item_completion, null) as RelativeLayout
            view.tag = it

            view.findViewById<CircleView>(R.id.circleView).apply {
                // These when expressions must cover every DaysElementType value, so adding a
                // status means adding a branch to each of them.
                borderColor = when (it.first) {
                    DaysElementType.COMPLETED -> Color.parseColor("#0c9674")
                    DaysElementType.INCOMPLETE -> Color.parseColor("#EE3d41")
                    DaysElementType.TODO -> Color.parseColor("#f0bf52")
                }
            }
            view.findViewById<TextView>(R.id.daysElementTextView).apply {
                text = when (it.first) {
                    DaysElementType.COMPLETED -> getString(R.string.completed)
                    DaysElementType.INCOMPLETE -> getString(R.string.incomplete)
                    DaysElementType.TODO -> getString(R.string.to_do)
                }
            }
            view.findViewById<TextView>(R.id.daysTextView).apply {
                text = when (it.first) {
                    DaysElementType.COMPLETED -> it.second.toString()
                    DaysElementType.INCOMPLETE -> it.second.toString()
                    DaysElementType.TODO -> it.second.toString()
                }
            }

            binding.completionHolderLayout.addView(view)
        }
    }

    private fun initTitle(challenge: Challenge) {
        binding.apply {
            titleTextView.text = challenge.name
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing cancels a lookup still in flight, so its onSuccess never writes to the binding
        // cleared below.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        _binding = null
    }
}
