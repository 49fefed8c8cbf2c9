/*
 * Shows one challenge, picked by the id in the intent's Params, as a flexbox of day cells coloured
 * by status, along with a reminder bell icon and the archive state. From here the user can
 * restart, archive or unarchive, edit the challenge, open the reminder sheet and export it to a
 * PDF. Loads go through the repositories on the io scheduler and are delivered on the main thread.
 * RxBus events for challenges, day records and reminders trigger reloads, so changes made in other
 * screens or in the sheet redraw this one. Archive and restart write straight to the ObjectBox
 * boxes, cancel reminders, publish a ChallengeEvent and finish. All subscriptions share one
 * CompositeDisposable that onDestroy disposes.
 */
package com.welvetia.twentyonedayschallenge.ui.challengedisplay

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.card.MaterialCardView
import com.welvetia.twentyonedayschallenge.R
import com.welvetia.twentyonedayschallenge.data.enums.ChangeType
import com.welvetia.twentyonedayschallenge.data.enums.DaysElementType
import com.welvetia.twentyonedayschallenge.data.model.Challenge
import com.welvetia.twentyonedayschallenge.data.model.DayRecord
import com.welvetia.twentyonedayschallenge.data.model.Note
import com.welvetia.twentyonedayschallenge.data.model.Reminder
import com.welvetia.twentyonedayschallenge.data.pref.PreferencesHelper
import com.welvetia.twentyonedayschallenge.data.repository.ChallengeRepository
import com.welvetia.twentyonedayschallenge.data.repository.DayRecordRepository
import com.welvetia.twentyonedayschallenge.data.repository.ReminderRepository
import com.welvetia.twentyonedayschallenge.databinding.ActivityChallengeDisplayBinding
import com.welvetia.twentyonedayschallenge.event.ChallengeEvent
import com.welvetia.twentyonedayschallenge.event.DayRecordEvent
import com.welvetia.twentyonedayschallenge.event.ReminderEvent
import com.welvetia.twentyonedayschallenge.export.ExportCallback
import com.welvetia.twentyonedayschallenge.export.PDFExport
import com.welvetia.twentyonedayschallenge.navigator.navigateToDayChallengeActivity
import com.welvetia.twentyonedayschallenge.navigator.navigateToNewChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.challengedisplay.bottomsheet.ReminderSheetFragment
import com.welvetia.twentyonedayschallenge.ui.daychallenge.DayChallengeActivity
import com.welvetia.twentyonedayschallenge.ui.newchallenge.NewChallengeActivity
import com.welvetia.twentyonedayschallenge.util.AdUtil
import com.welvetia.twentyonedayschallenge.util.CommonUtil
import com.welvetia.twentyonedayschallenge.util.ContextUtil
import com.welvetia.twentyonedayschallenge.util.ObjectBox
import com.welvetia.twentyonedayschallenge.util.ReminderUtil
import com.welvetia.twentyonedayschallenge.util.RxBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import java.time.ZoneId
import timber.log.Timber
import javax.inject.Inject

/**
 * Key of the Bundle extra in the intent; CHALLENGE_ID_PARAM is the key of the Params inside that
 * bundle.
 */
private const val CHALLENGE_ID_BUNDLE = "com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity.CHALLENGE_ID_BUNDLE"
private const val CHALLENGE_ID_PARAM = "com.welvetia.twentyonedayschallenge.ui.challengedisplay.ChallengeDisplayActivity.CHALLENGE_ID_PARAM"

/**
 * Suppresses the lint warning about resource ids used as when branches in the menu handler.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
class ChallengeDisplayActivity : Hilt_ChallengeDisplayActivity() {
    private lateinit var binding: ActivityChallengeDisplayBinding
    private lateinit var params: Params
    private val compositeDisposable = CompositeDisposable()

    /**
     * The global layout listener fires on every layout pass, and this flag limits the banner load
     * to the first one.
     */
    private var initialLayoutComplete = false
    private lateinit var adView: AdView
    private lateinit var pdfExport: PDFExport
    /**
     * Copied from the last loaded challenge and used only to decide which archive menu item to
     * show. It is false until initUI's load finishes.
     */
    private var isArchive = false

    /**
     * Set by initiateExport before the document picker opens, then read when the picker returns.
     */
    private lateinit var challengeForExport: Challenge

    /**
     * Registered as the activity is constructed, because launchers must exist before the activity
     * starts. If the user cancels, nothing happens. Otherwise the returned Intent, which carries
     * the chosen document, goes to pdfExport together with challengeForExport.
     */
    private val exportToPdfResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                pdfExport.export(it, challengeForExport)
            }
        }
    }

    @Inject
    lateinit var challengeRepository: ChallengeRepository

    @Inject
    lateinit var dayRecordRepository: DayRecordRepository

    @Inject
    lateinit var reminderRepository: ReminderRepository

    companion object {
        /**
         * Wraps Params in a Bundle and puts that bundle in the intent. getIntentParams unwraps it
         * in the reverse order using the same two keys.
         */
        fun getIntent(context: Context, params: Params): Intent {
            val bundle = Bundle().apply {
                putParcelable(CHALLENGE_ID_PARAM, params)
            }
            return Intent(context, ChallengeDisplayActivity::class.java).apply {
                putExtra(CHALLENGE_ID_BUNDLE, bundle)
            }
        }
    }

    /**
     * getIntentParams has to run first, because the observers, initUI and the click handlers all
     * read params.challengeId. The binding has to be set before initBannerAd adds the AdView to
     * adsContainer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentParams()

        supportActionBar?.hide()

        binding = ActivityChallengeDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initBannerAd()
        setUpObservers()
        initUI()
        setUpPDFExport()

        binding.backImageView.setOnClickListener {
            finish()
        }

        binding.restartImageView.setOnClickListener {
            showConfirmRestartChallengeDialog()
        }

        binding.notificationImageView.setOnClickListener {
            // The sheet publishes a ReminderEvent for each change it makes, and the observer here
            // reacts by updating the bell icon.
            with(ReminderSheetFragment.newInstance(params.challengeId)) {
                show(
                    supportFragmentManager,
                    ReminderSheetFragment.TAG
                )
            }
        }

        binding.editButton.setOnClickListener {
            navigateToNewChallengeActivity(NewChallengeActivity.Params(params.challengeId))
        }

        binding.moreSettingImageView.setOnClickListener {
            showDropDownSettings()
        }
    }

    private fun setUpPDFExport() {
        // Success and error each show a toast; error shows the message as given, and completed
        // does nothing.
        this.pdfExport = PDFExport(this, object : ExportCallback {
            override fun success() {
                Toast.makeText(
                    this@ChallengeDisplayActivity,
                    R.string.pdf_successfully_exported,
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun error(error: String?) {
                Toast.makeText(this@ChallengeDisplayActivity, error, Toast.LENGTH_SHORT).show()
            }

            override fun completed() {
            }
        })
    }

    /**
     * Only the menu item that matches isArchive is made visible. Both items lead to
     * evaluateArchiveChallenge, which reads the current state again from the box. The click
     * listener returns true for every item.
     */
    private fun showDropDownSettings() {
        val popupMenu = PopupMenu(this, binding.moreSettingImageView)
        popupMenu.menuInflater.inflate(R.menu.menu_more_settings, popupMenu.menu)

        if (isArchive) {
            popupMenu.menu.findItem(R.id.menu_unarchive).isVisible = true
        } else {
            popupMenu.menu.findItem(R.id.menu_archive).isVisible = true
        }

        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_archive, R.id.menu_unarchive -> {
                    evaluateArchiveChallenge()
                }
                R.id.menu_export_to_pdf -> {
                    initiateExport()
                }
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Loads the challenge again so the export uses current data, and stores it before the file
     * picker opens. Errors are only logged, so no picker appears.
     */
    private fun initiateExport() {
        val disposable = challengeRepository.findById(params.challengeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it)
            }, onSuccess = {
                challengeForExport = it
                createPDFExportFile()
            })
        compositeDisposable.add(disposable)
    }

    /**
     * ACTION_CREATE_DOCUMENT lets the user choose where the file is saved, and EXTRA_TITLE
     * suggests its name. For example, a challenge named Yoga is offered as Yoga.pdf.
     */
    private fun createPDFExportFile() {
        val name = "${challengeForExport.name}.pdf"

        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_TITLE, name)

        exportToPdfResultLauncher.launch(intent)
    }

    /**
     * The intent must be built with getIntent. If the bundle is missing, params stays unset and
     * the first read of it throws. If the bundle is there but has no Params, the !! throws.
     */
    private fun getIntentParams() {
        intent.getBundleExtra(CHALLENGE_ID_BUNDLE)?.let {
            params = it.getParcelable(CHALLENGE_ID_PARAM)!!
        }
    }

    /**
     * The AdView is created in code, and loading waits for the container's first layout so that
     * adsContainer has been laid out before AdUtil.getAdSize is given it.
     */
    private fun initBannerAd() {
        adView = AdView(ContextUtil.getActivity(this))
        binding.adsContainer.addView(adView)

        binding.adsContainer.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                loadBanner()
                evaluateAdContainerVisibility()
            }
        }
    }

    /**
     * Premium users get no ad request. Any exception while setting the unit, size or request is
     * logged rather than thrown.
     */
    private fun loadBanner() {
        if (PreferencesHelper.isPremium(PreferencesHelper.customPreference(this))) {
            return
        }

        try {
            adView.adUnitId = AdUtil.bannerUnitId
            adView.setAdSize(AdUtil.getAdSize(ContextUtil.getActivity(this), binding.adsContainer))
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)

        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Premium hides the AdView and gives the container a height of 0; otherwise the container
     * wraps the banner.
     */
    private fun evaluateAdContainerVisibility() {
        val isPremium = PreferencesHelper.isPremium(PreferencesHelper.customPreference(this))

        Timber.d("evaluateAdContainerVisibility: %s", isPremium)

        adView.isVisible = !isPremium
        binding.adsContainer.layoutParams.height =
            if (!isPremium) ViewGroup.LayoutParams.WRAP_CONTENT else 0
    }

    /**
     * ChallengeEvents of type RESET are ignored, since restartChallenge publishes RESET and then
     * finishes this screen. Other challenge events reload everything, a day record event reloads
     * only the cells, and a reminder event reloads only the bell icon. Each reload moves its work
     * onto the io scheduler itself.
     */
    private fun setUpObservers() {
        val challengeEventObs = RxBus.listen(ChallengeEvent::class.java)
            .subscribe {
                if (it.type != ChangeType.RESET) {
                    initUI()
                }
            }

        val dayRecordEventObs = RxBus.listen(DayRecordEvent::class.java)
            .subscribe {
                initDayRecords()
            }

        val reminderEventObs = RxBus.listen(ReminderEvent::class.java)
            .subscribe {
                initReminders()
            }

        compositeDisposable.addAll(challengeEventObs, dayRecordEventObs, reminderEventObs)
    }

    /**
     * Runs once from onCreate and again on each non-RESET ChallengeEvent, including the UPDATE
     * that updateChallengeArchive publishes. It sets the title, cells, bell icon and archive flag
     * from a single load.
     */
    private fun initUI() {
        val disposable = challengeRepository.findById(params.challengeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }, onSuccess = {
                initTitle(it)
                inflateDayRecords(it.dayRecords.toMutableList())
                updateReminderIcon(it.reminders)
                updateArchiveStatus(it)
            })
        compositeDisposable.add(disposable)
    }

    private fun initDayRecords() {
        val disposable = dayRecordRepository.findAllByChallengeId(params.challengeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }, onSuccess = {
                inflateDayRecords(it.toMutableList())
            })
        compositeDisposable.add(disposable)
    }

    private fun initReminders() {
        val disposable = reminderRepository.findAllByChallengeId(params.challengeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }, onSuccess = {
                updateReminderIcon(it.toMutableList())
            })
        compositeDisposable.add(disposable)
    }

    private fun initTitle(challenge: Challenge) {
        binding.challengeNameTextView.text = challenge.name
    }

    /**
     * Reads the challenge straight from ObjectBox on the main thread. Unarchiving happens at once,
     * while archiving asks for confirmation first.
     */
    private fun evaluateArchiveChallenge() {
        val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
        val challenge = box.get(params.challengeId)

        if (!challenge.archive) {
            showArchiveConfirmationDialog(challenge)
        } else {
            updateChallengeArchive(false)
        }
    }

    /**
     * Every reminder of the challenge is disabled and saved whichever way the flag goes. Reminders
     * are cancelled through ReminderUtil only when archiving. Then UPDATE is published and the
     * screen closes.
     */
    private fun updateChallengeArchive(value: Boolean) {
        val box = ObjectBox.boxStore.boxFor(Challenge::class.java)
        val challenge = box.get(params.challengeId)
        val reminders = challenge.reminders

        reminders.forEach { it.enable = false }

        ObjectBox.boxStore.boxFor(Reminder::class.java).put(reminders)

        challenge.archive = value
        box.put(challenge)

        if (value) {
            cancelReminders(challenge)
        }

        RxBus.publish(ChallengeEvent(challenge.id, ChangeType.UPDATE))

        finish()
    }

    /**
     * The message reads as the do_you_want_to_archive text, a space, the challenge name and a
     * question mark.
     */
    private fun showArchiveConfirmationDialog(challenge: Challenge) {
        AlertDialog.Builder(this)
            .setTitle(R.string.confirmation)
            .setMessage(
                StringBuilder().apply {
                    append(getString(R.string.do_you_want_to_archive))
                    append(" ")
                    append(challenge.name)
                    append("?")
                }
            )
            .setPositiveButton(R.string.yes) { dialog, _ ->
                updateChallengeArchive(true)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * The bell shows as on when at least one reminder is enabled. With an empty list or only
     * disabled reminders it shows as off.
     */
    private fun updateReminderIcon(reminders: MutableList<Reminder>) {
        val drawable =
            if (reminders.isNotEmpty() && reminders.any { it.enable }) ContextCompat.getDrawable(
                this,
                R.drawable.ic_streamlinehq_interface_alert_alarm_bell_1_24
            ) else ContextCompat.getDrawable(
                this,
                R.drawable.ic_streamlinehq_interface_alert_alarm_bell_off_24
            )

        binding.notificationImageView.setImageDrawable(drawable)
    }

    private fun updateArchiveStatus(challenge: Challenge) {
        isArchive = challenge.archive
    }

    /**
     * Rebuilds all cells on each call. Each card carries its DayRecord in its tag, which the
     * shared dayRecordButtonClickListener reads. Inflating with a null parent leaves the card's
     * layout params to the flexbox when it is added.
     */
    private fun inflateDayRecords(dayRecords: MutableList<DayRecord>) {
        binding.daysFlexboxLayout.removeAllViews()

        dayRecords.forEach { dayRecord ->
            val view = layoutInflater.inflate(R.layout.item_day_record, null) as MaterialCardView

            view.tag = dayRecord

            view.setCardBackgroundColor(getConfiguredColor(dayRecord))

            view.setOnClickListener(dayRecordButtonClickListener)

            val dayNumberTextView = view.findViewById<TextView>(R.id.dayNumberTextView)

            dayNumberTextView.text = dayRecord.dayNumber.toString()

            binding.daysFlexboxLayout.addView(view)
        }
    }

    private fun getConfiguredColor(dayRecord: DayRecord): Int {
        return when (CommonUtil.determineDayRecordStatus(dayRecord)) {
            DaysElementType.COMPLETED -> {
                Color.parseColor(dayRecord.challenge.target.color)
            }
            DaysElementType.INCOMPLETE -> {
                ContextCompat.getColor(this, R.color.overlay)
            }
            DaysElementType.TODO -> {
                ContextCompat.getColor(this, R.color.lightGray20)
            }
        }
    }

    /**
     * Needs the challenge's dateStarted to be set. The cell's date, the start date and today go to
     * CommonUtil.isWithinRangeInclusive. If that returns true, the day screen opens; otherwise an
     * info dialog explains why it cannot.
     */
    private val dayRecordButtonClickListener = View.OnClickListener { view ->
        val dayRecord = view.tag as DayRecord
        val dateStarted =
            dayRecord.challenge.target.dateStarted!!.toInstant().atZone(
                ZoneId.systemDefault()
            ).toLocalDate()
        // Calendar date of this day record: day 1 is the start date
        val localDate = LocalDate.from(dateStarted).plusDays(dayRecord.dayNumber.toLong())
            .minusDays(1)
        // Uses the device's default zone, as dateStarted does above, so both dates are compared in
        // the same zone.
        val now = LocalDate.now()

        if (CommonUtil.isWithinRangeInclusive(localDate, dateStarted, now)) {
            navigateToDayChallengeActivity(DayChallengeActivity.Params(dayRecord.id))
        } else {
            showDialogCannotViewChallenge(dayRecord)
        }
    }

    /**
     * The message is the cannot_view_future_challenge text followed by the day number, for example
     * the text and then 5.
     */
    private fun showDialogCannotViewChallenge(dayRecord: DayRecord) {
        AlertDialog.Builder(this)
            .setTitle(R.string.info)
            .setMessage(
                StringBuilder()
                    .append(getString(R.string.cannot_view_future_challenge))
                    .append(" ")
                    .append(dayRecord.dayNumber)
            )
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun showConfirmRestartChallengeDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.restart)
            .setMessage(R.string.do_you_want_to_restart_this_challenge)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                restartChallenge()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Puts the challenge back to an unstarted state. It clears dateStarted, deletes every note,
     * disables and saves every reminder, and marks each day record incomplete with no completion
     * date. It then saves the challenge, cancels the reminders, publishes RESET and finishes.
     */
    private fun restartChallenge() {
        val box = ObjectBox.boxStore.boxFor(Challenge::class.java)

        val challenge = box.get(params.challengeId)
        challenge.dateStarted = null

        // The notes relation is turned into a plain list before being passed to remove.
        val notes = challenge.notes.toList()

        ObjectBox.boxStore.boxFor(Note::class.java).remove(notes)

        val reminders = challenge.reminders

        reminders.forEach { it.enable = false }

        ObjectBox.boxStore.boxFor(Reminder::class.java).put(reminders)

        val dayRecords = challenge.dayRecords
        dayRecords.forEach {
            it.completed = false
            it.dateCompleted = null
        }

        ObjectBox.boxStore.boxFor(DayRecord::class.java).put(dayRecords)
        ObjectBox.boxStore.boxFor(Challenge::class.java).put(challenge)

        cancelReminders(challenge)

        // This screen's own observer skips RESET and the screen is about to finish, so other
        // listeners react to this event instead.
        RxBus.publish(ChallengeEvent(challenge.id, ChangeType.RESET))

        finish()
    }

    /**
     * For each reminder of the challenge, rebuilds its intent from the view model and passes it,
     * with uniqueNumber, to ReminderUtil.cancelReminder.
     */
    private fun cancelReminders(challenge: Challenge) {
        challenge.reminders.forEach { reminder ->
            ReminderUtil.cancelReminder(
                this,
                reminder.uniqueNumber,
                ReminderUtil.createReminderIntent(this, Reminder.toViewModel(reminder))
            )
        }
    }

    /**
     * Disposing stops pending loads and RxBus subscriptions, so none of them reach views after
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Hand-written Parcelable holding only challengeId, written and read back as a single long.
     */
    data class Params(
        val challengeId: Long
    ) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readLong())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(challengeId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                return Params(parcel)
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }
    }
}
