/*
 * Shows one day's challenge record and lets the user mark it complete or not complete. The intent
 * carries a Params parcel inside a nested Bundle. onCreate unpacks it, inflates the layout and
 * loads the record by id on an io thread, then fills every view on the main thread from the
 * record's completed flag. Sliding the slider flips that flag, sets or clears the completion date
 * and saves the record; on success it publishes two bus events and closes. Each subscription goes
 * into one CompositeDisposable that onDestroy disposes.
 */
package com.welvetia.twentyonedayschallenge.ui.daychallenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.core.content.ContextCompat

import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.repository.DayRecordRepository
import com.welvetia.twentyonedayschallenge.databinding.ActivityDayChallengeBinding
import com.welvetia.twentyonedayschallenge.event.DayRecordEvent
import com.welvetia.twentyonedayschallenge.event.ShowAdEvent
import com.welvetia.twentyonedayschallenge.ui.daychallenge.bottomsheet.NoteSheetFragment
import com.welvetia.twentyonedayschallenge.util.RxBus
import com.ncorti.slidetoact.SlideToActView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

/**
 * Keys for the outer Bundle extra and for the Params stored inside it; getIntent and
 * getIntentParams must use the same pair.
 */
private const val DAY_RECORD_ID_BUNDLE =
    "com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity.DAY_RECORD_ID_BUNDLE"
private const val DAY_RECORD_ID_PARAM =
    "com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity.DAY_RECORD_ID_PARAM"

@AndroidEntryPoint
class DayChallengeActivity : Hilt_DayChallengeActivity() {
    private lateinit var binding: ActivityDayChallengeBinding
    /**
     * Assigned only when the intent holds the bundle. initUI reads it straight after, so an intent
     * built without getIntent leaves it unset and throws there.
     */
    private lateinit var params: Params
    /**
     * Collects the load and update subscriptions so that onDestroy can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The same instance is changed in place by completeUnCompleteDayChallenge and then handed to
     * update, so a failed save leaves it changed until initUI reloads it.
     */
    private lateinit var dayRecord: DayRecord

    @Inject
    lateinit var dayRecordRepository: DayRecordRepository

    /**
     * Parcelable is written by hand. writeToParcel writes only the id and the Parcel constructor
     * reads it back, so adding a field means changing both in the same order.
     */
    data class Params(val dayRecordId: Long) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readLong()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeLong(dayRecordId)

        override fun describeContents() = 0

        /**
         * The companion is named CREATOR so the Parcelable machinery can find the static CREATOR
         * field it looks up.
         */
        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel) = Params(parcel)
            override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Puts Params in a Bundle under DAY_RECORD_ID_PARAM, then puts that Bundle in the intent
         * under DAY_RECORD_ID_BUNDLE; getIntentParams unwraps the same two levels.
         */
        fun getIntent(context: Context, params: Params): Intent {
            val bundle = Bundle().apply {
                putParcelable(DAY_RECORD_ID_PARAM, params)
            }
            return Intent(context, DayChallengeActivity::class.java).apply {
                putExtra(DAY_RECORD_ID_BUNDLE, bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initUI, which reads params to query the record.
        getIntentParams()
        supportActionBar?.hide()
        binding = ActivityDayChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()

        binding.closeImageView.setOnClickListener {
            finish()
        }

        binding.skipScratchButton.setOnClickListener {
            binding.scratchView.reveal()
        }

        binding.slideToActView.onSlideCompleteListener =
            object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    // The slide direction decides the action. initSlideView reverses the slider
                    // for an already completed record, so a reversed slide passes false to undo it
                    // and a normal slide passes true.
                    completeUnCompleteDayChallenge(isComplete = !binding.slideToActView.isReversed)
                }
            }

        // Reads dayRecord, so it depends on the load having finished, like the slider.
        binding.notesImageView.setOnClickListener {
            NoteSheetFragment
                .newInstance(dayRecordId = dayRecord.id)
                .show(supportFragmentManager, NoteSheetFragment.TAG)
        }

    }


    private fun getIntentParams() {
        val bundle: Bundle? = intent.getBundleExtra(DAY_RECORD_ID_BUNDLE)
        bundle?.let {
            // The !! throws if the bundle is present but holds no Params under the key.
            params = it.getParcelable(DAY_RECORD_ID_PARAM)!!
        }
    }

    private fun initUI() {
        // The query runs on the io scheduler and results come back on the main thread, because the
        // callbacks update views. After a failed update this method runs again to reload the
        // stored record.
        val disposable = dayRecordRepository.findById(id = params.dayRecordId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                    // Without its record the screen has nothing to show or change.
                    finish()
                },
                onSuccess = { dayRecord ->
                    this.dayRecord = dayRecord

                    initSlideView(dayRecord)
                    initTitle(dayRecord)
                    initSubTitle(dayRecord)
                    initDayChallengeName(dayRecord)
                    initScratchView(dayRecord)
                    initSkipScratchButton(dayRecord)
                    initCircleButton(dayRecord)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun initTitle(dayRecord: DayRecord) {

        // Joins the day string, a space and dayNumber; with dayNumber 5 the text ends in " 5".
        binding.dayNumberTextView.text = StringBuilder()
            .append(getString(R.string.day))
            .append(" ")
            .append(dayRecord.dayNumber)

    }

    private fun initSubTitle(dayRecord: DayRecord) {
        binding.subHeaderTextView.text = if (dayRecord.completed)
            getString(R.string.challenge_completed)
        else
            getString(R.string.scratch_to_see_today_challenge)

    }

    private fun initDayChallengeName(dayRecord: DayRecord) {
        binding.dayChallengeNameTextView.text = dayRecord.dayChallengeName
    }

    /**
     * A completed record shows the challenge uncovered. Otherwise it stays masked until it is
     * scratched or the skip button reveals it.
     */
    private fun initScratchView(dayRecord: DayRecord) {
        binding.scratchView.apply {
            if (dayRecord.completed)
                reveal() else mask()
        }
    }

    /**
     * The skip button and the circle button below are opposites: for any record exactly one of
     * them is visible.
     */
    private fun initSkipScratchButton(dayRecord: DayRecord) {
        binding.skipScratchButton.visibility =
            if (dayRecord.completed) View.GONE else View.VISIBLE
    }

    private fun initCircleButton(dayRecord: DayRecord) {
        binding.circleButton.visibility =
            if (dayRecord.completed) View.VISIBLE else View.GONE
    }

    /**
     * A completed record gets a reversed, semiRed slider that offers undo. Any other record gets a
     * forward, green slider that offers completion.
     */
    private fun initSlideView(dayRecord: DayRecord) {
        binding.slideToActView.apply {
            if (dayRecord.completed) {
                isReversed = true
                text = getString(R.string.swipe_to_incomplete_challenge)
                outerColor = ContextCompat.getColor(this@DayChallengeActivity, R.color.semiRed)
                iconColor = ContextCompat.getColor(this@DayChallengeActivity, R.color.semiRed)

            } else {
                isReversed = false
                text = getString(R.string.swipe_to_complete_challenge)
                outerColor = ContextCompat.getColor(this@DayChallengeActivity, R.color.green)
                iconColor = ContextCompat.getColor(this@DayChallengeActivity, R.color.green)

            }
        }
    }

    private fun completeUnCompleteDayChallenge(isComplete: Boolean) {
        // dayRecord is assigned only in the findById success callback; a slide or notes tap before
        // the load finishes reads an uninitialized lateinit property and throws. A failed load
        // closes the screen.
        dayRecord.completed = isComplete
        // Stamps the current time when completing and clears the date when undoing, so
        // dateCompleted is non-null only while completed is true.
        dayRecord.dateCompleted = if (dayRecord.completed) Date() else null

        val disposable = dayRecordRepository.update(dayRecord)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error ->
                    Timber.e(error)
                    // Nothing was saved: the slider and the record go back to what the store holds.
                    binding.slideToActView.resetSlider()
                    initUI()
                },
                onComplete = {
                    RxBus.publish(ShowAdEvent())
                    RxBus.publish(DayRecordEvent())
                    finish()
                }
            )
        compositeDisposable.add(disposable)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels a load or save still in flight, so its callbacks do not touch the
        // views of a destroyed activity.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
